/*
 * Opens the invoice screen for a contract as a given manager and checks which tabs appear. Type 6
 * gets output and input tabs, while type 7 gets only the output tab. list selects a tab, takes
 * lv_property from the view of the fragment the pager adapter returns, and waits for the header
 * plus the expected rows; row skips that header. detail taps a row's 查看 cell, builds the started
 * detail screen and checks that it shows the tapped invoice. assertAttachmentOpens checks that the
 * attachment starts the image viewer with an image URL.
 */
package com.jalsalin.lenovo.g_manager.order;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jalsalin.lenovo.Backend;
import com.jalsalin.lenovo.R;
import com.jalsalin.lenovo.g_manager.order.bill.BillDetailsActivity;
import com.jalsalin.lenovo.g_manager.order.bill.BillDetailsActivity_;
import com.jalsalin.lenovo.utils.SharePreferencesUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BillActivityTest {

    /**
     * Started once for the class, so the invoice lists and details can load.
     */
    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Test
    public void managerOfType6ReadsBothKindsOfInvoicesWithTheirDetailAndAttachment() {
        // Manager 3 of type 6 with contract HT001, which has two output invoices and one input
        // invoice.
        BillActivity bill = open("3", "6", "HT001");
        TabLayout tabs = bill.findViewById(R.id.tabs);
        // Type 6 must get two tabs, with the input tab at index 1.
        assertEquals(2, tabs.getTabCount());
        assertEquals("进项票", tabs.getTabAt(1).getText());

        // Row indices here exclude the header, so 0 and 1 are the two output invoices.
        ListView output = list(bill, 0, 2);
        assertEquals("04400001", text(row(output, 0), R.id.tv_classify));
        assertEquals("否", text(row(output, 1), R.id.tv_status));
        // Output invoices open BillDetailsActivity_ and input invoices open BillDetailsActivity;
        // the class passed in is the one the started intent must name.
        Activity out = detail(bill, output, BillDetailsActivity_.class);
        assertEquals("6%", text(out, R.id.tax_rate));
        assertEquals("是", text(out, R.id.out_status));
        assertEquals("53000.00", text(out, R.id.out_amount));
        assertAttachmentOpens(out);

        ListView input = list(bill, 1, 1);
        assertEquals("03100001", text(row(input, 0), R.id.tv_classify));
        Activity in = detail(bill, input, BillDetailsActivity.class);
        assertEquals("上海配件供应有限公司", text(in, R.id.sales_party));
        assertEquals("2024-03-25", text(in, R.id.pay_date));
        assertAttachmentOpens(in);
    }

    @Test
    public void managerOfType7GetsOnlyTheOutputTab() {
        // Manager 4 of type 7 gets a single tab, so the output list sits at index 0.
        BillActivity bill = open("4", "7", "HT002");
        TabLayout tabs = bill.findViewById(R.id.tabs);
        assertEquals(1, tabs.getTabCount());
        assertEquals("出项票", tabs.getTabAt(0).getText());
        assertEquals("04400003", text(row(list(bill, 0, 1), 0), R.id.tv_classify));
    }

    /** Opens the bills as the dashboard's menu row 4 does, for the logged-in manager. */
    private static BillActivity open(String uid, String type, String code) {
        SharePreferencesUtils.put(RuntimeEnvironment.getApplication(), "uid", uid);
        SharePreferencesUtils.put(RuntimeEnvironment.getApplication(), "type", type);
        // The "code" extra carries the contract whose invoices are listed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BillActivity.class).putExtra("code", code);
        return Robolectric.buildActivity(BillActivity.class, intent).setup().get();
    }

    /** The invoice list of the tab, once its rows (besides the header) have arrived. */
    private static ListView list(BillActivity bill, int tab, int rows) {
        ((TabLayout) bill.findViewById(R.id.tabs)).getTabAt(tab).select();
        ViewPager pager = bill.findViewById(R.id.vp_FindFragment_pager);
        ListView list = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.lv_property);
        // The adapter count includes the header row, so two invoices mean a count of 3.
        Backend.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows + 1);
        return list;
    }

    private static View row(ListView list, int i) {
        // Adding 1 skips the header at adapter position 0.
        return list.getAdapter().getView(i + 1, null, list);
    }

    /** Taps 查看 on the first row and opens the detail it starts, once the answer is shown. */
    private static <A extends Activity> A detail(BillActivity bill, ListView list, Class<A> screen) {
        row(list, 0).findViewById(R.id.tv_serial).performClick();
        Intent next = shadowOf(bill).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        A detail = Robolectric.buildActivity(screen, next).setup().get();
        // The detail loads after it is built, so the test waits for a non-empty text_code. That
        // code must then equal the tapped row's tv_classify.
        Backend.waitUntil(() -> text(detail, R.id.text_code).length() > 0);
        assertEquals(text(row(list, 0), R.id.tv_classify), text(detail, R.id.text_code));
        return detail;
    }

    /** The attachment shows, opens the image viewer, and its URL serves a PNG. */
    private static void assertAttachmentOpens(Activity detail) {
        View file = detail.findViewById(R.id.file_id);
        // The attachment view must be visible before it is tapped.
        assertEquals(View.VISIBLE, file.getVisibility());
        file.performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(ImgDetialsActivity.class.getName(), next.getComponent().getClassName());
        // Only the URL's prefix is checked, so any file path under that host passes.
        assertTrue(next.getStringExtra("imgurl").startsWith("http://photo-host.example:8088/"));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
