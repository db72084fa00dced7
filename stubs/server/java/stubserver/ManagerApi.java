// Part of the backend stand-in (stubs/server): the manager's home: contracts, dashboard, geography, store map, knowledge.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.map;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.str;

/**
 * A manager's contracts are the "contracts" codes on the user row; a contract's stores are the
 * branches with its contractCode, their cities and provinces follow from the branches' cityId.
 * Knowledge: categories (knowledgeTypes, by contractCode, "0" = general) and subjects (knowledge, by knowledgeType).
 */
public class ManagerApi {

    /** Work-order statuses from 待关闭 (solved) to 完成. */
    private static final List<String> CLOSED = Arrays.asList("4", "5", "6", "7");

    public static void register(StubServer s) {
        s.post("/soms/api/ji/getContractByUser", ManagerApi::contracts);
        s.post("/soms/api/getContractDashboard", ManagerApi::dashboard);
        s.post("/soms/api/ji/selectProvinceName", ManagerApi::provinces);
        s.post("/soms/api/ji/selectCityName", ManagerApi::cities);
        s.post("/soms/api/ji/selectBranchMessage", ManagerApi::branches);
        s.post("/soms/api/getBranchAtlas", ManagerApi::atlas);
        s.post("/soms/api/ji/showKnowledge", ManagerApi::knowledge);
    }

    /** The user's code and role with the contracts; status "1" when the user has no contract. */
    static Object contracts(StubServer.Req r) {
        JsonObject u = Store.find("users", "id", r.param("userId"));
        List<Object> list = new ArrayList<>();
        if (u != null && u.has("contracts")) {
            for (JsonElement code : u.getAsJsonArray("contracts")) {
                JsonObject c = Store.find("contracts", "code", code.getAsString());
                list.add(map("contractCode", str(c, "code"), "contractName", str(c, "name")));
            }
        }
        if (list.isEmpty()) return fail("1", "您的账号未关联任何项目");
        return ok(map("code", str(u, "phone"), "name", "6".equals(str(u, "type")) ? "经理" : "主管", "imageUrl", str(u, "url"), "contractList", list));
    }

    /**
     * Counts of the contract: its stores, their cities and provinces; its work orders (EngineerApi's
     * workorders, none while that table is absent): all, closed (status 4 to 7) on site (a visit was
     * booked) or remotely, completed (status 7). Patrol tasks have no counter here.
     */
    static Object dashboard(StubServer.Req r) {
        List<JsonObject> branches = Store.where("branches", "contractCode", r.param("code"));
        List<JsonObject> orders = Store.where("workorders", "contractCode", r.param("code"));
        int remote = 0, come = 0, complete = 0;
        for (JsonObject o : orders) {
            String status = str(o, "status");
            if (CLOSED.contains(status)) {
                if (o.has("appointmentDatetime")) come++;
                else remote++;
            }
            if ("7".equals(status)) complete++;
        }
        return ok(map("count_branch", branches.size(), "count_city", cityRows(branches, "").size(),
                "count_province", provinceRows(branches).size(), "count_request", orders.size(),
                "count_remote", remote, "percent_complete_remote", percent(remote, orders.size()),
                "count_come", come, "count_complete", complete, "percent_complete_come", percent(come, orders.size())));
    }

    /** "0" when there is nothing to count, else one decimal: "50.0", "33.3". */
    private static String percent(int part, int whole) {
        return whole == 0 ? "0" : String.format(Locale.ROOT, "%.1f", 100.0 * part / whole);
    }

    static Object provinces(StubServer.Req r) {
        return ok(provinceRows(Store.where("branches", "contractCode", r.param("contractCode"))));
    }

    /** The contract's cities, of one province when provinceId is given. */
    static Object cities(StubServer.Req r) {
        return ok(cityRows(Store.where("branches", "contractCode", r.param("contractCode")), r.param("provinceId")));
    }

    static Object branches(StubServer.Req r) {
        List<Object> rows = new ArrayList<>();
        for (JsonObject b : Store.where("branches", "contractCode", r.param("contractCode"))) {
            if (!str(b, "cityId").equals(r.param("cityId"))) continue;
            rows.add(map("contractCode", str(b, "contractCode"), "name", str(b, "name"), "phone", str(b, "phone"),
                    "contact1Name", str(b, "contactName"), "address", str(b, "address")));
        }
        return ok(rows);
    }

    /** One marker per store of the contract. */
    static Object atlas(StubServer.Req r) {
        List<Object> rows = new ArrayList<>();
        for (JsonObject b : Store.where("branches", "contractCode", r.param("contractCode"))) {
            rows.add(map("lat", b.get("latitude").getAsDouble(), "lng", b.get("longitude").getAsDouble(), "title", str(b, "name")));
        }
        return ok(rows);
    }

    /**
     * The contract's categories and the subjects of the asked one (the first when none or another
     * contract's is asked); status "2" when the contract has no knowledge.
     */
    static Object knowledge(StubServer.Req r) {
        List<Object> types = new ArrayList<>();
        String chosen = null;
        for (JsonObject t : Store.where("knowledgeTypes", "contractCode", r.param("contractCode"))) {
            String id = str(t, "id");
            if (chosen == null || id.equals(r.param("knowledgeType"))) chosen = id;
            types.add(map("value", str(t, "value"), "knowledgeType", t.get("id").getAsInt()));
        }
        if (types.isEmpty()) return fail("2", "暂无数据");
        List<Object> subjects = new ArrayList<>();
        for (JsonObject k : Store.where("knowledge", "knowledgeType", chosen)) {
            subjects.add(map("subject", str(k, "subject"), "content", str(k, "content")));
        }
        return ok(map("object", types, "object2", subjects));
    }

    /** The distinct cities of the stores, in store order; only those of provinceId unless it is empty. */
    private static List<Object> cityRows(List<JsonObject> branches, String provinceId) {
        List<Object> rows = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (JsonObject b : branches) {
            JsonObject c = Store.find("cities", "id", str(b, "cityId"));
            if (c == null || seen.contains(str(c, "id"))) continue;
            if (provinceId != null && !provinceId.isEmpty() && !provinceId.equals(str(c, "provinceId"))) continue;
            seen.add(str(c, "id"));
            rows.add(map("cityId", c.get("id").getAsInt(), "name", str(c, "name")));
        }
        return rows;
    }

    private static List<Object> provinceRows(List<JsonObject> branches) {
        List<Object> rows = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (JsonObject b : branches) {
            JsonObject c = Store.find("cities", "id", str(b, "cityId"));
            JsonObject p = c == null ? null : Store.find("provinces", "id", str(c, "provinceId"));
            if (p == null || seen.contains(str(p, "id"))) continue;
            seen.add(str(p, "id"));
            rows.add(map("provinceId", p.get("id").getAsInt(), "name", str(p, "name")));
        }
        return rows;
    }
}
