/*
 * Sends a feedback text through MemberModel and turns the outcome into one of three view
 * callbacks: success with the response body, an intercept case, or a plain failure. The
 * constructor hands the view to BasePresenter, whose view field the observer uses, and the
 * request's subscription is registered through addSubscription.
 */
package com.alpha.gather.business.mvp.presenter;

import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.entity.response.ValueItem;
import com.alpha.gather.business.exception.ExceptonUtil;
import com.alpha.gather.business.mvp.base.BasePresenter;
import com.alpha.gather.business.mvp.contract.FeedbackContract;
import com.alpha.gather.business.mvp.model.MemberModel;

import rx.Observer;

public class FeedbackPresenter extends BasePresenter<FeedbackContract.View> implements FeedbackContract.Presenter  {

    MemberModel memberModel = new MemberModel();

    public FeedbackPresenter(FeedbackContract.View view) {
        super(view);
    }

    @Override
    public void addFeedback(String content) {
        addSubscription(memberModel.addFeedback(content, new Observer<BaseResponse<ValueItem>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Errors that ExceptonUtil.isInterceptException flags get their own view callback;
                // every other error, such as a network failure, falls to addFeedbackFail.
                if (ExceptonUtil.isInterceptException(e)) {
                    view.addFeedbackIntercept();
                } else {
                    view.addFeedbackFail();
                }
            }

            @Override
            public void onNext(BaseResponse<ValueItem> response) {
                // Only status 200 counts as success; any other status, e.g. 500, reports failure
                // even though the request itself came back.
                if (response.getStatus() == 200) {
                    view.addFeedbackSucess(response.getBody());
                } else {
                    view.addFeedbackFail();
                }
            }
        }));
    }


}
