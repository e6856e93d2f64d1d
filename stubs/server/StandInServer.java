// Stand-in for the app's outside services (the remote-config host): a small HTTP server on the
// loopback address only, built on the JDK's com.sun.net.httpserver. It serves the files kept beside
// this one. Point the app at it with the system property remote.config.url.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class StandInServer implements AutoCloseable {
    public static final Path HOME = Path.of("stubs", "server");
    private final HttpServer server;

    public StandInServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/json/", exchange -> send(exchange, 200, Files.readString(HOME.resolve("remote_config.json"))));
        server.start();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /** Points the app's settings at this server. */
    public StandInServer use() {
        System.setProperty("remote.config.url", url("/json/gpssatellitev15.json"));
        return this;
    }

    static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
