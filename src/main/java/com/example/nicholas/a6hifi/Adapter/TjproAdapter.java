/*
 * Shows TjproCell products in rows inflated from pro_item2, each with a Glide image, the title and
 * a "¥ "-prefixed current price. A tap bundles id, title, brand, both prices and three image URLs
 * and starts ProDefActivity with them. Rows reflect the referenced list at bind time, so changes
 * need an adapter notification from the owner.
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
import com.example.nicholas.a6hifi.ProDefActivity;
import com.example.nicholas.a6hifi.R;

import java.util.List;

public class TjproAdapter extends RecyclerView.Adapter<TjproAdapter.ViewHolder> {

    /**
     * Referenced, not copied; its size drives getItemCount, and an empty list shows nothing.
     */
    private List<TjproCell> mList;
    private LayoutInflater mInflater;
    private final Context myContext;

    public TjproAdapter(Context context, List<TjproCell> data) {
        mList = data;
        mInflater = LayoutInflater.from(context);
        myContext=context;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    // 第二个参数，整数表示加载哪一个条目
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        String url = mList.get(position).proImg;
        // proloading shows until the image arrives; binding a recycled row starts a new request
        // that replaces the old one on this ImageView.
        Glide.with(myContext)
                .load(url)
                .placeholder(R.drawable.proloading)
                .into(viewHolder.ivImg);
        viewHolder.tvTitle.setText(mList.get(position).proTitle);
        // The int price is joined to a string, so 99 appears as "¥ 99".
        viewHolder.tvPrice2.setText("¥ "+mList.get(position).proPrice2);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the cell at click time, at the position captured during binding.
                TjproCell info = mList.get(position);
                Intent intent = new Intent(TjproAdapter.this.myContext, ProDefActivity.class);
                Bundle bundle=new Bundle();
                // These keys mirror those in NewproAdapter, since both lists open the same
                // ProDefActivity.
                bundle.putSerializable("proId",info.proId);
                bundle.putSerializable("proTitle",info.proTitle);
                bundle.putSerializable("proPinpai",info.proPinpai);
                bundle.putSerializable("proPrice1", info.proPrice1);
                bundle.putSerializable("proPrice2", info.proPrice2);
                bundle.putSerializable("proImg",info.proImg);
                bundle.putSerializable("proImg2", info.proImg2);
                bundle.putSerializable("proImg3", info.proImg3);
                intent.putExtras(bundle);
                TjproAdapter.this.myContext.startActivity(intent);
            }
        });
    }

    @Override
    public TjproAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot false lets RecyclerView attach the pro_item2 row itself while keeping its
        // root layout params.
        TjproAdapter.ViewHolder viewHolder = new TjproAdapter.ViewHolder(mInflater.inflate(R.layout.pro_item2, viewGroup, false));
        return viewHolder;
    }


    /**
     * Holds the pro_item2 views that binding fills, found once when the row is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTitle;
        public TextView tvPrice2;
        public TextView tvPinpai;
        public ImageView ivImg;

        public ViewHolder(View itemView) {
            super(itemView);
            this.tvTitle = (TextView)itemView.findViewById(R.id.l_pro_title);
            this.tvPrice2 = (TextView)itemView.findViewById(R.id.l_pro_price2);
            this.ivImg = (ImageView)itemView.findViewById(R.id.l_pro_img);
        }
    }


}
