/*
 * Implementors drop a held registration in release; what that frees is for each implementor to
 * define.
 */
package app.ui.layout

/** Something holding a registration that can be let go. */
interface Releasable {
    fun release()
}
