/*
 * Loads a shop's clerk list, changes one clerk's status and deletes a clerk, each through one
 * shared ClerkModel. Every method follows the same path: the model call gets an anonymous
 * Observer, its return value is registered with addSubscription, and onNext or onError maps the
 * outcome onto a success or fail method of the view. No state passes between the three calls, so
 * they can be issued in any order, and each callback checks isViewAttach before touching the view.
 */
package com.alpha.gather.business.mvp.presenter;

import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.entity.clerk.ClerkItem;
import com.alpha.gather.business.mvp.base.BasePresenter;
import com.alpha.gather.business.mvp.contract.clerk.ClerkManagerContract;
import com.alpha.gather.business.mvp.model.ClerkModel;

import java.util.List;

import rx.Observer;

public class ClerkManagerPresenter extends BasePresenter<ClerkManagerContract.View>
        implements ClerkManagerContract.Presenter {

    ClerkModel clerkModel = new ClerkModel();

    public ClerkManagerPresenter(ClerkManagerContract.View view) {
        super(view);
    }

    /**
     * A list load that throws or returns a non-200 status is reported through the view's
     * addClerkFail.
     */
    @Override
    public void getClerkList(String shopId) {
        addSubscription(
                clerkModel.getClerkList(shopId, new Observer<BaseResponse<List<ClerkItem>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!isViewAttach()) return;
                        view.addClerkFail();
                    }

                    @Override
                    public void onNext(BaseResponse<List<ClerkItem>> baseResponse) {
                        if (!isViewAttach()) return;
                        // Only the status decides the branch, so a 200 response whose list is
                        // empty still goes to showClerkList.
                        if (baseResponse.getStatus() == 200) {
                            view.showClerkList(baseResponse.getBody());
                        } else {
                            view.addClerkFail();
                        }
                    }
                })
        );
    }

    /**
     * action is forwarded unchanged with shopId and clerkId, and this presenter puts no limit on
     * its values. On status 200 the response body string goes to editClerkSuccess.
     */
    @Override
    public void editClerkStatus(String shopId, String clerkId, String action) {
        addSubscription(
                clerkModel.editClerkStatus(shopId, clerkId, action, new Observer<BaseResponse<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!isViewAttach()) return;
                        view.editClerkFail();
                    }

                    @Override
                    public void onNext(BaseResponse<String> baseResponse) {
                        if (!isViewAttach()) return;
                        if (baseResponse.getStatus() == 200) {
                            view.editClerkSuccess(baseResponse.getBody());
                        } else {
                            view.editClerkFail();
                        }
                    }
                })
        );
    }

    /**
     * Delete has the same shape. Status 200 yields delClerkSuccess with the body string, while
     * both a non-200 status (say 404) and onError yield delClerkFail.
     */
    @Override
    public void delClerk(String shopId, String clerkId) {
        addSubscription(
                clerkModel.delClerk(shopId, clerkId, new Observer<BaseResponse<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!isViewAttach()) return;
                        view.delClerkFail();
                    }

                    @Override
                    public void onNext(BaseResponse<String> baseResponse) {
                        if (!isViewAttach()) return;
                        if (baseResponse.getStatus() == 200) {
                            view.delClerkSuccess(baseResponse.getBody());
                        } else {
                            view.delClerkFail();
                        }
                    }
                })
        );
    }
}
