/*
 * messageInfoFor first checks the class. It then makes a fresh instance through the no-argument
 * constructor and wraps it as proto2 (syntax 1), not a message set.
 */
package app.cast;

import com.google.android.gms.internal.cast.l1_2;

/**
 * Gives the MessageInfo of a message class through infoSource.
 */
public final class MessageFactory {
    public final InfoSource infoSource = new InfoSource();

    /**
     * Lite (l1_2) message classes are proto2 messages, not message sets, with a new instance as the
     * default instance; other classes are not supported.
     */
    public static final class InfoSource {
        public MessageInfo messageInfoFor(Class<?> messageType) {
            // isAssignableFrom also accepts subclasses of l1_2. Any other class, such as plain
            // Object, fails at once with IllegalArgumentException.
            if (!l1_2.class.isAssignableFrom(messageType)) {
                throw new IllegalArgumentException("Unsupported message type: " + messageType.getName());
            }
            try {
                return new MessageInfo(messageType.getDeclaredConstructor().newInstance(), 1, false);
            } catch (ReflectiveOperationException e) {
                // This covers a missing or inaccessible constructor and a constructor that throws;
                // the cause is wrapped in an unchecked exception.
                throw new RuntimeException("Unable to get message info for " + messageType.getName(), e);
            }
        }
    }
}
