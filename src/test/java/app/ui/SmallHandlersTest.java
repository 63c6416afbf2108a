/*
 * Robolectric tests for several small UI handlers, all run against a live MainActivity. They cover
 * window-insets padding on InsetsRecyclerView, ActivityResultWriter passing a created document to
 * its write callback, ChildFragmentHost observing only fragments whose tags it awaits,
 * GlobalLayoutRemover detaching a layout listener, fast-scroller touch interception, and toolbar
 * menu icon tinting. Each test builds its own views on the shared activity, lays them out or
 * dispatches events by hand, and checks the visible result.
 */
package app.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.fragment.ChildFragmentHost;
import app.settings2.ActivityResultWriter;
import app.settings2.SettingsListener;
import app.ui.layout.GlobalLayoutRemover;
import code.name.monkey.retromusic.activities.MainActivity;
import code.name.monkey.retromusic.views.insets.InsetsRecyclerView;
import gg.c_2;

import com.google.android.material.color.MaterialColors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SmallHandlersTest {

    /**
     * JUnit makes a new instance for each test, so every test gets its own MainActivity; setup()
     * takes it through create, start and resume so its fragments and views exist.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void insetsPaddingIsTheInitialPaddingPlusTheBarsOverEveryPass() {
        InsetsRecyclerView list = new InsetsRecyclerView(activity);
        WindowInsetsCompat insets = new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(0, 24, 0, 48)).build();
        // The list starts with zero padding, so its bottom padding should become 0 + 48 from the
        // system bars.
        ViewCompat.dispatchApplyWindowInsets(list, insets);
        // A second pass with the same insets must not stack; if padding were built from the
        // current value it would read 96 here.
        ViewCompat.dispatchApplyWindowInsets(list, insets);
        assertEquals(48, list.getPaddingBottom());
    }

    @Test
    public void aNewFileResultGoesToItsWriterAndACancelledOneWritesNothing() {
        // The mini player fragment is used only as the writer's host, since the writer takes an
        // attached fragment.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(com.audiosmaxs.musicplayerbass.R.id.mini_player_container);
        Uri uri = Uri.parse("content://files/new.txt");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Registering a stream for the uri lets the content resolver open it for writing under
        // Robolectric, so the OK case can reach the callback.
        shadowOf(activity.getContentResolver()).registerOutputStream(uri, out);
        List<Object> written = new ArrayList<>();
        // The callback records the target uri it is handed instead of writing any bytes.
        ActivityResultWriter writer = new ActivityResultWriter((stream, target) -> {
            written.add(target);
            return null;
        }, fragment);
        // The cancelled result carries the same uri, so an empty list shows that the result code
        // alone stops the write.
        writer.onActivityResult(new ActivityResult(Activity.RESULT_CANCELED, new Intent().setData(uri)));
        assertTrue(written.isEmpty());
        writer.onActivityResult(new ActivityResult(Activity.RESULT_OK, new Intent().setData(uri)));
        // Only the OK result reached the callback, exactly once, with the uri from the intent
        // data.
        assertEquals(List.of(uri), written);
    }

    @Test
    public void onlyAChildWithAPendingTagIsObservedAndALayoutListenerIsReleased() {
        List<LifecycleOwner> observed = new ArrayList<>();
        // The observer records every lifecycle owner it is called for, so a fragment observed by
        // mistake would show up in the list.
        ChildFragmentHost host = new ChildFragmentHost(activity.getSupportFragmentManager(),
                (LifecycleEventObserver) (owner, event) -> observed.add(owner));
        // The tag is queued before the transaction so the host is already waiting for it when the
        // fragment arrives.
        host.childTags.add("pending");
        Fragment pending = new Fragment();
        // commitNow attaches both fragments synchronously, so the observer has already run by the
        // next line; the "other" fragment has no queued tag.
        activity.getSupportFragmentManager().beginTransaction().add(new Fragment(), "other").add(pending, "pending").commitNow();
        // Lifecycle events may arrive several times, but every one must come from the pending
        // fragment.
        assertTrue(observed.stream().allMatch(owner -> owner == pending));
        assertSame(pending, observed.get(0));
        // The host removes a tag once a fragment with that tag is matched.
        assertTrue(host.childTags.isEmpty());

        int[] layouts = {0};
        ViewTreeObserver.OnGlobalLayoutListener listener = () -> layouts[0]++;
        View root = activity.findViewById(android.R.id.content).getRootView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        // The remover is given the listener already registered on the activity's root view tree.
        GlobalLayoutRemover remover = new GlobalLayoutRemover(activity, listener);
        remover.release();
        // The layout pass is dispatched after release, and the counter staying at 0 shows the
        // listener was detached.
        root.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(0, layouts[0]);
        // release also clears the listener reference the remover holds.
        assertNull(remover.getListenerRef().get());
    }

    @Test
    public void theFastScrollerTakesTouchesOnlyWhenOnAndDragsFromTheTrackPastTheSlop() {
        // 100 rows of 50 px in a 400 x 1000 list: a 16 px track on the right, a 48 px thumb, an 8 px slop.
        RecyclerView list = new RecyclerView(activity);
        // The linear layout manager stacks the fixed 50 px rows into 5000 px of content over a
        // 1000 px viewport, which leaves 4000 px to scroll.
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                View row = new View(activity);
                row.setLayoutParams(new RecyclerView.LayoutParams(400, 50));
                return new RecyclerView.ViewHolder(row) {};
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 100;
            }
        });
        c_2 scroller = new c_2(list);
        // Measuring and laying out by hand gives the list its 400 x 1000 size; the track at x 384
        // to 400 and the scroll range both depend on it.
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 1000);
        // Touches go through SettingsListener wrapping the scroller, and each call returns whether
        // the touch was taken.
        SettingsListener touch = new SettingsListener(scroller);
        scroller.m = false;
        // With scroller.m false, even a down on the track at x 390 is not taken.
        assertFalse(touch.b(touch(MotionEvent.ACTION_DOWN, 390, 10)));
        scroller.m = true;
        // x 100 lies outside the 16 px track, so the move that follows is refused however far it
        // goes.
        touch.b(touch(MotionEvent.ACTION_DOWN, 100, 500));
        assertFalse(touch.b(touch(MotionEvent.ACTION_MOVE, 100, 600)));
        // A down at x 390 lands on the track; a 5 px move stays inside the 8 px slop and is not
        // yet taken.
        touch.b(touch(MotionEvent.ACTION_DOWN, 390, 500));
        assertFalse(touch.b(touch(MotionEvent.ACTION_MOVE, 390, 505)));
        // Past the slop the thumb centres on the finger (520 - 24) and then moves with it.
        assertTrue(touch.b(touch(MotionEvent.ACTION_MOVE, 390, 520)));
        assertTrue(touch.b(touch(MotionEvent.ACTION_MOVE, 390, 620)));
        // 596 is the thumb top: 520 - 24 = 496 after the first move, then 100 px more with the
        // finger.
        assertEquals(596, scroller.n);
        // The thumb travels 1000 - 48 = 952 px while the content scrolls 4000 px, so the offset is
        // 596 * 4000 / 952 = 2504 in integer arithmetic.
        assertEquals(596 * 4000 / 952, list.computeVerticalScrollOffset());
        // Lifting the finger ends the drag and is not reported as taken.
        assertFalse(touch.b(touch(MotionEvent.ACTION_UP, 390, 620)));
    }

    @Test
    public void theToolbarMenuIconsAreTintedWithTheSurfaceColour() {
        Toolbar toolbar = new Toolbar(activity);
        // The toolbar is made the action bar so the activity's menu callback acts on its menu.
        activity.setSupportActionBar(toolbar);
        Menu menu = toolbar.getMenu();
        int[] tint = {0};
        // The drawable overrides setTintList to capture the default colour it is tinted with.
        menu.add("item").setIcon(new ColorDrawable() {
            @Override
            public void setTintList(ColorStateList colors) {
                tint[0] = colors.getDefaultColor();
            }
        });
        // Calling the activity's menu callback directly tints the icons already in the menu.
        activity.onCreateOptionsMenu(menu);
        // The expected colour is colorSurface resolved from the toolbar's own theme.
        assertEquals(MaterialColors.getColor(toolbar, com.audiosmaxs.musicplayerbass.R.attr.colorSurface), tint[0]);
    }

    /**
     * Builds a bare event with down and event time 0 and no meta state; nothing here depends on
     * event timing.
     */
    private static MotionEvent touch(int action, float x, float y) {
        return MotionEvent.obtain(0, 0, action, x, y, 0);
    }
}
