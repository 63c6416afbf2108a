/*
 * Wraps one ProtoMessage, which is set at construction and never replaced.
 */
package app.base;

/**
 * Holds one message to be written out.
 */
public final class MessageHolder {
    public final ProtoMessage message;

    public MessageHolder(ProtoMessage message) {
        this.message = message;
    }
}
