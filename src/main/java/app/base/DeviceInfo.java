package app.base;

import android.os.Build;

/**
 * The platform level this process runs on.
 */
public final class DeviceInfo {
    public static final int sdkInt = Build.VERSION.SDK_INT;

    private DeviceInfo() {
    }
}
