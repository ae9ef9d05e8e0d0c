/*
 * Hosts four tabs in main_frame, each a fragment tagged tab0 to tab3 and created by NewTab on
 * first use. A tab click calls Select, which in one transaction marks the clicked tab view
 * selected, adds or shows its fragment and hides the rest. Hidden fragments stay in the manager,
 * so their state survives switching tabs.
 */
package com.example.nicholas.a6hifi;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.example.nicholas.a6hifi.Fragment.FirstFragment;
import com.example.nicholas.a6hifi.Fragment.FourthFragment;
import com.example.nicholas.a6hifi.Fragment.SecondFragment;
import com.example.nicholas.a6hifi.Fragment.ThirdFragment;

public class MainActivity extends AppCompatActivity {

    /**
     * The order here fixes each tab's index, its fragment tag and the fragment NewTab creates for
     * it.
     */
    private final int[] tabs = {R.id.tab_first, R.id.tab_second, R.id.tab_third, R.id.tab_fourth};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButtonConfig();
        // after a restore the fragment manager brings the tabs back by itself
        if (savedInstanceState == null) {
            Select(0);
        } else {
            // the current tab's mark is not restored with its fragment
            for (int i = 0; i < tabs.length; i++) {
                Fragment fragment = getSupportFragmentManager().findFragmentByTag("tab" + i);
                // A tab counts as current when its fragment exists and is not hidden. Tabs never
                // opened stay unselected.
                findViewById(tabs[i]).setSelected(fragment != null && !fragment.isHidden());
            }
        }
    }

    public void ButtonConfig() {
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            findViewById(tabs[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Select(index);
                }
            });
        }
    }

    // each tab's fragment is added once, on its first selection, then only shown or hidden
    public void Select(int index) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            findViewById(tabs[i]).setSelected(i == index);
            Fragment fragment = fm.findFragmentByTag("tab" + i);
            if (i == index) {
                if (fragment == null) {
                    ft.add(R.id.main_frame, NewTab(i), "tab" + i);
                } else {
                    ft.show(fragment);
                }
            } else if (fragment != null) {
                ft.hide(fragment);
            }
        }
        // commitNow applies the transaction at once. A quick second click then finds the fragment
        // just added instead of adding a second one under the same tag.
        ft.commitNow();
    }

    private Fragment NewTab(int index) {
        switch (index) {
            case 0:
                return new FirstFragment();
            case 1:
                return new SecondFragment();
            case 2:
                return new ThirdFragment();
            // Index 3, and any other value, gives FourthFragment.
            default:
                return new FourthFragment();
        }
    }
}
