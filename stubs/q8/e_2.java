// Stands in for the datatransport runtime's EncodedPayload (q8.e_2): encoding a and bytes b.
package q8;

public final class e_2 {
    public final n8.b_2 a;
    public final byte[] b;

    public e_2(n8.b_2 encoding, byte[] bytes) {
        // There are no null checks here; the real constructor throws NullPointerException on a
        // null encoding or null bytes.
        this.a = encoding;
        this.b = bytes;
    }
}
