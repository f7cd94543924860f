package com.youdao.sdk.common.network;

import android.net.Uri;

import com.youdao.sdk.app.HttpErrorCode;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Stands in for the Youdao SDK's HTTP helper: form POSTs over HttpURLConnection.
 */
public class HttpHelper {

    public interface HttpJsonListener {
        void onResult(String data);

        void onError(HttpErrorCode code);
    }

    /**
     * Posts on a new thread; the listener is called there.
     */
    public static void postRequest(final String url, final Map<String, String> params,
                                   final HttpJsonListener listener, final int timeout) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                DownloadResponse response = postRequestSync(url, params, timeout);
                if (response == null) {
                    listener.onError(HttpErrorCode.NETWORK_ERROR);
                } else if (response.getStatusCode() != 200) {
                    listener.onError(HttpErrorCode.HTTP_STATUS_ERROR);
                } else {
                    listener.onResult(response.getBody());
                }
            }
        }).start();
    }

    /**
     * Returns null when no answer arrives.
     */
    public static DownloadResponse postRequestSync(String url, Map<String, String> params, int timeout) {
        HttpURLConnection connection = null;
        try {
            StringBuilder form = new StringBuilder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (form.length() > 0) {
                    form.append('&');
                }
                form.append(Uri.encode(entry.getKey())).append('=').append(Uri.encode(entry.getValue()));
            }
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = connection.getOutputStream();
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            out.close();
            int code = connection.getResponseCode();
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    body.write(buffer, 0, n);
                }
                in.close();
            }
            return new DownloadResponse(code, new String(body.toByteArray(), StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
