/*
 * Multidex entry points that do nothing here: install always returns false, and prepare and
 * installDexes return without touching the loader or the files. Callers therefore see no dex
 * installed, and every argument is ignored.
 */
package app.multidex;

import app.cast.PathHandler;
import app.util2.DefaultDexList;

import java.io.File;
import java.util.Set;

/**
 * Installs secondary dex files into a class loader.
 */
public final class MultiDexHelper {
    private MultiDexHelper() {
    }

    /**
     * Dex paths live in dalvik's BaseDexClassLoader, which this host does not have, so nothing is installed and
     * false is returned.
     */
    public static boolean install(ClassLoader loader, File dexDir, File optimizedDir, boolean optimize) {
        return false;
    }

    /**
     * As install: nothing to prepare without a dex class loader.
     */
    public static void prepare(ClassLoader loader, Set<?> files, DefaultDexList list) {
    }

    /**
     * As install: no file is added without a dex class loader.
     */
    public static void installDexes(ClassLoader loader, Set files, PathHandler handler) {
    }
}
