/*
 * Stands in for the app's server: coaches (basic params, tags, applications, the gyms a coach
 * works at, detail, phone) and private courses (posting, editing, detail, the courses sold).
 * Rule chosen here: no reviewer exists, so an application is accepted when it is made: the user
 * becomes a coach at once ("已入驻"), and a reapplication updates the coach's data.
 */
package backend;

import backend.Backend.Fail;
import backend.Backend.Handler;
import backend.Backend.Req;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class CoachApi {
    private CoachApi() {
    }

    static void register(Map<String, Handler> routes) {
        routes.put("/platform/coach/listCoachBasicParams", r -> Backend.ok(r.s.seed.getJSONObject("coachBasicParams")));
        routes.put("/platform/coach/tag/list", r -> Backend.items(r.s.seed.getJSONArray("coachTags")));
        routes.put("/platform/coach/getApplyForCoachInfo", r ->
                Backend.ok(Store.found(r.s.applications.get(r.user().getLong("id")), "暂无入驻申请")));
        routes.put("/platform/coach/applyForCoach", r -> {
            if (r.s.applications.containsKey(r.user().getLong("id"))) throw new Fail("已提交过入驻申请");
            return apply(r);
        });
        routes.put("/platform/coach/reapplyForCoach", r -> {
            Store.found(r.s.applications.get(r.user().getLong("id")), "暂无入驻申请，请先申请");
            return apply(r);
        });
        routes.put("/platform/gym/getCoachInfosByGymId", r -> {
            JSONObject gym = GymApi.gym(r);
            List<JSONObject> cs = new ArrayList<>();
            for (JSONObject c : r.s.coaches.values()) {
                if (Store.ids(c.getString("gyms")).contains(gym.getLong("id"))) cs.add(r.s.coachInfo(c));
            }
            JSONObject v = new JSONObject();
            v.put("gymName", gym.getString("fullName"));
            v.put("coachInfos", cs);
            return Backend.ok(v);
        });
        routes.put("/platform/coach/gym/enterGym", r -> {
            JSONObject coach = r.s.coachOf(r.user());
            Set<Long> gyms = Store.ids(coach.getString("gyms"));
            for (Long id : Store.ids(r.str("newGymIds"))) gyms.add(Store.found(r.s.gyms.get(id), "健身房不存在").getLong("id"));
            coach.put("gyms", Store.csv(gyms));
            return Backend.ok(null);
        });
        routes.put("/platform/coach/gym/outGym", r -> {
            JSONObject coach = r.s.coachOf(r.user());
            Set<Long> gyms = Store.ids(coach.getString("gyms"));
            gyms.removeAll(Store.ids(r.str("newGymIds")));
            coach.put("gyms", Store.csv(gyms));
            return Backend.ok(null);
        });
        routes.put("/platform/coach/gym/listGyms", r ->
                Backend.items(r.s.gymsOf(r.s.coachOf(r.user()).getString("gyms"), r.s::gymSimple)));
        routes.put("/platform/coach/getCoachDetail", r -> Backend.ok(r.s.coachDetail(coach(r))));
        routes.put("/platform/coach/getPhone", r -> {
            r.user();
            return Backend.ok(UserApi.data(Store.str(r.s.coachUser(coach(r)), "phoneNumber")));
        });
        routes.put("/platform/course/listMyCourses", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject c : r.s.coursesOf(r.s.coachOf(r.user()))) out.add(0, r.s.courseSimple(c));
            return Backend.items(out);
        });
        routes.put("/platform/course/postPrivateCourse", r -> {
            JSONObject coach = r.s.coachOf(r.user());
            JSONObject c = new JSONObject();
            c.put("id", Store.nextId(r.s.courses));
            c.put("coachId", coach.getLongValue("id"));
            fill(r, c);
            r.s.courses.put(c.getLong("id"), c);
            return Backend.ok(null);
        });
        routes.put("/platform/course/modifyPrivateCourse", r -> {
            fill(r, ownCourse(r, "id"));
            return Backend.ok(null);
        });
        routes.put("/platform/course/getPostCourse", r -> Backend.ok(r.s.coursePost(ownCourse(r, "courseId"))));
        routes.put("/platform/course/getCourseDetail", r ->
                Backend.ok(r.s.courseDetail(Store.found(r.s.courses.get(r.lng("courseId")), "课程不存在"))));
        routes.put("/platform/course/getCoursePageByCustomerId", r -> {
            long userId = r.user().getLongValue("id");
            return Store.page(r.s.sold(o -> o.getLongValue("userId") == userId), r.lng("preMinId"), r.s::courseSold);
        });
        routes.put("/platform/course/getCoursePageByCoachId", r -> {
            long coachId = r.s.coachOf(r.user()).getLongValue("id");
            return Store.page(r.s.sold(o -> r.s.courses.get(o.getLong("courseId")).getLongValue("coachId") == coachId),
                    r.lng("preMinId"), r.s::courseSold);
        });
    }

    private static JSONObject coach(Req r) {
        return Store.found(r.s.coaches.get(r.lng("coachId")), "教练不存在");
    }

    private static JSONObject ownCourse(Req r, String key) {
        JSONObject coach = r.s.coachOf(r.user());
        JSONObject c = Store.found(r.s.courses.get(r.lng(key)), "课程不存在");
        if (c.getLongValue("coachId") != coach.getLongValue("id")) throw new Fail("只能编辑自己的课程");
        return c;
    }

    /** Copies a ClassPrivateRequest into the course: a title, a price and existing gyms are required. */
    private static void fill(Req r, JSONObject c) {
        if (r.str("title").isEmpty()) throw new Fail("请填写课程名称");
        if (!Store.positive(r.str("v1Price")) && !Store.positive(r.str("v2Price"))) throw new Fail("请填写课程价格");
        Set<Long> gyms = Store.ids(r.str("gyms"));
        if (gyms.isEmpty()) throw new Fail("请选择上课场地");
        for (Long id : gyms) Store.found(r.s.gyms.get(id), "健身房不存在");
        for (String k : Store.COURSE_FIELDS) {
            c.put(k, k.endsWith("Times") || k.equals("courseType2") ? (Object) r.num(k) : r.str(k));
        }
        c.put("gyms", Store.csv(gyms));
    }

    /** Stores the CoachApplyRequest and makes (or updates) the user's coach record from it. */
    private static JSONObject apply(Req r) {
        JSONObject u = r.user();
        if (r.str("realName").isEmpty()) throw new Fail("请填写真实姓名");
        JSONObject application = new JSONObject();
        application.putAll(r.form);
        r.s.applications.put(u.getLong("id"), application);
        JSONObject coach;
        try {
            coach = r.s.coachOf(u);
        } catch (Fail notYet) {
            coach = new JSONObject();
            coach.put("id", Store.nextId(r.s.coaches));
            coach.put("userId", u.getLongValue("id"));
            coach.put("gyms", "");
            r.s.coaches.put(coach.getLong("id"), coach);
        }
        for (String k : new String[]{"realName", "description", "effects", "qualifications", "portrait"}) coach.put(k, r.str(k));
        coach.put("gender", r.num("gender"));
        coach.put("entirePeriod", r.num("entirePeriod"));
        u.put("applyForCoachStatus", "已入驻");
        return Backend.ok(null);
    }
}
