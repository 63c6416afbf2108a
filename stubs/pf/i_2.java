// Stands in for the shrunk Kotlin stdlib name of kotlin.jvm.internal.TypeIntrinsics (a = asMutableCollection); hands on to the stdlib.
package pf;

import java.util.Collection;

import kotlin.jvm.internal.TypeIntrinsics;

public final class i_2 {
    private i_2() {
    }

    public static Collection a(Object obj) {
        return TypeIntrinsics.asMutableCollection(obj);
    }
}
