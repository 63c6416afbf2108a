/*
 * Checks the house-ads screen against a JSON feed served over local HTTP. serve() starts a server
 * on a feed file and points the app at it through a system property; each test then builds this
 * package's MainActivity and waits for Volley to fill a page's grid. assertShowsFeed matches each
 * cell to a feed item by its shown title, so the grid's order is not checked. stop() runs after
 * every test, shutting the server and clearing the property so the next test gets its own feed.
 */
package code.name.monkey.retromusic.audiosmaxs.component.houseads.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.audiosmaxs.musicplayerbass.R;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import servers.HouseAdsFeedServer;

@RunWith(RobolectricTestRunner.class)
public class HouseAdsScreenTest {
    /**
     * Resolved against the working directory, so the tests expect to run from the module folder.
     */
    private static final Path SAMPLE = Paths.get("src/main/resources/houseads.json");
    private HttpServer server;

    private void serve(Path feed) throws IOException {
        server = HouseAdsFeedServer.start(feed, 0);
        // The port is read back from the running server, so the URL always matches the port it
        // bound.
        System.setProperty("house.ads.feed.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/houseads.json");
    }

    @After
    public void stop() {
        // Every test calls serve(), so server is set by now; a delay of 0 stops it without waiting
        // for open exchanges.
        server.stop(0);
        System.clearProperty("house.ads.feed.url");
    }

    /** Volley answers on its own threads and delivers on the main looper: idle it until the grid has its adapter. */
    private static GridView filledGrid(MainActivity activity, int page) throws InterruptedException {
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(page);
        // Up to 1000 tries 20 ms apart, about 20 s, before failing.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // The fragment at index page is taken to be that page's fragment, and its root view is
            // the grid.
            GridView grid = (GridView) activity.getSupportFragmentManager().getFragments().get(page).getView();
            if (grid.getAdapter() != null) {
                return grid;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("feed not delivered");
    }

    private static JSONObject sampleFeed() throws Exception {
        return new JSONObject(new String(Files.readAllBytes(SAMPLE), "UTF-8"));
    }

    /**
     * Items are matched on the feed's judul key; the first one with that title wins.
     */
    private static JSONObject find(JSONArray items, String title) throws Exception {
        for (int i = 0; i < items.length(); i++) {
            if (items.getJSONObject(i).getString("judul").equals(title)) {
                return items.getJSONObject(i);
            }
        }
        throw new AssertionError("not in the feed: " + title);
    }

    private static void assertShowsFeed(GridView grid, JSONArray items) throws Exception {
        assertEquals(items.length(), grid.getAdapter().getCount());
        for (int i = 0; i < items.length(); i++) {
            // Cells are built fresh from the adapter rather than read from the laid-out grid, so
            // every item is checked even when it is off screen.
            View cell = grid.getAdapter().getView(i, null, grid);
            JSONObject item = find(items, ((TextView) cell.findViewById(R.id.houseAdTitle)).getText().toString());
            assertEquals(item.getBoolean("showlabel"), cell.findViewById(R.id.houseAdLabel).getVisibility() == View.VISIBLE);
            assertNotNull(((ImageView) cell.findViewById(R.id.houseAdIcon)).getDrawable());
        }
    }

    @Test
    public void homeCardOpensGridsFromTheFeedAndATapOpensTheItemsUrl() throws Exception {
        serve(SAMPLE);
        JSONObject feed = sampleFeed();
        // The home activity is named in full, because MainActivity alone means this package's
        // house-ads activity.
        code.name.monkey.retromusic.activities.MainActivity home =
                Robolectric.buildActivity(code.name.monkey.retromusic.activities.MainActivity.class).setup().get();
        home.findViewById(R.id.cardBannerHouse).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        // The house-ads screen is built from the intent the card sent, as a real launch would be.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, opened).setup().get();

        // Page 0 shows appadsdata, page 1 gameadsdata.
        assertShowsFeed(filledGrid(activity, 0), feed.getJSONArray("appadsdata"));
        GridView games = filledGrid(activity, 1);
        assertShowsFeed(games, feed.getJSONArray("gameadsdata"));

        View cell = games.getAdapter().getView(1, null, games);
        // Position and id 1 are the second game cell, which is expected to open its urlweb with
        // ACTION_VIEW.
        games.performItemClick(cell, 1, 1);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        String title = ((TextView) cell.findViewById(R.id.houseAdTitle)).getText().toString();
        assertEquals(find(feed.getJSONArray("gameadsdata"), title).getString("urlweb"), view.getDataString());
    }

    @Test
    public void toolbarShowsTheTipAndGoesBack() throws Exception {
        serve(SAMPLE);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.action_add, 0);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Tips: All Contents on this page"));
        assertFalse(activity.isFinishing());
        // Clicks every ImageButton child of the toolbar, its navigation button among them; after
        // that the screen is expected to be finishing.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void itemMissingAKeyKeepsTheItemsBeforeIt() throws Exception {
        JSONObject feed = sampleFeed();
        // The third app item loses urlweb; only items 0 and 1 are expected, so items from the
        // broken one onward are dropped.
        feed.getJSONArray("appadsdata").getJSONObject(2).remove("urlweb");
        Path broken = Files.createTempFile("houseads", ".json");
        broken.toFile().deleteOnExit();
        Files.write(broken, feed.toString().getBytes("UTF-8"));
        serve(broken);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        JSONArray kept = new JSONArray().put(feed.getJSONArray("appadsdata").get(0)).put(feed.getJSONArray("appadsdata").get(1));
        assertShowsFeed(filledGrid(activity, 0), kept);
    }
}
