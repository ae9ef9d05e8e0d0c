/*
 * Lists the products of the category whose id arrives in the "sortID" extra. Post picks a header
 * image and title for the ids 1 to 5 and 41. It then builds a GET URL with the id as sid, prepares
 * the list and runs MyAsyncTask off the main thread. onPostExecute parses the reply into
 * SortListDataBean and maps each item to a SortListCell for SortListAdapter. It also clears the zt
 * text once items are shown. The search button closes this screen and opens SearchActivity.
 */
package com.example.nicholas.a6hifi;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.nicholas.a6hifi.Adapter.SortListAdapter;
import com.example.nicholas.a6hifi.Adapter.SortListCell;
import com.example.nicholas.a6hifi.Adapter.SortListDataBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class SortListActivity extends AppCompatActivity {

    private String postSortID;
    /**
     * Cleared only when at least one item is bound; otherwise it keeps its layout text.
     */
    private TextView zT;
    private String url;
    private RecyclerView mRecyclerView;
    private List<SortListCell> beanList;
    private SortListAdapter mSortListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sort_list_activity);
        zT = (TextView) findViewById(R.id.zt);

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

        findViewById(R.id.search_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() only schedules closing, so the new activity still starts from this
                // handler.
                finish();
                Intent intent = new Intent(SortListActivity.this, SearchActivity.class);
                startActivity(intent);

            }
        });

    }

    public void Post() {
        // Must be non-null, since the equals calls below are made on it.
        postSortID = getIntent().getExtras().getString("sortID");
        Log.d("aaa", postSortID);

        ImageView imageView = (ImageView) findViewById(R.id.top_pic);
        TextView ZT = (TextView) findViewById(R.id.sort_title);

        // These are independent checks, and each id matches at most one. An unknown id keeps the
        // layout's default image and title, and ids 5 and 41 share the same image.
        if (postSortID.equals("1")){
            imageView.setImageResource(R.drawable.yyxl01);
            ZT.setText("音源系列");
        }

        if (postSortID.equals("2")){
            imageView.setImageResource(R.drawable.yxxl01);
            ZT.setText("音箱系列");
        }

        if (postSortID.equals("3")){
            imageView.setImageResource(R.drawable.gfxl01);
            ZT.setText("功放系列");
        }

        if (postSortID.equals("4")){
            imageView.setImageResource(R.drawable.xcxl01);
            ZT.setText("线材系列");
        }

        if (postSortID.equals("5")){
            imageView.setImageResource(R.drawable.yxfj01);
            ZT.setText("音响系列");
        }

        if (postSortID.equals("41")){
            imageView.setImageResource(R.drawable.yxfj01);
            ZT.setText("组合系列");
        }


        // For example, sortID "3" gives product.ashx?sid=3; the id is appended as-is.
        url = "http://www.audioshop.example/api/product.ashx?sid=" +postSortID;
        initView();
        new MyAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }




    private void initView() {
        // Must be set before the task finishes, because onPostExecute assigns its adapter.
        mRecyclerView = (RecyclerView) findViewById(R.id.sort_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    class MyAsyncTask extends AsyncTask<String, String, String> {


        @Override
        protected String doInBackground(String... arg0) {
            // Null on any failure; onPostExecute then throws inside its own catch.
            String result = null;
            try {
                OkHttpClient client = new OkHttpClient();
                Request.Builder requestBuilder = new Request.Builder()
                        .url(url);
                Request request = requestBuilder.build();
                Response response = client.newCall(request).execute();
                result = response.body().string();

            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            // Parse failures and a null body are caught and printed, leaving the list empty.
            try {
                beanList = new ArrayList<>();
                Gson gson = new Gson();

                SortListDataBean resultBean = gson.fromJson(result, SortListDataBean.class);
                List<SortListDataBean.ItemBean> itemBeanList = resultBean.getItem();
                // There is no empty-result branch: zero items leave the list blank and zT
                // unchanged.
                for (int i = 0; i < itemBeanList.size(); i++) {
                    SortListCell proBean = new SortListCell();
                    proBean.proId = itemBeanList.get(i).getId();
                    proBean.proImg = itemBeanList.get(i).getImg();
                    proBean.proImg2 = itemBeanList.get(i).getImg2();
                    proBean.proImg3 = itemBeanList.get(i).getImg3();
                    proBean.proTitle = itemBeanList.get(i).getTitle();
                    proBean.proPinpai = itemBeanList.get(i).getPinpai();
                    proBean.proPrice1 = itemBeanList.get(i).getPrice1();
                    proBean.proPrice2 = itemBeanList.get(i).getPrice2();

                    beanList.add(proBean);
                    // The adapter is rebuilt on each pass; after the last item it holds the
                    // complete beanList.
                    mSortListAdapter = new SortListAdapter(SortListActivity.this, beanList);
                    mRecyclerView.setAdapter(mSortListAdapter);
                    zT.setText("");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

}
