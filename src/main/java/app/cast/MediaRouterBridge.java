/*
 * Applies cast options to media router state and forwards calls for callbacks grouped by selector.
 * On SDK levels above R, the constructor writes output-switcher and transfer-to-local flags into
 * new router parameters. Depending on i(), it then adds or removes a transfer provider on the
 * object returned by k1.i_2.d(), and it may install a TransferController. The other methods look
 * up a callback set in callbacksBySelector and pass each entry to mediaRouter, or attach a
 * MediaSessionCompat.
 */
package app.cast;

import android.os.Build;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Log;

import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.internal.cast.zzju;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

public final class MediaRouterBridge extends CastRouteCallbackBase {
    public final k1.i_2 mediaRouter;
    public final HashMap callbacksBySelector = new HashMap<>();
    /**
     * Stays null unless the constructor ran on an SDK above R with transfer-to-local enabled.
     */
    public TransferController transferController;

    public MediaRouterBridge(k1.i_2 mediaRouter, CastOptions castOptions) {
        this.mediaRouter = mediaRouter;
        // On R and below, the constructor only stores mediaRouter.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            boolean outputSwitcherEnabled = castOptions.zzd();
            boolean transferToLocalEnabled = castOptions.zzf();
            int sdkInt = Build.VERSION.SDK_INT;
            k1.x_2.a_2 paramsBuilder = new k1.x_2.a_2();
            if (sdkInt >= Build.VERSION_CODES.R) {
                paramsBuilder.b = outputSwitcherEnabled;
            }
            if (sdkInt >= Build.VERSION_CODES.R) {
                paramsBuilder.c = transferToLocalEnabled;
            }
            k1.x_2 routerParams = new k1.x_2(paramsBuilder);
            k1.i_2.b();
            // The old parameters are saved before q is replaced so that their d flag can be
            // compared with the new one.
            k1.x_2 previousParams = k1.i_2.d().q;
            k1.i_2.d().q = routerParams;
            if (k1.i_2.d().i()) {
                // A transfer provider is created only if f is still null. It is then registered
                // with a(), p() runs, and the watcher's h runnable is posted on c.
                if (k1.i_2.d().f == null) {
                    k1.b_2 transferProvider = new k1.b_2(k1.i_2.d().a, k1.i_2.d().new e_2());
                    k1.i_2.d().f = transferProvider;
                    k1.i_2.d().a(transferProvider);
                    k1.i_2.d().p();
                    k1.c0_2 providerWatcher = k1.i_2.d().d;
                    providerWatcher.c.post(providerWatcher.h);
                }
                // Missing old parameters count as a false flag. When the flag changes, the
                // provider's e is refreshed from z. Message 2 is sent only while its f flag is
                // still false, and f then stays true.
                boolean previousFlag = previousParams == null ? false : previousParams.d;
                if (previousFlag != routerParams.d) {
                    k1.e_2 provider = k1.i_2.d().f;
                    provider.e = k1.i_2.d().z;
                    if (!provider.f) {
                        provider.f = true;
                        provider.c.sendEmptyMessage(2);
                    }
                }
            } else {
                // When i() is false, any existing provider is unregistered with m(), f is cleared,
                // and the same watcher runnable is posted.
                k1.b_2 transferProvider = k1.i_2.d().f;
                if (transferProvider != null) {
                    k1.i_2.d().m(transferProvider);
                    k1.i_2.d().f = null;
                    k1.c0_2 providerWatcher = k1.i_2.d().d;
                    providerWatcher.c.post(providerWatcher.h);
                }
            }
            // After either branch, the new parameters are passed to n.b with the fixed code 769.
            k1.i_2.d().n.b(769, routerParams);
            if (outputSwitcherEnabled) {
                FeatureUsageLogger.logFeature(zzju.CAST_OUTPUT_SWITCHER_ENABLED);
            }
            if (transferToLocalEnabled) {
                // The same controller is kept in the field and wrapped in a MediaRouterConnector
                // that is stored as B on the router state.
                TransferController transferController = new TransferController();
                this.transferController = transferController;
                MediaRouterConnector connector = new MediaRouterConnector(transferController);
                k1.i_2.b();
                k1.i_2.d().B = connector;
                FeatureUsageLogger.logFeature(zzju.CAST_TRANSFER_TO_LOCAL_ENABLED);
            }
        }
    }

    public final void removeCallbacksFor(k1.h_2 selector) {
        // The selector must already have a set in callbacksBySelector; a missing entry makes
        // iterator() throw NullPointerException. Each callback in the set is passed to
        // mediaRouter.k.
        Iterator it = ((Set) this.callbacksBySelector.get(selector)).iterator();
        while (it.hasNext()) {
            this.mediaRouter.k((k1.i_2.a_2) it.next());
        }
    }

    public final void setMediaSession(MediaSessionCompat mediaSessionCompat) {
        k1.i_2 router = this.mediaRouter;
        Objects.requireNonNull(router);
        k1.i_2.b();
        if (k1.i_2.c) {
            Log.d("MediaRouter", "setMediaSessionCompat: " + mediaSessionCompat);
        }
        k1.i_2.d_2 globalRouter = k1.i_2.d();
        // E always takes the new session, even when it is null.
        globalRouter.E = mediaSessionCompat;
        k1.i_2.d_2.d_3 sessionRecord = null;
        if (mediaSessionCompat != null) {
            sessionRecord = globalRouter.new d_3(mediaSessionCompat);
        }
        k1.i_2.d_2.d_3 previousRecord = globalRouter.D;
        // The old record's a() runs before it is replaced. Passing null therefore clears both E
        // and D without calling q().
        if (previousRecord != null) {
            previousRecord.a();
        }
        globalRouter.D = sessionRecord;
        if (sessionRecord != null) {
            globalRouter.q();
        }
    }

    public final void notifyCallbacksVolumeChanged(k1.h_2 selector, int flags) {
        // This has the same lookup rule as removeCallbacksFor. Each callback is passed to
        // mediaRouter.a along with the selector and the caller's flags.
        Iterator it = ((Set) this.callbacksBySelector.get(selector)).iterator();
        while (it.hasNext()) {
            this.mediaRouter.a(selector, (k1.i_2.a_2) it.next(), flags);
        }
    }
}
