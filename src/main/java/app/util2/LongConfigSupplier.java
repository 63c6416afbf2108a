package app.util2;

/**
 * Provides a configuration value taken from the library call, returned unchanged and boxed as an
 * Object.
 */
public final class LongConfigSupplier implements ConfigProvider {
    public static final  LongConfigSupplier INSTANCE = new LongConfigSupplier();

    @Override
    public final Object getValue() {
        FlagSource source = FlagSources.SOURCE;
        return com.google.android.gms.internal.measurement.n.w.zza().t();
    }
}
