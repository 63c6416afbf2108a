// Stand-in for a Play-core internal split-install task bound to its registry.
package pd;

import uc.l_2;

public class c_2 {
    public c_2(l_2 registry) {
    }
}
