// Stand-in for the Play-services ads internal protobuf encoder over an OutputStream: g bytes buffered, G() flushes them.
package com.google.android.gms.internal.ads;

import java.io.IOException;
import java.io.OutputStream;

public class d2_2 {
    public final OutputStream a;
    public final byte[] e;
    public int g;

    public d2_2(OutputStream stream, int bufferSize) {
        this.a = stream;
        this.e = new byte[Math.max(bufferSize, 20)];
    }

    public final void G() throws IOException {
        a.write(e, 0, g);
        g = 0;
    }
}
