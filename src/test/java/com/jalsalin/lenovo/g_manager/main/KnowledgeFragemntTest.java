/*
 * Drives the manager home's knowledge tab in Robolectric against a running backend. It checks the
 * general lists (categories on the left, subjects on the right), one subject's detail screen, and
 * the contract lists behind the text_which toggle. Both tests start with openKnowledge, which
 * stores the log-in in shared preferences, builds the home and waits through two rounds of loading
 * before the tab is used. waitRows and rows then poll the adapters' rendered text_value cells
 * until they match. The second test also shows that the contract lists follow the contract chosen
 * on the home tab, and fall back to the empty view when that contract has no knowledge.
 */
package com.jalsalin.lenovo.g_manager.main;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalsalin.lenovo.Backend;
import com.jalsalin.lenovo.R;
import com.jalsalin.lenovo.g_manager.main.knowledge.KnowledgeDetailsActivity;
import com.jalsalin.lenovo.utils.SharePreferencesUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** M8: the knowledge base from the manager's home, general and the contract's, a category then a subject. */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeFragemntTest {

    /**
     * Runs once per class, before any activity is built, so the lists the screens request can be
     * answered.
     */
    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Test
    public void generalAndContractKnowledgeByCategoryThenSubject() {
        // uid "3" with type "6" is the manager log-in that the other manager tests use as well.
        ManagerActivity home = openKnowledge("3", "6");
        ListView left = home.findViewById(R.id.listview_left);
        ListView right = home.findViewById(R.id.listview_right);
        // The first category is already selected: the right list holds its subjects before any
        // tap.
        waitRows(left, "电脑故障", "网络故障");
        waitRows(right, "电脑无法开机", "电脑蓝屏");

        // Position 1 and id 1 select the second category, so the right list must be replaced by
        // that category's single subject.
        left.performItemClick(null, 1, 1);
        waitRows(right, "无法连接网络");
        // Robolectric records the started activity instead of launching it. The test therefore
        // takes the started intent and builds the detail screen from it, so any extras the list
        // put on it are kept.
        right.performItemClick(null, 0, 0);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(KnowledgeDetailsActivity.class.getName(), next.getComponent().getClassName());
        KnowledgeDetailsActivity details = Robolectric.buildActivity(KnowledgeDetailsActivity.class, next).setup().get();
        assertEquals("确认网线或无线已连接，重启路由器，检查IP地址是否自动获取。",
                ((TextView) details.findViewById(R.id.text_content)).getText().toString());

        // text_which switches from the whole knowledge base to the contract's. ll_whole must hide,
        // ll_which must show, and the second pair of lists (listview_left1 and listview_right1)
        // must fill with the contract's category and its subjects.
        home.findViewById(R.id.text_which).performClick();
        assertEquals(View.GONE, home.findViewById(R.id.ll_whole).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_which).getVisibility());
        waitRows(home.findViewById(R.id.listview_left1), "门店设备");
        waitRows(home.findViewById(R.id.listview_right1), "小票打印机卡纸", "展示机触摸屏失灵");
    }

    @Test
    public void theContractsTabFollowsTheContractChosenOnTheDashboard() {
        ManagerActivity home = openKnowledge("3", "6");
        home.findViewById(R.id.text_which).performClick();
        waitRows(home.findViewById(R.id.listview_left1), "门店设备");
        // The empty view stays hidden while the chosen contract has knowledge.
        assertEquals(View.GONE, home.findViewById(R.id.text_empty1).getVisibility());

        // Going to the home tab and opening the right table lets the test pick another contract in
        // list_table_right, position 1.
        home.findViewById(R.id.tab_home).performClick();
        home.findViewById(R.id.text_table_right).performClick();
        ((ListView) home.findViewById(R.id.list_table_right)).performItemClick(null, 1, 1); // 联想门店巡检项目, no knowledge
        home.findViewById(R.id.tab_knowledge).performClick();
        View empty = home.findViewById(R.id.text_empty1);
        // Coming back to the knowledge tab reloads the contract lists for the newly chosen
        // contract. It has nothing, so the empty view shows and the left list is hidden.
        Backend.waitUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.findViewById(R.id.listview_left1).getVisibility());
    }

    /**
     * The manager's home as the log-in leaves it, on the knowledge tab: once the dashboard has chosen a
     * contract and the first loads (made before that) have answered, the tab is shown and has reloaded.
     */
    private static ManagerActivity openKnowledge(String uid, String type) {
        // Written before the home is built, so both values are in place when it is created.
        SharePreferencesUtils.put(RuntimeEnvironment.getApplication(), "uid", uid);
        SharePreferencesUtils.put(RuntimeEnvironment.getApplication(), "type", type);
        ManagerActivity home = Robolectric.buildActivity(ManagerActivity.class).setup().get();
        ListView general = home.findViewById(R.id.listview_left);
        ListView contract = home.findViewById(R.id.listview_left1);
        View empty = home.findViewById(R.id.text_empty1);
        // All three conditions must hold together: a non-empty contractCode was stored by the
        // dashboard, the general list got a click listener, and the contract empty view is
        // showing.
        Backend.waitUntil(() -> !"".equals(SharePreferencesUtils.get(home, "contractCode", ""))
                && general.getOnItemClickListener() != null && empty.getVisibility() == View.VISIBLE);
        // The first listener is kept so the reload can be detected by identity. The next wait
        // passes only when a different listener object has been set, which rules out the lists
        // left over from the first load.
        AdapterView.OnItemClickListener first = general.getOnItemClickListener();
        home.findViewById(R.id.tab_knowledge).performClick();
        Backend.waitUntil(() -> general.getOnItemClickListener() != first && contract.getOnItemClickListener() != null);
        return home;
    }

    /** Waits until the list shows exactly these rows. */
    private static void waitRows(ListView list, String... expected) {
        // Comparing with Arrays.asList checks order and count, so extra or reordered rows keep the
        // wait going.
        Backend.waitUntil(() -> rows(list).equals(Arrays.asList(expected)));
    }

    private static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        // A null adapter gives an empty list, so polling before the first load answers does not
        // throw. Each row is inflated fresh (convertView null) and its text_value is read.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            rows.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.text_value)).getText().toString());
        }
        return rows;
    }
}
