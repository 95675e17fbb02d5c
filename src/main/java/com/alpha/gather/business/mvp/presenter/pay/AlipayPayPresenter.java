/*
 * Starts an Alipay payment through AlipayModel using the calling Activity and an order string,
 * then passes the result map to the view. The Observer ignores completion, sends any error to
 * alipayResultFail, and forwards each emitted map to alipayResult.
 */
package com.alpha.gather.business.mvp.presenter.pay;

import android.app.Activity;

import com.alpha.gather.business.mvp.base.BasePresenter;
import com.alpha.gather.business.mvp.contract.AlipayPayContract;
import com.alpha.gather.business.mvp.model.AlipayModel;

import java.util.Map;

import rx.Observer;

public class AlipayPayPresenter extends BasePresenter<AlipayPayContract.View> implements AlipayPayContract.Presenter {

    AlipayModel alipayModel = new AlipayModel();

    public AlipayPayPresenter(AlipayPayContract.View view) {
        super(view);
    }

    @Override
    public void alipay(Activity activity, String orderInfo) {
        addSubscription(alipayModel.alipay(activity, orderInfo, new Observer<Map<String, String>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if(!isViewAttach()){return;}
                view.alipayResultFail();
            }

            @Override
            public void onNext(Map<String, String> stringStringMap) {
                if(!isViewAttach()){return;}
                // The map is not inspected here; deciding from its entries whether payment
                // succeeded is left to the view.
                view.alipayResult(stringStringMap);
            }
        }));
    }
}
