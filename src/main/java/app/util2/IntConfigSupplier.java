package app.util2;

import app.ads.ReleaseHandler;
import app.adsclient.ClientHandle;

/**
 * Provides an integer configuration value and releases client handles. The handle passed to
 * release must be a ClientHandle, otherwise the cast throws ClassCastException.
 */
public final class IntConfigSupplier implements ConfigProvider, ReleaseHandler {
    public static final IntConfigSupplier INSTANCE = new IntConfigSupplier();

    public static final IntConfigSupplier ALT_INSTANCE = new IntConfigSupplier();

    @Override
    public Object getValue() {
        FlagSource source = FlagSources.SOURCE;
        // Casts the library result to int, and the result is returned boxed.
        return (int) com.google.android.gms.internal.measurement.n.w.zza().v0();
    }

    @Override
    public void release(Object handle) {
        ((ClientHandle) handle).destroy();
    }
}
