/*
 * Builds every answer from the catalogue read once at construction and kept in memory, so no
 * request here ever changes a playlist or a track, unlike the live services, whose playlists their
 * owners can edit.
 */
package imports;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import relay.RelayServer.Json;

/**
 * Stand-in for Spotify on 127.0.0.1: the Web API's playlist reads under /v1 (the "spotify_api"
 * host, bearer tokens checked) and the public embed page under /embed (the "spotify_web" host),
 * from the tracks, playlists and access tokens of catalogue.json, kept in memory. YouTube's
 * InnerTube playlist pages (/youtubei/v1/browse, the "youtube_api" host; the account menu for the catalogue's
 * YouTube account's token) and Yandex Music's user
 * playlists under /yandex (the "yandex_api" host, OAuth tokens checked) are made from the same
 * tracks and the catalogue's "youtube" and "yandex" lists; the web sign-in pages of the three are under web().
 */
public final class ImportServer {
    private final HttpServer http;
    private final Map<String, Map<String, Object>> tracks = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> playlists = new LinkedHashMap<>();
    private final Set<Object> tokens = new LinkedHashSet<>();
    private final Set<String> spotifySessions = java.util.concurrent.ConcurrentHashMap.newKeySet(), youtubeSessions = java.util.concurrent.ConcurrentHashMap.newKeySet();
    private final Map<String, Object> youtube, yandex;

    public ImportServer(int port, Path catalogue) throws IOException {
        Map<String, Object> cat = (Map<String, Object>) Json.parse(Files.readString(catalogue));
        for (Object o : (List<Object>) cat.get("tracks")) tracks.put(str(o, "id"), (Map<String, Object>) o);
        for (Object o : (List<Object>) cat.get("playlists")) playlists.put(str(o, "id"), (Map<String, Object>) o);
        tokens.addAll((List<Object>) cat.get("tokens"));
        youtube = (Map<String, Object>) cat.get("youtube");
        yandex = (Map<String, Object>) cat.get("yandex");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static void main(String[] args) throws IOException {
        ImportServer s = new ImportServer(args.length > 0 ? Integer.parseInt(args[0]) : 8090,
                Path.of(args.length > 1 ? args[1] : "stubs/imports/catalogue.json"));
        System.out.println("import stand-in on " + s.baseUrl());
    }

    public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort(); }

    public void stop() { http.stop(0); }

    /**
     * The request method is never read, so a POST or DELETE to a playlist's tracks gets the same
     * page a GET would, where Spotify's Web API would add or remove items.
     */
    private void handle(HttpExchange ex) throws IOException {
        String[] p = ex.getRequestURI().getRawPath().substring(1).split("/");
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        Map<String, Object> pl = p.length > 2 ? playlists.get(p[2]) : null;
        if (web(ex, ex.getRequestURI().getPath(), q)) return;
        if (p[0].equals("youtubei")) { youtube(ex, p); return; }
        if (p[0].equals("yandex")) { yandex(ex, p); return; }
        if (p[0].equals("embed")) {
            if (p.length != 3 || !p[1].equals("playlist") || pl == null || !Boolean.TRUE.equals(pl.get("public"))) send(ex, 404, "text/html", "<html>Page not found</html>");
            else send(ex, 200, "text/html", embed(pl));
            return;
        }
        // Any accepted token gets the same fixed profile from /v1/me here, while Spotify answers
        // with the profile of the user the token belongs to.
        String auth = String.valueOf(ex.getRequestHeaders().getFirst("Authorization"));
        if (!auth.startsWith("Bearer ") || !tokens.contains(auth.substring(7))) error(ex, 401, "Invalid access token");
        else if (p.length == 2 && p[0].equals("v1") && p[1].equals("me")) send(ex, 200, "application/json", Json.write(Map.of("id", "listener", "type", "user"))); // the token's user
        else if (!p[0].equals("v1") || p.length < 3 || !p[1].equals("playlists") || pl == null) error(ex, 404, "Resource not found");
        else if (p.length == 3) send(ex, 200, "application/json", Json.write(fields(playlist(pl), q.get("fields"))));
        else if (p.length == 4 && p[3].equals("tracks")) send(ex, 200, "application/json", Json.write(page(pl, q)));
        else error(ex, 404, "Resource not found");
    }

