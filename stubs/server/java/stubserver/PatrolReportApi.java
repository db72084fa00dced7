// Part of the backend stand-in (stubs/server): the manager's patrol plans of a contract, a plan's report and its task lists.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.map;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.str;

/**
 * Reads PatrolApi's tables (inspectPlans, patrolTasks) with branches, cities and users; writes nothing.
 * A plan's paths (params planId, contractCode) answer only for a plan of that contract.
 * Executing: inspectStatus 2 已派单 .. 5 已完成 (the statuses the executing tab offers to filter by);
 * a plan's completion is its share of tasks at 5 or later. Times are the tasks' inspectTime, by the server's clock.
 */
public class PatrolReportApi {

    private static final List<String> EXECUTING = Arrays.asList("2", "3", "4", "5");
    /** First entry of the time lists: the app's spinner selects it at once and sends it as no time. */
    private static final String NO_TIME = "请选择时间";

    public static void register(StubServer s) {
        s.post("/soms/api/jw/selectAllPlan", PatrolReportApi::allPlan);
        s.post("/soms/api/jw/selectWorkingOrderAndUser", r -> withUser(tasks(r, true), false));
        s.post("/soms/api/jw/selectMonthOrderAndUser", r -> withUser(tasks(r, false), true));
        s.post("/soms/api/jw/selectOrderStatistics", PatrolReportApi::statistics);
        s.post("/soms/api/jw/selectWorkOrderScreening", r -> screening(tasks(r, true)));
        s.post("/soms/api/jw/selectScreening", r -> screening(tasks(r, false)));
        s.post("/soms/api/jw/selectWorkingOrder", r -> list(r, tasks(r, true)));
        s.post("/soms/api/jw/selectAllOrder", r -> list(r, tasks(r, false)));
        s.post("/soms/api/jw/selectLittleOrder", r -> list(r, tasks(r, true)));
        s.post("/soms/api/jw/selectSomeOrder", r -> list(r, tasks(r, false)));
    }

    /** The contract's plans, each with its completion ("NN%") and how many branches its tasks visit. */
    static Object allPlan(StubServer.Req r) {
        List<Object> rows = new ArrayList<>();
        for (JsonObject plan : Store.where("inspectPlans", "contractCode", r.param("contractCode"))) {
            List<JsonObject> tasks = Store.where("patrolTasks", "planId", str(plan, "id"));
            Set<String> branches = new HashSet<>();
            int done = 0;
            for (JsonObject t : tasks) {
                branches.add(str(t, "branchCode"));
                if (Integer.parseInt(str(t, "inspectStatus")) >= 5) done++;
            }
            rows.add(map("id", plan.get("id").getAsInt(), "completion", (tasks.isEmpty() ? 0 : done * 100 / tasks.size()) + "%",
                    "branchQuantity", branches.size(), "title", str(plan, "title"), "description", str(plan, "description"),
                    "startTime", str(plan, "startTime"), "endTime", str(plan, "endTime")));
        }
        return ok(rows);
    }

    /** The report tables: tasks with branch, engineer and his mobile; thisMonth keeps the tasks of the current month. */
    static Object withUser(List<JsonObject> tasks, boolean thisMonth) {
        if (tasks == null) return fail("1", "计划不存在");
        Calendar now = Calendar.getInstance();
        List<Object> rows = new ArrayList<>();
        for (JsonObject t : tasks) {
            Calendar c = time(t);
            if (thisMonth && (c.get(Calendar.YEAR) != now.get(Calendar.YEAR) || c.get(Calendar.MONTH) != now.get(Calendar.MONTH))) continue;
            rows.add(map("inspectTime", c.getTimeInMillis(), "name", branchName(t), "inspectStatus", str(t, "inspectStatus"),
                    "inspectEngineerName", PatrolApi.engineerName(t),
                    "mobile", str(Store.find("users", "id", str(t, "inspectEngineerId")), "phone")));
        }
        return ok(rows);
    }

