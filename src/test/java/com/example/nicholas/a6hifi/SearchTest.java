package com.example.nicholas.a6hifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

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
        Intent toSearch = shadowOf(main).getNextStartedActivity();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, toSearch).setup().get();

        search.findViewById(R.id.postAn).performClick();
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("请输入您要搜索的音响名称", message.getText().toString());
        assertNull(shadowOf(search).getNextStartedActivity());

        ((EditText) search.findViewById(R.id.sea_text)).setText("功放");
        search.findViewById(R.id.postAn).performClick();
        Intent toList = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchListActivity.class.getName(), toList.getComponent().getClassName());
        assertEquals("功放", toList.getStringExtra("postName"));

        SearchListActivity list = Robolectric.buildActivity(SearchListActivity.class, toList).setup().get();
        RecyclerView rows = list.findViewById(R.id.search_list);
        Shop.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 4);
        assertEquals("共搜索到（4）个", text(list, R.id.sea_title));
        layout(rows);
        rows.getChildAt(0).performClick();
        Intent toPro = shadowOf(list).getNextStartedActivity();
        assertEquals(ProDefActivity.class.getName(), toPro.getComponent().getClassName());
        assertEquals("7", toPro.getStringExtra("proId"));
        assertEquals("PMA-1700NE 合并式功放", toPro.getStringExtra("proTitle"));
        assertEquals(9999, toPro.getIntExtra("proPrice1", 0));
        assertEquals(8499, toPro.getIntExtra("proPrice2", 0));
        assertEquals("http://www.audioshop.example/img/p7.png", toPro.getStringExtra("proImg"));
    }

    @Test
    public void noMatchShowsTheEmptyView() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putSerializable("postName", "吉他");
        SearchListActivity list = Robolectric.buildActivity(SearchListActivity.class,
                new Intent().putExtras(bundle)).setup().get();
        Shop.waitFor(() -> "搜索不到您需要的！".equals(text(list, R.id.sea_title)));
        assertEquals(View.VISIBLE, list.findViewById(R.id.lay_fragment_ProdutEmpty).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.search_list).getVisibility());
    }

    @Test
    public void categoryShowsItsHeaderAndProducts() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putSerializable("sortID", "3");
        SortListActivity sort = Robolectric.buildActivity(SortListActivity.class,
                new Intent().putExtras(bundle)).setup().get();
        assertEquals("功放系列", text(sort, R.id.sort_title));
        ImageView top = sort.findViewById(R.id.top_pic);
        assertEquals(R.drawable.gfxl01, shadowOf(top.getDrawable()).getCreatedFromResId());
        RecyclerView rows = sort.findViewById(R.id.sort_list);
        Shop.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3);
        layout(rows);
        assertEquals("PM-12 合并式功放", text(rows.getChildAt(1), R.id.l_pro_title));

        sort.findViewById(R.id.search_button).performClick();
        assertTrue(sort.isFinishing());
        assertEquals(SearchActivity.class.getName(),
                shadowOf(sort).getNextStartedActivity().getComponent().getClassName());
    }

    private static void layout(View v) {
        v.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
