/*
 * Drives the goods editor against the stub backend: a category made through the model opens its
 * list screen, which starts the editor first to add and then to edit a product, and the stored
 * product record is checked after both saves. A second case holds the backend's replies to see
 * where a grid picture that is still uploading ends up.
 */
package com.alpha.gather.business.ui.activity.home.cornucopia;

import android.content.Intent;
import android.widget.EditText;

import com.alpha.gather.business.Harness;
import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.response.ValueItem;
import com.alpha.gather.business.mvp.model.MerchantModel;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.concurrent.CountDownLatch;

import merchantserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AddGoodsActivityTest extends Harness {

    @Test
    public void categoryProductsAddAndEdit() throws Exception {
        openShop();
        Reply<ValueItem> cat = new Reply<>();
        new MerchantModel().addOfflineProductCategory("饮料", cat);
        // The list title counts shelved products against all products, so a fresh category shows
        // 0/0.
        Intent open = new Intent().putExtra("id", cat.get().getBody().getValue()).putExtra("name", "饮料");
        ClassifiesInfoActivity list = start(ClassifiesInfoActivity.class, open);
        assertEquals("上架：0/0", list.tvTitle.getText().toString());

        click(list, R.id.bt_add);
        AddGoodsActivity add = start(AddGoodsActivity.class, next(list));
        add.etProduct.setText("橙汁");
        add.etMoney.setText("12.5");
        add.tvUnity.setText("瓶");
        // Name, price and unit alone leave save disabled; picking the main picture is what enables
        // it.
        assertFalse(add.btSave.isEnabled());
        click(add, R.id.iv_add);
        pick(add, file(".png", 4));
        assertTrue(add.btSave.isEnabled());
        // Cell 0 of the empty grid is its add cell; after five pictures the add cell sits at
        // position 5, and tapping it only shows the limit toast.
        add.mGrid.performItemClick(null, 0, 0);
        pick(add, file(".png", 4), file(".png", 4), file(".png", 4), file(".png", 4), file(".png", 4));
        add.mGrid.performItemClick(null, 5, 5);
        assertEquals("最多上传5张图片", toast());
        // The spec dialog takes its price in et_price and its name through answer, which gives the
        // spec 大杯 at 15.
        click(add, R.id.bt_add_class);
        ((EditText) dialog(R.id.et_price)).setText("15");
        answer("大杯");
        click(add, R.id.bt_save);
        assertEquals("添加成功", toast());
        assertTrue(add.isFinishing());
        assertEquals("上架：1/1", list.tvTitle.getText().toString());
        assertEquals("橙汁", text(list.mRecyclerView, 0, R.id.tv_title));

        tap(row(list.mRecyclerView, 0).findViewById(R.id.bt_edit));
        AddGoodsActivity edit = start(AddGoodsActivity.class, next(list));
        assertEquals("橙汁", edit.etProduct.getText().toString());
        edit.etMoney.setText("13");
        click(edit, R.id.bt_save);
        assertEquals("编辑成功", toast());
        // Only the price was edited, so the spec, main picture and five grid pictures from the add
        // must survive; the typed 13 is expected to be stored as 13.00.
        JsonObject saved = SERVER.outside(s -> s.first("offlineProduct", p -> "橙汁".equals(Store.s(p, "productName"))));
        assertEquals("13.00", Store.s(saved, "price"));
        assertEquals("{\"大杯\":\"15.00\"}", saved.get("specifications").toString());
        assertTrue(Store.s(saved, "pic").startsWith("files/"));
        assertEquals(5, saved.getAsJsonArray("pics").size());
    }

    @Test
    public void aGridPictureStillUploadingWhenTheMainPickerOpensStaysInTheGrid() throws Exception {
        openShop();
        AddGoodsActivity add = start(AddGoodsActivity.class, null);
        CountDownLatch slow = holdReplies();
        add.mGrid.performItemClick(null, 0, 0);
        pick(add, file(".png", 4));
        click(add, R.id.iv_add);
        slow.countDown();
        settle();
        // Two cells: the held picture plus the add cell.
        assertEquals(2, add.mGrid.getAdapter().getCount());
    }
}
