// Part of the stand-in backend (not the real server): home dashboard, news, plans, sport sessions and nutrition check-ins.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import static stubserver.StubServer.*;

final class Health {
    private Health() { }

    static void routes(StubServer s) {
        s.on("POST", "ph-health-client/client/index/first", r -> home(s, r.user));
        s.on("GET", "ph-health-client/client/search/getSearchKeywordList", r -> s.arr("searchKeywords").deepCopy());
        s.on("POST", "ph-health-client/client/banner/getList", r -> s.all("ads")
                .filter(a -> r.p("isAd") == null || r.p("isAd").equals(str(a, "isAd"))).toList());
        s.on("POST", "ph-health-client/client/information/page", r -> pageBean(s.all("news")
                .filter(n -> blank(r.p("categoryCode")) || r.p("categoryCode").equals(str(n, "categoryCode")))
                .filter(n -> r.p("shelfStatus") == null || r.p("shelfStatus").equals(str(n, "shelfStatus"))).toList(), r, 6));
        s.on("POST", "ph-health-client/client/rp/classroomArticle/findByPage", r -> pageBean(s.all("classroomArticles")
                .filter(a -> blank(r.p("type")) || r.p("type").equals(str(a, "type"))).toList(), r, 10));

        // plans: templates from the seed, flags derived from the user's state
        s.on("GET", "ph-health-client/tUserProgramme/isCanOrder", r -> {
            boolean paid = s.all("orders").anyMatch(o -> r.uid().equals(str(o, "userId")) && "2".equals(str(o, "status")));
            int plan = num(s.dto(r.user), "currentMode", -1) >= 0 ? 1 : 0, fresh = paid ? 0 : 1;
            return obj("isNew", fresh, "havePlan", plan, "haveDayPlan", plan, "haveNewUserPlan", fresh & plan);
        });
        s.on("POST", "ph-health-client/client/food-recipe/getRecipeDetail", r -> s.state.get("recipes").deepCopy());
        s.on("POST", "ph-health-client/client/food-recipe/getFoodData", r -> {
            JsonObject f = s.state.getAsJsonObject("foodData").deepCopy();
            f.addProperty("startDate", str(r.user, "createTime", today()).substring(0, 10));
            return f;
        });
        s.on("GET", "ph-health-client/tUserProgramme/getDayPlanApp", r -> dayPlan(s, r));
        s.on("GET", "ph-health-client/tUserProgramme/getDayPlan", r -> dayPlan(s, r));
        s.on("GET", "ph-health-client/tUserProgramme/getProgrammeDetail", r -> {
            JsonElement c = s.map("courses").get(need(r.id("id"), "Missing course id"));
            // no programme with that id on the day: an empty answer, which the app reports as a data error
            return c == null ? null : c.deepCopy();
        });
        s.on("GET", "health-rule-boot/tsCourse/v2/getTSCourseGroup", r -> s.all("specialClasses").map(c -> {
            JsonObject o = c.deepCopy();
            o.remove("detail");
            return o;
        }).toList());
        s.on("GET", "health-rule-boot/tsCourse/v2/getTSCourseDetail", r -> {
            JsonObject c = s.need("specialClasses", r.id("id"), "Course");
            return c.get("detail").deepCopy();
        });
        s.on("POST", "ph-health-client/userAfterSportRecord/save", r -> {
            if (!blank(r.id("id"))) {
                JsonObject rec = s.need("sportRecords", r.id("id"), "Sport record");
                if (!r.uid().equals(str(rec, "userId"))) throw fail(404, "Sport record not found");
                String end = blank(r.p("endDate")) ? now() : r.p("endDate").trim();
                try {
                    TIME.parse(end);
                } catch (DateTimeParseException e) {
                    throw fail(400, "Invalid endDate: expected yyyy-MM-dd HH:mm:ss");
                }
                rec.addProperty("endDate", end);
                return str(rec, "id");
            }
            String type = need(r.id("sportType"), "Missing sportType (course id)");
            return String.valueOf(s.add("sportRecords", obj("id", s.nextId(), "userId", r.uid(), "sportType", type,
                    "sportName", str(r.body, "sportName", ""), "startDate", now(), "endDate", "")).get("id"));
        });
        // customised plans belong to the user they were made for (userId); every plan's VIP fields follow that user's VIP
        JsonObject plans = s.state.getAsJsonObject("plans");
        s.on("GET", "ph-health-client/client/foodPlanExecute/getSystemFoodPlan", r -> {
            JsonObject p = vipFields(s, r.uid(), plans.getAsJsonObject("systemFoodPlan").deepCopy());
            p.addProperty("planCreateTime", str(r.user, "createTime", today()).substring(0, 10));
            return p;
        });
        s.on("POST", "ph-health-client/client/foodPlanExecute/getFoodPlanList", r -> slice(each(plans.getAsJsonArray("foodPlans"))
                .filter(p -> r.uid().equals(str(p, "userId"))).map(p -> vipFields(s, r.uid(), p.deepCopy())).toList(), r, 20));
        s.on("POST", "ph-health-client/tUserProgramme/page", r -> pageBean(each(plans.getAsJsonArray("programmes"))
                .filter(p -> r.uid().equals(str(p, "userId"))).map(p -> {
                    JsonObject o = p.deepCopy();
                    vipFields(s, r.uid(), o.getAsJsonObject("examinePlanDto"));
                    return o;
                })
                .filter(p -> r.p("orderType") == null || r.p("orderType").equals(str(p, "orderType")))
                .filter(p -> r.p("programmeType") == null || r.p("programmeType").equals(str(p, "programmeType"))).toList(), r, 20));
        s.on("POST", "ph-health-client/client/article/checkPlanIsExpired", r -> {
            String id = need(r.id("planId"), "Missing planId");
            List<JsonObject> all = new ArrayList<>(each(plans.getAsJsonArray("foodPlans")).toList());
            all.addAll(each(plans.getAsJsonArray("programmes")).toList());
            all.add(plans.getAsJsonObject("systemFoodPlan"));
            JsonObject p = all.stream().filter(o -> id.equals(str(o, "id"))).findFirst().orElseThrow(() -> fail(404, "Plan not found"));
            return "1".equals(str(p, "useStatus", "1")) && "1".equals(str(p, "isOn", "1"));
        });
        nutrition(s);
    }

