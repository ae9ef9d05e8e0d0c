/*
 * Product detail screen built from extras passed by the caller. Post stores the extras in fields.
 * TopPicGG shows three images in a square banner, Nei writes the title and prices, and WebLoad
 * loads the product page into a ProgressWebView. The page's script can reach this activity as
 * "webtest" and call jsInvokeJava to open an image. Post must run before TopPicGG, Nei and
 * WebLoad, since they read its fields. The buy and back listeners read proId, userID and mWebView
 * only when clicked, so registering them earlier is fine.
 */
package com.example.nicholas.a6hifi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.example.nicholas.a6hifi.Loader.GlideImageLoader;
import com.example.nicholas.a6hifi.Loader.MyWebViewClient;
import com.example.nicholas.a6hifi.Loader.ProgressWebView;
import com.example.nicholas.a6hifi.Loader.PullUpToLoadMore;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class ProDefActivity extends AppCompatActivity {

    List<String> list;
    private Banner mIndexBanner;
    private ProgressWebView mWebView;
    String userID;
    /**
     * Used as both width and height of the banner, making it square.
     */
    private int appWidth;//手机的宽度像素
    private int appHight;
    /**
     * Filled by Post from the launching intent's extras.
     */
    private String proTitle, proPinpai, proImg, proImg2, proImg3, proId;
    private int proPrice1, proPrice2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pro_def_activity);

        WindowManager windowManager = this.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        appWidth = display.getWidth();
        appHight = display.getHeight();

        // Declared final so the anonymous listener can capture it; the button scrolls this
        // container back to its top.
        final PullUpToLoadMore ptlm = (PullUpToLoadMore) findViewById(R.id.ptlm);
        findViewById(R.id.btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ptlm.scrollToTop();
            }
        });

        ButtonConfig();
        Post();
        TopPicGG();
        Nei();
        Backgg();
        WebLoad();
    }

    public void ButtonConfig() {

        findViewById(R.id.hifi_buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty saved "hifiID" counts as not logged in, so the user goes to
                // LoginActivity. Otherwise MeZtActivity opens with a purchase page URL built from
                // proId and the user id.
                SharedPreferences x = getSharedPreferences("user6Hifi", Context.MODE_PRIVATE);
                userID= x.getString("hifiID", "");
                if("".equals(userID)){
                    Intent intent = new Intent(ProDefActivity.this, LoginActivity.class);
                    // REORDER_TO_FRONT brings an existing instance of the target activity forward
                    // instead of stacking another copy.
                    intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    startActivity(intent);
                }else{
                    Intent intent = new Intent(ProDefActivity.this,MeZtActivity.class);
                    Bundle bundle=new Bundle();
                    bundle.putSerializable("zzID","http://m2.audioshop.example/breed2.aspx?id="+proId+"&uid="+userID);
                    bundle.putSerializable("zzNAME","我要购买");
                    intent.putExtras(bundle);
                    intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    startActivity(intent);
                }
            }
        });

    }

    /**
     * The back icon first steps back through the WebView's history and finishes the activity only
     * when there is nothing to go back to.
     */
    public void Backgg() {
        findViewById(R.id.l_Backgg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mWebView.canGoBack()){
                    mWebView.goBack();
                }else{
                    finish();
                }
            }
        });
    }

    /**
     * Bundle.getInt yields 0 for a missing price, and getString yields null for a missing text or
     * image.
     */
    public void Post() {
        Bundle bundle = this.getIntent().getExtras();
        proId = bundle.getString("proId");
        proTitle = bundle.getString("proTitle");
        proPinpai = bundle.getString("proPinpai");
        proPrice1 = bundle.getInt("proPrice1");
        proPrice2 = bundle.getInt("proPrice2");
        proImg = bundle.getString("proImg");
        proImg2 = bundle.getString("proImg2");
        proImg3 = bundle.getString("proImg3");
    }

    public void Nei() {

        TextView mProTitle = (TextView) findViewById(R.id.pro_title);
        mProTitle.setText(proTitle);

        TextView mL_pro_title = (TextView) findViewById(R.id.l_pro_title2);
        mL_pro_title.setText(proTitle);

        TextView mL_pro_price2 = (TextView) findViewById(R.id.l_pro_price2);
        // For example, proPrice2 of 1999 is shown as "¥ 1999"; the market price line gets its own
        // prefix.
        mL_pro_price2.setText("¥ " + proPrice2);

        TextView mL_pro_price1 = (TextView) findViewById(R.id.l_pro_price1);
        mL_pro_price1.setText("市场价¥ " + proPrice1);

    }

    /**
     * The images are added in the order 0, 1, 2, and that index is the position the click switch
     * below uses to choose which image to open.
     */
    public void TopPicGG() {
        list = new ArrayList<>();
        list.add(proImg);
        list.add(proImg2);
        list.add(proImg3);
        mIndexBanner = (Banner) findViewById(R.id.prodef_Banner);
        ViewGroup.LayoutParams lp = mIndexBanner.getLayoutParams();
        // On a screen 1080 px wide, the banner becomes 1080 × 1080.
        lp.width = appWidth;
        lp.height = appWidth;
        mIndexBanner.setLayoutParams(lp);
        mIndexBanner.setImages(list)
                .setImageLoader(new GlideImageLoader())
                .setIndicatorGravity(BannerConfig.CENTER)
                .setBannerAnimation(Transformer.Default)
                .start();
        mIndexBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                //展示图片
                Intent intent = new Intent(ProDefActivity.this, ImgDefActivity.class);
                Bundle bundle = new Bundle();
                // Only positions 0 to 2 open ImgDefActivity, passing that image under "Img"; any
                // other position does nothing.
                switch (position) {
                    case 0:
                        bundle.putSerializable("Img", proImg);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    case 1:
                        bundle.putSerializable("Img", proImg2);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    case 2:
                        bundle.putSerializable("Img", proImg3);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                }

            }
        });
    }


    /**
     * Enables JavaScript, loads the product page for proId and exposes this activity to the page
     * as "webtest".
     */
    @SuppressLint("JavascriptInterface")
    public void WebLoad() {

        mWebView = (ProgressWebView) findViewById(R.id.baseweb_webview);
        mWebView.getSettings().setJavaScriptEnabled(true);  //启用js交互
        // A WebView holds a single client, so the MyWebViewClient set after loadUrl replaces this
        // one.
        mWebView.setWebViewClient(new WebViewClient(){
            public boolean shouldOverrideUrlLoading(WebView view,String url){
                return false;
            }
        });
        String url = "https://m2.audioshop.example/product_detail2.aspx?id=" + proId;
        Log.d("ccc",proId);
        mWebView.loadUrl(url);
        // 将本Activity映射为JavaScript中的'webtest'对象
        // 此处可多次使用addJavascriptInterface（）增加多个js对象映射
        mWebView.addJavascriptInterface(this, "webtest");
        mWebView.setWebViewClient(new MyWebViewClient(this));

    }


    // 在JavaScript代码中调用Android代码(连接js方法)
    @JavascriptInterface
    public void jsInvokeJava(String img) {
        // 定义被JavaScript调用的方法
        Intent intent = new Intent(ProDefActivity.this, ImgDefActivity.class);
        // The page's script calls this on a thread owned by the WebView, not the main thread. It
        // only builds an intent and starts ImgDefActivity with the given image string under "Img".
        Bundle bundle = new Bundle();
        bundle.putSerializable("Img",img);
        intent.putExtras(bundle);
        startActivity(intent);
    }










}
