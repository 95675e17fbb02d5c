/*
 * Manages trading-area leagues and their members. It lists, adds, renames, deletes and views
 * leagues, loads the data used before adding a member, adds and removes members, and runs a
 * turnover action on a league. Each method issues one MerchantTwoModel call with an anonymous
 * Observer and registers the subscription with addSubscription. Callbacks return early when
 * isViewAttach is false. Otherwise status 200 triggers the view method named after the request,
 * and any other status or error goes to the shared loadFail.
 */
package com.alpha.gather.business.mvp.presenter;

import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.entity.index.AddYiYePostEntityy;
import com.alpha.gather.business.entity.index.YiYeAddEntity;
import com.alpha.gather.business.entity.index.YiYeInfoEntity;
import com.alpha.gather.business.entity.index.YiYeInfoTwoEntity;
import com.alpha.gather.business.entity.index.YiYeUnionListEntity;
import com.alpha.gather.business.entity.response.ValueItem;
import com.alpha.gather.business.mvp.base.BasePresenter;
import com.alpha.gather.business.mvp.contract.YiYeContract;
import com.alpha.gather.business.mvp.model.MerchantTwoModel;

import rx.Observer;

public class YiYePresenter extends BasePresenter<YiYeContract.View> implements YiYeContract.Presenter {
    /**
     * One instance, shared by every league request in this presenter.
     */
    MerchantTwoModel merchantTwoModel = new MerchantTwoModel();

    public YiYePresenter(YiYeContract.View view) {
        super(view);
    }

