// Stands in for the cast SDK's internal settable future (g1_2): a CompletableFuture.
package com.google.android.gms.internal.cast;

public final class g1_2<V> extends f1_2<V> {
}
