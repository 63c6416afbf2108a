package app.util2;

import android.content.Context;

/** The app's package name. */
public final class PackageNames {
    private PackageNames() {
    }

    public static String resolve(Context context) {
        return context.getPackageName();
    }
}
