// Stand-in for banner 1.x's constants (com.youth.banner): CENTER keeps the value 6.
package com.youth.banner;

public class BannerConfig {
    public static final int CENTER = 6;
}
