/*
 * Tests for the product detail screen, ProDefActivity, built from the extras a product row sends.
 * The tests check the shown texts, the web page, the buy flow before and after login, the image
 * banner and the script callback, back navigation, the pull-up switch to the detail page, and the
 * full-size image viewer. touch and settle drive PullUpToLoadMore by hand with synthetic events
 * and a looper advanced in time.
 */
package com.example.nicholas.a6hifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.example.nicholas.a6hifi.Loader.PullUpToLoadMore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ProductTest {
    /**
     * Base of the three image URLs: ".png", "b.png" and "c.png".
     */
    private static final String IMG = "http://www.audioshop.example/img/p7";
    private ProDefActivity pro;

    @Before
    public void setUp() throws Exception {
        Shop.start();
        Bundle bundle = new Bundle();
        // Extras are put as Serializable values, with the prices as Integers, the same types a row
        // click sends.
        bundle.putSerializable("proId", "7");
        bundle.putSerializable("proTitle", "PMA-1700NE 合并式功放");
        bundle.putSerializable("proPinpai", "天龙");
        bundle.putSerializable("proPrice1", 9999);
        bundle.putSerializable("proPrice2", 8499);
        bundle.putSerializable("proImg", IMG + ".png");
        bundle.putSerializable("proImg2", IMG + "b.png");
        bundle.putSerializable("proImg3", IMG + "c.png");
        pro = Robolectric.buildActivity(ProDefActivity.class, new Intent().putExtras(bundle)).setup().get();
    }

    @Test
    public void detailShowsTheProductAndItsActions() {
        assertEquals("PMA-1700NE 合并式功放", Shop.text(pro, R.id.pro_title));
        assertEquals("PMA-1700NE 合并式功放", Shop.text(pro, R.id.l_pro_title2));
        assertEquals("¥ 8499", Shop.text(pro, R.id.l_pro_price2));
        // The original price carries the 市场价 prefix, and the sale price does not.
        assertEquals("市场价¥ 9999", Shop.text(pro, R.id.l_pro_price1));
        ShadowWebView web = shadowOf((WebView) pro.findViewById(R.id.baseweb_webview));
        // The web view loads the detail page for the proId extra, 7.
        assertEquals("https://m2.audioshop.example/product_detail2.aspx?id=7", web.getLastLoadedUrl());

        pro.findViewById(R.id.hifi_buy).performClick();
        // Before the hifiID preference exists, buying opens the login screen.
        Shop.next(pro, LoginActivity.class);
        // commit writes synchronously, so the next click already sees the user id.
        pro.getSharedPreferences("user6Hifi", Context.MODE_PRIVATE).edit().putString("hifiID", "1").commit();
        pro.findViewById(R.id.hifi_buy).performClick();
        Intent buy = Shop.next(pro, MeZtActivity.class);
        // The buy link carries both the product id 7 and the user id 1.
        assertEquals("http://m2.audioshop.example/breed2.aspx?id=7&uid=1", buy.getStringExtra("zzID"));

        ViewPager pager = Shop.banner(pro, R.id.prodef_Banner);
        // Banner child 1 shows the second image, so the viewer opens with the b.png URL.
        pager.getChildAt(1).performClick();
        Intent img = Shop.next(pro, ImgDefActivity.class);
        assertEquals(IMG + "b.png", img.getStringExtra("Img"));
        // Calls the method the page's script would invoke. It opens the viewer with any URL it is
        // given.
        pro.jsInvokeJava("http://x.example/a.png");
        assertEquals("http://x.example/a.png", shadowOf(pro).getNextStartedActivity().getStringExtra("Img"));

        // Back steps back in the web view while it has history, and finishes the activity only
        // when it has none.
        web.setCanGoBack(true);
        pro.findViewById(R.id.l_Backgg).performClick();
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(pro.isFinishing());
        web.setCanGoBack(false);
        pro.findViewById(R.id.l_Backgg).performClick();
        assertTrue(pro.isFinishing());
    }

    @Test
    public void pullUpShowsTheDetailPageAndTopGoesBack() {
        PullUpToLoadMore ptlm = pro.findViewById(R.id.ptlm);
        Shop.layout(ptlm);
        long t = SystemClock.uptimeMillis();
        // A drag from y=1500 up to y=900 moves 600 px upward, and after release the view snaps to
        // the second page. Its scrollY is then 1920, the full height set by Shop.layout.
        touch(ptlm, t, MotionEvent.ACTION_DOWN, 1500);
        touch(ptlm, t, MotionEvent.ACTION_MOVE, 1400);
        touch(ptlm, t, MotionEvent.ACTION_MOVE, 900);
        touch(ptlm, t, MotionEvent.ACTION_UP, 900);
        settle(ptlm);
        assertEquals(1920, ptlm.getScrollY());

        // The top button scrolls back to the first page, scrollY 0.
        pro.findViewById(R.id.btn).performClick();
        settle(ptlm);
        assertEquals(0, ptlm.getScrollY());
    }

    @Test
    public void imageViewerLoadsAndCloses() throws Exception {
        ImgDefActivity viewer = Robolectric.buildActivity(ImgDefActivity.class,
                new Intent().putExtra("Img", IMG + ".png")).setup().get();
        ImageView img = viewer.findViewById(R.id.img_def);
        // The viewer first shows the proloading placeholder, so the wait ends only when another
        // drawable replaces it.
        Shop.waitFor(() -> img.getDrawable() != null
                && shadowOf(img.getDrawable()).getCreatedFromResId() != R.drawable.proloading);
        img.performClick();
        assertTrue(viewer.isFinishing());
    }

    private static void touch(ViewGroup v, long t, int action, float y) {
        // Down time and event time are both t, x is fixed at 500, and only y varies. recycle
        // returns the event to the pool once it has been dispatched.
        MotionEvent e = MotionEvent.obtain(t, t, action, 500, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    private static void settle(PullUpToLoadMore ptlm) {
        // Advancing the clock one second lets the scroll animation run out. computeScroll is
        // called by hand because no draw pass runs to call it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ptlm.computeScroll();
    }
}
