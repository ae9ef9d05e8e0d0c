/*
 * Fills rows from pro_item3 with SortListCell products, showing a Glide image, the title, a "¥
 * "-prefixed price and the brand text. Tapping a row sends the product's id, title, brand, both
 * prices and three image URLs in a Bundle to ProDefActivity, so the detail screen starts with
 * these values. The list is referenced, not copied, so the owner must notify the adapter after
 * changing it.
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

public class SortListAdapter extends RecyclerView.Adapter<SortListAdapter.ViewHolder> {

    /**
     * The caller's list itself; its size is the row count, so zero items means an empty list view.
     */
    private List<SortListCell> mList;
    private LayoutInflater mInflater;
    private final Context myContext;

    public SortListAdapter(Context context, List<SortListCell> data) {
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
        // The placeholder covers the wait, and Glide cancels a recycled row's earlier request when
        // the new one starts.
        Glide.with(myContext)
                .load(url)
                .placeholder(R.drawable.proloading)
                .into(viewHolder.ivImg);
        viewHolder.tvTitle.setText(mList.get(position).proTitle);

        // proPrice2 is an int, so string joining gives whole numbers only, e.g. "¥ 450".
        viewHolder.tvPrice2.setText("¥ "+mList.get(position).proPrice2);
        // pro_item3 has a brand view, so this adapter shows proPinpai on the row as well.
        viewHolder.tvPinpai.setText(mList.get(position).proPinpai);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position was captured when the row was bound and is used here to read the
                // cell again.
                SortListCell info = mList.get(position);
                Intent intent = new Intent(SortListAdapter.this.myContext, ProDefActivity.class);
                Bundle bundle=new Bundle();
                // Same key set as the other product adapters, so ProDefActivity can read a product
                // the same way whichever list it came from.
                bundle.putSerializable("proId",info.proId);
                bundle.putSerializable("proTitle",info.proTitle);
                bundle.putSerializable("proPinpai",info.proPinpai);
                bundle.putSerializable("proPrice1", info.proPrice1);
                bundle.putSerializable("proPrice2", info.proPrice2);
                bundle.putSerializable("proImg", info.proImg);
                bundle.putSerializable("proImg2", info.proImg2);
                bundle.putSerializable("proImg3", info.proImg3);
                intent.putExtras(bundle);
                SortListAdapter.this.myContext.startActivity(intent);
            }
        });
    }

    @Override
    public SortListAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated against the parent without attaching, as RecyclerView requires, so the root
        // layout params from pro_item3 are kept.
        SortListAdapter.ViewHolder viewHolder = new SortListAdapter.ViewHolder(mInflater.inflate(R.layout.pro_item3, viewGroup, false));
        return viewHolder;
    }


    /**
     * Looks up title, price, brand and image views once per row; each id must exist in pro_item3.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTitle;
        public TextView tvPrice2;
        public ImageView ivImg;
        public TextView tvPinpai;

        public ViewHolder(View itemView) {
            super(itemView);
            this.tvTitle = (TextView)itemView.findViewById(R.id.l_pro_title);
            this.tvPrice2 = (TextView)itemView.findViewById(R.id.l_pro_price2);
            this.tvPinpai = (TextView)itemView.findViewById(R.id.l_pro_pinpai);
            this.ivImg = (ImageView)itemView.findViewById(R.id.l_pro_img);
        }
    }

}
