/*
 * Single-method contract for preparing given dex files against a class loader.
 */
package app.dexinstall;

import java.util.Set;

/**
 * Prepares a set of dex files for a class loader.
 */
public interface DexInstallCallback {
    void prepareDexes(ClassLoader classLoader, Set<?> files);
}
