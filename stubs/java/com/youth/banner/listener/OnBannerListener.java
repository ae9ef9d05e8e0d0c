// Stand-in for banner 1.x's click listener (com.youth.banner): called with the tapped page.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
