/*
 * Shows search results for the text passed in the "postName" extra, with a two-image banner on
 * top. onCreate first wires the back button and starts the banner. It then calls Post, which reads
 * the extra, prepares the list and launches MyAsyncTask. The task POSTs the text as form field
 * "text" and returns the reply body. onPostExecute parses it with Gson into SearchproCell rows; a
 * non-zero total fills the list and count title, while zero swaps in the empty layout. initView
 * must run before the task, because onPostExecute uses mRecyclerView.
 */
package com.example.nicholas.a6hifi;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.nicholas.a6hifi.Adapter.SearchproAdapter;
import com.example.nicholas.a6hifi.Adapter.SearchproCell;
import com.example.nicholas.a6hifi.Adapter.SearchproDataBean;
import com.example.nicholas.a6hifi.Loader.GlideImageLoader;
import com.google.gson.Gson;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class SearchListActivity extends AppCompatActivity {

    private String postName;
    private TextView seaTitle;
    private String url;
    private RecyclerView mRecyclerView;
    private List<SearchproCell> beanList;
    private SearchproAdapter mSearchproAdapter;




    private Banner mIndexBanner;
    List<String> list;
    /**
     * Fixed banner image URLs, shown in list order.
     */
    String url1="http://www.audioshop.example/api/banner/ide01.jpg";
    String url2="http://www.audioshop.example/api/banner/ide02.jpg";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_list_activity);
        ButtonConfig();
        TopPicGG();
        Post();


    }

   public void Post(){
       // Needs extras on the launching intent; getExtras() is null without them, and this line
       // would then throw.
       postName = getIntent().getExtras().getString("postName");
       // Looked up here so it is ready when onPostExecute writes the result title.
       seaTitle=(TextView)findViewById(R.id.sea_title);


       url="http://www.audioshop.example/api/search.ashx";
       initView();
       // Runs on the shared thread pool instead of AsyncTask's default serial executor.
       new MyAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

   }



   public void ButtonConfig(){
        findViewById(R.id.l_Backgg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
   }

    public void  TopPicGG (){




        list = new ArrayList<>();
        list.add(url1);
        list.add(url2);


        mIndexBanner = (Banner) findViewById(R.id.indexBanner);
        // All settings are chained before start(), which begins showing the images.
        mIndexBanner.setImages(list)
                .setImageLoader(new GlideImageLoader())
                .setIndicatorGravity(BannerConfig.CENTER)
                .setBannerAnimation(Transformer.Default)
                .start();


        // The click handler is empty, so tapping a banner image does nothing.
        mIndexBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                //点击轮播图做的事情

            }
        });
    }




    private void initView() {
        mRecyclerView = (RecyclerView) findViewById(R.id.search_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    class MyAsyncTask extends AsyncTask<String, String, String> {


        @Override
        protected String doInBackground(String... arg0) {
            // Stays null on any failure, network or parsing, and onPostExecute receives that null.
            String result = null;
            try {
                OkHttpClient client = new OkHttpClient();
                FormBody body = new FormBody.Builder()
                        .add("text", postName)
                        .build();
                Request.Builder requestBuilder = new Request.Builder()
                        .url(url)
                        .post(body);
                Request request = requestBuilder.build();
                Response response = client.newCall(request).execute();
                // Reads the whole reply body into one String on the background thread.
                result = response.body().string();

            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            // A null or malformed result is caught here and only printed; Gson returns null for
            // null input, so getItem then throws. The screen is left unchanged.
            try {
                beanList = new ArrayList<>();
                Gson gson = new Gson();

                SearchproDataBean resultBean = gson.fromJson(result, SearchproDataBean.class);
                List<SearchproDataBean.ItemBean> itemBeanList = resultBean.getItem();
                int numPro=resultBean.getTotal();
                // The branch follows the server's total, not the list size: total 3 shows the
                // items, while total 0 shows the empty view.
                if (numPro!=0){
                for (int i = 0; i < itemBeanList.size(); i++) {
                    SearchproCell proBean = new SearchproCell();
                    proBean.proId = itemBeanList.get(i).getId();
                    proBean.proImg = itemBeanList.get(i).getImg();
                    proBean.proImg2 = itemBeanList.get(i).getImg2();
                    proBean.proImg3 = itemBeanList.get(i).getImg3();
                    proBean.proTitle = itemBeanList.get(i).getTitle();
                    proBean.proPinpai = itemBeanList.get(i).getPinpai();
                    proBean.proPrice1 = itemBeanList.get(i).getPrice1();
                    proBean.proPrice2 = itemBeanList.get(i).getPrice2();

                    beanList.add(proBean);
                    // A new adapter over the growing beanList is set on each pass, so after the
                    // last item it covers every cell. The title is set each time too, for example
                    // "共搜索到（3）个" when the total is 3; if the total is non-zero but the item list
                    // is empty, the title is never set.
                    mSearchproAdapter = new SearchproAdapter(SearchListActivity.this, beanList);
                    mRecyclerView.setAdapter(mSearchproAdapter);
                    seaTitle.setText("共搜索到（"+ String.valueOf(numPro)+"）个");
                }}else {

                    // Hides the list and reveals the empty-result layout in its place.
                    mRecyclerView.setVisibility(View.GONE);
                    findViewById(R.id.lay_fragment_ProdutEmpty).setVisibility(View.VISIBLE);

                    seaTitle.setText("搜索不到您需要的！");

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


}
