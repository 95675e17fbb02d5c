/*
 * Edits the user's stored name. initWidget fills the field from the user saved in
 * SharedPreferenceManager. saveNameClick hides the keyboard, validates the trimmed name and sends
 * it through ChangeUsernamePresenter. The presenter answers with one of three callbacks: success
 * writes the name back to the saved user and closes the screen, intercept only resets the UI, and
 * fail also shows an error toast.
 */
package com.alpha.gather.business.ui.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.User;
import com.alpha.gather.business.entity.response.ValueItem;
import com.alpha.gather.business.mvp.contract.ChangeUsernameContract;
import com.alpha.gather.business.mvp.presenter.ChangeUsernamePresenter;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.business.utils.SharedPreferenceManager;
import com.alpha.gather.business.utils.ViewsUtil;
import com.alpha.gather.business.utils.XToastUtil;

import butterknife.InjectView;
import butterknife.OnClick;

public class ChangeUsernameActivity extends BaseToolBarActivity implements ChangeUsernameContract.View {
    @InjectView(R.id.saveView)
    TextView saveBtn;
    @InjectView(R.id.nicknameView)
    EditText nicknameView;

    ChangeUsernamePresenter changeUsernamePresenter;

    public static void start(Activity context) {
        Intent intent = new Intent(context, ChangeUsernameActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_username;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("修改姓名");
        changeUsernamePresenter = new ChangeUsernamePresenter(this);
        User user = SharedPreferenceManager.getUser();
        // With no saved user the field is left empty.
        if(user != null){
            nicknameView.setText(user.getUsername());
        }
    }

    @OnClick(R.id.saveView)
    public void saveNameClick() {
        ViewsUtil.closeSoftInput(this);
        String name = nicknameView.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            XToastUtil.showToast(this, "请输入昵称");
            return;
        }
        showWaitingDialog("提交中...", false);
        // The save button stays disabled until a presenter callback enables it again, which blocks
        // a second submission while one is pending.
        saveBtn.setEnabled(false);
        changeUsernamePresenter.setUsername(name);
    }

    @Override
    public void setUsernameSucess(ValueItem item) {
        // The name is read again from the field and trimmed, since the presenter does not pass it
        // back.
        String name = nicknameView.getText().toString().trim();
        User user = SharedPreferenceManager.getUser();
        user.setUsername(name);
        SharedPreferenceManager.saveUser(user);
        saveBtn.setEnabled(true);
        closeWaitingDialog();
        XToastUtil.showToast(this, "提交成功");
        finish();
    }

    @Override
    public void setUsernameIntercept() {
        // Intercept enables the button again and closes the dialog without a toast, unlike
        // setUsernameFail.
        saveBtn.setEnabled(true);
        closeWaitingDialog();
    }

    @Override
    public void setUsernameFail() {
        saveBtn.setEnabled(true);
        closeWaitingDialog();
        XToastUtil.showToast(this, "提交失败");
    }
}
