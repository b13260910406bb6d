package com.belrerix.host;

import com.belrerix.photoeditor.base.Constants;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

/**
 * Host stand-in for Baidu's AI server (aip.baidubce.com), which can't be had here: an HTTP server
 * on 127.0.0.1 with the two calls the app makes. The token call gives an access token for client
 * credentials with the client id and secret it was started with; the inpainting call checks the
 * token, fills each rectangle from the pixels around it and answers with the picture in base64.
 * {@link #start()} runs one (the phone does) and points the app's Baidu host at it.
 */
public class BaiduStandIn {

    private static HttpServer server;

    private final String clientId;
    private final String clientSecret;
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();

    private BaiduStandIn(String clientId, String clientSecret) {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
    }

    /**
     * Starts the server, once, on a free port with the app's credentials, and sets the system
     * property baidu.api.host that Constants.BaiduApi.HOST reads.
     */
    public static synchronized void start() {
        if (server != null) {
            return;
        }
        BaiduStandIn baidu = new BaiduStandIn(Constants.BaiduApi.API_KEY, Constants.BaiduApi.SECRET_KEY);
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        server.createContext("/oauth/2.0/token", baidu::token);
        server.createContext("/rest/2.0/image-process/v1/inpainting", baidu::inpainting);
        server.start();
        System.setProperty("baidu.api.host", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    private void token(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        if (!"client_credentials".equals(query.get("grant_type"))) {
            answer(exchange, 400, "{\"error\":\"unsupported_grant_type\",\"error_description\":\"unsupported grant type\"}");
        } else if (!clientId.equals(query.get("client_id")) || !clientSecret.equals(query.get("client_secret"))) {
            answer(exchange, 401, "{\"error\":\"invalid_client\",\"error_description\":\"unknown client id\"}");
        } else {
            String token = UUID.randomUUID().toString();
            tokens.add(token);
            // The token never expires here, though expires_in announces 2592000 s (30 days). It
            // stays accepted for as long as this server runs, unlike Baidu's tokens, which lapse
            // after that time.
            answer(exchange, 200, "{\"access_token\":\"" + token + "\",\"expires_in\":2592000}");
        }
    }

    private void inpainting(HttpExchange exchange) throws IOException {
        if (!tokens.contains(query(exchange).getOrDefault("access_token", ""))) {
            answer(exchange, 200, "{\"error_code\":110,\"error_msg\":\"Access token invalid or no longer valid\"}");
            return;
        }
        try {
            JSONObject body = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(body.getString("image"))));
            JSONArray rectangles = body.getJSONArray("rectangle");
            for (int i = 0; i < rectangles.length(); i++) {
                JSONObject r = rectangles.getJSONObject(i);
                fill(image, r.getInt("left"), r.getInt("top"), r.getInt("width"), r.getInt("height"));
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "jpg", out);
            answer(exchange, 200, new JSONObject().put("image", Base64.getEncoder().encodeToString(out.toByteArray())).toString());
        } catch (JSONException | IllegalArgumentException | NullPointerException e) {
            answer(exchange, 200, "{\"error_code\":216100,\"error_msg\":\"invalid param\"}");
        }
    }

    /**
     * Fills the rectangle from the pixels around it: each pixel blends the nearest pixels outside
     * the rectangle on its row and its column, the nearer weighing more.
     */
    private static void fill(BufferedImage image, int left, int top, int width, int height) {
        int x0 = Math.max(0, left);
        int y0 = Math.max(0, top);
        int x1 = Math.min(image.getWidth(), left + width);
        int y1 = Math.min(image.getHeight(), top + height);
        int[] filled = new int[Math.max(0, x1 - x0) * Math.max(0, y1 - y0)];
        for (int y = y0; y < y1; y++) {
            for (int x = x0; x < x1; x++) {
                float[] sum = new float[4];
                add(sum, image, x0 - 1, y, x - x0 + 1);
                add(sum, image, x1, y, x1 - x);
                add(sum, image, x, y0 - 1, y - y0 + 1);
                add(sum, image, x, y1, y1 - y);
                filled[(y - y0) * (x1 - x0) + x - x0] = sum[3] == 0 ? image.getRGB(x, y)
                        : 0xFF000000 | Math.round(sum[0] / sum[3]) << 16 | Math.round(sum[1] / sum[3]) << 8 | Math.round(sum[2] / sum[3]);
            }
        }
        if (filled.length > 0) {
            image.setRGB(x0, y0, x1 - x0, y1 - y0, filled, 0, x1 - x0);
        }
    }

    /** Adds the pixel, if inside the picture, weighted by the inverse of its distance. */
    private static void add(float[] sum, BufferedImage image, int x, int y, int distance) {
        if (x < 0 || y < 0 || x >= image.getWidth() || y >= image.getHeight()) {
            return;
        }
        int rgb = image.getRGB(x, y);
        float weight = 1f / distance;
        sum[0] += (rgb >> 16 & 0xFF) * weight;
        sum[1] += (rgb >> 8 & 0xFF) * weight;
        sum[2] += (rgb & 0xFF) * weight;
        sum[3] += weight;
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private static void answer(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
