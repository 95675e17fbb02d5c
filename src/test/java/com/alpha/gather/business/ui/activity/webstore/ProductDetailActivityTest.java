package com.alpha.gather.business.ui.activity.webstore;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alpha.gather.business.Harness;
import com.alpha.gather.business.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ProductDetailActivityTest extends Harness {

    /** A file of the given size, as the system picker would hand one over. */
    static File file(String suffix, long size) throws Exception {
        File f = File.createTempFile("pick", suffix);
        try (RandomAccessFile raf = new RandomAccessFile(f, "rw")) {
            raf.setLength(size);
            raf.write(new byte[]{1, 2, 3});
        }
        return f;
    }

    /** Answers the picker the activity opened last with the files (OK) and waits for the uploads. */
    static void pick(Activity a, File... files) {
        ShadowActivity.IntentForResult asked = Shadows.shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, asked.intent.getAction());
        Intent data = new Intent().setData(Uri.fromFile(files[0]));
        if (files.length > 1) {
            ClipData clip = ClipData.newRawUri("", Uri.fromFile(files[0]));
            for (int i = 1; i < files.length; i++) clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
            data.setClipData(clip);
        }
        Shadows.shadowOf(a).receiveResult(asked.intent, Activity.RESULT_OK, data);
        settle();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void typeRow(Activity a, int list, int row, int id, String text) {
        ((EditText) ((RecyclerView) a.findViewById(list)).getChildAt(row).findViewById(id)).setText(text);
    }

    private static ProductDetailActivity open(String mid, String productId) {
        return start(ProductDetailActivity.class, new Intent().putExtra("productId", productId)
                .putExtra("onlineMerchantId", mid).putExtra("userType", "merchant"));
    }

    private static void chooseCategory(Activity a, int row) {
        click(a, R.id.llCategoryView);
        View popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((RecyclerView) popup.findViewById(R.id.recyclerView)).getChildAt(row).performClick();
        settle();
    }

    @Test
    public void addProductWithPhotosSpecsAndVideoThenEditIt() throws Exception {
        String mid = ProductManagerActivityTest.webStore("AUDIT_SUCCESS");
        ProductDetailActivity a = open(mid, "");
        type(a, R.id.productNameView, "红富士苹果");
        chooseCategory(a, 0);
        assertEquals("食品生鲜", ((TextView) a.findViewById(R.id.categoryView)).getText().toString());
        type(a, R.id.deliverTimeView, "48小时内");
        type(a, R.id.guaranteeView, "坏果包赔");
        click(a, R.id.labelAddView);
        typeRow(a, R.id.labelRecycleView, 0, R.id.labelView, "新鲜");
        ((RecyclerView) a.findViewById(R.id.photoRecycleView)).getChildAt(0).findViewById(R.id.item_grida_image).performClick();
        pick(a, file(".jpg", 100), file(".png", 200));
        assertEquals("图片上传成功", ShadowToast.getTextOfLatestToast());
        click(a, R.id.specsAddView);
        typeRow(a, R.id.specsRecycleView, 0, R.id.specsView, "5斤装");
        typeRow(a, R.id.specsRecycleView, 0, R.id.priceView, "39.9");
        click(a, R.id.ft_video);
        pick(a, file(".mp4", 1000));
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_play_video).getVisibility());
        click(a, R.id.ft_video);
        Intent play = next(a);
        assertTrue(play.getStringExtra("url").endsWith(".mp4"));
        start(VideoPaleyActivity.class, play);
        click(a, R.id.commitView);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());

        JsonObject p = SERVER.outside(s -> s.first("product", x -> mid.equals(x.get("onlineMerchantId").getAsString())));
        assertEquals("[\"新鲜\"]", p.get("labels").toString());
        assertEquals(2, p.getAsJsonArray("pics").size());
        assertEquals("39.90", p.getAsJsonObject("specifications").get("5斤装").getAsString());
        assertTrue(p.get("productVideo").getAsString().endsWith(".mp4"));

        ProductDetailActivity edit = open(mid, p.get("productId").getAsString());
        assertEquals("红富士苹果", ((EditText) edit.findViewById(R.id.productNameView)).getText().toString());
        assertEquals("食品生鲜", ((TextView) edit.findViewById(R.id.categoryView)).getText().toString());
        type(edit, R.id.productNameView, "烟台苹果");
        click(edit, R.id.iv_del_video);
        click(edit, R.id.commitView);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("烟台苹果", SERVER.outside(s -> p.get("productName").getAsString()));
        assertEquals("", SERVER.outside(s -> p.get("productVideo").getAsString()));
        assertEquals(2, (int) SERVER.outside(s -> p.getAsJsonArray("pics").size()));
    }

    private static void commitSays(Activity a, String toast) {
        click(a, R.id.commitView);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void productFormChecksEachFieldAndTheVideoSize() throws Exception {
        String mid = ProductManagerActivityTest.webStore("AUDIT_SUCCESS");
        ProductDetailActivity a = open(mid, "");
        commitSays(a, "请输入商品名称");
        type(a, R.id.productNameView, "梨");
        commitSays(a, "商品名称字数最少2个字");
        type(a, R.id.productNameView, "雪梨");
        commitSays(a, "请选择商品分类");
        chooseCategory(a, 1);
        commitSays(a, "请输入发货时间");
        type(a, R.id.deliverTimeView, "当天");
        commitSays(a, "请输入服务保障");
        type(a, R.id.guaranteeView, "包退");
        click(a, R.id.labelAddView);
        commitSays(a, "请输入标签");
        typeRow(a, R.id.labelRecycleView, 0, R.id.labelView, "一二三四五六七八九十一二三");
        commitSays(a, "标签最多12个字");
        typeRow(a, R.id.labelRecycleView, 0, R.id.labelView, "甜");
        commitSays(a, "请上传商品照片");
        ((RecyclerView) a.findViewById(R.id.photoRecycleView)).getChildAt(0).findViewById(R.id.item_grida_image).performClick();
        pick(a, file(".jpg", 100));
        commitSays(a, "请输入规格");
        click(a, R.id.specsAddView);
        commitSays(a, "请输入规格");
        typeRow(a, R.id.specsRecycleView, 0, R.id.specsView, "单个");
        commitSays(a, "请输入价格");
        click(a, R.id.ft_video);
        pick(a, file(".mp4", 16L << 20));
        assertEquals("请上传低于15M的视频", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, a.findViewById(R.id.iv_play_video).getVisibility());
        assertNull(SERVER.outside(s -> s.first("product", x -> mid.equals(x.get("onlineMerchantId").getAsString()))));
    }
}
