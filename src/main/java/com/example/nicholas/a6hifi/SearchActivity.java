/*
 * Search entry screen. onCreate focuses the text field and asks the window to show the soft
 * keyboard. The search button shows a dialog if the field is empty; otherwise it opens
 * SearchListActivity with the typed text under "postName". The back icon finishes the activity.
 */
package com.example.nicholas.a6hifi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

public class SearchActivity extends AppCompatActivity {
    private EditText seaText;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_activity);

        seaText=(EditText)findViewById(R.id.sea_text);
        showSoftInputFromWindow(this,seaText);

        ButtonConfig();
    }
    /**
     * Makes the field focusable by touch and gives it focus. SOFT_INPUT_STATE_ALWAYS_VISIBLE then
     * has the keyboard shown when the window gets focus. It is static, so it works for any
     * Activity and field.
     */
    public static void showSoftInputFromWindow(Activity activity, EditText editText){
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    public void ButtonConfig(){

        findViewById(R.id.l_Backgg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchActivity.this.finish();
            }
        });

        findViewById(R.id.postAn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("vvv",seaText.getText().toString());
                // isEmpty only rejects zero-length text, so a query made only of spaces is still
                // sent on.
                if(TextUtils.isEmpty(seaText.getText())){
                    new AlertDialog.Builder(SearchActivity.this).setTitle("提示：").setMessage("请输入您要搜索的音响名称").setPositiveButton("确定",null).show();

                }else{
                    Intent intent = new Intent();
                    intent.setClass(SearchActivity.this, SearchListActivity.class);
                    Bundle bundle=new Bundle();
                    // The query is passed as a String extra under "postName".
                    bundle.putSerializable("postName",seaText.getText().toString());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
    }

}
