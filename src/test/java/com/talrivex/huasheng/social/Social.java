package com.talrivex.huasheng.social;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talrivex.huasheng.Backend;
import com.talrivex.huasheng.base.BaseResponse;
import com.talrivex.huasheng.base.MyObserver;
import com.talrivex.huasheng.ui.login.bean.UserBean;

import com.talrivex.huasheng.R;
import com.talrivex.huasheng.config.Constant;
import com.talrivex.huasheng.ui.main.adapter.SocialChildAdapter;
import com.talrivex.huasheng.ui.social.bean.SocialRepeatBean;
import com.talrivex.huasheng.ui.social.model.SendSocialModel;
import com.talrivex.huasheng.ui.social.model.SocialDetailModel;

import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.RequestBody;

/** Shared steps of the social tests. */
final class Social {
    private Social() {
    }

    /** Logs the phone's user in and caches its UserBean under USER_INFO, as the app does. */
    static UserBean logIn(String phone) {
        Backend.logIn(phone);
        return Backend.cacheUser();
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

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of the app's latest toast (MyToastUtils), or null. */
    static String toast() {
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_content)).getText().toString();
    }

    /** Lays out the list and returns the row at position, bound. */
    static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 5000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Lets the main looper's clock run on by ms (for the screens' postDelayed steps). */
    static void later(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Clicks the view of the dialog fragment shown under tag. */
    static void clickInDialog(FragmentActivity activity, String tag, int id) {
        Backend.idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        dialog.getDialog().findViewById(id).performClick();
        Backend.idle();
    }

    /** The rows of a server collection whose key has the value. */
    static List<JsonObject> rows(String collection, String key, Object value) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement all = Backend.start().query(collection);
        for (JsonElement e : all == null ? new JsonArray() : all.getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && o.get(key).getAsString().equals(String.valueOf(value))) {
                out.add(o);
            }
        }
        return out;
    }

    /** Comments on an article as the phone's user and returns the comment's id. */
    static long comment(String phone, long article, String content) {
        String token = SPUtils.getInstance("USER").getString("TOKEN");
        Backend.logIn(phone);
        String json = "{\"content\":\"" + content + "\",\"articleId\":" + article + ",\"replyCommId\":0}";
        SocialRepeatBean bean = call(new SocialDetailModel().addArticleComment(RequestBody.Companion.create(json, Constant.TYPE_JSON)));
        SPUtils.getInstance("USER").put("TOKEN", token);
        return bean.getId();
    }

    /** handleFav as the phone's user: type 20 collect, 30 like, 40 follow, 60 blacklist; flag 1 set, 0 clear. */
    static void fav(String phone, Object id, int type, int flag) {
        String token = SPUtils.getInstance("USER").getString("TOKEN");
        Backend.logIn(phone);
        String json = "{\"id\":\"" + id + "\",\"type\":" + type + ",\"flag\":" + flag + "}";
        call(new SocialDetailModel().handleFav(RequestBody.Companion.create(json, Constant.TYPE_JSON)));
        SPUtils.getInstance("USER").put("TOKEN", token);
    }

    /** How many favs of the type the user holds on the target (server state). */
    static long favs(String userId, int type, Object target) {
        return rows("favs", "userId", userId).stream()
                .filter(f -> f.get("type").getAsInt() == type && f.get("targetId").getAsString().equals(String.valueOf(target))).count();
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
