// Stand-in for banner 1.x's image loader (com.youth.banner), which no registry here serves:
// the banner asks it to fill each page's ImageView.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
