// Stand-in for the Play-services ads internal error with a code.
package com.google.android.gms.internal.ads;

public class zzebn extends Exception {
    public zzebn(int errorCode) {
        super("Ad error " + errorCode);
    }
}
