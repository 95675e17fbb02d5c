/*
 * Edits a product's detail blocks of text and pictures: adding, reordering and saving them to the
 * server. It also checks that leaving a new product's editor through the save prompt returns to
 * the product form, which then shows its edit title.
 */
package com.alpha.gather.business.ui.activity.webstore;

import android.content.Intent;

import com.alpha.gather.business.Harness;
import com.alpha.gather.business.R;
import com.google.gson.JsonArray;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AddGoodsInfoActivityTest extends Harness {

    /** Types into the text block at that position of the list. */
    private static void typeBlock(AddGoodsInfoActivity a, int pos, String text) {
        // Finds the row at that position in the block list and types into its text field.
        type(row(a.findViewById(R.id.mRecyclerView), pos), R.id.et_info, text);
    }

    @Test
    public void detailBlocksAddedMovedAndSavedToTheProduct() throws Exception {
        String mid = openWebStore();
        String pid = ProductManagerActivityTest.product(mid, "苹果", null, 1000);
        AddGoodsInfoActivity a = start(AddGoodsInfoActivity.class, new Intent().putExtra("pid", pid).putExtra("oid", mid));
        click(a, R.id.bt_text);
        typeBlock(a, 0, "产地直发");
        click(a, R.id.bt_img);
        pick(a, file(".jpg", 100));
        click(a, R.id.bt_text);
        typeBlock(a, 2, "坏果包赔");
        // The move button on row 1 puts the picture ahead of the first text block, giving the
        // saved order picture, 产地直发, 坏果包赔.
        row(a.findViewById(R.id.mRecyclerView), 1).findViewById(R.id.bt_on).performClick();
        click(a, R.id.bt_text);
        // After three blocks the text button is disabled, and only three blocks are saved.
        assertFalse(a.findViewById(R.id.bt_text).isEnabled());
        click(a, R.id.bt_right);
        assertEquals("保存成功", toast());
        assertTrue(a.isFinishing());
        // The details are deep-copied, so later changes to the stored product cannot alter the
        // array being checked.
        JsonArray d = SERVER.outside(s -> s.table("product").get(pid).getAsJsonArray("productDetails").deepCopy());
        assertEquals(3, d.size());
        assertEquals("pic", d.get(0).getAsJsonObject().get("type").getAsString());
        assertEquals("产地直发", d.get(1).getAsJsonObject().get("value").getAsString());
        assertEquals("坏果包赔", d.get(2).getAsJsonObject().get("value").getAsString());
    }

    @Test
    public void newProductGetsTheBlocksBackWhenLeavingWithSave() throws Exception {
        String mid = openWebStore();
        ProductDetailActivity form = start(ProductDetailActivity.class,
                new Intent().putExtra("productId", "").putExtra("onlineMerchantId", mid).putExtra("userType", "merchant"));
        click(form, R.id.bt_jianjie);
        AddGoodsInfoActivity a = start(AddGoodsInfoActivity.class, next(form));
        click(a, R.id.bt_text);
        typeBlock(a, 0, "口感脆甜");
        click(a, R.id.backView);
        // Leaving with unsaved blocks asks whether to save before the screen closes.
        assertEquals("是否需要保存当前修改？", dialogText(R.id.tv_info));
        answer(null);
        assertTrue(a.isFinishing());
        // Back on the new product form, the detail entry's title reads 编辑商品.
        assertEquals("编辑商品", text(form, R.id.tv_jj_title));
    }
}
