/*
 * Inflates the audio preferences and, when the equalizer key exists in them, forwards its clicks
 * to one SettingsListener made for this fragment.
 */
package code.name.monkey.retromusic.fragments.settings;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.audiosmaxs.musicplayerbass.R;

import app.settings2.SettingsListener;

/** Audio settings: the equalizer preference opens the equalizer sheet. */
public final class AudioSettings extends PreferenceFragmentCompat {

    @Override
    public void onCreatePreferences(@Nullable Bundle savedInstanceState, @Nullable String rootKey) {
        setPreferencesFromResource(R.xml.pref_audio, rootKey);
        Preference equalizer = findPreference("equalizer");
        if (equalizer != null) {
            SettingsListener listener = new SettingsListener(this);
            equalizer.setOnPreferenceClickListener(preference -> {
                // Returning true marks the click handled whatever the listener does, so the
                // preference takes no default action of its own.
                listener.onPreferenceClick(preference);
                return true;
            });
        }
    }
}