    /** A plan's VIP fields from its user's VIP: paid (20) or not (10), lapsed, and whether the plan may be viewed. */
    static JsonObject vipFields(StubServer s, String uid, JsonObject plan) {
        boolean vip = s.vip(uid);
        plan.addProperty("vipType", vip ? 20 : 10);
        plan.addProperty("vipIsExpired", !vip && s.map("vips").has(uid) ? 1 : 0);
        plan.addProperty("isCanExaminePlan", vip ? 1 : 0);
        return plan;
    }

    static LocalDate dateOr(String v, LocalDate def) {
        try {
            return blank(v) ? def : LocalDate.parse(v.trim().substring(0, 10));
        } catch (RuntimeException e) {
            return def;
        }
    }

    /** HomeDataBean for the user's mode, with the status card computed from the stored body data. */
    static JsonObject home(StubServer s, JsonObject u) {
        JsonObject h = s.state.getAsJsonObject("home"), d = s.dto(u);
        int mode = (int) Math.max(0, num(d, "currentMode", 0));
        LocalDate today = LocalDate.now();
        JsonObject out = obj("status", mode, "switchTo", "", "navigationDtoList", h.get("navigationDtoList"),
                "banners", h.get("banners"), "informationCategoryList", h.get("informationCategoryList"));
        JsonArray ready = new JsonArray(), ready1 = new JsonArray(), pregnant = new JsonArray(), postpartum = new JsonArray();
        if (mode == 0 || mode == 3) {
            JsonObject v = h.getAsJsonObject("ready").deepCopy();
            int cycle = (int) num(d, "mensesCycle", 28);
            if (cycle < 15) cycle = 28;
            long inCycle = Math.floorMod(ChronoUnit.DAYS.between(dateOr(str(d, "lastMensesDate"), today), today), cycle);
            v.addProperty("days", Math.floorMod(cycle - 14 - inCycle, cycle));
            (mode == 0 ? ready : ready1).add(v);
        } else if (mode == 1) {
            LocalDate due = dateOr(str(d, "dueChildBirthDate"), today.plusDays(140));
            long left = ChronoUnit.DAYS.between(today, due), gone = Math.max(0, Math.min(280, 280 - left));
            int week = (int) (gone / 7), type = week < 13 ? 1 : week < 28 ? 2 : 3;
            JsonObject v = h.getAsJsonObject("pregnant").getAsJsonObject(String.valueOf(type)).deepCopy();
            v.addProperty("week", week);
            v.addProperty("day", gone % 7);
            v.addProperty("type", type);
            v.addProperty("perBirth", due.toString());
            pregnant.add(v);
            if (left < 0) out.addProperty("switchTo", "toPostpartum");
        } else {
            long day = ChronoUnit.DAYS.between(dateOr(str(d, "babyBirthday"), today), today) + 1;
            JsonObject v = h.getAsJsonObject("postpartum").deepCopy();
            v.addProperty("afterChildbirthDay", day);
            postpartum.add(v);
            if (day > 42) out.addProperty("switchTo", "toNormal");
        }
        out.add("readyVos", obj("readyVoList", ready, "readyVoList1", ready1, "pregnantHomeVOList", pregnant,
                "postpartumDayChangeList", postpartum));
        return out;
    }

