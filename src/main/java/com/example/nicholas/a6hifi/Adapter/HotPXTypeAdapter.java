/*
 * Shows each ItemBean's name as one text row from the info_sity layout. Each ViewHolder registers
 * itself as its row's click listener at creation and remembers the item last bound to it. A tap
 * therefore opens PXListActivity for whatever that holder currently shows. It passes that item's
 * id, the fixed type "bq" and the name as the title.
 */
package com.example.nicholas.a6hifi.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.nicholas.a6hifi.PXListActivity;
import com.example.nicholas.a6hifi.R;

import java.util.List;

public class HotPXTypeAdapter extends RecyclerView.Adapter<HotPXTypeAdapter.HotPXViewHolder> {

    private Context mContext;
    private List<HotPXTypeDataBean.ItemBean> mList;

    public HotPXTypeAdapter(Context context, List<HotPXTypeDataBean.ItemBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public HotPXViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the layout root's own layout_ attributes are not applied when
        // inflating.
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.info_sity, null);
        HotPXViewHolder viewHolder = new HotPXViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(HotPXViewHolder holder, int position) {
        // Binding only swaps the stored item and its text; the listener was already set.
        holder.setTitle(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class HotPXViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView mTextView;
        private HotPXTypeDataBean.ItemBean mData;

        public HotPXViewHolder(View itemView) {
            super(itemView);
            mTextView = (TextView) itemView.findViewById(R.id.evaluate_title);
            // Set once per holder, not on every bind, since the holder itself reads mData when
            // clicked.
            itemView.setOnClickListener(this);
        }

        private void setTitle(HotPXTypeDataBean.ItemBean dataBean) {
            // Must be stored before any click, because onClick reads mData's id and name.
            mData = dataBean;
            mTextView.setText(dataBean.getName());
        }


        @Override
        public void onClick(View v) {
            Intent intent = new Intent(mContext, PXListActivity.class);
            intent.putExtra("id", mData.getId());
            // The type extra is always the literal "bq" for rows from this adapter.
            intent.putExtra("type", "bq");
            intent.putExtra("title", mData.getName());
            mContext.startActivity(intent);
        }

    }

}
