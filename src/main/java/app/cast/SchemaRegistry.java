/*
 * Builds and caches one MessageSchema per message class. The schema kind depends on whether the
 * class extends com.google.android.gms.internal.cast.l1_2, whether its MessageInfo is a message
 * set, and whether its syntax is 1. DEFAULT is a shared instance. Because the cache is a
 * ConcurrentHashMap filled with putIfAbsent, racing callers all get the first schema stored for a
 * class.
 */
package app.cast;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public final class SchemaRegistry {
    public static final SchemaRegistry DEFAULT = new SchemaRegistry();
    public final MessageFactory messageInfoFactory;
    public final ConcurrentHashMap schemaCache = new ConcurrentHashMap();

    public SchemaRegistry() {
        try {
            // Any Throwable from the factory, checked or not, is rethrown unchanged through
            // sneakyThrow.
            this.messageInfoFactory = new MessageFactory();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final <T> MessageSchema<T> schemaFor(Class<T> messageType) {
        Charset charset = StandardCharsets.UTF_8;
        Objects.requireNonNull(messageType, "messageType");
        // A cached schema is returned at once, skipping every check below.
        MessageSchema messageSchema = (MessageSchema) this.schemaCache.get(messageType);
        if (messageSchema == null) {
            MessageFactory messageFactory = this.messageInfoFactory;
            Objects.requireNonNull(messageFactory);
            Class generatedClass = GeneratedClasses.generatedMessageClass;
            // A class that does not extend l1_2 must be assignable to generatedMessageClass. If
            // that class reference is null, the check is skipped.
            if (!com.google.android.gms.internal.cast.l1_2.class.isAssignableFrom(messageType)) {
                Class generatedBase = GeneratedClasses.generatedMessageClass;
                if (generatedBase != null && !generatedBase.isAssignableFrom(messageType)) {
                    throw new IllegalArgumentException("Message classes must extend GeneratedMessage or GeneratedMessageLite");
                }
            }
            MessageInfo messageInfo = messageFactory.infoSource.messageInfoFor(messageType);
            // Message sets get a MessageSchemaLite built from the default instance. Lite classes
            // use lite unknown-field and extension schemas; other classes use proto2 unknown
            // fields and the full extension registry.
            if (messageInfo.isMessageSet()) {
                if (com.google.android.gms.internal.cast.l1_2.class.isAssignableFrom(messageType)) {
                    messageSchema = new MessageSchemaLite(GeneratedClasses.liteUnknownFields, ExtensionRegistry.lite, messageInfo.getDefaultInstance());
                } else {
                    UnknownFieldSchema unknownFieldSchema = GeneratedClasses.proto2UnknownFields;
                    ExtensionSchema extensionSchema = ExtensionRegistry.full;
                    // The full extension registry must be loaded, or schema creation fails with
                    // IllegalStateException.
                    if (extensionSchema == null) {
                        throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
                    }
                    messageSchema = new MessageSchemaLite(unknownFieldSchema, extensionSchema, messageInfo.getDefaultInstance());
                }
            } else if (com.google.android.gms.internal.cast.l1_2.class.isAssignableFrom(messageType)) {
                // For l1_2 subclasses, syntax 1 gets the lite extension registry and any other
                // syntax gets null extensions.
                messageSchema = messageInfo.getSyntax() == 1 ? MessageSchemaFactory.newSchema(messageInfo, FieldSerializerLite.lite, MapEntryInfoLite.lite, GeneratedClasses.liteUnknownFields, ExtensionRegistry.lite, NewInstanceFactory.lite) : MessageSchemaFactory.newSchema(messageInfo, FieldSerializerLite.lite, MapEntryInfoLite.lite, GeneratedClasses.liteUnknownFields, null, NewInstanceFactory.lite);
            } else if (messageInfo.getSyntax() == 1) {
                ExtensionSchema extensionSchema = ExtensionRegistry.full;
                if (extensionSchema == null) {
                    throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
                }
                // Other classes with syntax 1 pair proto2 unknown fields with full extensions. The
                // last branch uses proto3 unknown fields and no extensions.
                messageSchema = MessageSchemaFactory.newSchema(messageInfo, FieldSerializerLite.full, MapEntryInfoLite.full, GeneratedClasses.proto2UnknownFields, extensionSchema, NewInstanceFactory.full);
            } else {
                messageSchema = MessageSchemaFactory.newSchema(messageInfo, FieldSerializerLite.full, MapEntryInfoLite.full, GeneratedClasses.proto3UnknownFields, null, NewInstanceFactory.full);
            }
            // If another thread stored a schema first, that one is returned and the one just built
            // is discarded.
            MessageSchema existingSchema = (MessageSchema) this.schemaCache.putIfAbsent(messageType, messageSchema);
            return existingSchema == null ? messageSchema : existingSchema;
        }
        return messageSchema;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is. The RuntimeException
        // return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