    /** Tasks counted per day of the current month (object) and per month of the current year (object2). */
    static Object statistics(StubServer.Req r) {
        List<JsonObject> tasks = tasks(r, false);
        if (tasks == null) return fail("1", "计划不存在");
        Calendar now = Calendar.getInstance();
        int[] days = new int[now.getActualMaximum(Calendar.DAY_OF_MONTH)];
        int[] months = new int[12];
        for (JsonObject t : tasks) {
            Calendar c = time(t);
            if (c.get(Calendar.YEAR) != now.get(Calendar.YEAR)) continue;
            months[c.get(Calendar.MONTH)]++;
            if (c.get(Calendar.MONTH) == now.get(Calendar.MONTH)) days[c.get(Calendar.DAY_OF_MONTH) - 1]++;
        }
        List<Object> object = new ArrayList<>();
        for (int i = 0; i < days.length; i++) object.add(map("day", String.valueOf(i + 1), "dayCount", days[i]));
        List<Object> object2 = new ArrayList<>();
        for (int i = 0; i < months.length; i++) object2.add(map("month", String.valueOf(i + 1), "monthCount", months[i]));
        return ok(map("object", object, "object2", object2));
    }

    /** The inspection days ("yyyy-MM-dd") the tasks have, in order, after the "请选择时间" entry. */
    static Object screening(List<JsonObject> tasks) {
        if (tasks == null) return fail("1", "计划不存在");
        Set<String> days = new TreeSet<>();
        for (JsonObject t : tasks) days.add(PatrolApi.day(t.get("inspectTime").getAsLong()));
        List<String> list = new ArrayList<>();
        list.add(NO_TIME);
        list.addAll(days);
        return ok(map("inspectTimeList", list));
    }

    /**
     * The task list, narrowed by the filters sent (each empty or absent = any): inspectStatus (comma-joined
     * statuses), inspectTime (a day), name (part of the branch name), cityId (part of the city's name, or its id).
     */
    static Object list(StubServer.Req r, List<JsonObject> tasks) {
        if (tasks == null) return fail("1", "计划不存在");
        String status = r.param("inspectStatus");
        String time = r.param("inspectTime");
        String name = r.param("name");
        String city = r.param("cityId");
        List<Object> rows = new ArrayList<>();
        for (JsonObject t : tasks) {
            JsonObject branch = Store.find("branches", "code", str(t, "branchCode"));
            JsonObject c = Store.find("cities", "id", str(branch, "cityId"));
            if (given(status) && !Arrays.asList(status.split(",")).contains(str(t, "inspectStatus"))) continue;
            if (given(time) && !time.equals(PatrolApi.day(t.get("inspectTime").getAsLong()))) continue;
            if (given(name) && !str(branch, "name").contains(name)) continue;
            if (given(city) && !str(c, "name").contains(city) && !city.equals(str(c, "id"))) continue;
            rows.add(map("id", t.get("id").getAsInt(), "name", str(branch, "name"),
                    "inspectStatus", str(t, "inspectStatus"), "inspectEngineerName", PatrolApi.engineerName(t)));
        }
        return ok(rows);
    }

    // ---- helpers -------------------------------------------------------------------------

    /** The plan's tasks (only the executing ones if executing), or null if the plan is not of the contract. */
    private static List<JsonObject> tasks(StubServer.Req r, boolean executing) {
        JsonObject plan = Store.find("inspectPlans", "id", r.param("planId"));
        if (plan == null || !str(plan, "contractCode").equals(r.param("contractCode"))) return null;
        List<JsonObject> tasks = new ArrayList<>();
        for (JsonObject t : Store.where("patrolTasks", "planId", str(plan, "id"))) {
            if (!executing || EXECUTING.contains(str(t, "inspectStatus"))) tasks.add(t);
        }
        return tasks;
    }

    private static Calendar time(JsonObject task) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(task.get("inspectTime").getAsLong());
        return c;
    }

    private static String branchName(JsonObject task) {
        return str(Store.find("branches", "code", str(task, "branchCode")), "name");
    }

    private static boolean given(String filter) {
        return filter != null && !filter.isEmpty();
    }
}
