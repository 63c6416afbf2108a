/*
 * Both methods return the failure object of Kotlin's Result, not the Throwable itself. Resuming a
 * continuation with that object makes the continuation see a failed Result carrying the exception.
 */
package app.util2;

/** Hands on to Kotlin's Result: the boxed failure value that a continuation is resumed with. */
public final class ResultUtils {
    private ResultUtils() {
    }

    public static Object createFailure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }

    /** The same failure value, typed as the value the continuation is resumed with. */
    @SuppressWarnings("unchecked")
    public static <T> T wrapFailure(Throwable exception) {
        return (T) kotlin.ResultKt.createFailure(exception);
    }
}
