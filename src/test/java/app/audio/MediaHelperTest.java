/*
 * Pins down the behavior of MediaHelper's companion and static helpers, mostly on inputs whose
 * answers were worked out by hand. Frame headers are whole 32-bit values held in Java ints, so any
 * header with the top bit set is a negative number, and the helpers answer -1 for a header they
 * reject. The other tests run on Robolectric views, the real launcher activity and coroutine
 * contexts, and check results by identity where an object is expected back unchanged.
 */
package app.audio;

import static org.junit.Assert.*;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import code.name.monkey.retromusic.activities.MainActivity;
import com.audiosmaxs.musicplayerbass.R;
import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MediaHelperTest {
    private static final MediaHelper.Companion HELPER = MediaHelper.Companion;

    @Test
    public void framesOfEachMpegVersionAndLayerGiveTheirSizeAndSamples() {
        int[][] frames = { // header, bytes, samples
            {0xFFFB9000, 417, 1152}, // MPEG-1 layer III, 128 kbit/s, 44.1 kHz
            {0xFFFB9200, 418, 1152}, // + padding
            {0xFFFB9400, 384, 1152}, // 48 kHz
            {0xFFFD9000, 522, 1152}, // MPEG-1 layer II, 160 kbit/s
            {0xFFFF9200, 316, 384},  // MPEG-1 layer I, 288 kbit/s, + padding (4 bytes)
            {0xFFF39000, 261, 576},  // MPEG-2 layer III, 80 kbit/s, 22.05 kHz
            {0xFFF59000, 522, 1152}, // MPEG-2 layer II
            {0xFFF79000, 312, 384},  // MPEG-2 layer I, 144 kbit/s
            {0xFFE39000, 522, 576},  // MPEG-2.5 layer III, 11.025 kHz
        };
        for (int[] frame : frames) {
            assertTrue(HELPER.isValidFrameHeader(frame[0]));
            // The header's hex form is the assertion message, so a failing row names itself.
            assertEquals(Integer.toHexString(frame[0]), frame[1], HELPER.computeFrameSize(frame[0]));
            assertEquals(Integer.toHexString(frame[0]), frame[2], HELPER.computeSamplesPerFrame(frame[0]));
        }
    }

    @Test
    public void headersWithoutSyncOrWithAReservedFieldAreRejected() {
        // This header is checked only with isValidFrameHeader; the six headers below are checked
        // only through the two computations returning -1.
        assertFalse(HELPER.isValidFrameHeader(0xFFDB9000));
        // no sync, version 01, layer 00, bitrate index 0 and 15, sample-rate index 3
        for (int header : new int[] {0x7FFB9000, 0xFFEB9000, 0xFFF99000, 0xFFFB0000, 0xFFFBF000, 0xFFFB9C00}) {
            assertEquals(-1, HELPER.computeFrameSize(header));
            assertEquals(-1, HELPER.computeSamplesPerFrame(header));
        }
    }

    @Test
    public void clampsKeepValuesInRange() {
        // Values outside the range snap to the nearer bound: -1 to 0, 5 to 3 and 1.5 to 1.
        assertEquals(0, HELPER.clampInt(-1, 0, 3));
        assertEquals(3, HELPER.clampInt(5, 0, 3));
        assertEquals(1f, HELPER.clampFloat(1.5f, 0f, 1f), 0f);
    }

    @Test
    public void findsTheNavControllerOfTheLaunchersHostAndFailsOutsideOne() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The launcher's NavHostFragment sits in fragment_container, and its primary navigation
        // fragment is the destination currently shown inside it, so the lookup from there reaches
        // the host's controller.
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        Fragment home = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertSame(host.getNavController(), HELPER.findNavController(home));

        Fragment lone = new Fragment();
        // A fragment added to a plain FragmentActivity has no NavHostFragment above it, so the
        // lookup throws IllegalStateException instead of returning null.
        Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager().beginTransaction().add(lone, "lone").commitNow();
        assertThrows(IllegalStateException.class, () -> HELPER.findNavController(lone));
    }

    @Test
    public void viewHelpersBounceAndFindViewsInChildrenOnly() {
        FrameLayout root = new FrameLayout(RuntimeEnvironment.getApplication());
        // The bounce is applied to a view that is not attached to a window, and its ScaleAnimation
        // and 500 ms duration can still be read back.
        MediaHelper.animateBounce(root);
        assertTrue(root.getAnimation() instanceof ScaleAnimation);
        assertEquals(500, root.getAnimation().getDuration());

        root.setId(1);
        LinearLayout child = new LinearLayout(root.getContext());
        TextView text = new TextView(root.getContext());
        text.setId(2);
        child.addView(text);
        root.addView(child);
        // The search finds a grandchild, so it goes down through nested groups. It does not match
        // the root's own id, and a view with no children yields null even when asked for its own
        // id.
        assertSame(text, MediaHelper.findViewInChildren(root, 2));
        assertNull(MediaHelper.findViewInChildren(root, 1));
        assertNull(MediaHelper.findViewInChildren(text, 2));
    }

    @Test
    public void playTogetherAddsAnAnimatorLastingUntilTheLatestEnd() {
        // This animator starts at 100 ms and runs 300 ms, so it ends at 400 ms, after the 200 ms
        // one. The list is an ArrayList because the helper adds to it; the 400 read at index 0 and
        // the three children show that the added animator lasts until that latest end.
        ValueAnimator late = ValueAnimator.ofInt(0, 1).setDuration(300);
        late.setStartDelay(100);
        List<Animator> animators = new ArrayList<>(List.of(late, ValueAnimator.ofInt(0, 1).setDuration(200)));
        AnimatorSet set = new AnimatorSet();
        HELPER.playTogetherWithEndDelay(set, animators);
        assertEquals(400, animators.get(0).getDuration());
        assertEquals(3, set.getChildAnimations().size());
    }

    @Test
    public void createScopeAddsAJobOnlyWhenTheContextHasNone() {
        // An empty context gets a Job, so the scope can be cancelled; a context that is already a
        // Job comes back as the very same object, with nothing added.
        assertNotNull(HELPER.createScope(EmptyCoroutineContext.INSTANCE).getCoroutineContext().get(Job.Key));
        CoroutineContext withJob = JobKt.Job(null);
        assertSame(withJob, HELPER.createScope(withJob).getCoroutineContext());
    }
}
