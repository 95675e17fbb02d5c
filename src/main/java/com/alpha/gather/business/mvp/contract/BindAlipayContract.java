/*
 * Declares Alipay account binding as three presenter steps: fetch an auth-info string, authorize
 * with it from an Activity, then bind the returned auth code on the server. The view has success,
 * failure and intercept callbacks for the fetch, a result map or failure for authorization, and
 * failure, intercept or a User for binding.
 */
package com.alpha.gather.business.mvp.contract;

import android.app.Activity;

import com.alpha.gather.business.entity.User;
import com.alpha.gather.business.entity.response.ValueItem;
import com.alpha.gather.business.mvp.base.IBasePresenter;
import com.alpha.gather.business.mvp.base.IBaseView;

import java.util.Map;

/**
 * Des: 绑定支付宝账号
 */

public interface BindAlipayContract {

    interface Presenter extends IBasePresenter {
        //获取阿里认证所需参数
        void getAliAuthInfoStr();
        //进行授权
        void auth(Activity activity,String autnInfoStr);
        //服务器绑定
        void bindAlipay(String authCode);
    }

    interface View extends IBaseView{
        void alipayBindFail();
        void alipayBindIntercept();
        void getAliAuthInfoStrSuccess(ValueItem valueItem);
        void getAliAuthInfoStrFail();
        void getAliAuthInfoStrIntercept();
        void authResultFail();
        void authResult(Map<String, String> result);
        void showAlipayUser(User User);

    }

}
