/*
 * Builds a category screen: it inflates the layout, wires the fixed buttons, then fetches an image
 * list from a server on a background thread. When the response arrives, onPostExecute parses the
 * JSON with Gson into GGpicCell objects kept in GGpicBeanList. GGpicData then loads each image
 * into a fixed ImageView by list index, and ButtGo attaches click listeners that read GGpic_gjc at
 * the same indices. The list must be filled before either method runs, and the grid listeners are
 * set only in ButtGo. Index 13 feeds the banner; the grid uses 0–12 and 14–30, so a full screen
 * needs at least 31 entries.
 */
package com.example.nicholas.a6hifi.Fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.nicholas.a6hifi.Adapter.GGpicCell;
import com.example.nicholas.a6hifi.Adapter.GGpicDataBean;
import com.example.nicholas.a6hifi.BrandActivity;
import com.example.nicholas.a6hifi.MeZtActivity;
import com.example.nicholas.a6hifi.R;
import com.example.nicholas.a6hifi.SearchActivity;
import com.example.nicholas.a6hifi.SearchListActivity;
import com.example.nicholas.a6hifi.SortListActivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fragment whose field view is the root for every findViewById call below, so ButtonConfig,
 * GGpicData and ButtGo can run only after onCreateView has assigned it.
 */
public class SecondFragment extends Fragment {
    /**
     * Root of the inflated sort_activity layout; it stays null until onCreateView runs and is
     * replaced each time the view is recreated.
     */
    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself; passing true would attach it twice.
        view = inflater.inflate(R.layout.sort_activity, container, false);
        // The fixed buttons are wired before the network task starts, so they respond at once
        // whether or not the image request ever succeeds.
        ButtonConfig();
        // THREAD_POOL_EXECUTOR runs this task in parallel instead of queuing it behind other
        // AsyncTasks on the default serial executor. A new fetch starts every time onCreateView
        // runs, so recreating the view reloads the images.
        new GGpicAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);


        return view;
    }
    /**
     * Attaches listeners only to controls whose targets do not depend on server data: the dial
     * button, search, brand, and the five category tabs.
     */
    public void ButtonConfig() {

        // Opens the phone dialer through call() with a fixed number string.
        view.findViewById(R.id.dian_hua).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bare digits are passed here; call() adds the "tel:" scheme.
                call("4000123456");
            }
        });
        // Opens SearchActivity with no extras.
        view.findViewById(R.id.search_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getActivity() supplies the Context for the explicit Intent.
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                startActivity(intent);
            }
        });
        // Opens BrandActivity with no extras.
        view.findViewById(R.id.pinpai_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same explicit-Intent pattern as the search button.
                Intent intent = new Intent(getActivity(), BrandActivity.class);
                startActivity(intent);
            }
        });
