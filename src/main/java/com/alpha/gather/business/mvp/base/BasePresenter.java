/*
 * Callbacks test isViewAttach before they touch the view, because a request added through
 * addSubscription can still deliver after detachView has set the view to null.
 */
package com.alpha.gather.business.mvp.base;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Des: Presenter基类, holds the view until detachView() and the subscriptions until destroy().
 */
public class BasePresenter<V extends IBaseView> implements IBasePresenter {
    protected V view;
    private CompositeSubscription compositeSubscription = new CompositeSubscription();

    public BasePresenter(V view) {
        this.view = view;
    }

    public V getView() {
        return view;
    }

    @Override
    public boolean isViewAttach() {
        return view != null;
    }

    protected void addSubscription(Subscription subscription) {
        if (subscription != null) {
            compositeSubscription.add(subscription);
        }
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void destroy() {
        detachView();
        // clear unsubscribes every tracked request but leaves the composite usable, unlike
        // unsubscribe, so a later addSubscription still works.
        compositeSubscription.clear();
    }
}
