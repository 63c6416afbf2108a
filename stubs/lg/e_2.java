// Stands in for OkHttp's shrunk TaskRunner (lg.e_2): j is the shared instance.
package lg;

public final class e_2 {
    public static final e_2 j = new e_2();
}
