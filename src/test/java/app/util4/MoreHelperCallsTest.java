/*
 * Tests small helpers that each keep one rule: FAB tint choice and its material_you bypass, raw
 * duration conversion, suppressed exceptions, StringPair completeness, CloseCallbacks equality,
 * SwitchingDelegate's flag-driven choice, TelemetryRandomAdapter's ranges, and the missing-view
 * message from RecyclerScreenBinding. The tests are independent; only the FAB test depends on
 * order, because the preference must be written before the last tint call.
 */
package app.util4;

import static org.junit.Assert.*;

import android.app.Application;
import android.view.ContextThemeWrapper;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.preference.PreferenceManager;

import app.error.SuppressionHelper;
import app.time.Duration;
import app.ui.binding.RecyclerScreenBinding;
import app.ui.callbacks.CloseCallbacks;
import app.util.misc.StringPair;
import app.util.misc.TelemetryRandomAdapter;
import app.util2.AppUtils;

import com.audiosmaxs.musicplayerbass.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Random;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.time.DurationUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class MoreHelperCallsTest {

    @Test
    public void fabTintPicksIconColourByAccentBrightnessUnlessSystemThemeIsOn() {
        Application app = RuntimeEnvironment.getApplication();
        // Under the light theme the icon comes out white, and under the dark theme black at 0xDE
        // alpha; the variable names follow the accent, not the theme.
        FloatingActionButton dark = new FloatingActionButton(new ContextThemeWrapper(app, R.style.Theme_Material3_Light));
        AppUtils.applyFabTint(dark);
        assertEquals(0xFF625B71, dark.getBackgroundTintList().getDefaultColor());
        assertEquals(0xFFFFFFFF, dark.getImageTintList().getDefaultColor());
        FloatingActionButton light = new FloatingActionButton(new ContextThemeWrapper(app, R.style.Theme_Material3_Dark));
        AppUtils.applyFabTint(light);
        assertEquals(0xDE000000, light.getImageTintList().getDefaultColor());

        // With material_you on, applyFabTint leaves the icon tint alone; commit() writes
        // synchronously, so the call below sees the value.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("material_you", true).commit();
        FloatingActionButton system = new FloatingActionButton(new ContextThemeWrapper(app, R.style.Theme_Material3_Dark));
        // The same tint object before and after shows nothing was replaced.
        Object before = system.getImageTintList();
        AppUtils.applyFabTint(system);
        assertSame(before, system.getImageTintList());
    }

    @Test
    public void rawDurationsConvertByTheirUnitBitAndSentinelsSaturate() {
        // The lowest bit of a raw value picks the unit and the remaining bits hold the amount: 7
        // means 3 ms, which is 3000 µs.
        assertEquals(3000L, Duration.convertTo(7L, DurationUnit.MICROSECONDS));
        // 6 has the bit clear, so it means 3 ns.
        assertEquals(3L, Duration.convertTo(6L, DurationUnit.NANOSECONDS));
        // 3 ns truncates to 0 ms.
        assertEquals(0L, Duration.convertTo(6L, DurationUnit.MILLISECONDS));
        // The infinite sentinels saturate to Long.MAX_VALUE and Long.MIN_VALUE whatever the unit.
        assertEquals(Long.MAX_VALUE, Duration.convertTo(Duration.INFINITE, DurationUnit.DAYS));
        assertEquals(Long.MIN_VALUE, Duration.convertTo(Duration.NEG_INFINITE, DurationUnit.NANOSECONDS));
    }

    @Test
    public void smallRules() {
        Throwable cause = new IllegalStateException(), extra = new RuntimeException();
        new SuppressionHelper().addSuppressed(cause, extra);
        assertArrayEquals(new Throwable[] {extra}, cause.getSuppressed());

        // A pair is incomplete when either side is empty or null.
        assertTrue(new StringPair("a", "").isIncomplete() && new StringPair(null, "b").isIncomplete());
        assertFalse(new StringPair("a", "b").isIncomplete());

        Function1<String, Unit> close = s -> Unit.INSTANCE;
        // Equality and hash follow the wrapped function, so two wrappers of the same lambda are
        // equal and a null function differs.
        assertEquals(new CloseCallbacks<>(close), new CloseCallbacks<>(close));
        assertEquals(new CloseCallbacks<>(close).hashCode(), new CloseCallbacks<>(close).hashCode());
        assertNotEquals(new CloseCallbacks<>(close), new CloseCallbacks<String>(null));

        app.tasks.Task first = new app.tasks.Task() {}, second = new app.tasks.Task() {};
        Object[] flag = {null};
        // The third supplier is the flag: null picks the first resolver and Boolean.FALSE picks
        // the second.
        SwitchingDelegate delegate = new SwitchingDelegate(() -> (Resolver) r -> first, () -> (Resolver) r -> second, () -> flag[0]);
        assertSame(first, delegate.resolve(new ResolveRequest()));
        flag[0] = Boolean.FALSE;
        assertSame(second, delegate.resolve(new ResolveRequest()));

        // A fixed seed makes the 500 draws the same on every run.
        TelemetryRandomAdapter random = new TelemetryRandomAdapter(new Random(7));
        for (int i = 0; i < 500; i++) {
            // Whether the last argument is true or false, results stay within 5 to 9 inclusive.
            int g = random.randomInt(5, 9, true), u = random.randomInt(5, 9, false);
            // randomDouble(2) stays within [0, 3), and nextGaussianInRange stays within (-1, 1).
            double d = random.randomDouble(2);
            assertTrue(g >= 5 && g <= 9 && u >= 5 && u <= 9 && d >= 0 && d < 3);
            assertTrue(Math.abs(random.nextGaussianInRange()) < 1);
        }
    }

    @Test
    public void bindingNamesTheFirstMissingView() {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Material3_Dark);
        CoordinatorLayout root = new CoordinatorLayout(context);
        AppBarLayout appBar = new AppBarLayout(context);
        // Only the app bar is present, so binding stops at the next required view.
        appBar.setId(R.id.appBarLayout);
        root.addView(appBar);
        NullPointerException e = assertThrows(NullPointerException.class, () -> RecyclerScreenBinding.bind(root));
        // The message names the first missing id in resource-name form.
        assertEquals("Missing required view with ID: android:id/empty", e.getMessage());
    }
}
