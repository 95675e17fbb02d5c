/*
 * Barcode scanning screen, built on CaptureActivity, where a logged-in user scans a recommender
 * code to bind a recommendation relation. Decoded text goes to PayModel.offlinePayDetail with this
 * activity as the Rx observer, behind a non-cancelable waiting dialog that onNext or onError
 * close. On a 200 response any returned user is saved, and the response type decides whether to
 * show a message and open the main screen, only open the main screen, or ask for a recommender
 * code. Back from either the title button or the system key returns to LoginActivity.
 */
package com.alpha.gather.business.ui.activity.login;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.User;
import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.entity.pay.ScanResponse;
import com.alpha.gather.business.mvp.model.PayModel;
import com.alpha.gather.business.ui.activity.MainActivity;
import com.alpha.gather.business.ui.view.BiciProgressDialog;
import com.alpha.gather.business.utils.SharedPreferenceManager;
import com.alpha.gather.business.utils.StatusBarCompat;
import com.alpha.gather.business.utils.XToastUtil;
import com.google.zxing.Result;
import com.google.zxing.activity.CaptureActivity;

import rx.Observer;

public class BindRecommenderActivity extends CaptureActivity implements Observer<BaseResponse<ScanResponse>> {
    View backView;
    TextView titleView;
    /**
     * Built with the looper of the thread constructing the activity, so every dialog show and
     * dismiss posted to it runs there in posting order.
     */
    protected Handler baseHandler = new Handler();
    //页面销毁后为true
    public boolean mIsDestroy;
    PayModel payModel;
    protected ImageButton btnFlash;
    /**
     * Created lazily by showLoadingDialogInternal and set back to null on close, so the next show
     * after a close builds a new dialog.
     */
    protected BiciProgressDialog progressDialog;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, BindRecommenderActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIsDestroy = false;
        StatusBarCompat.compat(this, ContextCompat.getColor(this, R.color.colorPrimaryDark));
        setContentView(R.layout.activity_bind_recommender);
        // handleDecode depends on this model, so it must exist before any scan result arrives.
        payModel=new PayModel();
        titleView=(TextView)findViewById(R.id.txt_title);
        backView=findViewById(R.id.btn_back);
        titleView.setText("扫描推荐码完成推荐关系绑定");
        btnFlash= (ImageButton) findViewById(R.id.btn_flash);
        btnFlash.setOnClickListener(flashListener);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as the system back key: open login and close this screen.
                LoginActivity.start(BindRecommenderActivity.this);
                finish();
            }
        });

    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    // ***********************************返回部分***********************************

    @Override
    public void onBackPressed() {
        LoginActivity.start(this);
        finish();
    }

    /******************条形码****************/


    @Override
    public void handleDecode(Result rawResult, Bitmap barcode) {

        inactivityTimer.onActivity(60);
        playBeepSoundAndVibrate();
        String resultStr = rawResult.getText();
        // An empty decode result only shows a retry toast; the beep, vibration and inactivity
        // reset above have already run.
        if (TextUtils.isEmpty(resultStr)) {
            XToastUtil.showToast(this, "扫码失败,请稍后重新扫码");
        } else {
            if (!TextUtils.isEmpty(resultStr)) {
                // A stored user is required. Without one, login is opened, no request is made and
                // this screen is not finished.
                User user=SharedPreferenceManager.getUser();
                if(user==null){
                    LoginActivity.start(this);
                    return;
                }
                payModel.offlinePayDetail(resultStr,this);
                // Showing is posted to baseHandler, so the dialog appears on a later loop pass
                // even though the request has already started.
                showWaitingDialog("处理中...",false);
            }

        }
    }

    @Override
    protected void onDestroy() {
        // Set before super.onDestroy, so any Rx callback from this point on returns early.
        mIsDestroy = true;
        super.onDestroy();
    }

    @Override
    public void onCompleted() {


    }

    @Override
    public void onError(Throwable e) {
        if(mIsDestroy){
            return;
        }
        // On error only the dialog is closed, and no message is shown.
        closeWaitingDialog();
    }

    @Override
    public void onNext(BaseResponse<ScanResponse> response) {
        if(mIsDestroy){
            return;
        }
        closeWaitingDialog();
        // Only status 200 is acted on, and the body's type picks the branch. "msg" toasts the
        // body's message, opens MainActivity and finishes. "pay" opens MainActivity but leaves
        // this screen open. Any other type asks the user to scan a recommender.
        if(response.getStatus()==200){
            ScanResponse scanResponse=response.getBody();
            User user=scanResponse.getUser();
            if(user!=null){
                // A returned user replaces the stored one before the type is examined, whatever
                // the branch.
                SharedPreferenceManager.saveUser(user);
            }
           if(scanResponse.getType().equals("msg")){
                XToastUtil.showToast(this,scanResponse.getMsg());
               MainActivity.launch(this);
               finish();
           }else if(scanResponse.getType().equals("pay")){
               MainActivity.launch(this);
           }else {
               XToastUtil.showToast(this,"请扫描推荐人");
           }
        }else{
            XToastUtil.showToast(this,"扫描失败");
        }
    }

    public void showWaitingDialog(String message, boolean cancelable) {
        showLoadingDialogInternal(message, cancelable, null);
    }

    /**
     * An existing dialog is reused, so cancelable and listener take effect only when it is first
     * created. The show is posted and re-checks isFinishing at run time because the activity may
     * be finishing by then, and any exception from show is caught and printed.
     */
    protected void showLoadingDialogInternal(final CharSequence message, final boolean cancelable, final DialogInterface.OnCancelListener listener) {
        if (progressDialog == null)
            progressDialog = new BiciProgressDialog(this, cancelable, listener);
        baseHandler.post(new Runnable() {

            @Override
            public void run() {
                try {
                    if (!BindRecommenderActivity.this.isFinishing())
                        progressDialog.show(message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void closeWaitingDialog() {
        Log.d("dialog", BindRecommenderActivity.this.getClass() + " closeWaitingDialog ====== " + progressDialog);
        // Dismissal goes through the same handler, so it runs after any show still queued; the
        // field is then cleared so a later show creates a fresh dialog.
        baseHandler.post(new Runnable() {

            @Override
            public void run() {
                if (progressDialog != null) {
                    try {
                        progressDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    progressDialog = null;
                }
            }
        });
    }
}
