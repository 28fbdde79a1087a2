// Part of the stand-in backend (not the real server): social circle posts, comments, likes/collects/follows/blacklist, messages, complaints.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import static stubserver.StubServer.*;

/**
 * Posts ("articles"), comments and "favs" are kept as plain records; every count and flag the app
 * shows (likeNum, isLike, commNum, fans, isFollow ...) is derived from them when read. A fav is
 * {userId, type, targetId, isNew}: type 20 collect post, 30 like post, 40 follow user, 50 like
 * comment, 60 blacklist user. Comments have three levels: commIndex 0 on the post, 1 a reply to a
 * level-0 comment (its group), 2 a reply inside a group ("A回复B"); rootCommId is the level-0 comment.
 */
final class Social {
    private Social() { }

    static final String BASE = "ph-health-client/client/article/";
    static final Comparator<JsonObject> NEWEST = Comparator.comparingLong((JsonObject o) -> num(o, "id", 0)).reversed();

    static boolean alive(JsonObject o) { return o != null && "1".equals(str(o, "status", "1")); }

    static Stream<JsonObject> favs(StubServer s, int type) { return s.all("favs").filter(f -> num(f, "type", 0) == type); }

    static boolean has(StubServer s, String uid, int type, String target) {
        return favs(s, type).anyMatch(f -> uid.equals(str(f, "userId")) && target.equals(str(f, "targetId")));
    }

    static long count(StubServer s, int type, String target) { return favs(s, type).filter(f -> target.equals(str(f, "targetId"))).count(); }

    static boolean blocked(StubServer s, String a, String b) { return has(s, a, 60, b) || has(s, b, 60, a); }

    static String mode(StubServer s, JsonObject u) { return u == null ? "" : str(s.dto(u), "currentModeName", ""); }

    static JsonObject article(StubServer s, String id) {
        JsonObject a = s.byId("articles", need(id, "Missing article id"));
        if (!alive(a)) throw fail(404, "This post has been deleted");
        return a;
    }

    static JsonObject comment(StubServer s, String id) {
        JsonObject c = s.byId("comments", need(id, "Missing comment id"));
        if (!alive(c)) throw fail(404, "This comment has been deleted");
        return c;
    }

    static String owner(StubServer s, int type, String target) {
        JsonObject o = s.byId(type == 30 ? "articles" : "comments", target);
        return o == null ? "" : str(o, "userId");
    }

    static JsonObject articleView(StubServer s, JsonObject a, String me) {
        String id = str(a, "id"), uid = str(a, "userId");
        JsonObject u = s.user(uid);
        return obj("id", a.get("id"), "userId", uid, "headImg", str(u, "picUrl", ""), "nickname", name(u), "isVip", s.vip(uid) ? 1 : 0,
                "currentModeName", mode(s, u), "ipProvince", str(a, "province", ""), "city", str(a, "city", ""),
                "createTime", a.get("createTime"), "createTimeName", ago(str(a, "createTime")), "content", a.get("content"),
                "imgUrls", a.has("imgUrls") ? a.get("imgUrls") : new JsonArray(), "publishType", a.get("publishType"),
                "transmitNum", num(a, "transmitNum", 0), "collectNum", count(s, 20, id), "isCollect", has(s, me, 20, id) ? 1 : 0,
                "commNum", s.all("comments").filter(c -> id.equals(str(c, "articleId")) && alive(c)).count(),
                "likeNum", count(s, 30, id), "isLike", has(s, me, 30, id) ? 1 : 0, "isSelf", me.equals(uid) ? 1 : 0,
                "isTop", num(a, "isTop", 0), "status", num(a, "status", 1), "addCommIndex", 0, "addParentId", 0, "addRootCommId", 0);
    }

    /** Replies under a comment: the whole thread for level 0, the group for level 1, none for level 2. */
    static List<JsonObject> replies(StubServer s, JsonObject c) {
        String id = str(c, "id");
        long level = num(c, "commIndex", 0);
        return s.all("comments").filter(Social::alive).filter(k -> level == 0 ? id.equals(str(k, "rootCommId"))
                : level == 1 && num(k, "commIndex", 0) == 2 && id.equals(str(k, "groupId"))).toList();
    }

