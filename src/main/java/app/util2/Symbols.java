package app.util2;

import kotlinx.coroutines.flow.internal.NullSurrogateKt;

/** The flow null sentinel of kotlinx.coroutines. */
public final class Symbols {
    public static final Object NULL_SENTINEL = NullSurrogateKt.NULL;

    private Symbols() {
    }
}
