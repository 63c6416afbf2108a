// Stand-in for the shrunk StringBuilder helper bundled with android.support.v4.media: a builder starting with a text.
package android.support.v4.media;

public final class b_2 {
    private b_2() {
    }

    public static StringBuilder a(String start) {
        StringBuilder builder = new StringBuilder();
        builder.append(start);
        return builder;
    }
}
