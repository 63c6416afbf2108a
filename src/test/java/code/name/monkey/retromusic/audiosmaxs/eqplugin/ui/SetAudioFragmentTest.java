/*
 * Exercises the equalizer sheet reached through Settings, Audio and the equalizer preference.
 * openSheet builds the home activity, stores it and its default preferences in fields, and returns
 * the SetAudioFragment held under the tag Music Player. Tests then reach its AudioFX and equalizer
 * child fragments and check three things together: the preference keys each control writes, the
 * static fields of EqState and EqPresetHelper, and the views restored on reopen. Preset lists come
 * from Room off the main thread, so waitFor polls while idling the main looper.
 */
package code.name.monkey.retromusic.audiosmaxs.eqplugin.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.BillingStandIn;
import app.effects.EqPresetHelper;
import app.effects.EqState;
import app.model.EqPreset;
import code.name.monkey.retromusic.activities.MainActivity;
import code.name.monkey.retromusic.audiosmaxs.eqplugin.component.eqpreset.database.PresetDB;
import code.name.monkey.retromusic.audiosmaxs.eqplugin.ui.fragment.AudioFxFragment;
import code.name.monkey.retromusic.audiosmaxs.eqplugin.ui.fragment.EqFragment;
import code.name.monkey.retromusic.views.BottomNavigationBarTinted;

import com.audiosmaxs.musicplayerbass.R;
import com.lukelorusso.verticalseekbar.VerticalSeekBar;
import viewmodels.EqViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The equalizer sheet as a user reaches it: Settings tab, Audio, Equalizer. */
@RunWith(RobolectricTestRunner.class)
public class SetAudioFragmentTest {
    /**
     * Set by openSheet; every helper assumes it has already run.
     */
    private MainActivity activity;
    /**
     * The default preferences, where the sheet stores knob, band, switch and preset values.
     */
    private SharedPreferences prefs;

    @Before
    public void resetSharedState() {
        // Static state a previous test's application left behind.
        PresetDB.instance = null;
        // No effects session and no equalizer, as before any sheet was opened.
        EqPresetHelper.effectsSession = -1;
        EqState.equalizer = null;
        EqState.enabled = false;
        Arrays.fill(EqState.boosts, 0);
        // Every test starts in the unpaid state.
        BillingStandIn.setPaidForTest(false);
    }

    @Test
    public void equalizerPreferenceOpensSheetWithTwoTabsAndBanner() {
        SetAudioFragment sheet = openSheet();
        assertTrue(sheet.getDialog().isShowing());
        assertEquals(2, sheet.binding.bottomSheetTabs.getTabCount());
        assertEquals("AudioFX", sheet.binding.bottomSheetTabs.getTabAt(0).getText());
        assertEquals("Equalizer", sheet.binding.bottomSheetTabs.getTabAt(1).getText());
        assertEquals(1, sheet.binding.admobBanner.getChildCount());

        sheet.binding.imageClose.performClick();
        idle();
        // Closing removes the sheet fragment from the manager.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("Music Player"));
        // The preset list outlives the sheet; its observers go with the equalizer's view.
        assertFalse(new ViewModelProvider(activity).get(EqViewModel.class).state.hasObservers());
    }

    @Test
    public void knobsStoreTheirKeysActOnEffectsAndShowOnReopen() {
        AudioFxFragment fx = child(openSheet(), AudioFxFragment.class);
        // Builds the effect objects so the equalizer exists; it stays disabled until a knob moves.
        EqState.updateEffects();
        assertFalse(EqState.equalizer.getEnabled());
        // Each setProgress fires the slider's listener as a drag would, writing its key and
        // applying the effect at once.
        fx.binding.bassSlider.setProgress(20);
        fx.binding.middleSlider.setProgress(7);
        fx.binding.surroundSlider.setProgress(600);
        fx.binding.trebleSlider.setProgress(12);
        fx.binding.volBoosterSlider.setProgress(3);

        assertEquals(20, prefs.getInt("bbslider", -1));
        assertEquals(7, prefs.getInt("xbassslider", -1));
        assertEquals(600, prefs.getInt("virslider", -1));
        assertEquals(12, prefs.getInt("xtribleslider", -1));
        assertEquals(3, prefs.getInt("voleffect", -1));
        // Bass, middle and treble land in band boosts 0, 4 and 9 with their raw values; with these
        // settings, bands 6 and 8 are expected at 10 and 8.
        assertEquals(20, EqState.boosts[0]);
        assertEquals(7, EqState.boosts[4]);
        assertEquals(12, EqState.boosts[9]);
        assertEquals(10, EqState.boosts[6]);
        assertEquals(8, EqState.boosts[8]);
        assertTrue(EqState.equalizer.getEnabled());
        // Surround sets the virtualizer strength directly: 600 in, 600 out.
        assertEquals(600, EqPresetHelper.virtualizer.getRoundedStrength());
        assertEquals(1500, (int) EqPresetHelper.loudnessEnhancer.getTargetGain());

        // Closing and then reopening from the audio settings, which are still shown, builds a
        // fresh sheet whose sliders come back from the stored keys.
        currentSheet().binding.imageClose.performClick();
        idle();
        clickPreference("equalizer");
        AudioFxFragment again = child(currentSheet(), AudioFxFragment.class);
        assertEquals(20, again.binding.bassSlider.getProgress());
        assertEquals(7, again.binding.middleSlider.getProgress());
        assertEquals(600, again.binding.surroundSlider.getProgress());
        assertEquals(12, again.binding.trebleSlider.getProgress());
        assertEquals(3, again.binding.volBoosterSlider.getProgress());
    }

