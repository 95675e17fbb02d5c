package com.alpha.gather.business.ui.activity.home.scanorder;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.alpha.gather.business.Harness;
import com.alpha.gather.business.R;
import com.alpha.gather.business.bluetooth.DeviceConnFactoryManager;
import com.alpha.gather.business.entity.index.SureDeskInfoEntity;
import com.alpha.gather.business.entity.response.ValueItem;
import com.alpha.gather.business.mvp.model.MerchantTwoModel;
import com.alpha.gather.business.ui.fragment.order.BeiCaiFragment;
import com.alpha.gather.business.utils.PushClient;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.robolectric.Shadows;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothSocket;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PipedInputStream;
import java.lang.reflect.Field;

import merchantserver.Store;

/** Shared set-up of the scan-to-order tests: an owner with a shop, its tables, dishes and orders. */
public abstract class DineIn extends Harness {
    /** A receipt printer's Bluetooth address (the printer list shows those starting with DC only). */
    protected static final String PRINTER = "DC:0D:30:00:00:01";
    protected final MerchantTwoModel model = new MerchantTwoModel();
    protected String shopId;
    protected long self;

    /** The printer link and the push queue are kept in statics: each test starts without them. */
    @Before
    public void noPrinter() {
        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0] = null;
        PushClient.deque.clear();
    }

    /** Switches Bluetooth on. */
    protected static void bluetooth() {
        Shadows.shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    /** Opens the prep board tab, turns printing on and connects the printer as picking it in the printer list does. */
    protected static BeiCaiFragment printer(ScanOrderMagActivity mag) {
        bluetooth();
        ((ViewPager) mag.findViewById(R.id.viewPager)).setCurrentItem(2);
        settle();
        BeiCaiFragment f = fragment(mag, BeiCaiFragment.class);
        CompoundButton print = f.getView().findViewById(R.id.mSwitchButton);
        if (!print.isChecked()) tap(print);
        f.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("address", PRINTER));
        await(() -> "打印机已连接".equals(text(f.getView(), R.id.tv_lj)));
        return f;
    }

    /** The text (GB2312) sent to the connected printer since the last call; waits until some came and no more comes. */
    protected static String printed() throws Exception {
        Object port = DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].mPort;
        Field f = port.getClass().getDeclaredField("socket");
        f.setAccessible(true);
        PipedInputStream sink = ((ShadowBluetoothSocket) Shadow.extract(f.get(port))).getOutputStreamSink();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        await(() -> read(sink, out) > 0);
        do {
            settle();
        } while (read(sink, out) > 0);
        return new String(out.toByteArray(), "GB2312");
    }

    /** Signs in a new owner and opens a shop for it (registration is another job). */
    protected void owner() throws Exception {
        long self = this.self = signIn(newPhone()).getSelfId();
        shopId = SERVER.outside(s -> {
            JsonObject m = new JsonObject();
            m.addProperty("name", "老街面馆");
            m.addProperty("ownerId", String.valueOf(self));
            m.addProperty("countyCode", "110101");
            String id = Store.s(s.insert("offlineMerchant", "id", m), "id");
            s.user(self).addProperty("offlineMerchantId", id);
            return id;
        });
    }

    /** Adds a table through the app's model and returns its id. */
    protected String desk(String no, String seats) {
        Reply<ValueItem> r = new Reply<>();
        model.addDesk(no, seats, "PUBLIC", r);
        return r.get().getBody().getValue();
    }

    /** A dish on the menu (spec is a JSON object of specification to price, or null); returns its id. */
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

    /** Orders dishes at a table (id, spec, num, ...) as the guest-order screens do and returns the order number. */
    protected String order(String deskId, String seats, String... lines) {
        Reply<ValueItem> seat = new Reply<>();
        model.setSeatNumOfCart(seats, deskId, null, seat);
        seat.get();
        for (int i = 0; i < lines.length; i += 3) {
            Reply<ValueItem> r = new Reply<>();
            model.editDeskCart(deskId, lines[i], lines[i + 1], lines[i + 2], null, r);
            r.get();
        }
        Reply<SureDeskInfoEntity> r = new Reply<>();
        model.confirmDeskOrderInfo(deskId, seats, "", null, r);
        r.get();
        return SERVER.outside(s -> Store.s(s.first("deskOrder", o -> deskId.equals(Store.s(o, "deskId")) && "NO_PAID".equals(Store.s(o, "offlineDeskStatus"))), "orderNum"));
    }

    /** Clicks a view and waits for the calls it makes (xUtils also drops a click within 300 ms of the last). */
    protected static void tap(View v) {
        v.performClick();
        settle();
    }

    /** The round (1 = first) of the latest order at the table, as the server keeps it. */
    protected static JsonObject round(String deskId, int index) {
        return SERVER.outside(s -> {
            String on = Store.s(s.where("deskOrder", o -> deskId.equals(Store.s(o, "deskId"))).stream().reduce((x, y) -> y).get(), "orderNum");
            return s.first("deskBatch", b -> on.equals(Store.s(b, "orderNum")) && b.get("orderIndex").getAsInt() == index);
        });
    }

    /** The row view at the position of a list (laid out first: the paused looper does not draw frames). */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The row of a list whose desk label starts with the text. */
    protected static View rowOf(RecyclerView list, String desk) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View v = row(list, i);
            if (text(v, R.id.tv_zhuozi).startsWith(desk)) return v;
        }
        throw new AssertionError("no row " + desk);
    }

    /** A view of the dialog shown last. */
    protected static View dialog(int id) {
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    protected static String text(Activity a, int id) {
        return text(a.findViewById(android.R.id.content), id);
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static int read(PipedInputStream in, ByteArrayOutputStream out) {
        try {
            byte[] b = new byte[in.available()];
            int n = in.read(b, 0, b.length);
            out.write(b, 0, n);
            return n;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return (T) f;
        return null;
    }
}
