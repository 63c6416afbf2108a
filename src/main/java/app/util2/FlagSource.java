package app.util2;

/** The flag source a config value is read through. */
public final class FlagSource {
}
