/*
 * Lists the songs of one playlist. The PlaylistWithSongs comes from the arguments under
 * EXTRA_PLAYLIST and its name goes on the toolbar. Its SongEntity rows are mapped to Song objects
 * and pushed through the songs LiveData to a FragmentObserver, starting from an empty SongAdapter
 * with the progress indicator showing. The toolbar's back arrow returns through the main activity.
 */
package code.name.monkey.retromusic.fragments.playlists;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.audiosmaxs.musicplayerbass.R;

import java.util.ArrayList;
import java.util.List;

import app.adapter.SongAdapter;
import app.db.SongEntityMapper;
import app.ui.binding.RecyclerScreenBinding;
import app.ui.observers.FragmentObserver;
import code.name.monkey.retromusic.db.PlaylistWithSongs;
import code.name.monkey.retromusic.db.SongEntity;
import code.name.monkey.retromusic.fragments.base.AbsMainActivityFragment;
import code.name.monkey.retromusic.model.Song;

/** The songs of one playlist, given in the arguments under EXTRA_PLAYLIST. */
public final class PlaylistDetailsFragment extends AbsMainActivityFragment {

    public static final String EXTRA_PLAYLIST = "extra_playlist";

    public RecyclerScreenBinding _binding;
    public SongAdapter playlistSongAdapter;
    private final MutableLiveData<List<Song>> songs = new MutableLiveData<>();

    public PlaylistDetailsFragment() {
        super(R.layout.fragment_recycler_screen);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        _binding = RecyclerScreenBinding.bind(view);
        // PlaylistsFragment.onPlaylistClick puts the playlist under this same key, and the
        // arguments must hold it.
        PlaylistWithSongs playlist = (PlaylistWithSongs) requireArguments().getSerializable(EXTRA_PLAYLIST);
        _binding.toolbar.setTitle(playlist.getPlaylistName());
        _binding.toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        _binding.toolbar.setNavigationOnClickListener(v -> getMainActivity().navigateBack());
        playlistSongAdapter = new SongAdapter(new ArrayList<>());
        _binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        _binding.recyclerView.setAdapter(playlistSongAdapter);
        // The adapter starts empty, and the indicator shows until the observer handles the mapped
        // list.
        _binding.progressIndicator.show();
        // LiveData delivers the latest value once the view lifecycle reaches STARTED, so setting
        // it after observe still reaches the observer.
        songs.observe(getViewLifecycleOwner(), new FragmentObserver(this));
        List<Song> playlistSongs = new ArrayList<>();
        for (SongEntity entity : playlist.getSongs()) {
            playlistSongs.add(SongEntityMapper.toSong(entity));
        }
        songs.setValue(playlistSongs);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding keeps no view reference once the view is gone; _binding stays null
        // until the next onViewCreated.
        _binding = null;
    }
}
