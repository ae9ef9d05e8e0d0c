package com.example.nicholas.a6hifi;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.Callable;

import shopserver.ShopServer;

/** Test helper: the stub shop server behind the proxy settings, and a bounded wait on the main looper. */
public final class Shop {
    private static ShopServer server;

    private Shop() {
    }

    public static synchronized void start() throws IOException {
        if (server == null) {
            server = ShopServer.start(0);
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(server.port()));
        }
    }

    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out waiting for the shop's answer");
    }
}
