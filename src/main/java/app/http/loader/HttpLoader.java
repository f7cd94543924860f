package app.http.loader;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

import javax.net.ssl.HttpsURLConnection;

/**
 * Each load ends in at most one onData or onError call, and cleanup runs every time.
 */
public abstract class HttpLoader {

    /**
     * Reads to end of stream in 2048-byte chunks; if a read throws, the IOException goes to the
     * caller, which reports it through onError.
     */
    private byte[] readAll(InputStream inputStream) throws IOException {
        ByteArrayOutputStream outputStream = null;
        try {
            outputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[2048];
            while (true) {
                int i = inputStream.read(buffer, 0, buffer.length);
                if (i == -1) break;
                outputStream.write(buffer, 0, i);
            }
        } finally {

            if (outputStream != null) try {
                outputStream.flush();
                outputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A closed ByteArrayOutputStream keeps its contents, so toByteArray after close still
        // works.
        return outputStream.toByteArray();
    }

    private void cleanup() {
    }

    private void notifyHeaders(FileStreamFactory info) {
    }

    public abstract void onData(byte[] data);

    public abstract void onError(String error, String code);

    public void load(HttpURLConnection urlConnection) {
        BufferedInputStream in = null;
        try {
            // Any status outside 200–299 goes to onError with the code as text, e.g. "404", and
            // the body is not read.
            if (urlConnection.getResponseCode() < 200 || urlConnection.getResponseCode() >= 300) {
                onError("Bad Response Code" + urlConnection.getResponseCode(), "" + urlConnection.getResponseCode());
            } else {
                String mimeType = urlConnection.getContentType();
                // Is -1 when the response has no Content-Length.
                int fileSize = urlConnection.getContentLength();
                notifyHeaders(new FileStreamFactory(mimeType, fileSize));

                in = new BufferedInputStream(urlConnection.getInputStream());
                byte[] bytes = readAll(in);
                onData(bytes);
            }
        } catch (IOException e) {
            // The code argument is the exception's simple class name, such as
            // "SocketTimeoutException".
            onError(e.toString(), e.getClass().getSimpleName());
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Runs on every path, after the input stream is closed.
            cleanup();

        }
    }

    /**
     * Same flow as load, for HTTPS connections.
     */
    public void loadSecure(HttpsURLConnection urlConnection) {
        BufferedInputStream in = null;
        try {
            if (urlConnection.getResponseCode() < 200 || urlConnection.getResponseCode() >= 300) {
                onError("Bad Response Code" + urlConnection.getResponseCode(), "" + urlConnection.getResponseCode());
            } else {
                String mimeType = urlConnection.getContentType();
                int fileSize = urlConnection.getContentLength();
                notifyHeaders(new FileStreamFactory(mimeType, fileSize));

                in = new BufferedInputStream(urlConnection.getInputStream());
                byte[] bytes = readAll(in);
                onData(bytes);
            }
        } catch (IOException e) {
            onError(e.toString(), e.getClass().getSimpleName());
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            cleanup();

        }
    }
}
