// Part of the backend stand-in (stubs/server): patrol (inspection) tasks, their items and answers, a branch's assets.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.map;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.str;

/**
 * Tables (seed.json): inspectPlans {id, contractCode, title, description, startTime, endTime};
 * planItems {id, planId, title, type (1 single, 2 multiple, 3 text, 4 photo), description, maxInput (3), options [{optionKey, optionValue}] (1, 2)};
 * patrolTasks {id, planId, branchCode, inspectEngineerId, inspectStatus (1 未开始 .. 7 已结算), inspectTime (ms), title, percent (answered items, 0-100), remark, qiniuFileId (a picture URL; absent = "")};
 * patrolAnswers {id, taskId, planItemId, uid, optionKey, optionValue (both comma-joined for 2), optionResult (text, or photo URL), imgId (4), time (ms)};
 * assets {id, branchCode, name, model, serialNumber, quantity}.
 * A task's inspectCode is its id; an item's planTaskId is the planItems id.
 */
public class PatrolApi {

    public static void register(StubServer s) {
        s.post("/soms/api/ji/selectOrderList", PatrolApi::orderList);
        s.post("/soms/api/jw/selectInspectOrder", PatrolApi::inspectOrder);
        s.post("/soms/api/jw/selectOrderDetail", PatrolApi::orderDetail);
        s.post("/soms/api/ji/changeInspectStatus", PatrolApi::changeStatus);
        s.post("/soms/api/jw/updateOrderRemark", PatrolApi::updateRemark);
        s.post("/soms/api/jw/selectAllByTaskId", PatrolApi::taskItem);
        s.post("/soms/api/jw/insertResult", PatrolApi::insertResult);
        s.post("/soms/api/jw/saveImg", PatrolApi::saveImg);
        s.post("/soms/api/ji/showBranchMessage", PatrolApi::branchMessage);
    }

    /** flag "4": the engineer's tasks (id = his uid); flag "5": the clerk's branch's tasks. */
    static Object orderList(StubServer.Req r) {
        JsonObject user = Store.find("users", "id", r.param("id"));
        if (user == null) return fail("1", "用户不存在");
        String status = r.param("inspectStatus");
        List<JsonObject> tasks = "5".equals(r.param("flag"))
                ? Store.where("patrolTasks", "branchCode", str(user, "branchCode"))
                : Store.where("patrolTasks", "inspectEngineerId", str(user, "id"));
        List<Object> rows = new ArrayList<>();
        for (JsonObject t : tasks) {
            if (status != null && !status.isEmpty() && !status.equals(str(t, "inspectStatus"))) continue;
            JsonObject branch = Store.find("branches", "code", str(t, "branchCode"));
            rows.add(map("id", t.get("id").getAsInt(), "branchCode", str(t, "branchCode"),
                    "contractCode", str(branch, "contractCode"), "inspectEngineerName", engineerName(t),
                    "inspectStatus", str(t, "inspectStatus"), "name", str(branch, "name"), "qiniuFileId", EngineerApi.text(t, "qiniuFileId"),
                    "time", day(t.get("inspectTime").getAsLong()), "title", str(t, "title")));
        }
        return ok(rows);
    }

    /** The task with its progress, and each plan item with optionStatus "1" once answered. */
    static Object inspectOrder(StubServer.Req r) {
        JsonObject t = Store.find("patrolTasks", "id", r.param("id"));
        if (t == null) return fail("1", "任务不存在");
        JsonObject plan = plan(t);
        Map<String, Object> order = map("name", str(Store.find("branches", "code", str(t, "branchCode")), "name"),
                "inspectEndTime", str(plan, "endTime"), "title", str(plan, "title"),
                "inspectStatus", str(t, "inspectStatus"), "remark", str(t, "remark"), "percent", t.get("percent").getAsInt() + "%");
        List<Object> items = new ArrayList<>();
        for (JsonObject item : Store.where("planItems", "planId", str(plan, "id"))) {
            items.add(map("title", str(item, "title"), "optionStatus", answer(t, item) == null ? "0" : "1",
                    "type", str(item, "type"), "planTaskId", item.get("id").getAsInt(), "inspectCode", str(t, "id")));
        }
        return ok(map("orderAndBranchDTO", order, "planTaskAndStatusDTO", items));
    }

