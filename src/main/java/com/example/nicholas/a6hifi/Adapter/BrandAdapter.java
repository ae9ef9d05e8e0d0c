/*
 * Binds a list of BrandCell rows into a RecyclerView. onCreateViewHolder inflates brand_item once
 * per recycled row, and the ViewHolder looks up its four views a single time. onBindViewHolder
 * then fills those views for a position: the image is loaded through Glide with a loading
 * placeholder, and the three texts are set. Tapping a row starts BrandlistActivity with that
 * brand's id and Chinese name.
 */
package com.example.nicholas.a6hifi.Adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.nicholas.a6hifi.BrandlistActivity;
import com.example.nicholas.a6hifi.R;

import java.util.List;

public class BrandAdapter extends RecyclerView.Adapter<BrandAdapter.ViewHolder> {

    /**
     * The caller's own list object, not a copy; the item count and every bind read it live.
     */
    private List<BrandCell> mList;
    private LayoutInflater mInflater;
    /**
     * Used both as Glide's lifecycle source and to start the next activity on click.
     */
    private final Context myContext;

    public BrandAdapter(Context context, List<BrandCell> data) {
        mList = data;
        mInflater = LayoutInflater.from(context);
        myContext=context;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }



    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        String url = mList.get(position).brandImg;
        // Glide shows the proloading drawable until the image at url is ready.
        Glide.with(myContext)
                .load(url)
                .placeholder(R.drawable.proloading)
                .into(holder.ivImg);
        holder.tvCn.setText(mList.get(position).brandCn);
        holder.tvEn.setText(mList.get(position).brandEn);
        holder.tvLetter.setText(mList.get(position).brandLetter);

        // The listener keeps the position from bind time and looks up the cell only when tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BrandCell info = mList.get(position);
                Intent intent = new Intent(myContext, BrandlistActivity.class);
                Bundle bundle = new Bundle();
                // brandId is sent under the key proId and the Chinese name under proBrand; both
                // are Strings, so putSerializable stores them directly.
                bundle.putSerializable("proId", info.brandId);
                bundle.putSerializable("proBrand", info.brandCn);
                intent.putExtras(bundle);
                myContext.startActivity(intent);
            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false so the parent supplies layout params while the RecyclerView itself
        // attaches the row.
        ViewHolder viewHolder = new ViewHolder(mInflater.inflate(R.layout.brand_item, parent, false));

        return viewHolder;
    }

    /**
     * Caches the row's views so binding does not repeat findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvCn,tvEn,tvLetter;
        public ImageView ivImg;


        public ViewHolder(View itemView) {
            super(itemView);

            tvCn = (TextView) itemView.findViewById(R.id.brand_cn);
            tvEn = (TextView) itemView.findViewById(R.id.brand_en);
            tvLetter= (TextView) itemView.findViewById(R.id.brand_letter);
            ivImg = (ImageView) itemView.findViewById(R.id.brand_img);

        }
    }


}
