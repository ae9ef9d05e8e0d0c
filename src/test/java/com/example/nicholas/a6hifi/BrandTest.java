/*
 * Robolectric tests of the brand list screen and of the brand product screen it opens, run against
 * the stub shop server. setUp starts the server, builds BrandActivity and waits until its list
 * holds five brands. openFirstBrand clicks the first row and returns the intent that the click
 * started. The second test builds BrandlistActivity from that same intent, so it relies on the
 * extras that the first test checks.
 */
package com.example.nicholas.a6hifi;

import static org.junit.Assert.*;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BrandTest {
    private BrandActivity brands;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        // Shop.start points the HTTP proxy properties at the stub server. It has to run before the
        // activity is built so that the activity's requests reach that server.
        Shop.start();
        brands = Robolectric.buildActivity(BrandActivity.class).setup().get();
        // Shop.rows waits until the adapter reports exactly five items, then lays the list out at
        // 1080x1920. Until that layout runs, getChildAt below has no row views to return.
        list = Shop.rows(brands, R.id.brand_list, 5);
    }

    /**
     * Each call consumes one entry from the started-activity queue, so each call needs a fresh
     * click.
     */
    private Intent openFirstBrand() {
        list.getChildAt(0).performClick();
        return Shop.next(brands, BrandlistActivity.class);
    }

    @Test
    public void brandsAreListedAndOpenTheirProducts() {
        // Rows must come back in the server's order, so index k is matched against cn[k].
        String[] cn = {"天龙", "马兰士", "雅马哈", "森海塞尔", "惠威"};
        for (int k = 0; k < 5; k++) {
            assertEquals(cn[k], Shop.text(list.getChildAt(k), R.id.brand_cn));
        }
        View last = list.getChildAt(4);
        // The fifth row also shows an English name and a single index letter.
        assertEquals(Arrays.asList("HiVi", "H"),
                Arrays.asList(Shop.text(last, R.id.brand_en), Shop.text(last, R.id.brand_letter)));
        Intent i = openFirstBrand();
        assertEquals(Arrays.asList("1", "天龙"),
                Arrays.asList(i.getStringExtra("proId"), i.getStringExtra("proBrand")));
    }

    @Test
    public void brandProductsOpenTheirDetails() throws Exception {
        // The activity is fed the intent from clicking brand "1", so its title and rows come from
        // that brand.
        BrandlistActivity products = Robolectric.buildActivity(BrandlistActivity.class, openFirstBrand()).setup().get();
        assertEquals("天龙", Shop.text(products, R.id.brandlist_title));
        RecyclerView rows = Shop.rows(products, R.id.brandlist_list, 3);
        String[][] want = {{"DCD-1700NE CD播放机", "¥ 7999"}, {"PMA-1700NE 合并式功放", "¥ 8499"},
                {"家庭影院组合 AVR-X2700H + 5.1音箱", "¥ 12999"}};
        for (int k = 0; k < 3; k++) {
            View row = rows.getChildAt(k);
            assertEquals(Arrays.asList(want[k][0], "天龙", want[k][1]), Arrays.asList(Shop.text(row, R.id.l_pro_title),
                    Shop.text(row, R.id.l_pro_pinpai), Shop.text(row, R.id.l_pro_price2)));
        }
        // Clicking row 1 should open the details for want[1], the 8499 product.
        rows.getChildAt(1).performClick();
        Intent i = Shop.next(products, ProDefActivity.class);
        String img = "http://www.audioshop.example/img/p7";
        // The two prices are read with getSerializableExtra and compared as boxed Integers, 9999
        // and 8499, not as strings. The three image extras are the base URL plus ".png", "b.png"
        // and "c.png".
        assertEquals(Arrays.asList("7", want[1][0], "天龙", 9999, 8499, img + ".png", img + "b.png", img + "c.png"),
                Arrays.asList(i.getStringExtra("proId"), i.getStringExtra("proTitle"), i.getStringExtra("proPinpai"),
                        i.getSerializableExtra("proPrice1"), i.getSerializableExtra("proPrice2"),
                        i.getStringExtra("proImg"), i.getStringExtra("proImg2"), i.getStringExtra("proImg3")));
    }
}
