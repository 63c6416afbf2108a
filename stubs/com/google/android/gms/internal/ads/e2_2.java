// Stand-in for the Play-services ads internal protobuf output stream's logger holder.
package com.google.android.gms.internal.ads;

import java.util.logging.Logger;

public final class e2_2 {
    public static final Logger c = Logger.getLogger(e2_2.class.getName());

    private e2_2() {
    }
}
