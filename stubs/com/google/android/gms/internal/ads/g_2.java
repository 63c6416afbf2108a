// Stand-in for the Play-services ads internal executors; f runs each task on the calling thread.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public final class g_2 {
    public static final Executor f = Runnable::run;

    private g_2() {
    }
}
