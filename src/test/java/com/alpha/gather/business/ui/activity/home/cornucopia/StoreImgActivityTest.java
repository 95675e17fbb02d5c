package com.alpha.gather.business.ui.activity.home.cornucopia;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.widget.GridView;

import com.alpha.gather.business.Harness;
import com.alpha.gather.business.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import static com.alpha.gather.business.ui.activity.home.cornucopia.StoreBaseMsgActivityTest.merchant;
import static com.alpha.gather.business.ui.activity.home.cornucopia.StoreBaseMsgActivityTest.newMerchant;
import static com.alpha.gather.business.ui.activity.home.cornucopia.StoreBaseMsgActivityTest.toastOf;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

public class StoreImgActivityTest extends Harness {

    /** Answers the picker the activity opened last the way the system picker does, with n new image files. */
    private static void pick(StoreImgActivity a, int n) throws Exception {
        Intent picker = next(a);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        Intent result = new Intent();
        for (int i = 0; i < n; i++) {
            File photo = File.createTempFile("photo", ".png");
            Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', (byte) i});
            if (i == 0) result.setClipData(ClipData.newRawUri("", Uri.fromFile(photo)));
            else result.getClipData().addItem(new ClipData.Item(Uri.fromFile(photo)));
        }
        Shadows.shadowOf(a).receiveResult(picker, Activity.RESULT_OK, result);
        settle();
    }

    /** Taps the grid's last cell, the "add" one. */
    private static void tapAdd(StoreImgActivity a, int grid) {
        GridView g = a.findViewById(grid);
        int last = g.getAdapter().getCount() - 1;
        g.performItemClick(null, last, last);
        settle();
    }

    @Test
    public void uploadStoreLogoAndPhotos() throws Exception {
        newMerchant();
        StoreInfoActivity info = start(StoreInfoActivity.class, null);
        click(info, R.id.bt_img);
        StoreImgActivity a = start(StoreImgActivity.class, next(info));
        assertEquals("请上传商家Logo图片", toastOf(a, R.id.bt_save));
        click(a, R.id.iv_head);
        pick(a, 1);
        assertEquals("请上传商家照片", toastOf(a, R.id.bt_save));
        tapAdd(a, R.id.mGrid);
        pick(a, 5);
        ShadowToast.reset();
        tapAdd(a, R.id.mGrid);
        assertEquals("最多上传5张图片", ShadowToast.getTextOfLatestToast());
        assertEquals("请上传资质照片", toastOf(a, R.id.bt_save));
        tapAdd(a, R.id.mGrid_zz);
        pick(a, 1);

        assertEquals("保存成功", toastOf(a, R.id.bt_save));
        assertEquals(TransactsSetActivity.class.getName(), next(a).getComponent().getClassName());
        JsonObject m = merchant();
        assertEquals(5, m.getAsJsonArray("pics").size());
        assertEquals(1, m.getAsJsonArray("qualifications").size());
        URL logo = new URL("http://localhost:" + SERVER.port() + "/" + m.get("pic").getAsString());
        try (InputStream in = logo.openStream()) {
            assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G', 0}, in.readAllBytes());
        }
    }
}
