// Stands in for the cast SDK's internal protobuf array encoder (i1_2): writes into a byte array; E is the position reached.
package com.google.android.gms.internal.cast;

public final class i1_2 extends j1_2 {
    private final byte[] buffer;
    private final int limit;
    public int E;

    public i1_2(byte[] buffer, int length) {
        this.buffer = buffer;
        this.limit = length;
    }

    /** Writes an unsigned varint. */
    public void writeVarint(int value) {
        while ((value & ~0x7F) != 0) {
            writeByte((byte) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        writeByte((byte) value);
    }

    /** Writes the bytes as they are. */
    public void writeBytes(byte[] bytes) {
        for (byte b : bytes) {
            writeByte(b);
        }
    }

    private void writeByte(byte b) {
        if (E >= limit) {
            throw new IndexOutOfBoundsException("Out of space: position " + E + ", limit " + limit);
        }
        buffer[E++] = b;
    }
}
