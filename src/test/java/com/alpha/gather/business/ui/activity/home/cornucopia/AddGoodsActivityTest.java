package com.alpha.gather.business.ui.activity.home.cornucopia;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.ShopHarness;
import com.alpha.gather.business.entity.response.ValueItem;
import com.alpha.gather.business.mvp.model.MerchantModel;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import merchantserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AddGoodsActivityTest extends ShopHarness {

    /** A picture file as the system picker hands it back. */
    static Uri photo() throws Exception {
        File f = File.createTempFile("photo", ".png");
        Files.write(f.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        return Uri.fromFile(f);
    }

    @Test
    public void categoryProductsAddAndEdit() throws Exception {
        openShop();
        Reply<ValueItem> cat = new Reply<>();
        new MerchantModel().addOfflineProductCategory("饮料", cat);
        Intent open = new Intent().putExtra("id", cat.get().getBody().getValue()).putExtra("name", "饮料");
        ClassifiesInfoActivity list = start(ClassifiesInfoActivity.class, open);
        assertEquals("上架：0/0", list.tvTitle.getText().toString());

        click(list, R.id.bt_add);
        AddGoodsActivity add = start(AddGoodsActivity.class, next(list));
        add.etProduct.setText("橙汁");
        add.etMoney.setText("12.5");
        add.tvUnity.setText("瓶");
        assertFalse(add.btSave.isEnabled());
        click(add, R.id.iv_add);
        Intent picker = next(add);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        Shadows.shadowOf(add).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(photo()));
        settle();
        assertTrue(add.btSave.isEnabled());
        add.mGrid.performItemClick(null, 0, 0);
        Intent more = next(add);
        ClipData five = ClipData.newRawUri("", photo());
        for (int i = 0; i < 4; i++) five.addItem(new ClipData.Item(photo()));
        Intent picked = new Intent();
        picked.setClipData(five);
        Shadows.shadowOf(add).receiveResult(more, Activity.RESULT_OK, picked);
        settle();
        add.mGrid.performItemClick(null, 5, 5);
        assertEquals("最多上传5张图片", toast());
        click(add, R.id.bt_add_class);
        Dialog spec = ShadowDialog.getLatestDialog();
        ((EditText) spec.findViewById(R.id.et_info)).setText("大杯");
        ((EditText) spec.findViewById(R.id.et_price)).setText("15");
        spec.findViewById(R.id.bt_sure).performClick();
        click(add, R.id.bt_save);
        assertEquals("添加成功", toast());
        assertTrue(add.isFinishing());
        assertEquals("上架：1/1", list.tvTitle.getText().toString());
        assertEquals("橙汁", text(list.mRecyclerView, 0, R.id.tv_title));

        tap(row(list.mRecyclerView, 0), R.id.bt_edit);
        AddGoodsActivity edit = start(AddGoodsActivity.class, next(list));
        assertEquals("橙汁", edit.etProduct.getText().toString());
        edit.etMoney.setText("13");
        click(edit, R.id.bt_save);
        assertEquals("编辑成功", toast());
        JsonObject saved = SERVER.outside(s -> s.first("offlineProduct", p -> "橙汁".equals(Store.s(p, "productName"))));
        assertEquals("13.00", Store.s(saved, "price"));
        assertEquals("{\"大杯\":\"15.00\"}", saved.get("specifications").toString());
        assertTrue(Store.s(saved, "pic").startsWith("files/"));
        assertEquals(5, saved.getAsJsonArray("pics").size());
    }
}
