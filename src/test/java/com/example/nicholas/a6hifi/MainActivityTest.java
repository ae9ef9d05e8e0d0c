/*
 * Tests for the bottom tab bar of MainActivity. Each of the four tabs must show exactly one
 * fragment from the Fragment package, only the clicked tab is selected, and a fragment is created
 * once and then reused. After recreation, the chosen tab is kept and no fragment is duplicated.
 * shown and tabs count fragments by package, so fragments from other packages are ignored.
 */
package com.example.nicholas.a6hifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.example.nicholas.a6hifi.Fragment.FirstFragment;
import com.example.nicholas.a6hifi.Fragment.FourthFragment;
import com.example.nicholas.a6hifi.Fragment.SecondFragment;
import com.example.nicholas.a6hifi.Fragment.ThirdFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Same order as the names and kinds arrays in the first test.
     */
    private static final int[] TABS = {R.id.tab_first, R.id.tab_second, R.id.tab_third, R.id.tab_fourth};

    @Test
    public void eachTabShowsItsOwnFragmentOnce() throws Exception {
        Shop.start();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The launcher entry in the manifest must resolve to MainActivity.
        Intent launch = a.getPackageManager().getLaunchIntentForPackage(a.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        Fragment home = shown(a);
        assertEquals(FirstFragment.class, home.getClass());
        String[] names = {"首页", "分类", "关于", "我的"};
        Class<?>[] kinds = {FirstFragment.class, SecondFragment.class, ThirdFragment.class, FourthFragment.class};
        for (int i = 0; i < 4; i++) {
            TextView tab = (TextView) a.findViewById(TABS[i]);
            assertEquals(names[i], tab.getText().toString());
            tab.performClick();
            assertEquals(kinds[i], shown(a).getClass());
            for (int j = 0; j < 4; j++) {
                // Exactly one tab is selected: the one just clicked.
                assertEquals(i == j, a.findViewById(TABS[j]).isSelected());
            }
        }
        a.findViewById(R.id.tab_first).performClick();
        // Going back to the first tab shows the same instance, not a new one.
        assertSame(home, shown(a));
        // Visiting each tab once leaves four fragments, one per tab.
        assertEquals(4, tabs(a).size());
    }

    @Test
    public void recreateKeepsTabsWithoutDuplicates() throws Exception {
        Shop.start();
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        c.get().findViewById(R.id.tab_fourth).performClick();
        c.get().findViewById(R.id.tab_third).performClick();
        // recreate tears the activity down and rebuilds it, and the fragment manager restores the
        // fragments that were added.
        MainActivity a = c.recreate().get();
        // The "tongzhi" broadcast is sent and the looper is idled so that any receiver runs before
        // the checks.
        a.sendBroadcast(new Intent("tongzhi"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ThirdFragment.class, shown(a).getClass());
        assertTrue(a.findViewById(R.id.tab_third).isSelected());
        assertFalse(a.findViewById(R.id.tab_first).isSelected());
        // Only the first, fourth and third tabs were ever opened, so three fragments exist. A
        // fourth one would mean a restored tab had been added again.
        assertEquals(3, tabs(a).size());
    }

    private static List<Fragment> tabs(MainActivity a) {
        List<Fragment> out = new ArrayList<>();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // Package equality keeps only the tab fragments and drops any other fragment the
            // manager holds.
            if (f.getClass().getPackage().equals(FirstFragment.class.getPackage())) {
                out.add(f);
            }
        }
        return out;
    }

    private static Fragment shown(MainActivity a) {
        List<Fragment> visible = new ArrayList<>();
        for (Fragment f : tabs(a)) {
            if (f.isVisible()) {
                visible.add(f);
            }
        }
        // Fails if no tab fragment is visible, or if more than one is.
        assertEquals(1, visible.size());
        return visible.get(0);
    }
}
