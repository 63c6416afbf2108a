/*
 * Launches MainActivity through Robolectric and checks the start screen and the bottom navigation.
 * It confirms the app class, the visible home content, the mini player fragment and the four menu
 * items. Selecting the playlists item must then show PlaylistsFragment inside the NavHostFragment.
 */
package code.name.monkey.retromusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import code.name.monkey.retromusic.activities.MainActivity;
import code.name.monkey.retromusic.fragments.other.MiniPlayerFragment;
import code.name.monkey.retromusic.fragments.playlists.PlaylistsFragment;
import code.name.monkey.retromusic.views.BottomNavigationBarTinted;

import com.audiosmaxs.musicplayerbass.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void startsOnHomeWithMiniPlayerAndBottomItemsLeadToTheirScreens() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.getApplication() instanceof App);
        // isShown requires the view and all its ancestors to be visible, so the home content is
        // what is on screen.
        assertTrue(activity.findViewById(R.id.lastAdded).isShown());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.mini_player_container) instanceof MiniPlayerFragment);

        BottomNavigationBarTinted bar = activity.findViewById(R.id.navigationView);
        assertEquals(4, bar.getMenu().size());
        // Selecting an item only queues navigation; idling the main looper lets the fragment
        // transaction run before the host is inspected.
        bar.setSelectedItemId(R.id.playlistsFragment);
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The destination on screen is the primary navigation fragment of the host's child
        // manager.
        Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertNotNull(shown);
        assertTrue(shown instanceof PlaylistsFragment);
    }
}
