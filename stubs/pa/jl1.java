// Stand-in for a Play-services internal latency callback.
package pa;

public interface jl1 {
    void a(int key, long start);

    void b(int event, long start, String crash);
}
