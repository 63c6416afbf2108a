/*
 * Wraps a SharedPreferences given once; the field is final, so getPreferences always returns that
 * same object.
 */
package app.util2;

import android.content.SharedPreferences;

/** Holds the shared preferences a cached preference reads and writes. */
public class PreferenceStore {
    private final SharedPreferences preferences;

    public PreferenceStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }
}
