/*
 * logFeature is static and reads instance once into a local, so a change to instance between the
 * check and the add cannot cause a null dereference. Features go into an insertion-ordered,
 * synchronized set, so each feature is recorded once, in the order of first use.
 */
package app.cast;

import android.content.SharedPreferences;

import com.google.android.gms.internal.cast.zzju;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Records the cast features the app uses. The shared instance is made once cast feature-usage
 * analytics is on; until then logged features are dropped.
 */
public final class FeatureUsageLogger {
    public static FeatureUsageLogger instance;

    public final SharedPreferences preferences;
    public final ClientEventSender eventSender;
    public final String packageName;
    public final Set<zzju> usedFeatures = Collections.synchronizedSet(new LinkedHashSet<>());

    public FeatureUsageLogger(SharedPreferences preferences, ClientEventSender eventSender, String packageName) {
        this.preferences = preferences;
        this.eventSender = eventSender;
        this.packageName = packageName;
    }

    public static void logFeature(zzju feature) {
        FeatureUsageLogger logger = instance;
        if (logger != null) {
            logger.usedFeatures.add(feature);
        }
    }
}
