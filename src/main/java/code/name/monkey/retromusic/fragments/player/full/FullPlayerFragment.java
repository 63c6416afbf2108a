/*
 * Shows the full now-playing style and adds the normal playback controls as a child. It derives an
 * Artist from the current song and the queue, then hands it through the artist LiveData to a
 * SettingsListener that observes on the view lifecycle. The binding exists only between
 * onViewCreated and onDestroyView.
 */
package code.name.monkey.retromusic.fragments.player.full;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.audiosmaxs.musicplayerbass.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.FragmentFullPlayerBinding;
import app.ui.prefs.SettingsListener;
import code.name.monkey.retromusic.fragments.base.AbsMusicServiceFragment;
import code.name.monkey.retromusic.fragments.player.normal.PlayerPlaybackControlsFragment;
import code.name.monkey.retromusic.helper.MusicPlayerRemote;
import code.name.monkey.retromusic.model.Artist;
import code.name.monkey.retromusic.model.Song;
import code.name.monkey.retromusic.service.MusicService;

/** The full now-playing style: the artist's image over the player controls. */
public final class FullPlayerFragment extends AbsMusicServiceFragment {
    public FragmentFullPlayerBinding binding;
    public final MutableLiveData<Artist> artist = new MutableLiveData<>();

    public FullPlayerFragment() {
        super(R.layout.fragment_full_player);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = FragmentFullPlayerBinding.bind(view);
        // Restored child fragments come back on their own after a configuration change; a fresh
        // replace would discard their state.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.player_controls_container, new PlayerPlaybackControlsFragment())
                    .commit();
        }
        artist.observe(getViewLifecycleOwner(), new SettingsListener(this));
        // With no service or no current song, artist keeps whatever value it already had and no
        // new value is sent.
        MusicService service = MusicPlayerRemote.musicService;
        Song song = service != null ? service.getCurrentSong() : null;
        if (song != null) {
            // Collects the queued songs that share the current song's artist id, in queue order.
            // With a queue of five where two share that id, the Artist gets those two, and the
            // current song is among them if it is queued.
            List<Song> songs = new ArrayList<>();
            for (Song queued : service.getPlayingQueue()) {
                if (queued.getArtistId() == song.getArtistId()) {
                    songs.add(queued);
                }
            }
            artist.setValue(new Artist(song.getArtistId(), song.getArtistName(), songs));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
