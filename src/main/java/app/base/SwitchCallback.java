package app.base;

/**
 * One of several small tasks told apart by a kind number.
 */
public final class SwitchCallback {
    public final int kind;

    public SwitchCallback(int kind) {
        this.kind = kind;
    }
}
