/*
 * Inflates the main preferences and turns three keys into navigation entries. Each entry opens its
 * destination through the NavController that MediaHelper finds for this fragment.
 */
package code.name.monkey.retromusic.fragments.settings

import android.os.Bundle
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import app.audio.MediaHelper
import com.audiosmaxs.musicplayerbass.R

/** The Settings tab: opens the audio and the theme settings and the backups. */
class MainSettingsFragment : PreferenceFragmentCompat() {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.pref_main, rootKey)
        // The ?. call skips any key missing from the XML, and returning true marks the click
        // handled so no default action follows.
        findPreference<Preference>("open_audio_settings")?.setOnPreferenceClickListener {
            MediaHelper.findNavController(this).navigate(R.id.audioSettings)
            true
        }
        findPreference<Preference>("open_theme_settings")?.setOnPreferenceClickListener {
            MediaHelper.findNavController(this).navigate(R.id.themeSettingsFragment)
            true
        }
        findPreference<Preference>("open_backups")?.setOnPreferenceClickListener {
            MediaHelper.findNavController(this).navigate(R.id.backupFragment)
            true
        }
    }
}
