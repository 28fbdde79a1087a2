// Part of the stand-in backend (not the real server): doctors, consultations, VIP rights, orders, payment and wallet.
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Comparator;

import static stubserver.StubServer.*;

final class Shop {
    private Shop() { }

    static final String VIP_SOURCE = "90";

    /** The PRICE table entry {type, price, name} for a consultation type (settings PRICE[0].codeVal). */
    static JsonObject price(StubServer s, String type) {
        return each(JsonParser.parseString(str(s.setting("PRICE"), "codeVal")).getAsJsonArray())
                .filter(p -> p.get("type").getAsString().equals(type)).findFirst()
                .orElseThrow(() -> fail(400, "Unknown service type: " + type));
    }

    static JsonObject doctor(StubServer s, String id) { return s.need("doctors", need(id, "Missing doctorId"), "Doctor"); }

    static long rights(StubServer s, String uid, String type) {
        if (!s.vip(uid)) return 0;
        JsonObject rights = s.map("vips").getAsJsonObject(uid).getAsJsonObject("rights");
        return type == null ? rights.entrySet().stream().mapToLong(e -> e.getValue().getAsLong()).sum() : num(rights, type, 0);
    }

    static JsonObject askView(StubServer s, JsonObject a) {
        JsonObject v = a.deepCopy(), d = s.byId("doctors", str(a, "doctorId"));
        String type = str(a, "canProgrammeType");
        v.addProperty("askStatusName", "1".equals(str(a, "askStatus")) ? "咨询中" : "已结束");
        v.addProperty("canProgrammeName", str(price(s, type), "name", ""));
        v.add("doctorInfo", d == null ? new JsonObject() : obj("realName", d.get("realName"), "picUrl", d.get("picUrl")));
        v.add("imgUrls", s.arr("chatTools").deepCopy());
        v.addProperty("remainUseTimes", rights(s, str(a, "userId"), type));
        return v;
    }

    static JsonObject ownAsk(StubServer s, Req r, String id) {
        JsonObject a = s.byId("asks", need(id, "Missing consultation id"));
        if (a == null || !r.uid().equals(str(a, "userId"))) throw fail(404, "Consultation not found");
        return a;
    }

    /** Opens (or re-opens) a consultation: free time for a new one, paid time after payment or a VIP right. */
    static JsonObject openAsk(StubServer s, String uid, String doctorId, String type, long canProgramme, boolean paid) {
        JsonObject a = s.all("asks").filter(o -> uid.equals(str(o, "userId")) && doctorId.equals(str(o, "doctorId"))).findFirst().orElse(null);
        JsonObject c = s.state.getAsJsonObject("consult");
        boolean fresh = a == null;
        if (fresh) {
            a = s.add("asks", obj("id", String.valueOf(s.nextId()), "userId", uid, "doctorId", doctorId, "objectId", uid + doctorId,
                    "askType", 2, "isRequestProgramme", 0, "isDealProgramme", 0, "createTime", now()));
        }
        a.addProperty("canProgrammeType", Long.parseLong(type));
        a.addProperty("canProgramme", canProgramme);
        a.addProperty("updateTime", now());
        if (fresh || paid) {
            a.addProperty("askRecordId", String.valueOf(s.nextId()));
            a.addProperty("askStatus", 1);
            a.addProperty("isReply", 0);
            a.addProperty("isWarning", 0);
            a.addProperty("freeLeftTime", paid ? 0 : num(c, "freeSeconds", 600));
            a.addProperty("buyLeftTime", paid ? num(c, "paidSeconds", 1800) : 0);
        }
        return a;
    }

    static JsonObject orderView(StubServer s, JsonObject o) {
        JsonObject v = o.deepCopy(), d = s.byId("doctors", str(o, "doctorId"));
        if (d != null) v.add("doctorInfo", obj("realName", d.get("realName"), "picUrl", d.get("picUrl")));
        return v;
    }

    static JsonObject ownOrder(StubServer s, Req r, String id) {
        JsonObject o = s.byId("orders", "orderId", need(id, "Missing orderId"));
        if (o == null || !r.uid().equals(str(o, "userId"))) throw fail(404, "Order not found");
        return o;
    }

