// Stands in for androidx.mediarouter's shrunk MediaRoute2Provider (k1.b_2): the transfer provider, with the global router's callback.
package k1;

import android.content.Context;

public final class b_2 extends e_2 {
    public final i_2.d_2.e_2 b;

    public b_2(Context context, i_2.d_2.e_2 callback) {
        super(context);
        this.b = callback;
    }
}
