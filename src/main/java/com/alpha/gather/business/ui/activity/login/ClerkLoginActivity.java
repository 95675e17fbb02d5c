/*
 * Login screen for a shop clerk. The shop's phone number, the clerk's phone number and a password
 * are checked locally, then sent to ClerkLoginPresenter.loginOfClerk behind a waiting dialog. The
 * presenter answers with showClerkLogin, which stores the clerk's id, token and user and opens the
 * main screen. Otherwise it answers with loginClerkFail, which closes the dialog and shows a
 * failure toast.
 */
package com.alpha.gather.business.ui.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.User;
import com.alpha.gather.business.mvp.contract.login.ClerkLoginContract;
import com.alpha.gather.business.mvp.presenter.ClerkLoginPresenter;
import com.alpha.gather.business.ui.activity.MainActivity;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.business.utils.SharedPreferenceManager;
import com.alpha.gather.business.utils.XToastUtil;

/**
 * @explain 商家端登录（店员登录）
 */
public class ClerkLoginActivity extends BaseToolBarActivity implements ClerkLoginContract.View {
    ClerkLoginPresenter presenter;
    /**
     * phoneView holds the shop's number and clerkPhoneView the clerk's, matching the order passed
     * to loginOfClerk.
     */
    EditText phoneView;
    EditText clerkPhoneView;
    EditText passwordView;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ClerkLoginActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_clerk_login;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("商家端登录（店员登录）");
        presenter=new ClerkLoginPresenter(this);
    }

    @Override
    protected void onResume() {
        onPageStart(ClerkLoginActivity.class.getSimpleName());
        super.onResume();
    }

    @Override
    protected void onPause() {
        onPageEnd(ClerkLoginActivity.class.getSimpleName());
        super.onPause();
    }

    /**
     * Checks stop at the first failure, in this order: shop number empty, shop number not 11
     * characters, clerk number empty, clerk number not 11 characters, password empty. For example,
     * shop "13800000000" with clerk "1380000" stops at the clerk length check. The password is
     * trimmed, so one made only of spaces counts as empty.
     */
    public void clerkLoginClick(){
        String shopNum=phoneView.getText().toString().trim();
        String clerkNum=clerkPhoneView.getText().toString().trim();
        String password=passwordView.getText().toString().trim();
        if (TextUtils.isEmpty(shopNum)) {
            XToastUtil.showToast(this, "请输入商家手机号码");
            return;
        }
        if (shopNum.length() != 11) {
            XToastUtil.showToast(this, "请输入11位手机号码");
            return;
        }
        if (TextUtils.isEmpty(clerkNum)) {
            XToastUtil.showToast(this, "请输入店员手机号码");
            return;
        }
        if (clerkNum.length() != 11) {
            XToastUtil.showToast(this, "请输入11位手机号码");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            XToastUtil.showToast(this, "请输入密码");
            return;
        }
        // The dialog is not cancelable and stays up until one of the presenter callbacks closes
        // it.
        showWaitingDialog("登录中...", false);
        presenter.loginOfClerk(shopNum,clerkNum,password);

    }


    @Override
    public void showClerkLogin(User user) {
        closeWaitingDialog();
        // Unlike the bind screens, success always leads straight to MainActivity, with no
        // recommender step.
        SharedPreferenceManager.saveSelfId(user.getSelfId());
        SharedPreferenceManager.saveToken(user.getToken());
        SharedPreferenceManager.saveUser(user);
        MainActivity.launch(this);
        finish();
    }

    @Override
    public void loginClerkFail() {
        closeWaitingDialog();
        XToastUtil.showToast(this,"登录失败");
    }
}
