/*
 * Binds a list of NewproCell products into RecyclerView rows inflated from pro_item. Each row
 * shows an image loaded by Glide, the title and the current price. Tapping a row copies the
 * product's id, title, brand text, both prices and three image URLs into a Bundle and starts
 * ProDefActivity with it. The adapter reads the list it was given on every call, so later changes
 * to that list appear only once the owner notifies the adapter.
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

public class NewproAdapter extends RecyclerView.Adapter<NewproAdapter.ViewHolder> {

    /**
     * Held by reference, not copied; getItemCount and onBindViewHolder read it directly, so an
     * empty list yields zero rows.
     */
    private List<NewproCell> mList;
    private LayoutInflater mInflater;
    /**
     * Kept so Glide can tie each load to this context and so a row click can start the next
     * activity from it.
     */
    private final Context myContext;

    public NewproAdapter(Context context, List<NewproCell> data) {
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
        // Glide shows proloading until the image arrives; on a recycled row the new request
        // replaces any earlier one on the same ImageView.
        Glide.with(myContext)
                .load(url)
                .placeholder(R.drawable.proloading)
                .into(viewHolder.ivImg);
        viewHolder.tvTitle.setText(mList.get(position).proTitle);
        // proPrice2 is an int joined to a string, so a value of 1299 shows as "¥ 1299" with no
        // decimal part.
        viewHolder.tvPrice2.setText("¥ "+mList.get(position).proPrice2);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks the cell up again at click time, using the position captured when this row
                // was bound.
                NewproCell info = mList.get(position);
                Intent intent = new Intent(NewproAdapter.this.myContext, ProDefActivity.class);
                Bundle bundle=new Bundle();
                // These keys must match the ones ProDefActivity reads; the two int prices go in
                // boxed as Serializable values.
                bundle.putSerializable("proId",info.proId);
                bundle.putSerializable("proTitle",info.proTitle);
                bundle.putSerializable("proPinpai",info.proPinpai);
                bundle.putSerializable("proPrice1", info.proPrice1);
                bundle.putSerializable("proPrice2", info.proPrice2);
                bundle.putSerializable("proImg",info.proImg);
                bundle.putSerializable("proImg2", info.proImg2);
                bundle.putSerializable("proImg3", info.proImg3);
                intent.putExtras(bundle);
                NewproAdapter.this.myContext.startActivity(intent);
            }
        });
    }

    @Override
    public NewproAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still lets pro_item's root layout params apply.
        NewproAdapter.ViewHolder viewHolder = new NewproAdapter.ViewHolder(mInflater.inflate(R.layout.pro_item, viewGroup, false));
        return viewHolder;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTitle;
        public TextView tvPrice2;
        public ImageView ivImg;
        public TextView tvPinpai;

        public ViewHolder(View itemView) {
            super(itemView);
            this.tvTitle = (TextView)itemView.findViewById(R.id.l_pro_title);
            this.tvPrice2 = (TextView)itemView.findViewById(R.id.l_pro_price2);
            this.ivImg = (ImageView)itemView.findViewById(R.id.l_pro_img);
        }
    }


}
