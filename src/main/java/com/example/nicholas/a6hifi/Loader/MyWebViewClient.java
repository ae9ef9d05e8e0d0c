package com.example.nicholas.a6hifi.Loader;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps links in the same WebView and makes every picture on a loaded page call
 * window.webtest.jsInvokeJava(src) when tapped.
 */
public class MyWebViewClient extends WebViewClient {

    public MyWebViewClient(Context context) {
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // 给页面上的每张图片加上点击事件，点击时把图片地址传给java
        view.loadUrl("javascript:(function(){"
                + "var objs = document.getElementsByTagName(\"img\");"
                + "for(var i=0;i<objs.length;i++){"
                + "objs[i].onclick=function(){window.webtest.jsInvokeJava(this.src);}"
                + "}"
                + "})()");
    }
}