    /**
     * 获取商圈联盟列表
     */
    public void getTradingAreaLeagueList() {
        // On 200 the YiYeUnionListEntity body is passed whole to the view; nothing is filtered or
        // transformed here.
        addSubscription(merchantTwoModel.getTradingAreaLeagueList(new Observer<BaseResponse<YiYeUnionListEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) {
                    return;
                }
                // loadFail takes no argument and is shared by all eleven requests, so the view
                // cannot learn from it which request failed or why.
                view.loadFail();
            }

            @Override
            public void onNext(BaseResponse<YiYeUnionListEntity> response) {
                if (!isViewAttach()) {
                    return;
                }
                if (response.getStatus() == 200) {
                    view.getTradingAreaLeagueList(response.getBody());
                } else {
                    view.loadFail();
                }
            }
        }));
    }

    /**
     * 添加商圈联盟
     */
    public void addTradingAreaLeague(String name) {
        // Adds a league by name. The ValueItem body is ignored, and success reaches the view as a
        // call with no argument.
        addSubscription(merchantTwoModel.addTradingAreaLeague(name, new Observer<BaseResponse<ValueItem>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) {
                    return;
                }
                view.loadFail();
            }

            @Override
            public void onNext(BaseResponse<ValueItem> response) {
                if (!isViewAttach()) {
                    return;
                }
                if (response.getStatus() == 200) {
                    view.addTradingAreaLeague();
                } else {
                    view.loadFail();
                }
            }
        }));
    }

    /**
     * 修改商圈联盟
     */
    @Override
    public void editTradingAreaLeague(String id, String name) {
        // Renames the league with this id. As with adding, only a no-argument success signal
        // reaches the view.
        addSubscription(merchantTwoModel.editTradingAreaLeague(id, name, new Observer<BaseResponse<ValueItem>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) {
                    return;
                }
                view.loadFail();
            }

            @Override
            public void onNext(BaseResponse<ValueItem> response) {
                if (!isViewAttach()) {
                    return;
                }
                if (response.getStatus() == 200) {
                    view.editTradingAreaLeague();
                } else {
                    view.loadFail();
                }
            }
        }));
    }

    /**
     * 删除商圈联盟
     */
    @Override
    public void delTradingAreaLeague(String id) {
        // Deletes the league with this id. The body is ignored on success.
        addSubscription(merchantTwoModel.delTradingAreaLeague(id, new Observer<BaseResponse<ValueItem>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) {
                    return;
                }
                view.loadFail();
            }

            @Override
            public void onNext(BaseResponse<ValueItem> response) {
                if (!isViewAttach()) {
                    return;
                }
                if (response.getStatus() == 200) {
                    view.delTradingAreaLeague();
                } else {
                    view.loadFail();
                }
            }
        }));
    }

    /**
     * 获取商圈联盟详情
     */
    public void getTradingAreaLeagueDetail(String id, int yeDataType) {
        // Passes id and an int yeDataType straight to the model. On 200 the YiYeInfoEntity body
        // goes to the view.
        addSubscription(merchantTwoModel.getTradingAreaLeagueDetail(id, yeDataType, new Observer<BaseResponse<YiYeInfoEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) {
                    return;
                }
                view.loadFail();
            }

            @Override
            public void onNext(BaseResponse<YiYeInfoEntity> response) {
                if (!isViewAttach()) {
                    return;
                }
                if (response.getStatus() == 200) {
                    view.getTradingAreaLeagueDetail(response.getBody());
                } else {
                    view.loadFail();
                }
            }
        }));
    }

    /**
     * 获取商圈联盟详情
     */
    @Override
    public void getTradingAreaLeagueDetailInfo(String id, int yeDataType) {
        // Takes the same arguments as getTradingAreaLeagueDetail but calls a different model
        // method. It delivers a YiYeInfoTwoEntity body to a separate view callback, so the two
        // detail loads never overwrite each other's result.
        addSubscription(merchantTwoModel.getTradingAreaLeagueDetailInfo(id, yeDataType, new Observer<BaseResponse<YiYeInfoTwoEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) {
                    return;
                }
                view.loadFail();
            }

            @Override
            public void onNext(BaseResponse<YiYeInfoTwoEntity> response) {
                if (!isViewAttach()) {
                    return;
                }
                if (response.getStatus() == 200) {
                    view.getTradingAreaLeagueDetailInfo(response.getBody());
                } else {
                    view.loadFail();
                }
            }
        }));
    }

    /**
     * 添加线下_线上成员跳转
     */
    public void toAddLeagueMerchant(String id, String yeDataType) {
        // yeDataType is a String here, while both detail requests take an int. A caller holding
        // the int value must convert it before calling.
        addSubscription(merchantTwoModel.toAddLeagueMerchant(id, yeDataType, new Observer<BaseResponse<YiYeAddEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) {
                    return;
                }
                view.loadFail();
            }

            @Override
            public void onNext(BaseResponse<YiYeAddEntity> response) {
                if (!isViewAttach()) {
                    return;
                }
                if (response.getStatus() == 200) {
                    // The YiYeAddEntity body is handed to the view on 200.
                    view.toAddLeagueMerchant(response.getBody());
                } else {
                    view.loadFail();
                }
            }
        }));
    }

    /**
     * 添加线下_线上成员
     */
    public void addLeagueMerchant(AddYiYePostEntityy addYiYePostEntityy) {
        // Sends the AddYiYePostEntityy object as given; this presenter does not check or fill any
        // of its fields.
        addSubscription(merchantTwoModel.addLeagueMerchant(addYiYePostEntityy, new Observer<BaseResponse<ValueItem>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) {
                    return;
                }
                view.loadFail();
            }

            @Override
            public void onNext(BaseResponse<ValueItem> response) {
                if (!isViewAttach()) {
                    return;
                }
                if (response.getStatus() == 200) {
                    view.addLeagueMerchant();
                } else {
                    view.loadFail();
                }
            }
        }));
    }

    /**
     * 删除线下_线上成员
     */
    public void delLeagueMerchant(String groupId, String memberId) {
        // Removes one member, identified by groupId together with memberId. Success is signalled
        // without a body.
        addSubscription(merchantTwoModel.delLeagueMerchant(groupId, memberId, new Observer<BaseResponse<ValueItem>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) {
                    return;
                }
                view.loadFail();
            }

            @Override
            public void onNext(BaseResponse<ValueItem> response) {
                if (!isViewAttach()) {
                    return;
                }
                if (response.getStatus() == 200) {
                    view.delLeagueMerchant();
                } else {
                    view.loadFail();
                }
            }
        }));
    }

    /**
     * 切换商圈长_老板
     */
    public void turnoverTradingAreaLeague(String id) {
        // Sends only the league id. Success reaches the view as a call with no argument, and the
        // ValueItem body is not read.
        addSubscription(merchantTwoModel.turnoverTradingAreaLeague(id, new Observer<BaseResponse<ValueItem>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) {
                    return;
                }
                view.loadFail();
            }

            @Override
            public void onNext(BaseResponse<ValueItem> response) {
                if (!isViewAttach()) {
                    return;
                }
                if (response.getStatus() == 200) {
                    view.turnoverTradingAreaLeague();
                } else {
                    view.loadFail();
                }
            }
        }));
    }
}
