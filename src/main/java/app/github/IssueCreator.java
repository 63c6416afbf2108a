/*
 * Creates an issue in a GitHub repository by posting its title and body as JSON to the
 * repository's issues endpoint. It uses the base URL, token, user agent, Gson instance and buffer
 * size of a GitHubClient. A 200, 201 or 202 reply is parsed back into an Issue, 204 yields null,
 * and any other status becomes a RequestException or IOException. Checked exceptions escape
 * unwrapped through sneakyThrow.
 */
package app.github;

import com.google.gson.JsonParseException;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.egit.github.core.Issue;
import org.eclipse.egit.github.core.RequestError;
import org.eclipse.egit.github.core.client.RequestException;


import api.github.client.GitHubClient;

public final class IssueCreator {
	public final GitHubClient client;

	public IssueCreator(final GitHubClient client) {
		if (client == null) {
			throw new IllegalArgumentException("Client cannot be null"); //$NON-NLS-1$
		}

		this.client = client;
	}

	/**
	 * User and repository must be non-empty; a null issue is allowed and sends an empty JSON
	 * object.
	 */
	public final Issue create(final String user, final String repository, final Issue issue) {
		if (user == null) {
			throw new IllegalArgumentException("User cannot be null"); //$NON-NLS-1$
		}
		if (user.length() == 0) {
			throw new IllegalArgumentException("User cannot be empty"); //$NON-NLS-1$
		}
		if (repository == null) {
			throw new IllegalArgumentException("Repository cannot be null"); //$NON-NLS-1$
		}
		if (repository.length() == 0) {
			throw new IllegalArgumentException("Repository cannot be empty"); //$NON-NLS-1$
		}

		// For user "owner" and repository "tools" the path becomes /repos/owner/tools/issues,
		// appended directly to the client's base URL.
		String id = user + '/' + repository;

		StringBuilder uri = new StringBuilder("/repos")
				.append('/').append(id).append("/issues");  //$NON-NLS-1$
		Map<String, Object> params = new HashMap<String, Object>();
		if (issue != null) {
			params.put("body", issue.getBody());
			params.put("title", issue.getTitle());
		}
		try {
			GitHubClient client = this.client;
			HttpURLConnection request = (HttpURLConnection) new URL(
					client.baseUrl + uri.toString()).openConnection();
			request.setRequestMethod("POST");
			String credentials = client.authToken;
			if (credentials != null) {
				// The token string is sent as the whole Authorization value, so it must already
				// carry any scheme prefix.
				request.setRequestProperty("Authorization", credentials);
			}
			request.setRequestProperty("User-Agent", client.userAgent);
			request.setRequestProperty("Accept", "application/vnd.github.beta+json");
			request.setDoOutput(true);
			request.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
			String json;
			try {
				json = client.gson.toJson(params, params.getClass());
			} catch (JsonParseException e) {
				IOException ioException = new IOException("Parse exception converting object to JSON");
				ioException.initCause(e);
				throw ioException;
			}
			byte[] data = json.getBytes("UTF-8");
			// Fixed-length streaming declares the exact byte count up front, so a 40-byte body is
			// sent with a Content-Length of 40.
			request.setFixedLengthStreamingMode(data.length);
			BufferedOutputStream output = new BufferedOutputStream(request.getOutputStream(), client.bufferSize);
			try {
				output.write(data);
				output.flush();
			} finally {
				try {
					output.close();
				} catch (IOException ignored) {
					// closing failures are ignored
				}
			}
			int code = request.getResponseCode();
			// Rate limit headers are parsed, the values are not kept
			String limit = request.getHeaderField("X-RateLimit-Limit");
			if (limit != null && limit.length() > 0) {
				try {
					Integer.parseInt(limit);
				} catch (NumberFormatException ignored) {
					// invalid header values are ignored
				}
			}
			String remaining = request.getHeaderField("X-RateLimit-Remaining");
			if (remaining != null && remaining.length() > 0) {
				try {
					Integer.parseInt(remaining);
				} catch (NumberFormatException ignored) {
					// invalid header values are ignored
				}
			}
			boolean ok;
			switch (code) {
				case HttpURLConnection.HTTP_OK:
				case HttpURLConnection.HTTP_CREATED:
				case HttpURLConnection.HTTP_ACCEPTED:
					ok = true;
					break;
				default:
					ok = false;
					break;
			}
			if (ok) {
				return (Issue) client.fromStream(client.getResponseStream(request), Issue.class);
			}
			// A 204 reply is not in the success set, so it reaches here and returns null without
			// reading a body.
			if (code == 204) {
				return null;
			}
			InputStream stream = client.getResponseStream(request);
			String message = request.getResponseMessage();
			// For these statuses the body is read as a RequestError; if it parses, a
			// RequestException carrying the code is thrown, otherwise execution falls through to
			// the generic IOException.
			if (code == 400 || code == 401 || code == 403 || code == 404
					|| code == 409 || code == 410 || code == 422 || code == 500) {
				RequestError error = (RequestError) client.fromStream(stream, RequestError.class);
				if (error != null) {
					throw new RequestException(error, code);
				}
			} else {
				try {
					stream.close();
				} catch (IOException ignored) {
					// closing failures are ignored
				}
			}
			// With status 503 and message "Service Unavailable" the text is "Service Unavailable
			// (503)"; a missing or empty message gives "Unknown error occurred (503)".
			String status = message != null && message.length() > 0
					? message + " (" + code + ")" : "Unknown error occurred (" + code + ")";
			throw new IOException(status);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows checked exceptions without declaring them.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
