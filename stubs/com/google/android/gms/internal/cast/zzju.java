// Stands in for the cast SDK's feature-usage enum under the name zzju, with the features the app logs; like the library's own zzju it is a zzqp with a no-argument constructor.
package com.google.android.gms.internal.cast;

public final class zzju implements zzqp {
    public static final zzju CAST_CONTEXT = new zzju();
    public static final zzju CAST_OUTPUT_SWITCHER_ENABLED = new zzju();
    public static final zzju CAST_TRANSFER_TO_LOCAL_ENABLED = new zzju();

    zzju() {
    }
}
