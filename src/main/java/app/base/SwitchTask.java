/*
 * The kind is set at construction and is the only state.
 */
package app.base;

/**
 * One of several small tasks told apart by a kind number.
 */
public final class SwitchTask {
    public final int kind;

    public SwitchTask(int kind) {
        this.kind = kind;
    }
}
