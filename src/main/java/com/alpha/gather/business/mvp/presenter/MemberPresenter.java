/*
 * Fetches a member's referrer list and the referrer total through a MemberModel, registering each
 * returned subscription with addSubscription. Both replies are accepted only with status 200 and
 * only while isViewAttach() is true. The list request reports both thrown errors and other
 * statuses through loadMemberListFail. The count request reports success only: on an error or a
 * non-200 status it makes no view call at all.
 */
package com.alpha.gather.business.mvp.presenter;

import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.entity.index.MemberListItem;
import com.alpha.gather.business.entity.response.ValueItem;
import com.alpha.gather.business.mvp.base.BasePresenter;
import com.alpha.gather.business.mvp.contract.MemberContract;
import com.alpha.gather.business.mvp.model.MemberModel;

import java.util.List;

import rx.Observer;

public class MemberPresenter extends BasePresenter<MemberContract.View> implements MemberContract.Presenter {

    /**
     * Shared by both requests.
     */
    MemberModel memberModel = new MemberModel();

    public MemberPresenter(MemberContract.View view) {
        super(view);
    }


    @Override
    public void getMemberReferrerList(String key,String sorting,String order,int pageNumber,int pageSize) {
        // The search key, sort field, order and paging values are forwarded unchanged; the
        // presenter keeps no paging state of its own.
        addSubscription(memberModel.getMemberReferrerList(key, sorting, order, pageNumber, pageSize,
                new Observer<BaseResponse<List<MemberListItem>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!isViewAttach()) {
                            return;
                        }
                        getView().loadMemberListFail();

                    }

                    @Override
                    public void onNext(BaseResponse<List<MemberListItem>> response) {
                        if (!isViewAttach()) {
                            return;
                        }

                        if (response.getStatus() == 200) {
                            // The body is the list for the requested page, passed to the view
                            // without filtering.
                            getView().showMemeberList(response.getBody());

                        }
                        else {
                            getView().loadMemberListFail();
                        }
                    }
                }
        ));

    }

    /**
     * 我的-线上-推荐人-我的推荐人合计
     */
    @Override
    public void getMemberReferrerCount(String key,String shopId) {
        // key and shopId are forwarded unchanged to the model.
        addSubscription(memberModel.getMemberReferrerCount(key,shopId,
            new Observer<BaseResponse<ValueItem>>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    if (!isViewAttach()) {
                        return;
                    }

                }

                @Override
                public void onNext(BaseResponse<ValueItem> response) {
                    if (!isViewAttach()) {
                        return;
                    }

                    // There is no else branch, so a reply with any status other than 200 produces
                    // no view call.
                    if (response.getStatus() == 200) {
                        getView().showMemberReferrerCount(response.getBody());
                    }
                }
            }
        ));
    }
}
