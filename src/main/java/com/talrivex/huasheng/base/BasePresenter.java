package com.talrivex.huasheng.base;

/**
 * Holds the view a presenter reports to.
 */
public class BasePresenter<V extends BaseView> {
    protected V mView;

    public void attachView(V view) {
        this.mView = view;
    }
}
