// Stands in for the datatransport Encoding (n8.b_2): a payload encoding, equal by name.
package n8;

public final class b_2 {
    public final String a;

    public b_2(String name) {
        // A null name is kept, unlike Encoding.of, which throws.
        this.a = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof b_2 && a.equals(((b_2) other).a);
    }

    @Override
    public int hashCode() {
        return a.hashCode() ^ 1000003;
    }

    @Override
    public String toString() {
        return "Encoding{name=\"" + a + "\"}";
    }
}
