package util;

public final class UrlUtils {
    private UrlUtils() {
    }

    /**
     * Appends the base URL and the path to the builder and returns its text, e.g.
     * "https://api.github.com" and "/repos/a/b/issues" give "https://api.github.com/repos/a/b/issues".
     */
    public static String concat(StringBuilder builder, String baseUrl, String path) {
        return builder.append(baseUrl).append(path).toString();
    }
}
