/*
 * Checks the shop picture screen, which takes a logo, up to five shop photos and qualification
 * papers, each picked through the system picker and uploaded to the stub backend before save. The
 * first case follows the save-time checks through to the stored record and fetches the logo back
 * over HTTP. The second holds replies to check that a pending upload stays in the grid it was
 * picked for.
 */
package com.alpha.gather.business.ui.activity.home.cornucopia;

import android.widget.GridView;

import com.alpha.gather.business.Harness;
import com.alpha.gather.business.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.CountDownLatch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

public class StoreImgActivityTest extends Harness {

    /** Taps the grid's last cell, the "add" one. */
    private static void tapAdd(StoreImgActivity a, int grid) {
        GridView g = a.findViewById(grid);
        // The add cell sits last, at count minus one; once five photos are in, tapping it only
        // shows the limit toast.
        int last = g.getAdapter().getCount() - 1;
        g.performItemClick(null, last, last);
        settle();
    }

    @Test
    public void uploadStoreLogoAndPhotos() throws Exception {
        openShop();
        StoreInfoActivity info = start(StoreInfoActivity.class, null);
        click(info, R.id.bt_img);
        StoreImgActivity a = start(StoreImgActivity.class, next(info));
        assertEquals("请上传商家Logo图片", toastOf(a, R.id.bt_save));
        click(a, R.id.iv_head);
        pick(a, file(".png", 5));
        assertEquals("请上传商家照片", toastOf(a, R.id.bt_save));
        tapAdd(a, R.id.mGrid);
        pick(a, file(".png", 5), file(".png", 5), file(".png", 5), file(".png", 5), file(".png", 5));
        ShadowToast.reset();
        tapAdd(a, R.id.mGrid);
        assertEquals("最多上传5张图片", toast());
        assertEquals("请上传资质照片", toastOf(a, R.id.bt_save));
        tapAdd(a, R.id.mGrid_zz);
        pick(a, file(".png", 5));

        assertEquals("保存成功", toastOf(a, R.id.bt_save));
        assertEquals(TransactsSetActivity.class.getName(), route(a));
        JsonObject m = shopRecord();
        assertEquals(5, m.getAsJsonArray("pics").size());
        assertEquals(1, m.getAsJsonArray("qualifications").size());
        URL logo = new URL("http://localhost:" + SERVER.port() + "/" + m.get("pic").getAsString());
        try (InputStream in = logo.openStream()) {
            // file(".png", 5) sets the length to 5 and writes four header bytes, which leaves one
            // zero byte; the served logo must match those five bytes exactly.
            assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G', 0}, in.readAllBytes());
        }
    }

    @Test
    public void aPhotoStillUploadingWhenTheOtherGridsPickerOpensStaysInItsOwnGrid() throws Exception {
        openShop();
        StoreImgActivity a = start(StoreImgActivity.class, null);
        GridView photos = a.findViewById(R.id.mGrid), papers = a.findViewById(R.id.mGrid_zz);
        CountDownLatch slow = holdReplies();
        tapAdd(a, R.id.mGrid);
        pick(a, file(".png", 5));
        tapAdd(a, R.id.mGrid_zz);
        slow.countDown();
        settle();
        // The held photo plus the add cell make two, while the papers grid holds only its add
        // cell.
        assertEquals(2, photos.getAdapter().getCount());
        assertEquals(1, papers.getAdapter().getCount());
    }
}
