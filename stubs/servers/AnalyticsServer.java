/*
 * Replacement for the Tordemex analytics collector (api.tordemex.example and
 * test.tordemex.example, which the test hosts file maps to 127.0.0.3). It listens on
 * 127.0.0.3:80, records each request's path and query as received ("/api/k1/event?uid=42&n=buy")
 * and answers 200 with an empty body.
 */
package servers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

public class AnalyticsServer {

    private static final List<String> requests = new ArrayList<String>();
    private static HttpServer server;

    /** Starts the collector with an empty record (stopping any earlier one first). */
    public static synchronized void start() throws IOException {
        stop();
        synchronized (requests) {
            requests.clear();
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.3", 80), 0);
        server.createContext("/", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                String query = exchange.getRequestURI().getRawQuery();
                String request = exchange.getRequestURI().getRawPath() + (query == null ? "" : "?" + query);
                synchronized (requests) {
                    requests.add(request);
                    requests.notifyAll();
                }
                exchange.sendResponseHeaders(200, -1);
                exchange.close();
            }
        });
        server.start();
    }

    /** The requests received so far, in order (a copy). */
    public static List<String> requests() {
        synchronized (requests) {
            return new ArrayList<String>(requests);
        }
    }

    /** Waits up to timeoutMillis until at least count requests arrived; answers whether they did. */
    public static boolean await(int count, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        synchronized (requests) {
            while (requests.size() < count) {
                long left = end - System.currentTimeMillis();
                if (left <= 0) return false;
                requests.wait(left);
            }
            return true;
        }
    }

    /** Stops the collector and frees its port; does nothing when it is not running. */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }
}
