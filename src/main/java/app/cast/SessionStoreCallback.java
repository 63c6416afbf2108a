package app.cast;

import com.google.android.gms.tasks.OnFailureListener;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

// Holds a TransferController when used as a failure listener, or a context-providing component when used as a provider.
public final class SessionStoreCallback implements OnFailureListener, nc.l0_2 {
    public final Object target;

    /**
     * In this form the target is an mg.g_2, so it suits neither cast in onFailure nor the one in zza_5.
     */
    public SessionStoreCallback() {
        Intrinsics.checkNotNullParameter(TimeUnit.MINUTES, "timeUnit");
        this.target = new mg.g_2(lg.e_2.j);
    }

    @Override
    public final void onFailure(Exception exception) {
        // A failed session store cancels any pending transfer without interrupting it; a null
        // future is skipped.
        TransferController.LOG.w(exception, "Error storing session");
        com.google.android.gms.internal.cast.f1_2 future = ((TransferController) this.target).transferFuture;
        if (future != null) {
            future.cancel(false);
        }
    }

    @Override
    public final Object zza_5() {
        return new kc.a1_2(((kc.o1_2) ((nc.l0_2) this.target)).a());
    }

    public SessionStoreCallback(Object target) {
        this.target = target;
    }
}
