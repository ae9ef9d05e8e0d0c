/*
 * Shows PXDataBean.ItemBean entries in two row styles, chosen by each item's getPic value. A value
 * of 1 uses info_list1 with one image (PXViewHolder), and 3 uses info_list2 with three images
 * (PXViewHolder2). getItemViewType hands that value to RecyclerView, which passes it back to
 * onCreateViewHolder, while onBindViewHolder picks the binding path by holder class. Each holder
 * remembers the item it last bound, so a tap opens MeZtActivity with that item's title and a
 * detail address built from its id.
 */
package com.example.nicholas.a6hifi.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.nicholas.a6hifi.Loader.ImageLoader;
import com.example.nicholas.a6hifi.MeZtActivity;
import com.example.nicholas.a6hifi.R;

import java.util.List;

public class PXListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Used for inflating rows, for Glide requests and for starting MeZtActivity from a row click.
     */
    private Context mContext;
    private List<PXDataBean.ItemBean> mList;
    private ImageLoader mImageLoader = new ImageLoader();


    public PXListAdapter(Context context, List<PXDataBean.ItemBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //创建出ViewHolder
        RecyclerView.ViewHolder holder = null;
        // viewType is the value getItemViewType returned for the position, which is the item's
        // getPic().
        if (viewType == 1) {
            // Inflated with a null parent, so the width and height written on the root of
            // info_list1 are not applied, and RecyclerView gives the row default layout params
            // when adding it.
            View view = LayoutInflater.from(mContext).inflate(R.layout.info_list1, null);
            holder = new PXViewHolder(view);
        } else if (viewType == 3) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.info_list2, null);
            holder = new PXViewHolder2(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PXDataBean.ItemBean data = mList.get(position);
        // Dispatches on the holder's class, so the holder created for the item's view type decides
        // which views get filled.
        if (holder instanceof PXViewHolder) {
            PXViewHolder viewHolder1 = (PXViewHolder) holder;
            // Set before bindData starts the Glide load, so a picture that Glide sets at once from
            // its memory cache is not covered by this resource.
            viewHolder1.px_img.setImageResource(R.drawable.proloading);
            viewHolder1.bindData(data);
        } else if (holder instanceof PXViewHolder2) {
            PXViewHolder2 viewHolder2 = (PXViewHolder2) holder;
            // The three-image holder sets no resource first; its three Glide placeholders cover
            // the wait instead.
            viewHolder2.bindData(data);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // For example, an item whose getPic() is 3 gets view type 3 and so the three-image layout;
        // RecyclerView only reuses a holder for rows of the same type.
        return mList.get(position).getPic();
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    class PXViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView mTitle, mLabel, mHit, mTime;
        private ImageView px_img;
        /**
         * The item most recently bound to this holder; onClick reads it, so a tap reports the
         * row's current data even after recycling.
         */
        private PXDataBean.ItemBean mData;

        //展示一图的布局
        public PXViewHolder(View itemView) {

            super(itemView);

            // The holder itself is the listener, registered once per inflated view rather than on
            // every bind.
            itemView.setOnClickListener(this);

            mTitle = (TextView) itemView.findViewById(R.id.px_title);
            mHit = (TextView) itemView.findViewById(R.id.px_hit);
            mLabel = (TextView) itemView.findViewById(R.id.px_label);
            px_img = (ImageView) itemView.findViewById(R.id.px_img_1);
            mTime = (TextView) itemView.findViewById(R.id.px_time);

        }

        private void bindData(PXDataBean.ItemBean data) {
            mData = data;
            mTitle.setText(data.getTitle());
            mLabel.setText(data.getLabel());
            // Joining with "" turns getHit() into a String, so setText receives text rather than a
            // number.
            mHit.setText("" + data.getHit());
            mTime.setText("Release time："+data.getDate());

            // proloading2 stays until the image arrives; a new load replaces any pending one when
            // the ImageView is recycled.
            Glide.with(mContext)
                    .load(data.getImg())
                    .placeholder(R.drawable.proloading2)
                    .into(px_img);
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(mContext, MeZtActivity.class);
            //跳转传递数据
            intent.putExtra("zzNAME", mData.getTitle());
            // The id is appended to a fixed detail-page address; mData was set by bindData, which
            // onBindViewHolder calls before the row is shown.
            intent.putExtra("zzID", " http://m2.audio-store.example/news_detail2.aspx?id="+mData.getId());
            mContext.startActivity(intent);
        }
    }

    class PXViewHolder2 extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView mTitle, mLabel, mHit, mTime;
        private ImageView px_img_1,px_img_2,px_img_3;
        /**
         * Last item bound here, read by onClick in the same way as in the one-image holder.
         */
        private PXDataBean.ItemBean mData;

        //展示三图的布局
        public PXViewHolder2(View itemView) {
            super(itemView);

            itemView.setOnClickListener(this);

            mTitle = (TextView) itemView.findViewById(R.id.px_title);
            mHit = (TextView) itemView.findViewById(R.id.px_hit);
            mLabel = (TextView) itemView.findViewById(R.id.px_label);
            px_img_1 = (ImageView) itemView.findViewById(R.id.px_img_1);
            px_img_2 = (ImageView) itemView.findViewById(R.id.px_img_2);
            px_img_3 = (ImageView) itemView.findViewById(R.id.px_img_3);
            mTime = (TextView) itemView.findViewById(R.id.px_time);
        }

        private void bindData(PXDataBean.ItemBean data) {
            mData = data;
            mTitle.setText(data.getTitle());
            mLabel.setText(data.getLabel());
            mHit.setText("" + data.getHit());
            mTime.setText("Release time："+data.getDate());
            // Each of the three ImageViews gets its own request, so they load independently and
            // each shows proloading until its own image arrives.
            Glide.with(mContext)
                    .load(data.getImg())
                    .placeholder(R.drawable.proloading)
                    .into(px_img_1);
            Glide.with(mContext)
                    .load(data.getImg2())
                    .placeholder(R.drawable.proloading)
                    .into(px_img_2);
            Glide.with(mContext)
                    .load(data.getImg3())
                    .placeholder(R.drawable.proloading)
                    .into(px_img_3);
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(mContext, MeZtActivity.class);
            intent.putExtra("zzNAME", mData.getTitle());
            // Builds the same detail address from the bound item's id as the one-image holder
            // does.
            intent.putExtra("zzID", " http://m2.audio-store.example/news_detail2.aspx?id="+mData.getId());
            mContext.startActivity(intent);
        }
    }
}
