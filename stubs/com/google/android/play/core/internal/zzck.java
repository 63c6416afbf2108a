// Stand-in for Play Core's internal patch-format error (a malformed patch header).
package com.google.android.play.core.internal;

import java.io.IOException;

public class zzck extends IOException {
    public zzck(String message) {
        super(message);
    }
}
