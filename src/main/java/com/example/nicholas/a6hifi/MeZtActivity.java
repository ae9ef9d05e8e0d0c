/*
 * Hosts a ProgressWebView with JavaScript enabled, this activity exposed to pages as webtest, and
 * a MyWebViewClient deciding where links open. Post sets the title and loads the URL from the
 * current intent's extras, both at creation and when onNewIntent delivers a new intent. The back
 * button walks back through the WebView's history before finishing the activity.
 */
package com.example.nicholas.a6hifi;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.TextView;

import com.example.nicholas.a6hifi.Loader.MyWebViewClient;
import com.example.nicholas.a6hifi.Loader.ProgressWebView;

/**
 * Shows the page at the "zzID" extra under the title in the "zzNAME" extra.
 */
public class MeZtActivity extends AppCompatActivity {
    private ProgressWebView mWebView;
    private TextView mMezt_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_zt_activity);
        mMezt_title = (TextView) findViewById(R.id.mezt_title);
        mWebView = (ProgressWebView) findViewById(R.id.mezt_webview);
        ButtonConfig();
        // WebLoad must run before Post, so that the first page already loads with JavaScript on
        // and the webtest object in place.
        WebLoad();
        Post();
    }

    // started with FLAG_ACTIVITY_REORDER_TO_FRONT, so a running one gets the next page here
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, Post would keep reading the first intent's extras.
        setIntent(intent);
        Post();
    }

    public void Post() {
        mMezt_title.setText(getIntent().getStringExtra("zzNAME"));
        mWebView.loadUrl(getIntent().getStringExtra("zzID"));
    }

    public void ButtonConfig() {
        findViewById(R.id.l_Backgg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap steps back one page. Only once the history is empty does a tap close
                // the activity.
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
            }
        });
    }

    @SuppressLint("JavascriptInterface")
    public void WebLoad() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.addJavascriptInterface(this, "webtest");
        mWebView.setWebViewClient(new MyWebViewClient(this));
    }

    @JavascriptInterface
    public void jsInvokeJava(String img) {
    }
}
