// Part of the backend stand-in (stubs/server): the engineer's side (work orders and their steps, detail, electronic form, signature, availability, home banner).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.legacyFail;
import static stubserver.StubServer.legacyOk;
import static stubserver.StubServer.map;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.str;

/**
 * Tables: workorders, workorder_steps (workorderCode, operate, content, operateTime, img), issue_types (id, value),
 * banner_ads (imageUrl; a stand-in picture is given at start where absent), engineer_status (userId, isAllTime, day1..day7 "0"/"1", remark).
 */
public class EngineerApi {

    // workorders: code, branchCode, contractCode, engineerId (users.id), status ("0" 待接单 .. "7" 完成, see STATUS), priority ("1" urgent), createDatetime, issueType (issue_types.id), issueResume, issueDetailed, remarks, repairUserName, repairPhone, photoUrl, appointmentDatetime, solution, solutionPhotoUrl, feedbackScore (0 none), signUrl (a stand-in picture is given at start to a rated order without one); the optional text fields may be absent (= ""); latitude/longitude are the branch's.

    /** Status labels by status code, as the app's MyUtils.getOStatus names them. */
    static final Map<String, Object> STATUS = map("10", "新建单", "0", "待接单", "1", "待预约", "2", "待到场", "3", "待解决",
            "4", "待关闭", "5", "待评价", "6", "待结单", "7", "完成");

    /** Legacy cmd 10002 steps by taskType: {operate, next status}; a step applies to an order whose status equals its taskType. */
    private static final String[][] STEPS = {{"接单", "1"}, {"预约", "2"}, {"上门", "3"}, {"解决", "5"}};

    /** A 16x16 PNG standing in for the seeded banner images and the seeded orders' signatures. */
    private static final byte[] PICTURE = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAIAAACQkWg2AAAAFklEQVR4nGOQ63hKEmIY1TCqYfhqAAA3dIsQTZ7oXQAAAABJRU5ErkJggg==");

