/*
 * Shows the brand list. onCreate wires the back button, then Post sets up a vertical RecyclerView
 * and starts a MyAsyncTask. The task fetches the brand JSON with OkHttp off the main thread.
 * onPostExecute runs back on the main thread: it parses the answer into BrandDataBean, copies each
 * item into a BrandCell and hands the list to a new BrandAdapter. Any failure is only printed, and
 * the list is left without an adapter.
 */
package com.example.nicholas.a6hifi;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.nicholas.a6hifi.Adapter.BrandAdapter;
import com.example.nicholas.a6hifi.Adapter.BrandCell;
import com.example.nicholas.a6hifi.Adapter.BrandDataBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Lists all brands; a tap on one opens its products (BrandAdapter does that).
 */
public class BrandActivity extends AppCompatActivity {

    private String url = "http://www.audioshop.example/api/brand.ashx";
    private RecyclerView mRecyclerView;
    private List<BrandCell> beanList;
    private BrandAdapter mBrandAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.brand_activity);

        ButtonConfig();

        Post();
    }

    public void ButtonConfig() {
        findViewById(R.id.l_Backgg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * initView must run before the task starts, because onPostExecute sets the adapter on
     * mRecyclerView.
     */
    public void Post() {
        initView();
        // THREAD_POOL_EXECUTOR runs this request alongside other AsyncTasks instead of queueing it
        // behind them on the default serial executor.
        new MyAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void initView() {
        mRecyclerView = (RecyclerView) findViewById(R.id.brand_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
    }

    class MyAsyncTask extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... arg0) {
            String result = null;
            try {
                OkHttpClient client = new OkHttpClient();
                Request request = new Request.Builder()
                        .url(url)
                        .build();
                Response response = client.newCall(request).execute();
                // The body is read whatever the HTTP status, so any text the server returns goes
                // on to Gson.
                result = response.body().string();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Stays null when the request throws.
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                // A fresh list for each answer, so the adapter sees only this answer's brands.
                beanList = new ArrayList<>();
                // Gson returns null for a null string. A failed request therefore ends in a
                // NullPointerException on the next line, caught below.
                BrandDataBean resultBean = new Gson().fromJson(result, BrandDataBean.class);
                List<BrandDataBean.ItemBean> itemBeanList = resultBean.getItem();
                for (int i = 0; i < itemBeanList.size(); i++) {
                    BrandCell brandBean = new BrandCell();
                    brandBean.brandId = itemBeanList.get(i).getId();
                    brandBean.brandImg = itemBeanList.get(i).getImg();
                    brandBean.brandCn = itemBeanList.get(i).getCn();
                    brandBean.brandEn = itemBeanList.get(i).getEn();
                    brandBean.brandLetter = itemBeanList.get(i).getLetter();

                    beanList.add(brandBean);
                }
                // The adapter gets this activity as its context. A new adapter replaces any set
                // before.
                mBrandAdapter = new BrandAdapter(BrandActivity.this, beanList);
                mRecyclerView.setAdapter(mBrandAdapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

}
