/*
 * Pairs presenter requests for trading area leagues with view callbacks named after each request.
 * The list, detail, detail info and to-add requests return entities, while the edit, delete, add,
 * turnover, member removal and member add callbacks carry nothing. loadFail is the single failure
 * callback for all ten requests.
 */
package com.alpha.gather.business.mvp.contract;

import com.alpha.gather.business.entity.index.AddYiYePostEntityy;
import com.alpha.gather.business.entity.index.YiYeAddEntity;
import com.alpha.gather.business.entity.index.YiYeInfoEntity;
import com.alpha.gather.business.entity.index.YiYeInfoTwoEntity;
import com.alpha.gather.business.entity.index.YiYeUnionListEntity;
import com.alpha.gather.business.mvp.base.IBasePresenter;
import com.alpha.gather.business.mvp.base.IBaseView;

public interface YiYeContract {

    interface Presenter extends IBasePresenter {

        void getTradingAreaLeagueList();
        void editTradingAreaLeague(String id, String leagueName);
        void delTradingAreaLeague(String id);
        void addTradingAreaLeague(String leagueName);
        void turnoverTradingAreaLeague(String id);
        /**
         * Both detail requests take an int page; one is keyed by a league id and the other by a
         * storeId.
         */
        void getTradingAreaLeagueDetail(String id, int page);
        void getTradingAreaLeagueDetailInfo(String storeId, int page);
        void delLeagueMerchant(String id,String storeId);
        /**
         * toAddLeagueMerchant loads a YiYeAddEntity for a league and a store, while
         * addLeagueMerchant submits a full AddYiYePostEntityy.
         */
        void toAddLeagueMerchant(String id,String storeId);
        void addLeagueMerchant(AddYiYePostEntityy requestEntity);
    }

    interface View extends IBaseView {

        void loadFail();
        void getTradingAreaLeagueList(YiYeUnionListEntity entity);
        void editTradingAreaLeague();
        void delTradingAreaLeague();
        void addTradingAreaLeague();
        void turnoverTradingAreaLeague();
        void getTradingAreaLeagueDetail(YiYeInfoEntity entity);
        void getTradingAreaLeagueDetailInfo(YiYeInfoTwoEntity entity);
        void delLeagueMerchant();
        void toAddLeagueMerchant(YiYeAddEntity entity);

        void addLeagueMerchant();
    }
}
