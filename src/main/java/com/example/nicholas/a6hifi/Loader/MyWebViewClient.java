package com.example.nicholas.a6hifi.Loader;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps links to the page's own scheme and host in the same WebView, where its window.webtest
 * bridge is, and opens any other link in the browser. Makes every picture on a loaded page call
 * window.webtest.jsInvokeJava(src) when tapped.
 */
public class MyWebViewClient extends WebViewClient {
    private Context mContext;

    public MyWebViewClient(Context context) {
        mContext = context;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Uri link = Uri.parse(url);
        // String.valueOf turns a null current URL into "null", which has no host, so every link
        // then opens outside.
        Uri page = Uri.parse(String.valueOf(view.getUrl()));
        if (link.getHost() != null && link.getHost().equals(page.getHost()) && link.getScheme().equals(page.getScheme())) {
            view.loadUrl(url);
        } else {
            mContext.startActivity(new Intent(Intent.ACTION_VIEW, link));
        }
        // Returning true means the WebView never loads links by itself. Both branches are handled
        // here.
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Runs after every page load, so the pictures of each new page get the handler too.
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
