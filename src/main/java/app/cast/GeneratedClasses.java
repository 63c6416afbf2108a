/*
 * Holds only static constants. A caller that tests a class against generatedMessageClass must
 * handle null, and liteUnknownFields is the only schema that is not null.
 */
package app.cast;

/**
 * The generated-message base class and unknown-field schemas of the protobuf runtimes. Only the
 * lite runtime is on the class path, so the full runtime's class and schemas are null.
 */
public final class GeneratedClasses {
    public static final Class<?> generatedMessageClass = null;
    public static final UnknownFieldSchema liteUnknownFields = new UnknownFieldSchema();
    public static final UnknownFieldSchema proto2UnknownFields = null;
    public static final UnknownFieldSchema proto3UnknownFields = null;

    private GeneratedClasses() {
    }
}
