// Stands in for the cast SDK's feature-usage enum under the name zzju, with the features the app logs; it replaces the library's own zzju (one classes folder), so it keeps that class's shape: a zzqp whose package-visible no-argument constructor the library's zzjw calls.
package com.google.android.gms.internal.cast;

public final class zzju implements zzqp {
    public static final zzju CAST_CONTEXT = new zzju();
    public static final zzju CAST_OUTPUT_SWITCHER_ENABLED = new zzju();
    public static final zzju CAST_TRANSFER_TO_LOCAL_ENABLED = new zzju();

    zzju() {
    }
}
