/*
 * The presenter's getAreaInfo takes no arguments; the view's same-named method receives the
 * AreaEntity list, or loadFail is called with no data.
 */
package com.alpha.gather.business.mvp.contract;

import com.alpha.gather.business.entity.index.AreaEntity;
import com.alpha.gather.business.mvp.base.IBasePresenter;
import com.alpha.gather.business.mvp.base.IBaseView;

import java.util.List;

public interface AreaContract {
    interface Presenter extends IBasePresenter {
        void getAreaInfo();
    }

    interface View extends IBaseView {
        void getAreaInfo(List<AreaEntity> areaEntityList);
        void loadFail();
    }
}
