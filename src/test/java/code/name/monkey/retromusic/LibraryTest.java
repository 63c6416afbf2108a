/*
 * Drives the app's home screen in Robolectric over songs registered through the DeviceSongs rule,
 * then reads the shown fragment's binding and adapter data to check titles, order and empty views.
 * Each test registers its songs before calling start(), so the activity's first load sees them.
 * The helpers idle the main looper before reading and around each click, so navigation and posted
 * adapter updates have run. shown() reads the navigation host's primary fragment, and list()
 * assumes that fragment is a DetailListFragment.
 */
package code.name.monkey.retromusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import app.adapter.ArtistAdapter;
import app.adapter.SongAdapter;
import app.mediastore.DeviceSongs;
import app.ui.binding.RecyclerScreenBinding;
import code.name.monkey.retromusic.activities.MainActivity;
import code.name.monkey.retromusic.db.RetroDatabase;
import code.name.monkey.retromusic.fragments.home.HomeFragment;
import code.name.monkey.retromusic.fragments.other.DetailListFragment;
import code.name.monkey.retromusic.fragments.playlists.PlaylistDetailsFragment;
import code.name.monkey.retromusic.helper.MusicPlayerRemote;
import code.name.monkey.retromusic.model.Artist;
import code.name.monkey.retromusic.model.Song;
import code.name.monkey.retromusic.views.BottomNavigationBarTinted;

