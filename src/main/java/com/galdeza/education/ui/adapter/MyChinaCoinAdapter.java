/*
 * Shows ChinaCoinDetailInfo entries as rows of description, time and coin amount text, built
 * through ButterKnife-bound holders. Binding the row at the final position calls
 * OnLastItemListener.onLastItem, telling the owner that the end of the current list has been
 * bound.
 */
package com.galdeza.education.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galdeza.education.R;
import com.galdeza.education.model.ChinaCoinDetailInfo;
import com.galdeza.education.ui.base.BaseListAdapter;

public class MyChinaCoinAdapter extends BaseListAdapter<ChinaCoinDetailInfo> {

    public MyChinaCoinAdapter(Context context) {
        super(context);
    }


    private OnLastItemListener listener;

    public void setListener(OnLastItemListener listener) {
        this.listener = listener;
    }

    public interface OnLastItemListener{
        void onLastItem();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_china_coin,parent,false);
        return new ChinaCoinViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ChinaCoinViewHolder viewHolder = (ChinaCoinViewHolder) holder;

        ChinaCoinDetailInfo info = getItem(position);
        viewHolder.name.setText(info.getInfo());
        viewHolder.time.setText(info.getTime());
        viewHolder.count.setText(info.getCnCoin());
        // With 20 items this fires when position 19 binds. It fires again whenever that row is
        // rebound, such as after scrolling away and back. The call has no null check, so
        // setListener must run before the last row binds.
        if (position == getItemCount() - 1){
            listener.onLastItem();
        }
    }

    public class ChinaCoinViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.time)
        TextView time;
        @Bind(R.id.count)
        TextView count;

        public ChinaCoinViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
