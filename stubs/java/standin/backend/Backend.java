// Stands in for the app's own backend: accounts, tokens, codes, profiles, guides, favourites, quotes, orders, coupons, cards, plans, places and uploads, in memory.
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

class Backend {

    private static final Gson GSON = new Gson();
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    private static final Pattern ROW = Pattern.compile("tripDetail\\[(\\d+)]\\[(\\w+)]");
    private static final String[] STOP_FIELDS = {"googleID", "tripStartTime", "tripDayHr", "traffic", "trafficTime",
            "landName", "landX", "landY", "landAddr"};
    private static final List<String> ACTIVE = Arrays.asList("10", "20", "30", "40");

    final Map<String, String> codes = new HashMap<>();
    boolean approve;
    private final Map<String, String> pending = new HashMap<>();
    private final JsonObject seed;
    private final Places places;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, JsonObject> guides = new LinkedHashMap<>();
    private final Map<String, JsonObject> plans = new LinkedHashMap<>();
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private final Random random = new Random();
    private int seq = 1000;

    static class User {
        String usrName = "", userNameFirst = "", usrPic = "", email, birthday = "", country = "", phoneNumber = "",
                phoneArea = "", sex = "", uniqeAct, mailVerify = "0", phoneVerify = "0", passportVerify = "0";
        transient String uid, pwd, social;
        transient Map<String, List<String>> passport;
        transient final List<String> devices = new ArrayList<>(), guides = new ArrayList<>(), plans = new ArrayList<>();
        transient final Map<String, JsonObject> places = new LinkedHashMap<>();
        transient final List<JsonObject> cards = new ArrayList<>();
    }

    static class Req {
        final Map<String, List<String>> fields;
        final String auth;

        Req(Map<String, List<String>> fields, String auth) {
            this.fields = fields;
            this.auth = auth;
        }

        String get(String key) {
            List<String> v = fields.get(key);
            return v == null ? null : v.get(0);
        }

        String opt(String key) {
            String v = get(key);
            return v == null ? "" : v;
        }

        List<String> list(String key) {
            return fields.containsKey(key) ? fields.get(key) : Collections.emptyList();
        }

