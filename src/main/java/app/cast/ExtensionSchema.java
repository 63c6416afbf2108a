/*
 * The package-private constructor lets only app.cast code create schemas.
 */
package app.cast;

/**
 * How extensions are read and written.
 */
public final class ExtensionSchema {
    ExtensionSchema() {
    }
}
