// Stand-in for the app's outside services (the remote-config host, the elevation service and the
// weather service): a small HTTP server on the loopback address only, built on the JDK's
// com.sun.net.httpserver. It serves the config kept beside this file, works out elevations from
// the sample heights kept there too, and estimates the weather from a place's latitude, height
// and the date. use() points the app's settings (system properties) at it.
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
import java.time.LocalDate;
import java.util.Locale;
import java.util.Map;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.StringJoiner;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Answers from local files and fixed formulas, so replies repeat for the same place and day
 * instead of following live data as the real services would.
 */
public class StandInServer implements AutoCloseable {
    public static final Path HOME = Path.of("stubs", "server");
    private final HttpServer server;
    private final List<double[]> samples = new ArrayList<>();
    /** The places the elevation service was asked for, in order. */
    public final List<String> elevationQueries = new CopyOnWriteArrayList<>();

    public StandInServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // The name asked for is ignored: every path under /json/ gets the one config file, read
        // again on each request.
        server.createContext("/json/", exchange -> send(exchange, 200, Files.readString(HOME.resolve("remote_config.json"))));
        for (String line : Files.readAllLines(HOME.resolve("elevation_samples.csv"))) {
            if (line.startsWith("#") || line.isBlank()) continue;
            String[] fields = line.split(",");
            samples.add(new double[]{Double.parseDouble(fields[0]), Double.parseDouble(fields[1]), Double.parseDouble(fields[2])});
        }
        server.createContext("/api/elevation", this::elevation);
        server.createContext("/api/weather", this::weather);
        server.start();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /** Points the app's settings at this server. */
    public StandInServer use() {
        System.setProperty("remote.config.url", url("/json/gpssatellitev15.json"));
        System.setProperty("elevation.base.url", url("/api/"));
        System.setProperty("weather.base.url", url("/api/"));
        return this;
    }

    /** GET /api/elevation?locations=lat,lng|lat,lng: {"elevations":[metres, ...]}. */
    private void elevation(HttpExchange exchange) throws IOException {
        String locations = params(exchange).get("locations");
        if (locations == null) {
            send(exchange, 400, "{\"error\":\"locations missing\"}");
            return;
        }
        StringJoiner heights = new StringJoiner(",", "{\"elevations\":[", "]}");
        try {
            for (String place : locations.split("\\|")) {
                elevationQueries.add(place);
                String[] latLng = place.split(",");
                heights.add(Long.toString(Math.round(heightAt(Double.parseDouble(latLng[0]), Double.parseDouble(latLng[1])))));
            }
        } catch (RuntimeException e) {
            send(exchange, 400, "{\"error\":\"bad location\"}");
            return;
        }
        send(exchange, 200, heights.toString());
    }

    /**
     * GET /api/weather?lat=..&lon=..: {"temperature":°C,"description":word}, the typical weather
     * for the place today: 27 °C at the equator, 0.33 °C less per degree of latitude and 6.5 °C
     * less per km of height, swinging 0.2 °C per degree of latitude over the year, warmest in
     * late July in the north and in mid January in the south.
     */
    private void weather(HttpExchange exchange) throws IOException {
        double latitude, longitude;
        try {
            Map<String, String> params = params(exchange);
            latitude = Double.parseDouble(params.get("lat"));
            longitude = Double.parseDouble(params.get("lon"));
        } catch (RuntimeException e) {
            send(exchange, 400, "{\"error\":\"lat and lon needed\"}");
            return;
        }
        int warmestDay = latitude >= 0 ? 200 : 17;
        double season = Math.cos(2 * Math.PI * (LocalDate.now().getDayOfYear() - warmestDay) / 365.25);
        // Longitude matters only through the interpolated height, whereas real weather also
        // changes along a parallel.
        double temperature = 27 - 0.33 * Math.abs(latitude) - 0.0065 * heightAt(latitude, longitude) + 0.2 * Math.abs(latitude) * season;
        String description = temperature >= 30 ? "Hot" : temperature >= 20 ? "Warm" : temperature >= 10 ? "Mild"
                : temperature >= 0 ? "Cool" : "Freezing";
        send(exchange, 200, String.format(Locale.US, "{\"temperature\":%.1f,\"description\":\"%s\"}", temperature, description));
    }

    /** The request's query parameters (decoded); none when it has no query. */
    private static Map<String, String> params(HttpExchange exchange) {
        Map<String, String> params = new HashMap<>();
        String query = exchange.getRequestURI().getQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] keyValue = pair.split("=", 2);
            params.put(keyValue[0], keyValue.length > 1 ? keyValue[1] : "");
        }
        return params;
    }

    /** Inverse-distance weighting of the sample heights; a sample's own place gives its height. */
    double heightAt(double latitude, double longitude) {
        double weights = 0, sum = 0;
        for (double[] sample : samples) {
            double dLat = sample[0] - latitude;
            double dLng = (sample[1] - longitude) * Math.cos(Math.toRadians(latitude));
            double distance2 = dLat * dLat + dLng * dLng;
            if (distance2 < 1e-12) return sample[2];
            weights += 1 / distance2;
            sum += sample[2] / distance2;
        }
        return sum / weights;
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
