/*
 * Map library server stand-in: a small HTTP server on this machine that keeps shared world
 * templates in a folder and answers the map library (003 lanmetix) in the formats it expects:
 *   /login?user=&pass=            LOGIN_SUCCESSFUL <sesid> | AUTHENTICATION_FAILED WrongPassword
 *   /list?sesid=                  records "uniqueid=..&title=..&...;" (URL-encoded values)
 *   /download?uniqueid=&sesid=    the map's zip (application/zip)
 *   /thumbnail?uniqueid=&n=       the map's n-th screenshot
 *   /upload?<map fields>&sesid=   POST multipart (zipFile, picture0..N): UPLOAD_SUCCESSFUL | MAP_EXISTS
 *   /report?uniqueid=&description=&sesid=   REPORT_SUCCESS | REPORT_FAILED
 *   /map?uniqueid=, /forgot       plain pages
 * A missing or unknown sesid gives AUTHENTICATION_FAILED SessionExpired.
 * Folder layout: users.properties (user = sha256 hex of the first two letters of the user name
 * followed by the password, as the login window sends it), maps/<id>/info.properties, map.zip,
 * picture<n>, and reports.txt.
 * Usage: java stubs.library.MapLibraryServer <folder> [port] [user:password ...]   (default port 8642)
 */