    static JsonObject commentView(StubServer s, JsonObject c, String me, int nested) {
        String id = str(c, "id"), uid = str(c, "userId");
        long level = num(c, "commIndex", 0);
        JsonObject u = s.user(uid);
        List<JsonObject> kids = replies(s, c);
        String root = level == 0 ? id : str(c, "rootCommId");
        return obj("id", c.get("id"), "articleId", c.get("articleId"), "userId", uid, "headImg", str(u, "picUrl", ""),
                "nickname", name(u), "isVip", s.vip(uid) ? 1 : 0, "currentModeName", mode(s, u), "province", str(u, "province", ""),
                "content", c.get("content"), "createTime", c.get("createTime"), "createTimeName", ago(str(c, "createTime")),
                "likeNum", count(s, 50, id), "isLike", has(s, me, 50, id) ? 1 : 0, "commNum", kids.size(), "commIndex", level,
                "toUserId", str(c, "toUserId"), "toNickname", level == 2 ? name(s.user(str(c, "toUserId"))) : "",
                "recurrenceCommList", kids.stream().limit(nested).map(k -> commentView(s, k, me, 0)).toList(),
                "addCommIndex", level == 0 ? 1 : 2, "addParentId", c.get("id"), "addRootCommId", Long.parseLong(root),
                "firstId", Long.parseLong(root), "status", num(c, "status", 1));
    }

    /** The level-0 comment (or level-1 group with fromMyHomeId) moved to the top of the first page. */
    static List<JsonObject> pinFirst(StubServer s, List<JsonObject> list, Req r, String key) {
        JsonObject from = blank(r.id("fromMyHomeId")) || pageIndex(r) > 1 ? null : s.byId("comments", r.id("fromMyHomeId"));
        if (from == null) return list;
        String pin = key.equals("rootCommId") && num(from, "commIndex", 0) == 0 ? str(from, "id")
                : key.equals("groupId") && num(from, "commIndex", 0) == 1 ? str(from, "id") : str(from, key);
        List<JsonObject> out = new ArrayList<>(list.stream().filter(c -> str(c, "id").equals(pin)).toList());
        out.addAll(list.stream().filter(c -> !str(c, "id").equals(pin)).toList());
        return out;
    }

    static JsonObject fan(StubServer s, JsonObject u, String me, long isNew) {
        String id = str(u, "id");
        return obj("userId", id, "headImg", str(u, "picUrl", ""), "nickname", name(u), "currentModeName", mode(s, u),
                "introduce", str(u, "introduce", ""), "isFollow", has(s, me, 40, id) ? 1 : 0, "isNew", isNew);
    }

    /** Comments by others addressed to me (on my post, or replies to my comments). */
    static List<JsonObject> repliesTo(StubServer s, String me) {
        return s.all("comments").filter(c -> me.equals(str(c, "toUserId")) && !me.equals(str(c, "userId"))).sorted(NEWEST).toList();
    }

    /** Likes by others on my posts and comments. */
    static List<JsonObject> likesTo(StubServer s, String me) {
        return s.all("favs").filter(f -> (num(f, "type", 0) == 30 || num(f, "type", 0) == 50) && !me.equals(str(f, "userId"))
                && me.equals(owner(s, (int) num(f, "type", 0), str(f, "targetId")))).sorted(NEWEST).toList();
    }

    static List<String> profanity(StubServer s) {
        JsonObject p = s.setting("PROFANITY_CODE");
        return p == null ? List.of() : List.of(str(p, "codeVal", "").split(",")).stream().map(String::trim).filter(w -> !w.isEmpty()).toList();
    }

    static String text(StubServer s, String v, String empty, int max) {
        String t = need(v, empty);
        if (t.length() > max) throw fail(400, "Text must be at most " + max + " characters");
        String plain = t.replaceAll("[\\p{P}\\p{S}\\s]", "");
        if (profanity(s).stream().anyMatch(plain::contains)) throw fail(400, "The text contains prohibited words");
        return t;
    }

