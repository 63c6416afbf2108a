// Stand-in for the data-transport CCT destination: e the default instance, d its supported encodings, b() its extras (none).
package o8;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import n8.b_2;

public class a_2 implements q8.d_2 {
    public static final Set<b_2> d = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(new b_2("proto"), new b_2("json"))));

    public static final a_2 e = new a_2();

    public byte[] b() {
        return null;
    }
}
