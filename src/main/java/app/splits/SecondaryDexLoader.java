/*
 * Contract with two ways to install dex files: from a directory with a boolean result, or from a
 * set.
 */
package app.splits;

import java.io.File;
import java.util.Set;

/**
 * Adds secondary dex files to a class loader.
 */
public interface SecondaryDexLoader {
    boolean installWithLoader(ClassLoader loader, File dexDir, File optimizedDir, boolean optimize);

    void installSet(ClassLoader loader, Set files);
}
