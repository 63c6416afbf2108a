// Adapter for androidx.core.graphics.Insets under its shrunk name: fields a, b, c, d are left, top, right, bottom.
package f0;

import androidx.core.graphics.Insets;

public final class f_2 {

    public final int a;
    public final int b;
    public final int c;
    public final int d;

    public f_2(Insets insets) {
        this.a = insets.left;
        this.b = insets.top;
        this.c = insets.right;
        this.d = insets.bottom;
    }
}
