package com.alpha.gather.business.ui.activity.home.scanorder;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.CompoundButton;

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

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PipedInputStream;
import java.lang.reflect.Field;

import merchantserver.Store;

/** Shared set-up of the scan-to-order tests: an owner with a shop, its tables and orders, the prep board and printer. */
public abstract class DineIn extends Harness {
    /** A receipt printer's Bluetooth address (the printer list shows those starting with DC only). */
    protected static final String PRINTER = "DC:0D:30:00:00:01";
    /**
     * The helpers go through the app's own model, so orders reach the server the way the screens
     * send them.
     */
    protected final MerchantTwoModel model = new MerchantTwoModel();

    /** The printer link and the push queue are kept in statics: each test starts without them. */
    @Before
    public void noPrinter() {
        // Slot 0 is the link printed() reads from, so each test starts unconnected.
        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0] = null;
        PushClient.deque.clear();
    }

    /** Switches Bluetooth on. */
    protected static void bluetooth() {
        Shadows.shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    /** Shows the prep board tab (备菜管理) of the screen and returns it. */
    protected static BeiCaiFragment prepBoard(ScanOrderMagActivity mag) {
        ((ViewPager) mag.findViewById(R.id.viewPager)).setCurrentItem(2);
        // Lets the pager attach the fragment before it is looked up.
        settle();
        return fragment(mag, BeiCaiFragment.class);
    }

    /** Opens the prep board tab, turns printing on and connects the printer as picking it in the printer list does. */
    protected static BeiCaiFragment printer(ScanOrderMagActivity mag) {
        bluetooth();
        BeiCaiFragment f = prepBoard(mag);
        CompoundButton print = f.getView().findViewById(R.id.mSwitchButton);
        // tap toggles the switch, so it is only tapped when off.
        if (!print.isChecked()) tap(print);
        // Delivers the printer list's result directly, as choosing PRINTER there would.
        f.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("address", PRINTER));
        await(() -> "打印机已连接".equals(text(f.getView(), R.id.tv_lj)));
        return f;
    }

    /** The text (GB2312) sent to the connected printer since the last call; waits until some came and no more comes. */
    protected static String printed() throws Exception {
        // The connection's socket is private, and its shadow collects the bytes written to the
        // printer.
        Object port = DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].mPort;
        Field f = port.getClass().getDeclaredField("socket");
        f.setAccessible(true);
        PipedInputStream sink = ((ShadowBluetoothSocket) Shadow.extract(f.get(port))).getOutputStreamSink();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Waits for the first bytes, then keeps draining until a settle brings no more.
        await(() -> read(sink, out) > 0);
        do {
            settle();
        } while (read(sink, out) > 0);
        return new String(out.toByteArray(), "GB2312");
    }

    /** Signs in a new owner and opens its shop, 老街面馆 in 东城区. */
    protected void owner() throws Exception {
        openShop();
        shop("name", "老街面馆");
        shop("countyCode", "110101");
    }

    /** Adds a table through the app's model and returns its id. */
    protected String desk(String no, String seats) {
        Reply<ValueItem> r = new Reply<>();
        // Tables added here are always PUBLIC.
        model.addDesk(no, seats, "PUBLIC", r);
        return r.get().getBody().getValue();
    }

    /** Orders dishes at a table (id, spec, num, ...) as the guest-order screens do and returns the order number. */
    protected String order(String deskId, String seats, String... lines) {
        Reply<ValueItem> seat = new Reply<>();
        model.setSeatNumOfCart(seats, deskId, null, seat);
        // Each reply is read before the next call, so the seat count is set before any cart line.
        seat.get();
        // lines come in triples (dish id, spec, count). A length that is not a multiple of 3 fails
        // on the index.
        for (int i = 0; i < lines.length; i += 3) {
            Reply<ValueItem> r = new Reply<>();
            model.editDeskCart(deskId, lines[i], lines[i + 1], lines[i + 2], null, r);
            r.get();
        }
        Reply<SureDeskInfoEntity> r = new Reply<>();
        model.confirmDeskOrderInfo(deskId, seats, "", null, r);
        r.get();
        // Finds the table's order still in NO_PAID state. The first match is taken.
        return SERVER.outside(s -> Store.s(s.first("deskOrder", o -> deskId.equals(Store.s(o, "deskId")) && "NO_PAID".equals(Store.s(o, "offlineDeskStatus"))), "orderNum"));
    }

    /** The round (1 = first) of the latest order at the table, as the server keeps it. */
    protected static JsonObject round(String deskId, int index) {
        return SERVER.outside(s -> {
            // The latest order is the last one where() returns. A table without orders fails at
            // get().
            String on = Store.s(s.where("deskOrder", o -> deskId.equals(Store.s(o, "deskId"))).stream().reduce((x, y) -> y).get(), "orderNum");
            return s.first("deskBatch", b -> on.equals(Store.s(b, "orderNum")) && b.get("orderIndex").getAsInt() == index);
        });
    }

    private static int read(PipedInputStream in, ByteArrayOutputStream out) {
        try {
            // Reads only what is already buffered, so it returns 0 instead of blocking when
            // nothing is pending.
            byte[] b = new byte[in.available()];
            int n = in.read(b, 0, b.length);
            out.write(b, 0, n);
            return n;
        } catch (IOException e) {
            // A read error fails the test.
            throw new AssertionError(e);
        }
    }
}
