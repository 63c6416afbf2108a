// Stand-in for the shrunk Kotlin stdlib closeable helper: hands on to kotlin.io.CloseableKt.closeFinally.
package app.util2;

import java.io.Closeable;

public final class r_2 {
    private r_2() {
    }

    public static void b(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
