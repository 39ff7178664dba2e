/*
 * Replacement for the promotion server that Notice (com.daldavel.wrapper.module) talks to:
 * https://s.promotion.example (443) and http://sdev.promotion.example (80), both on 127.0.0.2 by the
 * test hosts file. request.c2s answers count, delay, daily and the banners handed in by addBanner,
 * with image URLs on this server; action.c2s and open.c2s answer OK. A request whose
 * C2S_DATA_VERIFY header is not the SHA-1 hex of its body is answered FAIL|1. Every request is
 * recorded.
 */
package servers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class PromotionServer {

	/** One recorded request: its path, its body and whether its C2S_DATA_VERIFY header matched. */
	public static class Request {
		public final String path;
		public final String body;
		public final boolean verified;

		Request(String path, String body, boolean verified) {
			this.path = path;
			this.body = body;
			this.verified = verified;
		}

		public String toString() {
			return path + " " + body;
		}
	}

	private static final String HOST = "127.0.0.2";
	private static final List<String> banners = new ArrayList<String>();
	private static final Map<String, byte[]> images = new LinkedHashMap<String, byte[]>();
	private static final Map<String, String> fields = new LinkedHashMap<String, String>();
	private static final List<Request> requests = new ArrayList<Request>();
	private static HttpServer http;
	private static HttpsServer https;
	private static ExecutorService executor;

	/** Starts both ports with no banners, count = number of banners, delay 10, daily 0. */
	public static synchronized void start() throws Exception {
		stop();
		banners.clear();
		images.clear();
		requests.clear();
		fields.clear();
		fields.put("delay", "10");
		fields.put("daily", "0");

		KeyStore keys = KeyStore.getInstance("JKS");
		char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
		InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"));
		try {
			keys.load(in, password);
		} finally {
			in.close();
		}
		KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		factory.init(keys, password);
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(factory.getKeyManagers(), null, null);

		executor = Executors.newCachedThreadPool();
		https = HttpsServer.create(new InetSocketAddress(HOST, 443), 0);
		https.setHttpsConfigurator(new HttpsConfigurator(ssl));
		http = HttpServer.create(new InetSocketAddress(HOST, 80), 0);
		for (HttpServer server : new HttpServer[] { https, http }) {
			server.setExecutor(executor);
			server.createContext("/", PromotionServer::handle);
			server.start();
		}
	}

	/** Serves a banner; png is its image for all three orientations. */
	public static synchronized void addBanner(int pid, int bid, int priority, String downurl, byte[] png) {
		banners.add("{\"pid\":" + pid + ",\"bid\":" + bid + ",\"priority\":" + priority
				+ ",\"imageurl_ver\":\"@BASE@/img/" + bid + "_ver.png\",\"imageurl_hor\":\"@BASE@/img/" + bid
				+ "_hor.png\",\"imageurl_pad\":\"@BASE@/img/" + bid + "_pad.png\",\"downurl\":\"" + downurl + "\"}");
		for (String orientation : new String[] { "ver", "hor", "pad" }) {
			images.put("/img/" + bid + "_" + orientation + ".png", png);
		}
	}

	/** A solid-coloured PNG of that size, for addBanner. */
	public static byte[] png(int width, int height, int rgb) throws IOException {
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) image.setRGB(x, y, rgb);
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}

	/**
	 * Sets a top-level field of the request.c2s reply to a JSON value ("count", "delay", "daily");
	 * null leaves the field out.
	 */
	public static synchronized void reply(String field, String json) {
		fields.put(field, json);
	}

	/** The requests so far, oldest first. */
	public static synchronized List<Request> requests() {
		return new ArrayList<Request>(requests);
	}

	public static synchronized void stop() {
		if (http != null) http.stop(0);
		if (https != null) https.stop(0);
		if (executor != null) executor.shutdownNow();
		http = null;
		https = null;
		executor = null;
	}

	private static void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String body = new String(exchange.getRequestBody().readAllBytes(), "UTF-8");
		String verify = exchange.getRequestHeaders().getFirst("C2S_DATA_VERIFY");
		boolean verified = verify != null && verify.equals(sha1Hex(body));
		byte[] answer = null;
		String type = "text/html";
		synchronized (PromotionServer.class) {
			requests.add(new Request(path, body, verified));
			if (images.containsKey(path)) {
				answer = images.get(path);
				type = "image/png";
			} else if (path.endsWith(".c2s") && !verified) {
				answer = "FAIL|1".getBytes("UTF-8");
			} else if (path.equals("/common/promotion/request.c2s")) {
				String base = (exchange instanceof com.sun.net.httpserver.HttpsExchange ? "https://" : "http://")
						+ exchange.getRequestHeaders().getFirst("Host");
				StringBuilder reply = new StringBuilder("{");
				if (!fields.containsKey("count")) reply.append("\"count\":").append(banners.size()).append(',');
				for (Map.Entry<String, String> field : fields.entrySet()) {
					if (field.getValue() != null) reply.append('"').append(field.getKey()).append("\":").append(field.getValue()).append(',');
				}
				reply.append("\"banner\":[").append(String.join(",", banners).replace("@BASE@", base)).append("]}");
				answer = reply.toString().getBytes("UTF-8");
			} else if (path.equals("/common/promotion/action.c2s") || path.equals("/common/promotion/open.c2s")) {
				answer = "OK".getBytes("UTF-8");
			}
		}
		if (answer == null) {
			exchange.sendResponseHeaders(404, -1);
		} else {
			exchange.getResponseHeaders().set("Content-Type", type);
			exchange.sendResponseHeaders(200, answer.length);
			OutputStream out = exchange.getResponseBody();
			out.write(answer);
			out.close();
		}
		exchange.close();
	}

	private static String sha1Hex(String text) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes("UTF-8"))) {
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
