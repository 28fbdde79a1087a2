package com.talrivex.huasheng.mine;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talrivex.huasheng.Backend;
import com.talrivex.huasheng.ui.login.bean.UserBean;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sets up server state for the mine tests with plain HTTP calls as other users would make them
 * (posts, comments, likes, a paid VIP order), and caches the logged-in user as the app does.
 */
final class MineFixtures {
    private static final OkHttpClient HTTP = new OkHttpClient();

    private MineFixtures() {
    }

    /** Calls the stand-in backend with token; returns the envelope's data, failing on a non-200 code. */
    static JsonElement call(String token, String path, String json) {
        Request.Builder request = new Request.Builder().url(Backend.start().url() + path)
                .header("Authorization", "Bearer " + token);
        if (json != null) {
            request.post(RequestBody.create(json, MediaType.get("application/json")));
        }
        try (Response response = HTTP.newCall(request.build()).execute()) {
            JsonObject envelope = JsonParser.parseString(response.body().string()).getAsJsonObject();
            if (envelope.get("code").getAsInt() != 200) {
                throw new IllegalStateException(path + ": " + envelope);
            }
            return envelope.get("data");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Logs phone in (app token store) and caches its server profile under "USER"/"USER_INFO". */
    static String logInAndCache(String phone) {
        String token = Backend.logIn(phone);
        cacheUser(token);
        return token;
    }

    static UserBean cacheUser(String token) {
        UserBean user = GsonUtils.fromJson(call(token, "ph-health-client/client/userInfo/getUserInfo", null).toString(), UserBean.class);
        SPUtils.getInstance("USER").put("USER_INFO", GsonUtils.toJson(user));
        return user;
    }

    /** A post by token's user; returns its id. */
    static long publish(String token, String content) {
        return call(token, "ph-health-client/client/article/publishArticle", "{\"content\":\"" + content + "\"}").getAsLong();
    }

    /** other comments on the post and likes it: one reply and one like for the post's author. */
    static void commentAndLike(String other, long articleId, String comment) {
        call(other, "ph-health-client/client/article/addArticleComment",
                "{\"articleId\":" + articleId + ",\"content\":\"" + comment + "\"}");
        call(other, "ph-health-client/client/article/handleFav", "{\"id\":" + articleId + ",\"type\":30,\"flag\":1}");
    }

    /** The record of collection whose field key equals value, as the server holds it now. */
    static JsonObject find(String collection, String key, String value) {
        for (JsonElement e : Backend.start().query(collection).getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && value.equals(o.get(key).getAsString())) {
                return o;
            }
        }
        return null;
    }
}
