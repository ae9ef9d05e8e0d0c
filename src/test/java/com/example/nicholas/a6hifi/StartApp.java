/*
 * Runs the app as it looks at launch and records what it shows, without asserting anything. The
 * run waits for the product lists, the search hint, the banner's first page and the first picture
 * tile. It then prints every visible non-empty text and draws the window into a PNG. Native
 * graphics mode makes draw produce real pixels for the screenshot.
 */
package com.example.nicholas.a6hifi;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/** The start command (README): the app as a phone starts it, against the stub shop server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Shop.start();
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final TextView hint = (TextView) activity.findViewById(R.id.search_title);
        // the layout shows 搜索商品 until picture 9's keyword comes
        Shop.waitFor(() -> ((RecyclerView) activity.findViewById(R.id.pro_tj_list)).getAdapter() != null
                && ((RecyclerView) activity.findViewById(R.id.pro_new_list)).getAdapter() != null
                && !"搜索商品".equals(hint.getText().toString()));
        // then the banner's first page and the first picture tile, so the screenshot shows them
        final ViewGroup pager = Shop.banner(activity, R.id.indexBanner);
        // This tile counts as loaded only once its drawable is no longer the proloading
        // placeholder.
        final ImageView tile = (ImageView) activity.findViewById(R.id.GG_pic1);
        Shop.waitFor(() -> pager.getChildCount() > 0 && ((ImageView) pager.getChildAt(0)).getDrawable() != null
                && tile.getDrawable() != null && shadowOf(tile.getDrawable()).getCreatedFromResId() != R.drawable.proloading);
        // Prints the visible texts, depth first in view order.
        print(activity.getWindow().getDecorView());
        View root = activity.getWindow().getDecorView();
        // The bitmap matches the decor view's laid-out size, with four bytes per pixel.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws if the target
        // directory does not exist.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/start-screen.png");
    }

    private static void print(View view) {
        // An invisible or gone view is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped so that only visible words are printed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
