/*
 * Holds one process-wide AtomicReference, initially null, shared across threads.
 */
package app.util4;

import java.util.concurrent.atomic.AtomicReference;

public final class ReferenceHolder {
   public static final AtomicReference reference = new AtomicReference((Object)null);
}
