/* Stand-in for the merchant backend (the real server is not available): a small HTTP server on this machine. */
package merchantserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answers the app's calls: POST {base}{action} (form-encoded or multipart) with HTTP 200 and
 * {"status":…,"message":…,"body":…}; GET {base}files/… serves uploads, GET {base}member/html/… the WebView pages.
 * Actions are Handlers registered by name with on(); data is kept in the Store.
 */
public class MerchantServer {
    /** One API action. */
    public interface Handler {
        Reply handle(Req r);
    }

    /** A business failure raised inside a handler, answered with its status and message. */
    public static class Fail extends RuntimeException {
        final int status;

        public Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** The answer to one call. */
    public static class Reply {
        final int status;
        final String message;
        final Object body;

        Reply(int status, String message, Object body) {
            this.status = status;
            this.message = message;
            this.body = body;
        }

        public static Reply ok(Object body) {
            return new Reply(200, "成功", body);
        }

        public static Reply fail(int status, String message) {
            return new Reply(status, message, null);
        }
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final int MAX_BODY = 64 << 20, PUSH_PORT = 1314;
    final Store store = new Store();
    private final AtomicInteger answered = new AtomicInteger();
    private final Map<String, Handler> handlers = new HashMap<>();
    private HttpServer http;

    public static void main(String[] args) throws IOException {
        MerchantServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("merchant server on http://localhost:" + s.port() + "/, push socket on port " + s.pushPort());
    }

    /**
     * Starts on 127.0.0.1 (the emulator reaches it as 10.0.2.2); port 0 picks a free port. The push socket
     * listens on PUSH_PORT, or on a free port too when port is 0.
     */
    public static MerchantServer start(int port) throws IOException {
        MerchantServer s = new MerchantServer();
        UserHandlers.register(s);
        ClerkHandlers.register(s);
        FileHandlers.register(s);
        MemberHandlers.register(s);
        PayHandlers.register(s);
        MerchantHandlers.register(s);
        OrderHandlers.register(s);
        ProductHandlers.register(s);
        DeskHandlers.register(s);
        StoreHandlers.register(s);
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.http.createContext("/", s::serve);
        s.http.setExecutor(Executors.newCachedThreadPool());
        s.http.start();
        s.store.push = new PushServer(s.store, port == 0 ? 0 : PUSH_PORT);
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The port of the prep board's push socket (the app's gather.push.port). */
    public int pushPort() {
        return store.push.port();
    }

    /** How many prep boards of the offline merchant are logged in to the push socket (tests wait for it). */
    public int boards(String offlineMerchantId) {
        return store.push.boards(offlineMerchantId);
    }

    /** The last verify code made for the phone (what the SMS would carry). */
    public String verifyCode(String phoneNum) {
        synchronized (store) {
            return store.lastCode(phoneNum);
        }
    }

    /** How many calls have been answered so far (tests wait for it to settle). */
    public int answered() {
        return answered.get();
    }

    /**
     * Runs f on the data under the store's lock: what happens outside this app (a customer pays or
     * orders, the payment provider or the back office acts), for tests to arrange.
     */
    public <T> T outside(Function<Store, T> f) {
        synchronized (store) {
            return f.apply(store);
        }
    }

    public void on(String action, Handler h) {
        handlers.put(action, h);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "localhost:" + port()) + path.substring(0, path.lastIndexOf('/') + 1);
            if (!"POST".equals(ex.getRequestMethod())) {
                get(ex, path);
                return;
            }
            Req r = new Req(path.substring(path.lastIndexOf('/') + 1), base, store);
            Reply reply;
            try {
                read(ex, r);
                reply = dispatch(r);
            } catch (Fail f) {
                reply = Reply.fail(f.status, f.getMessage());
            }
            JsonObject env = new JsonObject();
            env.addProperty("status", reply.status);
            env.addProperty("message", reply.message);
            env.add("body", GSON.toJsonTree(reply.body));
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", new byte[0]);
        } finally {
            ex.close();
            answered.incrementAndGet();
        }
    }

