// Stands in for the datatransport runtime's TransportImpl (q8.j_2): context a, transport name b, encoding c, transformer d and the runtime e it sends through.
package q8;

import com.google.android.datatransport.Transformer;
import com.google.android.gms.internal.cast.i1_2;
import com.google.android.gms.internal.cast.l1_2;

public final class j_2<T> implements n8.e_2<T> {
    public final i_2 a;
    public final String b;
    public final n8.b_2 c;
    public final Transformer<T, byte[]> d;
    public final k_2 e;

    /**
     * The cast SDK's transport: name CAST_SENDER_SDK, its messages turned into their serialized
     * bytes.
     */
    public j_2(i_2 transportContext, n8.b_2 encoding, l_2 runtime) {
        this.a = transportContext;
        // The name and the transformer are fixed here; the real TransportImpl takes both as
        // constructor arguments.
        this.b = "CAST_SENDER_SDK";
        this.c = encoding;
        this.d = message -> {
            l1_2 proto = (l1_2) message;
            byte[] bytes = new byte[proto.q()];
            proto.d(new i1_2(bytes, bytes.length));
            return bytes;
        };
        this.e = runtime;
    }
}
