/*
 * Mutable float rectangle whose four edges all start at zero.
 */
package app.geometry;

public final class Rect2 {
	public float left = 0;
	public float top = 0;
	public float right = 0;
	public float bottom = 0;
}
