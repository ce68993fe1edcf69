/*
 * Lists ChargeItem recharge options in a RecyclerView, one row per item, showing the item title, a
 * whole-number price after a yuan sign and a fixed coin icon. A catalog header view appears only
 * above the first row. Tapping the pay text goes to a MemberChargeClickListener holding this
 * adapter and the row position. setListener registers an OnChargeClickListener, which takes a
 * ChargeItem.
 */
package com.galdeza.education.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galdeza.education.R;
import com.galdeza.education.model.ChargeItem;
import com.galdeza.education.ui.base.BaseListAdapter;

import java.text.DecimalFormat;

public class MemberChargeAdapter extends BaseListAdapter<ChargeItem> {

    OnChargeClickListener listener;
    /**
     * The pattern ##0 prints no fraction digits, so a price of 29.99 shows as ￥30. DecimalFormat
     * rounds half-even by default, so 12.5 becomes 12.
     */
    private DecimalFormat format = new DecimalFormat("##0");

    public MemberChargeAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_member_charge, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;

        ChargeItem item = items.get(position);
        viewHolder.chargePrice.setText(item.getTitle());
        viewHolder.chargePay.setText("￥" + format.format(item.getPrice()));
        // Only position 0 shows the catalog header; the GONE branch matters because a recycled
        // holder may have shown it before.
        viewHolder.catalog.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        viewHolder.chargePay.setOnClickListener(new MemberChargeClickListener(this,position));
        viewHolder.image_icon.setImageResource(R.drawable.ic_coin_more);

    }

    public void setListener(OnChargeClickListener listener) {
        this.listener = listener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.image_icon)
        ImageView image_icon;
        @Bind(R.id.charge_price)
        TextView chargePrice;
        @Bind(R.id.charge_pay)
        TextView chargePay;
        @Bind(R.id.charge_list_divider)
        View chargeListDivider;
        @Bind(R.id.catalog)
        View catalog;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnChargeClickListener {
        void onChargeClick(ChargeItem item);
    }
}
