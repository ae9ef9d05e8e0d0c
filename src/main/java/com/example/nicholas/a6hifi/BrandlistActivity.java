/*
 * Shows one brand's products. Post titles the screen with the proBrand extra, builds the request
 * URL from the proId extra, sets up a vertical RecyclerView and starts a MyAsyncTask. The task
 * fetches the product JSON with OkHttp on a pool thread. onPostExecute parses the answer as
 * SortListDataBean, copies every item into a BrandListCell and sets a new BrandListAdapter on the
 * list. Failures are printed and leave the list empty.
 */
package com.example.nicholas.a6hifi;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.nicholas.a6hifi.Adapter.BrandListAdapter;
import com.example.nicholas.a6hifi.Adapter.BrandListCell;
import com.example.nicholas.a6hifi.Adapter.SortListDataBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Lists the products of the brand in the "proId" extra, titled with the "proBrand" extra.
 */
public class BrandlistActivity extends AppCompatActivity {

    /**
     * Set in Post before the task starts. The task's doInBackground reads it from the pool thread.
     */
    private String url;
    private RecyclerView mRecyclerView;
    private List<BrandListCell> beanList;
    private BrandListAdapter mBrandListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.brandlist_activity);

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

    public void Post() {
        TextView title = (TextView) findViewById(R.id.brandlist_title);
        // A missing proBrand extra gives null, which setText shows as empty text.
        title.setText(getIntent().getStringExtra("proBrand"));

        // The id is appended as is: proId 12 gives a query ending in bid=12. A missing extra gives
        // bid=null, because string concatenation writes out null.
        url = "http://www.audioshop.example/api/product.ashx?bid=" + getIntent().getStringExtra("proId");
        initView();
        // The pool executor lets this request run beside other AsyncTasks instead of waiting in
        // the serial queue.
        new MyAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void initView() {
        mRecyclerView = (RecyclerView) findViewById(R.id.brandlist_list);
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
                // The body is read whatever the HTTP status. result stays null only when an
                // exception is thrown.
                result = response.body().string();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                beanList = new ArrayList<>();
                // A null result makes Gson return null, so the next line throws. The catch below
                // prints it and no adapter is set.
                SortListDataBean resultBean = new Gson().fromJson(result, SortListDataBean.class);
                List<SortListDataBean.ItemBean> itemBeanList = resultBean.getItem();
                // Each product gets its own cell. The order of the answer's item array is the
                // order on screen.
                for (int i = 0; i < itemBeanList.size(); i++) {
                    BrandListCell proBean = new BrandListCell();
                    proBean.proId = itemBeanList.get(i).getId();
                    proBean.proImg = itemBeanList.get(i).getImg();
                    proBean.proImg2 = itemBeanList.get(i).getImg2();
                    proBean.proImg3 = itemBeanList.get(i).getImg3();
                    proBean.proTitle = itemBeanList.get(i).getTitle();
                    proBean.proPinpai = itemBeanList.get(i).getPinpai();
                    // Prices stay ints. A product whose JSON lacks a price shows 0.
                    proBean.proPrice1 = itemBeanList.get(i).getPrice1();
                    proBean.proPrice2 = itemBeanList.get(i).getPrice2();

                    beanList.add(proBean);
                }
                // Built on the main thread, since onPostExecute runs there. It replaces any
                // adapter set before.
                mBrandListAdapter = new BrandListAdapter(BrandlistActivity.this, beanList);
                mRecyclerView.setAdapter(mBrandListAdapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

}
