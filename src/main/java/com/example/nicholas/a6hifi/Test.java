/*
 * Opens a full-screen WebView at a fixed HTTPS address with JavaScript enabled, over a transparent
 * window background.
 */
package com.example.nicholas.a6hifi;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class Test extends AppCompatActivity {

    private WebView mwebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info2);

        Window window = getWindow();
        View v = window.getDecorView();
        // Makes the window's decor background transparent, using the app's transparent color
        // resource.
        v.setBackgroundColor(getResources().getColor(R.color.transparent));


        mwebView = (WebView) findViewById(R.id.paywebview);
        mwebView.getSettings().setJavaScriptEnabled(true);//意思是支持Javascript脚本
        // A plain WebViewClient keeps link navigation inside this WebView instead of opening an
        // external browser.
        mwebView.setWebViewClient(new WebViewClient());
        mwebView.loadUrl("https://m2.audioshop.example/taobao.aspx?oid=440&uid=9");



    }



}
