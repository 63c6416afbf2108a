// Stands in for a shrunk context-providing component (kc.o1_2): a provider whose a() gives the context.
package kc;

import android.content.Context;

public interface o1_2 extends nc.l0_2 {
    Context a();
}
