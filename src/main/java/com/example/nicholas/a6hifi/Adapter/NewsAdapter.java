/*
 * Shows NewsCell items in rows inflated from newlist_item, each with a Glide-loaded image, title,
 * hit count and a time string prefixed with "TIME: ". A tap puts only the item's newsId in a
 * Bundle and starts NewsDefActivity with it. The list is read by reference on each call, so the
 * owner must notify the adapter after changing it.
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
import com.example.nicholas.a6hifi.NewsDefActivity;
import com.example.nicholas.a6hifi.R;

import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ViewHolder> {

    private List<NewsCell> mList;
    private LayoutInflater mInflater;
    private final Context myContext;

    public NewsAdapter(Context context, List<NewsCell> data) {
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
        // Glide shows proloading until the image arrives, and a new request replaces any pending
        // one on a recycled ImageView.
        String url = mList.get(position).newsImg;
        Glide.with(myContext)
                .load(url)
                .placeholder(R.drawable.proloading)
                .into(viewHolder.ivImg);
        viewHolder.tvTitle.setText(mList.get(position).newsTitle);
        // newsHit is an int, so String.valueOf is needed; handing the int straight to setText
        // would make Android treat it as a string resource id.
        viewHolder.tvHit.setText(String.valueOf(mList.get(position).newsHit));
        viewHolder.tvTime.setText("TIME: "+mList.get(position).newsTime);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-reads the item at click time, at the position captured when the row was
                // bound.
                NewsCell info = mList.get(position);
                Intent intent = new Intent(NewsAdapter.this.myContext, NewsDefActivity.class);
                Bundle bundle=new Bundle();
                // Only the id travels to the next screen; the key "newsId" must match what
                // NewsDefActivity reads.
                bundle.putSerializable("newsId",info.newsId);
                intent.putExtras(bundle);
                NewsAdapter.this.myContext.startActivity(intent);
            }
        });
    }

    @Override
    public NewsAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated against the parent without attaching, so newlist_item keeps its root layout
        // params and RecyclerView adds the view itself.
        ViewHolder viewHolder = new ViewHolder(mInflater.inflate(R.layout.newlist_item, viewGroup, false));
        return viewHolder;
    }


    /**
     * Finds the four views of newlist_item once per inflated row; each id must exist in that
     * layout, or findViewById returns null and binding fails.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTitle;
        public TextView tvHit;
        public ImageView ivImg;
        public TextView tvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            this.tvTitle = (TextView)itemView.findViewById(R.id.news_title);
            this.tvHit = (TextView)itemView.findViewById(R.id.news_hit);
            this.ivImg = (ImageView)itemView.findViewById(R.id.news_img);
            this.tvTime = (TextView)itemView.findViewById(R.id.news_time);
        }
    }


}
