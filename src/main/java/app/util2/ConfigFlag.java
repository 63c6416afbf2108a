package app.util2;

/** The flag holder a config value is read through. */
public final class ConfigFlag {
}
