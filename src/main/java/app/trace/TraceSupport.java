package app.trace;

import androidx.tracing.Trace;

/**
 * Hands on to androidx.tracing.
 */
public final class TraceSupport {
    private TraceSupport() {
    }

    public static boolean isEnabled() {
        return Trace.isEnabled();
    }
}
