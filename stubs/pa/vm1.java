// Stand-in for a Play-services ads internal splitter strategy (makes the iterator over the pieces).
package pa;

import java.util.Iterator;

public interface vm1 {
    Iterator e(vo0 splitter, CharSequence charSequence);
}
