// Part of the backend stand-in (stubs/server): the store clerk's side (the branch's work orders, repair requests, feedback).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static stubserver.EngineerApi.text;
import static stubserver.EngineerApi.addStep;
import static stubserver.StubServer.empty;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.map;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.str;

/**
 * A clerk (users type "5") belongs to one branch (users.branchCode). Work orders are EngineerApi's table "workorders";
 * a repair request adds one there. Table feedback (kept, not seeded): uid, type (65 意见, 66 建议, 67 投诉), content, time.
 */
public class ClerkApi {

    private static final List<String> FEEDBACK_TYPES = Arrays.asList("65", "66", "67");

    public static void register(StubServer s) {
        s.post("/soms/api/getWorkorderByStoreKeeper", ClerkApi::workordersOfBranch);
        s.post("/soms/api/getRepairParm", ClerkApi::repairParm);
        s.post("/soms/api/storeKeeperRepair", ClerkApi::repair);
        s.post("/soms/api/jw/insertSelective", ClerkApi::feedback);
    }

    /** The orders of the clerk's branch, newest first, in the engineer's list shape; status -1 is all. */
    static Object workordersOfBranch(StubServer.Req r) {
        JsonObject branch = branchOf(Store.find("users", "id", r.param("userId")));
        if (branch == null) return fail("1", "用户不存在");
        String status = r.param("status");
        List<JsonObject> orders = Store.where("workorders", "branchCode", str(branch, "code"));
        orders.sort((a, b) -> text(b, "createDatetime").compareTo(text(a, "createDatetime")));
        List<Object> rows = new ArrayList<>();
        for (JsonObject w : orders) {
            if ("-1".equals(status) || text(w, "status").equals(status)) rows.add(EngineerApi.listRow(w));
        }
        return ok(rows);
    }

    /** The clerk's branch, name and phone, and the issue types to choose from. */
    static Object repairParm(StubServer.Req r) {
        JsonObject user = Store.find("users", "id", r.param("userId"));
        JsonObject branch = branchOf(user);
        if (branch == null) return fail("1", "用户不存在");
        List<Object> types = new ArrayList<>();
        for (JsonElement e : Store.table("issue_types")) {
            types.add(map("id", e.getAsJsonObject().get("id").getAsInt(), "value", text(e.getAsJsonObject(), "value")));
        }
        return ok(map("branchName", text(branch, "name"), "userName", text(user, "name"), "phone", phone(user),
                "issueType", types));
    }

    /**
     * A new order "0" (待接单) of the clerk's branch, with the contact phone given and the uploaded photo (qiniuFileIdArray: a files id, or ""),
     * given to an approved engineer of the branch's city when there is one. "1" when the clerk is not yet approved.
     */
    static Object repair(StubServer.Req r) {
        synchronized (Store.class) {
            JsonObject user = Store.find("users", "id", r.param("userId"));
            JsonObject branch = branchOf(user);
            if (branch == null) return fail("2", "用户不存在");
            if (!"1".equals(str(user, "approved"))) return fail("1", "用户未通过审核");
            JsonObject type = Store.find("issue_types", "id", r.param("issueType"));
            String resume = r.param("issueResume");
            String detailed = r.param("issueDetailed");
            if (type == null || empty(resume) || empty(detailed)) return fail("2", "问题类型、简述和详述不能为空");
            String fileId = String.valueOf(r.param("qiniuFileIdArray")).split(",")[0];
            JsonObject file = Store.find("files", "id", fileId);
            if (!empty(r.param("qiniuFileIdArray")) && file == null) return fail("2", "图片不存在");
            JsonObject engineer = engineerIn(str(branch, "cityId"));

            int id = Store.nextId("workorders");
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
            JsonObject w = new JsonObject();
            w.addProperty("id", id);
            w.addProperty("code", String.format("GD%04d", id));
            w.addProperty("branchCode", str(branch, "code"));
            w.addProperty("contractCode", str(branch, "contractCode"));
            w.addProperty("engineerId", engineer == null ? "" : str(engineer, "id"));
            w.addProperty("status", "0");
            w.addProperty("priority", "0");
            w.addProperty("createDatetime", now);
            w.addProperty("issueType", type.get("id").getAsInt());
            w.addProperty("issueResume", resume);
            w.addProperty("issueDetailed", detailed);
            w.addProperty("repairUserName", text(user, "name"));
            w.addProperty("repairPhone", r.param("phone"));
            w.addProperty("photoUrl", file == null ? "" : str(file, "url"));
            Store.add("workorders", w);
            addStep(w, "报修", resume, text(w, "photoUrl"));
            if (engineer != null) addStep(w, "派单", "派单给 " + text(engineer, "name"), "");
            return ok(null);
        }
    }

    /** Feedback of a kind (id 65 意见, 66 建议, 67 投诉), kept in table feedback. */
    static Object feedback(StubServer.Req r) {
        String uid = r.param("uid");
        if (!StubServer.knownUser(uid)) return fail("1", "用户不存在");
        if (!FEEDBACK_TYPES.contains(r.param("id")) || empty(r.param("content"))) return fail("1", "请选择类型并输入内容");
        JsonObject f = new JsonObject();
        f.addProperty("uid", uid);
        f.addProperty("type", r.param("id"));
        f.addProperty("content", r.param("content"));
        f.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        Store.add("feedback", f);
        return ok(null);
    }

    private static JsonObject branchOf(JsonObject user) {
        return user == null ? null : Store.find("branches", "code", str(user, "branchCode"));
    }

    /** The phone shown for a user: the profile's mobile once set, else the log-in phone. */
    private static String phone(JsonObject user) {
        String mobile = str(user, "mobile");
        return mobile == null || mobile.isEmpty() ? text(user, "phone") : mobile;
    }

    private static JsonObject engineerIn(String cityId) {
        for (JsonObject u : Store.where("users", "type", "4")) {
            if ("1".equals(str(u, "approved")) && String.valueOf(cityId).equals(str(u, "cityId"))) return u;
        }
        return null;
    }
}
