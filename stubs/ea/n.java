// Stand-in for the Play-services common internal task API call and its builder a_2.
package ea;

import com.google.android.gms.common.Feature;

public class n {
    /** Builder: a the remote call, c the features, b auto-resolve, d the method key. */
    public static class a_2 {
        public Object a;
        public Feature[] c;
        public boolean b;
        public int d;

        /**
         * Unlike the Play-services builder, this does not refuse a missing remote call.
         */
        public n a() {
            return new n();
        }
    }
}
