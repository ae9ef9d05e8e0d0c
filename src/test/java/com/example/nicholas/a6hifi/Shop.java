package com.example.nicholas.a6hifi;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.concurrent.Callable;

import shopserver.ShopServer;

/** Test helper: the stub shop server behind the proxy settings, a bounded wait on the main looper, small view reads. */
public final class Shop {
    private static ShopServer server;

    private Shop() {
    }

    /**
     * synchronized plus the null check give one server per JVM, shared by all test classes; port 0
     * lets the system pick a free port.
     */
    public static synchronized void start() throws IOException {
        if (server == null) {
            server = ShopServer.start(0);
            // These properties route plain http URLs through the stub, so the app's own host names
            // reach it; https URLs are not affected.
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(server.port()));
        }
    }

    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // Bounded at 1000 tries with 20 ms sleeps, which is about 20 s plus idle time, before the
        // test fails.
        for (int i = 0; i < 1000; i++) {
            // Idles the main looper first, so callbacks posted by background loads run before the
            // check.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out waiting for the shop's answer");
    }

    /** The next started activity's intent, asserted to go to target. */
    public static Intent next(Activity from, Class<?> target) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertNotNull(i);
        assertEquals(target.getName(), i.getComponent().getClassName());
        return i;
    }

    public static void layout(View v) {
        // A fixed exact size of 1080x1920 keeps layouts repeatable; the 1920 scroll in ProductTest
        // rests on this height.
        v.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(1920, EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    /** Waits until the RecyclerView id holds n items, then lays it out so its rows exist. */
    public static RecyclerView rows(Activity a, int id, int n) throws Exception {
        RecyclerView r = (RecyclerView) a.findViewById(id);
        // Waits for exactly n items, not at least n.
        waitFor(() -> r.getAdapter() != null && r.getAdapter().getItemCount() == n);
        layout(r);
        return r;
    }

    /** The ViewPager that shows the pages of the Banner id. */
    public static ViewPager banner(Activity a, int id) {
        // Assumes the Banner's first child is its ViewPager.
        return (ViewPager) ((ViewGroup) a.findViewById(id)).getChildAt(0);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static String message() {
        return text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message);
    }
}
