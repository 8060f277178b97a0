// Stand-in for the web geocoding service that utilities.ReverseGeocoder calls: a small HTTP server on
// 127.0.0.1 answering GET .../xml?latlng=LAT,LNG in the XML form GeoResultParser reads. It places a
// coordinate by the table given to place(); a coordinate it can't place gets status ZERO_RESULTS.
package geocoding;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

public final class GeocodingServer {
    /** How far (in degrees) a coordinate may be from a table entry and still be placed there. */
    private static final double NEAR = 0.001;
    private final HttpServer server;
    private final List<Object[]> places = new ArrayList<Object[]>();

    /** Starts serving on 127.0.0.1:port (settings_geocoder_url names the port the app uses). */
    public GeocodingServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    public synchronized void place(double latitude, double longitude, String address) {
        places.add(new Object[] {latitude, longitude, address});
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized String find(double latitude, double longitude) {
        for (Object[] p : places) {
            if (Math.abs((Double) p[0] - latitude) < NEAR && Math.abs((Double) p[1] - longitude) < NEAR) {
                return (String) p[2];
            }
        }
        return null;
    }

    private void answer(HttpExchange exchange) throws IOException {
        String address = null;
        String query = exchange.getRequestURI().getQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("latlng=")) {
                String[] latLng = pair.substring(7).split(",");
                try {
                    address = find(Double.parseDouble(latLng[0]), Double.parseDouble(latLng[1]));
                } catch (RuntimeException e) {
                    address = null;
                }
            }
        }
        String body = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<GeocodeResponse>\n"
                + (address == null ? " <status>ZERO_RESULTS</status>\n"
                        : " <status>OK</status>\n <result>\n  <formatted_address>"
                                + address.replace("&", "&amp;").replace("<", "&lt;")
                                + "</formatted_address>\n </result>\n")
                + "</GeocodeResponse>\n";
        byte[] bytes = body.getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "application/xml; charset=UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
