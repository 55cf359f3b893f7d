package releases;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Stand-in for GitHub's releases API on 127.0.0.1: the latest release of any repository is one
 * release, tagged {@code tag}, whose single asset is {@code file} (served as
 * {@code player-<tag>-lite.apk}, as a lite build looks for). Run:
 * {@code java stubs/releases/ReleaseServer.java <port> <tag> <file>}; the app reads it from the
 * "endpoints" preference {@code github_api}.
 */
public final class ReleaseServer {
    private final HttpServer http;
    private final String tag;
    private final Path file;

    public ReleaseServer(int port, String tag, Path file) throws IOException {
        this.tag = tag;
        this.file = file;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static void main(String[] args) throws IOException {
        ReleaseServer s = new ReleaseServer(Integer.parseInt(args[0]), args[1], Path.of(args[2]));
        System.out.println("releases stand-in on " + s.baseUrl() + ": " + args[1] + " from " + args[2]);
    }

    public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort(); }

    public void stop() { http.stop(0); }

    private String assetName() { return "player-" + tag + "-lite.apk"; }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.matches("/repos/[^/]+/[^/]+/releases/latest")) {
            String json = "{\"tag_name\":\"" + tag + "\",\"html_url\":\"" + baseUrl() + "/releases/" + tag + "\",\"assets\":[{\"name\":\""
                    + assetName() + "\",\"size\":" + Files.size(file) + ",\"browser_download_url\":\"" + baseUrl() + "/download/" + assetName() + "\"}]}";
            send(ex, 200, "application/json", json.getBytes(StandardCharsets.UTF_8));
        } else if (path.equals("/download/" + assetName())) {
            send(ex, 200, "application/vnd.android.package-archive", Files.readAllBytes(file));
        } else {
            send(ex, 404, "application/json", "{\"message\":\"Not Found\"}".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("content-type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }
}
