/*
 * A caller can size a buffer with getSerializedSize before writeTo fills it; writeTo may throw
 * IOException.
 */
package app.base;

import com.google.android.gms.internal.ads.d2_2;

import java.io.IOException;

/**
 * A message that knows its encoded size and writes itself to a protobuf output.
 */
public interface ProtoMessage {
    int getSerializedSize();

    void writeTo(d2_2 output) throws IOException;
}
