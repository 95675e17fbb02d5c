/*
 * Pairs a presenter that takes feedback text with a view that has three outcome callbacks; only
 * the success callback carries data, a ValueItem.
 */
package com.alpha.gather.business.mvp.contract;

import com.alpha.gather.business.entity.response.ValueItem;
import com.alpha.gather.business.mvp.base.IBasePresenter;
import com.alpha.gather.business.mvp.base.IBaseView;

public interface FeedbackContract {

    interface View extends IBaseView {

        void addFeedbackSucess(ValueItem value);

        void addFeedbackFail();

        void addFeedbackIntercept();
    }

    interface Presenter extends IBasePresenter {

        void addFeedback(String content);
    }
}
