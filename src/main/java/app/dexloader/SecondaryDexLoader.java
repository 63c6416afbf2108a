/*
 * Contract for putting a directory's secondary dex files into a class loader, with a boolean
 * result.
 */
package app.dexloader;

import java.io.File;

/**
 * Installs the secondary dex files of a directory into a class loader.
 */
public interface SecondaryDexLoader {
    boolean installSecondaryDexes(ClassLoader classLoader, File dexDir, File optimizedDir, boolean optimize);
}
