package com.talrivex.huasheng.base;

import autodispose2.AutoDisposeConverter;

/**
 * What every screen offers its presenter: a loading indicator and a converter that ends a
 * request's subscription with the screen's lifecycle.
 */
public interface BaseView {
    void showLoading();

    void hideLoading();

    <T> AutoDisposeConverter<T> bindAutoDispose();
}
