/*
 * Callback that receives the clicked playlist, with its songs, and the tapped view.
 */
package app.listeners

import android.view.View
import code.name.monkey.retromusic.db.PlaylistWithSongs

interface PlaylistClickListener {
    fun onPlaylistClick(playlist: PlaylistWithSongs, view: View)
}
