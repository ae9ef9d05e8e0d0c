/*
 * Binds SearchproCell products into rows inflated from pro_item3. Each row shows a Glide image,
 * the title, the current price and the brand text. Tapping a row packs id, title, brand, both
 * prices and three image URLs into a Bundle under the same keys NewproAdapter uses, then starts
 * ProDefActivity. The list is held by reference, so updates show once the owner notifies the
 * adapter.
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

public class SearchproAdapter extends RecyclerView.Adapter<SearchproAdapter.ViewHolder> {

    /**
     * Not copied; getItemCount and onBindViewHolder read the caller's list directly, and an empty
     * list shows no rows.
     */
    private List<SearchproCell> mList;
    private LayoutInflater mInflater;
    private final Context myContext;

    public SearchproAdapter(Context context, List<SearchproCell> data) {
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
        // Glide shows proloading until the image arrives; rebinding a recycled row replaces the
        // earlier request on that ImageView.
        Glide.with(myContext)
                .load(url)
                .placeholder(R.drawable.proloading)
                .into(viewHolder.ivImg);
        viewHolder.tvTitle.setText(mList.get(position).proTitle);

        // The price is an int, so 1299 displays as "¥ 1299".
        viewHolder.tvPrice2.setText("¥ "+mList.get(position).proPrice2);
        // The brand line is filled here because pro_item3 provides l_pro_pinpai, which the holder
        // looks up.
        viewHolder.tvPinpai.setText(mList.get(position).proPinpai);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fetches the cell again at click time, using the position captured at bind time.
                SearchproCell info = mList.get(position);
                Intent intent = new Intent(SearchproAdapter.this.myContext, ProDefActivity.class);
                Bundle bundle=new Bundle();
                // Keys must match what ProDefActivity reads; the int prices are boxed into
                // Serializable values.
                bundle.putSerializable("proId",info.proId);
                bundle.putSerializable("proTitle",info.proTitle);
                bundle.putSerializable("proPinpai",info.proPinpai);
                bundle.putSerializable("proPrice1", info.proPrice1);
                bundle.putSerializable("proPrice2", info.proPrice2);
                bundle.putSerializable("proImg", info.proImg);
                bundle.putSerializable("proImg2", info.proImg2);
                bundle.putSerializable("proImg3", info.proImg3);
                intent.putExtras(bundle);
                SearchproAdapter.this.myContext.startActivity(intent);
            }
        });
    }

    @Override
    public SearchproAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false: RecyclerView adds the row itself, while the parent still supplies
        // layout params for pro_item3's root.
        SearchproAdapter.ViewHolder viewHolder = new SearchproAdapter.ViewHolder(mInflater.inflate(R.layout.pro_item3, viewGroup, false));
        return viewHolder;
    }


    /**
     * Caches the four pro_item3 views once per inflated row, so binding never searches the layout
     * again.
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
