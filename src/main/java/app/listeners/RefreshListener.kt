/*
 * Single callback that tells a listener to reload or redraw its data.
 */
package app.listeners

interface RefreshListener {
    fun onRefresh()
}
