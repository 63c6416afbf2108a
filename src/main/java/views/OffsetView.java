/*
 * Lets callers move a view by a float amount through setOffset without knowing the view's type.
 */
package views;

/**
 * A view that can be shifted by an offset.
 */
public interface OffsetView {
    void setOffset(float offset);
}