    /**
     * The services' web sign-in pages (a device's browser sent here): Spotify's accounts page signs the catalogue's user in
     * (the sp_dc session, for all of spotify.com) and goes on to the web player, whose /api/token answers that session's
     * access token; Yandex's OAuth page redirects with its token in the fragment; Google's sign-in goes on through
     * YouTube's /signin, which sets the SAPISID cookie. Other pages are plain.
     */
    private boolean web(HttpExchange ex, String path, Map<String, String> q) throws IOException {
        String cookie = String.valueOf(ex.getRequestHeaders().getFirst("Cookie")), go = q.getOrDefault("continue", "https://www.youtube.com/");
        switch (path) {
            case "/login" -> {
                String session = UUID.randomUUID().toString();
                spotifySessions.add(session);
                ex.getResponseHeaders().add("Set-Cookie", "sp_dc=" + session + "; Domain=.spotify.com; Path=/; Secure");
                redirect(ex, q.getOrDefault("continue", "https://open.spotify.com/"));
            }
            case "/api/token" -> {
                boolean signedIn = spotifySessions.stream().anyMatch(sp -> cookie.contains("sp_dc=" + sp));
                // The expiry stamp is an hour ahead, yet no check here ever reads it, so the
                // returned token keeps passing the /v1 check after that time, unlike a Spotify
                // web-player token.
                send(ex, 200, "application/json", Json.write(Map.of("accessToken", signedIn ? tokens.iterator().next() : "antvosjcw9azx7xymwxe5hnpmb",
                        "accessTokenExpirationTimestampMs", System.currentTimeMillis() + 3_600_000L, "isAnonymous", !signedIn)));
            }
            case "/authorize" -> redirect(ex, "https://oauth.yandex.ru/verification_code#access_token="
                    + ((List<Object>) yandex.get("tokens")).get(0) + "&token_type=bearer&expires_in=31536000");
            case "/ServiceLogin" -> redirect(ex, "https://www.youtube.com/signin?continue=" + URLEncoder.encode(go, StandardCharsets.UTF_8));
            case "/signin" -> {
                String session = UUID.randomUUID().toString();
                youtubeSessions.add(session);
                ex.getResponseHeaders().add("Set-Cookie", "SAPISID=" + session + "; Path=/; Secure");
                redirect(ex, go);
            }
            case "/", "/verification_code" -> send(ex, 200, "text/html", "<!DOCTYPE html><html><body></body></html>");
            default -> { return false; }
        }
        return true;
    }

    private static void redirect(HttpExchange ex, String to) throws IOException {
        ex.getResponseHeaders().set("Location", to);
        ex.sendResponseHeaders(302, -1);
        ex.close();
    }

