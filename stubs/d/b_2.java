// Stands in for a shrunk string-building helper (d.b_2): appends the parts to the builder and returns its text.
package d;

public final class b_2 {
    private b_2() {
    }

    public static String a(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }
}
