/*
 * Acts as both a preference-change listener and a lifecycle Observer for the fragment it wraps,
 * casting that fragment to the type each callback needs. A change to the desaturation preference
 * is written under the same key to a private theme store and to the app-wide preferences, and then
 * the theme fragment reapplies its theme. An observed artist leads to that artist's picture being
 * loaded into the full player's artist image view. An instance therefore works only when its
 * fragment matches the callback that fires; any other fragment fails the cast.
 */
package app.ui.prefs

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.preference.Preference
import code.name.monkey.retromusic.App
import code.name.monkey.retromusic.fragments.player.full.FullPlayerFragment
import code.name.monkey.retromusic.fragments.settings.ThemeSettingsFragment
import code.name.monkey.retromusic.model.Artist
import code.name.monkey.retromusic.util.CustomArtistImageUtil
import images.ArtistImage
import prefs.AppPreferences
import util.Extensions

class SettingsListener(
    val fragment: Fragment
): Observer<Any>, Preference.OnPreferenceChangeListener {

    /* ************************************************************************ *
     * *                               PREFERENCES                            * *
     * ************************************************************************ */

    /** Listener for the [ThemeSettingsFragment] */
    override fun onPreferenceChange(
        preference: Preference,
        newValue: Any?,
    ): Boolean {
        val themeFragment = (fragment as ThemeSettingsFragment)
        // The new value must be a Boolean; any other type throws ClassCastException.
        val desaturated = newValue as Boolean

        val context = themeFragment.requireContext()
        val themePreferences = context.getSharedPreferences(
            "[[example-dev_app-theme-helper]]",
            Context.MODE_PRIVATE
        )
        themePreferences.edit().putBoolean("desaturated_color", desaturated).apply()

        AppPreferences.sharedPreferences.edit().putBoolean("desaturated_color", desaturated).apply()

        themeFragment.applyThemeChange()
        // Returning true lets the preference store the new value as well.
        return true
    }


    /* ************************************************************************ *
     * *                                PLAYBACK                              * *
     * ************************************************************************ */

    /** Listener for the [FullPlayerFragment] */
    override fun onChanged(value: Any) {
        val playerFragment = fragment as FullPlayerFragment
        val artist = value as Artist

        // An id of -1 is skipped, so no image load starts for it.
        if (artist.id != -1L) {
            // When the artist's custom-image flag is true, the custom image is loaded; otherwise
            // an ArtistImage for the artist is loaded.
            val requestBuilder = Extensions.getRequestManager(playerFragment.requireActivity())
                .load(if (!CustomArtistImageUtil.getInstance(App.instance!!).preferences
                        .getBoolean(CustomArtistImageUtil.getImageKey(artist), false))
                    ArtistImage(artist)
                    else CustomArtistImageUtil.getCustomArtistImage(artist))
                .apply(Extensions.artistImageOptions(artist))

            // The fragment's binding must be present here, or !! throws.
            requestBuilder.into(playerFragment.binding!!.artistImage)
        }
    }

}