    /** Pending orders past their invalidTime become expired (13). */
    static void expire(StubServer s) {
        String t = now();
        s.all("orders").filter(o -> "1".equals(str(o, "status")) && str(o, "invalidTime").compareTo(t) < 0)
                .forEach(o -> o.addProperty("status", 13));
    }

    static JsonObject newOrder(StubServer s, String uid, String desc, BigDecimal amount, String source) {
        double a = amount.setScale(2, RoundingMode.HALF_UP).doubleValue();
        return s.add("orders", obj("orderId", "O" + s.nextId(), "userId", uid, "desc", desc, "amount", a, "realPay", a,
                "status", 1, "source", source, "giving", 0, "doctorId", "", "vipPackageId", "", "vipValidDuration", 0,
                "orderTime", now(), "invalidTime", LocalDateTime.now().plusMinutes(30).format(TIME), "payTime", "", "payType", ""));
    }

    /** Applies a successful payment: VIP time and rights, or a paid consultation period. */
    static void paid(StubServer s, JsonObject o) {
        if ("2".equals(str(o, "status"))) return;
        String uid = str(o, "userId");
        o.addProperty("status", 2);
        o.addProperty("payTime", now());
        if (blank(str(o, "payType"))) o.addProperty("payType", "1");
        if (VIP_SOURCE.equals(str(o, "source"))) {
            JsonObject p = s.need("vipPackages", str(o, "vipPackageId"), "VIP package");
            JsonObject v = s.vip(uid) ? s.map("vips").getAsJsonObject(uid) : obj("rights", new JsonObject());
            LocalDate from = s.vip(uid) ? LocalDate.parse(str(v, "validTime")) : LocalDate.now();
            v.addProperty("vipName", str(p, "name"));
            v.addProperty("packageId", str(p, "id"));
            v.addProperty("validTime", from.plusDays(num(p, "validDays", 30)).toString());
            JsonObject rights = v.getAsJsonObject("rights");
            p.getAsJsonObject("rights").entrySet().forEach(e -> rights.addProperty(e.getKey(), num(rights, e.getKey(), 0) + e.getValue().getAsLong()));
            s.map("vips").add(uid, v);
            s.dto(s.user(uid)).addProperty("isVip", 1);
        } else {
            openAsk(s, uid, str(o, "doctorId"), str(o, "source"), 1, true);
        }
    }

