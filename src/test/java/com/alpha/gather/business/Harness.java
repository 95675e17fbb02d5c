package com.alpha.gather.business;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.alpha.gather.business.entity.User;
import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.entity.event.WechatLoginEvent;
import com.alpha.gather.business.entity.index.IndexTabMsgEntity;
import com.alpha.gather.business.mvp.model.ClerkModel;
import com.alpha.gather.business.mvp.model.MerchantModel;
import com.alpha.gather.business.mvp.model.UserModel;
import com.alpha.gather.business.utils.SharedPreferenceManager;
import com.alpha.gather.business.wxapi.WXPayEntryActivity;
import com.baidu.location.LocationClient;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import merchantserver.MerchantServer;
import merchantserver.Store;
import rx.Observer;

/**
 * Test support: starts the stub backend once per test sandbox and points the app at it before any
 * app class reads the setting, runs the main looper while replies come in, signs users in the way
 * the login screens do, opens shops, starts screens and works their views, lists, dialogs and pickers.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Harness {
    protected static final MerchantServer SERVER = startServer();
    private static final AtomicInteger PHONES = new AtomicInteger();
    private static final long DAY = 86400000L;
    /** The test's shop (offline shop or web store), once opened. */
    protected String shopId;

    private static MerchantServer startServer() {
        try {
            MerchantServer server = MerchantServer.start(0);
            System.setProperty("gather.server", "http://localhost:" + server.port() + "/");
            System.setProperty("gather.push.port", String.valueOf(server.pushPort()));
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Screens of earlier tests are never destroyed and stay subscribed to the app-wide event bus:
     * each test gets a fresh default bus, so events reach only its own screens. The answers set on
     * the payment stand-ins and the device's region are cleared too.
     */
    @After
    public void freshSharedState() throws Exception {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        PayTask.setAnswer(null);
        AuthTask.setAnswer(null);
        LocationClient.setRegion(null, null, null, null);
    }

    /** A mobile number no other test has used (the backend keeps its data for the whole run). */
    protected static String newPhone() {
        return String.format("139%08d", PHONES.incrementAndGet());
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            sleep(10);
        }
    }

    /** Runs the main looper until no call has been answered for 300 ms and the looper is idle. */
    protected static void settle() {
        int seen = -1;
        long quietSince = 0;
        while (true) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            int now = SERVER.answered();
            if (now != seen) {
                seen = now;
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 300) {
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                return;
            }
            sleep(10);
        }
    }

    /** Keeps the server from answering, as a slow network would, until the returned latch is counted down. */
    protected static CountDownLatch holdReplies() throws InterruptedException {
        CountDownLatch held = new CountDownLatch(1), release = new CountDownLatch(1);
        new Thread(() -> SERVER.outside(s -> {
            held.countDown();
            try {
                return release.await(30, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        })).start();
        held.await();
        return release;
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Collects one reply of a model call. */
    public static class Reply<T> implements Observer<BaseResponse<T>> {
        public volatile BaseResponse<T> response;
        public volatile Throwable error;

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            error = e;
        }

        @Override
        public void onNext(BaseResponse<T> r) {
            response = r;
        }

        /** Waits for the reply and returns it (null after an error). */
        public BaseResponse<T> get() {
            await(() -> response != null || error != null);
            return response;
        }
    }

    /** Signs a merchant in by phone and SMS code through UserModel and keeps the session as the login screen does. */
    protected static User signIn(String phone) throws Exception {
        UserModel model = new UserModel();
        Reply<String> code = new Reply<>();
        model.getVerifyCode(phone, code);
        code.get();
        Reply<User> login = new Reply<>();
        model.login(phone, SERVER.verifyCode(phone), login);
        return keepSession(login.get().getBody());
    }

    /** Keeps the user as the session, as the login screens do. */
    private static User keepSession(User user) {
        SharedPreferenceManager.saveSelfId(user.getSelfId());
        SharedPreferenceManager.saveToken(user.getToken());
        SharedPreferenceManager.saveUser(user);
        return user;
    }

    /** WeChat's answer to a login request with that code, as its SDK entry screen posts it. */
    protected static void wechatLoginAnswers(String code) {
        EventBus.getDefault().post(new WechatLoginEvent(code));
        settle();
    }

    /** What WeChat hands back to its pay entry screen after the user pays (0) or cancels (-2). */
    protected static void wechatPayAnswers(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Robolectric.buildActivity(WXPayEntryActivity.class).create().get().onResp(resp);
        settle();
    }

    /** Signs a new merchant in and opens its shop the way the home tab's first load does; returns the shop id. */
    protected String openShop() throws Exception {
        signIn(newPhone());
        Reply<IndexTabMsgEntity> home = new Reply<>();
        new MerchantModel().getMerchantHome(null, home);
        shopId = home.get().getBody().getMerchantId();
        SharedPreferenceManager.saveMerchantId(shopId);
        return shopId;
    }

    /** Sets a field of the shop's record, as the back office would. */
    protected void shop(String key, Object value) {
        SERVER.outside(s -> {
            s.table("offlineMerchant").get(shopId).addProperty(key, String.valueOf(value));
            return null;
        });
    }

    /** A copy of the shop's record on the backend. */
    protected JsonObject shopRecord() {
        return SERVER.outside(s -> s.table("offlineMerchant").get(shopId).deepCopy());
    }

    /** The number of the backend's records of that table whose field key holds the value. */
    protected static int records(String table, String key, Object value) {
        String v = String.valueOf(value);
        return SERVER.outside(s -> s.where(table, r -> v.equals(Store.s(r, key))).size());
    }

    /** A VIP year of the shop, paid by WeChat daysAgo days ago (as the payment provider confirms it). */
    protected void vipPaid(int daysAgo) {
        SERVER.outside(s -> {
            JsonObject o = new JsonObject();
            o.addProperty("kind", "VIP_OFFLINE_MERCHANT");
            o.addProperty("merchantId", shopId);
            o.addProperty("payType", "WX");
            o.addProperty("payStatus", "PAID");
            s.insert("payOrder", "id", o).addProperty("_createTime", System.currentTimeMillis() - daysAgo * DAY);
            return null;
        });
    }

    /** A dish on the shop's menu (spec is a JSON object of specification to price, or null); returns its id. */
    protected String dish(String category, String name, String price, String spec) {
        return SERVER.outside(s -> {
            JsonObject c = s.first("offlineCategory", x -> shopId.equals(Store.s(x, "offlineMerchantId")) && category.equals(Store.s(x, "name")));
            if (c == null) {
                c = new JsonObject();
                c.addProperty("offlineMerchantId", shopId);
                c.addProperty("name", category);
                s.insert("offlineCategory", "id", c);
            }
            JsonObject p = new JsonObject();
            p.addProperty("offlineMerchantId", shopId);
            p.addProperty("categoryId", Store.s(c, "id"));
            p.addProperty("category", category);
            p.addProperty("productName", name);
            p.addProperty("price", price);
            p.addProperty("unit", "份");
            p.addProperty("shelfStatus", "AVAILABLE");
            if (spec != null) p.addProperty("specifications", spec);
            return Store.s(s.insert("offlineProduct", "productId", p), "productId");
        });
    }

    /** A customer's payment at the shop, made daysAgo days ago (customer: a user id, or null); place it with Store.addOrder. */
    protected static JsonObject payment(String shop, String customer, String money, String payType, int daysAgo) {
        JsonObject o = new JsonObject();
        o.addProperty("offlineMerchantId", shop);
        if (customer != null) o.addProperty("userId", customer);
        o.addProperty("totalMoney", money);
        o.addProperty("payType", payType);
        o.addProperty("_createTime", System.currentTimeMillis() - daysAgo * DAY);
        return o;
    }

    /** Another shop of the owner, 二号店, with a payment of 88.00 today; returns its id. */
    protected static String secondShop(long owner) {
        return SERVER.outside(s -> {
            JsonObject m = new JsonObject();
            m.addProperty("ownerId", String.valueOf(owner));
            m.addProperty("name", "二号店");
            String id = Store.s(s.insert("offlineMerchant", "id", m), "id");
            s.addOrder("offlineOrder", payment(id, null, "88", "WX", 0));
            return id;
        });
    }

    /** Signs a new merchant in as the owner of a web store the back office has approved; returns its id. */
    protected String openWebStore() throws Exception {
        String phone = newPhone();
        long me = signIn(phone).getSelfId();
        shopId = SERVER.outside(s -> {
            JsonObject m = new JsonObject();
            m.addProperty("ownerId", String.valueOf(me));
            m.addProperty("name", "小店" + me);
            m.addProperty("auditStatus", "AUDIT_SUCCESS");
            String id = Store.s(s.insert("onlineMerchant", "id", m), "id");
            s.user(me).addProperty("onlineMerchantId", id);
            return id;
        });
        signIn(phone); // the stored user carries the store id
        return shopId;
    }

    /** Adds a clerk with password "secret1" to the shop, through the SMS code as the add-clerk screen does. */
    protected static void addClerk(String shop, String phone) {
        Reply<String> code = new Reply<>();
        new UserModel().getVerifyCode(phone, code);
        code.get();
        Reply<String> added = new Reply<>();
        new ClerkModel().addClerk(shop, phone, "secret1", SERVER.verifyCode(phone), added);
        if (added.get().getStatus() != 200) throw new AssertionError(added.get().getMessage());
    }

    /** The signed-in owner adds a new clerk to the shop; the clerk signs in with its password and is kept as the session. */
    protected User clerkSignIn() {
        String owner = SharedPreferenceManager.getUser().getPhoneNum(), phone = newPhone();
        addClerk(shopId, phone);
        Reply<User> login = new Reply<>();
        new UserModel().loginOfClerk(owner, phone, "secret1", login);
        return keepSession(login.get().getBody());
    }

    /** The device is at the point, in that region (the location stand-in has no geocoding service). */
    protected static void deviceAt(double lat, double lon, String province, String city, String district, String code) {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ShadowLocationManager lm = Shadows.shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        fix.setTime(System.currentTimeMillis());
        lm.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        lm.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        LocationClient.setRegion(province, city, district, code);
    }

    /** Starts a screen with the given extras (may be null), waits for its first replies and returns it. */
    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        Intent i = intent != null ? intent : new Intent();
        i.setClassName(App.getContext(), screen.getName());
        T activity = Robolectric.buildActivity(screen, i).setup().get();
        settle();
        return activity;
    }

    /** Starts the screen the caller last started for a result, lets the step work it, hands its result back and returns it. */
    protected static <T extends Activity> T runForResult(Activity caller, Class<T> screen, Consumer<T> step) {
        ShadowActivity.IntentForResult asked = Shadows.shadowOf(caller).getNextStartedActivityForResult();
        T called = start(screen, asked.intent);
        step.accept(called);
        ShadowActivity done = Shadows.shadowOf(called);
        Shadows.shadowOf(caller).receiveResult(asked.intent, done.getResultCode(), done.getResultIntent());
        settle();
        return called;
    }

    /** The screen started last (null if none). */
    protected static Intent next(Activity activity) {
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    /** The class name of the screen started last. */
    protected static String route(Activity activity) {
        return next(activity).getComponent().getClassName();
    }

    /** The first fragment of that type in the screen (depth first). */
    protected static <T extends Fragment> T fragment(FragmentActivity screen, Class<T> type) {
        T t = fragment(screen.getSupportFragmentManager().getFragments(), type);
        if (t == null) throw new AssertionError("no " + type.getSimpleName());
        return t;
    }

    private static <T extends Fragment> T fragment(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) return type.cast(f);
            T t = fragment(f.getChildFragmentManager().getFragments(), type);
            if (t != null) return t;
        }
        return null;
    }

    /** Clicks the view and waits for the calls it makes (xUtils also drops a click within 300 ms of the last). */
    protected static void tap(View view) {
        view.performClick();
        settle();
    }

    /** Clicks the view with that id and waits for the calls it makes. */
    protected static void click(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    protected static void type(Activity activity, int id, String text) {
        type(activity.getWindow().getDecorView(), id, text);
    }

    /** The text of the toast shown last. */
    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Clicks the view with that id and gives the toast it shows (null if none). */
    protected static String toastOf(Activity activity, int id) {
        ShadowToast.reset();
        click(activity, id);
        return toast();
    }

    /** Lays the list out (the paused looper draws no frames) and gives the view of row i. */
    protected static View row(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 10000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Lays the list out and gives all its row views. */
    protected static View[] rows(RecyclerView list) {
        View[] rows = new View[list.getAdapter().getItemCount()];
        for (int i = 0; i < rows.length; i++) rows[i] = row(list, i);
        return rows;
    }

    /** The row of the list whose view with that id shows a text starting with the given one. */
    protected static View rowShowing(RecyclerView list, int id, String text) {
        for (View row : rows(list)) if (text(row, id).startsWith(text)) return row;
        throw new AssertionError("no row showing " + text);
    }

    /** The text of the view with that id in row i of the list. */
    protected static String text(RecyclerView list, int i, int id) {
        return text(row(list, i), id);
    }

    /** Taps row i of the list and waits for the calls it makes. */
    protected static void tapRow(RecyclerView list, int i) {
        tap(row(list, i));
    }

    /** The number of data items of a list with a quick adapter (header, footer and empty view not counted). */
    protected static int dataSize(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** The content of the popup window shown last. */
    protected static View popup() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Clicks the view with that id and taps entry i in the list of the popup it opens. */
    protected static void choose(Activity activity, int id, int i) {
        click(activity, id);
        tapRow(popup().findViewById(R.id.recyclerView), i);
    }

    /** The view with that id in the dialog shown last. */
    protected static <T extends View> T dialog(int id) {
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    /** The text of the view with that id in the dialog shown last. */
    protected static String dialogText(int id) {
        return ((TextView) dialog(id)).getText().toString();
    }

    /** Types into the edit box of the dialog shown last (unless text is null) and confirms it. */
    protected static void answer(String text) {
        if (text != null) ((EditText) dialog(R.id.et_info)).setText(text);
        tap(dialog(R.id.bt_sure));
    }

    /** Picks item i of the wheel dialog shown last and confirms it. */
    protected static void pickWheel(int i) {
        ((NumberPicker) dialog(R.id.mWheelView)).setValue(i);
        tap(dialog(R.id.bt_sure));
    }

    /** A new file of that size, starting as a PNG does (suffix e.g. ".jpg"). */
    protected static File file(String suffix, long size) throws IOException {
        File f = File.createTempFile("pick", suffix);
        try (RandomAccessFile raf = new RandomAccessFile(f, "rw")) {
            raf.setLength(size);
            raf.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        return f;
    }

    /** Answers the file picker the screen opened last as the system picker does, with the files; waits for the uploads; gives the request code. */
    protected static int pick(Activity screen, File... files) {
        ShadowActivity.IntentForResult asked = Shadows.shadowOf(screen).getNextStartedActivityForResult();
        if (!Intent.ACTION_GET_CONTENT.equals(next(screen).getAction())) throw new AssertionError("no picker");
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(files[0]));
        for (int i = 1; i < files.length; i++) clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
        Intent data = new Intent().setData(Uri.fromFile(files[0]));
        data.setClipData(clip);
        Shadows.shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, data);
        settle();
        return asked.requestCode;
    }

    /** Gives the code scanner the code's text (there is no camera: the capture stand-in's bar takes it typed in). */
    protected static void scan(Activity scanner, String code) {
        scan(scanner.getWindow().getDecorView(), code);
        settle();
    }

    private static void scan(View v, String code) {
        if (v instanceof EditText) {
            ((EditText) v).setText(code);
        } else if (v instanceof Button && "确定".equals(((Button) v).getText().toString())) {
            v.performClick();
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) scan(((ViewGroup) v).getChildAt(i), code);
        }
    }
}
