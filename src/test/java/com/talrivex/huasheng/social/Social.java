package com.talrivex.huasheng.social;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.talrivex.huasheng.Backend;
import com.talrivex.huasheng.base.BaseResponse;
import com.talrivex.huasheng.base.MyObserver;
import com.talrivex.huasheng.ui.login.bean.UserBean;
import com.talrivex.huasheng.ui.login.model.LoginModel;

import com.talrivex.huasheng.R;
import com.talrivex.huasheng.config.Constant;
import com.talrivex.huasheng.ui.main.adapter.SocialChildAdapter;
import com.talrivex.huasheng.ui.social.model.SendSocialModel;

import java.lang.reflect.Field;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.RequestBody;

/** Shared steps of the social tests. */
final class Social {
    private Social() {
    }

    /** Logs the phone's user in and caches its UserBean under USER_INFO, as the app does. */
    static UserBean logIn(String phone) {
        Backend.logIn(phone);
        UserBean user = call(new LoginModel().getUserInfo());
        SPUtils.getInstance("USER").put("USER_INFO", GsonUtils.toJson(user));
        return user;
    }

    /** Publishes a post as the phone's user (through the app's own model) and returns its id. */
    static long post(String phone, String content, String tag) {
        String token = SPUtils.getInstance("USER").getString("TOKEN");
        Backend.logIn(phone);
        String json = "{\"content\":\"" + content + "\",\"publishType\":\"" + tag + "\"}";
        Object id = call(new SendSocialModel().publishArticle(RequestBody.Companion.create(json, Constant.TYPE_JSON)));
        SPUtils.getInstance("USER").put("TOKEN", token);
        return ((Number) id).longValue();
    }

    /** The feed adapter of the social tab's page at position, once that page exists. */
    static SocialChildAdapter feed(FragmentActivity activity, int position) {
        FragmentManager fm = activity.getSupportFragmentManager();
        Backend.waitFor(() -> fm.findFragmentByTag("f" + position) != null
                && fm.findFragmentByTag("f" + position).getView() != null);
        RecyclerView rv = fm.findFragmentByTag("f" + position).getView().findViewById(R.id.rv_data);
        return (SocialChildAdapter) rv.getAdapter();
    }

    /**
     * The user's pull-up on a SmartRefreshLayout: runs the screen's OnLoadMoreListener (the layout
     * has no footer, so its animated autoLoadMore does not reach the listener under Robolectric).
     */
    static void loadMore(SmartRefreshLayout srl) {
        try {
            Field listener = SmartRefreshLayout.class.getDeclaredField("mLoadMoreListener");
            listener.setAccessible(true);
            ((OnLoadMoreListener) listener.get(srl)).onLoadMore(srl);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Runs one API call of the app's models and returns its data. */
    static <T> T call(Observable<BaseResponse<T>> observable) {
        Object[] result = new Object[2];
        observable.subscribe(new MyObserver<T>() {
            @Override
            public void onSuccess(T data) {
                result[0] = data;
                result[1] = Boolean.TRUE;
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                throw new AssertionError(errorMsg);
            }
        });
        Backend.waitFor(() -> result[1] != null);
        @SuppressWarnings("unchecked") T data = (T) result[0];
        return data;
    }
}
