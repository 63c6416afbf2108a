/*
 * Wraps the default shared preferences. Each construction sets the instance field and overwrites
 * the static sharedPreferences with the same store, so the static always holds the store of the
 * most recently made object. The constructor does not set the static instance field.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

/**
 * The app's one preference store (the default shared preferences). It is read through the
 * instance field preferences and written through sharedPreferences; both are the same store.
 */
public final class AppPreferences {

    public static AppPreferences instance;

    public static SharedPreferences sharedPreferences;

    public final SharedPreferences preferences;

    public AppPreferences(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        sharedPreferences = preferences;
    }
}
