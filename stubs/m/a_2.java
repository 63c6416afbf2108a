// Adapter for androidx.arch.core.util.Function under its shrunk name m.a_2.
package m;

import androidx.arch.core.util.Function;

public interface a_2 extends Function<Object, Object> {
}
