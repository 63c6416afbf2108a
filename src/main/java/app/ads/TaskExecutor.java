package app.ads;

/** An ad task executor of one kind. */
public final class TaskExecutor {
    public final int kind;

    public TaskExecutor(int kind) {
        this.kind = kind;
    }
}
