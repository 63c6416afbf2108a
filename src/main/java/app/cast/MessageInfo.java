/*
 * An immutable record. The three values are set once in the constructor and read back through
 * getters; MessageFactory's InfoSource fills them with a new instance, 1 and false.
 */
package app.cast;

/**
 * What a schema is built from: the message class's default instance, its syntax (1 is proto2) and
 * whether it is a message set.
 */
public final class MessageInfo {
    private final Object defaultInstance;
    private final int syntax;
    private final boolean messageSet;

    public MessageInfo(Object defaultInstance, int syntax, boolean messageSet) {
        this.defaultInstance = defaultInstance;
        this.syntax = syntax;
        this.messageSet = messageSet;
    }

    public Object getDefaultInstance() {
        return defaultInstance;
    }

    public int getSyntax() {
        return syntax;
    }

    public boolean isMessageSet() {
        return messageSet;
    }
}
