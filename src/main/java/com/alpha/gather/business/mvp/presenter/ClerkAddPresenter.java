/*
 * Sends a new clerk's code, name, phone and shop id through ClerkModel and turns the single
 * response into one of two view callbacks. The model call's return value goes to addSubscription,
 * so each addClerk call registers one more subscription. The view is only touched while
 * isViewAttach reports true.
 */
package com.alpha.gather.business.mvp.presenter;

import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.mvp.base.BasePresenter;
import com.alpha.gather.business.mvp.contract.clerk.ClerkAddContract;
import com.alpha.gather.business.mvp.model.ClerkModel;

import rx.Observer;

public class ClerkAddPresenter extends BasePresenter<ClerkAddContract.View>
        implements ClerkAddContract.Presenter {

    /**
     * A new instance is created for each presenter, and addClerk passes its four arguments to it
     * in the same order.
     */
    ClerkModel clerkModel = new ClerkModel();

    public ClerkAddPresenter(ClerkAddContract.View view) {
        super(view);
    }

    @Override
    public void addClerk(String code, String name, String phone, String shopId) {
        addSubscription(
                clerkModel.addClerk(code, name, phone, shopId, new Observer<BaseResponse<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // If the view has been detached by the time the request fails, the error
                        // is dropped without any callback.
                        if (!isViewAttach()) return;
                        view.addClerkFail();
                    }

                    @Override
                    public void onNext(BaseResponse<String> baseResponse) {
                        if (!isViewAttach()) return;
                        // Only status 200 counts as success and hands the body string to
                        // addClerkList. Any other status, such as 400, ends in addClerkFail, just
                        // like a thrown error.
                        if (baseResponse.getStatus() == 200) {
                            view.addClerkList(baseResponse.getBody());
                        } else {
                            view.addClerkFail();
                        }
                    }
                })
        );
    }
}
