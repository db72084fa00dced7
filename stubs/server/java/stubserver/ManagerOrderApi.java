// Part of the backend stand-in (stubs/server): the manager's work orders of a contract (lists with filters, this month's orders, counts by day and month, creation dates).
package stubserver;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import static stubserver.EngineerApi.issueType;
import static stubserver.EngineerApi.text;
import static stubserver.StubServer.map;
import static stubserver.StubServer.ok;

/** Reads EngineerApi's table workorders (with branches, cities, users, issue_types); writes nothing. */
public class ManagerOrderApi {

    /** The first entry of the creation-date choices; the app sends it as no date filter. */
    static final String NO_DATE = "请选择时间";

    public static void register(StubServer s) {
        s.post("/soms/api/getExecutingWorkorderByContract", r -> ok(rows(filtered(r, false))));
        s.post("/soms/api/getAllWorkorderByContract", r -> ok(rows(filtered(r, true))));
        s.post("/soms/api/getMonthWorkorderByContract", ManagerOrderApi::thisMonth);
        s.post("/soms/api/getWorkorderStatistics", ManagerOrderApi::statistics);
        s.post("/soms/api/getWorkorderConditionByContract", ManagerOrderApi::conditions);
    }

    /** The contract's orders, newest first. */
    static List<JsonObject> ofContract(String contractCode) {
        List<JsonObject> orders = Store.where("workorders", "contractCode", contractCode);
        orders.sort((a, b) -> text(b, "createDatetime").compareTo(text(a, "createDatetime")));
        return orders;
    }

    /**
     * The lists' filters, each skipped when empty: status (ids joined by commas), createDatetime (a day, yyyy-MM-dd),
     * keyWords (in the code, store name or issue), cityId (the city typed in the drawer: its name or part of it, or its id).
     * Executing means not finished (status 7).
     */
    static List<JsonObject> filtered(StubServer.Req r, boolean all) {
        String status = param(r, "status"), day = param(r, "createDatetime"), key = param(r, "keyWords"), city = param(r, "cityId");
        List<String> statuses = Arrays.asList(status.split(","));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject w : ofContract(r.param("contractCode"))) {
            JsonObject b = Store.find("branches", "code", text(w, "branchCode"));
            JsonObject c = Store.find("cities", "id", text(b, "cityId"));
            if (!all && text(w, "status").equals("7")) continue;
            if (!status.isEmpty() && !statuses.contains(text(w, "status"))) continue;
            if (!day.isEmpty() && !text(w, "createDatetime").startsWith(day)) continue;
            if (!key.isEmpty() && !(text(w, "code") + " " + text(b, "name") + " " + text(w, "issueResume")).contains(key)) continue;
            if (!city.isEmpty() && !city.equals(text(c, "id")) && !text(c, "name").contains(city)) continue;
            rows.add(w);
        }
        return rows;
    }

    static Object thisMonth(StubServer.Req r) {
        String month = LocalDate.now().toString().substring(0, 7);
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject w : ofContract(r.param("contractCode"))) {
            if (text(w, "createDatetime").startsWith(month)) orders.add(w);
        }
        return ok(rows(orders));
    }

    /** Orders created on each day of this month (workorderDay) and in each month of this year (workorderMonth). */
    static Object statistics(StubServer.Req r) {
        LocalDate today = LocalDate.now();
        Integer[] days = new Integer[today.lengthOfMonth()], months = new Integer[12];
        Arrays.fill(days, 0);
        Arrays.fill(months, 0);
        for (JsonObject w : ofContract(r.param("contractCode"))) {
            LocalDate created;
            try {
                created = LocalDate.parse(text(w, "createDatetime").substring(0, 10));
            } catch (RuntimeException e) {
                continue; // no readable creation date
            }
            if (created.getYear() != today.getYear()) continue;
            months[created.getMonthValue() - 1]++;
            if (created.getMonthValue() == today.getMonthValue()) days[created.getDayOfMonth() - 1]++;
        }
        return ok(map("workorderDay", days, "workorderMonth", months));
    }

    /** The days on which the contract's orders were created, newest first, after the no-date entry. */
    static Object conditions(StubServer.Req r) {
        TreeSet<String> days = new TreeSet<>((a, b) -> b.compareTo(a));
        for (JsonObject w : ofContract(r.param("contractCode"))) {
            String created = text(w, "createDatetime");
            if (created.length() >= 10) days.add(created.substring(0, 10));
        }
        List<String> dates = new ArrayList<>();
        dates.add(NO_DATE);
        dates.addAll(days);
        return ok(map("createDatetime", dates));
    }

    /** The orders as OrderImplement_Data reads them; an order without an engineer has no name or phone. */
    static List<Object> rows(List<JsonObject> orders) {
        List<Object> rows = new ArrayList<>();
        for (JsonObject w : orders) {
            JsonObject e = Store.find("users", "id", text(w, "engineerId"));
            rows.add(map("code", text(w, "code"), "branchName", text(Store.find("branches", "code", text(w, "branchCode")), "name"),
                    "status", text(w, "status"), "createDatetime", text(w, "createDatetime"), "value", issueType(w),
                    "siteEngineerName", e == null ? null : text(e, "name"), "phone", e == null ? null : text(e, "phone")));
        }
        return rows;
    }

    private static String param(StubServer.Req r, String name) {
        String v = r.param(name);
        return v == null ? "" : v.trim();
    }
}