package stubs.library;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public final class MapLibraryServer implements HttpHandler {

    private final File folder;
    private final File maps;
    private final Map<String, String> sessions = new ConcurrentHashMap<String, String>();
    private HttpServer server;

    public MapLibraryServer(File folder) {
        this.folder = folder.getAbsoluteFile();
        this.maps = new File(this.folder, "maps");
        maps.mkdirs();
    }

    /** Starts serving on localhost; port 0 picks a free port. Returns the port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Adds or replaces a user in users.properties. */
    public synchronized void addUser(String user, String password) throws IOException {
        Properties users = load(new File(folder, "users.properties"));
        users.setProperty(user, hash(user, password));
        store(users, new File(folder, "users.properties"));
    }

    public static String hash(String user, String password) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest((user.substring(0, Math.min(2, user.length())) + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            String path = exchange.getRequestURI().getPath();
            if (path.equals("/login")) {
                login(exchange, query);
            } else if (path.equals("/thumbnail")) {
                File picture = new File(mapFolder(query), "picture" + query.get("n"));
                send(exchange, picture.isFile() ? 200 : 404, "image/png", picture.isFile() ? Files.readAllBytes(picture.toPath()) : new byte[0]);
            } else if (path.equals("/map")) {
                Properties info = load(new File(mapFolder(query), "info.properties"));
                sendText(exchange, "text/html", "<html><body><h1>" + escape(info.getProperty("title", "?"))
                        + "</h1><p>" + escape(info.getProperty("description", "")) + "</p></body></html>");
            } else if (path.equals("/forgot")) {
                sendText(exchange, "text/html", "<html><body>Ask the map library's administrator for a new password.</body></html>");
            } else if (sessions.get(String.valueOf(query.get("sesid"))) == null) {
                sendText(exchange, "text/plain", "AUTHENTICATION_FAILED SessionExpired");
            } else if (path.equals("/list")) {
                sendText(exchange, "text/plain", listing());
            } else if (path.equals("/download")) {
                File zip = new File(mapFolder(query), "map.zip");
                if (zip.isFile()) {
                    send(exchange, 200, "application/zip", Files.readAllBytes(zip.toPath()));
                } else {
                    send(exchange, 404, "text/plain", "NO_SUCH_MAP".getBytes(StandardCharsets.UTF_8));
                }
            } else if (path.equals("/upload")) {
                upload(exchange, query);
            } else if (path.equals("/report")) {
                report(exchange, query);
            } else {
                send(exchange, 404, "text/plain", new byte[0]);
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private void login(HttpExchange exchange, Map<String, String> query) throws IOException {
        String user = String.valueOf(query.get("user"));
        String stored = load(new File(folder, "users.properties")).getProperty(user);
        if (stored == null || !stored.equals(query.get("pass"))) {
            sendText(exchange, "text/plain", "AUTHENTICATION_FAILED WrongPassword");
            return;
        }
        String session = UUID.randomUUID().toString().replace("-", "");
        sessions.put(session, user);
        sendText(exchange, "text/plain", "LOGIN_SUCCESSFUL " + session);
    }

    /** One record per map, URL-encoded key=value pairs, each record ended by ';'. */
    private String listing() throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        File[] folders = maps.listFiles();
        if (folders != null) {
            for (File map : folders) {
                Properties info = load(new File(map, "info.properties"));
                String separator = "";
                for (String key : info.stringPropertyNames()) {
                    sb.append(separator).append(key).append('=').append(URLEncoder.encode(info.getProperty(key), "UTF-8"));
                    separator = "&";
                }
                sb.append(";\n");
            }
        }
        return sb.toString();
    }

    private void upload(HttpExchange exchange, Map<String, String> query) throws IOException {
        File map = mapFolder(query);
        if (map.exists()) {
            sendText(exchange, "text/plain", "MAP_EXISTS");
            return;
        }
        Map<String, byte[]> parts = parseMultipart(exchange);
        if (parts.get("zipFile") == null) {
            sendText(exchange, "text/plain", "UPLOAD_FAILED no zipFile");
            return;
        }
        map.mkdirs();
        for (Map.Entry<String, byte[]> part : parts.entrySet()) {
            String name = part.getKey().equals("zipFile") ? "map.zip" : part.getKey().replaceAll("[^A-Za-z0-9]", "");
            Files.write(new File(map, name).toPath(), part.getValue());
        }
        Properties info = new Properties();
        for (Map.Entry<String, String> field : query.entrySet()) {
            if (!field.getKey().equals("sesid")) {
                info.setProperty(field.getKey(), field.getValue());
            }
        }
        store(info, new File(map, "info.properties"));
        sendText(exchange, "text/plain", "UPLOAD_SUCCESSFUL");
    }

    private synchronized void report(HttpExchange exchange, Map<String, String> query) throws IOException {
        if (!new File(mapFolder(query), "info.properties").isFile()) {
            sendText(exchange, "text/plain", "REPORT_FAILED");
            return;
        }
        Writer out = new OutputStreamWriter(new FileOutputStream(new File(folder, "reports.txt"), true), StandardCharsets.UTF_8);
        out.write(query.get("uniqueid") + "\t" + sessions.get(query.get("sesid")) + "\t"
                + String.valueOf(query.get("description")).replace('\n', ' ') + "\n");
        out.close();
        sendText(exchange, "text/plain", "REPORT_SUCCESS");
    }

    private File mapFolder(Map<String, String> query) {
        return new File(maps, String.valueOf(query.get("uniqueid")).replaceAll("[^A-Za-z0-9_-]", "_"));
    }

    /** Splits a multipart/form-data body into its named parts. */
    private static Map<String, byte[]> parseMultipart(HttpExchange exchange) throws IOException {
        Map<String, byte[]> parts = new LinkedHashMap<String, byte[]>();
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        int at = type.indexOf("boundary=");
        if (at < 0) {
            return parts;
        }
        byte[] body = exchange.getRequestBody().readAllBytes();
        byte[] boundary = ("--" + type.substring(at + 9).replace("\"", "").trim()).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, boundary, 0);
        while (start >= 0) {
            int headersStart = start + boundary.length + 2;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            int next = indexOf(body, boundary, headersStart);
            if (headersEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.ISO_8859_1);
            int name = headers.indexOf("name=\"");
            if (name >= 0) {
                ByteArrayOutputStream data = new ByteArrayOutputStream();
                data.write(body, headersEnd + 4, next - 2 - (headersEnd + 4));
                parts.put(headers.substring(name + 6, headers.indexOf('"', name + 6)), data.toByteArray());
            }
            start = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static Map<String, String> parseQuery(String raw) throws UnsupportedEncodingException {
        Map<String, String> query = new LinkedHashMap<String, String>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return query;
    }

    private static Properties load(File file) {
        Properties props = new Properties();
        if (file.isFile()) {
            try (InputStreamReader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
                props.load(in);
            } catch (IOException e) {
                System.out.println("Could not read " + file + ": " + e);
            }
        }
        return props;
    }

    private static void store(Properties props, File file) throws IOException {
        try (Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            props.store(out, null);
        }
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static void sendText(HttpExchange exchange, String type, String text) throws IOException {
        send(exchange, 200, type + "; charset=UTF-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.out.println("Usage: java stubs.library.MapLibraryServer <folder> [port] [user:password ...]");
            return;
        }
        MapLibraryServer library = new MapLibraryServer(new File(args[0]));
        for (int i = 2; i < args.length; i++) {
            int colon = args[i].indexOf(':');
            library.addUser(args[i].substring(0, colon), args[i].substring(colon + 1));
        }
        int port = library.start(args.length > 1 ? Integer.parseInt(args[1]) : 8642);
        System.out.println("Map library server stand-in on http://localhost:" + port + "/ keeping maps in " + library.maps);
    }
}
