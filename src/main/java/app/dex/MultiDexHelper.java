package app.dex;

import app.cast.PathHandler;

import java.util.Set;

/**
 * Adds a set of dex files to a class loader's path.
 */
public final class MultiDexHelper {
    private MultiDexHelper() {
    }

    /**
     * Dex paths live in dalvik's BaseDexClassLoader, which this host does not have, so no file is added.
     */
    public static void installDexes(ClassLoader loader, Set files, PathHandler handler) {
    }
}
