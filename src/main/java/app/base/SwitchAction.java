package app.base;

/**
 * One of several small tasks told apart by a kind number.
 */
public final class SwitchAction {
    public final int kind;

    public SwitchAction(int kind) {
        this.kind = kind;
    }
}