    /** SportBean for a date: the seeded day plan, with progress taken from the user's finished sessions. */
    static JsonObject dayPlan(StubServer s, Req r) {
        String day = blank(r.p("date")) ? today() : date(r.p("date"), "date").toString();
        List<JsonObject> done = s.all("sportRecords").filter(o -> r.uid().equals(str(o, "userId")) && !blank(str(o, "endDate"))).toList();
        Set<String> doneToday = done.stream().filter(o -> str(o, "endDate").startsWith(day)).map(o -> str(o, "sportType")).collect(Collectors.toSet());
        JsonObject plan = s.state.getAsJsonObject("dayPlan").deepCopy();
        int total = 0, finished = 0;
        for (JsonElement group : plan.getAsJsonArray("list")) {
            for (JsonElement item : group.getAsJsonObject().getAsJsonArray("programmeList")) {
                boolean ok = doneToday.contains(str(item.getAsJsonObject(), "id"));
                item.getAsJsonObject().addProperty("isFinish", ok ? 1 : 0);
                total++;
                finished += ok ? 1 : 0;
            }
        }
        long minutes = done.stream().filter(o -> str(o, "endDate").startsWith(day)).mapToLong(o -> {
            try {
                return Duration.between(LocalDateTime.parse(str(o, "startDate"), TIME),
                        LocalDateTime.parse(str(o, "endDate"), TIME)).toMinutes();
            } catch (RuntimeException e) {
                return 0;
            }
        }).sum();
        plan.addProperty("totalSportTime", String.valueOf(Math.max(0, minutes)));
        plan.addProperty("finishPercent", total == 0 ? 0 : finished * 100 / total);
        plan.addProperty("cardCountTotal", done.stream().map(o -> str(o, "endDate").substring(0, 10)).distinct().count());
        return plan;
    }

    // ------------------------------------------------------------------ nutrition check-in

    static JsonObject element(StubServer s, String id) { return s.need("elements", id, "Nutrient element"); }

    static LocalDate markDate(String v) {
        LocalDate d = date(v, "date");
        if (d.isAfter(LocalDate.now())) throw fail(400, "You cannot check in for a future date");
        return d;
    }

    static boolean marked(StubServer s, String uid, String elementId, String day) {
        return s.all("marks").anyMatch(m -> uid.equals(str(m, "userId")) && day.equals(str(m, "date"))
                && (elementId == null || elementId.equals(str(m, "elementId"))));
    }

