/*
 * Walks a contract's geography screens: provinces, then cities, then stores, by tapping rows. It
 * also opens the city list directly with a contract, and reads the store map's markers. open
 * stores the log-in and contractCode in preferences and passes the code as an extra, as the
 * dashboard does. tap clicks a row and builds the screen that click started. rows waits until the
 * adapter holds exactly the expected count and reads each row's text_area.
 */
package com.jalsalin.lenovo.g_manager.order;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.jalsalin.lenovo.Backend;
import com.jalsalin.lenovo.R;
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

/** M2: the chosen contract's provinces → cities → stores, its cities straight from the dashboard, its store map. */
@RunWith(RobolectricTestRunner.class)
public class GeographyTest {

    /**
     * Started once for the class, so every screen's list request is answered.
     */
    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Test
    public void provincesThenCitiesThenStoresOfTheContract() {
        // HT001 covers two provinces.
        ProvinceListActivity provinces = open(ProvinceListActivity.class, "HT001");
        ListView provinceList = provinces.findViewById(R.id.provinceList);
        assertEquals(Arrays.asList("上海", "江苏省"), rows(provinceList, 2));

        // Position 1, the second province, has one city.
        CityListActivity cities = tap(provinces, provinceList, 1, CityListActivity.class);
        ListView cityList = cities.findViewById(R.id.cityList);
        assertEquals(Arrays.asList("南京市"), rows(cityList, 1));

        StoreListActivity stores = tap(cities, cityList, 0, StoreListActivity.class);
        ListView storeList = stores.findViewById(R.id.storeList);
        // The store list is not read through rows, because it has a header and uses other ids. The
        // test only waits for an adapter, then counts.
        Backend.waitUntil(() -> storeList.getAdapter() != null);
        assertEquals(2, storeList.getAdapter().getCount()); // header and one store
        // Position 1 skips the header, giving the only store.
        View row = storeList.getAdapter().getView(1, null, storeList);
        assertEquals("联想新街口店", text(row, R.id.tv_ContractName));
        assertEquals("陈店长", text(row, R.id.contact1Name));
        assertEquals("HT001", text(row, R.id.tv_ContractCode));
    }

    @Test
    public void theDashboardsCityListShowsEveryCityOfTheContract() {
        CityListActivity cities = open(CityListActivity.class, "HT002");
        // Opened straight from the dashboard, the city list shows every city of HT002 without a
        // province filter.
        assertEquals(Arrays.asList("上海市", "苏州市"), rows(cities.findViewById(R.id.cityList), 2));
    }

    @Test
    public void theStoreMapMarksEachStoreOfTheContract() {
        MapView map = open(MapMeetActivity.class, "HT002").findViewById(R.id.map_view);
        // The map's first child is read as a group with one TextView per marker.
        ViewGroup markers = (ViewGroup) map.getChildAt(0);
        Backend.waitUntil(() -> markers.getChildCount() > 0);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < markers.getChildCount(); i++) labels.add(((TextView) markers.getChildAt(i)).getText().toString());
        // Each label is the store name followed by its coordinates, and the order of the stores is
        // checked too.
        assertEquals(Arrays.asList("联想浦东专卖店 (31.2304, 121.518)", "联想观前街店 (31.3125, 120.624)"), labels);
    }

    /** Opens the screen as the dashboard does, with the chosen contract's code. */
    private static <A extends Activity> A open(Class<A> screen, String code) {
        SharePreferencesUtils.put(RuntimeEnvironment.getApplication(), "uid", "3");
        SharePreferencesUtils.put(RuntimeEnvironment.getApplication(), "type", "6");
        // The contract is given both as the contractCode preference and as the code extra, as the
        // dashboard leaves it.
        SharePreferencesUtils.put(RuntimeEnvironment.getApplication(), "contractCode", code);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("code", code);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Taps the row and opens the screen it starts. */
    private static <A extends Activity> A tap(Activity from, ListView list, int position, Class<A> screen) {
        // The view argument is null, and the id equals the position.
        list.performItemClick(null, position, position);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** The names in the list, once the answer has filled it. */
    private static List<String> rows(ListView list, int count) {
        // Waiting for the exact count means a partial fill or a missing adapter keeps the wait
        // going.
        Backend.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            names.add(text(list.getAdapter().getView(i, null, list), R.id.text_area));
        }
        return names;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
