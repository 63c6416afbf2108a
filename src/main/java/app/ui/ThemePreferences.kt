package app.ui

import androidx.preference.PreferenceManager
import code.name.monkey.retromusic.App

/** Theme settings read by the colouring helpers. */
object ThemePreferences {

    private const val MATERIAL_YOU = "material_you"

    /** Whether the system's colours are used instead of the app's accent; off unless the setting is on. */
    val isSystemThemeEnabled: Boolean
        get() {
            val app = App.instance ?: return false
            return PreferenceManager.getDefaultSharedPreferences(app).getBoolean(MATERIAL_YOU, false)
        }
}
