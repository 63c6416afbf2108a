/*
 * The private constructor makes lite the only instance ever created; full always reads null.
 */
package app.cast;

/**
 * How new message instances are made: lite for lite (l1_2) messages; full is null
 * because the full protobuf runtime is not on the class path.
 */
public final class NewInstanceFactory {
    public static final NewInstanceFactory lite = new NewInstanceFactory();
    public static final NewInstanceFactory full = null;

    private NewInstanceFactory() {
    }
}