    static void nutrition(StubServer s) {
        String base = "ph-health-client/client/user/element/";
        s.on("GET", base + "items", r -> {
            JsonObject chosen = s.mine("userElements", r.uid());
            return s.all("elements").map(e -> obj("id", e.get("id"), "name", e.get("name"), "icon", e.get("icon"),
                    "checked", chosen.has(str(e, "id")))).toList();
        });
        s.on("POST", base + "addUserElements", r -> {
            Set<String> ids = new TreeSet<>();
            for (String id : need(r.p("elementIds"), "Please choose at least one nutrient").split(",")) if (!id.isBlank()) ids.add(element(s, id.trim()).get("id").getAsString());
            if (ids.isEmpty()) throw fail(400, "Please choose at least one nutrient");
            JsonObject old = s.mine("userElements", r.uid()), now = new JsonObject();
            for (String id : ids) now.addProperty(id, old.has(id) ? str(old, id) : today());
            s.map("userElements").add(r.uid(), now);
            return "Saved";
        });
        s.on("GET", base + "mark/record", r -> {
            YearMonth month;
            try {
                month = YearMonth.parse(need(r.p("date"), "Missing month"), DateTimeFormatter.ofPattern("yyyyMM"));
            } catch (DateTimeParseException e) {
                throw fail(400, "Invalid month: expected yyyyMM");
            }
            String element = blank(r.id("elementId")) ? null : element(s, r.id("elementId")).get("id").getAsString();
            List<JsonObject> days = new ArrayList<>();
            for (int i = 1; i <= month.lengthOfMonth(); i++) {
                String day = month.atDay(i).toString();
                days.add(obj("date", day, "marked", marked(s, r.uid(), element, day)));
            }
            return days;
        });
        s.on("GET", base + "date/mark/info", r -> {
            LocalDate day = date(r.p("date"), "date");
            JsonObject chosen = s.mine("userElements", r.uid());
            return s.all("elements").filter(e -> chosen.has(str(e, "id"))).map(e -> obj("element_id", e.get("id"),
                    "marked", marked(s, r.uid(), str(e, "id"), day.toString()), "isCanMark", !day.isAfter(LocalDate.now()),
                    "name", e.get("name"), "desc", e.get("desc"))).toList();
        });
        s.on("POST", base + "mark", r -> {
            String id = element(s, need(r.id("elementId"), "Missing elementId")).get("id").getAsString();
            String day = markDate(r.p("date")).toString();
            if (!s.mine("userElements", r.uid()).has(id)) throw fail(400, "Add this nutrient to your list first");
            boolean had = marked(s, r.uid(), id, day);
            if (had) s.removeIf("marks", m -> r.uid().equals(str(m, "userId")) && id.equals(str(m, "elementId")) && day.equals(str(m, "date")));
            else s.add("marks", obj("id", s.nextId(), "userId", r.uid(), "elementId", id, "date", day, "time", now()));
            return obj("marked", !had);
        });
        s.on("GET", base + "management", r -> {
            String id = element(s, need(r.id("elementId"), "Missing elementId")).get("id").getAsString();
            s.mine("lastElement", r.uid()).addProperty("id", id);
            long days = s.all("marks").filter(m -> r.uid().equals(str(m, "userId")) && id.equals(str(m, "elementId"))).count();
            String since = str(s.mine("userElements", r.uid()), id, s.all("marks").filter(m -> r.uid().equals(str(m, "userId"))
                    && id.equals(str(m, "elementId"))).map(m -> str(m, "date")).min(Comparator.naturalOrder()).orElse(""));
            JsonObject clock = s.mine("clocks", r.uid()).getAsJsonObject(id);
            return obj("days", days, "date", since, "clockInfo", clock == null ? new JsonObject() : clock.deepCopy());
        });
        s.on("POST", base + "setClock", r -> {
            String id = first(r, "elementId", "nutritionElementId", "nutrientElementId", "userElementId");
            if (blank(id)) id = str(s.mine("lastElement", r.uid()), "id");
            id = element(s, need(id, "Missing nutrient element id").replaceAll("\\.0+$", "")).get("id").getAsString();
            String planTime = need(r.p("planTime"), "Please choose a reminder time");
            try {
                LocalDateTime.parse(planTime, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
            } catch (DateTimeParseException e) {
                throw fail(400, "Invalid planTime: expected yyyy-MM-dd HH:mm");
            }
            JsonObject clock = r.body.deepCopy();
            clock.addProperty("elementId", id);
            s.mine("clocks", r.uid()).add(id, clock);
            return "Saved";
        });
        s.on("POST", base + "clock/del", r -> {
            String id = need(r.id("id"), "Missing nutrient element id");
            if (s.mine("clocks", r.uid()).remove(id) == null) throw fail(404, "No reminder is set for this nutrient");
            return "Deleted";
        });
    }
}
