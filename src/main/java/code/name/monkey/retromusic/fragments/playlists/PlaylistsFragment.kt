/*
 * Lists every playlist from RetroDatabase in a PlaylistAdapter that the base recycler fragment
 * creates through createAdapter. The list is fed through LiveData to a PlaylistsObserver tied to
 * the view lifecycle. A tap navigates to the details destination with the chosen playlist
 * serialized in its arguments.
 */
package code.name.monkey.retromusic.fragments.playlists

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.audio.MediaHelper
import app.listeners.PlaylistClickListener
import app.playlists.PlaylistAdapter
import app.ui.observers.PlaylistsObserver
import code.name.monkey.retromusic.db.PlaylistWithSongs
import code.name.monkey.retromusic.db.RetroDatabase
import code.name.monkey.retromusic.fragments.base.AbsRecyclerViewFragment
import com.audiosmaxs.musicplayerbass.R

/** The list of playlists; tapping one opens its songs. */
class PlaylistsFragment : AbsRecyclerViewFragment(), PlaylistClickListener {

    private val playlists = MutableLiveData<List<PlaylistWithSongs>>()

    /**
     * The adapter starts with an empty list and gets this fragment as its PlaylistClickListener.
     */
    override fun createAdapter(): RecyclerView.Adapter<*> = PlaylistAdapter(ArrayList(), this)

    override fun getTitleRes(): Int = R.string.playlists

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        playlists.observe(viewLifecycleOwner, PlaylistsObserver(this))
        playlists.value = RetroDatabase.getInstance(requireContext()).playlists()
    }

    override fun onPlaylistClick(playlist: PlaylistWithSongs, view: View) {
        val args = Bundle()
        // PlaylistDetailsFragment reads the playlist back under this key and casts it to
        // PlaylistWithSongs.
        args.putSerializable(PlaylistDetailsFragment.EXTRA_PLAYLIST, playlist)
        MediaHelper.findNavController(this).navigate(R.id.playlistDetailsFragment, args)
    }
}
