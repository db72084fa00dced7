// Part of the backend stand-in (stubs/server): accounts (registration, SMS check, log-in).
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.StubServer.empty;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.legacyFail;
import static stubserver.StubServer.legacyOk;
import static stubserver.StubServer.map;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.str;

public class AccountApi {

    public static void register(StubServer s) {
        s.post("/soms/api/ji/validatePhone", AccountApi::validatePhone);
        s.post("/soms/api/ji/engineerRegister", AccountApi::engineerRegister);
        s.post("/soms/api/ji/validateContract", AccountApi::validateContract);
        s.post("/soms/api/ji/storeKeeperRigister", AccountApi::storeKeeperRegister);
        s.cmd(1, AccountApi::login);
    }

    /** The SMS code must be the one sent for that session to that phone, and the phone new. */
    static Object validatePhone(StubServer.Req r) {
        String phone = r.param("phone");
        String sessionId = r.param("sessionId");
        String code = sessionId == null ? null : StubServer.smsCodes.get(sessionId);
        if (code == null || !code.equals(r.param("smsCode")) || !phone(sessionId).equals(phone)) {
            return fail("1", "验证码错误");
        }
        if (Store.find("users", "phone", phone) != null) return fail("1", "该手机号已注册");
        return ok(null);
    }

    private static String phone(String sessionId) {
        String p = StubServer.smsPhones.get(sessionId);
        return p == null ? "" : p;
    }

    static Object engineerRegister(StubServer.Req r) {
        String phone = r.param("phone");
        if (empty(phone) || empty(r.param("pwd"))) return fail("1", "手机号和密码不能为空");
        if (Store.find("users", "phone", phone) != null) return fail("1", "该手机号已注册");
        JsonObject u = user(phone, r.param("pwd"), "4", r.param("name"), r.param("cityId"));
        u.addProperty("approved", "1");
        Store.add("users", u);
        return ok(null);
    }

    /** The contract's branches in the city, as {code, name}. */
    static Object validateContract(StubServer.Req r) {
        String contractId = r.param("contractId");
        if (Store.find("contracts", "code", contractId) == null) return fail("1", "合同编号不存在");
        List<Object> branches = new ArrayList<>();
        for (JsonObject b : Store.where("branches", "contractCode", contractId)) {
            if (String.valueOf(r.param("cityId")).equals(str(b, "cityId"))) {
                branches.add(map("code", str(b, "code"), "name", str(b, "name")));
            }
        }
        if (branches.isEmpty()) return fail("1", "该城市下没有门店");
        return ok(branches);
    }

    /** A store clerk waits for a manager's approval ("approved" "0"). */
    static Object storeKeeperRegister(StubServer.Req r) {
        String phone = r.param("phone");
        if (empty(phone) || empty(r.param("pwd"))) return fail("1", "手机号和密码不能为空");
        if (Store.find("users", "phone", phone) != null) return fail("1", "该手机号已注册");
        JsonObject branch = Store.find("branches", "code", r.param("branchId"));
        if (branch == null || !String.valueOf(r.param("contractId")).equals(str(branch, "contractCode"))) {
            return fail("1", "门店不存在");
        }
        JsonObject u = user(phone, r.param("pwd"), "5", r.param("name"), r.param("cityId"));
        u.addProperty("branchCode", str(branch, "code"));
        u.addProperty("contractCode", str(branch, "contractCode"));
        u.addProperty("approved", "0");
        Store.add("users", u);
        return ok(null);
    }

    /** Legacy cmd 1: body {phone, password}. */
    static Object login(String uid, JsonObject body) {
        JsonObject u = Store.find("users", "phone", str(body, "phone"));
        if (u == null || !String.valueOf(str(u, "password")).equals(str(body, "password"))) {
            return legacyFail(1, "账号或密码错误");
        }
        return legacyOk(map("uid", str(u, "id"), "type", str(u, "type"), "name", str(u, "name")));
    }

    private static JsonObject user(String phone, String pwd, String type, String name, String cityId) {
        JsonObject u = new JsonObject();
        u.addProperty("phone", phone);
        u.addProperty("password", pwd);
        u.addProperty("type", type);
        u.addProperty("name", name);
        u.addProperty("cityId", cityId);
        return u;
    }
}