        int num(String key, int def) {
            return toInt(get(key), def);
        }
    }

    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String body) {
            super(body);
            this.code = code;
        }
    }

    Backend(JsonObject seed) {
        this.seed = seed;
        places = new Places(seed.getAsJsonArray("places"));
        for (JsonElement e : seed.getAsJsonArray("guides")) {
            JsonObject g = e.getAsJsonObject().deepCopy();
            JsonArray block = new JsonArray();
            for (JsonElement d : g.getAsJsonArray("block")) {
                block.add(day(d.getAsInt()));
            }
            g.add("block", block);
            guides.put(s(g, "uid"), g);
        }
        for (JsonElement e : seed.getAsJsonArray("plans")) {
            JsonObject sp = e.getAsJsonObject();
            JsonArray data = new JsonArray();
            for (JsonElement d : sp.getAsJsonArray("days")) {
                JsonObject day = newDay(d.getAsJsonArray().get(0).getAsString());
                for (JsonElement st : d.getAsJsonArray()) {
                    if (st.isJsonArray()) {
                        JsonObject p = places.get(st.getAsJsonArray().get(0).getAsString());
                        day.getAsJsonArray("tripDetail").add(obj("sn", next(), "googleID", s(p, "id"), "landName", s(p, "name"),
                                "landAddr", s(p, "addr"), "landX", s(p, "lat"), "landY", s(p, "lng"),
                                "landType", p.getAsJsonArray("types").get(0), "tripDayHr", st.getAsJsonArray().get(1).getAsString(),
                                "traffic", st.getAsJsonArray().get(2).getAsString(), "tripStartTime", "0"));
                    }
                }
                data.add(day);
            }
            JsonObject plan = obj("mid", s(sp, "mid"), "tripName", s(sp, "name"), "tripImg", "seed/p" + s(sp, "mid") + ".png",
                    "tripData", data, "_type", s(sp, "type"), "_owner", s(sp, "owner"), "_local", s(sp, "local"));
            timeline(plan);
            plans.put(s(plan, "mid"), plan);
        }
    }

    Object serve(String path, Req r) {
        if (path.startsWith("img/")) {
            byte[] b = images.get(path.substring(4));
            if (b == null && path.startsWith("img/seed/")) {
                b = png(path, 240, 240);
            }
            if (b == null) {
                throw new Fail(404, "{}");
            }
            return b;
        }
        if (path.startsWith("maps/api/")) {
            return places.call(path.substring(9), r);
        }
        return app(path, r);
    }

    private JsonElement app(String path, Req r) {
        switch (path) {
            case "init/androidSetup": {
                JsonObject st = seed.getAsJsonObject("setup");
                String ver = r.opt("ver");
                return obj("rtnCode", older(ver, s(st, "minVer")) ? -1 : older(ver, s(st, "latestVer")) ? 2 : 1, "rtnMsg", "",
                        "walk", st.get("walk"), "driver", st.get("driver"), "withDriving", st.get("withDriving"),
                        "imgUrl", BackendServer.BASE + "img/", "ver", s(st, "updateUrl"));
            }
            case "login/getToken": {
                String[] cred = basic(r.auth);
                User u = cred == null ? null : byEmail(cred[0]);
                return u != null && cred[1].equals(u.pwd) ? token(u) : obj("access_token", "", "token_type", "", "expires_in", "0");
            }
            case "login/communityLogin": {
                String type = r.opt("type");
                String mail = r.opt("mail").trim().toLowerCase();
                if (r.opt("token").isEmpty() || !Arrays.asList("1", "2", "3", "4").contains(type)) {
                    throw new Fail(401, "{}");
                }
                String social = type + ":" + (mail.isEmpty() ? r.opt("token") : mail);
                User u = mail.isEmpty() ? null : byEmail(mail);
                for (User x : users.values()) {
                    u = social.equals(x.social) ? x : u;
                }
                if (u == null) {
                    u = newUser(mail, null);
                    u.social = social;
                }
                return token(u);
            }
            case "login/register": {
                String email = r.opt("email").trim().toLowerCase();
                if (!EMAIL.matcher(email).matches()) {
                    return env(-2, "Please enter a valid email", "");
                }
                if (byEmail(email) != null) {
                    return env(-1, "This email is already registered", "");
                }
                if (r.opt("pwd").length() < 6) {
                    return env(-3, "The password needs at least 6 characters", "");
                }
                User u = newUser(email, r.opt("pwd"));
                u.userNameFirst = r.opt("firstName");
                u.usrName = r.opt("lastName");
                return env(1, "", u.uid);
            }
            case "login/forgotPassword": {
                User u = byEmail(r.opt("email"));
                if (u == null) {
                    return env(-1, "This email is not registered", "");
                }
                sendCode(u.email);
                return env(1, "", "");
            }
            case "login/resetPasswordForCodes": {
                User u = byEmail(r.opt("email"));
                if (u == null || !useCode(u.email, r.opt("code"))) {
                    return obj("rtnCode", -1, "rtnMsg", "Wrong verification code");
                }
                JsonObject t = token(u);
                t.addProperty("rtnCode", 1);
                t.addProperty("rtnMsg", "");
                return t;
            }
        }
        User u = users.get(tokens.get(r.auth));
        if (u == null) {
            throw new Fail(403, "{\"rtnCode\":-1,\"rtnMsg\":\"Please sign in again\"}");
        }
        return path.startsWith("plan/") || path.equals("file/travelFileUpload") ? plan(path, r, u) : account(path, r, u);
    }

    private JsonElement account(String path, Req r, User u) {
        switch (path) {
            case "user/resetPassword":
                if (r.opt("password").length() < 6 || r.opt("password").length() > 20) {
                    return env(-1, "The password needs 6 to 20 characters", "");
                }
                u.pwd = r.opt("password");
                return env(1, "", "");
            case "user/getUsrSetup": {
                JsonObject o = GSON.toJsonTree(u).getAsJsonObject();
                o.add("local", seed.get("locals"));
                o.add("lang", seed.get("langs"));
                return env(1, "", o);
            }
            case "user/getUsrDeviceID":
                if (!r.opt("deviceId").isEmpty() && !u.devices.contains(r.opt("deviceId"))) {
                    u.devices.add(r.opt("deviceId"));
                }
                return env(1, "", "");
            case "user/countryCode":
                return env(1, "", seed.get("countries"));
            case "user/updUsrSetup":
                if (r.get("birthday") != null) {
                    Date d = parse("yyyy/M/d", r.get("birthday"));
                    if (d == null) {
                        return env(-1, "Please enter a valid birthday", "");
                    }
                    u.birthday = format(d.getTime(), "yyyy/MM/dd");
                }
                u.country = r.get("country") != null ? r.get("country") : u.country;
                u.sex = r.get("sex") != null ? r.get("sex") : u.sex;
                return env(1, "", "");
            case "file/usrPicUpload":
                u.usrPic = upload(r.opt("usrImg"));
                return env(1, "", u.usrPic);
            case "user/chkUsrMail":
            case "user/resetEmail": {
                String email = r.opt("email").trim().toLowerCase();
                User other = byEmail(email);
                Object verify = path.equals("user/chkUsrMail") ? "" : obj("mailVerify", u.mailVerify);
                if (!EMAIL.matcher(email).matches()) {
                    return env(-1, "Please enter a valid email", verify);
                }
                if (other != null && other != u) {
                    return env(-2, "This email is already in use", verify);
                }
                if (path.equals("user/chkUsrMail")) {
                    return env(1, "", "");
                }
                if ("0".equals(r.opt("fun"))) {
                    sendCode(email);
                    return env(1, "A code was sent to " + email, verify);
                }
                if (!useCode(email, r.opt("verCode"))) {
                    return env(-3, "Wrong verification code", verify);
                }
                u.email = email;
                u.mailVerify = "1";
                return env(1, "Email verified", obj("mailVerify", "1"));
            }
            case "user/resetPhone": {
                String area = r.opt("phoneArea");
                String phone = r.opt("phone").replaceAll("\\D", "");
                JsonObject verify = obj("phoneVerify", u.phoneVerify);
                if (phone.length() < 6) {
                    return env(-1, "Please enter a valid phone number", verify);
                }
                if ("0".equals(r.opt("fun"))) {
                    sendCode(area + phone, phone);
                    return env(1, "A code was sent by SMS", verify);
                }
                if (!useCode(area + phone, r.opt("verCode"))) {
                    return env(-3, "Wrong verification code", verify);
                }
                u.phoneArea = area;
                u.phoneNumber = phone;
                u.phoneVerify = "1";
                return env(1, "Phone number verified", obj("phoneVerify", "1"));
            }
            case "user/passportVerifityData": {
                Date expiry = parse("y-M-d HH:mm:ss", r.opt("expiryDate"));
                u.passport = r.fields;
                u.passportVerify = flag(!r.opt("idNumber").trim().isEmpty() && expiry != null && expiry.after(new Date()));
                return env(u.passportVerify.equals("1") ? 1 : -1, u.passportVerify.equals("1") ? "" : "The passport could not be verified",
                        obj("passportVerifity", u.passportVerify));
            }
            case "user/getUsrCCInfo":
                return env(1, "", u.cards);
            case "user/addUsrCCInfo": {
                String num = r.opt("DN3N").replaceAll("\\D", "");
                String expiry = r.opt("U4QJ");
                Date until = parse("MM/yyyy", expiry);
                if (num.length() < 12 || num.length() > 19 || !luhn(num)) {
                    return env(-1, "Invalid card number", "");
                }
                if (until == null || format(until.getTime(), "yyyy/MM").compareTo(format(System.currentTimeMillis(), "yyyy/MM")) < 0) {
                    return env(-2, "The card has expired", "");
                }
                if (!r.opt("Q6QP").matches("\\d{3,4}")) {
                    return env(-3, "Invalid security code", "");
                }
                // the card list shows bankName + "/" + expiryYear as the expiry date
                JsonObject card = obj("ID", next(), "LNUM", num.substring(num.length() - 4), "cardType", cardType(num),
                        "cardName", (r.opt("KFD8") + " " + r.opt("HFDP")).trim(), "bankName", expiry.substring(0, 2),
                        "expiryYear", expiry.substring(3));
                u.cards.add(card);
                return env(1, "", s(card, "ID"));
            }
            case "user/delUsrCCInfo":
                return env(u.cards.remove(card(u, r.opt("ID"))) ? 1 : -1, "", "");
            case "search/tourguide": {
                List<String> langs = r.list("lang[]");
                String local = r.opt("local");
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject g : guides.values()) {
                    if ((langs.isEmpty() || !Collections.disjoint(strings(g.get("lang")), langs))
                            && (local.isEmpty() || strings(g.get("local")).contains(local))
                            && free(g, parse("yyyy/MM/dd", r.opt("startDate")), parse("yyyy/MM/dd", r.opt("endDate")))) {
                        found.add(obj("uid", s(g, "uid"), "isFavor", flag(u.guides.contains(s(g, "uid"))), "firstName", s(g, "first"),
                                "lastName", s(g, "last"), "usrPic", pic(g), "slogan", s(g, "slogan"), "lang", g.get("lang")));
                    }
                }
                int from = Math.min(found.size(), r.num("pageNum", 0) * 20);
                return env(1, "", found.subList(from, Math.min(found.size(), from + 20)));
            }
            case "tourguide/getTourGuideServiceInfo": {
                JsonObject g = guide(r.opt("tid"));
                JsonObject rates = g.getAsJsonObject("rates");
                List<JsonObject> images = new ArrayList<>(), travel = new ArrayList<>(), block = new ArrayList<>(), spec = new ArrayList<>();
                for (int i = 1; i <= g.get("images").getAsInt(); i++) {
                    images.add(obj("imgUrl", "seed/g" + s(g, "uid") + "_" + i + ".png"));
                }
                for (JsonObject p : plans.values()) {
                    if (s(p, "_type").equals("2") && s(p, "_owner").equals(s(g, "uid"))) {
                        travel.add(obj("mid", s(p, "mid"), "tripname", s(p, "tripName"), "tripimg", s(p, "tripImg"), "tripday", s(p, "tripDay")));
                    }
                }
                for (String d : blocked(g)) {
                    block.add(obj("dates", d));
                }
                for (String id : strings(g.get("spec"))) {
                    spec.add(obj("specId", id));
                }
                return env(1, "", obj("usrId", s(g, "uid"), "firstName", s(g, "first"), "lastName", s(g, "last"), "usrPic", pic(g),
                        "country", s(g, "country"), "uniqeAct", s(g, "ua"), "traffic1", flag(rates.has("1")),
                        "traffic2", flag(rates.has("2")), "traffic3", flag(rates.has("3")), "refund", "1", "charge", s(rates, "1"),
                        "about", s(g, "about"), "slogan", s(g, "slogan"), "office", s(g, "office"),
                        "isFavor", flag(u.guides.contains(s(g, "uid"))), "totalScore", "0", "totalAverage", "0",
                        "blockDate", block, "guideImages", images, "travel", travel, "spec", spec,
                        "lang", names("langs", g.get("lang")), "local", names("locals", g.get("local"))));
            }
            case "user/getUsrIDByUUID":
                for (JsonObject g : guides.values()) {
                    if (s(g, "ua").equals(r.opt("uuid"))) {
                        return obj("rtnCode", 1, "uid", s(g, "uid"));
                    }
                }
                return obj("rtnCode", -1, "uid", "");
            case "user/updCollectList": {
                String tid = s(guide(r.opt("tid")), "uid");
                u.guides.remove(tid);
                if ("0".equals(r.opt("funtype"))) {
                    u.guides.add(tid);
                }
                return env(1, "", "");
            }
            case "user/getCollectList": {
                List<JsonObject> list = new ArrayList<>();
                for (String tid : u.guides) {
                    JsonObject g = guides.get(tid);
                    List<JsonObject> langs = new ArrayList<>();
                    for (String id : strings(g.get("lang"))) {
                        langs.add(obj("langId", id));
                    }
                    list.add(obj("usrId", tid, "usrFirstName", s(g, "first"), "usrName", s(g, "last"), "usrPic", pic(g),
                            "slogan", s(g, "slogan"), "lang", langs));
                }
                return env(1, "", list);
            }
        }
        return order(path, r, u);
    }

    private JsonElement order(String path, Req r, User u) {
        switch (path) {
            case "order/orderOperation": {
                double hours = 0;
                for (String d : r.list("date[]")) {
                    String[] span = d.split("~");
                    hours += (Long.parseLong(span[1].trim()) - Long.parseLong(span[0].trim())) / 3600.0;
                }
                double[] p = quote(guide(r.opt("tid")), hours, r.opt("traffic"), r.num("people", 1), r.opt("coupon"));
                return p == null ? env(-1, "This transport is not offered", obj("amount", "0.00", "realPaid", "0.00"))
                        : env(1, "", obj("amount", money(p[0]), "realPaid", money(p[1])));
            }
            case "order/chkCoupon": {
                JsonObject c = coupon(r.opt("coupon"));
                return c == null ? env(-1, "Invalid coupon code", obj("msg", ""))
                        : expired(c) ? env(-2, "This coupon has expired", obj("msg", ""))
                        : env(1, "Coupon accepted", obj("msg", s(c, "msg")));
            }
            case "order/updOrder": {
                JsonObject g = guide(r.opt("tourGuideAccount"));
                JsonObject none = obj("orderId", "");
                if (!(u.mailVerify + u.phoneVerify + u.passportVerify).equals("111")) {
                    return env(-1, "Please verify your email, phone and passport first", none);
                }
                if (card(u, r.opt("cardID")) == null) {
                    return env(-2, "Please choose a saved card", none);
                }
                Set<String> blocked = blocked(g);
                List<JsonObject> times = new ArrayList<>();
                double hours = 0;
                for (String d : r.list("orderDate[]")) {
                    Matcher m = Pattern.compile("(\\S+) (\\d+):(\\d+)~(\\d+):(\\d+)").matcher(d);
                    if (!m.matches() || parse("yyyy/MM/dd", m.group(1)) == null) {
                        throw new IllegalArgumentException(d);
                    }
                    if (blocked.contains(m.group(1))) {
                        return env(-3, "The guide is not available on one of these days", none);
                    }
                    int minutes = toInt(m.group(4), 0) * 60 + toInt(m.group(5), 0) - toInt(m.group(2), 0) * 60 - toInt(m.group(3), 0);
                    hours += (minutes <= 0 ? minutes + 1440 : minutes) / 60.0;
                    times.add(obj("date", m.group(1), "startTime", d.substring(m.start(2), m.end(3)), "endTime", d.substring(m.start(4))));
                }
                String traffic = r.opt("traffic");
                double[] price = quote(g, hours, traffic, r.num("peopleCount", 1), r.opt("couponId"));
                if (times.isEmpty() || price == null) {
                    return env(-4, times.isEmpty() ? "Please choose the days" : "This transport is not offered", none);
                }
                JsonObject plan = plans.get(r.opt("travelPlanId"));
                plan = plan != null && visible(u, plan) ? copy(plan, "4", u.uid) : null;
                JsonObject c = valid(r.opt("couponId"));
                String id = next();
                JsonObject o = obj("orderId", id, "orderTime", now(), "confirmTime", "", "finishTime", "", "cancelTime", "",
                        "cancelReason", "", "payTime", "", "mStatus", "10", "dStatus", "1", "paymentStatus", "0",
                        "meetAddr", r.opt("meetingPlace") + (r.opt("meetingAddress").isEmpty() ? "" : ", " + r.opt("meetingAddress")),
                        "meetPlaceX", r.opt("meetingPlaceX"), "meetPlaceY", r.opt("meetingPlaceY"), "furtherNotice", r.opt("furtherNotice"),
                        "travelPlanID", plan == null ? "" : s(plan, "mid"), "travelImg", s(plan, "tripImg"),
                        "travelName", s(plan, "tripName"), "travelDays", s(plan, "tripDay"),
                        "contactName", r.opt("contactName"), "contactEmail", r.opt("contactEmail"), "contactNumber", r.opt("contactNumber"),
                        "couponId", c == null ? "" : s(c, "code"), "couponMsg", c == null ? "" : s(c, "msg"), "traffic", traffic,
                        "qrcode", "", "refund", flag("1".equals(r.opt("refund"))), "totalHours", money(hours).replace(".00", ""),
                        "peopleCount", "" + r.num("peopleCount", 1), "timeList", times, "guideImg", pic(g), "guideName", s(g, "last"),
                        "guideFirstName", s(g, "first"), "uuid", s(g, "ua"), "_uid", u.uid, "_tid", s(g, "uid"), "_hours", hours);
                if (traffic.equals("3") && g.has("car")) {
                    for (Map.Entry<String, JsonElement> e : g.getAsJsonObject("car").entrySet()) {
                        o.add(e.getKey(), e.getValue());
                    }
                }
                price(o, price);
                orders.put(id, o);
                return charge(o) ? env(1, "", obj("orderId", id))
                        : env(-5, "The card was declined. The booking awaits payment.", obj("orderId", id));
            }
            case "order/getOrderList": {
                List<JsonObject> list = new ArrayList<>();
                List<String> status = r.list("status[]");
                String key = r.opt("key").trim().toLowerCase();
                for (JsonObject o : orders.values()) {
                    JsonArray t = o.getAsJsonArray("timeList");
                    JsonObject first = t.get(0).getAsJsonObject();
                    JsonObject last = t.get(t.size() - 1).getAsJsonObject();
                    boolean refund = "1".equals(s(o, "refund"));
                    if (s(o, "_uid").equals(u.uid) && (status.isEmpty() || status.contains(s(o, "mStatus")))
                            && (s(o, "guideFirstName") + " " + s(o, "guideName")).toLowerCase().contains(key)
                            && s(last, "date").compareTo(r.opt("startDate")) >= 0
                            && (r.opt("endDate").isEmpty() || s(first, "date").compareTo(r.opt("endDate")) <= 0)) {
                        list.add(0, obj("id", s(o, "orderId"), "mStatus", s(o, "mStatus"), "dStatus", s(o, "dStatus"),
                                "usrPIC", s(o, "guideImg"), "usrFirstName", s(o, "guideFirstName"), "usrName", s(o, "guideName"),
                                "startDate", s(first, "date"), "startTime", s(first, "startTime"), "endDate", s(last, "date"),
                                "endTime", s(last, "endTime"), "totalHours", s(o, "totalHours"),
                                "realPaid", s(o, refund ? "amount" : "realPaid"), "realPaidPoint", s(o, refund ? "amountPoint" : "realPaidPoint")));
                    }
                }
                return env(1, "", list);
            }
            case "order/getTourInStatus":
                for (JsonObject o : orders.values()) {
                    if (s(o, "_uid").equals(u.uid) && (s(o, "mStatus").equals("30") || s(o, "mStatus").equals("40"))
                            && o.get("timeList").toString().contains("\"" + day(0) + "\"")) {
                        return env(1, "", obj("tourId", s(o, "orderId")));
                    }
                }
                return env(1, "", obj("tourId", ""));
            case "order/getOrderByOrderId":
                return env(1, "", strip(ownOrder(u, r.opt("orderId"))));
            case "order/cancelOrder": {
                JsonObject o = ownOrder(u, r.opt("orderId"));
                if (!ACTIVE.contains(s(o, "mStatus"))) {
                    return env(-1, "This order can no longer be cancelled", "This order can no longer be cancelled");
                }
                o.addProperty("mStatus", "21");
                o.addProperty("cancelTime", now());
                o.addProperty("cancelReason", r.opt("cancelReason"));
                return env(1, "", "");
            }
            case "order/adjustOrderCoupon": {
                JsonObject o = ownOrder(u, r.opt("orderId"));
                JsonObject c = valid(r.opt("couponId"));
                if (c != null && "1".equals(s(o, "dStatus")) && ACTIVE.contains(s(o, "mStatus"))) {
                    reprice(o, c);
                }
                return env(c == null ? -1 : 1, c == null ? "Invalid coupon code" : "", obj("amount", s(o, "_amount"),
                        "realPaid", s(o, "_realPaid"), "couponMsg", s(o, "couponMsg")));
            }
            case "order/confirmOrder": {
                JsonObject o = ownOrder(u, r.opt("orderId"));
                if (!"1".equals(s(o, "dStatus")) || !ACTIVE.contains(s(o, "mStatus"))) {
                    return env(-1, "This order needs no payment", obj());
                }
                if (card(u, r.opt("cardID")) == null) {
                    return env(-2, "Please choose a saved card", obj());
                }
                JsonObject c = valid(r.opt("couponId"));
                if (c != null && !s(c, "code").equals(s(o, "couponId"))) {
                    reprice(o, c);
                }
                for (String k : new String[]{"contactName", "contactEmail", "contactNumber", "furtherNotice"}) {
                    if (r.get(k) != null) {
                        o.addProperty(k, r.get(k));
                    }
                }
                o.addProperty("refund", flag("1".equals(r.opt("refund"))));
                if (!charge(o)) {
                    return env(-3, "The card was declined", obj());
                }
                if (s(o, "mStatus").equals("20")) {
                    o.addProperty("mStatus", "40");
                    o.addProperty("qrcode", "order-" + s(o, "orderId") + "-" + Integer.toHexString(random.nextInt()));
                }
                return env(1, "", obj());
            }
        }
        throw new Fail(404, "{}");
    }

    private JsonElement plan(String path, Req r, User u) {
        switch (path) {
            case "plan/getUsrTravelPlan": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject p : plans.values()) {
                    if (s(p, "_owner").equals(u.uid) && s(p, "_type").equals(r.opt("type"))) {
                        list.add(summary(p));
                    }
                }
                return env(1, "", list);
            }
            case "plan/addUsrTravelPlan": {
                int days = r.num("tripDay", 0);
                if (r.opt("tripName").trim().isEmpty() || days < 1 || days > 30) {
                    return obj("rtnCode", -1, "rtnMsg", "Please enter a name and 1 to 30 days");
                }
                JsonArray data = new JsonArray();
                for (int i = 0; i < days; i++) {
                    data.add(newDay("09:00"));
                }
                JsonObject p = obj("mid", next(), "tripName", r.opt("tripName").trim(), "tripImg", "", "tripData", data,
                        "_type", "1", "_owner", u.uid, "_local", "");
                timeline(p);
                plans.put(s(p, "mid"), p);
                return obj("rtnCode", 1, "rtnMsg", "", "mid", s(p, "mid"));
            }
            case "plan/getTravelFavorList": {
                List<JsonObject> list = new ArrayList<>();
                for (String mid : u.plans) {
                    if (plans.containsKey(mid) && visible(u, plans.get(mid))) {
                        list.add(summary(plans.get(mid)));
                    }
                }
                return env(1, "", list);
            }
            case "plan/getSysTripRecommend": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject p : plans.values()) {
                    if (s(p, "_type").equals("3") && (r.opt("lid").isEmpty() || s(p, "_local").equals(r.opt("lid")))) {
                        list.add(obj("mid", s(p, "mid"), "tripName", s(p, "tripName"), "tripImg", s(p, "tripImg"), "tripDay", s(p, "tripDay")));
                    }
                }
                return env(1, "", list);
            }
            case "plan/viewUsrTravelByID":
            case "plan/getSysTripByID": {
                JsonObject p = plans.get(r.opt("mid"));
                if (p == null || !visible(u, p)) {
                    return env(-1, "This plan no longer exists", gone(r.opt("mid")));
                }
                JsonObject o = strip(p);
                o.addProperty("isFavor", flag(u.plans.contains(s(p, "mid"))));
                return env(1, "", o);
            }
            case "plan/cpyTravelByID": {
                JsonObject p = plans.get(r.opt("mid"));
                if (p == null || !visible(u, p)) {
                    return env(-1, "This plan no longer exists", "");
                }
                return env(1, "", s(copy(p, "1", u.uid), "mid"));
            }
            case "plan/updTravelFavor": {
                JsonObject p = plans.get(r.opt("mid"));
                if (p == null || !visible(u, p)) {
                    return env(-1, "This plan no longer exists", "");
                }
                u.plans.remove(s(p, "mid"));
                if ("1".equals(r.opt("mode"))) {
                    u.plans.add(s(p, "mid"));
                }
                return env(1, "", "");
            }
            case "plan/chkTripViewFavor":
                return env(1, "", obj("isFavor", flag(u.places.containsKey(r.opt("gid")))));
            case "plan/updTripViewCollect":
                if (r.opt("gid").isEmpty()) {
                    return env(-1, "Unknown place", "");
                }
                if ("1".equals(r.opt("mode"))) {
                    u.places.put(r.opt("gid"), obj("tripGid", r.opt("gid"), "tripName", r.opt("tripName").isEmpty()
                            ? r.opt("tripCountry") : r.opt("tripName"), "tripX", r.opt("tripX"), "tripY", r.opt("tripY"),
                            "tripAddress", r.opt("tripAddress")));
                } else {
                    u.places.remove(r.opt("gid"));
                }
                return env(1, "", "");
            case "plan/getTripViewCollect": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject p : u.places.values()) {
                    list.add(obj("tripGid", s(p, "tripGid"), "tripName", s(p, "tripName")));
                }
                return env(1, "", list);
            }
            case "plan/delUsrTravelDataByID":
                for (JsonObject p : plans.values()) {
                    if (!s(p, "_owner").equals(u.uid) || !s(p, "_type").equals("1")) {
                        continue;
                    }
                    for (JsonElement d : p.getAsJsonArray("tripData")) {
                        JsonArray stops = d.getAsJsonObject().getAsJsonArray("tripDetail");
                        for (JsonElement st : stops) {
                            if (s(st.getAsJsonObject(), "sn").equals(r.opt("sn"))) {
                                stops.remove(st);
                                timeline(p);
                                return env(1, "", "");
                            }
                        }
                    }
                }
                return env(-1, "Unknown stop", "");
        }
        JsonObject p = plans.get(r.opt("mid"));
        if (p == null || !s(p, "_owner").equals(u.uid) || !s(p, "_type").equals("1")) {
            return env(-1, "This plan no longer exists", gone(r.opt("mid")));
        }
        JsonArray data = p.getAsJsonArray("tripData");
        switch (path) {
            case "plan/getUsrTravelByID": {
                JsonObject o = strip(p);
                o.addProperty("isFavor", flag(u.plans.contains(s(p, "mid"))));
                return env(1, "", o);
            }
            case "plan/updUsrTravelPlan": {
                int days = r.num("tripDay", data.size());
                if (days < 1 || days > 30) {
                    return env(-1, "A plan has 1 to 30 days", "");
                }
                if (!r.opt("tripName").trim().isEmpty()) {
                    p.addProperty("tripName", r.opt("tripName").trim());
                }
                while (data.size() < days) {
                    data.add(newDay("09:00"));
                }
                while (data.size() > days) {
                    data.remove(data.size() - 1);
                }
                timeline(p);
                return env(1, "", "");
            }
            case "plan/delUsrTravelDayByID": {
                int day = r.num("day", 0);
                if (day < 1 || day > data.size() || data.size() == 1) {
                    return env(-1, "This day cannot be deleted", "");
                }
                data.remove(day - 1);
                timeline(p);
                return env(1, "", "");
            }
            case "plan/delUsrTravelByID":
                plans.remove(s(p, "mid"));
                for (User x : users.values()) {
                    x.plans.remove(s(p, "mid"));
                }
                return env(1, "", "");
            case "file/travelFileUpload":
                p.addProperty("tripImg", upload(r.opt("tripImg")));
                return env(1, "", s(p, "tripImg"));
            case "plan/updUsrTravelByID": {
                Map<Integer, Map<String, String>> rows = new TreeMap<>();
                for (String k : r.fields.keySet()) {
                    Matcher m = ROW.matcher(k);
                    if (m.matches()) {
                        rows.computeIfAbsent(Integer.parseInt(m.group(1)), i -> new HashMap<>()).put(m.group(2), r.get(k));
                    }
                }
                Map<String, JsonObject> old = new HashMap<>();
                for (JsonElement d : data) {
                    for (JsonElement st : d.getAsJsonObject().getAsJsonArray("tripDetail")) {
                        old.put(s(st.getAsJsonObject(), "sn"), st.getAsJsonObject());
                    }
                    d.getAsJsonObject().add("tripDetail", new JsonArray());
                }
                for (Map<String, String> row : rows.values()) {
                    int day = toInt(row.get("day"), 0);
                    if (day >= 1 && day <= data.size()) {
                        JsonObject st = old.containsKey(row.get("sn")) ? old.remove(row.get("sn")) : obj("sn", next());
                        for (String f : STOP_FIELDS) {
                            st.addProperty(f, row.get(f) != null ? row.get(f) : s(st, f));
                        }
                        JsonObject place = places.get(s(st, "googleID"));
                        st.addProperty("landType", place == null ? s(st, "landType") : place.getAsJsonArray("types").get(0).getAsString());
                        st.addProperty("traffic", s(st, "traffic").isEmpty() ? "1" : s(st, "traffic"));
                        data.get(day - 1).getAsJsonObject().getAsJsonArray("tripDetail").add(st);
                    }
                }
                timeline(p);
                return env(1, "", "");
            }
        }
        throw new Fail(404, "{}");
    }

    boolean guideConfirm(String id) {
        JsonObject o = orders.get(id);
        if (o == null || !s(o, "mStatus").equals("10")) {
            return false;
        }
        boolean paid = s(o, "dStatus").equals("0");
        o.addProperty("mStatus", paid ? "30" : "20");
        o.addProperty("confirmTime", now());
        if (paid) {
            o.addProperty("qrcode", "order-" + id + "-" + Integer.toHexString(random.nextInt()));
        }
        return true;
    }

    boolean guideFinish(String id) {
        JsonObject o = orders.get(id);
        if (o == null || !s(o, "mStatus").equals("30") && !s(o, "mStatus").equals("40")) {
            return false;
        }
        o.addProperty("mStatus", "50");
        o.addProperty("finishTime", now());
        return true;
    }

    private boolean charge(JsonObject o) {
        if (approve) {
            o.addProperty("dStatus", "0");
            o.addProperty("paymentStatus", "1");
            o.addProperty("payTime", now());
        }
        return approve;
    }

    private JsonObject coupon(String code) {
        for (JsonElement e : seed.getAsJsonArray("coupons")) {
            if (s(e.getAsJsonObject(), "code").equalsIgnoreCase(code.trim())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private boolean expired(JsonObject c) {
        return c.has("until") && day(0).compareTo(s(c, "until")) > 0;
    }

    private JsonObject valid(String code) {
        JsonObject c = coupon(code);
        return c == null || expired(c) ? null : c;
    }

    /** {refundable, non-refundable} total, or null when the guide does not offer this transport. */
    private double[] quote(JsonObject g, double hours, String traffic, int people, String coupon) {
        JsonObject rates = g.getAsJsonObject("rates");
        if (!rates.has(traffic)) {
            return null;
        }
        double base = hours * (rates.get(traffic).getAsDouble() + g.get("person").getAsDouble() * Math.max(0, people - 1));
        JsonObject c = valid(coupon);
        if (c != null) {
            base = c.has("pct") ? base * (100 - c.get("pct").getAsDouble()) / 100 : Math.max(0, base - c.get("off").getAsDouble());
        }
        return new double[]{base * (100 + seed.get("refundFee").getAsDouble()) / 100, base};
    }

    private void reprice(JsonObject o, JsonObject coupon) {
        price(o, quote(guides.get(s(o, "_tid")), o.get("_hours").getAsDouble(), s(o, "traffic"),
                toInt(s(o, "peopleCount"), 1), s(coupon, "code")));
        o.addProperty("couponId", s(coupon, "code"));
        o.addProperty("couponMsg", s(coupon, "msg"));
    }

    private static void price(JsonObject o, double[] p) {
        String amount = money(p[0]);
        String realPaid = money(p[1]);
        o.addProperty("_amount", amount);
        o.addProperty("_realPaid", realPaid);
        o.addProperty("amount", amount.substring(0, amount.indexOf('.')));
        o.addProperty("amountPoint", amount.substring(amount.indexOf('.') + 1));
        o.addProperty("realPaid", realPaid.substring(0, realPaid.indexOf('.')));
        o.addProperty("realPaidPoint", realPaid.substring(realPaid.indexOf('.') + 1));
    }

    private JsonObject ownOrder(User u, String id) {
        JsonObject o = orders.get(id);
        if (o == null || !s(o, "_uid").equals(u.uid)) {
            throw new Fail(404, "{\"rtnCode\":-1,\"rtnMsg\":\"Unknown order\"}");
        }
        return o;
    }

    private JsonObject guide(String uid) {
        if (!guides.containsKey(uid)) {
            throw new Fail(404, "{\"rtnCode\":-1,\"rtnMsg\":\"Unknown guide\"}");
        }
        return guides.get(uid);
    }

    private static String pic(JsonObject g) {
        return "seed/g" + s(g, "uid") + ".png";
    }

    /** The guide's blocked days and the days of its open orders. */
    private Set<String> blocked(JsonObject g) {
        Set<String> days = new TreeSet<>(strings(g.get("block")));
        for (JsonObject o : orders.values()) {
            if (s(o, "_tid").equals(s(g, "uid")) && ACTIVE.contains(s(o, "mStatus"))) {
                for (JsonElement t : o.getAsJsonArray("timeList")) {
                    days.add(s(t.getAsJsonObject(), "date"));
                }
            }
        }
        return days;
    }

    private boolean free(JsonObject g, Date from, Date to) {
        if (from == null || to == null) {
            return true;
        }
        Set<String> blocked = blocked(g);
        Calendar c = Calendar.getInstance();
        c.setTime(from);
        for (int i = 0; i < 366 && !c.getTime().after(to); i++, c.add(Calendar.DATE, 1)) {
            if (!blocked.contains(format(c.getTimeInMillis(), "yyyy/MM/dd"))) {
                return true;
            }
        }
        return false;
    }

    private List<String> names(String catalogue, JsonElement ids) {
        List<String> names = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray(catalogue)) {
            if (strings(ids).contains(s(e.getAsJsonObject(), "btnIdx"))) {
                names.add(s(e.getAsJsonObject(), "btnName"));
            }
        }
        return names;
    }

    private boolean visible(User u, JsonObject p) {
        return s(p, "_type").equals("2") || s(p, "_type").equals("3") || s(p, "_owner").equals(u.uid);
    }

    private static JsonObject gone(String mid) {
        return obj("isFavor", "0", "mid", mid, "tripDay", "0", "tripName", "", "tripImg", "", "tripData", new JsonArray());
    }

    private static JsonObject summary(JsonObject p) {
        return obj("mid", s(p, "mid"), "tripName", s(p, "tripName"), "tripImg", s(p, "tripImg"), "tripDay", s(p, "tripDay"),
                "tripType", s(p, "_type"));
    }

    private JsonObject copy(JsonObject plan, String type, String owner) {
        JsonObject p = plan.deepCopy();
        p.addProperty("mid", next());
        p.addProperty("_type", type);
        p.addProperty("_owner", owner);
        for (JsonElement d : p.getAsJsonArray("tripData")) {
            for (JsonElement st : d.getAsJsonObject().getAsJsonArray("tripDetail")) {
                st.getAsJsonObject().addProperty("sn", next());
            }
        }
        plans.put(s(p, "mid"), p);
        return p;
    }

    private static JsonObject newDay(String time) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, toInt(time.substring(0, 2), 9));
        c.set(Calendar.MINUTE, toInt(time.substring(3), 0));
        c.set(Calendar.SECOND, 0);
        return obj("startTime", "" + c.getTimeInMillis() / 1000, "tripDetail", new JsonArray());
    }

    /** Day starts from their first stops, travel minutes to the next stop, each stop's finish time, and the day count. */
    private static void timeline(JsonObject plan) {
        for (JsonElement d : plan.getAsJsonArray("tripData")) {
            JsonObject day = d.getAsJsonObject();
            JsonArray stops = day.getAsJsonArray("tripDetail");
            long clock = (long) toDouble(s(day, "startTime"));
            for (int i = 0; i < stops.size(); i++) {
                JsonObject st = stops.get(i).getAsJsonObject();
                if (i == 0 && (long) toDouble(s(st, "tripStartTime")) > 0) {
                    clock = (long) toDouble(s(st, "tripStartTime"));
                    day.addProperty("startTime", "" + clock);
                }
                st.addProperty("tripStartTime", i == 0 ? "" + clock : "0");
                clock += (long) (toDouble(s(st, "tripDayHr")) * 3600);
                st.addProperty("tripFinishTime", format(clock * 1000, "HH:mm"));
                double[] a = Places.latLng(s(st, "landX") + "," + s(st, "landY"));
                double[] b = i + 1 < stops.size() ? Places.latLng(s(stops.get(i + 1).getAsJsonObject(), "landX") + ","
                        + s(stops.get(i + 1).getAsJsonObject(), "landY")) : null;
                String mode = s(st, "traffic").equals("1") ? "walking" : s(st, "traffic").equals("3") ? "transit" : "driving";
                int minutes = a == null || b == null ? 0 : Math.max(0, Places.seconds(a, b, mode)) / 60;
                st.addProperty("trafficTime", "" + minutes);
                clock += minutes * 60;
            }
        }
        plan.addProperty("tripDay", "" + plan.getAsJsonArray("tripData").size());
    }

    private User newUser(String email, String pwd) {
        User u = new User();
        u.uid = next();
        u.uniqeAct = "ua-u" + u.uid;
        u.email = email;
        u.pwd = pwd;
        users.put(u.uid, u);
        return u;
    }

    private User byEmail(String email) {
        for (User u : users.values()) {
            if (!email.isEmpty() && email.trim().equalsIgnoreCase(u.email)) {
                return u;
            }
        }
        return null;
    }

    private JsonObject token(User u) {
        String t = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put("Bearer " + t, u.uid);
        return obj("access_token", t, "token_type", "Bearer", "expires_in", "86400");
    }

    private static String[] basic(String auth) {
        if (auth == null || !auth.startsWith("Basic ")) {
            return null;
        }
        String pair = new String(Base64.getDecoder().decode(auth.substring(6).trim()), StandardCharsets.UTF_8);
        return pair.contains(":") ? pair.split(":", 2) : null;
    }

    private void sendCode(String... to) {
        String code = String.format(Locale.US, "%06d", random.nextInt(1000000));
        for (String k : to) {
            codes.put(k.toLowerCase(), code);
        }
        pending.put(to[0].toLowerCase(), code);
    }

    private boolean useCode(String to, String code) {
        return !code.isEmpty() && pending.remove(to.toLowerCase(), code);
    }

    private JsonObject card(User u, String id) {
        for (JsonObject c : u.cards) {
            if (s(c, "ID").equals(id)) {
                return c;
            }
        }
        return null;
    }

    private static boolean luhn(String num) {
        int sum = 0;
        for (int i = 0; i < num.length(); i++) {
            int d = num.charAt(num.length() - 1 - i) - '0';
            sum += i % 2 == 1 ? (d * 2 > 9 ? d * 2 - 9 : d * 2) : d;
        }
        return sum % 10 == 0;
    }

    private static String cardType(String num) {
        int two = toInt(num.substring(0, 2), 0);
        return num.startsWith("4") ? "0" : two == 34 || two == 37 ? "3" : num.startsWith("6011") || two == 65 ? "4"
                : two >= 51 && two <= 55 ? "2" : two == 50 || two >= 56 && two <= 69 ? "1" : "5";
    }

    private String upload(String base64) {
        byte[] b = Base64.getMimeDecoder().decode(base64);
        if (b.length == 0) {
            throw new IllegalArgumentException("empty picture");
        }
        String name = "up/" + next() + ".jpg";
        images.put(name, b);
        return name;
    }

    private String next() {
        return String.valueOf(++seq);
    }

    static byte[] png(String name, int w, int h) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        int[] px = new int[w * h];
        Arrays.fill(px, java.awt.Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f));
        img.setRGB(0, 0, w, h, px, 0, w);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static boolean older(String ver, String than) {
        String[] a = ver.split("\\.");
        String[] b = than.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? toInt(a[i], 0) : 0;
            int y = i < b.length ? toInt(b[i], 0) : 0;
            if (x != y) {
                return x < y;
            }
        }
        return false;
    }

    private static String now() {
        return format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
    }

    private static String day(int offset) {
        return format(System.currentTimeMillis() + offset * 86400000L, "yyyy/MM/dd");
    }

    private static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(millis));
    }

    private static Date parse(String pattern, String text) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.US);
        f.setLenient(false);
        try {
            return text == null ? null : f.parse(text.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    private static String money(double v) {
        return String.format(Locale.US, "%.2f", Math.round(v * 100) / 100.0);
    }

    private static String flag(boolean b) {
        return b ? "1" : "0";
    }

    static int toInt(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    private static double toDouble(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static List<String> strings(JsonElement array) {
        List<String> list = new ArrayList<>();
        for (JsonElement e : array.getAsJsonArray()) {
            list.add(e.getAsString());
        }
        return list;
    }

    static String s(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    private static JsonObject strip(JsonObject o) {
        JsonObject c = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (!e.getKey().startsWith("_")) {
                c.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        return c;
    }

    private static JsonObject env(int code, String msg, Object obj) {
        return obj("rtnCode", code, "rtnMsg", msg, "obj", obj);
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], json(kv[i + 1]));
        }
        return o;
    }

    private static JsonElement json(Object v) {
        if (v instanceof JsonElement) {
            return (JsonElement) v;
        }
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) {
                a.add(json(x));
            }
            return a;
        }
        return v == null ? JsonNull.INSTANCE : v instanceof Number ? new JsonPrimitive((Number) v) : new JsonPrimitive(v.toString());
    }
}
