package app.util2;

/** Hands on to Kotlin's Result: the boxed failure value that a continuation is resumed with. */
public final class ResultHelpers {
    private ResultHelpers() {
    }

    public static Object createFailure(Throwable exception) {
        return ResultUtils.createFailure(exception);
    }
}
