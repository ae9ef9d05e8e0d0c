/*
 * Displays one image full size. Glide loads the URL from the Img extra into img_def and shows the
 * proloading drawable until the image arrives. A tap on the image finishes the activity.
 */
package com.example.nicholas.a6hifi;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Shows the picture at the "Img" extra; a tap closes it.
 */
public class ImgDefActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.img_def_activity);
        ImageView imageView = (ImageView) findViewById(R.id.img_def);
        // Glide.with(this) ties the load to this activity's lifecycle, so it is dropped when the
        // activity is destroyed. A null extra leaves the placeholder's slot to Glide's handling.
        Glide.with(this)
                .load(getIntent().getStringExtra("Img"))
                .placeholder(R.drawable.proloading)
                .into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
