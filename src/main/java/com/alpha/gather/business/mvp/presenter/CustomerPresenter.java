/*
 * Drives member screens for a merchant through one MerchantTwoModel: a filtered member summary,
 * one member's detail, that member's paged payment records, and reading and saving member
 * settings. Each method passes its arguments to the model with an anonymous Observer and registers
 * the result with addSubscription. A failure from any of the five requests lands in the same
 * loadFail callback, so the view cannot tell which request failed, while each success has its own
 * view method of matching name. The calls share no presenter state, so the view sets their order.
 */
package com.alpha.gather.business.mvp.presenter;

import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.entity.index.CustomerIndexEntity;
import com.alpha.gather.business.entity.index.CustomerInfoEntity;
import com.alpha.gather.business.entity.index.CustomerPayRecodeEntitiy;
import com.alpha.gather.business.entity.index.CustomerSetEntity;
import com.alpha.gather.business.entity.index.CustomerSetInfoEntity;
import com.alpha.gather.business.entity.response.ValueItem;
import com.alpha.gather.business.mvp.base.BasePresenter;
import com.alpha.gather.business.mvp.contract.CustomerContract;
import com.alpha.gather.business.mvp.model.MerchantTwoModel;

import rx.Observer;

public class CustomerPresenter extends BasePresenter<CustomerContract.View>
        implements CustomerContract.Presenter {

    /**
     * A single instance is reused by all five requests for the presenter's lifetime.
     */
    MerchantTwoModel merchantTwoModel = new MerchantTwoModel();

    public CustomerPresenter(CustomerContract.View view) {
        super(view);
    }


    /**
     * All six filters are forwarded in the same order and without checks, so an empty inputMobile
     * or a reversed date range reaches the model as given.
     */
    @Override
    public void getMerchantMemberInfo(String shopId, String startDate, String endDate, String inputMobile, boolean withDetail,int pageNumber) {
        addSubscription(
                merchantTwoModel.getMerchantMemberInfo(shopId, startDate, endDate, inputMobile,withDetail,pageNumber, new Observer<BaseResponse<CustomerIndexEntity>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!isViewAttach()) return;
                        view.loadFail();
                    }

                    @Override
                    public void onNext(BaseResponse<CustomerIndexEntity> baseResponse) {
                        if (!isViewAttach()) return;
                        // Status 200 passes the CustomerIndexEntity body to the view, and any
                        // other code, such as 401, calls loadFail.
                        if (baseResponse.getStatus() == 200) {
                            view.getMerchantMemberInfo(baseResponse.getBody());
                        } else {
                            view.loadFail();
                        }
                    }
                })
        );
    }

    /**
     * Looks up one member by itemId, and on status 200 the CustomerInfoEntity body goes to the
     * view's getMerchantMemberDetail.
     */
    @Override
    public void getMerchantMemberDetail(String itemId) {
        addSubscription(
                merchantTwoModel.getMerchantMemberDetail(itemId, new Observer<BaseResponse<CustomerInfoEntity>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!isViewAttach()) return;
                        view.loadFail();
                    }

                    @Override
                    public void onNext(BaseResponse<CustomerInfoEntity> baseResponse) {
                        if (!isViewAttach()) return;
                        if (baseResponse.getStatus() == 200) {
                            view.getMerchantMemberDetail(baseResponse.getBody());
                        } else {
                            view.loadFail();
                        }
                    }
                })
        );
    }

    /**
     * Each page is a separate call with its own subscription, and pageNum is passed on without
     * bounds checks.
     */
    @Override
    public void getMerchantMemberPayList(String payCardId, int pageNum) {
        addSubscription(
                merchantTwoModel.getMerchantMemberPayList(payCardId, pageNum, new Observer<BaseResponse<CustomerPayRecodeEntitiy>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!isViewAttach()) return;
                        view.loadFail();
                    }

                    @Override
                    public void onNext(BaseResponse<CustomerPayRecodeEntitiy> baseResponse) {
                        if (!isViewAttach()) return;
                        if (baseResponse.getStatus() == 200) {
                            view.getMerchantMemberPayList(baseResponse.getBody());
                        } else {
                            view.loadFail();
                        }
                    }
                })
        );
    }

    /**
     * Needs no arguments from the view, and on status 200 the CustomerSetInfoEntity body goes to
     * getMemberEditInfo.
     */
    @Override
    public void getMemberEditInfo() {
        addSubscription(
                merchantTwoModel.getMemberEditInfo(new Observer<BaseResponse<CustomerSetInfoEntity>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!isViewAttach()) return;
                        view.loadFail();
                    }

                    @Override
                    public void onNext(BaseResponse<CustomerSetInfoEntity> baseResponse) {
                        if (!isViewAttach()) return;
                        if (baseResponse.getStatus() == 200) {
                            view.getMemberEditInfo(baseResponse.getBody());
                        } else {
                            view.loadFail();
                        }
                    }
                })
        );
    }

    /**
     * setEntity is sent as is. The ValueItem body of a 200 response is not used, because the
     * view's saveMemberEditInfo takes no argument and only signals that the save succeeded.
     */
    @Override
    public void saveMemberEditInfo(CustomerSetEntity setEntity) {
        addSubscription(
                merchantTwoModel.saveMemberEditInfo(setEntity,new Observer<BaseResponse<ValueItem>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!isViewAttach()) return;
                        // A save that throws and a save rejected with a non-200 status both reach
                        // loadFail, the same callback the read requests use.
                        view.loadFail();
                    }

                    @Override
                    public void onNext(BaseResponse<ValueItem> baseResponse) {
                        if (!isViewAttach()) return;
                        if (baseResponse.getStatus() == 200) {
                            view.saveMemberEditInfo();
                        } else {
                            view.loadFail();
                        }
                    }
                })
        );
    }
}
