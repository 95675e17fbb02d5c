/*
 * Pairs one presenter request, alipay with an Activity and an order-info string, with two view
 * outcomes: a result map of strings or a bare failure callback.
 */
package com.alpha.gather.business.mvp.contract;

import android.app.Activity;

import com.alpha.gather.business.mvp.base.IBasePresenter;
import com.alpha.gather.business.mvp.base.IBaseView;

import java.util.Map;

/**
 * Description:支付宝支付
 */

public interface AlipayPayContract {
    interface View extends IBaseView {
        void alipayResult(Map<String, String> resultMap);

        void alipayResultFail();
    }

    interface Presenter extends IBasePresenter {
        void alipay(Activity activity, String orderInfo);
    }
}
