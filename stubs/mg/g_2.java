// Stands in for OkHttp's shrunk RealConnectionPool (mg.g_2): it keeps the task runner it was made with.
package mg;

public final class g_2 {
    public final lg.e_2 a;

    public g_2(lg.e_2 taskRunner) {
        this.a = taskRunner;
    }
}
