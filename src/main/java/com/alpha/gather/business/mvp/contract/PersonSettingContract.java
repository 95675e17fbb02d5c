/*
 * Pairs presenter requests for personal center data and for a profile picture change with view
 * callbacks. editProfilePic takes a File, and the new picture comes back as a ValueItem; only the
 * picture path has a failure callback.
 */
package com.alpha.gather.business.mvp.contract;

import com.alpha.gather.business.entity.PersonalCenter;
import com.alpha.gather.business.entity.response.ValueItem;
import com.alpha.gather.business.mvp.base.IBasePresenter;
import com.alpha.gather.business.mvp.base.IBaseView;

import java.io.File;

public interface PersonSettingContract  {
    interface View extends IBaseView {

        void showPersonalCenter(PersonalCenter center);

        void showProfilePic(ValueItem value);
        void setProfilePicFail();
    }

    interface Presenter extends IBasePresenter {
        void getPersonalCenter();

        void editProfilePic(File file);
    }
}
