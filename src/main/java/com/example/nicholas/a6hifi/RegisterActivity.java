/*
 * Registration form with nickname, phone and password fields. The register button checks the
 * fields in order and shows a dialog with the first failing rule. If all pass, it starts an
 * AsyncTask that posts the three values as form fields uname, tel and pwd with OkHttp.
 * onPostExecute parses the JSON reply into RegDataBean. If the reply's message equals the expected
 * success text, a non-cancelable dialog appears whose OK button closes the screen; any other
 * message is shown as it is.
 */
package com.example.nicholas.a6hifi;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.example.nicholas.a6hifi.Adapter.RegDataBean;
import com.google.gson.Gson;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RegisterActivity extends AppCompatActivity {
    private EditText mUname,mUphone,mUpass;
    /**
     * Endpoint that the registration form is posted to.
     */
    String url="http://www.audioshop.example/api/reg.ashx";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_activity);
        mUname=(EditText)findViewById(R.id.uname);
        mUphone=(EditText)findViewById(R.id.uphone);
        mUpass=(EditText)findViewById(R.id.upass);

        ButtonConfig();
    }

    public void ButtonConfig(){
        findViewById(R.id.l_Backgg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RegisterActivity.this.finish();
            }
        });
        findViewById(R.id.zc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks stop at the first failure. For example, a password of "abc12" has length
                // 5, so the third dialog appears and no request is sent.
                if(TextUtils.isEmpty(mUname.getText())){
                    new AlertDialog.Builder(RegisterActivity.this).setTitle("提示：").setMessage("请输入昵称！").setPositiveButton("确定",null).show();
                }else if(TextUtils.isEmpty(mUphone.getText())){
                    new AlertDialog.Builder(RegisterActivity.this).setTitle("提示：").setMessage("请输入手机号码！").setPositiveButton("确定",null).show();
                }else if(mUpass.getText().length()<6){
                    new AlertDialog.Builder(RegisterActivity.this).setTitle("提示：").setMessage("密码不能小于6位！").setPositiveButton("确定",null).show();
                }else{
                    // THREAD_POOL_EXECUTOR lets this task run alongside other AsyncTasks instead
                    // of queuing on the default serial executor.
                    new MyAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            }
        });
    }

    class MyAsyncTask extends AsyncTask<String,String,String>{

        @Override
        protected String doInBackground(String... params) {
            String ms=null;
            try{
                OkHttpClient client=new OkHttpClient();
                FormBody formBody=new FormBody.Builder()
                        .add("uname", mUname.getText().toString())
                        .add("tel",mUphone.getText().toString())
                        .add("pwd", mUpass.getText().toString())
                        .build();
                Request postRequest=new Request.Builder()
                        .url(url)
                        .post(formBody)
                        .build();
                Response response=client.newCall(postRequest).execute();
                // Reads the whole response body into one String.
                ms=response.body().string();
            }catch(Exception e){
                e.printStackTrace();
            }
            return ms;
        }

        @Override
        protected void onPostExecute(String s) {
            try {
                RegDataBean resultBean = new Gson().fromJson(s, RegDataBean.class);
                String msg= resultBean.getMsg();
                resultBean.getUid();
                // Success is detected only by an exact match on the server's message text.
                if(msg.equals("注册成功")){
                    // Non-cancelable, so the screen closes only through the OK button.
                    new AlertDialog.Builder(RegisterActivity.this).setTitle("提示：").setMessage("注册成功！").setCancelable(false)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    RegisterActivity.this.finish();
                                }
                            }).create().show();
                }else{
                    new AlertDialog.Builder(RegisterActivity.this).setTitle("提示：").setMessage(msg).setPositiveButton("确定",null).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
