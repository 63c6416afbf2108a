// Stand-in for Play Core split-install's dex installer (shrunk into this name): dex paths live in dalvik's
// BaseDexClassLoader, which this host lacks, so nothing is installed and false is returned.
package com.bumptech.glide;

import java.io.File;

public final class h_2 {
    private h_2() {
    }

    public static boolean k(ClassLoader loader, File dexDir, File optimizedDir, boolean optimize, Object elementsMaker,
            String pathFieldName, Object extractionChecker) {
        return false;
    }
}
