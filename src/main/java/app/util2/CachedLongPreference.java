/*
 * A long-valued preference, cached in memory, that reads its SharedPreferences entry lazily on the
 * first getValue and writes through on every setValue. Both methods reach the file through the
 * shared PreferenceStore.
 */
package app.util2;

import android.content.SharedPreferences;

import com.google.android.gms.common.internal.Preconditions;

public final class CachedLongPreference {
    public final PreferenceStore store;
    public final String key;
    public final long defaultValue;
    public long value;
    public boolean loaded;

    public CachedLongPreference(PreferenceStore store, String key, long defaultValue) {
        this.store = store;
        // Rejects a null or empty key up front so that every later read and write has a usable
        // key.
        Preconditions.checkNotEmpty(key);
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final long getValue() {
        if (!this.loaded) {
            this.loaded = true;
            // The stored value is read once. After that the cached field is served without
            // touching SharedPreferences.
            this.value = store.getPreferences().getLong(this.key, this.defaultValue);
        }
        return this.value;
    }

    public final void setValue(long value) {
        SharedPreferences.Editor editor = store.getPreferences().edit();
        editor.putLong(this.key, value);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // later reads see the new value straight away.
        editor.apply();
        this.value = value;
    }
}