    static void routes(StubServer s) {
        s.on("GET", "ph-health-doctor/doctor/user/info/getDoctorRules", r -> s.arr("doctorRules").deepCopy());
        s.on("POST", "ph-health-doctor/doctor/user/info/getDoctorList", r -> pageBean(s.all("doctors")
                .filter(d -> blank(r.id("categoryId")) || r.id("categoryId").equals(str(d, "categoryId"))).toList(), r, 20));
        s.on("GET", "ph-health-client/client/vipInfo/getRightsRemainTimes", r -> obj("isVip", s.vip(r.uid()) ? 1 : 0,
                "remainUseTimes", rights(s, r.uid(), blank(r.p("type")) ? null : r.p("type")),
                "vipName", s.vip(r.uid()) ? str(s.map("vips").getAsJsonObject(r.uid()), "vipName") : ""));
        s.on("GET", "ph-health-client/client/vipInfo/getUserBaseVipInfo", r -> {
            JsonObject v = s.vip(r.uid()) ? s.map("vips").getAsJsonObject(r.uid()) : new JsonObject();
            return obj("isVip", s.vip(r.uid()) ? 1 : 0, "vipName", str(v, "vipName", ""), "nickName", name(r.user),
                    "validTime", str(v, "validTime", ""), "remainUseTimes", rights(s, r.uid(), null));
        });
        s.on("POST", "ph-health-client/client/vipInfo/reduceRightsRemainTimes", r -> {
            String type = need(r.id("type"), "Missing service type");
            if (rights(s, r.uid(), type) <= 0) throw fail(400, "No consultations left for this service; please pay to continue");
            JsonObject rec = r.id("recordId") == null ? null : s.byId("asks", "askRecordId", r.id("recordId"));
            if (rec == null && !blank(r.id("doctorId"))) rec = s.all("asks").filter(a -> r.uid().equals(str(a, "userId"))
                    && r.id("doctorId").equals(str(a, "doctorId"))).findFirst().orElse(null);
            if (rec == null || !r.uid().equals(str(rec, "userId"))) throw fail(404, "Consultation not found");
            JsonObject rights = s.map("vips").getAsJsonObject(r.uid()).getAsJsonObject("rights");
            rights.addProperty(type, num(rights, type, 0) - 1);
            openAsk(s, r.uid(), str(rec, "doctorId"), type, num(rec, "canProgramme", 1), true);
            return num(rights, type, 0);
        });

        s.on("POST", "ph-health-client/client/askInfo/createAsk", r -> {
            String doctorId = str(doctor(s, r.id("doctorId")), "id"), type = need(r.id("canProgrammeType"), "Missing canProgrammeType");
            price(s, type);
            return askView(s, openAsk(s, r.uid(), doctorId, type, r.n("canProgramme", 1), false));
        });
        s.on("POST", "ph-health-client/client/askInfo/getAskInfoListByClientUser", r -> slice(s.all("asks")
                .filter(a -> r.uid().equals(str(a, "userId")))
                .sorted(Comparator.comparing((JsonObject a) -> str(a, "updateTime")).thenComparing(a -> num(a, "id", 0)).reversed())
                .map(a -> askView(s, a)).toList(), r, 20));
        s.on("GET", "ph-health-client/client/askInfo/getAskDetail", r -> askView(s, ownAsk(s, r, r.id("id"))));
        s.on("POST", "ph-health-client/client/askInfo/updateAsk", r -> {
            JsonObject a = ownAsk(s, r, r.id("id"));
            for (String k : new String[] {"isReply", "isWarning", "askStatus", "isRequestProgramme", "isDealProgramme"}) {
                if (!blank(r.p(k))) a.addProperty(k, r.n(k, 0));
            }
            if (!blank(r.p("programmeType"))) a.addProperty("programmeType", r.p("programmeType"));
            if ("2".equals(str(a, "askStatus"))) {
                a.addProperty("freeLeftTime", 0);
                a.addProperty("buyLeftTime", 0);
            }
            a.addProperty("updateTime", now());
            return str(a, "id");
        });

        s.on("POST", "ph-health-order/order/order/consultation", r -> {
            JsonObject d = doctor(s, r.id("doctorId"));
            String type = need(r.id("orderSource"), "Missing orderSource");
            JsonObject p = price(s, type);
            JsonObject o = newOrder(s, r.uid(), str(d, "realName") + "·" + str(p, "name"), new BigDecimal(str(p, "price")), type);
            o.addProperty("doctorId", str(d, "id"));
            o.addProperty("giving", r.n("giving", 0));
            return orderView(s, o);
        });
        s.on("POST", "ph-health-order/order/order/buyVip", r -> {
            JsonObject p = s.need("vipPackages", need(r.id("vipPackageId"), "Missing vipPackageId"), "VIP package");
            JsonObject o = newOrder(s, r.uid(), str(p, "name"), new BigDecimal(str(p, "price")), VIP_SOURCE);
            o.addProperty("vipPackageId", str(p, "id"));
            o.addProperty("vipValidDuration", num(p, "validDays", 30));
            return obj("orderId", str(o, "orderId"), "amount", String.format("%.2f", o.get("amount").getAsDouble()));
        });
        s.on("POST", "ph-health-order/order/order/createExternalOrder", r -> {
            expire(s);
            JsonObject o = ownOrder(s, r, r.p("orderId"));
            if (!"1".equals(str(o, "status"))) throw fail(400, "13".equals(str(o, "status")) ? "This order has expired" : "This order is not awaiting payment");
            String type = need(r.p("type"), "Please choose a payment method"), orderId = str(o, "orderId");
            String nonce = Long.toHexString(s.random.nextLong()), amount = String.format("%.2f", o.get("amount").getAsDouble());
            if (type.equals("wx")) {
                o.addProperty("payType", "1");
                String stamp = String.valueOf(System.currentTimeMillis() / 1000), prepay = "wx" + stamp + orderId;
                String sign = md5(("appid=wxstubappid&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=1900000109&prepayid="
                        + prepay + "&timestamp=" + stamp + "&key=stub").getBytes(StandardCharsets.UTF_8));
                return obj("appid", "wxstubappid", "partnerid", "1900000109", "prepayid", prepay, "noncestr", nonce,
                        "timestamp", stamp, "sign", sign, "package", "Sign=WXPay");
            }
            o.addProperty("payType", "2");
            String biz = "{\"out_trade_no\":\"" + orderId + "\",\"total_amount\":\"" + amount + "\",\"subject\":\"" + str(o, "desc") + "\"}";
            String query = "app_id=2021000000000000&biz_content=" + URLEncoder.encode(biz, StandardCharsets.UTF_8)
                    + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp=" + URLEncoder.encode(now(), StandardCharsets.UTF_8);
            // In this stub the sign is an MD5 of the query string plus a random nonce, even though
            // the query says sign_type=RSA2. Alipay checks an RSA2 order string against a
            // SHA256withRSA signature over its parameters, so this string only has the expected
            // shape.
            return query + "&sign=" + md5((query + nonce).getBytes(StandardCharsets.UTF_8));
        });
        s.on("GET", "ph-health-order/order/order/queryOrderPayStatus/{}", r -> "2".equals(str(ownOrder(s, r, r.pathParam), "status")));
        s.on("POST", "ph-health-order/order/order/page", r -> {
            expire(s);
            long status = r.n("status", 0);
            return pageBean(s.all("orders").filter(o -> r.uid().equals(str(o, "userId")))
                    .filter(o -> status == 0 || (status == 14 ? num(o, "giving", 0) == 1
                            : status == 2 ? "2".equals(str(o, "status")) || "12".equals(str(o, "status")) : status == num(o, "status", 0)))
                    .sorted(Comparator.comparing((JsonObject o) -> str(o, "orderTime")).thenComparing(o -> str(o, "orderId")).reversed())
                    .map(o -> orderView(s, o)).toList(), r, 20);
        });

        s.on("GET", "ph-health-order/order/wallet/account/info", r ->
                obj("current", new BigDecimal(str(r.user, "walletBalance", "0")).setScale(2, RoundingMode.HALF_UP).toPlainString()));
        s.on("POST", "ph-health-order/order/wallet/account/withdraw", r -> {
            long type = r.n("type", 0);
            if (type != 1 && type != 2) throw fail(400, "Please choose a withdrawal method");
            if (blank(str(s.dto(r.user), type == 1 ? "alipayUserId" : "wxOpenid"))) {
                throw fail(400, type == 1 ? "Please bind an Alipay account first" : "Please bind a WeChat account first");
            }
            BigDecimal amount = dec(r.p("amount"), "amount"), balance = new BigDecimal(str(r.user, "walletBalance", "0"));
            if (amount.compareTo(new BigDecimal("0.01")) < 0) throw fail(400, "The withdrawal amount must be at least 0.01");
            if (amount.compareTo(balance) > 0) throw fail(400, "The withdrawal amount exceeds your balance");
            r.user.addProperty("walletBalance", balance.subtract(amount).setScale(2, RoundingMode.HALF_UP).doubleValue());
            s.add("withdrawals", obj("id", s.nextId(), "userId", r.uid(), "type", type, "desc", type == 1 ? "提现到支付宝" : "提现到微信",
                    "amount", amount.setScale(2, RoundingMode.HALF_UP).toPlainString(), "withdrawTime", now(), "status", 5, "errorMsg", ""));
            return "Withdrawal submitted";
        });
        s.on("POST", "ph-health-order/order/withdrawRecord/page", r -> pageBean(s.all("withdrawals")
                .filter(w -> r.uid().equals(str(w, "userId"))).sorted(Comparator.comparing((JsonObject w) -> num(w, "id", 0)).reversed())
                .toList(), r, 20));
    }
}
