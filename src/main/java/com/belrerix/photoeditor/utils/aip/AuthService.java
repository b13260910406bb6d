/*
 * Fetches an OAuth 2.0 access token with the client_credentials grant. The no-argument overload
 * takes the key pair from Constants and delegates to the two-argument one. That overload builds a
 * GET URL on the configured host, reads the whole response body and parses its access_token field
 * as JSON. Any exception, from a network error to a body without that field, is caught and turns
 * into a null return, so callers must check for null.
 */
package com.belrerix.photoeditor.utils.aip;

import com.belrerix.photoeditor.base.Constants;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class AuthService {

    /**
     * 获取权限token
     *
     * @return access_token，失败时返回 null
     */
    public static String getAuth() {
        // 官网获取的 API Key 更新为你注册的
        String clientId = Constants.BaiduApi.API_KEY;
        // 官网获取的 Secret Key 更新为你注册的
        String clientSecret = Constants.BaiduApi.SECRET_KEY;
        return getAuth(clientId, clientSecret);
    }

    /**
     * 获取API访问token
     *
     * @param ak - 百度云官网获取的 API Key
     * @param sk - 百度云官网获取的 Secret Key
     * @return access_token，失败时返回 null
     */
    public static String getAuth(String ak, String sk) {

        // 获取token地址
        String authHost = Constants.BaiduApi.HOST + "/oauth/2.0/token?";

        // The keys are concatenated without URL encoding, so their characters go into the query
        // string unchanged.
        String getAccessTokenUrl = authHost
                // 1. grant_type为固定参数
                + "grant_type=client_credentials"
                // 2. 官网获取的 API Key
                + "&client_id=" + ak
                // 3. 官网获取的 Secret Key
                + "&client_secret=" + sk;

        try {
            URL realUrl = new URL(getAccessTokenUrl);
            // 打开和URL之间的连接
            HttpURLConnection connection = (HttpURLConnection) realUrl.openConnection();
            connection.setRequestMethod("GET");
            connection.connect();
            // The header map is only printed to stderr; the returned token does not depend on it.
            Map<String, List<String>> map = connection.getHeaderFields();
            // 遍历所有的响应头字段
            for (String key : map.keySet()) {
                System.err.println(key + "--->" + map.get(key));
            }
            // 定义 BufferedReader输入流来读取URL的响应
            BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            String result = "";
            String line;
            while ((line = in.readLine()) != null) {
                // Lines are joined without separators, which JSON parsing does not need.
                result += line;
            }
            in.close();
            connection.disconnect();
            JSONObject jsonObject = new JSONObject(result);
            // getString throws JSONException when the key is absent, and the catch below turns
            // that into null.
            String access_token = jsonObject.getString("access_token");
            return access_token;
        } catch (Exception e) {
            System.err.printf("获取token失败！");
            e.printStackTrace(System.err);
        }
        return null;
    }

}
