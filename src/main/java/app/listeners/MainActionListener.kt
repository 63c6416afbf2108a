/*
 * Callbacks without arguments for playback, queue, file and sharing actions, and for dismissal.
 */
package app.listeners

interface MainActionListener {
    fun onPlayAll()
    fun onShuffle()
    fun onPlayNext()
    fun onAddToQueue()
    fun onDelete()
    fun onRename()
    fun onEdit()
    fun onShare()
    fun onDismiss()
}
