/*
 * Tests for search and category browsing. The home search bar opens SearchActivity, which rejects
 * an empty query and otherwise opens SearchListActivity with the query. That screen shows a count
 * header, a banner and result rows, or an empty view when nothing matches. SortListActivity shows
 * a header and products for its sortID, and its search button swaps it for the search screen.
 */
package com.example.nicholas.a6hifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Before
    public void setUp() throws Exception {
        Shop.start();
    }

    @Test
    public void searchOpensResultsAndARowOpensTheProduct() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.linearView1).performClick();
        // The intent is taken raw, without a class check, and used as-is to build the search
        // screen.
        Intent toSearch = shadowOf(main).getNextStartedActivity();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, toSearch).setup().get();

        search.findViewById(R.id.postAn).performClick();
        // An empty field shows a dialog with this message and starts nothing.
        assertEquals("请输入您要搜索的音响名称", Shop.message());
        assertNull(shadowOf(search).getNextStartedActivity());

        ((EditText) search.findViewById(R.id.sea_text)).setText("功放");
        search.findViewById(R.id.postAn).performClick();
        Intent toList = Shop.next(search, SearchListActivity.class);
        assertEquals("功放", toList.getStringExtra("postName"));

        SearchListActivity list = Robolectric.buildActivity(SearchListActivity.class, toList).setup().get();
        RecyclerView rows = Shop.rows(list, R.id.search_list, 4);
        // The header embeds the result count: four rows give （4）.
        assertEquals("共搜索到（4）个", Shop.text(list, R.id.sea_title));
        ViewGroup banner = Shop.banner(list, R.id.indexBanner);
        // The banner is ready only when both of its pages have a drawable.
        Shop.waitFor(() -> banner.getChildCount() == 2 && ((ImageView) banner.getChildAt(0)).getDrawable() != null
                && ((ImageView) banner.getChildAt(1)).getDrawable() != null);
        rows.getChildAt(0).performClick();
        Intent toPro = Shop.next(list, ProDefActivity.class);
        assertEquals("7", toPro.getStringExtra("proId"));
        assertEquals("PMA-1700NE 合并式功放", toPro.getStringExtra("proTitle"));
        // Prices travel as ints: 9999 as the market price and 8499 as the sale price.
        assertEquals(9999, toPro.getIntExtra("proPrice1", 0));
        assertEquals(8499, toPro.getIntExtra("proPrice2", 0));
        assertEquals("http://www.audioshop.example/img/p7.png", toPro.getStringExtra("proImg"));
    }

    @Test
    public void noMatchShowsTheEmptyView() throws Exception {
        Bundle bundle = new Bundle();
        // The stub server returns nothing for 吉他, so the header changes to the no-result text.
        bundle.putSerializable("postName", "吉他");
        SearchListActivity list = Robolectric.buildActivity(SearchListActivity.class,
                new Intent().putExtras(bundle)).setup().get();
        Shop.waitFor(() -> "搜索不到您需要的！".equals(Shop.text(list, R.id.sea_title)));
        // With no results, the empty view is shown and the list is removed from the layout.
        assertEquals(View.VISIBLE, list.findViewById(R.id.lay_fragment_ProdutEmpty).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.search_list).getVisibility());
    }

    @Test
    public void categoryShowsItsHeaderAndProducts() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putSerializable("sortID", "3");
        SortListActivity sort = Robolectric.buildActivity(SortListActivity.class,
                new Intent().putExtras(bundle)).setup().get();
        // sortID "3" gives the 功放系列 title and the gfxl01 header picture.
        assertEquals("功放系列", Shop.text(sort, R.id.sort_title));
        ImageView top = sort.findViewById(R.id.top_pic);
        assertEquals(R.drawable.gfxl01, shadowOf(top.getDrawable()).getCreatedFromResId());
        RecyclerView rows = Shop.rows(sort, R.id.sort_list, 3);
        assertEquals("PM-12 合并式功放", Shop.text(rows.getChildAt(1), R.id.l_pro_title));

        // The search button both finishes this screen and opens SearchActivity.
        sort.findViewById(R.id.search_button).performClick();
        assertTrue(sort.isFinishing());
        Shop.next(sort, SearchActivity.class);
    }
}
