/*
 * Binds BrandListCell products into a RecyclerView rendered with the pro_item3 layout. Each row
 * shows a Glide-loaded image, a title, the proPinpai text and the second price. Tapping a row
 * passes every field ProDefActivity may need through a Bundle, including the first price and two
 * more image URLs that the row itself never displays. Views are looked up once per ViewHolder and
 * refilled on each bind.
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

public class BrandListAdapter extends RecyclerView.Adapter<BrandListAdapter.ViewHolder> {

    /**
     * Held by reference; the count and each bind read the caller's list directly.
     */
    private List<BrandListCell> mList;
    private LayoutInflater mInflater;
    private final Context myContext;

    public BrandListAdapter(Context context, List<BrandListCell> data) {
        mList = data;
        mInflater = LayoutInflater.from(context);
        myContext = context;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        String url = mList.get(position).proImg;
        // The placeholder stays visible until the image at proImg loads.
        Glide.with(myContext)
                .load(url)
                .placeholder(R.drawable.proloading)
                .into(holder.ivImg);
        holder.tvTitle.setText(mList.get(position).proTitle);
        holder.tvPinpai.setText(mList.get(position).proPinpai);
        // proPrice2 is an int, so concatenation yields text such as "¥ 1299" for 1299.
        holder.tvPrice2.setText("¥ "+mList.get(position).proPrice2);

        // Captures the bind-time position; the cell is fetched again when the tap happens.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BrandListCell info = mList.get(position);
                Intent intent = new Intent(myContext, ProDefActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("proId", info.proId);
                bundle.putSerializable("proTitle", info.proTitle);
                bundle.putSerializable("proPinpai", info.proPinpai);
                // The int prices are autoboxed to Integer, which is Serializable, so they travel
                // as numbers rather than text.
                bundle.putSerializable("proPrice1", info.proPrice1);
                bundle.putSerializable("proPrice2", info.proPrice2);
                bundle.putSerializable("proImg", info.proImg);
                bundle.putSerializable("proImg2", info.proImg2);
                bundle.putSerializable("proImg3", info.proImg3);
                intent.putExtras(bundle);
                myContext.startActivity(intent);
            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false: the RecyclerView attaches the row, and the parent only supplies
        // layout params.
        ViewHolder viewHolder = new ViewHolder(mInflater.inflate(R.layout.pro_item3, parent, false));

        return viewHolder;
    }

    /**
     * Holds the four views filled on each bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTitle, tvPinpai, tvPrice2;
        public ImageView ivImg;


        public ViewHolder(View itemView) {
            super(itemView);

            tvTitle = (TextView) itemView.findViewById(R.id.l_pro_title);
            tvPinpai = (TextView) itemView.findViewById(R.id.l_pro_pinpai);
            tvPrice2 = (TextView) itemView.findViewById(R.id.l_pro_price2);
            ivImg = (ImageView) itemView.findViewById(R.id.l_pro_img);

        }
    }


}
