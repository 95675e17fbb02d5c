/* Stand-in for the merchant backend (the real server is not available): the prep board's push socket. */
package merchantserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The socket the prep board keeps open, one JSON object per line. The app logs in with its token and gets
 * beatTask (each BEAT it sends gets the next one); when a desk order round is confirmed, every board logged in
 * for that merchant gets sendOrderItem with the round's orderItemId, and acknowledges it with receiptOrderItem
 * (kept as the round's _received). Frames run under the store's lock.
 */
final class PushServer {
    static final int BEAT_SECONDS = 30;
    private final Store store;
    private final ServerSocket server;
    /** Logged-in boards: their writer to the merchant id. */
    private final Map<PrintWriter, String> boards = new ConcurrentHashMap<>();

    PushServer(Store store, int port) throws IOException {
        this.store = store;
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        daemon(() -> {
            while (!server.isClosed()) {
                try {
                    Socket c = server.accept();
                    daemon(() -> serve(c));
                } catch (IOException e) {
                    return;
                }
            }
        });
    }

    int port() {
        return server.getLocalPort();
    }

    int boards(String merchantId) {
        return (int) boards.values().stream().filter(merchantId::equals).count();
    }

    /** Sends sendOrderItem with the round's id to the boards of the merchant. */
    void orderItem(String merchantId, String orderItemId) {
        JsonObject d = new JsonObject();
        JsonArray ids = new JsonArray();
        ids.add(orderItemId);
        d.add("orderItemIdList", ids);
        boards.forEach((w, m) -> {
            if (m.equals(merchantId)) send(w, "sendOrderItem", d);
        });
    }

    private void serve(Socket c) {
        try (Socket s = c; BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8))) {
            PrintWriter out = new PrintWriter(new OutputStreamWriter(s.getOutputStream(), StandardCharsets.UTF_8), true);
            try {
                for (String line; (line = in.readLine()) != null; ) {
                    JsonObject f;
                    try {
                        f = new JsonParser().parse(line).getAsJsonObject();
                    } catch (RuntimeException e) {
                        continue;
                    }
                    JsonObject d = f.has("data") && f.get("data").isJsonObject() ? f.getAsJsonObject("data") : new JsonObject();
                    synchronized (store) {
                        frame(out, Store.s(f, "type"), d);
                    }
                    if (out.checkError()) return;
                }
            } finally {
                boards.remove(out);
            }
        } catch (IOException ignored) {
        }
    }

    private void frame(PrintWriter out, String type, JsonObject d) {
        if ("login".equals(type)) {
            JsonObject u = store.session(Store.s(d, "token")), m = null;
            String mid = Store.s(d, "merchantId");
            if (u != null && Store.s(u, "selfId").equals(Store.s(d, "selfId")))
                m = Store.empty(mid) ? store.currentOffline(u) : store.canManage(u, mid) ? store.table("offlineMerchant").get(mid) : null;
            if (m == null) {
                out.println("close");
                out.close();
                return;
            }
            boards.put(out, Store.s(m, "id"));
        } else if (!boards.containsKey(out)) {
            return;
        }
        if ("login".equals(type) || "BEAT".equals(type)) {
            JsonObject b = new JsonObject();
            b.addProperty("interval", BEAT_SECONDS);
            send(out, "beatTask", b);
        } else if ("receiptOrderItem".equals(type) && d.get("orderItemIdList") instanceof JsonArray) {
            for (JsonElement id : d.getAsJsonArray("orderItemIdList")) {
                JsonObject b = store.table("deskBatch").get(id.getAsString());
                JsonObject o = b == null ? null : store.table("deskOrder").get(Store.s(b, "orderNum"));
                if (o != null && boards.get(out).equals(Store.s(o, "offlineMerchantId"))) b.addProperty("_received", true);
            }
        }
    }

    private static void send(PrintWriter out, String type, JsonObject data) {
        JsonObject f = new JsonObject();
        f.addProperty("type", type);
        f.add("data", data);
        out.println(f);
    }

    private static void daemon(Runnable r) {
        Thread t = new Thread(r, "push");
        t.setDaemon(true);
        t.start();
    }
}
