package app.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.activity.result.ActivityResult;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.fragment.ChildFragmentHost;
import app.settings2.ActivityResultWriter;
import app.ui.layout.GlobalLayoutRemover;
import code.name.monkey.retromusic.activities.MainActivity;
import code.name.monkey.retromusic.views.insets.InsetsRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SmallHandlersTest {

    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void insetsPaddingIsTheInitialPaddingPlusTheBarsOverEveryPass() {
        InsetsRecyclerView list = new InsetsRecyclerView(activity);
        WindowInsetsCompat insets = new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(0, 24, 0, 48)).build();
        ViewCompat.dispatchApplyWindowInsets(list, insets);
        ViewCompat.dispatchApplyWindowInsets(list, insets);
        assertEquals(48, list.getPaddingBottom());
    }

    @Test
    public void aNewFileResultGoesToItsWriterAndACancelledOneWritesNothing() {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(com.audiosmaxs.musicplayerbass.R.id.mini_player_container);
        Uri uri = Uri.parse("content://files/new.txt");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        shadowOf(activity.getContentResolver()).registerOutputStream(uri, out);
        List<Object> written = new ArrayList<>();
        ActivityResultWriter writer = new ActivityResultWriter((stream, target) -> {
            written.add(target);
            return null;
        }, fragment);
        writer.onActivityResult(new ActivityResult(Activity.RESULT_CANCELED, new Intent().setData(uri)));
        assertTrue(written.isEmpty());
        writer.onActivityResult(new ActivityResult(Activity.RESULT_OK, new Intent().setData(uri)));
        assertEquals(List.of(uri), written);
    }

    @Test
    public void onlyAChildWithAPendingTagIsObservedAndALayoutListenerIsReleased() {
        List<LifecycleOwner> observed = new ArrayList<>();
        ChildFragmentHost host = new ChildFragmentHost(activity.getSupportFragmentManager(),
                (LifecycleEventObserver) (owner, event) -> observed.add(owner));
        host.childTags.add("pending");
        Fragment pending = new Fragment();
        activity.getSupportFragmentManager().beginTransaction().add(new Fragment(), "other").add(pending, "pending").commitNow();
        assertTrue(observed.stream().allMatch(owner -> owner == pending));
        assertSame(pending, observed.get(0));
        assertTrue(host.childTags.isEmpty());

        int[] layouts = {0};
        ViewTreeObserver.OnGlobalLayoutListener listener = () -> layouts[0]++;
        View root = activity.findViewById(android.R.id.content).getRootView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        GlobalLayoutRemover remover = new GlobalLayoutRemover(activity, listener);
        remover.release();
        root.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(0, layouts[0]);
        assertNull(remover.getListenerRef().get());
    }
}
