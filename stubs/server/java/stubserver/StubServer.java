// Part of the backend stand-in (stubs/server): the HTTP core every module registers its paths with.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stands in for the app's backend on port 8088, and on 8443 over HTTPS with the key the build
 * makes in target/stub-tls.p12 (every host name in stubs/hosts points here).
 * Paths are registered by the modules listed in {@link #registerModules}; each module adds
 * a path with one line: {@code s.post("/soms/api/x", r -> ok(...))} or {@code s.cmd(n, (uid, body) -> ...)}.
 */
public class StubServer {
    public static final int PORT = 8088;
    public static final int TLS_PORT = 8443;
    static final String TLS_KEYSTORE = "target/stub-tls.p12";
    public static final String LEGACY_PATH = "/soms/app/service";
    public static final String FILES_PATH = "/soms/files/";
    public static final String PHOTO_HOST = "http://photo-host.example:8088";

    /**
     * SMS codes by session id. The real backend texts the code to the phone; this stand-in
     * prints it on its console and keeps it here, where a test reads it as a person reads the SMS.
     */
    public static final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** The phone each SMS session was opened for. */
    static final Map<String, String> smsPhones = new ConcurrentHashMap<>();

    private static StubServer instance;

    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final Map<Integer, CmdHandler> cmds = new ConcurrentHashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Random random = new Random();
    private File uploadDir;

    /** Every area's module, one line each. */
    private static void registerModules(StubServer s) {
        AccountApi.register(s);
        ProfileApi.register(s);
        InvoiceApi.register(s);
        PatrolApi.register(s);
        PatrolReportApi.register(s);
        EngineerApi.register(s);
        ClerkApi.register(s);
        ManagerOrderApi.register(s);
        ManagerApi.register(s);
    }

    public static void main(String[] args) {
        ensureStarted();
        System.out.println("stub server on :" + PORT + " and :" + TLS_PORT + " (HTTPS)");
    }

    /** Starts the server once per JVM; if the port is taken, assumes a server is already up. */
    public static synchronized void ensureStarted() {
        if (instance != null) return;
        StubServer s = new StubServer();
        HttpServer http;
        HttpsServer https;
        try {
            http = HttpServer.create(new InetSocketAddress(PORT), 0);
            https = HttpsServer.create(new InetSocketAddress(TLS_PORT), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(tlsContext()));
        } catch (BindException e) {
            instance = s; // another server answers on the port
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        Store.table("users"); // load the seed now, so a bad seed fails here
        s.registerCore();
        registerModules(s);
        for (HttpServer server : new HttpServer[]{http, https}) {
            server.createContext("/soms", s::serve);
            server.setExecutor(Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            }));
            server.start();
        }
        instance = s;
    }

    private static SSLContext tlsContext() throws Exception {
        char[] password = "stubtls".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(TLS_KEYSTORE)) {
            keys.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        return tls;
    }

    // ---- registration ----------------------------------------------------------------

    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    public interface CmdHandler {
        /** Returns the whole answer, made with {@link #legacyOk} or {@link #legacyFail}. */
        Object handle(String uid, JsonObject body) throws Exception;
    }

    /** Answers a form (or multipart) request on the full path, e.g. "/soms/api/ji/validatePhone". */
    public void post(String path, Handler h) {
        routes.put(path, h);
    }

    /** Answers one cmd of the legacy protocol. */
    public void cmd(int cmd, CmdHandler h) {
        cmds.put(cmd, h);
    }

    // ---- answer shapes -----------------------------------------------------------------

    public static Map<String, Object> ok(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", "0");
        m.put("message", "成功");
        m.put("data", data);
        return m;
    }

    public static Map<String, Object> fail(String status, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("message", message);
        return m;
    }

    public static Map<String, Object> legacyOk(Object body) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("st", 0);
        m.put("msg", "成功");
        m.put("body", body);
        return m;
    }

    public static Map<String, Object> legacyFail(int st, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("st", st);
        m.put("msg", msg);
        return m;
    }

    /** The legacy answer for a cmd that needs a session and got an unknown uid. */
    public static Map<String, Object> sessionGone() {
        return legacyFail(-1, "登录已失效");
    }

    public static boolean knownUser(String uid) {
        return uid != null && Store.find("users", "id", uid) != null;
    }

    /** A small map literal: map("a", 1, "b", "x"). */
    public static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) m.put((String) keyValues[i], keyValues[i + 1]);
        return m;
    }

    // ---- core paths: files and SMS -------------------------------------------------------

    private void registerCore() {
        post("/soms/api/uploadFile", this::upload);
        cmd(3, (uid, body) -> sendSms(str(body, "phone")));
    }

    private synchronized Object upload(Req r) throws IOException {
        Upload f = r.file("file");
        if (f == null) return fail("1", "没有文件");
        JsonObject row = saveFile(f.bytes, r.param("userId"));
        return ok(map("fileId", row.get("id").getAsInt(), "fileUrl", str(row, "url")));
    }

    /** Keeps the bytes as a file served under the photo host (as uploadFile does); returns its "files" row. */
    public synchronized JsonObject saveFile(byte[] bytes, String userId) throws IOException {
        if (uploadDir == null) uploadDir = Files.createTempDirectory("stub-uploads").toFile();
        int n = Store.nextId("files");
        Files.write(new File(uploadDir, n + ".png").toPath(), bytes);
        JsonObject row = new JsonObject();
        row.addProperty("id", n);
        row.addProperty("userId", userId);
        row.addProperty("url", PHOTO_HOST + FILES_PATH + n + ".png");
        return Store.add("files", row);
    }

    private Object sendSms(String phone) {
        if (phone == null || phone.isEmpty()) return legacyFail(1, "手机号不能为空");
        String code = String.format("%04d", random.nextInt(10000));
        String sessionId = UUID.randomUUID().toString();
        smsCodes.put(sessionId, code);
        smsPhones.put(sessionId, phone);
        System.out.println("SMS code for " + phone + ": " + code + " (session " + sessionId + ")");
        return legacyOk(map("sessionId", sessionId));
    }

    /** A string field of a JSON object, or null. */
    public static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** Absent, or blank. */
    public static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    // ---- dispatch ------------------------------------------------------------------------

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = readAll(ex.getRequestBody());
            if (path.startsWith(FILES_PATH)) {
                serveFile(ex, path.substring(FILES_PATH.length()));
            } else if (path.equals(LEGACY_PATH)) {
                sendJson(ex, legacy(body));
            } else {
                Handler h = routes.get(path);
                if (h == null) {
                    send(ex, 404, "text/plain;charset=utf-8", ("no handler for " + path).getBytes(StandardCharsets.UTF_8));
                } else {
                    Req r = new Req(ex.getRequestURI().getRawQuery(), ex.getRequestHeaders().getFirst("Content-Type"), body);
                    sendJson(ex, h.handle(r));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            String msg = String.valueOf(e.getMessage());
            send(ex, 500, "text/plain;charset=utf-8", msg.getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private Object legacy(byte[] body) throws Exception {
        JsonObject req = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        int cmd = req.has("cmd") ? req.get("cmd").getAsInt() : -1;
        String uid = str(req, "uid");
        JsonObject b = req.has("body") && req.get("body").isJsonObject() ? req.getAsJsonObject("body") : new JsonObject();
        CmdHandler h = cmds.get(cmd);
        return h == null ? legacyFail(1, "unknown cmd") : h.handle(uid, b);
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        File f = uploadDir == null || name.contains("/") || name.contains("..") ? null : new File(uploadDir, name);
        if (f == null || !f.isFile()) {
            send(ex, 404, "text/plain;charset=utf-8", "no such file".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, "image/png", Files.readAllBytes(f.toPath()));
        }
    }

    private void sendJson(HttpExchange ex, Object answer) throws IOException {
        send(ex, 200, "application/json;charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    // ---- request -------------------------------------------------------------------------

    public static class Upload {
        public byte[] bytes;
    }

    /** The parameters of one request: query string plus a url-encoded or multipart body. */
    public static class Req {
        private final Map<String, String> params = new HashMap<>();
        private final Map<String, Upload> files = new HashMap<>();

        Req(String rawQuery, String contentType, byte[] body) throws IOException {
            parseUrlEncoded(rawQuery);
            if (contentType != null && contentType.toLowerCase().startsWith("multipart/form-data")) {
                parseMultipart(contentType, body);
            } else if (contentType == null || contentType.toLowerCase().startsWith("application/x-www-form-urlencoded")) {
                parseUrlEncoded(new String(body, StandardCharsets.UTF_8));
            }
        }

        public String param(String name) {
            return params.get(name);
        }

        public int intParam(String name, int def) {
            String v = params.get(name);
            try {
                return v == null ? def : Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public Upload file(String name) {
            return files.get(name);
        }

        private void parseUrlEncoded(String s) throws IOException {
            if (s == null || s.isEmpty()) return;
            for (String pair : s.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            }
        }

        /** Splits the body on the boundary; a part with a filename is a file, any other a parameter. */
        private void parseMultipart(String contentType, byte[] body) {
            String boundary = headerAttr(contentType, "boundary");
            if (boundary == null) return;
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break; // closing boundary
                start = skipCrlf(body, start);
                int next = indexOf(body, delim, start);
                if (next < 0) break;
                int end = next;
                if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') end -= 2;
                readPart(body, start, end);
                pos = next;
            }
        }

        private void readPart(byte[] body, int start, int end) {
            int sep = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (sep < 0 || sep > end) return;
            String headers = new String(body, start, sep - start, StandardCharsets.UTF_8);
            String name = null, filename = null;
            for (String line : headers.split("\r\n")) {
                if (line.toLowerCase().startsWith("content-disposition:")) {
                    name = headerAttr(line, "name");
                    filename = headerAttr(line, "filename");
                }
            }
            if (name == null) return;
            int from = sep + 4;
            byte[] content = new byte[Math.max(0, end - from)];
            System.arraycopy(body, from, content, 0, content.length);
            if (filename != null) {
                Upload u = new Upload();
                u.bytes = content;
                files.put(name, u);
            } else {
                params.put(name, new String(content, StandardCharsets.UTF_8));
            }
        }

        /** The value of attr in a header like: form-data; name="file"; filename="a.png". */
        private static String headerAttr(String header, String attr) {
            for (String piece : header.split(";")) {
                String p = piece.trim();
                int eq = p.indexOf('=');
                if (eq > 0 && p.substring(0, eq).trim().equalsIgnoreCase(attr)) {
                    String v = p.substring(eq + 1).trim();
                    if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) v = v.substring(1, v.length() - 1);
                    return v;
                }
            }
            return null;
        }

        private static int skipCrlf(byte[] b, int i) {
            return i + 1 < b.length && b[i] == '\r' && b[i + 1] == '\n' ? i + 2 : i;
        }

        private static int indexOf(byte[] hay, byte[] needle, int from) {
            outer:
            for (int i = from; i <= hay.length - needle.length; i++) {
                for (int j = 0; j < needle.length; j++) {
                    if (hay[i + j] != needle[j]) continue outer;
                }
                return i;
            }
            return -1;
        }
    }
}
