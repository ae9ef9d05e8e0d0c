/*
 * Builds the shop's home screen as a fragment. It inflates one layout, wires fixed navigation
 * buttons, and fills a top banner, a search title, two product grids and sixteen advertisement
 * image slots from five HTTP requests. Four requests run as inner AsyncTask subclasses: each
 * downloads on a pool thread, then in onPostExecute parses the JSON with Gson into fragment fields
 * and pushes those fields into views. The search title uses an OkHttpUtils callback instead. The
 * fields list_P, list_C and GGpicBeanList are shared between the tasks that fill them and the
 * click listeners that read them at click time, and banner and advertisement clicks share one
 * routing rule based on the item's text.
 */
package com.example.nicholas.a6hifi.Fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.nicholas.a6hifi.Adapter.GGpicCell;
import com.example.nicholas.a6hifi.Adapter.GGpicDataBean;
import com.example.nicholas.a6hifi.Adapter.NewproAdapter;
import com.example.nicholas.a6hifi.Adapter.NewproCell;
import com.example.nicholas.a6hifi.Adapter.NewproDataBean;
import com.example.nicholas.a6hifi.Adapter.PicListBean;
import com.example.nicholas.a6hifi.Adapter.TjproAdapter;
import com.example.nicholas.a6hifi.Adapter.TjproCell;
import com.example.nicholas.a6hifi.Adapter.TjproDataBean;
import com.example.nicholas.a6hifi.Adapter.TopGgDataBean;
import com.example.nicholas.a6hifi.BrandActivity;
import com.example.nicholas.a6hifi.Loader.GlideImageLoader;
import com.example.nicholas.a6hifi.MeZtActivity;
import com.example.nicholas.a6hifi.PXActivity;
import com.example.nicholas.a6hifi.R;
import com.example.nicholas.a6hifi.SearchActivity;
import com.example.nicholas.a6hifi.SearchListActivity;
import com.example.nicholas.a6hifi.SortListActivity;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The tasks and the callback are inner, non-static classes, so they read and write this fragment's
 * fields directly and execute is called with no arguments. Each section's data lives in a field
 * that is replaced with a new list when its task finishes, rather than edited in place.
 */
public class FirstFragment extends Fragment {



    /**
     * Its text is replaced through SetSearchContent when MyStringCallBack gets a usable response;
     * until then it shows whatever the layout gives it.
     */
    private TextView mSearchTitle;
    /**
     * Used as one tap target that opens SearchActivity; imageView3 in searchButtons opens the same
     * screen.
     */
    private LinearLayout mll;
    /**
     * TopPicGG gives this banner the image URLs in list_P and a click listener that reads list_C.
     */
    private Banner mIndexBanner;
    /**
     * Pull-to-refresh container; its listener restarts the four AsyncTasks but does not repeat
     * LoadSearchContent, so the search title is loaded once per view creation.
     */
    private RefreshLayout mRefreshLayout;



    /**
     * Banner image URLs in server order, rebuilt by TopGGAsyncTask. list_C holds the entry for the
     * same index, so the two lists must keep equal length and matching order.
     */
    List<String> list_P;
    /**
     * Per-picture link or keyword text, taken straight from getBanner_link and indexed like
     * list_P; the click handler reads it at click time, so after a refresh a click follows the
     * newest list.
     */
    List<String> list_C;

    //tj 商品列表
    private List<TjproCell> TjproBeanList;
    /**
     * Grid for the Tj product section; TjproInitView gives it a layout manager before
     * TjproAsyncTask can set an adapter on it.
     */
    private RecyclerView mTjproRV;
    /**
     * Assigned in TjproAsyncTask.onPostExecute over the newly built TjproBeanList.
     */
    private TjproAdapter mTjproAdapter;
    /**
     * Fetched with a plain GET by TjproAsyncTask; the body is parsed as TjproDataBean with an item
     * list.
     */
    private String TjproUrl = "http://www.audio-store.example/api/today.ashx";


    //新品
    private List<NewproCell> NewProBeanList;
    /**
     * Grid for the new-product section, configured by NewproInitView before NewproAsyncTask runs.
     */
    private RecyclerView mNewproRV;
    /**
     * Assigned in NewproAsyncTask.onPostExecute over the newly built NewProBeanList.
     */
    private NewproAdapter mNewproAdapter;
    /**
     * Fetched by NewproAsyncTask; the body is parsed as NewproDataBean.
     */
    private String NewProUrl = "http://www.audio-store.example/api/new_product.ashx";

    //广告图
    private List<GGpicCell> GGpicBeanList;


    /**
     * Null until onCreateView inflates the layout. ButtGo, searchButtons, both InitView methods,
     * GGpicData and GGpicClick all dereference it, so none of them may run earlier.
     */
    private View view;


    /**
     * Order matters here. The view is inflated and stored first. Both RecyclerViews get their
     * layout managers before their tasks start, so each onPostExecute finds a configured grid. The
     * banner and advertisement views need no setup beforehand because their tasks configure them
     * after parsing.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // view is kept in a field because ButtGo, searchButtons and the task callbacks look up
        // child views later through it.
        view = inflater.inflate(R.layout.index_activity, container,false);
        //拿id
        //banner
        mIndexBanner = (Banner) view.findViewById(R.id.indexBanner);
        //刷新
        mRefreshLayout = (RefreshLayout) view.findViewById(R.id.refreshLayout);
        //搜索标题
        mSearchTitle = (TextView) view.findViewById(R.id.search_title);

        //搜索
        mll = (LinearLayout) view.findViewById(R.id.linearView1);
        // Tapping anywhere in this container opens SearchActivity with no extras.
        mll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(),SearchActivity.class);
                startActivity(intent);

            }
        });
        //拿最新的标题
        LoadSearchContent();
        //按钮跳转
        ButtGo();
        //网络
        //tj 商品
        TjproInitView();
        // executeOnExecutor with THREAD_POOL_EXECUTOR lets the downloads run side by side; plain
        // execute() would queue them one after another on AsyncTask's serial executor. Results
        // therefore arrive in any order, and each onPostExecute touches only its own section.
        new TjproAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        //新品
        NewproInitView();
        // Started after NewproInitView for the same reason as the Tj pair above: its onPostExecute
        // sets an adapter on mNewproRV.
        new NewproAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        //Top广告
        new TopGGAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);


        //广告图
        new GGpicAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        // Each pull creates four new task objects because an AsyncTask instance can execute only
        // once. Tasks still running from an earlier load are not cancelled, so for each section
        // the run that finishes last decides what is shown.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                //tj 商品
                new TjproAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                //新品
                new NewproAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                //Top广告
                new TopGGAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                //广告图
                new GGpicAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                refreshlayout.finishRefresh();//刷新完成
            }
        });
        //电话和搜索按钮
        searchButtons();
        return view;
    }

    /**
     * Only writer of mSearchTitle's text; MyStringCallBack.onResponse calls it with the gjc of
     * item 8.
     */
    private void SetSearchContent(String content){
        mSearchTitle.setText(content);
    }

