/*
 * Covers the printer picker reached from the prep board. With printing on and Bluetooth enabled, a
 * device-found broadcast fills the list, and tapping the row returns its address to the board. The
 * board then connects, saves the address and reports the printer as linked, and a reopened picker
 * marks the same device connected. The second test declines the enable-Bluetooth request, and the
 * picker toasts and closes.
 */
package com.alpha.gather.business.ui.activity.home.scanorder;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alpha.gather.business.R;
import com.alpha.gather.business.utils.SharedPreferenceManager;

import org.junit.Test;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class BluetoothListActivityTest extends DineIn {

    @Test
    public void connectABluetoothPrinter() throws Exception {
        owner();
        bluetooth();
        ScanOrderMagActivity mag = start(ScanOrderMagActivity.class, null);
        View board = prepBoard(mag).getView();
        // Printing is switched on before the Bluetooth button is used, the same order
        // DineIn.printer follows.
        tap(board.findViewById(R.id.mSwitchButton));
        board.findViewById(R.id.bt_bluetooth).performClick();
        BluetoothListActivity list = runForResult(mag, BluetoothListActivity.class, screen -> {
            // The list stays empty until a device answers the search, so found must run inside the
            // callback before the rows are counted.
            found(screen);
            RecyclerView devices = screen.findViewById(R.id.mRecyclerView);
            assertEquals(1, devices.getAdapter().getItemCount());
            assertEquals("蓝牙名：GP-58", text(devices, 0, R.id.tv_name));
            assertEquals("未连接", text(devices, 0, R.id.bt_link));
            row(devices, 0).performClick();
        });
        assertTrue(list.isFinishing());
        // The address comes back in the result intent's "address" extra, the same extra
        // DineIn.printer hands to the board's onActivityResult.
        assertEquals(PRINTER, Shadows.shadowOf(list).getResultIntent().getStringExtra("address"));
        // The connection completes later, so the test waits for the status text rather than
        // asserting at once.
        await(() -> "打印机已连接".equals(text(board, R.id.tv_lj)));
        assertEquals(PRINTER, SharedPreferenceManager.getBlueAddress());
        board.findViewById(R.id.bt_bluetooth).performClick();
        // A new picker needs found again, and its row now reads connected because the board still
        // holds the link made above.
        list = start(BluetoothListActivity.class, next(mag));
        found(list);
        assertEquals("已连接", text(row(list.findViewById(R.id.mRecyclerView), 0), R.id.bt_link));
    }

    /** The printer answers the device search. */
    private static void found(Activity list) {
        BluetoothDevice d = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(PRINTER);
        Shadows.shadowOf(d).setName("GP-58");
        list.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, d));
        settle();
    }

    @Test
    public void bluetoothLeftOffClosesTheList() throws Exception {
        owner();
        // With Bluetooth off the picker asks to enable it as soon as it starts, which next(list)
        // picks up.
        Shadows.shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        BluetoothListActivity list = start(BluetoothListActivity.class, null);
        Intent ask = next(list);
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, ask.getAction());
        // Declines the enable request, as if the user had refused it.
        Shadows.shadowOf(list).receiveResult(ask, Activity.RESULT_CANCELED, null);
        assertEquals("蓝牙没有开启", toast());
        assertTrue(list.isFinishing());
    }
}
