// Part of the backend stand-in (stubs/server): a user's own profile (clerk and manager "mine" screens).
package stubserver;

import com.google.gson.JsonObject;

import static stubserver.EngineerApi.text;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.map;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.str;

/** Profile fields on the users table: name, sex ("1" 男 / "0" 女), mobile (the phone until changed), qq, wechat, email, cityId, address, url (avatar). */
public class ProfileApi {

    public static void register(StubServer s) {
        s.post("/soms/api/ji/showUserMessage", ProfileApi::show);
        s.post("/soms/api/ji/setUserMessage", ProfileApi::set);
    }

    static Object show(StubServer.Req r) {
        JsonObject u = Store.find("users", "id", r.param("id"));
        if (u == null) return fail("1", "用户不存在");
        JsonObject city = Store.find("cities", "id", str(u, "cityId"));
        String mobile = str(u, "mobile");
        return ok(map("url", text(u, "url"), "name", text(u, "name"), "sex", text(u, "sex"),
                "mobile", mobile == null ? str(u, "phone") : mobile, "qq", text(u, "qq"), "wechat", text(u, "wechat"),
                "email", text(u, "email"), "cityName", city == null ? "" : str(city, "name"), "address", text(u, "address")));
    }

    /** The app sends every field; an empty one is left as it is. territoryId is the city. */
    static Object set(StubServer.Req r) {
        synchronized (Store.class) {
            JsonObject u = Store.find("users", "id", r.param("id"));
            if (u == null) return fail("1", "用户不存在");
            String[][] fields = {{"name", "name"}, {"sex", "sex"}, {"mobile", "mobile"}, {"qq", "qq"}, {"wechat", "wechat"},
                    {"email", "email"}, {"territoryId", "cityId"}, {"address", "address"}};
            for (String[] f : fields) {
                String v = r.param(f[0]);
                if (v != null && !v.isEmpty()) u.addProperty(f[1], v);
            }
            return ok(null);
        }
    }
}
