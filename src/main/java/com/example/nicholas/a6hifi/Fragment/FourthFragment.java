/*
 * Shows the signed-in user's account page: a name line, five order-status counts, and buttons that
 * open order pages, the address page, the phone dialer or sign the user out. onCreateView binds
 * the views, wires every click handler through ButtonConfig and calls NewRun. NewRun reads the
 * stored user ID from the "user6Hifi" preferences and, when one is set, fetches the counts on a
 * background thread with MyAsyncTask; onPostExecute parses the JSON into MeDataBean and writes the
 * phone number and counts into the views. A "tongzhi" broadcast runs NewRun again, so its sender
 * can make this page reload. Signed-out state is read only from the name view's text, which each
 * page button checks before opening MeZtActivity.
 */
package com.example.nicholas.a6hifi.Fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.nicholas.a6hifi.Adapter.MeDataBean;
import com.example.nicholas.a6hifi.LoginActivity;
import com.example.nicholas.a6hifi.MeZtActivity;
import com.example.nicholas.a6hifi.R;
import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class FourthFragment extends Fragment {
    /**
     * The name view also serves as the login flag: the page buttons compare its text with the
     * signed-out placeholder instead of checking userID.
     */
    private TextView mUname, mZ_fh, mZ_fk, mZ_sh, mZ_pj, mZ_all;
    private View view;
    /**
     * Written by NewRun and read later by MyAsyncTask on a worker thread, so a task uses whatever
     * URL the latest NewRun call built.
     */
    String url;
    /**
     * Empty string when the preferences hold no ID; the page buttons read it at click time to
     * build their URLs.
     */
    private String userID;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.me_activity, container, false);
        mUname = (TextView) view.findViewById(R.id.uname);
        mZ_fh = (TextView) view.findViewById(R.id.z_fh);
        mZ_fk = (TextView) view.findViewById(R.id.z_fk);
        mZ_sh = (TextView) view.findViewById(R.id.z_sh);
        mZ_pj = (TextView) view.findViewById(R.id.z_pj);
        mZ_all = (TextView) view.findViewById(R.id.z_all);
        //注册广播
        IntentFilter filter = new IntentFilter("tongzhi");
        // Registered on the host activity, so getActivity must be non-null here; onDestroyView
        // unregisters the same receiver instance.
        getActivity().registerReceiver(broadcastReceiver, filter);
        // Both calls use the view fields bound above, so the binding must happen first.
        ButtonConfig();
        NewRun();

        return view;
    }
    // registered in onCreateView, so a view built again registers it again
    @Override
    public void onDestroyView() {
        getActivity().unregisterReceiver(broadcastReceiver);
        super.onDestroyView();
    }
    public void NewRun(){
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("user6Hifi", Context.MODE_PRIVATE);
        // The "" default means a missing key reads as signed out.
        userID = sharedPreferences.getString("hifiID", "");
        url = "http://www.shop.example/api/orders.ashx?id="+userID;
        // With no ID no request is sent, and the views keep whatever text they already show.
        if (!"".equals(userID)){
            // The thread-pool executor lets this task run alongside other AsyncTasks instead of
            // queuing behind them on the default serial executor.
            new MyAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }
    public void ButtonConfig() {
        view.findViewById(R.id.uname).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only while the name shows exactly the placeholder text does a tap open the login
                // screen; once a phone number is shown the tap does nothing.
                if(mUname.getText().equals("未登陆，请点击这里登陆！")) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    startActivity(intent);
                }
            }
        });
        view.findViewById(R.id.user_out).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences sharedPreferences = getActivity().getSharedPreferences("user6Hifi", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // clear removes every key in the "user6Hifi" file, not only hifiID; commit writes
                // it synchronously, so a NewRun that follows already finds an empty ID.
                editor.clear();
                editor.commit();
                new AlertDialog.Builder(getActivity())
                        .setTitle("提示：")
                        .setMessage("退出登陆 ！")
                        .setPositiveButton("确定", null).show();
                // Putting the placeholder back is what makes every page button refuse to open; the
                // userID field keeps its old value, but those buttons never reach it.
                mUname.setText("未登陆，请点击这里登陆！");
                mZ_fk.setText("待付款(0)");
                mZ_fh.setText("待发款(0)");
                mZ_sh.setText("待收款(0)");
                mZ_pj.setText("待评价(0)");
                mZ_all.setText("全订单(0)");
            }
        });
        view.findViewById(R.id.z_fk_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mUname.getText().equals("未登陆，请点击这里登陆！"))
                {
                    new AlertDialog.Builder(getActivity())
                            .setTitle("提示：")
                            .setMessage("未登陆，请先登陆！")
                            .setPositiveButton("确定", null).show();
                }
                else {
                    Intent intent = new Intent(getActivity(), MeZtActivity.class);
                    Bundle bundle = new Bundle();
                    // The page buttons differ only in the page path and title passed as zzID and
                    // zzNAME; MeZtActivity receives the full URL with the uid already appended.
                    bundle.putSerializable("zzID", "http://m2.shop.example/member/order_2.aspx?uid=" + userID);
                    bundle.putSerializable("zzNAME", "待付款");
                    intent.putExtras(bundle);
                    intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    startActivity(intent);
                }
            }
        });
        view.findViewById(R.id.z_fh_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mUname.getText().equals("未登陆，请点击这里登陆！"))
                {
                    new AlertDialog.Builder(getActivity())
                            .setTitle("提示：")
                            .setMessage("未登陆，请先登陆！")
                            .setPositiveButton("确定", null).show();
                }
                else {
                    Intent intent = new Intent(getActivity(), MeZtActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("zzID", "http://m2.shop.example/member/order_3.aspx?uid=" + userID);
                    bundle.putSerializable("zzNAME", "待发款");
                    intent.putExtras(bundle);
                    intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    startActivity(intent);
                }
            }
        });
        view.findViewById(R.id.z_sh_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mUname.getText().equals("未登陆，请点击这里登陆！"))
                {
                    new AlertDialog.Builder(getActivity())
                            .setTitle("提示：")
                            .setMessage("未登陆，请先登陆！")
                            .setPositiveButton("确定", null).show();
                }
                else {
                    Intent intent = new Intent(getActivity(), MeZtActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("zzID", "http://m2.shop.example/member/order_6.aspx?uid=" + userID);
                    bundle.putSerializable("zzNAME", "待收款");
                    intent.putExtras(bundle);
                    intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    startActivity(intent);
                }
            }
        });
        view.findViewById(R.id.z_pj_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mUname.getText().equals("未登陆，请点击这里登陆！"))
                {
                    new AlertDialog.Builder(getActivity())
                            .setTitle("提示：")
                            .setMessage("未登陆，请先登陆！")
                            .setPositiveButton("确定", null).show();
                }
                else {
                    Intent intent = new Intent(getActivity(), MeZtActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("zzID", "http://m2.shop.example/member/order_4.aspx?uid=" + userID);
                    bundle.putSerializable("zzNAME", "待评价");
                    intent.putExtras(bundle);
                    intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    startActivity(intent);
                }
            }
        });
        view.findViewById(R.id.z_all_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mUname.getText().equals("未登陆，请点击这里登陆！"))
                {
                    new AlertDialog.Builder(getActivity())
                            .setTitle("提示：")
                            .setMessage("未登陆，请先登陆！")
                            .setPositiveButton("确定", null).show();
                }
                else {
                    Intent intent = new Intent(getActivity(), MeZtActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("zzID", "http://m2.shop.example/member/orders.aspx?uid=" + userID);
                    bundle.putSerializable("zzNAME", "全订单");
                    // Only the all-orders button also passes the bare user ID under "uid".
                    bundle.putString("uid", userID);
                    intent.putExtras(bundle);
                    intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    startActivity(intent);
                }
            }
        });
        view.findViewById(R.id.z_shdz).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mUname.getText().equals("未登陆，请点击这里登陆！"))
                {
                    new AlertDialog.Builder(getActivity())
                            .setTitle("提示：")
                            .setMessage("未登陆，请先登陆！")
                            .setPositiveButton("确定", null).show();
                }
                else {
                    Intent intent = new Intent(getActivity(), MeZtActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("zzID", "http://m2.shop.example/member/address.aspx?uid=" + userID);
                    bundle.putSerializable("zzNAME", "收货地址");
                    intent.putExtras(bundle);
                    intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    startActivity(intent);
                }
            }
        });
        view.findViewById(R.id.z_kf).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same dialer path as any call to call().
                call("4000000000");
            }
        });

    }
    private void call(String phone) {
        // 打开拨号界面
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri
                .parse("tel:" + phone));
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call, so no call permission is used.
        startActivity(intent);
    }

    class MyAsyncTask extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {
            // Stays null if building the request, the network call or reading the body throws.
            String result = null;
            try {
                OkHttpClient client = new OkHttpClient();
                Request request = new Request.Builder()
                        .url(url)
                        .build();
                Response response = client.newCall(request).execute();
                // string() reads the whole response body into memory at once.
                result = response.body().string();
            } catch (Exception e) {
                e.printStackTrace();
            }
            //在这里返回的数据就是  doInBackground 的返回值
            return result;
        }

        /**
         * Runs on the UI thread, so the views can be updated directly.
         */
        @Override
        protected void onPostExecute(String s) {
            try {
                Gson gson = new Gson();
                // Gson returns null for null input, so after a failed fetch the next getter
                // throws; the catch below swallows that and leaves the views unchanged.
                MeDataBean resultBean = gson.fromJson(s, MeDataBean.class);
                //**具体请结合MeDataBean类 看好数据结构
                String tel = resultBean.getTel();
                int fh = resultBean.getFh();
                int fk = resultBean.getFk();
                int sh = resultBean.getSh();
                int pj = resultBean.getPj();
                int all = resultBean.getAll();
                mUname.setText(tel);
                // Each count is wrapped into its label, e.g. fk = 2 gives "待付款(2)".
                mZ_fk.setText("待付款(" + fk + ")");
                mZ_fh.setText("待发款(" + fh + ")");
                mZ_sh.setText("待收款(" + sh + ")");
                mZ_pj.setText("待评价(" + pj + ")");
                mZ_all.setText("全订单(" + all + ")");

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Created once with the fragment, so the instance registered in onCreateView is the same one
     * unregistered in onDestroyView.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Runs on the main thread; NewRun reads the preferences again, so an ID written since
            // the last fetch is picked up.
            NewRun();
        }
    };
}
