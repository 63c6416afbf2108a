/*
 * Fills one list screen with songs or artists, choosing the source from the type argument. Each
 * branch follows the same order: set the title, attach an adapter that starts empty, observe a
 * LiveData with the view's lifecycle, then set its value so the observer fills the adapter. Last
 * added and artists come from the device's songs; history and top played come from RetroDatabase.
 */
package code.name.monkey.retromusic.fragments.other;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.audiosmaxs.musicplayerbass.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import adapters.SongAdapterHolder;
import app.adapter.ArtistAdapter;
import app.db.SongEntityMapper;
import app.equalizer.listeners.ActionClickListener;
import app.equalizer.listeners.ObserverHandler;
import app.fragments.callbacks.SongListEmptyObserver;
import app.fragments.callbacks.SongListObserver;
import app.media.SongLoader;
import app.settings2.SettingsListener;
import app.ui.binding.RecyclerScreenBinding;
import code.name.monkey.retromusic.db.RetroDatabase;
import code.name.monkey.retromusic.db.SongEntity;
import code.name.monkey.retromusic.fragments.base.AbsMainActivityFragment;
import code.name.monkey.retromusic.model.Artist;
import code.name.monkey.retromusic.model.Song;

/** Lists the songs of one kind (last added, top played, history) or the artists. */
public final class DetailListFragment extends AbsMainActivityFragment {

    /**
     * Bundle key for the list type; the int constants below are its values.
     */
    public static final String EXTRA_TYPE = "type";
    public static final int LAST_ADDED = 0;
    public static final int TOP_PLAYED = 1;
    public static final int HISTORY = 2;
    public static final int ARTISTS = 3;

    public RecyclerScreenBinding binding;
    /**
     * Shared by the history and last added branches; each view runs only one branch.
     */
    private final MutableLiveData<List<Song>> songs = new MutableLiveData<>();
    private final MutableLiveData<List<Artist>> artists = new MutableLiveData<>();
    private final MutableLiveData<List<SongEntity>> playedSongs = new MutableLiveData<>();

    public DetailListFragment() {
        super(R.layout.fragment_recycler_screen);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = RecyclerScreenBinding.bind(view);
        binding.toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        binding.toolbar.setNavigationOnClickListener(new ActionClickListener(this, 1));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // With no arguments or no type the list is LAST_ADDED, and any value other than 1, 2 or 3
        // also lands in the default branch.
        int type = getArguments() != null ? getArguments().getInt(EXTRA_TYPE, LAST_ADDED) : LAST_ADDED;
        switch (type) {
            case ARTISTS: {
                binding.toolbar.setTitle(R.string.artists);
                ArtistAdapter artistAdapter = new ArtistAdapter(new ArrayList<>());
                binding.recyclerView.setAdapter(artistAdapter);
                // LiveData hands the value over only once the view's lifecycle is STARTED, so a
                // value set right after observing is not lost.
                artists.observe(getViewLifecycleOwner(), new SettingsListener(artistAdapter));
                artists.setValue(artistsOf(new SongLoader(requireContext()).getSongs(null)));
                break;
            }
            case HISTORY: {
                binding.toolbar.setTitle(R.string.history);
                SongAdapterHolder songAdapter = new SongAdapterHolder(new ArrayList<>());
                binding.recyclerView.setAdapter(songAdapter);
                songs.observe(getViewLifecycleOwner(), new SongListEmptyObserver(songAdapter, this));
                List<Song> history = new ArrayList<>();
                // This query runs on the main thread, which the database's builder allows;
                // entities become Song objects for this adapter.
                for (SongEntity entity : RetroDatabase.getInstance(requireContext()).historySongs()) {
                    history.add(SongEntityMapper.toSong(entity));
                }
                songs.setValue(history);
                break;
            }
            case TOP_PLAYED: {
                binding.toolbar.setTitle(R.string.my_top_tracks);
                SongAdapterHolder songAdapter = new SongAdapterHolder(new ArrayList<>());
                binding.recyclerView.setAdapter(songAdapter);
                // Top played keeps SongEntity values, ordered by play count and then by the most
                // recent play.
                playedSongs.observe(getViewLifecycleOwner(), new ObserverHandler(songAdapter, 1));
                playedSongs.setValue(RetroDatabase.getInstance(requireContext()).topPlayedSongs());
                break;
            }
            default: {
                binding.toolbar.setTitle(R.string.last_added);
                SongAdapterHolder songAdapter = new SongAdapterHolder(new ArrayList<>());
                binding.recyclerView.setAdapter(songAdapter);
                songs.observe(getViewLifecycleOwner(), new SongListObserver(songAdapter));
                songs.setValue(new SongLoader(requireContext()).getLastAddedSongs());
                break;
            }
        }
    }

    /** Groups songs by artist id, artists in order of their first song. */
    private static List<Artist> artistsOf(List<Song> songList) {
        // LinkedHashMap keeps keys in first-seen order. Example: songs A (artist 5), B (artist 2)
        // and C (artist 5) give artist 5 with A and C, then artist 2 with B.
        Map<Long, List<Song>> byArtist = new LinkedHashMap<>();
        for (Song song : songList) {
            List<Song> artistSongs = byArtist.get(song.getArtistId());
            if (artistSongs == null) {
                artistSongs = new ArrayList<>();
                byArtist.put(song.getArtistId(), artistSongs);
            }
            artistSongs.add(song);
        }
        List<Artist> result = new ArrayList<>();
        for (Map.Entry<Long, List<Song>> entry : byArtist.entrySet()) {
            // Each list was created holding a song, so get(0) always exists, and the name comes
            // from the artist's first song; an empty song list gives no artists.
            result.add(new Artist(entry.getKey(), entry.getValue().get(0).getArtistName(), entry.getValue()));
        }
        return result;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so the destroyed view is not held.
        binding = null;
    }
}
