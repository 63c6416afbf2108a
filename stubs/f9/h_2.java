// Stand-in for a Play-services ads internal owner whose C records latencies.
package f9;

public class h_2 {
    public final Latency C = new Latency();

    /** Records latencies; the stand-in keeps nothing. */
    public static class Latency {
        public void d(int key, long millis) {
        }

        public void f(int event, long millis, Object extra, Object extra2, String crash) {
        }
    }
}