    @Test
    public void bandsShowApplyAndStoreLevelsWhileSwitchIsOn() throws Exception {
        EqFragment eq = child(openSheet(), EqFragment.class);
        // Band 3, whose label reads 250 while it isn't being dragged.
        VerticalSeekBar bar = eq.seekBars[3];
        // Flat, at the stored spinner position 1, puts every bar at 50.
        waitFor(() -> bar.getProgress() == 50);

        // Off: the bars ignore touches and the labels are gray.
        touch(bar, MotionEvent.ACTION_DOWN, 0.4f);
        // Still 50 after the touch, because the switch is off.
        assertEquals(50, bar.getProgress());
        assertEquals(color(R.color.gray), eq.bandLabels[3].getCurrentTextColor());

        // Turning the switch on stores eqswitch and enables EqState before any band moves.
        eq.binding.eqSwitch.performClick();
        assertTrue(prefs.getBoolean("eqswitch", false));
        assertTrue(EqState.enabled);
        assertEquals(color(R.color.black), eq.bandLabels[3].getCurrentTextColor());

        // Chooses the preset at position 5 first, so the touch below shows that moving a band
        // drops the choice back to position 0, Custom.
        eq.binding.presetSpinner.setSelection(5);
        idle();
        touch(bar, MotionEvent.ACTION_DOWN, 0.4f);
        assertTrue(bar.getAnimation() instanceof ScaleAnimation);
        assertEquals(0, eq.binding.presetSpinner.getSelectedItemPosition());
        // 0.4 of the height from the top gives 60, 10 above the flat 50. That shows as +3 and is
        // stored both as level 3 and as slider3 60; 0.7 gives -6, and the middle gives 0.
        assertEquals(60, bar.getProgress());
        assertEquals("+3", eq.bandLabels[3].getText().toString());
        assertEquals(3, EqState.levels[3]);
        assertEquals(60, prefs.getInt("slider3", -1));
        touch(bar, MotionEvent.ACTION_MOVE, 0.7f);
        assertEquals("-6", eq.bandLabels[3].getText().toString());
        assertEquals(-6, EqState.levels[3]);
        touch(bar, MotionEvent.ACTION_MOVE, 0.5f);
        assertEquals("0", eq.bandLabels[3].getText().toString());
        // Releasing puts the band's name back in the label.
        touch(bar, MotionEvent.ACTION_UP, 0.5f);
        assertEquals("250", eq.bandLabels[3].getText().toString());

        // Switching off stores false, disables EqState and grays the labels again.
        eq.binding.eqSwitch.performClick();
        assertFalse(prefs.getBoolean("eqswitch", true));
        assertFalse(EqState.enabled);
        assertEquals(color(R.color.gray), eq.bandLabels[3].getCurrentTextColor());
    }