    /** The task's header and its answered items, each with its answer rows (resultType "1" = chosen option). */
    static Object orderDetail(StubServer.Req r) {
        JsonObject t = Store.find("patrolTasks", "id", r.param("id"));
        if (t == null) return fail("1", "任务不存在");
        JsonObject plan = plan(t);
        JsonObject contract = Store.find("contracts", "code", str(plan, "contractCode"));
        Map<String, Object> object = map("planTitle", str(plan, "title"), "contractCode", str(contract, "code"),
                "contractName", str(contract, "name"), "branchName", str(Store.find("branches", "code", str(t, "branchCode")), "name"),
                "inspectEngineerName", engineerName(t), "inspectTime", t.get("inspectTime").getAsLong(),
                "inspectStatus", str(t, "inspectStatus"));
        List<Object> answered = new ArrayList<>();
        for (JsonObject item : Store.where("planItems", "planId", str(plan, "id"))) {
            JsonObject a = answer(t, item);
            if (a == null) continue;
            String type = str(item, "type");
            List<Object> rows = new ArrayList<>();
            if (item.has("options")) {
                List<String> keys = Arrays.asList(str(a, "optionKey").split(","));
                for (JsonElement o : item.getAsJsonArray("options")) {
                    String key = str(o.getAsJsonObject(), "optionKey");
                    rows.add(map("type", type, "optionValue", str(o.getAsJsonObject(), "optionValue"),
                            "resultType", keys.contains(key) ? "1" : "0"));
                }
            } else {
                rows.add(map("type", type, "resultType", "1", "optionResult", str(a, "optionResult")));
            }
            answered.add(map("title", str(item, "title"), "data", rows));
        }
        return ok(map("object", object, "object2", answered));
    }

    /** The task's engineer accepts it ("2" -> "3") and confirms arrival ("3" -> "4"). */
    static Object changeStatus(StubServer.Req r) {
        JsonObject t = engineersTask(r);
        if (t == null) return fail("1", "不是本人的任务");
        String to = r.param("inspectStatus");
        String from = str(t, "inspectStatus");
        if (!("2".equals(from) && "3".equals(to)) && !("3".equals(from) && "4".equals(to))) {
            return fail("1", "任务状态不能修改");
        }
        t.addProperty("inspectStatus", to);
        return ok(null);
    }

    static Object updateRemark(StubServer.Req r) {
        JsonObject t = engineersTask(r);
        if (t == null) return fail("1", "不是本人的任务");
        t.addProperty("remark", r.param("remark"));
        return ok(null);
    }

    /** Types 1, 2: the options with isChoose, and the item (object2); types 3, 4: the item and the answer so far. */
    static Object taskItem(StubServer.Req r) {
        JsonObject t = Store.find("patrolTasks", "id", r.param("inspectCode"));
        JsonObject item = Store.find("planItems", "id", r.param("planTaskId"));
        if (t == null || item == null) return fail("1", "任务项不存在");
        JsonObject a = answer(t, item);
        Map<String, Object> plan = map("description", str(item, "description"),
                "maxInput", item.has("maxInput") ? item.get("maxInput").getAsInt() : 0);
        if (!item.has("options")) {
            return ok(map("inspectPlanTask", plan, "optionResult", a == null ? null : str(a, "optionResult")));
        }
        List<String> keys = a == null ? new ArrayList<>() : Arrays.asList(str(a, "optionKey").split(","));
        List<Object> options = new ArrayList<>();
        for (JsonElement o : item.getAsJsonArray("options")) {
            String key = str(o.getAsJsonObject(), "optionKey");
            options.add(map("optionKey", key, "optionValue", str(o.getAsJsonObject(), "optionValue"),
                    "isChoose", keys.contains(key) ? "1" : "0"));
        }
        return ok(map("object", options, "object2", plan));
    }

    /** Answers a choice (1, 2) or text (3) item; a text longer than the item's maxInput is refused. */
    static Object insertResult(StubServer.Req r) {
        JsonObject t = workableTask(r);
        JsonObject item = Store.find("planItems", "id", r.param("planTaskId"));
        if (t == null || item == null || !str(t, "planId").equals(str(item, "planId"))) return fail("1", "任务项不能提交");
        String type = str(item, "type");
        String key = String.valueOf(r.param("optionKey"));
        String result = String.valueOf(r.param("optionResult"));
        if ("3".equals(type)) {
            if (result.isEmpty() || result.length() > item.get("maxInput").getAsInt()) return fail("1", "内容为空或超过字数");
        } else if (!item.has("options") || key.isEmpty() || ("1".equals(type) && key.contains(","))
                || !optionKeys(item).containsAll(Arrays.asList(key.split(",")))) {
            return fail("1", "选项不存在");
        }
        JsonObject a = answerRow(t, item, r.param("uid"));
        a.addProperty("optionKey", key);
        a.addProperty("optionValue", String.valueOf(r.param("optionValue")));
        a.addProperty("optionResult", result);
        progress(t);
        return ok(null);
    }

