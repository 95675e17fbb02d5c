/*
 * Declares both halves of one request: the presenter's applyAreaAgent takes no arguments, and the
 * view has three outcome callbacks, of which only the success one carries data, a JSONObject.
 */
package com.alpha.gather.business.mvp.contract;

import com.alpha.gather.business.mvp.base.IBasePresenter;
import com.alpha.gather.business.mvp.base.IBaseView;

import org.json.JSONObject;

public interface DistrictCountyAgentContract {

    interface View extends IBaseView {

        void applyAreaAgent(JSONObject obj);

        void applyAreaAgentFail();

        void applyAreaAgentIntercept();
    }

    interface Presenter extends IBasePresenter {

        void applyAreaAgent();
    }
}