    private Reply dispatch(Req r) {
        Handler h = handlers.get(r.action);
        if (h == null) return Reply.fail(404, "未知接口" + r.action);
        try {
            synchronized (store) {
                return h.handle(r);
            }
        } catch (Fail f) {
            return Reply.fail(f.status, f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            return Reply.fail(500, "服务器内部错误");
        }
    }

    /** Fills the request's fields, files and data from the query string and the form or multipart body. */
    private static void read(HttpExchange ex, Req r) throws IOException {
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) form(q, r.fields);
        byte[] body = bytes(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type;
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (type.startsWith("multipart/") && b.find()) multipart(body, b.group(1), r);
        else form(new String(body, StandardCharsets.UTF_8), r.fields);
        String data = r.fields.get("data");
        if (!Store.empty(data)) {
            try {
                JsonElement e = new JsonParser().parse(data);
                if (!e.isJsonObject()) throw new IllegalStateException();
                r.data = e.getAsJsonObject();
            } catch (RuntimeException e) {
                throw new Fail(400, "data不是JSON对象");
            }
        }
    }

    private static byte[] bytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
            if (out.size() > MAX_BODY) throw new Fail(400, "上传内容过大");
        }
        return out.toByteArray();
    }

    private static void form(String s, Map<String, String> into) throws IOException {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private static void multipart(byte[] b, String boundary, Req r) {
        byte[] delim = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int i = indexOf(b, Arrays.copyOfRange(delim, 2, delim.length), 0);
        int pos = i < 0 ? b.length : i + delim.length - 2;
        while (pos + 2 <= b.length && !(b[pos] == '-' && b[pos + 1] == '-')) {
            int head = indexOf(b, blank, pos + 2), next = indexOf(b, delim, pos + 2);
            if (head < 0 || next < 0 || head > next) break;
            String h = new String(b, pos + 2, head - pos - 2, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(b, head + 4, next);
            String name = attr(h, "(?<![a-z])name"), file = attr(h, "filename");
            Matcher t = Pattern.compile("(?im)^content-type:\\s*(.+)$").matcher(h);
            if (file == null) r.fields.put(name, new String(content, StandardCharsets.UTF_8));
            else r.files.add(new Req.Upload(name, file, t.find() ? t.group(1).trim() : null, content));
            pos = next + delim.length;
        }
    }

    private static String attr(String head, String key) {
        Matcher m = Pattern.compile(key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] b, byte[] p, int from) {
        outer:
        for (int i = from; i <= b.length - p.length; i++) {
            for (int j = 0; j < p.length; j++) if (b[i + j] != p[j]) continue outer;
            return i;
        }
        return -1;
    }

    private void get(HttpExchange ex, String path) throws IOException {
        int f = path.lastIndexOf("/files/");
        Object[] file;
        synchronized (store) {
            file = f < 0 ? null : store.file(path.substring(f + 7));
        }
        if (file != null) {
            String type = URLConnection.guessContentTypeFromName(path);
            send(ex, 200, type != null ? type : file[0] != null ? (String) file[0] : "application/octet-stream", (byte[]) file[1]);
        } else if (path.endsWith("member/html/certificate.html")) {
            page(ex, "资质证照", "<p>本平台经营者已依法办理营业执照及相关经营许可，证照信息可向客服索取查验。</p>");
        } else if (path.endsWith("member/html/agreement.html")) {
            page(ex, "商户入驻协议", "<p>一、商户应保证所提交的资料真实、合法、有效。</p><p>二、商户应遵守国家法律法规，诚信经营，"
                    + "不得销售违法违禁商品。</p><p>三、平台按公示的费率与规则进行结算，商户可随时申请退出。</p>");
        } else {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void page(HttpExchange ex, String title, String body) throws IOException {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>";
        send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean none = bytes.length == 0;
        ex.sendResponseHeaders(code, none ? -1 : bytes.length);
        if (none) return;
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
