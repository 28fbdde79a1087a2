package com.talrivex.huasheng.base;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Unwraps the API envelope: a success code hands data to onSuccess, anything else reaches
 * onFailure with the server's message (or a network error's).
 */
public abstract class MyObserver<T> implements Observer<BaseResponse<T>> {

    public abstract void onSuccess(T data);

    public abstract void onFailure(Throwable e, String errorMsg);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseResponse<T> response) {
        if (response.isSuccess()) {
            onSuccess(response.getData());
        } else {
            onFailure(new IllegalStateException(response.getMsg()), response.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        onFailure(e, e.getMessage() == null ? "网络异常" : e.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
