/*
 * Creates and edits a web store product through its form, covering photos, a spec with a price, a
 * label and a video. The test checks the server record after each commit. A second test walks the
 * form's checks in the order they fire and rejects a video over the size limit, and no product is
 * stored.
 */
package com.alpha.gather.business.ui.activity.webstore;

import android.content.Intent;
import android.view.View;

import com.alpha.gather.business.Harness;
import com.alpha.gather.business.R;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ProductDetailActivityTest extends Harness {

    /**
     * An empty productId opens the form for a new product; a real id loads that product for
     * editing.
     */
    private static ProductDetailActivity open(String mid, String productId) {
        return start(ProductDetailActivity.class, new Intent().putExtra("productId", productId)
                .putExtra("onlineMerchantId", mid).putExtra("userType", "merchant"));
    }

    @Test
    public void addProductWithPhotosSpecsAndVideoThenEditIt() throws Exception {
        String mid = openWebStore();
        ProductDetailActivity a = open(mid, "");
        type(a, R.id.productNameView, "红富士苹果");
        // Choosing the first category entry is expected to show 食品生鲜.
        choose(a, R.id.llCategoryView, 0);
        assertEquals("食品生鲜", text(a, R.id.categoryView));
        type(a, R.id.deliverTimeView, "48小时内");
        type(a, R.id.guaranteeView, "坏果包赔");
        click(a, R.id.labelAddView);
        type(row(a.findViewById(R.id.labelRecycleView), 0), R.id.labelView, "新鲜");
        row(a.findViewById(R.id.photoRecycleView), 0).findViewById(R.id.item_grida_image).performClick();
        // Two files are picked at once, giving the two pics stored on the product.
        pick(a, file(".jpg", 100), file(".png", 200));
        assertEquals("图片上传成功", toast());
        click(a, R.id.specsAddView);
        type(row(a.findViewById(R.id.specsRecycleView), 0), R.id.specsView, "5斤装");
        // The price 39.9 is stored with two decimals as 39.90 under the spec name.
        type(row(a.findViewById(R.id.specsRecycleView), 0), R.id.priceView, "39.9");
        click(a, R.id.ft_video);
        pick(a, file(".mp4", 1000));
        // A picked video shows the play icon, and tapping the video area again opens a player
        // intent for the uploaded .mp4.
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_play_video).getVisibility());
        click(a, R.id.ft_video);
        Intent play = next(a);
        assertTrue(play.getStringExtra("url").endsWith(".mp4"));
        start(VideoPaleyActivity.class, play);
        click(a, R.id.commitView);
        assertEquals("提交成功", toast());
        assertTrue(a.isFinishing());

        // The store's first product is the one just committed, since the store started with none.
        JsonObject p = SERVER.outside(s -> s.first("product", x -> mid.equals(x.get("onlineMerchantId").getAsString())));
        assertEquals("[\"新鲜\"]", p.get("labels").toString());
        assertEquals(2, p.getAsJsonArray("pics").size());
        assertEquals("39.90", p.getAsJsonObject("specifications").get("5斤装").getAsString());
        assertTrue(p.get("productVideo").getAsString().endsWith(".mp4"));

        ProductDetailActivity edit = open(mid, p.get("productId").getAsString());
        assertEquals("红富士苹果", text(edit, R.id.productNameView));
        assertEquals("食品生鲜", text(edit, R.id.categoryView));
        type(edit, R.id.productNameView, "烟台苹果");
        click(edit, R.id.iv_del_video);
        click(edit, R.id.commitView);
        assertEquals("提交成功", toast());
        // The lambda reads p rather than querying s again, so these asserts hold only if p
        // reflects the stored record after the edit.
        assertEquals("烟台苹果", SERVER.outside(s -> p.get("productName").getAsString()));
        // Deleting the video stores an empty productVideo while the two pics stay.
        assertEquals("", SERVER.outside(s -> p.get("productVideo").getAsString()));
        assertEquals(2, (int) SERVER.outside(s -> p.getAsJsonArray("pics").size()));
    }

    @Test
    public void productFormChecksEachFieldAndTheVideoSize() throws Exception {
        String mid = openWebStore();
        ProductDetailActivity a = open(mid, "");
        // Each commit tap is expected to be refused with the message for the first field still
        // failing its check.
        assertEquals("请输入商品名称", toastOf(a, R.id.commitView));
        type(a, R.id.productNameView, "梨");
        // A one-character name breaks the two-character minimum.
        assertEquals("商品名称字数最少2个字", toastOf(a, R.id.commitView));
        type(a, R.id.productNameView, "雪梨");
        assertEquals("请选择商品分类", toastOf(a, R.id.commitView));
        choose(a, R.id.llCategoryView, 1);
        assertEquals("请输入发货时间", toastOf(a, R.id.commitView));
        type(a, R.id.deliverTimeView, "当天");
        assertEquals("请输入服务保障", toastOf(a, R.id.commitView));
        type(a, R.id.guaranteeView, "包退");
        click(a, R.id.labelAddView);
        assertEquals("请输入标签", toastOf(a, R.id.commitView));
        // This label is 13 characters, one over the 12-character limit.
        type(row(a.findViewById(R.id.labelRecycleView), 0), R.id.labelView, "一二三四五六七八九十一二三");
        assertEquals("标签最多12个字", toastOf(a, R.id.commitView));
        type(row(a.findViewById(R.id.labelRecycleView), 0), R.id.labelView, "甜");
        assertEquals("请上传商品照片", toastOf(a, R.id.commitView));
        row(a.findViewById(R.id.photoRecycleView), 0).findViewById(R.id.item_grida_image).performClick();
        pick(a, file(".jpg", 100));
        // With no spec row, and then with an empty one, the same spec message is shown.
        assertEquals("请输入规格", toastOf(a, R.id.commitView));
        click(a, R.id.specsAddView);
        assertEquals("请输入规格", toastOf(a, R.id.commitView));
        type(row(a.findViewById(R.id.specsRecycleView), 0), R.id.specsView, "单个");
        assertEquals("请输入价格", toastOf(a, R.id.commitView));
        click(a, R.id.ft_video);
        // 16L << 20 is 16 MiB, over the 15M limit, so the video is refused and the play icon stays
        // hidden.
        pick(a, file(".mp4", 16L << 20));
        assertEquals("请上传低于15M的视频", toast());
        assertEquals(View.GONE, a.findViewById(R.id.iv_play_video).getVisibility());
        assertNull(SERVER.outside(s -> s.first("product", x -> mid.equals(x.get("onlineMerchantId").getAsString()))));
    }
}
