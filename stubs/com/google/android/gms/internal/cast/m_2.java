// Stands in for the cast SDK's internal client-event message (m_2): sender (client) info in field 1, device info in field 2, the sender id in field 3.
package com.google.android.gms.internal.cast;

import app.cast.ProtoBuilder;

public final class m_2 extends l1_2 {
    private static final m_2 DEFAULT = new m_2();

    /** The default (empty) instance. */
    public static m_2 l() {
        return DEFAULT;
    }

    /** A builder seeded with a copy of the message. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static ProtoBuilder k(m_2 message) {
        return new ProtoBuilder(message);
    }

    /** Sets the sender (client) info. */
    public static void o(m_2 message, n0_2 clientInfo) {
        message.fields.put(1, clientInfo);
    }

    /** Sets the device info. */
    public static void o(m_2 message, i_2 deviceInfo) {
        message.fields.put(2, deviceInfo);
    }

    /** Sets the sender id. */
    public static void v(m_2 message, String senderId) {
        message.fields.put(3, senderId);
    }

    /** The message's fields as an i_2. */
    public i_2 i() {
        i_2 built = new i_2();
        built.fields.putAll(fields);
        return built;
    }
}
