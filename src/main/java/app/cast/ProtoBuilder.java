/*
 * Subclasses write through instance. To write after buildMessage, they call copyOnWrite first, so
 * the message already returned is left as it was. isBuilt records that a build has happened.
 */
package app.cast;

import com.google.android.gms.internal.cast.l1_2;

/**
 * Builder of a cast protobuf message of type M: it writes into its own copy of the seed message;
 * once built, the next write copies the message first, so the built one does not change.
 */
public class ProtoBuilder<M extends l1_2, B extends ProtoBuilder<M, B>> {
    public M instance;
    public boolean isBuilt;

    @SuppressWarnings("unchecked")
    public ProtoBuilder(M seed) {
        // The seed is copied, so the builder never changes the caller's seed message.
        this.instance = (M) seed.copy();
    }

    /** Replaces the message with a copy of itself. */
    @SuppressWarnings("unchecked")
    public final void copyOnWrite() {
        this.instance = (M) this.instance.copy();
    }

    /** Marks the message built and returns it. */
    public final M buildMessage() {
        this.isBuilt = true;
        return this.instance;
    }
}
