/*
 * Unlike MessageSchemaFactory, it has a public constructor and keeps no MessageInfo, only the
 * default instance. All three fields are fixed once it is built.
 */
package app.cast;

/**
 * The schema of a message set: its unknown-field and extension schemas and default instance.
 */
public final class MessageSchemaLite<T> implements MessageSchema<T> {
    public final UnknownFieldSchema unknownFieldSchema;
    public final ExtensionSchema extensionSchema;
    public final Object defaultInstance;

    public MessageSchemaLite(UnknownFieldSchema unknownFieldSchema, ExtensionSchema extensionSchema, Object defaultInstance) {
        this.unknownFieldSchema = unknownFieldSchema;
        this.extensionSchema = extensionSchema;
        this.defaultInstance = defaultInstance;
    }
}
