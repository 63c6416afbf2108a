/*
 * Only lite is ever set, so any use of full needs a null check first.
 */
package app.cast;

/**
 * The extension schemas: lite for lite (l1_2) messages; full is null because the full protobuf
 * runtime is not on the class path.
 */
public final class ExtensionRegistry {
    public static final ExtensionSchema lite = new ExtensionSchema();
    public static final ExtensionSchema full = null;

    private ExtensionRegistry() {
    }
}
