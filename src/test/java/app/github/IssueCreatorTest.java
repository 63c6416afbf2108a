/*
 * Runs IssueCreator against a local GitHubApiServer. GitHubClient finds the server through the
 * github.api.url property, which is set per test and cleared afterwards. The server numbers issues
 * from 1 and can be told, through nextStatus, which status to send in its next answer. The tests
 * cover a created issue, a 204 answer, a 422 validation refusal, a 502 with no body, the checks on
 * user and repository, and the three date formats the client parses.
 */
package app.github;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import api.github.client.GitHubClient;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Date;

import org.eclipse.egit.github.core.Issue;
import org.eclipse.egit.github.core.client.RequestException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import servers.GitHubApiServer;

public class IssueCreatorTest {
    private GitHubApiServer api;
    private IssueCreator creator;

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the server bind any free port, which is then read back for the URL.
        api = new GitHubApiServer(0);
        // The property is set before the client is built and cleared in stopServer, so no other
        // test inherits this server's address.
        System.setProperty("github.api.url", "http://127.0.0.1:" + api.server.getAddress().getPort());
        creator = new IssueCreator(new GitHubClient());
    }

    @After
    public void stopServer() {
        api.server.stop(0);
        System.clearProperty("github.api.url");
    }

    /**
     * Returns whatever create throws; the AssertionError makes a call that unexpectedly succeeds
     * fail the test.
     */
    private Exception failure(String user, String repository, Issue issue) {
        try {
            creator.create(user, repository, issue);
        } catch (Exception e) {
            return e;
        }
        throw new AssertionError("no exception");
    }

    @Test
    public void createsNumberedIssuesWithTitleAndBody() {
        Issue first = creator.create("me", "player", new Issue().setTitle("Crash on start").setBody("Steps: open the app"));
        Issue second = creator.create("me", "player", new Issue().setTitle("Second"));
        assertEquals(1, first.getNumber());
        assertEquals("Crash on start", first.getTitle());
        assertEquals("Steps: open the app", first.getBody());
        assertEquals("open", first.getState());
        // The server stamps the creation time, so the test only checks that it falls within a
        // minute of now.
        assertTrue(Math.abs(first.getCreatedAt().getTime() - System.currentTimeMillis()) < 60_000);
        assertEquals(2, second.getNumber());
        assertNull(second.getBody());
    }

    @Test
    public void noContentGivesNull() {
        // The next answer is 204 No Content, so create has no issue to read back and returns null.
        api.nextStatus = 204;
        assertNull(creator.create("me", "player", new Issue().setTitle("Gone")));
    }

    @Test
    public void refusedIssueThrowsRequestExceptionWithServerMessage() {
        // An issue with no title is refused with 422. The error names the field "title", and the
        // exception message starts with the server's message followed by the status.
        Exception e = failure("me", "player", new Issue().setBody("no title"));
        assertTrue(e instanceof RequestException);
        RequestException refused = (RequestException) e;
        assertEquals(422, refused.getStatus());
        assertEquals("Validation Failed", refused.getError().getMessage());
        assertEquals("title", refused.getError().getErrors().get(0).getField());
        assertTrue(refused.getMessage().startsWith("Validation Failed (422)"));
    }

    @Test
    public void badGatewayWithoutBodyThrowsPlainIOException() {
        // A 502 with no error body is reported as a plain IOException whose message contains the
        // status, not as a RequestException.
        api.nextStatus = 502;
        Exception e = failure("me", "player", new Issue().setTitle("Lost"));
        assertTrue(e instanceof IOException);
        assertFalse(e instanceof RequestException);
        assertTrue(e.getMessage(), e.getMessage().contains("502"));
    }

    @Test
    public void refusesNullOrEmptyUserAndRepository() {
        // Each row holds a user, a repository and the expected message. Null and empty are
        // reported with different messages, and user is checked before repository.
        String[][] cases = {{null, "player", "User cannot be null"}, {"", "player", "User cannot be empty"},
                {"me", null, "Repository cannot be null"}, {"me", "", "Repository cannot be empty"}};
        for (String[] c : cases) {
            Exception e = failure(c[0], c[1], new Issue().setTitle("t"));
            assertTrue(e instanceof IllegalArgumentException);
            assertEquals(c[2], e.getMessage());
        }
    }

    @Test
    public void datesParseInEachOfTheThreeFormats() {
        GitHubClient client = new GitHubClient();
        Date expected = new Date(1302467371000L); // 2011-04-10T20:29:31Z
        // A zone given as Z, an offset of +0200 two hours ahead, and no zone at all must all give
        // the same instant, so the zoneless form is read as UTC.
        for (String date : new String[] {"2011-04-10T20:29:31Z", "2011/04/10 22:29:31 +0200", "2011-04-10T20:29:31"}) {
            String json = "{\"number\":7,\"created_at\":\"" + date + "\"}";
            Issue issue = client.fromStream(new ByteArrayInputStream(json.getBytes(StandardCharsets.UTF_8)), Issue.class);
            assertEquals(date, expected, issue.getCreatedAt());
        }
    }
}
