/*
 * Reads the theme settings afresh on every access and caches nothing. It gives the general theme
 * as an AppCompatDelegate night mode, a desaturated-colour flag from its own private preference
 * file, and the system-colour switch from the default preferences. While App.instance is null,
 * each getter falls back, either to false or to following the system. nightMode also maps any
 * value other than light or dark, including the default auto, to following the system.
 */
package app.ui

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.PreferenceManager
import code.name.monkey.retromusic.App

/** Theme settings read by the colouring helpers. */
object ThemePreferences {

    /**
     * Key of the system-colour switch in the default shared preferences.
     */
    private const val MATERIAL_YOU = "material_you"

    /** The desaturated-colour switch of the theme settings, as SettingsListener stores it. */
    val isDesaturatedColor: Boolean
        get() = App.instance?.getSharedPreferences("[[example-dev_app-theme-helper]]", Context.MODE_PRIVATE)
            ?.getBoolean("desaturated_color", false) == true

    /** The general theme of the theme settings: light, dark or auto (the system's). */
    val nightMode: Int
        get() = when (App.instance?.let { PreferenceManager.getDefaultSharedPreferences(it).getString("general_theme", "auto") }) {
            "light" -> AppCompatDelegate.MODE_NIGHT_NO
            "dark" -> AppCompatDelegate.MODE_NIGHT_YES
            else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        }

    /** Whether the system's colours are used instead of the app's accent; off unless the setting is on. */
    val isSystemThemeEnabled: Boolean
        get() {
            val app = App.instance ?: return false
            return PreferenceManager.getDefaultSharedPreferences(app).getBoolean(MATERIAL_YOU, false)
        }
}
