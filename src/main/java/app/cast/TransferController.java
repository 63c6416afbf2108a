/*
 * Holds mutable transfer state and declares no methods: a shared logger, a pending future, an int
 * state starting at 0, a session state, a session, and a set of pending sessions.
 */
package app.cast;

import android.annotation.TargetApi;

import com.google.android.gms.cast.SessionState;
import com.google.android.gms.cast.internal.Logger;

import java.util.HashSet;

@TargetApi(30)
public final class TransferController {
    public static final Logger LOG = new Logger("TransferController");
    public com.google.android.gms.internal.cast.g1_2<Void> transferFuture;
    public int state = 0;
    public SessionState sessionState;
    public v9.f_2 session;
    public final HashSet pendingSessions = new HashSet<>();
}
