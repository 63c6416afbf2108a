// Stands in for a shrunk component made from a context (kc.a1_2): it keeps the context.
package kc;

import android.content.Context;

public final class a1_2 {
    public final Context a;

    public a1_2(Context context) {
        this.a = context;
    }
}
