/*
 * Shows one fixed web page, titled, in a ProgressWebView inside a fragment. onCreateView binds the
 * views, hides the back image, wires its click handler and calls Post, which sets the URL and
 * title; WebLoad then loads the page with JavaScript on. The fragment is exposed to page scripts
 * as "webtest", so a script calling jsInvokeJava2 opens SearchListActivity with the id it passes.
 */
package com.example.nicholas.a6hifi.Fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.nicholas.a6hifi.Loader.MyWebViewClient;
import com.example.nicholas.a6hifi.Loader.ProgressWebView;
import com.example.nicholas.a6hifi.R;
import com.example.nicholas.a6hifi.SearchListActivity;

public class ThirdFragment extends Fragment{
    private ProgressWebView mWebView;
    private String url;
    private TextView mMezt_title;
    private ImageView ml_Backgg;
    String zzID, zzNAME;
    public ThirdFragment() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.me_zt_activity, container, false);
        mMezt_title = (TextView) view.findViewById(R.id.mezt_title);
        ml_Backgg = (ImageView) view.findViewById(R.id.l_Backgg);
        // Hidden here, so its back handler only acts if the image is shown again.
        ml_Backgg.setVisibility(View.GONE);
        mWebView = (ProgressWebView) view.findViewById(R.id.mezt_webview);
        ButtonConfig();
        Post();

        return view;
    }
    public void Post(){
        zzID = "https://www.shop.example/about/index.html";
        zzNAME = "关于我们";
        mMezt_title.setText(zzNAME);
        // WebLoad reads this field, so it must be set before that call.
        url = zzID;
        Log.d("main", url);
        WebLoad();

    }
    public void ButtonConfig(){
        ml_Backgg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps back through this WebView's history only; on the first page the tap does
                // nothing.
                if (mWebView.canGoBack()){
                    mWebView.goBack();
                }
            }
        });

    }
    @SuppressLint("JavascriptInterface")
    public void WebLoad(){
        mWebView.getSettings().setJavaScriptEnabled(true);
        // A WebView holds one client at a time; the MyWebViewClient set after loadUrl replaces
        // this one.
        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        mWebView.loadUrl(url);
        //js与java交互
        mWebView.addJavascriptInterface(this, "webtest");
        //WebViewClient就是帮助WebView去处理一些页面控制和请求通知     加载进度
        mWebView.setWebViewClient(new MyWebViewClient(getActivity()));
    }
    //js访问methods
    @JavascriptInterface
    public void jsInvokeJava(String img){
    }
    @JavascriptInterface
    public void jsInvokeJava2(String id){
        Intent intent = new Intent();
        intent.setClass(getActivity(), SearchListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("postName", id);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
