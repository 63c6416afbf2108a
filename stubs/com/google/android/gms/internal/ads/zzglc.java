// Stand-in for the Play-services ads internal protobuf error for malformed input (here: invalid UTF-8).
package com.google.android.gms.internal.ads;

import java.io.IOException;

public class zzglc extends IOException {
    public zzglc(String message) {
        super(message);
    }

    public static zzglc d() {
        return new zzglc("Protocol message had invalid UTF-8.");
    }
}
