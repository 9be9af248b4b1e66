/*
 * Stands in for the app's server: gyms (nearest, by distance and keyword, by region code, detail,
 * facilities, binding a user's gym), regions, exercises, gym and course comments, and workout
 * records (check-ins).
 */
package backend;

import backend.Backend.Fail;
import backend.Backend.Handler;
import backend.Backend.Req;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class GymApi {
    private GymApi() {
    }

    static void register(Map<String, Handler> routes) {
        routes.put("/platform/gym/nearst", r -> {
            r.user(); // the home tab's own answer: a logged-out start gets 401 (the app then opens the register screen)
            List<JSONObject> all = byDistance(r, "");
            return Backend.ok(all.isEmpty() ? new JSONObject() : r.s.gymDetail(all.get(0), r.dbl("latitude"), r.dbl("longitude")));
        });
        routes.put("/platform/gym/distance", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject g : byDistance(r, r.str("keyValue"))) out.add(r.s.gymInfo(g, r.dbl("latitude"), r.dbl("longitude")));
            return Backend.items(out);
        });
        routes.put("/platform/gym/info", r -> Backend.ok(r.s.gymDetail(gym(r), r.dbl("latitude"), r.dbl("longitude"))));
        routes.put("/platform/gym/facilities", r -> Backend.items(gym(r).getJSONArray("facilities")));
        routes.put("/platform/gym/getGymInfosByAdCode", r -> {
            String code = r.str("code");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject g : r.s.gyms.values()) {
                if (code.equals(g.getString("province")) || code.equals(g.getString("city")) || code.equals(g.getString("county"))) {
                    out.add(r.s.gymByCode(g));
                }
            }
            return Backend.items(out);
        });
        routes.put("/platform/gym/getGymInfosByCoach", r ->
                Backend.items(r.s.gymsOf(r.s.coachOf(r.user()).getString("gyms"), r.s::gymByCode)));
        routes.put("/platform/user/bindUserGym", r -> {
            JSONObject u = r.user();
            boolean free = u.getLongValue("gymId") <= 0 && r.s.gyms.containsKey(r.lng("gymId"));
            if (free) u.put("gymId", r.lng("gymId"));
            JSONObject v = new JSONObject();
            v.put("status", free);
            return Backend.ok(v);
        });
        routes.put("/platform/region/getProvincesAndCities", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (Object o : r.s.seed.getJSONArray("regions")) {
                JSONObject region = (JSONObject) o, parent = r.s.region(region.getString("parentCode"));
                if (parent == null || "0".equals(parent.getString("parentCode"))) out.add(region);
            }
            return Backend.items(out);
        });
        routes.put("/platform/region/getCityAndDistricts", r -> {
            // The code may name a district (a location's adcode) or a city: the answer is the city
            // followed by its districts.
            JSONObject city = r.s.region(r.str("code"));
            if (city != null && r.s.region(city.getString("parentCode")) != null
                    && !"0".equals(r.s.region(city.getString("parentCode")).getString("parentCode"))) {
                city = r.s.region(city.getString("parentCode"));
            }
            List<JSONObject> out = new ArrayList<>();
            if (city != null) out.add(city);
            for (Object o : r.s.seed.getJSONArray("regions")) {
                if (city != null && city.getString("code").equals(((JSONObject) o).getString("parentCode"))) out.add((JSONObject) o);
            }
            return Backend.items(out);
        });
        routes.put("/platform/exercise/list", r -> Backend.items(r.s.seed.getJSONArray("exercises")));
        routes.put("/platform/comment/postComment", r -> {
            r.user();
            long gymId = gym(r).getLongValue("id");
            comment(r, r.s.comments, "facilityStars", "environmentStars", "serviceStars").put("gymId", gymId);
            return Backend.ok(null);
        });
        routes.put("/platform/comment/list", r -> {
            long gymId = gym(r).getLongValue("id");
            return Store.page(Store.where(r.s.comments.values(), c -> c.getLongValue("gymId") == gymId), r.lng("preMinId"), r.s::commentInfo);
        });
        routes.put("/platform/comment/postCourseComment", r -> {
            r.user();
            JSONObject course = Store.found(r.s.courses.get(r.lng("courseId")), "课程不存在");
            JSONObject c = comment(r, r.s.courseComments, "coachSatisfaction", "coachCommentTags");
            c.put("courseId", course.getLongValue("id"));
            c.put("coachId", course.getLongValue("coachId"));
            return Backend.ok(null);
        });
        routes.put("/platform/fitnessrecord/addRecord", r -> {
            JSONObject u = r.user();
            JSONObject gym = gym(r);
            JSONObject rec = new JSONObject();
            rec.put("id", Store.nextId(r.s.records));
            rec.put("userId", u.getLongValue("id"));
            rec.put("gymId", gym.getLongValue("id"));
            rec.put("gymName", gym.getString("fullName"));
            rec.put("nickname", r.str("nickname").isEmpty() ? u.getString("nickname") : r.str("nickname"));
            rec.put("entryTime", r.str("entryTime").isEmpty() ? Store.time(System.currentTimeMillis()) : r.str("entryTime"));
            r.s.records.put(rec.getLong("id"), rec);
            return Backend.ok(null);
        });
        routes.put("/platform/fitnessrecord/listPageRecordsByUser", r -> {
            long userId = r.user().getLongValue("id");
            return Store.page(Store.where(r.s.records.values(), x -> x.getLongValue("userId") == userId), r.lng("preMinId"), x -> x);
        });
    }

    static JSONObject gym(Req r) {
        return Store.found(r.s.gyms.get(r.lng("gymId")), "健身房不存在");
    }

    /** Gyms whose name, address or district contains the keyword, nearest first. */
    private static List<JSONObject> byDistance(Req r, String keyword) {
        double lat = r.dbl("latitude"), lon = r.dbl("longitude");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject g : r.s.gyms.values()) {
            JSONObject county = r.s.region(Store.str(g, "county"));
            String text = Store.str(g, "fullName") + Store.str(g, "address") + (county == null ? "" : county.getString("name"));
            if (text.contains(keyword)) out.add(g);
        }
        out.sort(Comparator.comparingDouble(g -> Store.meters(g, lat, lon)));
        return out;
    }

    /** Stores a comment by the logged-in user; totalStars must be 1..5. */
    private static JSONObject comment(Req r, Map<Long, JSONObject> table, String... extra) {
        JSONObject u = r.user();
        int stars = r.num("totalStars");
        if (stars < 1 || stars > 5) throw new Fail("请先评分");
        JSONObject c = new JSONObject();
        c.put("id", Store.nextId(table));
        c.put("userId", u.getLongValue("id"));
        c.put("totalStars", stars);
        c.put("comment", r.str("comment"));
        c.put("pics", r.str("pics"));
        c.put("creationTime", Store.time(System.currentTimeMillis()));
        for (String k : extra) c.put(k, k.endsWith("Tags") ? r.str(k) : (Object) r.num(k));
        table.put(c.getLong("id"), c);
        return c;
    }
}
