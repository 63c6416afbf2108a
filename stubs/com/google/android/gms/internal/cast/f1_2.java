// Stands in for the cast SDK's internal future (f1_2): a CompletableFuture.
package com.google.android.gms.internal.cast;

import java.util.concurrent.CompletableFuture;

public class f1_2<V> extends CompletableFuture<V> {
}
