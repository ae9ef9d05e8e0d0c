/*
 * Lets the user log in with phone number and password. The login button checks both fields in
 * order and shows a dialog for the first empty one. Only then does it start MyAsyncTask, which
 * posts the fields as tel and pwd with OkHttp. onPostExecute parses the reply as RegDataBean. On
 * the exact success message it stores the uid, broadcasts tongzhi and finishes; on any other
 * message it shows that message in a dialog.
 */
package com.example.nicholas.a6hifi;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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

public class LoginActivity extends AppCompatActivity {
    private EditText mUphone,mUpass;
    String url="http://www.audioshop.example/api/login.ashx";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity);
        mUphone=(EditText)findViewById(R.id.uphone);
        mUpass=(EditText)findViewById(R.id.upass);

        ButtonConfig();
    }

    public void ButtonConfig(){
        findViewById(R.id.l_Backgg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginActivity.this.finish();
            }
        });
        findViewById(R.id.zc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
                startActivity(intent);
            }
        });
        findViewById(R.id.dl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty is true only for empty text, so a field holding spaces passes
                // and is sent.
                if(TextUtils.isEmpty(mUphone.getText())){
                    new AlertDialog.Builder(LoginActivity.this).setTitle("提示：").setMessage("请输入手机号码！").setPositiveButton("确定",null).show();
                }else if(TextUtils.isEmpty(mUpass.getText())){
                    new AlertDialog.Builder(LoginActivity.this).setTitle("提示：").setMessage("请输入密码！").setPositiveButton("确定",null).show();
                }else{
                    // Each tap starts a new task, so repeated taps send repeated requests.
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
                        .add("tel",mUphone.getText().toString())
                        .add("pwd", mUpass.getText().toString())
                        .build();
                Request postRequest=new Request.Builder()
                        .url(url)
                        .post(formBody)
                        .build();
                Response response=client.newCall(postRequest).execute();
                // Read whatever the HTTP status. ms stays null if the request throws.
                ms=response.body().string();
            }catch(Exception e){
                e.printStackTrace();
            }
            return ms;
        }

        @Override
        protected void onPostExecute(String s) {
            try {
                // A null ms makes Gson return null. The NullPointerException that follows is
                // caught below, so a failed request shows no dialog at all.
                RegDataBean resultBean = new Gson().fromJson(s, RegDataBean.class);
                String msg= resultBean.getMsg();
                // Needs the exact text. Every other message, such as a wrong-password reply, goes
                // to the dialog; a reply without msg throws and is caught.
                if(msg.equals("登陆成功")){
                    // the id marks the user as logged in for the other screens
                    SharedPreferences sharedPreferences = getSharedPreferences("user6Hifi", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("hifiID", resultBean.getUid());
                    // commit writes synchronously, so the id is stored before the broadcast
                    // prompts other screens to read it.
                    editor.commit();
                    // FourthFragment reloads the user's data on this broadcast
                    sendBroadcast(new Intent("tongzhi"));
                    // Closing here returns to whatever screen opened the login.
                    LoginActivity.this.finish();
                }else{
                    new AlertDialog.Builder(LoginActivity.this).setTitle("提示：").setMessage(msg).setPositiveButton("确定",null).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
