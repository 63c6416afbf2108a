// Stand-in for the Play-services ads ad format (play-services-ads is not served).
package com.google.android.gms.ads;

public enum AdFormat {
    /**
     * Only BANNER here; the SDK has more formats.
     */
    BANNER
}