    /**
     * Sends an asynchronous GET through OkHttpUtils and returns at once; the result reaches the
     * fragment only through MyStringCallBack, whose empty onError leaves the title as it was on
     * failure.
     */
    private void LoadSearchContent(){
        // Same URL that GGpicAsyncTask downloads. The picture list is requested twice, once for
        // the advertisement slots and once here to read one keyword, and each request parses its
        // own copy.
        String url = "http://audio-store.example/api/pic_list.ashx?tid=1";
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new MyStringCallBack());
    }
    //按钮跳转
    public void ButtGo(){
            //品牌
            view.findViewById(R.id.brand_go).setOnClickListener(new View.OnClickListener() {
                // The brand button opens BrandActivity with no extras.
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(),BrandActivity.class);
                    startActivity(intent);
                }
            });


        // The six category buttons in ButtGo share one pattern. Each opens SortListActivity with a
        // single String extra under the key sortID, so the receiving screen must read that exact
        // key. Each button's value is fixed in its own listener, and changing it changes which
        // list that button opens.
        view.findViewById(R.id.But_1yy).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                //创建Intent对象
                Intent intent = new Intent();
                // The values are not in button order. The pairs are But_1yy with 2, But_2gf with
                // 3, But_3yx with 1, But_4xc with 4, But_5pj with 5 and But_6zh with 41, so match
                // them by view id, not by position.
                intent.setClass(getActivity(),SortListActivity.class);

                //创建Bundle对象
                Bundle bundle = new Bundle();
                //装载数据
                bundle.putSerializable("sortID","2");
                //把数据打包到Intent中

                intent.putExtras(bundle);

                //使用Intent激活新的Activity
                startActivity(intent);
            }

        });

        // Same pattern as the first category button; this one sends sortID 3.
        view.findViewById(R.id.But_2gf).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                //创建Intent对象
                Intent intent = new Intent();
                intent.setClass(getActivity(),SortListActivity.class);

                //创建Bundle对象
                Bundle bundle = new Bundle();
                //装载数据
                bundle.putSerializable("sortID","3");
                //把数据打包到Intent中
                intent.putExtras(bundle);
                //使用Intent激活新的Activity
                startActivity(intent);
            }

        });

        // Sends sortID 1 although it is the third button.
        view.findViewById(R.id.But_3yx).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                //创建Intent对象
                Intent intent = new Intent();
                intent.setClass(getActivity(),SortListActivity.class);

                //创建Bundle对象
                Bundle bundle = new Bundle();
                //装载数据
                bundle.putSerializable("sortID","1");
                //把数据打包到Intent中
                intent.putExtras(bundle);
                //使用Intent激活新的Activity
                startActivity(intent);
            }

        });

        // Sends sortID 4.
        view.findViewById(R.id.But_4xc).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                //创建Intent对象
                Intent intent = new Intent();
                intent.setClass(getActivity(),SortListActivity.class);

                //创建Bundle对象
                Bundle bundle = new Bundle();
                //装载数据
                bundle.putSerializable("sortID","4");
                //把数据打包到Intent中
                intent.putExtras(bundle);
                //使用Intent激活新的Activity
                startActivity(intent);
            }

        });

        // Sends sortID 5.
        view.findViewById(R.id.But_5pj).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                //创建Intent对象
                Intent intent = new Intent();
                intent.setClass(getActivity(),SortListActivity.class);

                //创建Bundle对象
                Bundle bundle = new Bundle();
                //装载数据
                bundle.putSerializable("sortID","5");
                //把数据打包到Intent中
                intent.putExtras(bundle);
                //使用Intent激活新的Activity
                startActivity(intent);
            }

        });

        // Sends sortID 41, the only two-digit value among the six.
        view.findViewById(R.id.But_6zh).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                //创建Intent对象
                Intent intent = new Intent();
                intent.setClass(getActivity(),SortListActivity.class);

                //创建Bundle对象
                Bundle bundle = new Bundle();
                //装载数据
                bundle.putSerializable("sortID","41");
                //把数据打包到Intent中
                intent.putExtras(bundle);
                //使用Intent激活新的Activity
                startActivity(intent);
            }

        });

    }

    /**
     * Wires the phone icon and a second search entry. Like ButtGo it needs view to be set, which
     * is why onCreateView calls it after inflation.
     */
    public void searchButtons(){
        //点击电话图标拨打电话
        ImageView mDian_hua = (ImageView) view.findViewById(R.id.dian_hua);
        mDian_hua.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes a fixed number string to call, which only opens the dialer with it filled
                // in.
                call("4000000000");
            }
        });

        ImageView mImageView3 = (ImageView) view.findViewById(R.id.imageView3);
        // A second route into SearchActivity, the same as the linearView1 container set up in
        // onCreateView.
        mImageView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(),SearchActivity.class);
                startActivity(intent);
            }
        });


    }
    /**
     * ACTION_DIAL with a tel: URI opens the dialer with the number filled in and leaves placing
     * the call to the user, so no call permission is involved. For example, the string 123 becomes
     * the URI tel:123.
     */
    private void call(String phone){
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    /**
     * Called only from TopGGAsyncTask.onPostExecute, after list_P and list_C have both been
     * rebuilt. It hands the image URLs to the Banner with GlideImageLoader as the loader and
     * starts it, then sets the click listener.
     */
    public void TopPicGG(){
        mIndexBanner.setImages(list_P)
               .setImageLoader(new GlideImageLoader())
               .setBannerAnimation(Transformer.Default)
               .start();

       mIndexBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // position comes from the Banner and matches the index in list_P. The same index
                // into list_C gives the link for that picture; a picture without one opens nothing.
                String str = list_C.get(position);
                if (str == null) return;
                if (str.indexOf("http://") != -1){
                    Intent intent = new Intent(getActivity(),MeZtActivity.class);
                    //创建Bundle对象
                    Bundle bundle = new Bundle();
                    //装载数据
                    bundle.putSerializable("zzID",list_C.get(position));
                    bundle.putSerializable("zzNAME","");
                    //把数据打包到Intent中
                    intent.putExtras(bundle);
                    // REORDER_TO_FRONT brings an existing MeZtActivity in this task to the front
                    // instead of stacking another. In that case the new extras arrive through its
                    // onNewIntent rather than onCreate.
                    intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    startActivity(intent);
                }else if (str.indexOf("评析")==-1){
                    //创建Intent对象
                    Intent intent = new Intent();
                    intent.setClass(getActivity(),SearchListActivity.class);
                    //创建Bundle对象
                    Bundle bundle = new Bundle();
                    //装载数据
                    bundle.putSerializable("postName",list_C.get(position));
                    //把数据打包到Intent中
                    intent.putExtras(bundle);
                    startActivity(intent);
                }else{
                    // The marker branch starts PXActivity without extras, so the clicked text
                    // itself is not passed on.
                    Intent intent = new Intent(getActivity(), PXActivity.class);
                    startActivity(intent);
                }

            }
        });




    }

    /**
     * Must run before TjproAsyncTask delivers, since onPostExecute sets the adapter on mTjproRV.
     * The grid has two columns filled row by row from the top. Nested scrolling is turned off, so
     * the list does not dispatch nested scroll events to its parent.
     */
    private void TjproInitView() {

        mTjproRV = (RecyclerView) view.findViewById(R.id.pro_tj_list);
        //表现形式 列表 网格
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(),2,GridLayoutManager.VERTICAL,false);
        //设置布局管理器
        mTjproRV.setLayoutManager(layoutManager);
        //禁用嵌套滚动
        mTjproRV.setNestedScrollingEnabled(false);

    }

    /**
     * Loads sixteen advertisement images by fixed list index into fixed ImageViews. The index for
     * each view must match the one GGpicClick reads for that view, or a picture opens another
     * item's target. The highest index used is 18, so the list needs at least 19 items. With
     * fewer, get throws and GGpicAsyncTask's catch skips GGpicClick; with 10 items, for example,
     * the slots reading 0, 1, 2, 4 and 9 start loading before get(10) fails.
     */
    public void GGpicData(){
        //imageView
        ImageView GG_pic1_v = (ImageView) view.findViewById(R.id.GG_pic1);
        // Glide.with(this) ties the request to this fragment's lifecycle, so loading pauses or is
        // cleared along with it. fitCenter scales the image to fit inside the view while keeping
        // its aspect ratio.
        Glide.with(this).load(GGpicBeanList.get(0).GGpic_img)
                .fitCenter()
                .into(GG_pic1_v);

        ImageView GG_pic2_v = (ImageView) view.findViewById(R.id.GG_pic2);
        Glide.with(this).load(GGpicBeanList.get(1).GGpic_img)
                .fitCenter()
                .into(GG_pic2_v);

        ImageView GG_pic3_v = (ImageView) view.findViewById(R.id.GG_pic3);
        Glide.with(this).load(GGpicBeanList.get(2).GGpic_img)
                .fitCenter()
                .into(GG_pic3_v);

        ImageView GG_pic4_v = (ImageView) view.findViewById(R.id.GG_pic4);
        // This slot reads index 4. A slot's index is not its position among the views, so look it
        // up here instead of counting.
        Glide.with(this).load(GGpicBeanList.get(4).GGpic_img)
                .fitCenter()
                .into(GG_pic4_v);

        ImageView GG_pic4_1_v = (ImageView) view.findViewById(R.id.GG_pic4_1);
        // From here the GG_pic4_n, GG_pic5_n and GG_pic6_n views read indices 9 to 18 in view
        // order, except GG_pic5, which reads 5, and GG_pic6_6, which reads 6.
        Glide.with(this).load(GGpicBeanList.get(9).GGpic_img)
                .fitCenter()
                .into(GG_pic4_1_v);

        ImageView GG_pic4_2_v = (ImageView) view.findViewById(R.id.GG_pic4_2);
        Glide.with(this).load(GGpicBeanList.get(10).GGpic_img)
                .fitCenter()
                .into(GG_pic4_2_v);

        ImageView GG_pic5_v = (ImageView) view.findViewById(R.id.GG_pic5);
        Glide.with(this).load(GGpicBeanList.get(5).GGpic_img)
                .fitCenter()
                .into(GG_pic5_v);

        ImageView GG_pic5_1_v = (ImageView) view.findViewById(R.id.GG_pic5_1);
        Glide.with(this).load(GGpicBeanList.get(11).GGpic_img)
                .fitCenter()
                .into(GG_pic5_1_v);

        ImageView GG_pic5_2_v = (ImageView) view.findViewById(R.id.GG_pic5_2);
        Glide.with(this).load(GGpicBeanList.get(12).GGpic_img)
                .fitCenter()
                .into(GG_pic5_2_v);

        ImageView GG_pic5_3_v = (ImageView) view.findViewById(R.id.GG_pic5_3);
        Glide.with(this).load(GGpicBeanList.get(13).GGpic_img)
                .fitCenter()
                .into(GG_pic5_3_v);

        ImageView GG_pic6_1_v = (ImageView) view.findViewById(R.id.GG_pic6_1);
        Glide.with(this).load(GGpicBeanList.get(14).GGpic_img)
                .fitCenter()
                .into(GG_pic6_1_v);

        ImageView GG_pic6_2_v = (ImageView) view.findViewById(R.id.GG_pic6_2);
        Glide.with(this).load(GGpicBeanList.get(15).GGpic_img)
                .fitCenter()
                .into(GG_pic6_2_v);

        ImageView GG_pic6_3_v = (ImageView) view.findViewById(R.id.GG_pic6_3);
        Glide.with(this).load(GGpicBeanList.get(16).GGpic_img)
                .fitCenter()
                .into(GG_pic6_3_v);

        ImageView GG_pic6_4_v = (ImageView) view.findViewById(R.id.GG_pic6_4);
        Glide.with(this).load(GGpicBeanList.get(17).GGpic_img)
                .fitCenter()
                .into(GG_pic6_4_v);

        ImageView GG_pic6_5_v = (ImageView) view.findViewById(R.id.GG_pic6_5);
        Glide.with(this).load(GGpicBeanList.get(18).GGpic_img)
                .fitCenter()
                .into(GG_pic6_5_v);

        ImageView GG_pic6_6_v = (ImageView) view.findViewById(R.id.GG_pic6_6);
        // The sixteenth view is filled from index 6, and the last listener in GGpicClick reads the
        // same index.
        Glide.with(this).load(GGpicBeanList.get(6).GGpic_img)
                .fitCenter()
                .into(GG_pic6_6_v);


    }
    /**
     * Gives the same sixteen views click listeners. Each listener looks up GGpicBeanList again
     * when tapped, using the index GGpicData used for its view, so the target follows the most
     * recently assigned list rather than the one present when the listener was set. It is only
     * called after GGpicData finished without throwing, so every index read here existed in the
     * list at that moment.
     */
    public void GGpicClick(){


                    //第一张
                    view.findViewById(R.id.GG_pic1).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // GGpic_gjc is the keyword copied in GGpicAsyncTask; a null keyword
                            // makes the tap do nothing.
                            String str = GGpicBeanList.get(0).GGpic_gjc;
                            if (str == null) return;
                            // Same three-way routing as the banner handler in TopPicGG; the rule
                            // and its examples are given there.
                            if (str.indexOf("http://") != -1){
                                Intent intent = new Intent(getActivity(),MeZtActivity.class);
                                //创建Bundle对象
                                Bundle bundle = new Bundle();
                                //装载数据
                                bundle.putSerializable("zzID",GGpicBeanList.get(0).GGpic_gjc);
                                bundle.putSerializable("zzNAME","");
                                //把数据打包到Intent中
                                intent.putExtras(bundle);
                                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                startActivity(intent);
                            }else if(str.indexOf("评析")==-1){
                                //创建Intent对象
                                Intent intent = new Intent();
                                intent.setClass(getActivity(),SearchListActivity.class);
                                //创建Bundle对象
                                Bundle bundle = new Bundle();
                                //装载数据
                                bundle.putSerializable("postName",GGpicBeanList.get(0).GGpic_gjc);
                                //把数据打包到Intent中
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }else{
                                Intent intent = new Intent(getActivity(), PXActivity.class);
                                startActivity(intent);
                            }
                        }
                    });

                    //第二张
                    view.findViewById(R.id.GG_pic2).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Index 1, matching the image GGpicData put in GG_pic2.
                            String str = GGpicBeanList.get(1).GGpic_gjc;
                            if (str == null) return;
                            if (str.indexOf("http://") != -1){
                                Intent intent = new Intent(getActivity(),MeZtActivity.class);
                                //创建Bundle对象
                                Bundle bundle = new Bundle();
                                //装载数据
                                bundle.putSerializable("zzID",GGpicBeanList.get(1).GGpic_gjc);
                                bundle.putSerializable("zzNAME","");
                                //把数据打包到Intent中
                                intent.putExtras(bundle);
                                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                startActivity(intent);
                            }else if(str.indexOf("评析")==-1){
                                //创建Intent对象
                                Intent intent = new Intent();
                                intent.setClass(getActivity(),SearchListActivity.class);
                                //创建Bundle对象
                                Bundle bundle = new Bundle();
                                //装载数据
                                bundle.putSerializable("postName",GGpicBeanList.get(1).GGpic_gjc);
                                //把数据打包到Intent中
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }else{
                                Intent intent = new Intent(getActivity(), PXActivity.class);
                                startActivity(intent);
                            }
                        }
                    });

                    //第三张
                    view.findViewById(R.id.GG_pic3).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Index 2, matching GG_pic3.
                            String str = GGpicBeanList.get(2).GGpic_gjc;
                            if (str == null) return;
                            if (str.indexOf("http://") != -1){
                                Intent intent = new Intent(getActivity(),MeZtActivity.class);
                                //创建Bundle对象
                                Bundle bundle = new Bundle();
                                //装载数据
                                bundle.putSerializable("zzID",GGpicBeanList.get(2).GGpic_gjc);
                                bundle.putSerializable("zzNAME","");
                                //把数据打包到Intent中
                                intent.putExtras(bundle);
                                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                startActivity(intent);
                            }else if(str.indexOf("评析")==-1){
                                //创建Intent对象
                                Intent intent = new Intent();
                                intent.setClass(getActivity(),SearchListActivity.class);
                                //创建Bundle对象
                                Bundle bundle = new Bundle();
                                //装载数据
                                bundle.putSerializable("postName",GGpicBeanList.get(2).GGpic_gjc);
                                //把数据打包到Intent中
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }else{
                                Intent intent = new Intent(getActivity(), PXActivity.class);
                                startActivity(intent);
                            }
                        }
                    });

                    //第四张
                    view.findViewById(R.id.GG_pic4).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Index 4 for GG_pic4, as in GGpicData; the Chinese block labels count
                            // views, not list indices.
                            String str = GGpicBeanList.get(4).GGpic_gjc;
                            if (str == null) return;
                            if (str.indexOf("http://") != -1){
                                Intent intent = new Intent(getActivity(),MeZtActivity.class);
                                //创建Bundle对象
                                Bundle bundle = new Bundle();
                                //装载数据
                                bundle.putSerializable("zzID",GGpicBeanList.get(4).GGpic_gjc);
                                bundle.putSerializable("zzNAME","");
                                //把数据打包到Intent中
                                intent.putExtras(bundle);
                                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                startActivity(intent);
                            }else if(str.indexOf("评析")==-1){
                                //创建Intent对象
                                Intent intent = new Intent();
                                intent.setClass(getActivity(),SearchListActivity.class);
                                //创建Bundle对象
                                Bundle bundle = new Bundle();
                                //装载数据
                                bundle.putSerializable("postName",GGpicBeanList.get(4).GGpic_gjc);
                                //把数据打包到Intent中
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }else{
                                Intent intent = new Intent(getActivity(), PXActivity.class);
                                startActivity(intent);
                            }
                        }
                    });

                    //第五张
                    view.findViewById(R.id.GG_pic4_1).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The fifth listener reads index 9, the same as GG_pic4_1's image.
                            String str = GGpicBeanList.get(9).GGpic_gjc;
                            if (str == null) return;
                            if (str.indexOf("http://") != -1){
                                Intent intent = new Intent(getActivity(),MeZtActivity.class);
                                //创建Bundle对象
                                Bundle bundle = new Bundle();
                                //装载数据
                                bundle.putSerializable("zzID",GGpicBeanList.get(9).GGpic_gjc);
                                bundle.putSerializable("zzNAME","");
                                //把数据打包到Intent中
                                intent.putExtras(bundle);
                                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                startActivity(intent);
                            }else if(str.indexOf("评析")==-1){
                                //创建Intent对象
                                Intent intent = new Intent();
                                intent.setClass(getActivity(),SearchListActivity.class);
                                //创建Bundle对象
                                Bundle bundle = new Bundle();
                                //装载数据
                                bundle.putSerializable("postName",GGpicBeanList.get(9).GGpic_gjc);
                                //把数据打包到Intent中
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }else{
                                Intent intent = new Intent(getActivity(), PXActivity.class);
                                startActivity(intent);
                            }
                        }
                    });

                    //第六张
                    view.findViewById(R.id.GG_pic4_2).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Index 10, matching GG_pic4_2.
                            String str = GGpicBeanList.get(10).GGpic_gjc;
                            if (str == null) return;
                            if (str.indexOf("http://") != -1){
                                Intent intent = new Intent(getActivity(),MeZtActivity.class);
                                //创建Bundle对象
                                Bundle bundle = new Bundle();
                                //装载数据
                                bundle.putSerializable("zzID",GGpicBeanList.get(10).GGpic_gjc);
                                bundle.putSerializable("zzNAME","");
                                //把数据打包到Intent中
                                intent.putExtras(bundle);
                                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                startActivity(intent);
                            }else if(str.indexOf("评析")==-1){
                                //创建Intent对象
                                Intent intent = new Intent();
                                intent.setClass(getActivity(),SearchListActivity.class);
                                //创建Bundle对象
                                Bundle bundle = new Bundle();
                                //装载数据
                                bundle.putSerializable("postName",GGpicBeanList.get(10).GGpic_gjc);
                                //把数据打包到Intent中
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }else{
                                Intent intent = new Intent(getActivity(), PXActivity.class);
                                startActivity(intent);
                            }
                        }
                    });

                    //第7张
                    view.findViewById(R.id.GG_pic5).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // GG_pic5 reads index 5, out of step with its neighbours, which read
                            // 11 to 13.
                            String str = GGpicBeanList.get(5).GGpic_gjc;
                            if (str == null) return;
                            if (str.indexOf("http://") != -1){
                                Intent intent = new Intent(getActivity(),MeZtActivity.class);
                                //创建Bundle对象
                                Bundle bundle = new Bundle();
                                //装载数据
                                bundle.putSerializable("zzID",GGpicBeanList.get(5).GGpic_gjc);
                                bundle.putSerializable("zzNAME","");
                                //把数据打包到Intent中
                                intent.putExtras(bundle);
                                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                startActivity(intent);
                            }else if(str.indexOf("评析")==-1){
                                //创建Intent对象
                                Intent intent = new Intent();
                                intent.setClass(getActivity(),SearchListActivity.class);
                                //创建Bundle对象
                                Bundle bundle = new Bundle();
                                //装载数据
                                bundle.putSerializable("postName",GGpicBeanList.get(5).GGpic_gjc);
                                //把数据打包到Intent中
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }else{
                                Intent intent = new Intent(getActivity(), PXActivity.class);
                                startActivity(intent);
                            }
                        }
                    });

                    //第8张
                    view.findViewById(R.id.GG_pic5_1).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Index 11, matching GG_pic5_1.
                            String str = GGpicBeanList.get(11).GGpic_gjc;
                            if (str == null) return;
                            if (str.indexOf("http://") != -1){
                                Intent intent = new Intent(getActivity(),MeZtActivity.class);
                                //创建Bundle对象
                                Bundle bundle = new Bundle();
                                //装载数据
                                bundle.putSerializable("zzID",GGpicBeanList.get(11).GGpic_gjc);
                                bundle.putSerializable("zzNAME","");
                                //把数据打包到Intent中
                                intent.putExtras(bundle);
                                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                startActivity(intent);
                            }else if(str.indexOf("评析")==-1){
                                //创建Intent对象
                                Intent intent = new Intent();
                                intent.setClass(getActivity(),SearchListActivity.class);
                                //创建Bundle对象
                                Bundle bundle = new Bundle();
                                //装载数据
                                bundle.putSerializable("postName",GGpicBeanList.get(11).GGpic_gjc);
                                //把数据打包到Intent中
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }else{
                                Intent intent = new Intent(getActivity(), PXActivity.class);
                                startActivity(intent);
                            }
                        }
                    });

                    //第9张
                    view.findViewById(R.id.GG_pic5_2).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Index 12, matching GG_pic5_2.
                            String str = GGpicBeanList.get(12).GGpic_gjc;
                            if (str == null) return;
                            if (str.indexOf("http://") != -1){
                                Intent intent = new Intent(getActivity(),MeZtActivity.class);
                                //创建Bundle对象
                                Bundle bundle = new Bundle();
                                //装载数据
                                bundle.putSerializable("zzID",GGpicBeanList.get(12).GGpic_gjc);
                                bundle.putSerializable("zzNAME","");
                                //把数据打包到Intent中
                                intent.putExtras(bundle);
                                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                startActivity(intent);
                            }else if(str.indexOf("评析")==-1){
                                //创建Intent对象
                                Intent intent = new Intent();
                                intent.setClass(getActivity(),SearchListActivity.class);
                                //创建Bundle对象
                                Bundle bundle = new Bundle();
                                //装载数据
                                bundle.putSerializable("postName",GGpicBeanList.get(12).GGpic_gjc);
                                //把数据打包到Intent中
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }else{
                                Intent intent = new Intent(getActivity(), PXActivity.class);
                                startActivity(intent);
                            }
                        }
                    });

                    //第10张
                    view.findViewById(R.id.GG_pic5_3).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Index 13, matching GG_pic5_3.
                            String str = GGpicBeanList.get(13).GGpic_gjc;
                            if (str == null) return;
                            if (str.indexOf("http://") != -1){
                                Intent intent = new Intent(getActivity(),MeZtActivity.class);
                                //创建Bundle对象
                                Bundle bundle = new Bundle();
                                //装载数据
                                bundle.putSerializable("zzID",GGpicBeanList.get(13).GGpic_gjc);
                                bundle.putSerializable("zzNAME","");
                                //把数据打包到Intent中
                                intent.putExtras(bundle);
                                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                startActivity(intent);
                            }else if(str.indexOf("评析")==-1){
                                //创建Intent对象
                                Intent intent = new Intent();
                                intent.setClass(getActivity(),SearchListActivity.class);
                                //创建Bundle对象
                                Bundle bundle = new Bundle();
                                //装载数据
                                bundle.putSerializable("postName",GGpicBeanList.get(13).GGpic_gjc);
                                //把数据打包到Intent中
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }else{
                                Intent intent = new Intent(getActivity(), PXActivity.class);
                                startActivity(intent);
                            }
                        }
                    });

                    //第11张
                    view.findViewById(R.id.GG_pic6_1).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Index 14, matching GG_pic6_1.
                            String str = GGpicBeanList.get(14).GGpic_gjc;
                            if (str == null) return;
                            if (str.indexOf("http://") != -1){
                                Intent intent = new Intent(getActivity(),MeZtActivity.class);
                                //创建Bundle对象
                                Bundle bundle = new Bundle();
                                //装载数据
                                bundle.putSerializable("zzID",GGpicBeanList.get(14).GGpic_gjc);
                                bundle.putSerializable("zzNAME","");
                                //把数据打包到Intent中
                                intent.putExtras(bundle);
                                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                startActivity(intent);
                            }else if(str.indexOf("评析")==-1){
                                //创建Intent对象
                                Intent intent = new Intent();
                                intent.setClass(getActivity(),SearchListActivity.class);
                                //创建Bundle对象
                                Bundle bundle = new Bundle();
                                //装载数据
                                bundle.putSerializable("postName",GGpicBeanList.get(14).GGpic_gjc);
                                //把数据打包到Intent中
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }else{
                                Intent intent = new Intent(getActivity(), PXActivity.class);
                                startActivity(intent);
                            }
                        }
                    });

                    //第12张
                    view.findViewById(R.id.GG_pic6_2).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Index 15, matching GG_pic6_2.
                            String str = GGpicBeanList.get(15).GGpic_gjc;
                            if (str == null) return;
                            if (str.indexOf("http://") != -1){
                                Intent intent = new Intent(getActivity(),MeZtActivity.class);
                                //创建Bundle对象
                                Bundle bundle = new Bundle();
                                //装载数据
                                bundle.putSerializable("zzID",GGpicBeanList.get(15).GGpic_gjc);
                                bundle.putSerializable("zzNAME","");
                                //把数据打包到Intent中
                                intent.putExtras(bundle);
                                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                startActivity(intent);
                            }else if(str.indexOf("评析")==-1){
                                //创建Intent对象
                                Intent intent = new Intent();
                                intent.setClass(getActivity(),SearchListActivity.class);
                                //创建Bundle对象
                                Bundle bundle = new Bundle();
                                //装载数据
                                bundle.putSerializable("postName",GGpicBeanList.get(15).GGpic_gjc);
                                //把数据打包到Intent中
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }else{
                                Intent intent = new Intent(getActivity(), PXActivity.class);
                                startActivity(intent);
                            }
                        }
                    });

                    //第13张
                    view.findViewById(R.id.GG_pic6_3).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Index 16, matching GG_pic6_3.
                            String str = GGpicBeanList.get(16).GGpic_gjc;
                            if (str == null) return;
                            if (str.indexOf("http://") != -1){
                                Intent intent = new Intent(getActivity(),MeZtActivity.class);
                                //创建Bundle对象
                                Bundle bundle = new Bundle();
                                //装载数据
                                bundle.putSerializable("zzID",GGpicBeanList.get(16).GGpic_gjc);
                                bundle.putSerializable("zzNAME","");
                                //把数据打包到Intent中
                                intent.putExtras(bundle);
                                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                startActivity(intent);
                            }else if(str.indexOf("评析")==-1){
                                //创建Intent对象
                                Intent intent = new Intent();
                                intent.setClass(getActivity(),SearchListActivity.class);
                                //创建Bundle对象
                                Bundle bundle = new Bundle();
                                //装载数据
                                bundle.putSerializable("postName",GGpicBeanList.get(16).GGpic_gjc);
                                //把数据打包到Intent中
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }else{
                                Intent intent = new Intent(getActivity(), PXActivity.class);
                                startActivity(intent);
                            }
                        }
                    });

                    //第14张
                    view.findViewById(R.id.GG_pic6_4).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Index 17, matching GG_pic6_4.
                            String str = GGpicBeanList.get(17).GGpic_gjc;
                            if (str == null) return;
                            if (str.indexOf("http://") != -1){
                                Intent intent = new Intent(getActivity(),MeZtActivity.class);
                                //创建Bundle对象
                                Bundle bundle = new Bundle();
                                //装载数据
                                bundle.putSerializable("zzID",GGpicBeanList.get(17).GGpic_gjc);
                                bundle.putSerializable("zzNAME","");
                                //把数据打包到Intent中
                                intent.putExtras(bundle);
                                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                startActivity(intent);
                            }else if(str.indexOf("评析")==-1){
                                //创建Intent对象
                                Intent intent = new Intent();
                                intent.setClass(getActivity(),SearchListActivity.class);
                                //创建Bundle对象
                                Bundle bundle = new Bundle();
                                //装载数据
                                bundle.putSerializable("postName",GGpicBeanList.get(17).GGpic_gjc);
                                //把数据打包到Intent中
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }else{
                                Intent intent = new Intent(getActivity(), PXActivity.class);
                                startActivity(intent);
                            }
                        }
                    });

                    //第15张
                    view.findViewById(R.id.GG_pic6_5).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Index 18, the highest index either method reads, matching GG_pic6_5.
                            String str = GGpicBeanList.get(18).GGpic_gjc;
                            if (str == null) return;
                            if (str.indexOf("http://") != -1){
                                Intent intent = new Intent(getActivity(),MeZtActivity.class);
                                //创建Bundle对象
                                Bundle bundle = new Bundle();
                                //装载数据
                                bundle.putSerializable("zzID",GGpicBeanList.get(18).GGpic_gjc);
                                bundle.putSerializable("zzNAME","");
                                //把数据打包到Intent中
                                intent.putExtras(bundle);
                                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                startActivity(intent);
                            }else if(str.indexOf("评析")==-1){
                                //创建Intent对象
                                Intent intent = new Intent();
                                intent.setClass(getActivity(),SearchListActivity.class);
                                //创建Bundle对象
                                Bundle bundle = new Bundle();
                                //装载数据
                                bundle.putSerializable("postName",GGpicBeanList.get(18).GGpic_gjc);
                                //把数据打包到Intent中
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }else{
                                Intent intent = new Intent(getActivity(), PXActivity.class);
                                startActivity(intent);
                            }
                        }
                    });

                    //第16张
                    view.findViewById(R.id.GG_pic6_6).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Index 6 for GG_pic6_6, as in GGpicData.
                            String str = GGpicBeanList.get(6).GGpic_gjc;
                            if (str == null) return;
                            if (str.indexOf("http://") != -1){
                                Intent intent = new Intent(getActivity(),MeZtActivity.class);
                                //创建Bundle对象
                                Bundle bundle = new Bundle();
                                //装载数据
                                bundle.putSerializable("zzID",GGpicBeanList.get(6).GGpic_gjc);
                                bundle.putSerializable("zzNAME","");
                                //把数据打包到Intent中
                                intent.putExtras(bundle);
                                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                startActivity(intent);
                            }else if(str.indexOf("评析")==-1){
                                //创建Intent对象
                                Intent intent = new Intent();
                                intent.setClass(getActivity(),SearchListActivity.class);
                                //创建Bundle对象
                                Bundle bundle = new Bundle();
                                //装载数据
                                bundle.putSerializable("postName",GGpicBeanList.get(6).GGpic_gjc);
                                //把数据打包到Intent中
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }else{
                                Intent intent = new Intent(getActivity(), PXActivity.class);
                                startActivity(intent);
                            }
                        }
                    });








    }

    // 新品
    private void NewproInitView() {

        // Same setup as TjproInitView, for the new-product grid: two columns, vertical, no nested
        // scrolling. It must come before NewproAsyncTask's result.
        mNewproRV = (RecyclerView) view.findViewById(R.id.pro_new_list);
        //表现形式 列表 网格
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(),2,GridLayoutManager.VERTICAL,false);
        //设置布局管理器
        mNewproRV.setLayoutManager(layoutManager);
        //禁用嵌套滚动
        mNewproRV.setNestedScrollingEnabled(false);

    }

    /**
     * Downloads the new-product JSON on a pool thread and turns it into NewproCell rows on the
     * main thread. execute is called without arguments, so params is empty and only the result
     * string matters.
     */
    class NewproAsyncTask extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... params) {
            // Stays null if the request or the body read throws, and onPostExecute then receives
            // null.
            String responStr = null;
            try {
                // A new OkHttpClient is built for each run; execute() blocks this pool thread
                // until the response arrives.
                OkHttpClient client = new OkHttpClient();
                Request request = new Request.Builder().url(NewProUrl).build();
                Response response = client.newCall(request).execute();
                // body().string() reads the whole body into memory. An HTTP error status does not
                // throw here, so an error page is returned as text and handed to Gson like any
                // other body.
                responStr = response.body().string();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return responStr;
        }

        @Override
        protected void onPostExecute(String result) {
            // Runs on the main thread. A null result makes Gson return null and getItem throw;
            // malformed JSON or a null item list also throws. Each case is caught and printed, and
            // the grid keeps its previous adapter.
            try {
                // A new list rather than clearing the old one, so an adapter from an earlier run
                // keeps its own list.
                NewProBeanList = new ArrayList<>();
                Gson gson = new Gson();
                // Gson matches JSON names to NewproDataBean fields. Unknown JSON fields are
                // ignored, and missing ones keep their Java default, null for objects.
                NewproDataBean resultBean = gson.fromJson(result, NewproDataBean.class);
                List<NewproDataBean.ItemBean> itemBeanList = resultBean.getItem();
                for (int i = 0; i < itemBeanList.size(); i++) {
                    NewproCell proBean = new NewproCell();
                    // Each item's eight values are copied one to one into a NewproCell, with no
                    // checks or conversions.
                    proBean.proId = (itemBeanList.get(i).getId());
                    proBean.proImg = (itemBeanList.get(i).getImg());
                    proBean.proImg2 = (itemBeanList.get(i).getImg2());
                    proBean.proImg3 = (itemBeanList.get(i).getImg3());
                    proBean.proTitle = (itemBeanList.get(i).getTitle());
                    proBean.proPinpai = (itemBeanList.get(i).getPinpai());
                    proBean.proPrice1 = (itemBeanList.get(i).getPrice1());
                    proBean.proPrice2 = (itemBeanList.get(i).getPrice2());
                    NewProBeanList.add(proBean);

                    // The adapter is built inside the loop over the list as it stands. After the
                    // last pass the grid shows every item. If the item list is empty, the loop
                    // body never runs, no adapter is set, and the grid keeps what it showed
                    // before.
                    mNewproAdapter = new NewproAdapter(getActivity(),NewProBeanList);
                    mNewproRV.setAdapter(mNewproAdapter);

                }

            } catch (Exception e) {
                e.printStackTrace();

            }
        }
    }

    /**
     * Same flow as NewproAsyncTask, using TjproUrl, TjproDataBean and TjproCell and ending with an
     * adapter on mTjproRV.
     */
    class TjproAsyncTask extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... params) {
            String responStr = null;
            try {
                OkHttpClient client = new OkHttpClient();
                Request request = new Request.Builder().url(TjproUrl).build();
                Response response = client.newCall(request).execute();
                responStr = response.body().string();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return responStr;
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                // Replaced on every successful run, as in the new-product task.
                TjproBeanList = new ArrayList<>();
                Gson gson = new Gson();
                TjproDataBean resultBean = gson.fromJson(result, TjproDataBean.class);
                List<TjproDataBean.ItemBean> itemBeanList = resultBean.getItem();
                for (int i = 0; i < itemBeanList.size(); i++) {
                    TjproCell proBean = new TjproCell();
                    proBean.proId = (itemBeanList.get(i).getId());
                    proBean.proImg = (itemBeanList.get(i).getImg());
                    proBean.proImg2 = (itemBeanList.get(i).getImg2());
                    proBean.proImg3 = (itemBeanList.get(i).getImg3());
                    proBean.proTitle = (itemBeanList.get(i).getTitle());
                    proBean.proPinpai = (itemBeanList.get(i).getPinpai());
                    proBean.proPrice1 = (itemBeanList.get(i).getPrice1());
                    proBean.proPrice2 = (itemBeanList.get(i).getPrice2());
                    TjproBeanList.add(proBean);

                    // As in the new-product task, the last pass leaves an adapter over the full
                    // list, and an empty item list leaves the old adapter in place.
                    mTjproAdapter = new TjproAdapter(getActivity(),TjproBeanList);
                    mTjproRV.setAdapter(mTjproAdapter);

                }

            } catch (Exception e) {
                e.printStackTrace();

            }
        }
    }

    //广告图异步
    class GGpicAsyncTask extends AsyncTask<String, String, String> {
        /**
         * Fetches the picture list used for the advertisement slots. On failure it returns null,
         * which sends onPostExecute straight into its catch.
         */
        @Override
        protected String doInBackground(String... params) {

            String responStr = null;
            try {
                OkHttpClient client = new OkHttpClient();
                // LoadSearchContent requests this URL too; the two requests are independent.
                String url = "http://audio-store.example/api/pic_list.ashx?tid=1";
                Request request = new Request.Builder().url(url).build();
                Response response = client.newCall(request).execute();
                responStr = response.body().string();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return responStr;
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                // The list is replaced, not cleared, on every run. Click listeners set by GGpicClick
                // read the field when clicked, so after a refresh they see the newest list.
                GGpicBeanList = new ArrayList<>();
                Gson gson = new Gson();
                GGpicDataBean resultBean = gson.fromJson(result, GGpicDataBean.class);
                List<GGpicDataBean.ItemBean> itemBeanList = resultBean.getItem();
                // Only the image and keyword are kept. The list index, not any id, ties each item
                // to its slot in GGpicData and GGpicClick.
                for (int i = 0; i < itemBeanList.size(); i++) {
                    GGpicCell GGpicBean = new GGpicCell();
                    GGpicBean.GGpic_img = itemBeanList.get(i).getImg();
                    // The keyword decides where a click goes; see the routing rule in GGpicClick.
                    GGpicBean.GGpic_gjc = itemBeanList.get(i).getGjc();

                    GGpicBeanList.add(GGpicBean);
                }
                //imageView
                GGpicData();
                //广告图点击跳转
                GGpicClick();


                // Debug line reading indices 0 and 1; GGpicData has already read both, so they
                // exist by this point.
                Log.d("ccccc", "111: " + GGpicBeanList.get(0).GGpic_img +" 222:"+ GGpicBeanList.get(1).GGpic_gjc);


            } catch (Exception e) {
                e.printStackTrace();
                // Any failure lands here, a list shorter than GGpicData needs included; slots
                // whose loads started before the failure keep those images.
                Log.d("cccc", "错误");
            }

        }

    }


    //Top广告异步
    class TopGGAsyncTask extends AsyncTask<String, String, String> {
        /**
         * Fetches banner data; same null-on-failure handling as the other tasks.
         */
        @Override
        protected String doInBackground(String... params) {
            String responStr = null;
            try {
                OkHttpClient client = new OkHttpClient();
                String url = "http://audio-store.example/api/banner.ashx?sort=1";
                Request request = new Request.Builder().url(url).build();
                Response response = client.newCall(request).execute();
                responStr = response.body().string();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return responStr;
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                // Parses first and only then rebuilds the lists, so a failure in fromJson or
                // getItem leaves list_P and list_C as they were.
                Gson gson = new Gson();
                TopGgDataBean resultBean = gson.fromJson(result, TopGgDataBean.class);
                List<TopGgDataBean.ItemBean> itemBeanList = resultBean.getItem();
                // Both lists are built from the same item list, which gives them equal length and
                // matching order.
                list_P = new ArrayList<>();
                for (int i = 0; i < itemBeanList.size(); i++) {
                    list_P.add(itemBeanList.get(i).getBanner_pic());
                }
                // Second pass over the same items for the links; index i here matches index i in
                // list_P.
                list_C = new ArrayList<>();
                for (int i = 0; i < itemBeanList.size(); i++) {
                    list_C.add(itemBeanList.get(i).getBanner_link());
                }
                // get(0) throws on an empty item list. The catch then skips TopPicGG, so the
                // banner keeps its previous images while list_P and list_C already hold the new
                // empty lists.
                Log.d("ppoo",String.valueOf(list_C.get(0)));
                // Reached only once both lists are complete, so the banner and its click handler
                // are given matching data.
                TopPicGG();
            } catch (Exception e) {
                e.printStackTrace();

            }
        }

    }



/**
 * OkHttpUtils callback for LoadSearchContent; as an inner class it calls SetSearchContent on this
 * fragment directly.
 */
private class MyStringCallBack extends StringCallback {
    /**
     * Empty, so a failed request leaves the search title unchanged and logs nothing.
     */
    @Override
    public void onError(Call call, Exception e, int id) {
    }

    @Override
    public void onResponse(String response, int id) {
        // An empty body, a null item list or unparsable JSON throws here; like the AsyncTasks,
        // the catch logs it and the title keeps its layout text.
        try {
            // This response is parsed as PicListBean, separately from the GGpicDataBean parse of
            // the same URL in GGpicAsyncTask.
            PicListBean mPicListBean = new Gson().fromJson(response, PicListBean.class);
            List<PicListBean.ItemBean> itemBeans = mPicListBean.getItem();
            // The title text is taken from index 8, so the item list must hold at least nine
            // entries. With eight or fewer, including an empty list, the title keeps its layout text.
            if (itemBeans.size() > 8) {
                // Example: with 12 items the title becomes the gjc of the ninth item; with exactly
                // 9 it is the gjc of the last item.
                SetSearchContent(itemBeans.get(8).getGjc());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

}
