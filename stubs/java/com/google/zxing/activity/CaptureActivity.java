/* Stand-in for the app-copied ZXing scanner screen (not an artifact): there is no camera here, so
 * the code to "scan" is typed in; nothing is decoded. */
package com.google.zxing.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

/**
 * Scanner screen. A code-built bar (EditText + button) is laid over whatever layout is set; its
 * text is handed to handleDecode as a QR result. By default the text is returned to the caller
 * under "qr_scan_result" with RESULT_OK.
 */
public class CaptureActivity extends Activity {
    /** The torch button: there is no camera, so it does nothing. */
    protected final View.OnClickListener flashListener = v -> {
    };
    protected final InactivityTimer inactivityTimer = new InactivityTimer(this);

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        LinearLayout bar = new LinearLayout(this);
        bar.setBackgroundColor(0xCCFFFFFF);
        final EditText input = new EditText(this);
        input.setHint("输入扫码内容");
        input.setSingleLine(true);
        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (!TextUtils.isEmpty(text)) handleDecode(new Result(text, null, null, BarcodeFormat.QR_CODE), null);
        });
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(ok);
        addContentView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    @Override
    protected void onDestroy() {
        inactivityTimer.shutdown();
        super.onDestroy();
    }

    /** A code was read: returns its text to the caller and closes. */
    public void handleDecode(Result result, Bitmap barcode) {
        playBeepSoundAndVibrate();
        setResult(RESULT_OK, new Intent().putExtra("qr_scan_result", result.getText()));
        finish();
    }

    /** Short beep and vibration; skipped where the device lacks them or the permission. */
    protected void playBeepSoundAndVibrate() {
        try {
            final ToneGenerator tone = new ToneGenerator(AudioManager.STREAM_MUSIC, 80);
            tone.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
            new Handler(Looper.getMainLooper()).postDelayed(tone::release, 300);
            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            if (v != null) v.vibrate(200L);
        } catch (RuntimeException e) {
            // no tone or vibration available
        }
    }

    /** Closes the screen after the given seconds with no activity. */
    protected static class InactivityTimer {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final Runnable close;

        InactivityTimer(Activity activity) {
            close = activity::finish;
        }

        public void onActivity(int seconds) {
            handler.removeCallbacks(close);
            handler.postDelayed(close, seconds * 1000L);
        }

        void shutdown() {
            handler.removeCallbacks(close);
        }
    }
}
