package com.alpha.gather.business.mvp.base;

/**
 * Des: Presenter基类
 */

public interface IBasePresenter {
    //使Presenter不再持有view对象引用
    void detachView();

    //销毁时调用
    void destroy();

    //判断view是否仍然关联
    boolean isViewAttach();
}
