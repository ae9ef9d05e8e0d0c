/*
 * Runs login and registration under Robolectric across MainActivity, LoginActivity and
 * RegisterActivity, calling Shop.start before each test. setUp opens the fourth tab, taps uname
 * and builds LoginActivity from the intent Shop.next returns for main. Each submit taps a button
 * and waits until the newest dialog carries the expected message. That lets each test walk the
 * screen's checks one field at a time.
 */
package com.example.nicholas.a6hifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private MainActivity main;
    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        Shop.start();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_fourth).performClick();
        // uname belongs to the fourth tab's fragment, so the tab click before it must have added
        // that fragment.
        main.findViewById(R.id.uname).performClick();
        login = Robolectric.buildActivity(LoginActivity.class, Shop.next(main, LoginActivity.class)).setup().get();
    }

    @Test
    public void login() throws Exception {
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("user6Hifi", Context.MODE_PRIVATE);
        submit(login, R.id.dl, "请输入手机号码！");
        fill(login, R.id.uphone, "13800000000");
        submit(login, R.id.dl, "请输入密码！");
        fill(login, R.id.upass, "000000");
        submit(login, R.id.dl, "手机号或密码错误");
        // Three dialogs: the two empty-field checks and the rejected password.
        assertEquals(3, ShadowDialog.getShownDialogs().size());
        assertFalse(prefs.contains("hifiID"));
        fill(login, R.id.upass, "123456");
        login.findViewById(R.id.dl).performClick();
        // A successful login finishes the activity. The checks that follow are the stored id and,
        // back in MainActivity, the phone number shown as uname and the order counts.
        Shop.waitFor(login::isFinishing);
        assertEquals("1", prefs.getString("hifiID", null));
        Shop.waitFor(() -> "13800000000".equals(Shop.text(main, R.id.uname)));
        assertEquals("待付款(2)", Shop.text(main, R.id.z_fk));
        assertEquals("全订单(8)", Shop.text(main, R.id.z_all));
    }

    @Test
    public void register() throws Exception {
        login.findViewById(R.id.zc).performClick();
        Activity reg = Robolectric.buildActivity(RegisterActivity.class, Shop.next(login, RegisterActivity.class))
                .setup().get();
        submit(reg, R.id.zc, "请输入昵称！");
        fill(reg, R.id.uname, "王五");
        submit(reg, R.id.zc, "请输入手机号码！");
        fill(reg, R.id.uphone, "13800000000");
        fill(reg, R.id.upass, "12345");
        submit(reg, R.id.zc, "密码不能小于6位！");
        fill(reg, R.id.upass, "123456");
        submit(reg, R.id.zc, "该手机号已注册");
        // Four dialogs so far: nickname, phone, short password and the already-registered reply.
        assertEquals(4, ShadowDialog.getShownDialogs().size());
        fill(reg, R.id.uphone, "13766665555");
        submit(reg, R.id.zc, "注册成功！");
        // After success the activity stays open until the dialog's positive button is pressed.
        assertFalse(reg.isFinishing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Shop.waitFor(reg::isFinishing);
    }

    private static void fill(Activity a, int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }

    private static void submit(Activity a, int button, String message) throws Exception {
        a.findViewById(button).performClick();
        // Waits on the message, not just on any dialog, because until the new dialog appears the
        // latest one still carries the previous step's message.
        Shop.waitFor(() -> ShadowDialog.getLatestDialog() != null && message.equals(Shop.message()));
    }
}
