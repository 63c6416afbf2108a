/*
 * Only app.cast code can create one, through the package-private constructor.
 */
package app.cast;

/**
 * How unknown fields are kept; lite keeps them for lite (l1_2) messages.
 */
public final class UnknownFieldSchema {
    UnknownFieldSchema() {
    }
}
