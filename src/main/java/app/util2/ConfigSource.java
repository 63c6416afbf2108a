package app.util2;

/** The config source a value is read through. */
public final class ConfigSource {
}
