// Stands in for androidx.mediarouter's shrunk MediaRouter (k1.i_2): each router keeps its callbacks; the one global router d() keeps the params, providers and media session.
package k1;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Log;

import androidx.mediarouter.media.MediaTransferReceiver;

import java.util.ArrayList;
import java.util.List;

public final class i_2 {
    /** Debug logging. */
    public static final boolean c = Log.isLoggable("MediaRouter", Log.DEBUG);
    private static d_2 global;

    /** The callbacks added to this router, in order. */
    public final List<b_2> callbacks = new ArrayList<>();

    /** The router for the context; the first one made sets up the global router. */
    public i_2(Context context) {
        b();
        if (global == null) {
            global = new d_2(context.getApplicationContext());
        }
    }

    /** Throws unless called on the main thread. */
    public static void b() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("The media router service must only be accessed on the application's main thread.");
        }
    }

    /** The global router. */
    public static d_2 d() {
        return global;
    }

    /** Adds the callback for the selector, or updates its selector and flags if it is there. */
    public void a(h_2 selector, a_2 callback, int flags) {
        // Unlike MediaRouter.addCallback, this does not refuse a null selector or callback. A
        // callback that is already there gets the new selector and flags in place of the old ones;
        // MediaRouter would merge them into the old ones. The discovery request is not updated
        // afterwards.
        b();
        for (b_2 record : callbacks) {
            if (record.a == callback) {
                record.b = selector;
                record.c = flags;
                return;
            }
        }
        callbacks.add(new b_2(callback, selector, flags));
    }

    /** Removes the callback. */
    public void k(a_2 callback) {
        b();
        callbacks.removeIf(record -> record.a == callback);
    }

    /** MediaRouter.Callback. */
    public abstract static class a_2 {
    }

    /** A callback with its selector and flags. */
    public static final class b_2 {
        public final a_2 a;
        public h_2 b;
        public int c;

        b_2(a_2 callback, h_2 selector, int flags) {
            this.a = callback;
            this.b = selector;
            this.c = flags;
        }
    }

    /** MediaRouter.OnPrepareTransferListener. */
    public interface f_2 {
    }

    /** The global router: context a, provider watcher d, transfer provider f, callback handler n, params q. */
    public static final class d_2 {
        public final Context a;
        public final c0_2 d = new c0_2();
        public k1.b_2 f;
        public final a_2 n = new a_2();
        public x_2 q;
        /** The discovery request for the transfer provider. */
        public Object z;
        public f_2 B;
        public d_3 D;
        public MediaSessionCompat E;
        public final List<k1.e_2> providers = new ArrayList<>();
        private final boolean transferReceiverDeclared;

        d_2(Context context) {
            this.a = context;
            this.transferReceiverDeclared = Build.VERSION.SDK_INT >= 30 && MediaTransferReceiver.isDeclared(context);
        }

        /** Media transfer is on when the app declares the MediaTransferReceiver (API 30 and above). */
        public boolean i() {
            return transferReceiverDeclared;
        }

        /** Adds the provider. */
        public void a(k1.e_2 provider) {
            if (!providers.contains(provider)) {
                providers.add(provider);
            }
        }

        /** Removes the provider. */
        public void m(k1.e_2 provider) {
            providers.remove(provider);
        }

        /** Updates the discovery request; with no routes to discover here it stays as it is. */
        public void p() {
        }

        /** Updates the media session's playback info from the selected route; no route is selected here. */
        public void q() {
        }

        /** The callback handler: b(what, obj) posts a message to the main thread. */
        public static final class a_2 extends Handler {
            a_2() {
                super(Looper.getMainLooper());
            }

            public void b(int what, Object obj) {
                obtainMessage(what, obj).sendToTarget();
            }
        }

        /** The transfer provider's callback. */
        public final class e_2 {
        }

        /** The media session record: a() hands volume handling back to local playback. */
        public final class d_3 {
            public final MediaSessionCompat a;

            public d_3(MediaSessionCompat session) {
                this.a = session;
            }

            public void a() {
                // The stream is always STREAM_MUSIC here, while MediaRouter takes it from its
                // stored playback info.
                a.setPlaybackToLocal(AudioManager.STREAM_MUSIC);
            }
        }
    }
}
