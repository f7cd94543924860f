package stubserver;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stands in for the app's backend HTTP API and its file downloads, on 127.0.0.1 only.
 * <p>
 * A POST to {@code /<path>} is answered {@code {"code":100000,"msg":"","data":<data>}}, where data
 * is what a test gave for that path ({@link #answer}), else the file {@code <dataDir>/<path>.json},
 * else null; {@link #answerError} makes a path answer another code. Every request is kept with its
 * form fields ({@link #requests}). A GET serves the bytes registered with {@link #serveFile} (else
 * {@code <dataDir>/files/<path>}), honouring a Range header. It computes nothing of the app's own:
 * no VIP, purchase or other flag is ever set unless the data given says so.
 */
public class StubServer {

    public static final int DEFAULT_PORT = 18080;
    public static final int CODE_SUCCESS = 100000;

    /**
     * One request the app sent: its path (no leading slash), method, headers, form fields and
     * raw body.
     */
    public static class Recorded {
        public String path;
        public String method;
        public Map<String, String> headers = new LinkedHashMap<>();
        public Map<String, String> fields = new LinkedHashMap<>();
        public String body;
    }

    public final HttpServer server;
    public final ExecutorService executor = Executors.newCachedThreadPool();
    public final File dataDir;
    public final Map<String, String> answers = new ConcurrentHashMap<>();
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    public final List<Recorded> recorded = new CopyOnWriteArrayList<>();

    /**
     * Starts at once. Port 0 takes any free port; dataDir may be null.
     */
    public StubServer(int port, File dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /**
     * The value for the app's API host setting; API paths are appended to it.
     */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /**
     * Answers POSTs to path with code 100000 and this JSON as data ("null" for none).
     */
    public void answer(String path, String dataJson) {
        answers.put(trim(path), envelope(CODE_SUCCESS, "", dataJson));
    }

    /**
     * Answers POSTs to path with this code and message and null data.
     */
    public void answerError(String path, int code, String msg) {
        answers.put(trim(path), envelope(code, msg, "null"));
    }

    /**
     * Serves these bytes to a GET of path.
     */
    public void serveFile(String path, byte[] bytes) {
        files.put(trim(path), bytes);
    }

    /**
     * Every request sent to path so far, oldest first.
     */
    public List<Recorded> requests(String path) {
        List<Recorded> result = new ArrayList<>();
        for (Recorded r : recorded) {
            if (r.path.equals(trim(path))) {
                result.add(r);
            }
        }
        return result;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public void handle(HttpExchange exchange) throws IOException {
        try {
            Recorded r = new Recorded();
            r.path = trim(exchange.getRequestURI().getPath());
            r.method = exchange.getRequestMethod();
            for (Map.Entry<String, List<String>> e : exchange.getRequestHeaders().entrySet()) {
                r.headers.put(e.getKey().toLowerCase(), e.getValue().get(0));
            }
            r.body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
                r.fields.putAll(parseForm(r.body));
            }
            recorded.add(r);
            if ("POST".equals(r.method)) {
                send(exchange, 200, "application/json; charset=utf-8", answerFor(r.path).getBytes(StandardCharsets.UTF_8));
            } else {
                serve(exchange, r.path);
            }
        } finally {
            exchange.close();
        }
    }

    public String answerFor(String path) throws IOException {
        String answer = answers.get(path);
        if (answer != null) {
            return answer;
        }
        File file = dataDir == null ? null : new File(dataDir, path + ".json");
        if (file != null && file.isFile()) {
            return envelope(CODE_SUCCESS, "", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).trim());
        }
        return envelope(CODE_SUCCESS, "", "null");
    }

    /**
     * A GET or HEAD of a file: the whole file, or the part a "bytes=start-[end]" Range asks for.
     */
    public void serve(HttpExchange exchange, String path) throws IOException {
        byte[] bytes = files.get(path);
        File file = dataDir == null ? null : new File(new File(dataDir, "files"), path);
        if (bytes == null && file != null && file.isFile()) {
            bytes = Files.readAllBytes(file.toPath());
        }
        if (bytes == null) {
            send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        Headers headers = exchange.getResponseHeaders();
        headers.set("Accept-Ranges", "bytes");
        String range = exchange.getRequestHeaders().getFirst("Range");
        if (range == null || !range.startsWith("bytes=")) {
            send(exchange, 200, "application/octet-stream", bytes);
            return;
        }
        String[] parts = range.substring("bytes=".length()).split("-", 2);
        int start = Integer.parseInt(parts[0].trim());
        int end = parts.length > 1 && !parts[1].trim().isEmpty() ? Integer.parseInt(parts[1].trim()) : bytes.length - 1;
        end = Math.min(end, bytes.length - 1);
        if (start >= bytes.length || start > end) {
            headers.set("Content-Range", "bytes */" + bytes.length);
            send(exchange, 416, "text/plain", new byte[0]);
            return;
        }
        byte[] part = new byte[end - start + 1];
        System.arraycopy(bytes, start, part, 0, part.length);
        headers.set("Content-Range", "bytes " + start + "-" + end + "/" + bytes.length);
        send(exchange, 206, "application/octet-stream", part);
    }

    public static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        if (head) {
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
        }
        exchange.sendResponseHeaders(status, head || body.length == 0 ? -1 : body.length);
        if (!head && body.length > 0) {
            OutputStream out = exchange.getResponseBody();
            out.write(body);
        }
    }

    public static Map<String, String> parseForm(String body) throws IOException {
        Map<String, String> fields = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return fields;
    }

    public static String envelope(int code, String msg, String dataJson) {
        String quoted = msg.replace("\\", "\\\\").replace("\"", "\\\"");
        return "{\"code\":" + code + ",\"msg\":\"" + quoted + "\",\"data\":" + dataJson + "}";
    }

    public static String trim(String path) {
        return path.startsWith("/") ? path.substring(1) : path;
    }

    public static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * Standalone: {@code java stubserver.StubServer [port] [dataDir]}; defaults 18080 and
     * stubs/server/data. Runs until the process is stopped.
     */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        File dataDir = new File(args.length > 1 ? args[1] : "stubs/server/data");
        StubServer stub = new StubServer(port, dataDir);
        System.out.println("stub server at " + stub.getBaseUrl() + " data " + dataDir.getAbsolutePath());
    }
}
