/*
 * newSchema is the only way to get one, because the constructor is private. It stores the message
 * info and the five helper schemas as given, with no checks. Passing the full variants, which are
 * all null, gives a schema whose fields are null.
 */
package app.cast;

/**
 * The schema of a message that is not a message set, from its info and the schemas newSchema is
 * given (a null extension schema means extensions are not handled).
 */
public final class MessageSchemaFactory<T> implements MessageSchema<T> {
    public final MessageInfo messageInfo;
    public final FieldSerializerLite listFieldSchema;
    public final MapEntryInfoLite mapFieldSchema;
    public final UnknownFieldSchema unknownFieldSchema;
    /**
     * ExtensionRegistry.full is always null, so passing it gives a schema that does not handle
     * extensions.
     */
    public final ExtensionSchema extensionSchema;
    public final NewInstanceFactory newInstanceSchema;

    private MessageSchemaFactory(MessageInfo messageInfo, FieldSerializerLite listFieldSchema, MapEntryInfoLite mapFieldSchema,
            UnknownFieldSchema unknownFieldSchema, ExtensionSchema extensionSchema, NewInstanceFactory newInstanceSchema) {
        this.messageInfo = messageInfo;
        this.listFieldSchema = listFieldSchema;
        this.mapFieldSchema = mapFieldSchema;
        this.unknownFieldSchema = unknownFieldSchema;
        this.extensionSchema = extensionSchema;
        this.newInstanceSchema = newInstanceSchema;
    }

    public static <T> MessageSchemaFactory<T> newSchema(MessageInfo messageInfo, FieldSerializerLite listFieldSchema,
            MapEntryInfoLite mapFieldSchema, UnknownFieldSchema unknownFieldSchema, ExtensionSchema extensionSchema,
            NewInstanceFactory newInstanceSchema) {
        // T is inferred from the call site; nothing here ties it to the message info.
        return new MessageSchemaFactory<>(messageInfo, listFieldSchema, mapFieldSchema, unknownFieldSchema, extensionSchema,
                newInstanceSchema);
    }
}
