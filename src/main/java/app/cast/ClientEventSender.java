/*
 * Stamps outgoing messages with a sender id kept in SharedPreferences and hands them, serialized,
 * to a transport scheduler. The constructor loads or creates that id and fixes a priority mode
 * from a hint. sendEvent copies the message into a builder, sets the id and picks a Priority from
 * the mode. It then unpacks the transport object to build an event context and an event that
 * carries the message bytes.
 */
package app.cast;

import android.content.SharedPreferences;

import com.google.android.datatransport.Priority;

import java.io.IOException;
import java.util.HashMap;
import java.util.Objects;
import java.util.UUID;
import java.util.logging.Logger;

import org.checkerframework.dataflow.qual.Pure;

public final class ClientEventSender {
    /**
     * Read or created once in the constructor, then written into every message that sendEvent
     * sends.
     */
    public final String clientSenderId;
    /**
     * Holds only 1 or 2; sendEvent maps it to a Priority.
     */
    public final int priorityMode;
    public final n8.e_2<com.google.android.gms.internal.cast.m_2> transport;

    public ClientEventSender(SharedPreferences sharedPreferences, n8.e_2<com.google.android.gms.internal.cast.m_2> transport, long priorityHint) {
        this.transport = transport;
        String string = sharedPreferences.getString("client_sender_id", null);
        // On first use a random UUID is stored with apply(), which writes asynchronously. Later
        // instances built on the same preferences read back that same id.
        if (string == null) {
            string = UUID.randomUUID().toString();
            sharedPreferences.edit().putString("client_sender_id", string).apply();
        }
        this.clientSenderId = string;
        // For example, a hint of 0 gives mode 1, and any other hint, such as 5000, gives mode 2.
        this.priorityMode = priorityHint == 0 ? 1 : 2;
    }

    @Pure
    public final void sendEvent(com.google.android.gms.internal.cast.m_2 message, int eventType) {
        ProtoBuilder builder = com.google.android.gms.internal.cast.m_2.k(message);
        String senderId = this.clientSenderId;
        // If isBuilt is set, copyOnWrite runs and the flag is cleared before the sender id is
        // written into instance.
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        com.google.android.gms.internal.cast.m_2.v((com.google.android.gms.internal.cast.m_2) builder.instance, senderId);
        n8.a_2 event = null;
        com.google.android.gms.internal.cast.m_2 payload = (com.google.android.gms.internal.cast.m_2) builder.buildMessage();
        int mode = this.priorityMode;
        // Mode 2 takes this branch and gets DEFAULT, while mode 1 gets VERY_LOW. So a priority
        // hint of 0 ends up as VERY_LOW.
        if (mode - 1 != 0) {
            // The event code is eventType minus one, so eventType 1 becomes code 0.
            event = new n8.a_2(eventType - 1, payload, Priority.DEFAULT);
        } else {
            event = new n8.a_2(eventType - 1, payload, Priority.VERY_LOW);
        }
        // The transport must be a q8.j_2 and its e field a q8.l_2; any other implementation throws
        // ClassCastException here or below.
        q8.j_2 transportImpl = (q8.j_2) this.transport;
        q8.k_2 transportInternal = transportImpl.e;
        q8.i_2 transportContext = transportImpl.a;
        // Each null check throws a NullPointerException whose message names the missing part,
        // before any event is built.
        Objects.requireNonNull(transportContext, "Null transportContext");
        String transportName = transportImpl.b;
        Objects.requireNonNull(transportName, "Null transportName");
        Objects.requireNonNull(transportImpl.d, "Null transformer");
        n8.b_2 encoding = transportImpl.c;
        Objects.requireNonNull(encoding, "Null encoding");
        q8.l_2 runtime = (q8.l_2) transportInternal;
        t8.e_2 scheduler = runtime.c;
        Priority priority = event.c;
        // The event context copies b() and c() from the transport's context but takes its priority
        // from the event.
        q8.i_2.a_2 contextBuilder = q8.i_2.a();
        contextBuilder.a(transportContext.b());
        q8.b_2.a_2 concreteBuilder = (q8.b_2.a_2) contextBuilder;
        Objects.requireNonNull(priority, "Null priority");
        concreteBuilder.c = priority;
        concreteBuilder.b = transportContext.c();
        q8.i_2 eventContext = concreteBuilder.b();
        q8.a_2.b_2 eventBuilder = new q8.a_2.b_2();
        // The map is set to a fresh empty HashMap before the other fields are filled.
        eventBuilder.f = new HashMap<>();
        eventBuilder.f(runtime.a.a());
        eventBuilder.h(runtime.b.a());
        eventBuilder.a = transportName;
        com.google.android.gms.internal.cast.l1_2 protoMessage = (com.google.android.gms.internal.cast.m_2) event.b;
        byte[] bytes;
        try {
            // Gives the compiler a visible IOException source for the catch below.
            if (false) {
                throw (IOException) null;
            }
            // The byte array gets exactly the size the message reports.
            int size = protoMessage.q();
            bytes = new byte[size];
            Logger logger = com.google.android.gms.internal.cast.j1_2.A;
            com.google.android.gms.internal.cast.i1_2 output = new com.google.android.gms.internal.cast.i1_2(bytes, size);
            protoMessage.d(output);
            // If the writer's E field does not equal that size afterwards, the write is rejected
            // with IllegalStateException.
            if (size - output.E != 0) {
                throw new IllegalStateException("Did not write as much data as expected.");
            }
        } catch (IOException e) {
            // Any IOException is rethrown unchecked, with the message class name in the text.
            String name = protoMessage.getClass().getName();
            String text = "Serializing " + name
                    + " to a byte array threw an IOException (should never happen).";
            throw new RuntimeException(text, e);
        }
        // The serialized bytes are paired with the transport's encoding, and the event code from
        // event.a is set.
        eventBuilder.c = new q8.e_2(encoding, bytes);
        eventBuilder.b = event.a;
        // The finished event and its priority-specific context go together to scheduler.a.
        scheduler.a(eventContext, eventBuilder.c());
    }
}
