/*
 * Robolectric tests for screens built around a WebView and for the news list adapter. The first
 * drives MeZtActivity through an ActivityController: the title and URL come from the extras that
 * page() builds, a second intent sent with newIntent replaces both, and the back button,
 * WebViewClient and WebChromeClient are exercised through the ShadowWebView. The second binds one
 * NewsCell in a RecyclerView, clicks its row, and passes the intent that click started to a new
 * NewsDefActivity to check the page that activity loads. The third checks the fixed URL that the
 * Test activity loads.
 */
package com.example.nicholas.a6hifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.example.nicholas.a6hifi.Adapter.NewsAdapter;
import com.example.nicholas.a6hifi.Adapter.NewsCell;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    /**
     * Tests append 1, 2 or 3 to this base so that each load can be told apart in getLastLoadedUrl.
     */
    private static final String ZT = "http://m2.audioshop.example/zt.aspx?id=";

    @Test
    public void pageScreenAndItsWebClient() {
        // The controller is kept so that newIntent can deliver a second intent to this same
        // activity instance.
        ActivityController<MeZtActivity> c = Robolectric.buildActivity(MeZtActivity.class, page("专题", ZT + 1)).setup();
        MeZtActivity zt = c.get();
        WebView view = zt.findViewById(R.id.mezt_webview);
        ShadowWebView web = shadowOf(view);
        assertEquals("专题", Shop.text(zt, R.id.mezt_title));
        assertEquals(ZT + 1, web.getLastLoadedUrl());

        // newIntent reaches the running activity, and the test expects both the title and the
        // loaded page to follow the new extras.
        c.newIntent(page("我要购买", ZT + 2));
        assertEquals("我要购买", Shop.text(zt, R.id.mezt_title));
        assertEquals(ZT + 2, web.getLastLoadedUrl());

        // With history available, back should call goBack once and leave the activity running;
        // without it, back finishes the activity.
        web.setCanGoBack(true);
        zt.findViewById(R.id.l_Backgg).performClick();
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(zt.isFinishing());
        web.setCanGoBack(false);
        zt.findViewById(R.id.l_Backgg).performClick();
        assertTrue(zt.isFinishing());

        // Returning true means the WebView itself handles the link, and the test expects that link
        // to become the last loaded URL.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(view, ZT + 3));
        assertEquals(ZT + 3, web.getLastLoadedUrl());
        // After a page finishes, a javascript: URL is loaded that attaches a click handler passing
        // this.src to window.webtest.jsInvokeJava.
        web.getWebViewClient().onPageFinished(view, ZT + 3);
        assertTrue(web.getLastLoadedUrl().startsWith("javascript:"));
        assertTrue(web.getLastLoadedUrl().contains("onclick=function(){window.webtest.jsInvokeJava(this.src);}"));

        // The progress bar is taken as the WebView's first child, so adding another child ahead of
        // it would break this check.
        View bar = view.getChildAt(0);
        // At 40 percent the bar is expected to show, and at 100 it is expected to be gone.
        web.getWebChromeClient().onProgressChanged(view, 40);
        assertEquals(View.VISIBLE, bar.getVisibility());
        web.getWebChromeClient().onProgressChanged(view, 100);
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void newsRowBindsAndOpensItsPage() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        NewsCell cell = new NewsCell();
        cell.newsId = "5";
        cell.newsTitle = "新品速递";
        cell.newsHit = 321;
        cell.newsTime = "2026-10-01";
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(new NewsAdapter(host, Collections.singletonList(cell)));
        // A RecyclerView creates its row views only during layout, so getChildAt(0) below depends
        // on this call.
        Shop.layout(list);
        View row = list.getChildAt(0);
        assertEquals("新品速递", Shop.text(row, R.id.news_title));
        // The int hit count is shown as plain digits, and the time gets a "TIME: " prefix.
        assertEquals("321", Shop.text(row, R.id.news_hit));
        assertEquals("TIME: 2026-10-01", Shop.text(row, R.id.news_time));

        row.performClick();
        // The intent that the row click started becomes the launch intent of a new
        // NewsDefActivity, whose detail URL ends with the cell's newsId of 5.
        NewsDefActivity news = Robolectric.buildActivity(NewsDefActivity.class,
                Shop.next(host, NewsDefActivity.class)).setup().get();
        assertEquals("http://m2.audio-store.example/news_detail2.aspx?id=5",
                shadowOf((WebView) news.findViewById(R.id.mezt_webview)).getLastLoadedUrl());
    }

    @Test
    public void testScreenLoadsThePayPage() {
        // Fully qualified because the imported org.junit.Test annotation takes the simple name
        // Test.
        com.example.nicholas.a6hifi.Test t = Robolectric.buildActivity(com.example.nicholas.a6hifi.Test.class).setup().get();
        // The activity is built without extras, so the oid and uid in this URL come from the
        // activity itself.
        assertEquals("https://m2.audioshop.example/taobao.aspx?oid=440&uid=9",
                shadowOf((WebView) t.findViewById(R.id.paywebview)).getLastLoadedUrl());
    }

    /**
     * Puts the URL under "zzID" and the title under "zzNAME" as Serializable extras, as
     * MeZtActivity reads them in the test above.
     */
    private static Intent page(String name, String url) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("zzID", url);
        bundle.putSerializable("zzNAME", name);
        return new Intent().putExtras(bundle);
    }
}
