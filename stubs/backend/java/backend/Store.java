/*
 * Stands in for the app's server: its in-memory data (users, tokens, SMS codes, gyms, coaches,
 * courses, orders, comments, workout records, coach applications, uploads), filled from the one
 * seed file backend/seed.json, and the views that turn records into the JSON the app's response
 * beans read (a key is the bean property name: getFooBar -> "fooBar", isX -> "x"; a number goes out
 * as a JSON number, so it parses whether the bean holds it as a number or as text).
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.function.Predicate;

public final class Store {
    static final int PAGE_SIZE = 10;
    /** Order payStatus values and the texts the app shows (it offers cancel/pay on "待支付"). */
    public static final int UNPAID = 0, PAID = 1, CANCELLED = 2;
    static final String[] PAY_STATUS_TEXT = {"待支付", "已支付", "已取消"};

    final String baseUrl;
    final JSONObject seed;
    public final Map<Long, JSONObject> users = new TreeMap<>();
    public final Map<Long, JSONObject> gyms = new TreeMap<>();
    public final Map<Long, JSONObject> coaches = new TreeMap<>();
    public final Map<Long, JSONObject> courses = new TreeMap<>();
    public final Map<Long, JSONObject> orders = new TreeMap<>();
    public final Map<Long, JSONObject> comments = new TreeMap<>();
    public final Map<Long, JSONObject> courseComments = new TreeMap<>();
    public final Map<Long, JSONObject> records = new TreeMap<>();
    /** Coach applications by user id. */
    public final Map<Long, JSONObject> applications = new TreeMap<>();
    public final Map<String, Long> tokens = new HashMap<>();
    /** Pending SMS codes by phone: {code, requestId, expires} (tests read the code sent here). */
    public final Map<String, JSONObject> codes = new HashMap<>();
    /** Served files by path: {contentType, bytes}. */
    public final Map<String, Object[]> files = new HashMap<>();
    final Random random = new SecureRandom();

    private Store(String baseUrl, JSONObject seed) {
        this.baseUrl = baseUrl;
        this.seed = seed;
        table(users, "users");
        table(gyms, "gyms");
        table(coaches, "coaches");
        table(courses, "courses");
        table(comments, "comments");
        table(courseComments, "courseComments");
        JSONObject version = seed.getJSONObject("version");
        files.put("/app/download/" + version.getString("apkName"), new Object[]{
                "application/vnd.android.package-archive", version.getString("apkBytes").getBytes(StandardCharsets.UTF_8)});
    }

    static Store load(String baseUrl) {
        try (InputStream in = Store.class.getResourceAsStream("/backend/seed.json")) {
            if (in == null) throw new IllegalStateException("backend/seed.json is not on the class path");
            return new Store(baseUrl, JSON.parseObject(new String(readAll(in), StandardCharsets.UTF_8)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void table(Map<Long, JSONObject> table, String key) {
        JSONArray rows = seed.getJSONArray(key);
        for (int i = 0; rows != null && i < rows.size(); i++) {
            JSONObject row = rows.getJSONObject(i);
            table.put(row.getLong("id"), row);
        }
    }

    Object[] file(String path) {
        return files.get(path);
    }

    String apkUrl() {
        return baseUrl + "/app/download/" + seed.getJSONObject("version").getString("apkName");
    }

    static long nextId(Map<Long, JSONObject> table) {
        return table.isEmpty() ? 1 : ((TreeMap<Long, JSONObject>) table).lastKey() + 1;
    }

    String newToken() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    /** Issues a login token for the user. */
    JSONObject login(JSONObject user) {
        String token = newToken();
        tokens.put(token, user.getLong("id"));
        JSONObject v = new JSONObject();
        v.put("accessToken", token);
        return v;
    }

    /** The user with this account of the type the app sends: 2 phone, 3 WeChat unionid, 4 Alipay user id. */
    JSONObject findAccount(String account, int type) {
        String key = type == 2 ? "phoneNumber" : type == 3 ? "wxUnionId" : type == 4 ? "aliUserId" : null;
        if (key == null) throw new Backend.Fail("不支持的账号类型");
        if (account.isEmpty()) return null;
        for (JSONObject u : users.values()) {
            if (account.equals(u.getString(key))) return u;
        }
        return null;
    }

    boolean codeMatches(String phone, String code, String requestId) {
        JSONObject c = codes.get(phone);
        return c != null && c.getLongValue("expires") > System.currentTimeMillis() && c.getString("code").equals(code)
                && (requestId.isEmpty() || requestId.equals(c.getString("requestId")));
    }

    /** Accepts the SMS code once (login, registration), or refuses the call. */
    void useCode(String phone, String code, String requestId) {
        if (!codeMatches(phone, code, requestId)) throw new Backend.Fail("验证码错误或已过期");
        codes.remove(phone);
    }

    JSONObject coachOf(JSONObject user) {
        for (JSONObject c : coaches.values()) {
            if (c.getLongValue("userId") == user.getLongValue("id")) return c;
        }
        throw new Backend.Fail("您还不是教练");
    }

    static <T> T found(T record, String message) {
        if (record == null) throw new Backend.Fail(message);
        return record;
    }

    // ---- small helpers ----

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
    }

    static String str(JSONObject o, String key) {
        String v = o.getString(key);
        return v == null ? "" : v;
    }

    /** Ids from "1,2,3" (blank pieces skipped). */
    static Set<Long> ids(String csv) {
        Set<Long> ids = new LinkedHashSet<>();
        for (String p : (csv == null ? "" : csv).split(",")) {
            try {
                if (!p.trim().isEmpty()) ids.add(Long.parseLong(p.trim()));
            } catch (NumberFormatException e) {
                throw new Backend.Fail("编号有误: " + p);
            }
        }
        return ids;
    }

    static String csv(Collection<Long> ids) {
        StringBuilder sb = new StringBuilder();
        for (Long id : ids) sb.append(sb.length() == 0 ? "" : ",").append(id);
        return sb.toString();
    }

    static boolean positive(String amount) {
        try {
            return amount != null && new BigDecimal(amount).signum() > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    static <T> List<T> where(Collection<T> rows, Predicate<T> test) {
        List<T> out = new ArrayList<>();
        for (T row : rows) if (test.test(row)) out.add(row);
        return out;
    }

    /** One page of rows, newest (largest id) first: those below preMinId, or the first page when it is 0. */
    static JSONObject page(Collection<JSONObject> rows, long preMinId, Function<JSONObject, JSONObject> view) {
        List<JSONObject> all = new ArrayList<>(rows);
        all.sort(Comparator.comparing((JSONObject o) -> o.getLongValue("id")).reversed());
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : all) {
            if (out.size() == PAGE_SIZE) break;
            if (preMinId <= 0 || o.getLongValue("id") < preMinId) out.add(view.apply(o));
        }
        return Backend.items(out, all.size());
    }

    static double meters(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    static double meters(JSONObject gym, double lat, double lon) {
        return meters(lat, lon, gym.getDoubleValue("latitude"), gym.getDoubleValue("longitude"));
    }

    // ---- seed lookups ----

    JSONObject region(String code) {
        for (Object o : seed.getJSONArray("regions")) {
            if (((JSONObject) o).getString("code").equals(code)) return (JSONObject) o;
        }
        return null;
    }

    JSONObject card(long cardId) {
        return byId(seed.getJSONObject("cards").getJSONArray("forSaleMemberCardList"), "cardId", cardId);
    }

    static JSONObject byId(JSONArray rows, String key, long id) {
        for (Object o : rows) {
            if (((JSONObject) o).getLongValue(key) == id) return (JSONObject) o;
        }
        return null;
    }

    /** Names of the coach specialties (effectItems of the basic params) with these ids. */
    List<String> effectNames(String csv) {
        List<String> names = new ArrayList<>();
        JSONArray items = seed.getJSONObject("coachBasicParams").getJSONArray("effectItems");
        for (Long id : ids(csv)) {
            JSONObject item = byId(items, "id", id);
            if (item != null) names.add(item.getString("name"));
        }
        return names;
    }

    // ---- views: users ----

    JSONObject userInfo(JSONObject u) {
        JSONObject v = new JSONObject();
        v.put("id", u.getLongValue("id"));
        for (String k : new String[]{"nickname", "portrait", "birthday", "phoneNumber", "aliUserId", "wxUnionId",
                "applyForCoachStatus", "amount"}) {
            v.put(k, str(u, k));
        }
        int gender = u.containsKey("gender") ? u.getIntValue("gender") : -1;
        v.put("gender", gender == 1 ? "男" : gender == 0 ? "女" : "");
        v.put("gymId", u.containsKey("gymId") ? u.getLongValue("gymId") : -1);
        JSONObject card = null;
        long until = 0;
        for (JSONObject o : orders.values()) {
            if (o.getLongValue("userId") != u.getLongValue("id") || o.getIntValue("bizOrderType") != 1
                    || o.getIntValue("payStatus") != PAID) continue;
            JSONObject c = card(o.getLongValue("cardId"));
            if (c == null) continue;
            long end = o.getLongValue("createdAt") + c.getLongValue("days") * 86400000L;
            if (end > System.currentTimeMillis() && end > until) {
                card = c;
                until = end;
            }
        }
        v.put("userType", card == null ? "普通会员" : card.getString("cardName"));
        v.put("cardDesc", card == null ? "" : "有效期至" + time(until).substring(0, 10));
        return v;
    }

    // ---- views: gyms ----

    /** GymInfo: the gym, its distance from (lat, lon) when given, and its star averages from comments. */
    JSONObject gymInfo(JSONObject g, double lat, double lon) {
        JSONObject v = gymByCode(g);
        for (String k : new String[]{"logo", "province", "phoneNumber", "pics", "roomCount", "storeArea", "privateArea"}) {
            v.put(k, g.get(k));
        }
        JSONObject county = region(str(g, "county"));
        v.put("countyName", county == null ? "" : county.getString("name"));
        if (lat != 0 || lon != 0) {
            double m = meters(g, lat, lon);
            v.put("distance", m < 1000 ? Math.round(m) + "m" : String.format(Locale.US, "%.1fkm", m / 1000));
        }
        List<JSONObject> cs = where(comments.values(), c -> c.getLongValue("gymId") == g.getLongValue("id"));
        v.put("commentCount", cs.size());
        for (String k : new String[]{"totalStars", "facilityStars", "environmentStars", "serviceStars"}) {
            double sum = 0;
            for (JSONObject c : cs) sum += c.getIntValue(k);
            v.put(k, BigDecimal.valueOf(cs.isEmpty() ? 0 : sum / cs.size()).setScale(1, RoundingMode.HALF_UP));
        }
        v.put("stars", v.get("totalStars"));
        return v;
    }

    /** GymNearstInfo: gymInfo plus the gym's coaches and courses. */
    JSONObject gymDetail(JSONObject g, double lat, double lon) {
        JSONObject v = gymInfo(g, lat, lon);
        List<JSONObject> cs = new ArrayList<>();
        for (JSONObject c : coaches.values()) {
            if (ids(c.getString("gyms")).contains(g.getLong("id"))) cs.add(coachInfo(c));
        }
        v.put("coaches", cs);
        List<JSONObject> courseList = new ArrayList<>();
        for (JSONObject c : courses.values()) {
            if (ids(c.getString("gyms")).contains(g.getLong("id"))) courseList.add(courseHome(c));
        }
        v.put("courses", courseList);
        return v;
    }

    /** GymListByAdcode (also serves getFullName of a coach's gyms). */
    JSONObject gymByCode(JSONObject g) {
        JSONObject v = new JSONObject();
        for (String k : new String[]{"id", "fullName", "address", "city", "county", "latitude", "longitude"}) {
            v.put(k, g.get(k));
        }
        return v;
    }

    /** GymSimpleInfoForCoach. */
    JSONObject gymSimple(JSONObject g) {
        JSONObject v = new JSONObject();
        v.put("gymId", g.get("id"));
        v.put("gymName", g.get("fullName"));
        for (String k : new String[]{"address", "latitude", "longitude"}) v.put(k, g.get(k));
        return v;
    }

    List<JSONObject> gymsOf(String csv, Function<JSONObject, JSONObject> view) {
        List<JSONObject> out = new ArrayList<>();
        for (Long id : ids(csv)) {
            if (gyms.containsKey(id)) out.add(view.apply(gyms.get(id)));
        }
        return out;
    }

    // ---- views: comments ----

    JSONObject commentInfo(JSONObject c) {
        JSONObject v = new JSONObject();
        JSONObject u = users.get(c.getLong("userId"));
        v.put("nickname", u == null ? "" : str(u, "nickname"));
        v.put("portrait", u == null ? "" : str(u, "portrait"));
        for (String k : new String[]{"id", "comment", "pics", "creationTime", "totalStars", "facilityStars",
                "environmentStars", "serviceStars", "coachSatisfaction"}) {
            v.put(k, c.get(k));
        }
        return v;
    }

    /** TagCountInfo per coach tag named in the comments (coachCommentTags holds tag ids). */
    List<JSONObject> tagCounts(List<JSONObject> cs) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : seed.getJSONArray("coachTags")) {
            JSONObject tag = (JSONObject) o;
            int n = 0;
            for (JSONObject c : cs) if (ids(c.getString("coachCommentTags")).contains(tag.getLong("id"))) n++;
            if (n == 0) continue;
            JSONObject v = new JSONObject();
            v.put("tagName", tag.getString("tag"));
            v.put("tagCount", n);
            out.add(v);
        }
        return out;
    }

    static List<JSONObject> newest(List<JSONObject> cs, Function<JSONObject, JSONObject> view) {
        List<JSONObject> out = new ArrayList<>();
        for (int i = cs.size() - 1; i >= 0 && out.size() < PAGE_SIZE; i--) out.add(view.apply(cs.get(i)));
        return out;
    }

    // ---- views: coaches and courses ----

    JSONObject coachUser(JSONObject coach) {
        JSONObject u = users.get(coach.getLong("userId"));
        return u == null ? new JSONObject() : u;
    }

    List<JSONObject> coursesOf(JSONObject coach) {
        return where(courses.values(), c -> c.getLongValue("coachId") == coach.getLongValue("id"));
    }

    /** Paid course orders (the courses sold). */
    List<JSONObject> sold(Predicate<JSONObject> test) {
        return where(orders.values(), o -> o.getIntValue("bizOrderType") == 2 && o.getIntValue("payStatus") == PAID && test.test(o));
    }

    JSONObject coachInfo(JSONObject coach) {
        JSONObject u = coachUser(coach);
        JSONObject v = new JSONObject();
        v.put("coachId", coach.getLongValue("id"));
        v.put("nickName", str(u, "nickname"));
        v.put("realName", str(coach, "realName"));
        v.put("portrait", str(coach, "portrait").isEmpty() ? str(u, "portrait") : coach.getString("portrait"));
        v.put("gender", coach.getIntValue("gender"));
        v.put("effects", effectNames(coach.getString("effects")));
        v.put("entirePeriod", coach.getIntValue("entirePeriod"));
        List<JSONObject> cs = where(courseComments.values(), c -> c.getLongValue("coachId") == coach.getLongValue("id"));
        int good = where(cs, c -> c.getIntValue("totalStars") >= 4).size();
        v.put("favorableCommentRate", (cs.isEmpty() ? 100 : good * 100 / cs.size()) + "%");
        int classes = 0;
        for (JSONObject o : sold(o -> courses.containsKey(o.getLong("courseId"))
                && courses.get(o.getLong("courseId")).getLongValue("coachId") == coach.getLongValue("id"))) {
            classes += o.getIntValue("times");
        }
        v.put("totalNumberOfClasses", classes);
        BigDecimal min = null;
        String timeShow = "";
        for (JSONObject c : coursesOf(coach)) {
            BigDecimal p = new BigDecimal(price(c));
            if (p.signum() > 0 && (min == null || p.compareTo(min) < 0)) min = p;
            if (timeShow.isEmpty()) timeShow = timeShow(c);
        }
        v.put("price", min == null ? "0" : min.toPlainString());
        v.put("timeShow", timeShow);
        return v;
    }

    JSONObject coachDetail(JSONObject coach) {
        JSONObject v = coachInfo(coach);
        v.put("description", str(coach, "description"));
        v.put("qualifications", str(coach, "qualifications"));
        v.put("certificateCount", where(Arrays.asList(str(coach, "qualifications").split(",")), p -> !p.trim().isEmpty()).size());
        v.put("gyms", gymsOf(coach.getString("gyms"), this::gymByCode));
        List<JSONObject> cs = new ArrayList<>();
        for (JSONObject c : coursesOf(coach)) cs.add(courseSimple(c));
        v.put("courses", cs);
        List<JSONObject> comments = where(courseComments.values(), c -> c.getLongValue("coachId") == coach.getLongValue("id"));
        v.put("tags", tagCounts(comments));
        v.put("comments", newest(comments, this::commentInfo));
        return v;
    }

    /** The price the course is shown at: 1V1 when offered, else 1V2. */
    static String price(JSONObject course) {
        return positive(course.getString("v1Price")) ? course.getString("v1Price")
                : positive(course.getString("v2Price")) ? course.getString("v2Price") : "0";
    }

    /** "MM.dd-MM.dd" from the course's yyyy-MM-dd begin and end dates, "" without them. */
    static String timeShow(JSONObject course) {
        String b = str(course, "beginDate"), e = str(course, "endDate");
        if (b.length() < 10 || e.length() < 10) return "";
        return b.substring(5, 10).replace('-', '.') + "-" + e.substring(5, 10).replace('-', '.');
    }

    /** CourseHomeInfo. */
    JSONObject courseHome(JSONObject c) {
        JSONObject v = courseSimple(c);
        v.put("courseId", c.getLongValue("id"));
        JSONObject coach = coaches.get(c.getLong("coachId"));
        v.put("nickName", coach == null ? "" : str(coachUser(coach), "nickname"));
        v.put("timeShow", timeShow(c));
        return v;
    }

    /** CourseSimpleInfo / CourseInfoForCoach. */
    JSONObject courseSimple(JSONObject c) {
        JSONObject v = new JSONObject();
        for (String k : new String[]{"id", "title", "subtitle", "poster"}) v.put(k, c.get(k));
        v.put("price", price(c));
        return v;
    }

    static final String[] COURSE_FIELDS = {"title", "subtitle", "poster", "serveFor", "sportsSuggestion", "description",
            "v1Price", "v2Price", "maxPurchaseTimes", "minPurchaseTimes", "trainTimes", "courseType2", "beginDate", "endDate"};

    /** CoursePostInfo: the course as its coach posted it, gyms as {id, fullName}. */
    JSONObject coursePost(JSONObject c) {
        JSONObject v = new JSONObject();
        v.put("id", c.getLongValue("id"));
        for (String k : COURSE_FIELDS) v.put(k, c.get(k));
        v.put("gyms", gymsOf(c.getString("gyms"), this::gymByCode));
        return v;
    }

    /** CourseDetailInfo. */
    JSONObject courseDetail(JSONObject c) {
        JSONObject v = coursePost(c);
        v.put("gyms", gymsOf(c.getString("gyms"), this::gymSimple));
        List<JSONObject> cs = where(courseComments.values(), x -> x.getLongValue("courseId") == c.getLongValue("id"));
        v.put("comments", newest(cs, this::commentInfo));
        v.put("tags", tagCounts(cs));
        v.put("favorableCommentCount", where(cs, x -> x.getIntValue("totalStars") >= 4).size());
        Set<Long> buyers = new LinkedHashSet<>();
        for (JSONObject o : sold(o -> o.getLongValue("courseId") == c.getLongValue("id"))) buyers.add(o.getLong("userId"));
        v.put("numberOfParticipants", buyers.size());
        JSONObject coach = coaches.get(c.getLong("coachId"));
        v.put("coachId", c.getLongValue("coachId"));
        v.put("coachRealName", coach == null ? "" : str(coach, "realName"));
        v.put("phoneNumber", coach == null ? "" : str(coachUser(coach), "phoneNumber"));
        return v;
    }

    // ---- views: orders ----

    JSONObject orderInfo(JSONObject o) {
        JSONObject v = new JSONObject();
        v.put("orderId", o.getLongValue("id"));
        for (String k : new String[]{"bizOrderType", "productName", "content", "payStatus"}) v.put(k, o.get(k));
        v.put("orderAmount", o.getDoubleValue("orderAmount"));
        v.put("orderTime", time(o.getLongValue("createdAt")));
        v.put("payStatusText", PAY_STATUS_TEXT[o.getIntValue("payStatus")]);
        return v;
    }

    /** CourseSaledInfo: one paid course order seen by its buyer or its coach. */
    JSONObject courseSold(JSONObject o) {
        JSONObject c = courses.get(o.getLong("courseId"));
        JSONObject coach = coaches.get(c.getLong("coachId"));
        JSONObject buyer = users.get(o.getLong("userId"));
        JSONObject gym = gyms.get(o.getLong("gymId"));
        JSONObject v = new JSONObject();
        v.put("id", o.getLongValue("id"));
        v.put("courseId", c.getLongValue("id"));
        v.put("title", c.get("title"));
        v.put("poster", c.get("poster"));
        v.put("gymName", gym == null ? "" : gym.get("fullName"));
        v.put("program", o.get("program"));
        v.put("price", o.get("price"));
        v.put("totalTimes", o.getIntValue("times"));
        v.put("usedTimes", o.getIntValue("usedTimes"));
        v.put("totalPrice", o.get("orderAmount"));
        v.put("coachId", String.valueOf(c.getLongValue("coachId")));
        v.put("coachRealName", coach == null ? "" : str(coach, "realName"));
        v.put("customerUserId", o.getLongValue("userId"));
        v.put("customerNickname", buyer == null ? "" : str(buyer, "nickname"));
        return v;
    }
}