    static void collectIds(JsonElement e, List<String> out) {
        if (e == null || e.isJsonNull()) return;
        if (e.isJsonArray()) e.getAsJsonArray().forEach(x -> collectIds(x, out));
        else if (e.isJsonObject() && e.getAsJsonObject().has("userId")) out.add(str(e.getAsJsonObject(), "userId"));
        else if (e.isJsonObject()) e.getAsJsonObject().entrySet().forEach(x -> collectIds(x.getValue(), out));
        else for (String id : e.getAsString().split(",")) if (!id.isBlank()) out.add(id.trim().replaceAll("\\.0+$", ""));
    }

    static void follow(StubServer s, String me, String target) {
        if (blocked(s, me, target)) throw fail(400, "You cannot follow this user");
        if (!has(s, me, 40, target)) s.add("favs", obj("id", s.nextId(), "userId", me, "type", 40, "targetId", target, "isNew", 1, "createTime", now()));
    }

    static void routes(StubServer s) {
        s.on("GET", BASE + "getArticleTagList", r -> {
            JsonElement tags = s.map("articleTags").get(need(r.p("type"), "Missing tag type"));
            return tags == null ? new JsonArray() : tags.deepCopy();
        });
        s.on("POST", BASE + "getIndexArticleList", r -> {
            String code = r.p("code"), me = r.uid();
            return slice(s.all("articles").filter(Social::alive).filter(a -> !blocked(s, me, str(a, "userId")))
                    .filter(a -> blank(code) || code.equals("all") || (code.equals("follow") ? has(s, me, 40, str(a, "userId"))
                            : code.equals(str(a, "publishType"))))
                    .sorted(NEWEST).map(a -> articleView(s, a, me)).toList(), r, 20);
        });
        s.on("POST", BASE + "publishArticle", r -> {
            String content = text(s, r.p("content"), "Content must not be empty", 1000);
            JsonElement imgs = r.body.get("imgUrls");
            JsonArray urls = imgs != null && imgs.isJsonArray() ? imgs.getAsJsonArray() : new JsonArray();
            if (urls.size() > 9) throw fail(400, "At most 9 images can be posted");
            String type = blank(r.p("publishType")) ? String.valueOf(Math.max(0, num(s.dto(r.user), "currentMode", 0))) : r.p("publishType").trim();
            if (each(s.map("articleTags").getAsJsonArray("20")).noneMatch(t -> type.equals(str(t, "code")))) throw fail(400, "Unknown topic: " + type);
            return s.add("articles", obj("id", s.nextId(), "userId", r.uid(), "content", content, "imgUrls", urls, "publishType", type,
                    "province", str(r.body, "province", ""), "city", str(r.body, "city", ""), "administrativeCode",
                    str(r.body, "administrativeCode", ""), "createTime", now(), "status", 1, "isTop", 0, "transmitNum", 0)).get("id");
        });
        s.on("GET", BASE + "getArticleDetail", r -> articleView(s, article(s, r.id("articleId")), r.uid()));
        s.on("GET", BASE + "removeArticle", r -> {
            JsonObject a = article(s, r.id("articleId"));
            if (!r.uid().equals(str(a, "userId"))) throw fail(403, "You can only delete your own posts");
            a.addProperty("status", 0);
            return a.get("id");
        });

        s.on("POST", BASE + "getFirstCommentList", r -> {
            String id = str(article(s, r.id("articleId")), "id"), me = r.uid();
            Comparator<JsonObject> order = r.n("type", 10) == 10
                    ? Comparator.comparingLong((JsonObject c) -> count(s, 50, str(c, "id"))).reversed().thenComparing(NEWEST) : NEWEST;
            List<JsonObject> top = s.all("comments").filter(c -> id.equals(str(c, "articleId")) && alive(c) && num(c, "commIndex", 0) == 0)
                    .sorted(order).toList();
            return slice(pinFirst(s, top, r, "rootCommId"), r, 10).stream().map(c -> commentView(s, c, me, 2)).toList();
        });
        s.on("GET", BASE + "getFirstCommentDetail", r -> commentView(s, comment(s, r.id("id")), r.uid(), 0));
        s.on("POST", BASE + "getSecAndThirdCommList", r -> {
            String first = str(comment(s, r.id("firstId")), "id");
            List<JsonObject> groups = s.all("comments").filter(c -> alive(c) && num(c, "commIndex", 0) == 1 && first.equals(str(c, "rootCommId")))
                    .sorted(NEWEST).toList();
            return slice(pinFirst(s, groups, r, "groupId"), r, 10).stream().map(c -> commentView(s, c, r.uid(), Integer.MAX_VALUE)).toList();
        });
        s.on("POST", BASE + "addArticleComment", r -> {
            String content = text(s, r.p("content"), "Comment must not be empty", 500);
            JsonObject a = article(s, r.id("articleId"));
            String replyTo = r.id("replyCommId");
            long id = s.nextId();
            JsonObject c = obj("id", id, "articleId", a.get("id"), "userId", r.uid(), "content", content, "createTime", now(),
                    "status", 1, "replyCommId", 0, "commIndex", 0, "rootCommId", 0, "groupId", 0, "parentId", 0, "toUserId", str(a, "userId"));
            if (!blank(replyTo) && !replyTo.equals("0")) {
                JsonObject t = comment(s, replyTo);
                if (!str(a, "id").equals(str(t, "articleId"))) throw fail(400, "That comment belongs to another post");
                boolean top = num(t, "commIndex", 0) == 0;
                c.add("replyCommId", t.get("id"));
                c.add("parentId", t.get("id"));
                c.addProperty("commIndex", top ? 1 : 2);
                c.add("rootCommId", top ? t.get("id") : t.get("rootCommId"));
                c.add("groupId", top ? c.get("id") : t.get("groupId"));
                c.addProperty("toUserId", str(t, "userId"));
            }
            c.addProperty("isNew", r.uid().equals(str(c, "toUserId")) ? 0 : 1);
            return commentView(s, s.add("comments", c), r.uid(), 0);
        });
        s.on("GET", BASE + "removeArticleComment", r -> {
            JsonObject c = comment(s, r.id("id"));
            JsonObject a = s.byId("articles", str(c, "articleId"));
            if (!r.uid().equals(str(c, "userId")) && (a == null || !r.uid().equals(str(a, "userId")))) {
                throw fail(403, "You can only delete your own comments");
            }
            String id = str(c, "id");
            c.addProperty("status", 0);
            s.all("comments").filter(k -> id.equals(str(k, "rootCommId")) || id.equals(str(k, "groupId"))).forEach(k -> k.addProperty("status", 0));
            return c.get("id");
        });

        s.on("POST", BASE + "handleFav", r -> {
            int type = (int) r.n("type", 0);
            String target = need(r.id("id"), "Missing id"), me = r.uid();
            if (type == 20 || type == 30) target = str(article(s, target), "id");
            else if (type == 50) target = str(comment(s, target), "id");
            else if (type == 40 || type == 60) {
                if (s.user(target) == null) throw fail(404, "User not found");
                if (target.equals(me)) throw fail(400, type == 40 ? "You cannot follow yourself" : "You cannot block yourself");
            } else throw fail(400, "Unknown type: " + type);
            String t = target;
            if (r.n("flag", 1) != 1) {
                s.removeIf("favs", f -> me.equals(str(f, "userId")) && num(f, "type", 0) == type && t.equals(str(f, "targetId")));
            } else if (!has(s, me, type, t)) {
                if (type == 40) follow(s, me, t);
                else s.add("favs", obj("id", s.nextId(), "userId", me, "type", type, "targetId", t,
                        "isNew", me.equals(owner(s, type, t)) ? 0 : 1, "createTime", now()));
                if (type == 60) s.removeIf("favs", f -> num(f, "type", 0) == 40 && (me.equals(str(f, "userId")) && t.equals(str(f, "targetId"))
                        || t.equals(str(f, "userId")) && me.equals(str(f, "targetId"))));
            }
            return obj("id", t, "type", type, "flag", r.n("flag", 1), "count", count(s, type, t));
        });
        s.on("GET", BASE + "getUserHome", r -> {
            JsonObject u = s.user(need(r.id("userId"), "Missing userId"));
            if (u == null) throw fail(404, "User not found");
            String id = str(u, "id"), me = r.uid();
            boolean self = id.equals(me);
            long newFans = self ? favs(s, 40).filter(f -> me.equals(str(f, "targetId")) && num(f, "isNew", 0) == 1).count() : 0;
            return obj("id", id, "nickname", name(u), "picUrl", str(u, "picUrl", ""), "introduce", str(u, "introduce", ""),
                    "province", str(u, "province", ""), "city", str(u, "city", ""), "currentModeName", mode(s, u),
                    "fans", count(s, 40, id), "followNum", favs(s, 40).filter(f -> id.equals(str(f, "userId"))).count(),
                    "isFollow", has(s, me, 40, id) ? 1 : 0, "isHasNewFans", newFans > 0 ? 1 : 0, "newFansNum", newFans,
                    "isInBlack", has(s, me, 60, id) ? 1 : 0, "beInBlack", has(s, id, 60, me) ? 1 : 0, "isSelf", self ? 1 : 0,
                    "isVip", s.vip(id) ? 1 : 0, "blackNum", self ? favs(s, 60).filter(f -> me.equals(str(f, "userId"))).count() : 0);
        });
        s.on("POST", BASE + "getMyArticleList", r -> {
            String uid = blank(r.id("userId")) ? r.uid() : r.id("userId");
            if (blocked(s, r.uid(), uid)) return List.of();
            return slice(s.all("articles").filter(a -> uid.equals(str(a, "userId")) && alive(a)).sorted(NEWEST)
                    .map(a -> articleView(s, a, r.uid())).toList(), r, 10);
        });
        s.on("POST", BASE + "getMyCollectArticleList", r -> {
            String uid = blank(r.id("userId")) ? r.uid() : r.id("userId");
            return slice(favs(s, 20).filter(f -> uid.equals(str(f, "userId"))).sorted(NEWEST)
                    .map(f -> s.byId("articles", str(f, "targetId"))).filter(a -> a != null).map(a -> articleView(s, a, r.uid())).toList(), r, 10);
        });
        s.on("POST", BASE + "getFollowAndFansList", r -> {
            String uid = blank(r.id("userId")) ? r.uid() : r.id("userId");
            long type = r.n("type", 10);
            boolean fans = type == 20;
            return slice(favs(s, type == 30 ? 60 : 40).filter(f -> uid.equals(str(f, fans ? "targetId" : "userId"))).sorted(NEWEST)
                    .map(f -> {
                        JsonObject u = s.user(str(f, fans ? "userId" : "targetId"));
                        return u == null ? null : fan(s, u, r.uid(), fans ? num(f, "isNew", 0) : 0);
                    }).filter(f -> f != null).toList(), r, 20);
        });
        s.on("GET", BASE + "recommendFollowUsers", r -> s.all("users").filter(u -> !r.uid().equals(str(u, "id")))
                .filter(u -> !has(s, r.uid(), 40, str(u, "id")) && !blocked(s, r.uid(), str(u, "id")))
                .sorted(Comparator.comparingLong((JsonObject u) -> s.all("articles").filter(a -> str(u, "id").equals(str(a, "userId"))).count()).reversed())
                .limit(10).map(u -> fan(s, u, r.uid(), 0)).toList());
        s.on("POST", BASE + "batchFollowUsers", r -> {
            List<String> ids = new ArrayList<>();
            collectIds(r.raw, ids);
            int n = 0;
            for (String id : ids) {
                if (s.user(id) != null && !id.equals(r.uid()) && !blocked(s, r.uid(), id) && !has(s, r.uid(), 40, id)) {
                    follow(s, r.uid(), id);
                    n++;
                }
            }
            if (ids.isEmpty()) throw fail(400, "No users to follow");
            return n;
        });

        s.on("GET", BASE + "getMyNotifyNum", r -> obj(
                "likeNum", likesTo(s, r.uid()).stream().filter(f -> num(f, "isNew", 0) == 1).count(),
                "notifyNum", s.all("notifications").filter(n -> r.uid().equals(str(n, "userId")) && num(n, "isNew", 0) == 1).count(),
                "replyNum", repliesTo(s, r.uid()).stream().filter(c -> num(c, "isNew", 0) == 1).count()));
        s.on("POST", BASE + "getNotifyListByPage", r -> slice(s.all("notifications").filter(n -> r.uid().equals(str(n, "userId")))
                .sorted(NEWEST).map(n -> {
                    JsonObject v = n.deepCopy();
                    v.addProperty("createTimeName", ago(str(n, "createTime")));
                    return v;
                }).toList(), r, 20));
        s.on("POST", BASE + "getMyHomeReplyLikeList", r -> slice(r.n("type", 10) == 10
                ? repliesTo(s, r.uid()).stream().map(c -> notice(s, c, s.user(str(c, "userId")), 0, c)).toList()
                : likesTo(s, r.uid()).stream().map(f -> notice(s, f, s.user(str(f, "userId")), (int) num(f, "type", 0), null)).toList(), r, 20));
        s.on("POST", BASE + "mdfMyFansIsNew", r -> {
            long type = r.n("type", 0);
            String me = r.uid(), id = r.id("id");
            Stream<JsonObject> seen = type == 20 ? favs(s, 40).filter(f -> me.equals(str(f, "targetId")))
                    : type == 30 || type == 40 ? repliesTo(s, me).stream()
                    : type == 50 || type == 60 ? likesTo(s, me).stream()
                    : type == 70 || type == 80 ? s.all("notifications").filter(n -> me.equals(str(n, "userId"))) : null;
            if (seen == null) throw fail(400, "Unknown type: " + type);
            if (type == 30 || type == 50 || type == 80) seen = seen.filter(o -> str(o, "id").equals(need(id, "Missing id")));
            List<JsonObject> read = seen.toList();
            read.forEach(o -> o.addProperty("isNew", 0));
            return read.size();
        });

        s.on("POST", "ph-health-client/client/complain/addComplaint", r -> {
            long from = r.n("fromType", 10);
            if (from != 10 && from != 20 && from != 30) throw fail(400, "Unknown complaint source");
            String type = str(r.body, "type", "");
            JsonArray types = s.map("settings").getAsJsonArray("COMPLAINT_CONFIG");
            if (!type.isEmpty() && each(types).noneMatch(t -> type.equals(str(t, "codeVal")))) throw fail(400, "Unknown complaint type");
            String content = need(r.p("content"), "Complaint content must not be empty");
            if (content.length() > 200) throw fail(400, "Complaint content must be at most 200 characters");
            return s.add("complaints", obj("id", s.nextId(), "userId", r.uid(), "type", type, "fromType", from,
                    "platform", str(r.body, "platform", ""), "content", content, "complaintToId", need(r.id("complaintToId"), "Missing complaintToId"),
                    "supPic", str(r.body, "supPic", ""), "createTime", now())).get("id");
        });
    }

