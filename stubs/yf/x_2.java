// Adapter for the Kotlin standard library's collection functions under the shrunk name yf.x_2.
package yf;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class x_2 {

    private x_2() {
    }

    /** Collection.toMutableList(): a new ArrayList with the same elements in the same order. */
    public static List q(Collection collection) {
        return CollectionsKt.toMutableList(collection);
    }
}