    @Test
    public void presetsListChooseSaveUpdateAndDelete() throws Exception {
        EqFragment eq = child(openSheet(), EqFragment.class);
        // The built-in list has 14 presets, loaded from Room.
        waitFor(() -> eq.presetAdapter.getCount() == 14);
        List<EqPreset> presets = eq.presetAdapter.presets;
        String[] names = {"Custom", "Flat", "Acoustic", "Classic", "Dance", "Dangdut", "Deep",
                "Electronic", "Hip Hop", "Jazz", "Latin", "Pop", "R&B", "Rock"};
        for (int i = 0; i < names.length; i++) {
            // Ids run from 1 to 14 in list order, so a list position is its id minus one.
            assertEquals(i + 1, presets.get(i).id);
            assertEquals(names[i], presets.get(i).namePreset);
        }

        // Position 13 is Rock; the choice is stored as spinnerpos 13, and Rock's ten levels are
        // put on the bars.
        eq.binding.presetSpinner.setSelection(13);
        idle();
        View row = eq.binding.presetSpinner.getSelectedView();
        assertEquals("Rock", ((TextView) row.findViewById(R.id.textPreset)).getText().toString());
        assertEquals(13, prefs.getInt("spinnerpos", -1));
        int[] rock = {70, 60, 50, 40, 40, 50, 60, 70, 70, 70};
        for (int i = 0; i < 10; i++) {
            assertEquals(rock[i], eq.seekBars[i].getProgress());
        }
        // Built-in presets hide the edit button.
        assertEquals(View.GONE, eq.binding.editPresetButton.getVisibility());

        // Only the latest choice, then the saved preset, is stored when the list changes.
        List<Integer> stored = new ArrayList<>();
        SharedPreferences.OnSharedPreferenceChangeListener recorder = (p, key) -> {
            if ("spinnerpos".equals(key)) {
                stored.add(p.getInt(key, -1));
            }
        };
        // Registered only after Rock was chosen, so it records only what saving stores.
        prefs.registerOnSharedPreferenceChangeListener(recorder);
        eq.binding.saveButton.performClick();
        Dialog save = ShadowDialog.getLatestDialog();
        // An empty name is refused with a toast, and the dialog stays open.
        save.findViewById(R.id.btn_save_dialog).performClick();
        assertEquals("plz enter your name ", ShadowToast.getTextOfLatestToast());
        assertTrue(save.isShowing());
        ((EditText) save.findViewById(R.id.text_edit_preset)).setText("Mine");
        save.findViewById(R.id.btn_save_dialog).performClick();
        assertFalse(save.isShowing());
        // The new preset takes position 14, after the 14 built-in ones, becomes the choice, and
        // shows the edit button.
        waitFor(() -> eq.binding.presetSpinner.getSelectedItemPosition() == 14
                && eq.binding.editPresetButton.getVisibility() == View.VISIBLE);
        assertEquals("Mine", eq.presetAdapter.presets.get(14).namePreset);
        assertEquals(List.of(14), stored);
        // It keeps Rock's bar levels, whose first band is 70.
        assertEquals(70, eq.presetAdapter.presets.get(14).eq0);

        eq.binding.editPresetButton.performClick();
        Dialog update = ShadowDialog.getLatestDialog();
        EditText name = update.findViewById(R.id.text_edit_preset);
        // The update dialog opens filled with the current name.
        assertEquals("Mine", name.getText().toString());
        name.setText("Mine 2");
        update.findViewById(R.id.btn_save_dialog).performClick();
        waitFor(() -> "Mine 2".equals(eq.presetAdapter.presets.get(14).namePreset));

        eq.binding.editPresetButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_del_update_dialog).performClick();
        // Deleting brings the list back to the 14 built-in presets.
        waitFor(() -> eq.presetAdapter.getCount() == 14);
    }

    private SetAudioFragment openSheet() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        BottomNavigationBarTinted bar = activity.findViewById(R.id.navigationView);
        bar.setSelectedItemId(R.id.settingsFragment);
        idle();
        // Audio settings first, then the equalizer row on that screen; each click idles so the
        // next screen is shown.
        clickPreference("open_audio_settings");
        clickPreference("equalizer");
        return currentSheet();
    }

    private SetAudioFragment currentSheet() {
        // Null once the sheet has been dismissed.
        return (SetAudioFragment) activity.getSupportFragmentManager().findFragmentByTag("Music Player");
    }

    /** Clicks the row of the preference with this key on the screen shown. */
    private void clickPreference(String key) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        PreferenceFragmentCompat screen = (PreferenceFragmentCompat) host.getChildFragmentManager().getPrimaryNavigationFragment();
        RecyclerView list = screen.getListView();
        // The preference list's adapter maps a key to its row position. The row must be laid out,
        // since findViewHolderForAdapterPosition gives null otherwise.
        int position = ((PreferenceGroup.PreferencePositionCallback) list.getAdapter()).getPreferenceAdapterPosition(key);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    private static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            // The first child fragment of that type wins.
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Touches the bar at this fraction of its height from the top. */
    private static void touch(View bar, int action, float fromTop) {
        long now = SystemClock.uptimeMillis();
        // x is the bar's horizontal middle; fromTop 0.5 on a 200-pixel bar gives y 100.
        MotionEvent event = MotionEvent.obtain(now, now, action, bar.getWidth() / 2f, bar.getHeight() * fromTop, 0);
        bar.dispatchTouchEvent(event);
        event.recycle();
    }

    private int color(int id) {
        return activity.getResources().getColor(id);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Room writes and reads off the main thread; the main looper takes the results. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            // Fails after 10 s; between checks, the main looper runs what the Room threads posted.
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
            Thread.sleep(20);
        }
    }
}
