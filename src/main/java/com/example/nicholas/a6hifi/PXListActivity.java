/*
 * Shows the review list for one category chosen in PXActivity. It reads the type, id and title
 * string extras, sets a heading from the title, and builds a query URL from type and id. It then
 * issues a GET request whose callback parses the JSON into PXDataBean and attaches a PXListAdapter
 * when there are items. The back icon finishes the activity.
 */
package com.example.nicholas.a6hifi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.nicholas.a6hifi.Adapter.PXDataBean;
import com.example.nicholas.a6hifi.Adapter.PXListAdapter;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class PXListActivity extends AppCompatActivity {
    private ImageView mBack;
    private RecyclerView mListRecycler;
    private List<PXDataBean.ItemBean> mPXList;
    private TextView mPXTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_infolist);
        mListRecycler = (RecyclerView) findViewById(R.id.px_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(PXListActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mListRecycler.setLayoutManager(layoutManager);
        mBack = (ImageView) findViewById(R.id.info_back);
        mPXTitle = (TextView) findViewById(R.id.px_title);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Runs after mPXTitle is looked up, because initView writes the heading into it.
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        // All three extras are read as Strings, which matches PXActivity sending the id as a
        // String. If an extra is missing, the value is null and prints as "null" below.
        String type = intent.getStringExtra("type");
        String id = intent.getStringExtra("id");
        String title = intent.getStringExtra("title");
        mPXTitle.setText("为您挑选的"+title+"评析");
        // For example, launched from PXActivity's third category, the query carries count=0,
        // type=fl and id=1.
        String url = "http://audioshop.example/api/jingxuan_list.ashx?count=0&type="+type+"&id="+id;
        OkHttpUtils.get().url(url)
                .build().execute(new PXStringCallBack());
    }

    /**
     * Same parsing as PXActivity's review callback, but it targets this screen's single list.
     */
    private class PXStringCallBack extends StringCallback {

        @Override
        public void onError(Call call, Exception e, int id) {

        }

        @Override
        public void onResponse(String response, int id) {
            if (!TextUtils.isEmpty(response)) {
                PXDataBean pxDataBean = new Gson().fromJson(response, PXDataBean.class);
                mPXList = pxDataBean.getItem();
                // An empty item list leaves the RecyclerView without an adapter.
                if (mPXList.size() > 0) {
                    PXListAdapter pxListAdapter = new PXListAdapter(PXListActivity.this, mPXList);
                    mListRecycler.setAdapter(pxListAdapter);
                }
            }
        }
    }
}
