/*
 * Feeds paged orders into a RecyclerView through BaseListAdapter. setOrders replaces the list with
 * a first page, addOrders appends later pages, and containsOrders lets a caller check a page
 * against the orders already shown. Each row's views come from the ButterKnife binder of
 * UsageRecordViewHolder.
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
import com.galdeza.education.model.OrderPage;
import com.galdeza.education.ui.base.BaseListAdapter;
import com.galdeza.education.util.CommonUtils;

import java.util.List;

/**
 * The orders of a usage record, drawn with list_item_china_coin: title, time and price. Binding
 * the last row asks the listener for the next page, as MyChinaCoinAdapter does.
 */
public class UsageRecordAdapter extends BaseListAdapter<OrderPage.Order> {

    /**
     * Null until setListener is called; without a listener the last row asks for nothing.
     */
    private OnUsageRecordListener listener;

    public UsageRecordAdapter(Context context) {
        super(context);
    }

    public void setListener(OnUsageRecordListener listener) {
        this.listener = listener;
    }

    public interface OnUsageRecordListener {
        void onLoadMore();
    }

    public void setOrders(List<OrderPage.Order> orders) {
        replaceItems(orders);
    }

    public boolean containsOrders(List<OrderPage.Order> orders) {
        return containsItems(orders);
    }

    public void addOrders(List<OrderPage.Order> orders) {
        addItems(orders);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_china_coin, parent, false);
        return new UsageRecordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UsageRecordViewHolder viewHolder = (UsageRecordViewHolder) holder;

        OrderPage.Order order = getItem(position);
        viewHolder.name.setText(order.getTitle());
        viewHolder.time.setText(order.getTime());
        // The price goes through CommonUtils.formatPrice and then gets a ¥ prefix.
        viewHolder.count.setText("¥" + CommonUtils.formatPrice(order.getPrice()));
        // Fires on every bind of the last row, not once per page: with 10 orders, binding position
        // 9 calls onLoadMore, and scrolling away and back binds it and calls it again, even while
        // a page is still loading.
        if (position == getItemCount() - 1 && listener != null) {
            listener.onLoadMore();
        }
    }

    public class UsageRecordViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.time)
        TextView time;
        @Bind(R.id.count)
        TextView count;

        public UsageRecordViewHolder(View itemView) {
            super(itemView);
            // Fills the @Bind fields through UsageRecordAdapter$UsageRecordViewHolder$$ViewBinder,
            // so a missing id throws as soon as the holder is created.
            ButterKnife.bind(this, itemView);
        }
    }
}