    /** NotifyRepeatBean for a reply (c = the comment) or a like (the fav on a post, type 30, or a comment, type 50). */
    static JsonObject notice(StubServer s, JsonObject rec, JsonObject from, int kind, JsonObject reply) {
        JsonObject target = reply != null ? s.byId("comments", str(reply, "replyCommId"))
                : s.byId(kind == 30 ? "articles" : "comments", str(rec, "targetId"));
        if (reply != null && target == null) target = s.byId("articles", str(reply, "articleId"));
        JsonObject c = reply != null ? reply : kind == 50 ? target : null;
        JsonObject a = s.byId("articles", c != null ? str(c, "articleId") : str(target, "id"));
        String linkId = c != null ? str(c, "id") : str(a, "id");
        long level = c == null ? 0 : num(c, "commIndex", 0);
        String first = c == null ? "0" : level == 0 ? str(c, "id") : str(c, "rootCommId");
        boolean exists = alive(a) && (c == null || alive(c));
        // The row's thumbnail is the post: type 10 with its first image URL, else type 20 with its text.
        JsonArray imgs = a != null && a.has("imgUrls") && a.get("imgUrls").isJsonArray() ? a.getAsJsonArray("imgUrls") : new JsonArray();
        return obj("id", rec.get("id"), "type", imgs.isEmpty() ? 20 : 10, "typeContent", imgs.isEmpty() ? str(a, "content", "") : imgs.get(0).getAsString(),
                "content", reply != null ? str(reply, "content") : kind == 30 ? "赞了你的动态" : "赞了你的评论", "replyContent", str(target, "content", ""),
                "headImg", str(from, "picUrl", ""), "nickname", name(from), "createTimeName", ago(str(rec, "createTime")),
                "isNew", num(rec, "isNew", 0), "articleId", a == null ? 0 : num(a, "id", 0), "firstId", Long.parseLong(first),
                "linkId", Long.parseLong(linkId == null ? "0" : linkId), "commIndex", level, "replyStatus", exists ? 1 : 0);
    }
}
