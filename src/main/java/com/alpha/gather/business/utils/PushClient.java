/*
 * Keeps a line-based JSON socket connection to a push server. start opens the socket on a new
 * thread, sends one login line, then blocks in readMsg until the server sends "close" or ends the
 * stream, after which the socket is closed. Each incoming line is parsed with Gson into
 * HeartEntity. A "beatTask" schedules one heartbeat on the executor after the interval the server
 * gives. A "sendOrderItem" adds unseen order item ids to the shared static queue, sends a receipt
 * back and passes the entity to the listener. The volatile socket is written by the connection
 * thread and read by executor threads, so startHead works only after start has connected.
 */
package com.alpha.gather.business.utils;

import android.text.TextUtils;
import android.util.Log;

import com.alpha.gather.business.entity.HeartEntity;
import com.alpha.gather.business.entity.User;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;
import java.util.Objects;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PushClient {
    /**
     * Static, so every PushClient instance shares one queue of order item ids; readMsg skips ids
     * already present, using contains, which scans the whole queue.
     */
    public static LinkedBlockingQueue<String> deque = new LinkedBlockingQueue<>();
    /**
     * Host and port come from system properties; Integer.getInteger also falls back to 1314 when
     * the property is set but isn't a valid integer.
     */
    private String host = System.getProperty("gather.push.host", "localhost");
    private int port = Integer.getInteger("gather.push.port", 1314);
    private volatile Socket socket;
    /**
     * Pool size is half the available processors, at least one; for example 3 cores give 1 thread
     * and 8 cores give 4.
     */
    private ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(Math.max(1, Runtime.getRuntime().availableProcessors() / 2));

    /**
     * Read once when the instance is created; the login and heartbeat messages both use this
     * snapshot of the user.
     */
    User user = SharedPreferenceManager.getUser();

    public PushClient() {


    }


    /**
     * The whole connection runs on its own thread, so this call returns at once; the thread ends
     * when readMsg returns or any step throws, and the finally block closes the socket in both
     * cases.
     */
    public void start(final OnSocketListener onSocketListener) {
        new Thread(() -> {

            try {
                socket = new Socket(host, port);
                JSONObject data = new JSONObject();
                data.put("selfId", user.getSelfId());
                data.put("userType", "merchant");
                data.put("merchantId", SharedPreferenceManager.getMerchantId());
                data.put("token", user.getToken());
                data.put("os", "android");
                JSONObject login = new JSONObject();

                login.put("type", "login");
                login.put("data", data);
                PrintWriter out = new PrintWriter(socket.getOutputStream(), true);
                // Autoflush is on, so println sends the login line immediately; the protocol is
                // one JSON object per line.
                out.println(login.toString());
                Log.i("ppp", "客户端心跳: " + "login");
                readMsg(onSocketListener);

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                Log.i("ppp", "ss断开链接: ");
                try {
                    socket.close();
                } catch (Exception e) {
                }
            }
        }).start();
    }

    /**
     * Schedules a single heartbeat, not a repeating one: it runs once after time seconds, and
     * later beats depend on the server sending another beatTask. Unlike the login, the beat
     * carries no token.
     */
    public void startHead(OnSocketListener onSocketListener, int time) {
        executor.schedule(() -> {
            try {
                JSONObject head = new JSONObject();
                JSONObject data = new JSONObject();
                data.put("selfId", user.getSelfId());
                data.put("userType", "merchant");
                data.put("merchantId", SharedPreferenceManager.getMerchantId());
                data.put("os", "android");
                head.put("type", "BEAT");
                head.put("data", data);
                // A new autoflushing PrintWriter per call sends the beat at once on the socket
                // that start opened.
                PrintWriter out = new PrintWriter(socket.getOutputStream(), true);
                out.println(head.toString());
                Log.i("ppp", "客户端心跳: " + "BEAT");

            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, time, TimeUnit.SECONDS);
    }


    private void readMsg(OnSocketListener onSocketListener) throws IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream()));
        String msg;
        while (true) {

            // The exact line "close" ends the loop before any parsing is tried.
            msg = in.readLine();
            if (Objects.equals(msg, "close")) break;
            // null means the server closed the stream
            if (msg == null) break;

            Log.i("ppp", "收到服务端消息: " + msg);
            // Gson returns null for an empty line, which the next check skips; a line that isn't
            // valid JSON makes Gson throw, and that ends the read loop through the catch block in
            // start.
            HeartEntity heartEntity = new Gson().fromJson(msg, HeartEntity.class);

            if (heartEntity == null || TextUtils.isEmpty(heartEntity.getType())) {
                continue;
            }
            // Any other message type is read and ignored.
            switch (heartEntity.getType()) {
                case "beatTask":
                    // The interval is taken as seconds by startHead.
                    int interval = heartEntity.getData().getInterval();
                    startHead(onSocketListener, interval);
                    break;
                case "sendOrderItem":
                    // Needs a listener and a non-empty id list; otherwise the message is dropped
                    // and no receipt is sent.
                    if (onSocketListener != null && heartEntity.getData() != null && heartEntity.getData().getOrderItemIdList() != null && heartEntity.getData().getOrderItemIdList().size() > 0) {
                        for (String s : heartEntity.getData().getOrderItemIdList()) {
                            if (!deque.contains(s)) {
                                deque.add(s);
                            }
                        }
                        // The receipt echoes every id in the message, including ids already in the
                        // queue, so repeats are acknowledged too.
                        try {
                            JSONObject head = new JSONObject();
                            head.put("type", "receiptOrderItem");
                            JSONObject data = new JSONObject();
                            JSONArray jsonArray = new JSONArray();
                            for (String s : heartEntity.getData().getOrderItemIdList()) {
                                jsonArray.put(s);
                            }
                            data.put("orderItemIdList",jsonArray);
                            head.put("data",data );

                            PrintWriter out = new PrintWriter(socket.getOutputStream(), true);
                            out.println(head);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // The listener runs on the socket thread, after the receipt has been sent.
                        onSocketListener.OnSocketListener(heartEntity);
                    }

                    break;

            }
        }


    }


}
