/*
 * Builds a snapshot of saved audio settings when the view model is constructed, reading each value
 * from a shared preferences holder that is created lazily and then reused. Ten indexed slider
 * values go into an array, and several effect values go into public mutable fields that callers
 * read directly. One switch flag is kept in a static field, so all instances share it. After
 * construction, nothing here writes back to preferences or reloads the values.
 */
package app.settings;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import prefs.AppPreferences;

public final class SettingsViewModel extends AndroidViewModel {
    public final AppPreferences prefs;
    public int volumeEffect;
    public final int[] sliderValues;

    /**
     * Static, so whichever instance was constructed most recently decides the value that every
     * reader sees.
     */
    public static boolean eqSwitchOn;
    /**
     * Boxed fields that the constructor fills from getInt, which returns a primitive, so none is
     * null right after construction.
     */
    public Integer virtualizerSlider,
            bassBoostSlider,
            bassSlider,
            trebleSlider;
    public int spinnerPos;

    public SettingsViewModel(Application application) {
        super(application);
        new MutableLiveData<>().setValue(Boolean.FALSE);
        // Create the shared preferences holder on first use
        if (AppPreferences.instance == null) {
            AppPreferences.instance = new AppPreferences(application.getApplicationContext());
        }
        this.prefs = AppPreferences.instance;
        // Ten slots, indexed 0 to 9, one for each key from slider0 to slider9.
        this.sliderValues = new int[10];
        // Load the saved values of the ten sliders
        for (int i = 0; i < 10; i++) {
            int value;
            // Maps index i to the key "slider" followed by i. For example, i = 3 reads slider3,
            // and a key that was never saved gives 0.
            switch (i) {
                case 0:
                    value = prefs.preferences.getInt("slider0", 0);
                    break;
                case 1:
                    value = prefs.preferences.getInt("slider1", 0);
                    break;
                case 2:
                    value = prefs.preferences.getInt("slider2", 0);
                    break;
                case 3:
                    value = prefs.preferences.getInt("slider3", 0);
                    break;
                case 4:
                    value = prefs.preferences.getInt("slider4", 0);
                    break;
                case 5:
                    value = prefs.preferences.getInt("slider5", 0);
                    break;
                case 6:
                    value = prefs.preferences.getInt("slider6", 0);
                    break;
                case 7:
                    value = prefs.preferences.getInt("slider7", 0);
                    break;
                case 8:
                    value = prefs.preferences.getInt("slider8", 0);
                    break;
                case 9:
                    value = prefs.preferences.getInt("slider9", 0);
                    break;
                default:
                    value = 0;
                    break;
            }
            this.sliderValues[i] = value;
        }
        prefs.preferences.getBoolean("dsfxswitch", false);
        prefs.preferences.getFloat("ampslider", -8.0F);
        // Defaults apply only to keys that were never saved: treble falls back to 10, while bass
        // falls back to 0 two lines below.
        trebleSlider = prefs.preferences.getInt("xtribleslider", 10);
        prefs.preferences.getInt("powerbssslider", 8);
        bassSlider = prefs.preferences.getInt("xbassslider", 0);
        prefs.preferences.getInt("outgainslider", 3);
        prefs.preferences.getBoolean("chanelswitch", false);
        prefs.preferences.getFloat("chleft", 0.0F);
        prefs.preferences.getFloat("chright", 0.0F);
        virtualizerSlider = prefs.preferences.getInt("virslider", 0);
        // Bass boost falls back to 10, not 0, when no value is stored.
        bassBoostSlider = prefs.preferences.getInt("bbslider", 10);
        prefs.preferences.getFloat("loudslider", 0.0F);
        // Falls back to position 1 rather than the first entry when nothing is stored.
        spinnerPos = prefs.preferences.getInt("spinnerpos", 1);
        prefs.preferences.getBoolean("virswitch", false);
        prefs.preferences.getBoolean("bbswitch", false);
        prefs.preferences.getBoolean("loudswitch", false);
        // Overwrites the static flag on every construction, replacing the value any earlier
        // instance loaded.
        eqSwitchOn = prefs.preferences.getBoolean("eqswitch", false);
        prefs.preferences.getBoolean("is_custom_selected", false);
        prefs.preferences.getBoolean("is_purchased", false);
        prefs.preferences.getBoolean("dark_theme", false);
        prefs.preferences.getBoolean("fl_windows", true);
        prefs.preferences.getBoolean("fl_button", false);
        prefs.preferences.getBoolean("stars_vuisual", false);
        prefs.preferences.getBoolean("loud_strong", false);
        prefs.preferences.getBoolean("vibrate", false);
        prefs.preferences.getBoolean("rateapp", false);
        prefs.preferences.getBoolean("updatapp", false);
        prefs.preferences.getString("blename", "reconnect..");
        volumeEffect = prefs.preferences.getInt("voleffect", 0);
        prefs.preferences.getBoolean("notifpopup", false);
        prefs.preferences.getBoolean("restore", false);
        prefs.preferences.getBoolean("fade", false);
        prefs.preferences.getBoolean("loudonly", false);
    }

    /**
     * Unboxes the field, so it throws NullPointerException if a caller has set trebleSlider to
     * null after construction.
     */
    public final int getTrebleSlider() {
        return trebleSlider;
    }
}
