package com.alpha.gather.business.ui.activity.webstore;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alpha.gather.business.Harness;
import com.alpha.gather.business.R;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AddGoodsInfoActivityTest extends Harness {

    /** The row at the adapter position, scrolled into view. */
    private static View at(Activity a, int pos) {
        RecyclerView list = a.findViewById(R.id.mRecyclerView);
        list.scrollToPosition(pos);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static void row(Activity a, int pos, String text) {
        ((EditText) at(a, pos).findViewById(R.id.et_info)).setText(text);
    }

    @Test
    public void detailBlocksAddedMovedAndSavedToTheProduct() throws Exception {
        String mid = ProductManagerActivityTest.webStore("AUDIT_SUCCESS");
        String pid = ProductManagerActivityTest.product(mid, "苹果", null, 1000);
        AddGoodsInfoActivity a = start(AddGoodsInfoActivity.class, new Intent().putExtra("pid", pid).putExtra("oid", mid));
        click(a, R.id.bt_text);
        row(a, 0, "产地直发");
        click(a, R.id.bt_img);
        ProductDetailActivityTest.pick(a, ProductDetailActivityTest.file(".jpg", 100));
        click(a, R.id.bt_text);
        row(a, 2, "坏果包赔");
        at(a, 1).findViewById(R.id.bt_on).performClick();
        click(a, R.id.bt_text);
        assertFalse(a.findViewById(R.id.bt_text).isEnabled());
        click(a, R.id.bt_right);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        JsonArray d = SERVER.outside(s -> s.table("product").get(pid).getAsJsonArray("productDetails").deepCopy());
        assertEquals(3, d.size());
        assertEquals("pic", d.get(0).getAsJsonObject().get("type").getAsString());
        assertEquals("产地直发", d.get(1).getAsJsonObject().get("value").getAsString());
        assertEquals("坏果包赔", d.get(2).getAsJsonObject().get("value").getAsString());
    }

    @Test
    public void newProductGetsTheBlocksBackWhenLeavingWithSave() throws Exception {
        String mid = ProductManagerActivityTest.webStore("AUDIT_SUCCESS");
        ProductDetailActivity form = start(ProductDetailActivity.class,
                new Intent().putExtra("productId", "").putExtra("onlineMerchantId", mid).putExtra("userType", "merchant"));
        click(form, R.id.bt_jianjie);
        AddGoodsInfoActivity a = start(AddGoodsInfoActivity.class, next(form));
        click(a, R.id.bt_text);
        row(a, 0, "口感脆甜");
        click(a, R.id.backView);
        TextView ask = ShadowDialog.getLatestDialog().findViewById(R.id.tv_info);
        assertEquals("是否需要保存当前修改？", ask.getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_sure).performClick();
        settle();
        assertTrue(a.isFinishing());
        assertEquals("编辑商品", ((TextView) form.findViewById(R.id.tv_jj_title)).getText().toString());
    }
}
