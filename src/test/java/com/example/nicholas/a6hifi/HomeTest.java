/*
 * Tests for the home page of MainActivity: the two product lists, the banner, the pull-to-refresh,
 * and the buttons and picture tiles that start other screens. load does not return until every
 * asynchronous piece has arrived. Those pieces are both list adapters, the banner adapter, a click
 * listener on the first picture, and the search hint set to 功放. The helpers read views and consume
 * started-activity intents, one per click.
 */
package com.example.nicholas.a6hifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private MainActivity a;

    @Before
    public void load() throws Exception {
        Shop.start();
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The five loads arrive independently, so all of them are awaited together. waitFor idles
        // the main looper and checks the condition up to 1000 times, sleeping 20 ms between tries,
        // and fails after about 20 seconds.
        Shop.waitFor(() -> list(R.id.pro_tj_list).getAdapter() != null && list(R.id.pro_new_list).getAdapter() != null
                && pager().getAdapter() != null && a.findViewById(R.id.GG_pic1).hasOnClickListeners()
                && "功放".equals(Shop.text(a, R.id.search_title)));
    }

    @Test
    public void homeShowsTheShopsData() {
        // Titles come from every adapter position, in server order.
        assertEquals(Arrays.asList("DCD-1700NE CD播放机", "D1.1 书架音箱", "PMA-1700NE 合并式功放",
                "家庭影院组合 AVR-X2700H + 5.1音箱"), titles(R.id.pro_tj_list));
        assertEquals(Arrays.asList("PM-12 合并式功放", "D1.1 书架音箱", "SA-10 SACD播放机",
                "家庭影院组合 AVR-X2700H + 5.1音箱"), titles(R.id.pro_new_list));
        // The banner shows four pages.
        assertEquals(4, pager().getAdapter().getCount());
    }

    @Test
    public void pullLoadsAgainAndEndsTheRefresh() throws Exception {
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) a.findViewById(R.id.refreshLayout);
        // SwipeRefreshLayout keeps its listener in a private field with no getter, so reflection
        // reads it and onRefresh is called directly, the same as a pull gesture.
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        // A reload brings back the same data, so it is detected by adapter identity: each of the
        // three adapters must be replaced by a new object.
        Object tj = list(R.id.pro_tj_list).getAdapter(), nw = list(R.id.pro_new_list).getAdapter(), bn = pager().getAdapter();
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(refresh)).onRefresh();
        // The listener ends the refresh indicator at once, before the new data has arrived.
        assertFalse(refresh.isRefreshing());
        Shop.waitFor(() -> list(R.id.pro_tj_list).getAdapter() != tj && list(R.id.pro_new_list).getAdapter() != nw
                && pager().getAdapter() != bn);
        assertEquals(4, list(R.id.pro_tj_list).getAdapter().getItemCount());
    }

    @Test
    public void productRowsOpenTheirDetail() {
        // Row 1 of the recommended list has id "4" and sends a proPrice2 of 3280.
        row(R.id.pro_tj_list, 1).performClick();
        Intent i = Shop.next(a, ProDefActivity.class);
        assertEquals("4", i.getStringExtra("proId"));
        assertEquals("D1.1 书架音箱", i.getStringExtra("proTitle"));
        // getIntExtra falls back to 0, so a missing or non-int price reads as 0 and fails the
        // check.
        assertEquals(3280, i.getIntExtra("proPrice2", 0));
        row(R.id.pro_new_list, 0).performClick();
        i = Shop.next(a, ProDefActivity.class);
        assertEquals("8", i.getStringExtra("proId"));
        assertEquals(26800, i.getIntExtra("proPrice2", 0));
    }

    @Test
    public void buttonsOpenTheirScreens() {
        click(R.id.linearView1, SearchActivity.class);
        click(R.id.imageView3, SearchActivity.class);
        click(R.id.brand_go, BrandActivity.class);
        // Button order does not match id order. For example, But_2gf sends "3" and But_3yx sends
        // "1".
        int[] sorts = {R.id.But_1yy, R.id.But_2gf, R.id.But_3yx, R.id.But_4xc, R.id.But_5pj, R.id.But_6zh};
        String[] ids = {"2", "3", "1", "4", "5", "41"};
        for (int k = 0; k < sorts.length; k++) {
            assertEquals(ids[k], click(sorts[k], SortListActivity.class).getStringExtra("sortID"));
        }
        a.findViewById(R.id.dian_hua).performClick();
        // The dial intent names no component, so it is read from the queue directly instead of
        // through Shop.next, which asserts a component class.
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }

    @Test
    public void picturesRouteByTheirWord() {
        // Each picture routes by its data: GG_pic1 opens the search results for 天龙.
        assertEquals("天龙", click(R.id.GG_pic1, SearchListActivity.class).getStringExtra("postName"));
        Intent link = click(R.id.GG_pic6_6, MeZtActivity.class);
        assertEquals("http://m2.audioshop.example/zt.aspx?id=2", link.getStringExtra("zzID"));
        // The mask isolates the reorder-to-front bit from any other flags that are set.
        assertEquals(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, link.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        click(R.id.GG_pic5_1, PXActivity.class);
        ((View) pager().getAdapter().instantiateItem(pager(), 2)).performClick();
        Shop.next(a, PXActivity.class);
        // Neither picture GG_pic6_4 nor banner page 3 starts anything, so the queue must be empty
        // after both clicks.
        a.findViewById(R.id.GG_pic6_4).performClick();
        ((View) pager().getAdapter().instantiateItem(pager(), 3)).performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    private RecyclerView list(int id) {
        return (RecyclerView) a.findViewById(id);
    }

    private ViewPager pager() {
        return Shop.banner(a, R.id.indexBanner);
    }

    private View row(int id, int pos) {
        // View holders exist only after a layout pass. Without this call,
        // findViewHolderForAdapterPosition could return null and the itemView access would throw.
        Shop.layout(list(id));
        return list(id).findViewHolderForAdapterPosition(pos).itemView;
    }

    private List<String> titles(int id) {
        List<String> out = new ArrayList<>();
        for (int p = 0; p < list(id).getAdapter().getItemCount(); p++) {
            out.add(Shop.text(row(id, p), R.id.l_pro_title));
        }
        return out;
    }

    /**
     * The click must start exactly the target activity. Its intent is returned so callers can read
     * the extras.
     */
    private Intent click(int id, Class<?> target) {
        a.findViewById(id).performClick();
        return Shop.next(a, target);
    }
}
