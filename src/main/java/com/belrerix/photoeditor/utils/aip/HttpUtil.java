package com.belrerix.photoeditor.utils.aip;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * POST counterpart of AuthService's token request, for the Baidu REST calls.
 */
public class HttpUtil {

    /**
     * Posts params (UTF-8) to url with the access token in the query string and returns the
     * response body. Throws on network errors and error statuses.
     */
    public static String post(String requestUrl, String accessToken, String contentType, String params)
            throws Exception {
        // The token is appended without URL encoding, so it must already be safe in a query
        // string.
        URL url = new URL(requestUrl + "?access_token=" + accessToken);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", contentType);
        connection.setDoOutput(true);
        // Closing the stream completes the request body before the response is read.
        try (OutputStream out = connection.getOutputStream()) {
            out.write(params.getBytes(StandardCharsets.UTF_8));
        }
        StringBuilder result = new StringBuilder();
        // HttpURLConnection.getInputStream throws IOException for 4xx and 5xx statuses, so an
        // error body is never returned from here.
        try (BufferedReader in = new BufferedReader(
                new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
            String line;
            while ((line = in.readLine()) != null) {
                // readLine drops the line breaks, so a multi-line body comes back as one joined
                // line.
                result.append(line);
            }
        } finally {
            connection.disconnect();
        }
        return result.toString();
    }
}
