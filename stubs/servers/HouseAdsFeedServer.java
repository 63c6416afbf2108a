// Stands in for the house-ads feed server: serves a feed file (appadsdata / gameadsdata) at /houseads.json on this machine.
package servers;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class HouseAdsFeedServer {
    private HouseAdsFeedServer() {
    }

    /** Serves the feed on 127.0.0.1 at the port (0: a free one); the file is read on each request. */
    public static HttpServer start(Path feed, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/houseads.json", exchange -> {
            if (!Files.isRegularFile(feed)) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            byte[] body = Files.readAllBytes(feed);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    /** Arguments: [feed file, default src/main/resources/houseads.json] [port, default 8765]. */
    public static void main(String[] args) throws IOException {
        Path feed = Paths.get(args.length > 0 ? args[0] : "src/main/resources/houseads.json");
        HttpServer server = start(feed, args.length > 1 ? Integer.parseInt(args[1]) : 8765);
        System.out.println("House-ads feed " + feed + " at http://127.0.0.1:" + server.getAddress().getPort() + "/houseads.json");
    }
}
