/*
 * Opens the payment code screen from home, decodes the QR image it shows with ZXing, and checks
 * that the encoded text ends with this merchant's id. It then saves the code and checks that the
 * file named by the last broadcast intent is not empty.
 */
package com.alpha.gather.business.ui.activity.user;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import com.alpha.gather.business.Harness;
import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.MainActivity;
import com.alpha.gather.business.utils.SharedPreferenceManager;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PaymentCodeActivityTest extends Harness {

    @Test
    public void collectionQrCodeShownAndSaved() throws Exception {
        signIn(newPhone());
        MainActivity main = start(MainActivity.class, null);
        String mid = SharedPreferenceManager.getMerchantId();
        click(main, R.id.bt_shoukuan);
        PaymentCodeActivity a = start(PaymentCodeActivity.class, next(main));
        // A newly signed-up shop has no name yet, so the placeholder is shown.
        assertEquals("未填写店名", text(a, R.id.merchantNameView));
        Bitmap qr = ((BitmapDrawable) ((ImageView) a.findViewById(R.id.qrCodeView)).getDrawable()).getBitmap();
        // Pixels are copied row by row, with the bitmap width as the stride, into one ARGB array
        // as RGBLuminanceSource expects.
        int[] px = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(px, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), px)))).getText();
        // The decoded text goes in as the failure message so a wrong link is visible when the test
        // fails.
        assertTrue(text, text.endsWith("offlineMerchantId=" + mid));

        click(a, R.id.bt_save);
        assertEquals("保存成功", toast());
        List<Intent> sent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The saved image's location is taken from the data of the most recently sent broadcast.
        Uri saved = sent.get(sent.size() - 1).getData();
        assertTrue(new File(saved.getPath()).length() > 0);
    }
}