import com.audiosmaxs.musicplayerbass.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Home, detail lists and playlists, from the launcher, over songs the test puts on the device. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    /**
     * Public and annotated, as JUnit requires of rule fields; JUnit builds a fresh test object for
     * each test method, so each test gets its own instance.
     */
    @Rule
    public DeviceSongs songs = new DeviceSongs();

    /**
     * Set by start(); every helper below reads it, so they may only be called after start().
     */
    private MainActivity activity;

    @Test
    public void homeButtonsOpenTheirListsAndShufflePlaysAllSongs() throws Exception {
        // Last added is expected to list the song registered second first: New, then Old.
        songs.song("Old", "Ann", 2, 1_000);
        songs.song("New", "Bob", 3, 2_000);
        start();
        tap(R.id.lastAdded);
        assertEquals("Last added", list().toolbar.getTitle().toString());
        assertEquals(Arrays.asList("New", "Old"), titles());

        // Returns to home so the shuffle button is in the view tree again.
        activity.navigateBack();
        tap(R.id.actionShuffle);
        // Shuffle order is random, so the queue is compared as a set and only the presence of both
        // songs is checked.
        List<Song> queue = MusicPlayerRemote.musicService.getPlayingQueue();
        assertEquals(new HashSet<>(Arrays.asList("New", "Old")), new HashSet<>(titlesOf(queue)));
        // The song shuffle starts with is the only one played, so history and top played should
        // each hold just it.
        String playing = MusicPlayerRemote.musicService.getCurrentSong().getTitle();

        tap(R.id.history);
        assertEquals("History", list().toolbar.getTitle().toString());
        assertEquals(Arrays.asList(playing), titles());
        // A non-empty history hides the empty container.
        assertEquals(View.GONE, list().emptyContainer.getVisibility());
        activity.navigateBack();
        tap(R.id.topPlayed);
        assertEquals("Top played", list().toolbar.getTitle().toString());
        assertEquals(Arrays.asList(playing), titles());
    }

    @Test
    public void detailListGoesBackByItsToolbar() throws Exception {
        songs.song("A1", "Ann", 1, 1_000);
        start();
        tap(R.id.lastAdded);
        // One song, so Last added has exactly one row.
        assertEquals(1, list().recyclerView.getAdapter().getItemCount());
        ViewGroup toolbar = list().toolbar;
        // Every ImageButton child of the toolbar is clicked, and the navigation button is one of
        // them, which should lead back to home.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(shown() instanceof HomeFragment);
    }

    @Test
    public void artistsItemListsEachArtistWithItsSongCount() throws Exception {
        songs.song("A1", "Ann", 1, 1_000);
        songs.song("B1", "Bob", 1, 2_000);
        songs.song("A2", "Ann", 1, 3_000);
        start();
        tap(R.id.artistsFragment);
        assertEquals("Artists", list().toolbar.getTitle().toString());
        // dataSet is read directly: the first artist is Ann, whose songs keep registration order
        // A1, A2 even though B1 was registered between them.
        List<Artist> artists = ((ArtistAdapter) list().recyclerView.getAdapter()).dataSet;
        assertEquals(Arrays.asList("A1", "A2"), titlesOf(artists.get(0).getSongs()));
        RecyclerView rows = list().recyclerView;
        // Rows are read from the laid-out RecyclerView children: row 0 is Ann with 2 songs and row
        // 1 is Bob with 1, and the count shows as plain text.
        assertEquals("Ann", ((TextView) rows.getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertEquals("2", ((TextView) rows.getChildAt(0).findViewById(R.id.text)).getText().toString());
        assertEquals("Bob", ((TextView) rows.getChildAt(1).findViewById(R.id.title)).getText().toString());
        assertEquals("1", ((TextView) rows.getChildAt(1).findViewById(R.id.text)).getText().toString());

        activity.navigateBack();
        assertTrue(shown() instanceof HomeFragment);
    }

    @Test
    public void playlistsListTheirsAndOpenTheirSongsOrEmptyViews() throws Exception {
        songs.song("Song", "Ann", 1, 1_000);
        start();
        ((BottomNavigationBarTinted) activity.findViewById(R.id.navigationView)).setSelectedItemId(R.id.playlistsFragment);
        // Once the bar selects the playlists tab, the shown fragment is the playlists list, which
        // is empty because none exist yet.
        RecyclerView playlists = shown().getView().findViewById(R.id.recyclerView);
        assertEquals(0, playlists.getAdapter().getItemCount());

        RetroDatabase db = RetroDatabase.getInstance(activity);
        // Playlists are written straight into Room's tables with SQL; in empty tables the
        // generated ids are 1 for Road and 2 for Empty, and the song row below joins Road through
        // playlist_creator_id 1.
        db.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO PlaylistEntity (playlist_name) VALUES ('Road'), ('Empty')");
        db.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO SongEntity (playlist_creator_id, id, title, track_number,"
                + " duration, data, album_id, album_name, artist_id, artist_name) VALUES (1, 7, 'Song', 0, 1000, '/x', 1, 'Al', 1, 'Ann')");
        // Leaving and re-selecting the tab rebuilds the playlists fragment, so it loads the rows
        // just inserted.
        activity.navigateBack();
        ((BottomNavigationBarTinted) activity.findViewById(R.id.navigationView)).setSelectedItemId(R.id.playlistsFragment);
        playlists = shown().getView().findViewById(R.id.recyclerView);
        assertEquals(2, playlists.getAdapter().getItemCount());
        assertEquals("Road", ((TextView) playlists.getChildAt(0).findViewById(R.id.title)).getText().toString());

        // Row 0 is Road, the playlist that holds the one song.
        playlists.getChildAt(0).performClick();
        RecyclerScreenBinding details = ((PlaylistDetailsFragment) shown())._binding;
        assertEquals("Road", details.toolbar.getTitle().toString());
        assertEquals(Arrays.asList("Song"), titlesOf(((SongAdapter) details.recyclerView.getAdapter()).dataSet));
        assertEquals(View.GONE, details.emptyContainer.getVisibility());

        // Back to the playlists list, then row 1 is clicked: Empty, which has no songs.
        activity.navigateBack();
        ((ViewGroup) shown().getView().findViewById(R.id.recyclerView)).getChildAt(1).performClick();
        details = ((PlaylistDetailsFragment) shown())._binding;
        assertEquals(0, details.recyclerView.getAdapter().getItemCount());
        // With no songs, the empty text shows and the progress indicator is hidden, so loading has
        // finished.
        assertTrue(details.emptyContainer.isShown());
        assertTrue(details.emptyText.isShown());
        assertFalse(details.progressIndicator.isShown());
    }

    @Test
    public void historyWithNothingPlayedShowsTheEmptyView() {
        // No songs are registered and nothing has been played.
        start();
        tap(R.id.history);
        assertEquals(0, list().recyclerView.getAdapter().getItemCount());
        assertTrue(list().emptyContainer.isShown());
    }

    @Test
    public void topPlayedPutsTheMostPlayedFirstAndHistoryTheLatest() throws Exception {
        songs.song("X", "Ann", 1, 1_000);
        songs.song("Y", "Ann", 1, 2_000);
        start();
        tap(R.id.lastAdded);
        List<Song> newestFirst = ((SongAdapter) list().recyclerView.getAdapter()).dataSet;
        // newestFirst is [Y, X]. Y is started twice at index 0, then the player skips to X, so the
        // expectations below take Y as played more often and X as played last.
        MusicPlayerRemote.INSTANCE.openQueue(newestFirst, 0, true);
        MusicPlayerRemote.INSTANCE.openQueue(newestFirst, 0, true);
        MusicPlayerRemote.INSTANCE.playNextSong();
        activity.navigateBack();
        tap(R.id.topPlayed);
        assertEquals(Arrays.asList("Y", "X"), titles());
        activity.navigateBack();
        tap(R.id.history);
        assertEquals(Arrays.asList("X", "Y"), titles());
    }

    /**
     * setup() runs create, start, post-create and resume, then makes the activity visible.
     */
    private void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Idles before the click so that pending navigation and layout have finished and the view
     * exists. Idles after it so the click's navigation and any posted loads have run.
     */
    private void tap(int id) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles first so that a pending navigation has been committed before the host's primary
     * fragment is read.
     */
    private Fragment shown() {
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * The cast holds only while a DetailListFragment is shown; the song lists and the artists list
     * both go through it here.
     */
    private RecyclerScreenBinding list() {
        return ((DetailListFragment) shown()).binding;
    }

    private List<String> titles() {
        return titlesOf(((SongAdapter) list().recyclerView.getAdapter()).dataSet);
    }

    /**
     * Keeps the list's order; callers that don't care about order wrap the result in a set.
     */
    private static List<String> titlesOf(List<Song> songList) {
        List<String> titles = new ArrayList<>();
        for (Song song : songList) titles.add(song.getTitle());
        return titles;
    }
}
