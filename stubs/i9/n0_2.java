// Stand-in for the Play-services cast internal remote call that asks for the analytics dictionaries.
package i9;

import da.b_2;

public class n0_2 {
    public n0_2(b_2<?> client, String[] keys) {
    }
}