    /** InnerTube's browse of "VL" + a playlist id: its title and one playlistVideoRenderer a track (the whole list in one page). */
    private void youtube(HttpExchange ex, String[] p) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, Object> in = (Map<String, Object>) Json.parse(body);
        if (String.join("/", p).equals("youtubei/v1/account/account_menu")) { youtubeAccount(ex); return; }
        Map<String, Object> pl = null;
        for (Object o : (List<Object>) youtube.get("playlists")) if (("VL" + str(o, "id")).equals(in.get("browseId"))) pl = (Map<String, Object>) o;
        if (!String.join("/", p).equals("youtubei/v1/browse") || pl == null) { error(ex, 404, "Requested entity was not found."); return; }
        // InnerTube splits a long playlist into pages joined by continuation items; no
        // continuation is emitted here, so every track arrives in this one response.
        List<Object> videos = new ArrayList<>();
        for (Object id : (List<Object>) pl.get("tracks")) {
            Map<String, Object> t = tracks.get(String.valueOf(id));
            videos.add(Map.of("playlistVideoRenderer", Map.of("videoId", id, "title", Map.of("runs", List.of(Map.of("text", t.get("name")))),
                    "shortBylineText", Map.of("runs", List.of(Map.of("text", String.join(", ", ((List<Object>) t.get("artists")).stream().map(String::valueOf).toList())))),
                    "lengthSeconds", String.valueOf(((Number) t.get("duration_ms")).longValue() / 1000))));
        }
        send(ex, 200, "application/json", Json.write(Map.of("metadata", Map.of("playlistMetadataRenderer", Map.of("title", pl.get("title"))),
                "contents", Map.of("playlistVideoListRenderer", Map.of("contents", videos)))));
    }

    /** InnerTube's account menu for the cookie of a web sign-in here (the catalogue's YouTube account): its active account header. */
    private void youtubeAccount(HttpExchange ex) throws IOException {
        Map<String, Object> a = (Map<String, Object>) youtube.get("account");
        String cookie = String.valueOf(ex.getRequestHeaders().getFirst("Cookie"));
        if (youtubeSessions.stream().noneMatch(s -> cookie.contains("SAPISID=" + s))) { error(ex, 401, "Request is missing required authentication credential."); return; }
        send(ex, 200, "application/json", Json.write(Map.of("actions", List.of(Map.of("openPopupAction", Map.of("popup", Map.of("multiPageMenuRenderer",
                Map.of("header", Map.of("activeAccountHeaderRenderer", Map.of("accountName", Map.of("runs", List.of(Map.of("text", a.get("name")))),
                        "channelHandle", Map.of("runs", List.of(Map.of("text", a.get("handle")))),
                        "accountPhoto", Map.of("thumbnails", List.of(Map.of("url", a.get("photo"))))))))))))));
    }

    /** Yandex Music's /users/{uid}/playlists/{kind} with an "OAuth" token: the title and each entry with its track. */
    private void yandex(HttpExchange ex, String[] p) throws IOException {
        String auth = String.valueOf(ex.getRequestHeaders().getFirst("Authorization"));
        if (!auth.startsWith("OAuth ") || !((List<Object>) yandex.get("tokens")).contains(auth.substring(6))) { error(ex, 401, "invalid oauth token"); return; }
        Map<String, Object> pl = null;
        for (Object o : (List<Object>) yandex.get("playlists"))
            if (p.length == 5 && p[1].equals("users") && p[2].equals(str(o, "uid")) && p[3].equals("playlists") && p[4].equals(str(o, "kind"))) pl = (Map<String, Object>) o;
        if (pl == null) { error(ex, 404, "playlist-not-found"); return; }
        List<Object> entries = new ArrayList<>();
        for (Object id : (List<Object>) pl.get("tracks")) {
            Map<String, Object> t = tracks.get(String.valueOf(id));
            List<Object> artists = new ArrayList<>();
            for (Object a : (List<Object>) t.get("artists")) artists.add(Map.of("name", a));
            entries.add(Map.of("id", id, "track", Map.of("id", id, "title", t.get("name"), "artists", artists, "durationMs", t.get("duration_ms"))));
        }
        send(ex, 200, "application/json", Json.write(Map.of("result", Map.of("title", pl.get("title"), "owner", Map.of("uid", pl.get("uid")), "tracks", entries))));
    }

    /** A page of a playlist's items: limit (at most 100) from offset, with the next page's URL while more remain. */
    private Map<String, Object> page(Map<String, Object> pl, Map<String, String> q) {
        List<Object> ids = (List<Object>) pl.get("tracks");
        int limit = Math.min(100, num(q.get("limit"), 100)), offset = num(q.get("offset"), 0);
        List<Object> items = new ArrayList<>();
        for (int i = offset; i < Math.min(ids.size(), offset + limit); i++) items.add(Map.of("track", track(str(ids, i))));
        String href = baseUrl() + "/v1/playlists/" + pl.get("id") + "/tracks";
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("href", href + "?offset=" + offset + "&limit=" + limit);
        r.put("items", items); r.put("limit", limit); r.put("offset", offset); r.put("total", ids.size());
        r.put("next", offset + limit < ids.size() ? href + "?offset=" + (offset + limit) + "&limit=" + limit : null);
        return r;
    }

    private Map<String, Object> playlist(Map<String, Object> pl) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", pl.get("id")); r.put("name", pl.get("name")); r.put("public", pl.get("public"));
        r.put("type", "playlist"); r.put("uri", "spotify:playlist:" + pl.get("id"));
        r.put("tracks", Map.of("total", ((List<Object>) pl.get("tracks")).size()));
        return r;
    }

    /** The API's "fields" filter, top-level keys only. */
    private static Map<String, Object> fields(Map<String, Object> o, String fields) {
        if (fields == null) return o;
        Map<String, Object> r = new LinkedHashMap<>();
        // A nested selector such as "tracks(total)" matches no key here and is dropped, whereas
        // Spotify's fields filter returns the selected subfields.
        for (String f : fields.split(",")) if (o.containsKey(f.trim())) r.put(f.trim(), o.get(f.trim()));
        return r;
    }

    private Map<String, Object> track(String id) {
        Map<String, Object> t = tracks.get(id);
        List<Object> artists = new ArrayList<>();
        for (Object a : (List<Object>) t.get("artists")) artists.add(Map.of("name", a, "type", "artist"));
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", id); r.put("name", t.get("name")); r.put("artists", artists);
        r.put("duration_ms", t.get("duration_ms")); r.put("type", "track"); r.put("uri", "spotify:track:" + id);
        return r;
    }

    /** The embed page: its page data holds the playlist entity with a trackList of title, subtitle (artists) and duration. */
    private String embed(Map<String, Object> pl) {
        List<Object> list = new ArrayList<>();
        for (Object id : (List<Object>) pl.get("tracks")) {
            Map<String, Object> t = tracks.get(String.valueOf(id));
            list.add(Map.of("uri", "spotify:track:" + id, "title", t.get("name"),
                    "subtitle", String.join(", ", ((List<Object>) t.get("artists")).stream().map(String::valueOf).toList()), "duration", t.get("duration_ms")));
        }
        Map<String, Object> entity = Map.of("type", "playlist", "name", pl.get("name"), "uri", "spotify:playlist:" + pl.get("id"), "trackList", list);
        String data = Json.write(Map.of("props", Map.of("pageProps", Map.of("state", Map.of("data", Map.of("entity", entity))))));
        return "<!DOCTYPE html><html><head><title>" + pl.get("name") + "</title></head><body><div id=\"__next\"></div>"
                + "<script id=\"__NEXT_DATA__\" type=\"application/json\">" + data.replace("</", "<\\/") + "</script></body></html>";
    }

    private static void error(HttpExchange ex, int code, String message) throws IOException {
        send(ex, code, "application/json", Json.write(Map.of("error", Map.of("status", code, "message", message))));
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        byte[] b = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("content-type", type + "; charset=utf-8");
        ex.sendResponseHeaders(code, b.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(b); }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw != null) for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) q.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private static int num(String s, int fallback) {
        try { return s == null ? fallback : Integer.parseInt(s); } catch (NumberFormatException e) { return fallback; }
    }

    private static String str(Object map, String key) { return String.valueOf(((Map<String, Object>) map).get(key)); }

    private static String str(List<Object> list, int i) { return String.valueOf(list.get(i)); }
}
