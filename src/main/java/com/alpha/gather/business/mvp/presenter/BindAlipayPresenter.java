/*
 * Links an Alipay account in three steps. getAliAuthInfoStr fetches an authorization string from
 * the server, auth passes a string and an Activity to AlipayModel to run the Alipay authorization,
 * and bindAlipay sends an account to the server. Nothing here chains the steps; each result goes
 * to the view, and the view has to start the next call. Errors that ExceptonUtil flags as
 * intercepted get their own view callbacks, separate from ordinary failures.
 */
package com.alpha.gather.business.mvp.presenter;

import android.app.Activity;

import com.alpha.gather.business.entity.User;
import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.entity.response.ValueItem;
import com.alpha.gather.business.exception.ExceptonUtil;
import com.alpha.gather.business.mvp.base.BasePresenter;
import com.alpha.gather.business.mvp.contract.BindAlipayContract;
import com.alpha.gather.business.mvp.model.AlipayModel;
import com.alpha.gather.business.mvp.model.MemberModel;
import com.alpha.gather.business.mvp.model.UserModel;

import java.util.Map;

import rx.Observer;

/**
 * Description:绑定支付宝
 */
public class BindAlipayPresenter extends BasePresenter<BindAlipayContract.View> implements BindAlipayContract.Presenter {

    MemberModel memberModel = new MemberModel();
    AlipayModel alipayModel = new AlipayModel();
    UserModel userModel = new UserModel();

    public BindAlipayPresenter(BindAlipayContract.View view) {
        super(view);
    }

    /**
     * 获取支付宝授权串
     */
    @Override
    public void getAliAuthInfoStr() {

        addSubscription(memberModel.getAliAuthInfoStr(new Observer<BaseResponse<ValueItem>>() {

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach())
                    return;

                // ExceptonUtil.isInterceptException decides which errors count as intercepted, and
                // those go to a separate view method. A non-200 status is always treated as an
                // ordinary failure, never an intercept.
                if (ExceptonUtil.isInterceptException(e)) {
                    view.getAliAuthInfoStrIntercept();
                } else {
                    view.getAliAuthInfoStrFail();
                }
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(BaseResponse<ValueItem> response) {

                if (!isViewAttach())
                    return;

                if (response.getStatus() == 200) {

                    // The ValueItem body is handed to the view as is.
                    view.getAliAuthInfoStrSuccess(response.getBody());

                } else {
                    view.getAliAuthInfoStrFail();
                }
            }
        }));
    }

    /**
     * 授权支付宝
     *
     * @param activity
     * @param authInfo
     */
    @Override
    public void auth(Activity activity, String authInfo) {

        // This call goes to AlipayModel rather than a server model. Its Observer receives a plain
        // Map of result entries with no BaseResponse wrapper and no status check, so the view has
        // to read success or failure from the map.
        addSubscription(alipayModel.alipay(activity, authInfo, new Observer<Map<String, String>>() {
            @Override
            public void onError(Throwable e) {
                if (!isViewAttach())
                    return;

                view.authResultFail();
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(Map<String, String> result) {
                if (!isViewAttach())
                    return;

                // The map is passed on untouched; only a thrown error leads to authResultFail.
                view.authResult(result);
            }
        }));
    }

    /**
     * 绑定支付宝账号
     *
     * @param account
     */
    @Override
    public void bindAlipay(String account) {

        addSubscription(memberModel.bindAlipay(account, new Observer<BaseResponse<User>>() {
            @Override
            public void onError(Throwable e) {

                if (!isViewAttach())
                    return;

                // The return keeps an intercepted error from also reaching alipayBindFail. This
                // gives the same either-or outcome as the if/else in getAliAuthInfoStr.
                if (ExceptonUtil.isInterceptException(e)) {
                    view.alipayBindIntercept();
                    return;
                }

                view.alipayBindFail();
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(BaseResponse<User> response) {
                if (!isViewAttach())
                    return;

                // On status 200 the view receives the returned User; any other status is reported
                // as an ordinary bind failure.
                if (response.getStatus() == 200) {
                    view.showAlipayUser(response.getBody());
                } else {
                    view.alipayBindFail();
                }
            }
        }));
    }
}
