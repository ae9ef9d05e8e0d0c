package com.example.nicholas.a6hifi;

import android.os.Bundle;

/**
 * The news page for the "newsId" extra, shown by MeZtActivity's web page screen.
 */
public class NewsDefActivity extends MeZtActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // MeZtActivity reads these two extras in Post()
        getIntent().putExtra("zzID", "http://m2.audio-store.example/news_detail2.aspx?id=" + getIntent().getStringExtra("newsId"));
        getIntent().putExtra("zzNAME", "资讯详情");
        // The extras must be set before super.onCreate, which calls Post() at once.
        super.onCreate(savedInstanceState);
    }
}
