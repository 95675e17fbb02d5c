/*
 * Sends free-text feedback. submmitViewClick trims the input, rejects an empty string with a
 * toast, then shows a waiting dialog, disables the submit view and calls
 * FeedbackPresenter.addFeedback. Each of the three callbacks closes the dialog and enables the
 * button again; success also toasts and finishes, fail shows an error toast, and intercept does
 * neither.
 */
package com.alpha.gather.business.ui.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.response.ValueItem;
import com.alpha.gather.business.mvp.contract.FeedbackContract;
import com.alpha.gather.business.mvp.presenter.FeedbackPresenter;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.business.utils.XToastUtil;

import butterknife.InjectView;
import butterknife.OnClick;

public class FeedbackActivity extends BaseToolBarActivity implements FeedbackContract.View {
    @InjectView(R.id.contentView)
    EditText contentView;
    @InjectView(R.id.submmitView)
    TextView submmitView;

    FeedbackPresenter feedbackPresenter;

    public static void start(Activity context) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("意见反馈");
        feedbackPresenter = new FeedbackPresenter(this);
    }

    @OnClick(R.id.submmitView)
    public void submmitViewClick() {
        String content = contentView.getText().toString().trim();
        // Input made only of whitespace trims to an empty string, so it is rejected here and never
        // reaches the presenter.
        if (TextUtils.isEmpty(content)) {
            XToastUtil.showToast(this, "请输入反馈内容");
            return;
        }
        showWaitingDialog("提交中...", false);
        // Disabling the view before the presenter call stops repeated taps from sending the same
        // feedback twice while the request is pending.
        submmitView.setEnabled(false);
        feedbackPresenter.addFeedback(content);
    }

    @Override
    public void addFeedbackSucess(ValueItem item) {
        closeWaitingDialog();
        submmitView.setEnabled(true);
        XToastUtil.showToast(this, "提交成功");
        finish();
    }

    @Override
    public void addFeedbackIntercept() {
        closeWaitingDialog();
        submmitView.setEnabled(true);
    }

    @Override
    public void addFeedbackFail() {
        closeWaitingDialog();
        submmitView.setEnabled(true);
        XToastUtil.showToast(this, "提交失败");
    }
}
