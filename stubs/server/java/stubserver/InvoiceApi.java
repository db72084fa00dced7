// Part of the backend stand-in (stubs/server): the manager's invoices of a contract, output ("1") and input ("0").
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.map;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.str;

public class InvoiceApi {

    /** A 16x16 PNG standing in for each seeded invoice's scanned attachment. */
    private static final byte[] SCAN = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAIAAACQkWg2AAAAFklEQVR4nGOw9FxNEmIY1TCqYfhqAACUBC0Q4OZOrQAAAABJRU5ErkJggg==");

    public static void register(StubServer s) {
        try {
            for (JsonElement e : Store.table("invoices")) {
                JsonObject inv = e.getAsJsonObject();
                if (!inv.has("imageUrl")) inv.addProperty("imageUrl", str(s.saveFile(SCAN, null), "url"));
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        s.post("/soms/api/getInvoiceByContract", InvoiceApi::byContract);
        s.post("/soms/api/getInvoiceDetail", InvoiceApi::detail);
    }

    /** The contract's invoices of the asked type; the list has one status column, outStatus, for both types. */
    static Object byContract(StubServer.Req r) {
        String type = r.param("invoiceType");
        List<Object> rows = new ArrayList<>();
        for (JsonObject inv : Store.where("invoices", "contractCode", r.param("code"))) {
            if (!str(inv, "invoiceType").equals(type)) continue;
            String status = "0".equals(type) ? str(inv, "invoiceStatus") : str(inv, "outStatus");
            rows.add(map("id", inv.get("id").getAsInt(), "invoiceDate", str(inv, "invoiceDate"), "code", str(inv, "code"),
                    "name", str(inv, "name"), "amount", str(inv, "amount"), "taxRate", str(inv, "taxRate"), "outStatus", status));
        }
        return ok(rows);
    }

    /** One invoice of the asked type, with its attachment's URL ("" when it has none). */
    static Object detail(StubServer.Req r) {
        JsonObject inv = Store.find("invoices", "id", r.param("invoiceId"));
        if (inv == null || !str(inv, "invoiceType").equals(r.param("invoiceType"))) return fail("1", "发票不存在");
        String url = str(inv, "imageUrl");
        return ok(map("imageUrl", url == null ? "" : url, "invoice", inv));
    }
}
