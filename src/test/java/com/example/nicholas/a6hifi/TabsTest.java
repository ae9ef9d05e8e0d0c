/*
 * Robolectric tests that build MainActivity, open tabs by clicking the tab views, and check the
 * fragment each tab shows. They cover the categories grid, the about page's WebView and how it
 * routes links, and the member page, both logged out and with a user id stored under "hifiID" in
 * the "user6Hifi" preferences. Each test gets a fresh activity, built after Shop.start(). open
 * finds the shown fragment, tap clicks a view and passes the expected class to Shop.next to get
 * the intent it started, and assertDial and counts read dial intents and the five order labels.
 */
package com.example.nicholas.a6hifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.example.nicholas.a6hifi.Fragment.ThirdFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TabsTest {
    /**
     * The member tab's six entry views, in the same order as the pages array in meTabLoggedIn,
     * which pairs them by index; reordering one array without the other breaks that test.
     */
    private static final int[] ORDERS = {R.id.z_fk_img, R.id.z_fh_img, R.id.z_sh_img, R.id.z_pj_img,
            R.id.z_all_img, R.id.z_shdz};
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        Shop.start();
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // tab views can be clicked at once.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void categoriesTab() throws Exception {
        View v = open(R.id.tab_second).getView();
        ImageView last = (ImageView) v.findViewById(R.id.sort5_4);
        // Kept by reference: the wait below passes only once the ImageView holds a different
        // Drawable object and has a click listener.
        Drawable placeholder = last.getDrawable();
        assertFalse(last.hasOnClickListeners());
        // The test expects this cell to start SortListActivity with sortID "3" before the wait
        // below, unlike the brand cells after it.
        assertEquals("3", tap(v, R.id.sort_s3, SortListActivity.class).getStringExtra("sortID"));
        Shop.waitFor(() -> last.hasOnClickListeners() && last.getDrawable() != null
                && last.getDrawable() != placeholder);
        assertEquals("马兰士", tap(v, R.id.sort1_0, SearchListActivity.class).getStringExtra("postName"));
        assertEquals("天龙", tap(v, R.id.sort1_1, SearchListActivity.class).getStringExtra("postName"));
        assertEquals("AVR-X2700H", tap(v, R.id.sort5_4, SearchListActivity.class).getStringExtra("postName"));
        assertEquals("http://m2.audioshop.example/zt.aspx?id=5",
                tap(v, R.id.sort_gg1, MeZtActivity.class).getStringExtra("zzID"));
        tap(v, R.id.search_button, SearchActivity.class);
        tap(v, R.id.pinpai_button, BrandActivity.class);
        v.findViewById(R.id.dian_hua).performClick();
        assertDial("tel:4000123456");
    }

    @Test
    public void aboutTab() {
        Fragment about = open(R.id.tab_third);
        assertEquals("关于我们", Shop.text(about.getView(), R.id.mezt_title));
        WebView web = (WebView) about.getView().findViewById(R.id.mezt_webview);
        // The about page loads its fixed URL as soon as the tab opens.
        assertEquals("https://www.shop.example/about/index.html", shadowOf(web).getLastLoadedUrl());
        String[] links = {"https://www.shop.example/about/team.html", "http://www.shop.example/about/team.html",
                "https://other.example/"};
        // Of the three links, the test expects only the https link on the same site to load inside
        // the WebView; the http one and the other site's link each start an activity instead.
        for (String link : links) {
            shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link);
        }
        assertEquals(links[0], shadowOf(web).getLastLoadedUrl());
        // getNextStartedActivity hands back the most recently started intent first, which is why
        // links[2] is expected before links[1].
        assertEquals(links[2], shadowOf(main).getNextStartedActivity().getDataString());
        assertEquals(links[1], shadowOf(main).getNextStartedActivity().getDataString());
        ((ThirdFragment) about).jsInvokeJava2("功放");
        assertEquals("功放", Shop.next(main, SearchListActivity.class).getStringExtra("postName"));
    }

    @Test
    public void meTabLoggedOut() {
        View v = open(R.id.tab_fourth).getView();
        for (int id : ORDERS) {
            v.findViewById(id).performClick();
            assertNull(shadowOf(main).getNextStartedActivity());
        }
        assertEquals(ORDERS.length, ShadowDialog.getShownDialogs().size());
        assertEquals("未登陆，请先登陆！", Shop.message());
    }

    @Test
    public void meTabLoggedIn() throws Exception {
        // commit() writes synchronously, so the id is stored before the tab is opened and its
        // fragment reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("user6Hifi", Context.MODE_PRIVATE)
                .edit().putString("hifiID", "1").commit();
        View v = open(R.id.tab_fourth).getView();
        Shop.waitFor(() -> "13800000000".equals(Shop.text(v, R.id.uname)));
        assertEquals("待付款(2) 待发款(1) 待收款(3) 待评价(1) 全订单(8)", counts(v));
        // When logged in, a click on the user name starts no activity.
        v.findViewById(R.id.uname).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        String[] pages = {"order_2.aspx", "order_3.aspx", "order_6.aspx", "order_4.aspx", "orders.aspx",
                "address.aspx"};
        for (int i = 0; i < ORDERS.length; i++) {
            // Each URL carries uid=1, the hifiID stored above.
            assertEquals("http://m2.shop.example/member/" + pages[i] + "?uid=1",
                    tap(v, ORDERS[i], MeZtActivity.class).getStringExtra("zzID"));
        }
        v.findViewById(R.id.z_kf).performClick();
        assertDial("tel:4000000000");
        // Logging out is expected to remove hifiID and reset the name and all five counts to zero.
        v.findViewById(R.id.user_out).performClick();
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("user6Hifi", Context.MODE_PRIVATE)
                .contains("hifiID"));
        assertEquals("未登陆，请点击这里登陆！", Shop.text(v, R.id.uname));
        assertEquals("待付款(0) 待发款(0) 待收款(0) 待评价(0) 全订单(0)", counts(v));
    }

    /**
     * Relies on the clicked tab's fragment being the last entry of getFragments(); if another
     * fragment were added after it, this would return the wrong one.
     */
    private Fragment open(int tab) {
        main.findViewById(tab).performClick();
        List<Fragment> tabs = main.getSupportFragmentManager().getFragments();
        return tabs.get(tabs.size() - 1);
    }

    private Intent tap(View root, int id, Class<?> target) {
        root.findViewById(id).performClick();
        return Shop.next(main, target);
    }

    private void assertDial(String uri) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, intent.getAction());
        assertEquals(uri, intent.getDataString());
    }

    /**
     * The labels are joined with single spaces in the fixed order fk, fh, sh, pj, all, matching
     * the expected strings above.
     */
    private static String counts(View v) {
        return Shop.text(v, R.id.z_fk) + " " + Shop.text(v, R.id.z_fh) + " " + Shop.text(v, R.id.z_sh) + " "
                + Shop.text(v, R.id.z_pj) + " " + Shop.text(v, R.id.z_all);
    }
}
