/*
 * Marker interface with a nested factory that makes one untyped object per call.
 */
package app.registry;

/**
 * A registry of things made on demand.
 */
public interface Registry {
    /**
     * Makes one new instance for the registry.
     */
    interface Factory {
        Object construct();
    }
}
