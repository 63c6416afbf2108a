// Adapter for androidx.core.view.WindowInsetsCompat under its shrunk name: hands on to the library.
package n0;

import androidx.core.view.WindowInsetsCompat;

import f0.f_2;

public final class s0_2 {

    public final WindowInsetsCompat insets;

    public s0_2(WindowInsetsCompat insets) {
        this.insets = insets;
    }

    /** WindowInsetsCompat.getInsets(typeMask). */
    public f_2 c(int typeMask) {
        return new f_2(insets.getInsets(typeMask));
    }
}