    /** Answers a photo item (4) with an uploaded file (imgId = the fileId uploadFile gave). */
    static Object saveImg(StubServer.Req r) {
        JsonObject t = workableTask(r);
        JsonObject item = Store.find("planItems", "id", r.param("planTaskId"));
        JsonObject file = Store.find("files", "id", r.param("imgId"));
        if (t == null || item == null || file == null || !"4".equals(str(item, "type"))
                || !str(t, "planId").equals(str(item, "planId"))) {
            return fail("1", "图片不能保存");
        }
        JsonObject a = answerRow(t, item, r.param("uid"));
        a.addProperty("optionResult", str(file, "url"));
        a.addProperty("imgId", file.get("id").getAsInt());
        progress(t);
        return ok(null);
    }

    /** The branch (param branchCode) with its contract, city and assets. */
    static Object branchMessage(StubServer.Req r) {
        JsonObject b = Store.find("branches", "code", r.param("branchCode"));
        if (b == null) return fail("1", "门店不存在");
        List<Object> assets = new ArrayList<>();
        for (JsonObject a : Store.where("assets", "branchCode", str(b, "code"))) {
            assets.add(map("name", str(a, "name"), "model", str(a, "model"),
                    "serialNumber", str(a, "serialNumber"), "quantity", a.get("quantity").getAsInt()));
        }
        return ok(map("code", str(b, "code"), "name", str(b, "name"),
                "contractName", str(Store.find("contracts", "code", str(b, "contractCode")), "name"),
                "cityName", str(Store.find("cities", "id", str(b, "cityId")), "name"),
                "address", str(b, "address"), "contactName", str(b, "contactName"), "phone", str(b, "phone"),
                "assets", assets));
    }

    // ---- helpers -------------------------------------------------------------------------

    /** The task (param id) if uid is its inspect engineer. */
    private static JsonObject engineersTask(StubServer.Req r) {
        JsonObject t = Store.find("patrolTasks", "id", r.param("id"));
        return t != null && str(t, "inspectEngineerId").equals(r.param("uid")) ? t : null;
    }

    /** The task (param inspectCode) if uid is its engineer and he is on site ("4") or has finished ("5"). */
    private static JsonObject workableTask(StubServer.Req r) {
        JsonObject t = Store.find("patrolTasks", "id", r.param("inspectCode"));
        if (t == null || !str(t, "inspectEngineerId").equals(r.param("uid"))) return null;
        String status = str(t, "inspectStatus");
        return "4".equals(status) || "5".equals(status) ? t : null;
    }

    private static JsonObject plan(JsonObject task) {
        return Store.find("inspectPlans", "id", str(task, "planId"));
    }

    static String engineerName(JsonObject task) {
        return str(Store.find("users", "id", str(task, "inspectEngineerId")), "name");
    }

    private static JsonObject answer(JsonObject task, JsonObject item) {
        for (JsonObject a : Store.where("patrolAnswers", "taskId", str(task, "id"))) {
            if (str(a, "planItemId").equals(str(item, "id"))) return a;
        }
        return null;
    }

    /** The item's answer row, added if there is none yet. */
    private static JsonObject answerRow(JsonObject task, JsonObject item, String uid) {
        JsonObject a = answer(task, item);
        if (a == null) {
            a = new JsonObject();
            a.addProperty("taskId", task.get("id").getAsInt());
            a.addProperty("planItemId", item.get("id").getAsInt());
            Store.add("patrolAnswers", a);
        }
        a.addProperty("uid", Integer.parseInt(uid));
        a.addProperty("time", System.currentTimeMillis());
        return a;
    }

    private static List<String> optionKeys(JsonObject item) {
        List<String> keys = new ArrayList<>();
        for (JsonElement o : item.getAsJsonArray("options")) keys.add(str(o.getAsJsonObject(), "optionKey"));
        return keys;
    }

    /** percent = answered items of the plan; all answered moves an on-site task to "5" (已完成). */
    private static void progress(JsonObject task) {
        int items = 0, answered = 0;
        for (JsonObject item : Store.where("planItems", "planId", str(task, "planId"))) {
            items++;
            if (answer(task, item) != null) answered++;
        }
        task.addProperty("percent", items == 0 ? 0 : answered * 100 / items);
        if (answered == items && "4".equals(str(task, "inspectStatus"))) task.addProperty("inspectStatus", "5");
    }

    static String day(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(ms));
    }
}