    public static void register(StubServer s) {
        try {
            for (JsonElement e : Store.table("banner_ads")) {
                JsonObject ad = e.getAsJsonObject();
                if (!ad.has("imageUrl")) ad.addProperty("imageUrl", str(s.saveFile(PICTURE, null), "url"));
            }
            for (JsonElement e : Store.table("workorders")) {
                JsonObject w = e.getAsJsonObject();
                if (score(w) > 0 && !w.has("signUrl")) w.addProperty("signUrl", str(s.saveFile(PICTURE, null), "url"));
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        s.post("/soms/api/getWorkorderByEngineer", EngineerApi::workordersOfEngineer);
        s.post("/soms/api/fl/showOrderDetailForManger", EngineerApi::orderDetail);
        s.post("/soms/api/getElecFormByWorkorder", EngineerApi::elecForm);
        s.post("/soms/api/setWorkorderSign", EngineerApi::sign);
        s.post("/soms/api/getEngineerStatus", EngineerApi::engineerStatus);
        s.post("/soms/api/setEngineerStatus", EngineerApi::setEngineerStatus);
        s.cmd(10000, EngineerApi::banner);
        s.cmd(10002, EngineerApi::step);
    }

    /** The engineer's orders, newest first; status -1 is all. */
    static Object workordersOfEngineer(StubServer.Req r) {
        String status = r.param("status");
        List<JsonObject> orders = Store.where("workorders", "engineerId", r.param("userId"));
        orders.sort((a, b) -> text(b, "createDatetime").compareTo(text(a, "createDatetime")));
        List<Object> rows = new ArrayList<>();
        for (JsonObject w : orders) {
            if ("-1".equals(status) || text(w, "status").equals(status)) rows.add(listRow(w));
        }
        return ok(rows);
    }

    /** One order as the work-order lists (OrderList_Data) read it. */
    public static Map<String, Object> listRow(JsonObject w) {
        JsonObject b = Store.find("branches", "code", text(w, "branchCode"));
        return map("code", text(w, "code"), "branchCode", text(w, "branchCode"), "contractCode", text(w, "contractCode"),
                "status", text(w, "status"), "priority", text(w, "priority"), "createDatetime", text(w, "createDatetime"),
                "value", issueType(w), "issueResume", text(w, "issueResume"), "remarks", text(w, "remarks"),
                "slaHomeDatetime", text(w, "appointmentDatetime"), "qiniuFileId", text(w, "photoUrl"),
                "latitude", b == null ? 0.000001 : b.get("latitude").getAsDouble(),
                "longitude", b == null ? 0.000001 : b.get("longitude").getAsDouble());
    }

    /** One order with its steps as they happened (each flag 1), signature (left out until signed) and rating (RoutingDetails_Data). */
    static Object orderDetail(StubServer.Req r) {
        JsonObject w = Store.find("workorders", "code", r.param("workorderCode"));
        if (w == null) return fail("1", "工单不存在");
        JsonObject b = Store.find("branches", "code", text(w, "branchCode"));
        JsonObject e = Store.find("users", "id", text(w, "engineerId"));
        List<Object> steps = new ArrayList<>();
        for (JsonObject s : Store.where("workorder_steps", "workorderCode", text(w, "code"))) {
            steps.add(map("flag", 1, "operateTime", text(s, "operateTime"), "operate", text(s, "operate"),
                    "content", text(s, "content"), "img", text(s, "img")));
        }
        return ok(map("branchName", text(b, "name"), "address", text(b, "address"), "status", STATUS.get(text(w, "status")),
                "createDatetime", text(w, "createDatetime"), "repairUserName", text(w, "repairUserName"),
                "repairPersonContactInformation", text(w, "repairPhone"), "issueType", issueType(w),
                "issueResume", text(w, "issueResume"), "siteEngineerName", text(e, "name"), "engineerPhone", text(e, "phone"),
                "feedbackScore", score(w), "qmImg", str(w, "signUrl"), "operateList", steps));
    }

    /** The electronic work-order form (ElectronicData). */
    static Object elecForm(StubServer.Req r) {
        JsonObject w = Store.find("workorders", "code", r.param("workorderId"));
        if (w == null) return fail("1", "工单不存在");
        JsonObject b = Store.find("branches", "code", text(w, "branchCode"));
        JsonObject c = Store.find("contracts", "code", text(w, "contractCode"));
        JsonObject e = Store.find("users", "id", text(w, "engineerId"));
        return ok(map("contractName", text(c, "name"), "branchName", text(b, "name"), "address", text(b, "address"),
                "repairUserName", text(w, "repairUserName"), "repairPersonContactInformation", text(w, "repairPhone"),
                "value", issueType(w), "issueResume", text(w, "issueResume"), "solution", text(w, "solution"),
                "name", text(e, "name"), "phone", text(e, "phone"), "imgSign", text(w, "signUrl"),
                "imgSolve", text(w, "solutionPhotoUrl"), "feedbackScore", score(w)));
    }

    /** The customer's rating (1-5) and signature (an uploaded file's id), for an order waiting for them; it moves on to 待结单. */
    static Object sign(StubServer.Req r) {
        JsonObject w = Store.find("workorders", "code", r.param("workorderId"));
        JsonObject file = Store.find("files", "id", r.param("qiniuId"));
        int score = r.intParam("feedbackScore", 0);
        if (w == null || file == null || score < 1 || score > 5) return fail("1", "工单、评分或签名无效");
        if (!text(w, "status").equals("5")) return fail("1", "工单不在待评价状态");
        w.addProperty("signUrl", str(file, "url"));
        w.addProperty("feedbackScore", score);
        w.addProperty("status", "6");
        addStep(w, "评价", "客户评价 " + score + " 星并签名", str(file, "url"));
        return ok(null);
    }

    static Object engineerStatus(StubServer.Req r) {
        return ok(Store.find("engineer_status", "userId", r.param("userId")));
    }

    static Object setEngineerStatus(StubServer.Req r) {
        String userId = r.param("userId");
        if (!StubServer.knownUser(userId)) return fail("1", "用户不存在");
        JsonObject row = Store.find("engineer_status", "userId", userId);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("userId", userId);
            Store.add("engineer_status", row);
        }
        for (String field : new String[]{"isAllTime", "day1", "day2", "day3", "day4", "day5", "day6", "day7"}) {
            row.addProperty(field, "1".equals(r.param(field)) ? "1" : "0");
        }
        row.addProperty("remark", String.valueOf(r.param("remark")));
        return ok(null);
    }

    /** Legacy cmd 10000: the home banner's images. */
    static Object banner(String uid, JsonObject body) {
        if (!StubServer.knownUser(uid)) return StubServer.sessionGone();
        List<Object> ads = new ArrayList<>();
        Store.table("banner_ads").forEach(ad -> ads.add(map("imageUrl", text(ad.getAsJsonObject(), "imageUrl"))));
        return legacyOk(map("ad", ads));
    }

    /**
     * Legacy cmd 10002: a step of the order's engineer. taskType 0 accept, 1 appoint (appointment_home_datetime),
     * 2 on-site, 3 solve (solution).
     */
    static Object step(String uid, JsonObject body) {
        if (!StubServer.knownUser(uid)) return StubServer.sessionGone();
        JsonObject w = Store.find("workorders", "code", str(body, "workorder_code"));
        if (w == null || !uid.equals(text(w, "engineerId"))) return legacyFail(1, "工单不存在");
        int type;
        try {
            type = Integer.parseInt(String.valueOf(str(body, "taskType")));
        } catch (NumberFormatException e) {
            type = -1;
        }
        if (type < 0 || type >= STEPS.length) return legacyFail(1, "未知操作");
        if (!text(w, "status").equals(String.valueOf(type))) return legacyFail(1, "工单状态已变化");
        String engineer = text(Store.find("users", "id", uid), "name");
        String content;
        if (type == 1) {
            content = str(body, "appointment_home_datetime");
            if (content == null || content.isEmpty()) return legacyFail(1, "请选择上门时间");
            w.addProperty("appointmentDatetime", content);
            content = "预约上门时间：" + content;
        } else if (type == 3) {
            content = str(body, "solution");
            if (content == null || content.isEmpty()) return legacyFail(1, "请填写解决方案");
            w.addProperty("solution", content);
        } else {
            content = engineer + (type == 0 ? " 已接单" : " 已到达现场");
        }
        w.addProperty("status", STEPS[type][1]);
        addStep(w, STEPS[type][0], content, "");
        return legacyOk(null);
    }

    static void addStep(JsonObject w, String operate, String content, String img) {
        JsonObject s = new JsonObject();
        s.addProperty("workorderCode", text(w, "code"));
        s.addProperty("operate", operate);
        s.addProperty("content", content);
        s.addProperty("operateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        s.addProperty("img", img);
        Store.add("workorder_steps", s);
    }

    static String issueType(JsonObject w) {
        return text(Store.find("issue_types", "id", text(w, "issueType")), "value");
    }

    private static int score(JsonObject w) {
        return w.has("feedbackScore") ? w.get("feedbackScore").getAsInt() : 0;
    }

    /** A field as text; "" when the row or the field is absent. */
    static String text(JsonObject row, String field) {
        String s = row == null ? null : str(row, field);
        return s == null ? "" : s;
    }
}
