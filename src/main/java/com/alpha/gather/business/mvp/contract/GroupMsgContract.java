/*
 * Pairs presenter requests for group message pushes and reserve product lists with view callbacks
 * named after each request. The add and cancel callbacks hand the view the whole
 * BaseResponse<ValueItem> wrapper rather than an unwrapped value. loadFail is the one failure
 * callback for all five requests.
 */
package com.alpha.gather.business.mvp.contract;

import com.alpha.gather.business.entity.ReserveProductListEntity;
import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.entity.index.GroupSendMsgEntity;
import com.alpha.gather.business.entity.index.MsgInfoEntity;
import com.alpha.gather.business.entity.response.ValueItem;
import com.alpha.gather.business.mvp.base.IBasePresenter;
import com.alpha.gather.business.mvp.base.IBaseView;

public interface GroupMsgContract {

    interface Presenter extends IBasePresenter {

        void getMsgPushList();
        /**
         * Every push field, including moment, type and productId, is passed as a String.
         */
        void addMsgPush(String title,String content,String moment,String type,String productId);
        void cancelMsgPush(String pushId);
        void getMsgPushEditInfo();
        void getReserveProductList(String status);
    }

    interface View extends IBaseView {

        void getMsgPushList(GroupSendMsgEntity entity);
        void addMsgPush(BaseResponse<ValueItem> baseResponse);
        void cancelMsgPush(BaseResponse<ValueItem> baseResponse);
        void getMsgPushEditInfo(MsgInfoEntity entity);
        void getReserveProductList(ReserveProductListEntity entity);
        void loadFail();
    }
}
