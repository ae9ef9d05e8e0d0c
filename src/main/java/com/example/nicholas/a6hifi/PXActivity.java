/*
 * Shows two lists filled from the network: a horizontal strip of featured types and a vertical
 * list of reviews. onCreate sets up both RecyclerViews and then starts two independent GET
 * requests. Each request's callback parses its JSON with Gson into a bean and, if there are items,
 * attaches a new adapter. A close icon and five category views share one click handler. The close
 * icon finishes the activity, and each category opens PXListActivity with a numeric id, the type
 * "fl" and a display title.
 */
package com.example.nicholas.a6hifi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.example.nicholas.a6hifi.Adapter.HotPXTypeAdapter;
import com.example.nicholas.a6hifi.Adapter.HotPXTypeDataBean;
import com.example.nicholas.a6hifi.Adapter.PXDataBean;
import com.example.nicholas.a6hifi.Adapter.PXListAdapter;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class PXActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView mCloseImg;
    private RecyclerView mRecyclerView;
    /**
     * Items from the featured-types response; replaced on every successful response.
     */
    private List<HotPXTypeDataBean.ItemBean> mList;
    private HotPXTypeAdapter mAdapter;
    private RecyclerView mPXRecycler;
    private List<PXDataBean.ItemBean> mPXList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        // The featured strip scrolls sideways, while the review list below it scrolls vertically.
        mRecyclerView = (RecyclerView) findViewById(R.id.hot_pingxi);
        LinearLayoutManager layoutManager = new LinearLayoutManager(PXActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mPXRecycler = (RecyclerView) findViewById(R.id.pingxi_list);
        LinearLayoutManager pxLayoutManager = new LinearLayoutManager(PXActivity.this);
        pxLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mPXRecycler.setLayoutManager(pxLayoutManager);
        // Keeps the review list out of nested scrolling with its parent views.
        mPXRecycler.setNestedScrollingEnabled(false);
        mCloseImg = (ImageView)findViewById(R.id.close_img);
        mCloseImg.setOnClickListener(this);
        // Requests start only after both RecyclerViews have layout managers, because a
        // RecyclerView cannot lay out adapter items without one.
        initView();
        findViewById(R.id.stiy_01).setOnClickListener(this);
        findViewById(R.id.stiy_02).setOnClickListener(this);
        findViewById(R.id.stiy_03).setOnClickListener(this);
        findViewById(R.id.stiy_04).setOnClickListener(this);
        findViewById(R.id.stiy_05).setOnClickListener(this);
    }

    /**
     * The two requests run independently and may complete in either order. Each callback touches
     * only its own field and RecyclerView, so neither depends on the other.
     */
    private void initView() {
        OkHttpUtils.get().url("http://audioshop.example/api/jingxuan.ashx?type=bq")
                .build().execute(new HotStringCallBack());
        OkHttpUtils.get().url("http://audioshop.example/api/news2.ashx")
                .build().execute(new PXStringCallBack());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // These defaults are only kept if a view that is not one of the five category ids reaches
        // the else branch.
        int listId = 0;
        String name = null;
        if (id == R.id.close_img) {
            finish();
        } else {
            // The ids do not follow view order. For example, stiy_03 maps to 1, so tapping it
            // sends id "1" with type "fl".
            if (id == R.id.stiy_01) {
                listId = 2;
                name = "音响";
            } else if (id == R.id.stiy_02) {
                listId = 3;
                name = "功放";
            } else if (id == R.id.stiy_03) {
                listId = 1;
                name = "音源";
            } else if (id == R.id.stiy_04) {
                listId = 4;
                name = "线材";
            } else if (id == R.id.stiy_05) {
                listId = 5;
                name = "其他";
            }
            Intent intent = getListIntent(listId, "fl", name);
            startActivity(intent);
        }
    }

    /**
     * The int id is turned into a String because PXListActivity reads it with getStringExtra. That
     * call would return null for an extra stored as an int.
     */
    private Intent getListIntent(int id, String type, String title) {
        Intent intent = new Intent(PXActivity.this, PXListActivity.class);
        intent.putExtra("id", "" + id);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        return intent;
    }

    /**
     * Fills the vertical review list from the second request.
     */
    private class PXStringCallBack extends StringCallback {

        @Override
        public void onError(Call call, Exception e, int id) {

        }

        @Override
        public void onResponse(String response, int id) {
            // An empty body is ignored, so the list stays without an adapter.
            if (!TextUtils.isEmpty(response)) {
                PXDataBean pxDataBean = new Gson().fromJson(response, PXDataBean.class);
                mPXList = pxDataBean.getItem();
                // A new adapter is attached only when at least one item came back.
                if (mPXList.size() > 0) {
                    PXListAdapter pxListAdapter = new PXListAdapter(PXActivity.this, mPXList);
                    mPXRecycler.setAdapter(pxListAdapter);
                }
            }
        }
    }

    /**
     * Fills the horizontal featured strip; on failure it only writes a log line.
     */
    private class HotStringCallBack extends StringCallback {
        @Override
        public void onError(Call call, Exception e, int id) {
            Log.e("main1", "err");
        }

        @Override
        public void onResponse(String response, int id) {
            if (!TextUtils.isEmpty(response)) {
                HotPXTypeDataBean dataBean = new Gson().fromJson(response, HotPXTypeDataBean.class);
                mList = dataBean.getItem();
                if (mList.size() > 0) {
                    // The adapter is kept in a field, while the review list's adapter is only a
                    // local.
                    mAdapter = new HotPXTypeAdapter(PXActivity.this, mList);
                    mRecyclerView.setAdapter(mAdapter);

                }
            }
        }
    }
}