/* ***************************** sort_滚动******************************** */
        view.findViewById(R.id.sort_s1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tab opens SortListActivity with its id stored as a String under the key
                // "sortID"; putSerializable accepts it because String is Serializable.
                Intent intent = new Intent();
                intent.setClass(getActivity(), SortListActivity.class);
                Bundle bundle = new Bundle();
                // The category tabs pass fixed ids "1" to "5" as strings, which is independent of
                // the server list, so these five listeners work even if the image request fails.
                bundle.putSerializable("sortID", "1");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // Second tab; the same as the first except that the value is "2".
        view.findViewById(R.id.sort_s2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), SortListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("sortID", "2");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // Third tab, value "3".
        view.findViewById(R.id.sort_s3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), SortListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("sortID", "3");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // Fourth tab, value "4".
        view.findViewById(R.id.sort_s4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), SortListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("sortID", "4");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // Fifth and last tab, value "5"; no tab in this method sends a higher id.
        view.findViewById(R.id.sort_s5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), SortListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("sortID", "5");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }
    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call, so no
     * call permission is needed. For example, "4000123456" becomes the URI "tel:4000123456".
     */
    private void call(String phone) {
        // Uri.parse keeps the digits as they are; the "tel:" prefix is what lets the dialer handle
        // the Intent.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    /**
     * Stays null until onPostExecute assigns a fresh list built from the server response.
     * GGpicData and ButtGo address entries by fixed position, so the order of items in the server
     * list decides which image and keyword each cell gets.
     */
    private List<GGpicCell> GGpicBeanList;
    /**
     * Maps list positions onto ImageViews one by one with Glide. The mapping is not strictly
     * sequential: the banner takes index 13, and rows 1 and 3 swap their first two cells. If the
     * list has fewer than 31 entries, get() throws IndexOutOfBoundsException partway through. The
     * earlier images are still requested, and the catch in onPostExecute stops ButtGo from
     * running.
     */
    public void GGpicData(){
        ImageView sort_gg1_v = (ImageView)view.findViewById(R.id.sort_gg1);
        // The banner comes from index 13, between rows 2 and 3 in list order. fitCenter scales the
        // image to fit inside the view and keeps its aspect ratio.
        Glide.with(this).load(GGpicBeanList.get(13).GGpic_img).fitCenter().into(sort_gg1_v);

        ImageView sort1_1_v = (ImageView)view.findViewById(R.id.sort1_1);
        // In row 1, index 0 goes to sort1_1 and index 1 goes to sort1_0. Indices 2–6 then go in
        // order to sort1_2 through sort1_6, seven cells in all.
        Glide.with(this).load(GGpicBeanList.get(0).GGpic_img).fitCenter().into(sort1_1_v);
        ImageView sort1_0_v = (ImageView)view.findViewById(R.id.sort1_0);
        Glide.with(this).load(GGpicBeanList.get(1).GGpic_img).fitCenter().into(sort1_0_v);
        ImageView sort1_2_v = (ImageView)view.findViewById(R.id.sort1_2);
        Glide.with(this).load(GGpicBeanList.get(2).GGpic_img).fitCenter().into(sort1_2_v);
        ImageView sort1_3_v = (ImageView)view.findViewById(R.id.sort1_3);
        Glide.with(this).load(GGpicBeanList.get(3).GGpic_img).fitCenter().into(sort1_3_v);
        ImageView sort1_4_v = (ImageView)view.findViewById(R.id.sort1_4);
        Glide.with(this).load(GGpicBeanList.get(4).GGpic_img).fitCenter().into(sort1_4_v);
        ImageView sort1_5_v = (ImageView)view.findViewById(R.id.sort1_5);
        Glide.with(this).load(GGpicBeanList.get(5).GGpic_img).fitCenter().into(sort1_5_v);
        ImageView sort1_6_v = (ImageView)view.findViewById(R.id.sort1_6);
        Glide.with(this).load(GGpicBeanList.get(6).GGpic_img).fitCenter().into(sort1_6_v);

        // Row 2 is sequential: indices 7–12 go to sort2_0 through sort2_5.
        ImageView sort2_0_v = (ImageView)view.findViewById(R.id.sort2_0);
        Glide.with(this).load(GGpicBeanList.get(7).GGpic_img).fitCenter().into(sort2_0_v);
        ImageView sort2_1_v = (ImageView)view.findViewById(R.id.sort2_1);
        Glide.with(this).load(GGpicBeanList.get(8).GGpic_img).fitCenter().into(sort2_1_v);
        ImageView sort2_2_v = (ImageView)view.findViewById(R.id.sort2_2);
        Glide.with(this).load(GGpicBeanList.get(9).GGpic_img).fitCenter().into(sort2_2_v);
        ImageView sort2_3_v = (ImageView)view.findViewById(R.id.sort2_3);
        Glide.with(this).load(GGpicBeanList.get(10).GGpic_img).fitCenter().into(sort2_3_v);
        ImageView sort2_4_v = (ImageView)view.findViewById(R.id.sort2_4);
        Glide.with(this).load(GGpicBeanList.get(11).GGpic_img).fitCenter().into(sort2_4_v);
        ImageView sort2_5_v = (ImageView)view.findViewById(R.id.sort2_5);
        Glide.with(this).load(GGpicBeanList.get(12).GGpic_img).fitCenter().into(sort2_5_v);

        // Row 3 swaps its first two cells like row 1: index 14 goes to sort3_1 and 15 to sort3_0,
        // then 16–19 go to sort3_2 through sort3_5. Index 13 is skipped here because the banner
        // uses it.
        ImageView sort3_1_v = (ImageView)view.findViewById(R.id.sort3_1);
        Glide.with(this).load(GGpicBeanList.get(14).GGpic_img).fitCenter().into(sort3_1_v);
        ImageView sort3_0_v = (ImageView)view.findViewById(R.id.sort3_0);
        Glide.with(this).load(GGpicBeanList.get(15).GGpic_img).fitCenter().into(sort3_0_v);
        ImageView sort3_2_v = (ImageView)view.findViewById(R.id.sort3_2);
        Glide.with(this).load(GGpicBeanList.get(16).GGpic_img).fitCenter().into(sort3_2_v);
        ImageView sort3_3_v = (ImageView)view.findViewById(R.id.sort3_3);
        Glide.with(this).load(GGpicBeanList.get(17).GGpic_img).fitCenter().into(sort3_3_v);
        ImageView sort3_4_v = (ImageView)view.findViewById(R.id.sort3_4);
        Glide.with(this).load(GGpicBeanList.get(18).GGpic_img).fitCenter().into(sort3_4_v);
        ImageView sort3_5_v = (ImageView)view.findViewById(R.id.sort3_5);
        Glide.with(this).load(GGpicBeanList.get(19).GGpic_img).fitCenter().into(sort3_5_v);

        // Row 4 is sequential: indices 20–25 go to sort4_0 through sort4_5.
        ImageView sort4_0_v = (ImageView)view.findViewById(R.id.sort4_0);
        Glide.with(this).load(GGpicBeanList.get(20).GGpic_img).fitCenter().into(sort4_0_v);
        ImageView sort4_1_v = (ImageView)view.findViewById(R.id.sort4_1);
        Glide.with(this).load(GGpicBeanList.get(21).GGpic_img).fitCenter().into(sort4_1_v);
        ImageView sort4_2_v = (ImageView)view.findViewById(R.id.sort4_2);
        Glide.with(this).load(GGpicBeanList.get(22).GGpic_img).fitCenter().into(sort4_2_v);
        ImageView sort4_3_v = (ImageView)view.findViewById(R.id.sort4_3);
        Glide.with(this).load(GGpicBeanList.get(23).GGpic_img).fitCenter().into(sort4_3_v);
        ImageView sort4_4_v = (ImageView)view.findViewById(R.id.sort4_4);
        Glide.with(this).load(GGpicBeanList.get(24).GGpic_img).fitCenter().into(sort4_4_v);
        ImageView sort4_5_v = (ImageView)view.findViewById(R.id.sort4_5);
        Glide.with(this).load(GGpicBeanList.get(25).GGpic_img).fitCenter().into(sort4_5_v);

        // Row 5 has only five cells, sort5_0 through sort5_4, which take indices 26–30. Index 30
        // is the highest position this method reads.
        ImageView sort5_0_v = (ImageView)view.findViewById(R.id.sort5_0);
        Glide.with(this).load(GGpicBeanList.get(26).GGpic_img).fitCenter().into(sort5_0_v);
        ImageView sort5_1_v = (ImageView)view.findViewById(R.id.sort5_1);
        Glide.with(this).load(GGpicBeanList.get(27).GGpic_img).fitCenter().into(sort5_1_v);
        ImageView sort5_2_v = (ImageView)view.findViewById(R.id.sort5_2);
        Glide.with(this).load(GGpicBeanList.get(28).GGpic_img).fitCenter().into(sort5_2_v);
        ImageView sort5_3_v = (ImageView)view.findViewById(R.id.sort5_3);
        Glide.with(this).load(GGpicBeanList.get(29).GGpic_img).fitCenter().into(sort5_3_v);
        ImageView sort5_4_v = (ImageView)view.findViewById(R.id.sort5_4);
        Glide.with(this).load(GGpicBeanList.get(30).GGpic_img).fitCenter().into(sort5_4_v);
    }
    /**
     * Attaches click listeners to the banner and grid cells, using the same index-to-view mapping
     * as GGpicData. Each listener calls GGpicBeanList.get(...) when it is clicked, not when it is
     * attached, so it reads whatever list the field holds at that moment.
     */
    public void ButtGo(){
/* ***************************** 广告宫格******************************** */

        view.findViewById(R.id.sort_gg1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the banner checks for a null keyword; with null, a click does nothing. The
                // grid cells below pass their value through unchecked.
                if (GGpicBeanList.get(13).GGpic_gjc == null) return;
                if(GGpicBeanList.get(13).GGpic_gjc.indexOf("http://") != -1) {
                    // The link is passed as zzID, and zzNAME is an empty string.
                    Intent intent = new Intent(getActivity(), MeZtActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("zzID", GGpicBeanList.get(13).GGpic_gjc);
                    bundle.putSerializable("zzNAME", "");
                    intent.putExtras(bundle);
                    // REORDER_TO_FRONT brings an existing MeZtActivity in the task to the front
                    // instead of stacking a second instance; in that case the new extras arrive
                    // through its onNewIntent.
                    intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    startActivity(intent);
                }else{
                    // Any text that is not a link is treated as a search term and sent as postName
                    // to SearchListActivity.
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), SearchListActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("postName", GGpicBeanList.get(13).GGpic_gjc);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
/* ***************************** sort1宫格******************************** */
        view.findViewById(R.id.sort1_0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // sort1_0 reads index 1, matching the swapped image assignment in GGpicData, so
                // each cell searches for the keyword of the image it shows.
                Intent intent = new Intent();
                intent.setClass(getActivity(), SearchListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("postName", GGpicBeanList.get(1).GGpic_gjc);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        view.findViewById(R.id.sort1_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // sort1_1 reads index 0, the other half of the row 1 swap.
                Intent intent = new Intent();
                intent.setClass(getActivity(), SearchListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("postName", GGpicBeanList.get(0).GGpic_gjc);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        view.findViewById(R.id.sort1_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From sort1_2 to sort1_6 the index again equals the cell number: 2 through 6.
                Intent intent = new Intent();
                intent.setClass(getActivity(), SearchListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("postName", GGpicBeanList.get(2).GGpic_gjc);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        view.findViewById(R.id.sort1_3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), SearchListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("postName", GGpicBeanList.get(3).GGpic_gjc);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        view.findViewById(R.id.sort1_4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), SearchListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("postName", GGpicBeanList.get(4).GGpic_gjc);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        view.findViewById(R.id.sort1_5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), SearchListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("postName", GGpicBeanList.get(5).GGpic_gjc);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        view.findViewById(R.id.sort1_6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), SearchListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("postName", GGpicBeanList.get(6).GGpic_gjc);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        /* ***************************** sort2宫格******************************** */
        view.findViewById(R.id.sort2_0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row 2 listeners read indices 7–12 in order, the same as the images.
                Intent intent = new Intent();
                intent.setClass(getActivity(), SearchListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("postName", GGpicBeanList.get(7).GGpic_gjc);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        view.findViewById(R.id.sort2_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), SearchListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("postName", GGpicBeanList.get(8).GGpic_gjc);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        view.findViewById(R.id.sort2_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), SearchListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("postName", GGpicBeanList.get(9).GGpic_gjc);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        view.findViewById(R.id.sort2_3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), SearchListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("postName", GGpicBeanList.get(10).GGpic_gjc);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        view.findViewById(R.id.sort2_4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), SearchListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("postName", GGpicBeanList.get(11).GGpic_gjc);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        view.findViewById(R.id.sort2_5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), SearchListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("postName", GGpicBeanList.get(12).GGpic_gjc);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        /* ***************************** sort3宫格******************************** */
        view.findViewById(R.id.sort3_0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // sort3_0 reads index 15 and sort3_1 reads index 14, mirroring the row 3 swap in
                // GGpicData.
                Intent intent = new Intent();
                intent.setClass(getActivity(), SearchListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("postName", GGpicBeanList.get(15).GGpic_gjc);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        view.findViewById(R.id.sort3_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), SearchListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("postName", GGpicBeanList.get(14).GGpic_gjc);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        view.findViewById(R.id.sort3_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // sort3_2 through sort3_5 read indices 16–19.
                Intent intent = new Intent();
                intent.setClass(getActivity(), SearchListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("postName", GGpicBeanList.get(16).GGpic_gjc);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        view.findViewById(R.id.sort3_3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), SearchListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("postName", GGpicBeanList.get(17).GGpic_gjc);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        view.findViewById(R.id.sort3_4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), SearchListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("postName", GGpicBeanList.get(18).GGpic_gjc);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        view.findViewById(R.id.sort3_5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), SearchListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("postName", GGpicBeanList.get(19).GGpic_gjc);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        /* ***************************** sort4宫格******************************** */
        view.findViewById(R.id.sort4_0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row 4 listeners read indices 20–25 in order.
                Intent intent = new Intent();
                intent.setClass(getActivity(), SearchListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("postName", GGpicBeanList.get(20).GGpic_gjc);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        view.findViewById(R.id.sort4_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), SearchListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("postName", GGpicBeanList.get(21).GGpic_gjc);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        view.findViewById(R.id.sort4_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), SearchListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("postName", GGpicBeanList.get(22).GGpic_gjc);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        view.findViewById(R.id.sort4_3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), SearchListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("postName", GGpicBeanList.get(23).GGpic_gjc);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        view.findViewById(R.id.sort4_4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), SearchListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("postName", GGpicBeanList.get(24).GGpic_gjc);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        view.findViewById(R.id.sort4_5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), SearchListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("postName", GGpicBeanList.get(25).GGpic_gjc);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        /* ***************************** sort5宫格******************************** */
        view.findViewById(R.id.sort5_0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row 5 listeners read indices 26–30; there is no sort5_5.
                Intent intent = new Intent();
                intent.setClass(getActivity(), SearchListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("postName", GGpicBeanList.get(26).GGpic_gjc);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        view.findViewById(R.id.sort5_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), SearchListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("postName", GGpicBeanList.get(27).GGpic_gjc);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        view.findViewById(R.id.sort5_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), SearchListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("postName", GGpicBeanList.get(28).GGpic_gjc);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        view.findViewById(R.id.sort5_3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), SearchListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("postName", GGpicBeanList.get(29).GGpic_gjc);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        view.findViewById(R.id.sort5_4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 30 is the last entry any listener uses.
                Intent intent = new Intent();
                intent.setClass(getActivity(), SearchListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("postName", GGpicBeanList.get(30).GGpic_gjc);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }
    /**
     * 广告图片
     */
    class GGpicAsyncTask extends AsyncTask<String, String, String> {
        // 执行后台任务
        @Override
        protected String doInBackground(String... params) {
            // Stays null if the request throws, and onPostExecute then receives null.
            String result = null;
            try {
                // A new client is built on each run, so no connection pool or cache is shared
                // between fetches.
                OkHttpClient client = new OkHttpClient();
                // A plain GET to a fixed endpoint with the query parameter tid=2; no headers or
                // body are added.
                Request request = new Request.Builder().url("http://shop.example/api/pic_list.ashx?tid=2").build();
                // execute() is synchronous and blocks this worker thread until the response
                // arrives. That is acceptable here because doInBackground runs off the main
                // thread. HTTP error codes do not throw, so an error page's body is returned like
                // any other.
                Response response = client.newCall(request).execute();
                // string() reads the whole body into memory and closes the response.
                result = response.body().string();//返回数据
            } catch (Exception e) {
                // Network or I/O failures are only printed; the null result is what tells
                // onPostExecute that nothing arrived.
                e.printStackTrace();
            }
            return result;
        }

        // 后台任务结束后呈现结果
        @Override
        protected void onPostExecute(String result) {

            // onPostExecute runs on the main thread, which is why the views are updated here. A
            // single try block covers parsing, list building, image loading and listener setup, so
            // a failure at any step stops the steps after it.
            try {
                // 初始化为一个易操作的列表
                GGpicBeanList = new ArrayList<>();
                // 将返回的json字符串转换
                GGpicDataBean resultBean = new Gson().fromJson(result, GGpicDataBean.class);
                // 获取传入的itemBean类
                List<GGpicDataBean.ItemBean> itemBeanList = resultBean.getItem();

                // 遍历转换好的列表，把每一项的图片和关键词赋给一个广告图片对象
                for (int i = 0; i < itemBeanList.size(); i++) {

                    // Each item's image URL and keyword are copied into a new GGpicCell, so list
                    // position i matches item i of the server response.
                    GGpicCell GGpicBean = new GGpicCell();
                    GGpicBean.GGpic_img = itemBeanList.get(i).getImg();
                    GGpicBean.GGpic_gjc = itemBeanList.get(i).getGjc();
                    GGpicBeanList.add(GGpicBean);
                }
                // Both calls must come after the loop because they index into GGpicBeanList.
                // GGpicData runs first, so if it throws on a short list, ButtGo never runs and the
                // grid cells get no listeners.
                GGpicData();
                ButtGo();
                // 打印前两项
                Log.d("ccccc","111: "+GGpicBeanList.get(0).GGpic_img+" 222:"+GGpicBeanList.get(1).GGpic_gjc);
            } catch (Exception e) {
                // This catch is reached on a null result: Gson.fromJson with a null string returns
                // null, and getItem() then throws. It is also reached on malformed JSON or when
                // any fixed index is out of range.
                e.printStackTrace();
                // Only the stack trace and this log line record the failure; the screen keeps
                // whatever images had already been requested.
                Log.d("cccc","错误");
            }
        }
    }
}
