/*
 * Tests for the review screen, PXActivity, and the list screen it opens. Hot tags and the five
 * category buttons start PXListActivity with type, id and title extras, and review rows start
 * MeZtActivity with the article link. listTitles builds the list screen from such an intent and
 * reads its header and row titles.
 */
package com.example.nicholas.a6hifi;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReviewsTest {
    private PXActivity px;

    @Before
    public void setUp() throws Exception {
        Shop.start();
        px = Robolectric.buildActivity(PXActivity.class, new Intent()).setup().get();
    }

    /**
     * type is "bq" for a tag and "fl" for a category.
     */
    private void assertList(Intent i, String type, String id, String title) {
        assertEquals(Arrays.asList(type, id, title), Arrays.asList(
                i.getStringExtra("type"), i.getStringExtra("id"), i.getStringExtra("title")));
    }

    /**
     * The header wraps the title: 入门 gives 为您挑选的入门评析. The method waits until exactly n rows are
     * loaded before reading them.
     */
    private List<String> listTitles(Intent i, String head, int n) throws Exception {
        PXListActivity list = Robolectric.buildActivity(PXListActivity.class, i).setup().get();
        assertEquals(head, Shop.text(list, R.id.px_title));
        RecyclerView r = Shop.rows(list, R.id.px_list, n);
        List<String> t = new ArrayList<>();
        for (int k = 0; k < n; k++) {
            t.add(Shop.text(r.getChildAt(k), R.id.px_title));
        }
        return t;
    }

    @Test
    public void tagOpensItsReviews() throws Exception {
        // The hot-tag list holds four tags, from 入门 to 新品.
        RecyclerView tags = Shop.rows(px, R.id.hot_pingxi, 4);
        assertEquals("入门", Shop.text(tags.getChildAt(0), R.id.evaluate_title));
        assertEquals("新品", Shop.text(tags.getChildAt(3), R.id.evaluate_title));
        tags.getChildAt(0).performClick();
        Intent i = Shop.next(px, PXListActivity.class);
        assertList(i, "bq", "1", "入门");
        assertEquals(Arrays.asList("D1.1 书架箱：千元级的惊喜", "脚钉与支架：小配件大作用",
                "A-S801 入门功放怎么选", "音箱线长度与音质"), listTitles(i, "为您挑选的入门评析", 4));
    }

    @Test
    public void categoriesOpenTheirReviews() throws Exception {
        int[] buttons = {R.id.stiy_01, R.id.stiy_02, R.id.stiy_03, R.id.stiy_04, R.id.stiy_05};
        // Ids do not follow button order: 音响 is "2", 功放 "3" and 音源 "1".
        String[] ids = {"2", "3", "1", "4", "5"};
        String[] names = {"音响", "功放", "音源", "线材", "其他"};
        Intent amp = null;
        for (int k = 0; k < 5; k++) {
            px.findViewById(buttons[k]).performClick();
            Intent i = Shop.next(px, PXListActivity.class);
            assertList(i, "fl", ids[k], names[k]);
            // Keeps the 功放 intent so that its list can be opened after the loop.
            if (k == 1) amp = i;
        }
        assertEquals(Arrays.asList("PM-12 评测：力量与细腻", "A-S801 入门功放怎么选"),
                listTitles(amp, "为您挑选的功放评析", 2));
    }

    @Test
    public void reviewRowsShowImagesAndOpenArticle() throws Exception {
        RecyclerView list = Shop.rows(px, R.id.pingxi_list, 6);
        // Rows use layouts with different numbers of images. Row 0 has a third image view, and row
        // 1 has no second one.
        assertNotNull(list.getChildAt(0).findViewById(R.id.px_img_3));
        assertNull(list.getChildAt(1).findViewById(R.id.px_img_2));
        ImageView one = (ImageView) list.getChildAt(1).findViewById(R.id.px_img_1);
        // -1 means the drawable was not made from a resource id, so the downloaded image has
        // replaced any placeholder.
        Shop.waitFor(() -> shadowOf(one.getDrawable()).getCreatedFromResId() == -1);
        // Binding row 1 again must keep the loaded image rather than reset it to a resource
        // drawable.
        list.getAdapter().onBindViewHolder(list.getChildViewHolder(list.getChildAt(1)), 1);
        assertEquals(-1, shadowOf(one.getDrawable()).getCreatedFromResId());
        String[][] opened = {{"PM-12 评测：力量与细腻", "5"}, {"D1.1 书架箱：千元级的惊喜", "3"}};
        for (int k = 0; k < 2; k++) {
            list.getChildAt(k).performClick();
            Intent i = Shop.next(px, MeZtActivity.class);
            assertEquals(opened[k][0], i.getStringExtra("zzNAME"));
            // The expected link begins with a space and is compared exactly, followed by the
            // article id: 5 for row 0 and 3 for row 1.
            assertEquals(" http://m2.audio-store.example/news_detail2.aspx?id=" + opened[k][1],
                    i.getStringExtra("zzID"));
        }
        // The close icon finishes the screen.
        px.findViewById(R.id.close_img).performClick();
        assertTrue(px.isFinishing());
    }
}
