/*
 * Ships a web store order in two ways. The first test scans a tracking number, which the screen
 * matches to a courier. The second test types a number and picks a courier from the logistics
 * list. Both check the order's server fields after shipping. toShip makes an order with no
 * orderType, which the second test reads back as NO_DELIVERED before shipping.
 */
package com.alpha.gather.business.ui.activity.webstore;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.home.order.OrderCase;
import com.google.zxing.activity.CaptureActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class WebstoreOrderDeliverActivityTest extends OrderCase {

    private String toShip(String name) {
        return order("onlineOrder", "{address:{name:'" + name + "', phoneNum:'13800004444', addressDetail:'二路2号'}, totalMoney:'20'}");
    }

    @Test
    public void shipAnOrderWithAScannedNumber() throws Exception {
        openWebStore();
        String id = toShip("丁");
        WebstoreOrderDetailActivity detail = start(WebstoreOrderDetailActivity.class,
                new Intent().putExtra("onlineMerchantId", shopId).putExtra("userType", "merchant").putExtra("id", id));
        // For this order the detail's main button reads 发货 and starts the deliver screen.
        assertEquals("发货", text(detail, R.id.confirmView));
        click(detail, R.id.confirmView);
        WebstoreOrderDeliverActivity a = start(WebstoreOrderDeliverActivity.class, next(detail));
        assertEquals("丁 13800004444", text(a, R.id.tv_name_mobile));
        // Confirm stays disabled until a tracking number is filled in.
        assertFalse(a.findViewById(R.id.confirmView).isEnabled());

        click(a, R.id.iv_qrcode);
        // The scanner finishes and hands its code back. The number's SF prefix is shown as 顺丰速运
        // and stored as logisticsCode SF.
        CaptureActivity capture = runForResult(a, CaptureActivity.class, c -> scan(c, "SF1234567890123"));
        assertTrue(capture.isFinishing());
        assertEquals("SF1234567890123", text(a, R.id.et_wl_number));
        assertEquals("顺丰速运", text(a, R.id.tv_kd_company));

        click(a, R.id.confirmView);
        assertTrue(a.isFinishing());
        // Shipping closes both the deliver screen and the detail under it, and the order moves to
        // NO_RECEIPT.
        assertTrue(detail.isFinishing());
        assertEquals("NO_RECEIPT", field("onlineOrder", id, "orderType"));
        assertEquals("SF", field("onlineOrder", id, "logisticsCode"));
        assertEquals("SF1234567890123", field("onlineOrder", id, "logisticsId"));
    }

    @Test
    public void shipWithATypedNumberAndAnotherCourier() throws Exception {
        openWebStore();
        String id = toShip("戊");
        WebstoreOrderDeliverActivity a = start(WebstoreOrderDeliverActivity.class, new Intent().putExtra("id", id).putExtra("userType", "merchant"));
        EditText number = a.findViewById(R.id.et_wl_number);
        number.setText("12345");
        // A search from the keyboard checks the typed number. 12345 is refused with a toast.
        number.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals("请输入或扫描正确的快递单号", toast());

        click(a, R.id.lin_wuliu);
        WebStoreLogisticsActivity pick = start(WebStoreLogisticsActivity.class, next(a));
        // The picker lists seven couriers. The other-name field takes a free name through a
        // dialog, which closes the picker and fills the company.
        assertEquals(7, rows(pick.findViewById(R.id.mRecyc)).length);
        click(pick, R.id.et_other_name);
        answer("同城快送");
        assertTrue(pick.isFinishing());
        assertEquals("同城快送", text(a, R.id.tv_kd_company));

        click(a, R.id.confirmView); // the server refuses "12345"; the button can be pressed again
        assertFalse(a.isFinishing());
        assertTrue(a.findViewById(R.id.confirmView).isEnabled());
        // A number of spaces counts as empty, and the order stays NO_DELIVERED.
        number.setText("   ");
        click(a, R.id.confirmView);
        assertEquals("请输入物流单号", toast());
        assertEquals("NO_DELIVERED", field("onlineOrder", id, "orderType"));
        number.setText("TC20240501");
        click(a, R.id.confirmView);
        assertTrue(a.isFinishing());
        // A courier typed by name is stored as logisticsName, next to the number.
        assertEquals("同城快送", field("onlineOrder", id, "logisticsName"));
        assertEquals("TC20240501", field("onlineOrder", id, "logisticsId"));
    }
}
