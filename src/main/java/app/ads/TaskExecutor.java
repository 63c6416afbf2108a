/*
 * Built from a kind number that is passed once, to the constructor.
 */
package app.ads;

/** An ad task executor of one kind. */
public final class TaskExecutor {
    public TaskExecutor(int kind) {
    }
}
