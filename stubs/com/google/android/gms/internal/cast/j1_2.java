// Stands in for the cast SDK's internal protobuf CodedOutputStream (j1_2): its logger A and the varint size.
package com.google.android.gms.internal.cast;

import java.util.logging.Logger;

public abstract class j1_2 {
    public static final Logger A = Logger.getLogger(j1_2.class.getName());

    /** Bytes a value takes as an unsigned varint. */
    public static int varintSize(int value) {
        int size = 1;
        while ((value & ~0x7F) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }
}
