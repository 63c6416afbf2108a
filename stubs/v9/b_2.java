// Stands in for the cast framework's shrunk CastContext (v9.b_2): it keeps the application context a.
package v9;

import android.content.Context;

public final class b_2 {
    public final Context a;

    public b_2(Context context) {
        this.a = context;
    }
}
