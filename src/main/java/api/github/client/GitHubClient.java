/*
 * Holds the settings for API calls and turns HTTP responses into Java objects. getResponseStream
 * picks which body stream of a connection to read, and fromStream decodes that stream as UTF-8
 * JSON with the shared Gson instance, then closes it.
 */
package api.github.client;

import com.google.gson.JsonParseException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;

import lombok.SneakyThrows;

import com.google.gson.Gson;

/**
 * Basic client for making API requests
 */
public final class GitHubClient {
    public Gson gson = GsonFactory.gson;

    public final String baseUrl;
    public String userAgent = "GitHubJava/2.1.5";
    public String authToken;
    public int bufferSize = 8192;

    /**
     * Create GitHubClient for the default GitHub API host
     */
    public GitHubClient() {
        // The system property github.api.url, read once here, overrides the default host.
        baseUrl = System.getProperty("github.api.url", "https://api.github.com");
    }

    public final InputStream getResponseStream(HttpURLConnection request) throws IOException {
        // Codes below 400 return the normal body; for 400 and above the error body is preferred,
        // falling back to getInputStream when the connection has no error stream.
        if (request.getResponseCode() < HttpURLConnection.HTTP_BAD_REQUEST)
            return request.getInputStream();
        InputStream errorStream = request.getErrorStream();
        if (errorStream != null)
            return errorStream;
        return request.getInputStream();
    }

    /**
     * SneakyThrows lets the checked IOException below escape without a throws clause.
     */
    @SneakyThrows
    public final <V> V fromStream(InputStream stream, Type type) {
        BufferedReader reader = new BufferedReader(new InputStreamReader(
                stream, "UTF-8"), bufferSize);
        try {
            return gson.fromJson(reader, type);
        } catch (JsonParseException e) {
            // JSON syntax or mapping errors are rethrown as an IOException whose cause is the
            // original, so callers handle one exception type.
            IOException ioException = new IOException(
                    "Parse exception converting JSON to object");
            ioException.initCause(e);
            throw ioException;
        } finally {
            // Do nothing on close failure
            try {
                // Closing the reader also closes the caller's stream, so it cannot be read again
                // afterwards.
                reader.close();
            } catch (IOException ignored) {
            }
        }
    }
}
