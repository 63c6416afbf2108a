// Stand-in for the Play-services ads internal failed future: already done, so listeners run at once.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

import pa.fp1;

public final class r1 implements fp1 {
    public r1(Throwable error) {
    }

    @Override
    public void c(Runnable listener, Executor executor) {
        executor.execute(listener);
    }
}
