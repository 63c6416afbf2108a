// Stands in for the cast SDK's shrunk internal cast API client (aa.x_2): a Play-services API client made from a context.
package aa;

import android.content.Context;

public final class x_2 extends da.b_2<da.a_2.c_2.c_3> {
    public x_2(Context context) {
        super(context);
    }
}
