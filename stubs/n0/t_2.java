// Adapter for androidx.core.view.OnApplyWindowInsetsListener under its shrunk name: hands on to the library.
package n0;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public interface t_2 extends OnApplyWindowInsetsListener {

    s0_2 onApplyWindowInsets(View view, s0_2 insets);

    @Override
    default WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return onApplyWindowInsets(view, new s0_2(insets)).insets;
    }
}
