/*
 * Lists the month-price options of a VIP package decoded from the JSON argument and passes the
 * chosen option to the order info dialog. onCreateDialog binds the layout before onActivityCreated
 * adds one row per price, with the first row preselected. Each row listener carries its own days
 * and price, updateSelection restyles the rows by index, and confirming opens the info dialog.
 */
package com.galdeza.education.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdeza.education.R;
import com.galdeza.education.model.VipMonthPrice;
import com.galdeza.education.model.VipPageItem;

public class VipOrderChoiceDialogFragment extends android.support.v4.app.DialogFragment {

    @Bind(R.id.layout_choice)
    LinearLayout layout_choice;

    private boolean isVip;

    private String pageJson;

    private VipPageItem pageItem;

    private String title;

    private String prdId;

    /**
     * Days and price of the selected option; price is in hundredths, since the display divides it
     * by 100. Both stay 0 if the price list is null or empty.
     */
    int price;
    int days;

    /**
     *
     * @param data VipPageItem的json
     * @return instance of VipOrderChoiceDialogFragment
     */
    public static VipOrderChoiceDialogFragment newInstance(String data, boolean isVip){
        VipOrderChoiceDialogFragment fragment = new VipOrderChoiceDialogFragment();
        Bundle args = new Bundle();
        args.putString("jsonVipPageItem",data);
        args.putBoolean("isVip",isVip);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(getLayoutId(),null);
        ButterKnife.bind(this, view);
        builder.setView(view);
        return builder.create();
    }

    @OnClick(R.id.btn_pay)
    void onConfirm(){
        //确定销毁该界面,弹出支付界面fragment
        VipOrderInfoDialogFragment fragment = VipOrderInfoDialogFragment.newInstance("package", prdId, title, days, price, isVip);
        // The new dialog is shown through the activity's fragment manager, so it is not owned by
        // this one and stays after dismiss.
        fragment.show(getActivity().getSupportFragmentManager(), "order_info");
        dismiss();
    }

    @OnClick(R.id.btn_cancel)
    void onCancel(){
        //销毁该界面
        dismiss();
    }

    @Override
    public void onDestroy() {
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    protected int getLayoutId() {
        return R.layout.fragment_order_vip_choice;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initArgs();
    }

    private void initArgs() {
        // The arguments must exist and the JSON must decode to a non-null item, or the calls below
        // throw NullPointerException.
        if (getArguments().containsKey("jsonVipPageItem")){
            pageJson = getArguments().getString("jsonVipPageItem");
            pageItem = new com.google.gson.Gson().fromJson(pageJson, VipPageItem.class);
            title = pageItem.getTitle();
            prdId = pageItem.getPrdId();
            if (pageItem.getMonthPrice() != null && pageItem.getMonthPrice().size() > 0) {
                days = pageItem.getMonthPrice().get(0).getDays();//默认选中第一个
                price = pageItem.getMonthPrice().get(0).getPrice();
                // Inside the loop, the local price is the VipMonthPrice entry and shadows the int
                // field.
                for (int i = 0; i < pageItem.getMonthPrice().size(); i++) {
                    VipMonthPrice price = pageItem.getMonthPrice().get(i);
                    addPriceItem(price, title, i, pageItem.getMonthPrice().size());
                }
            }

        }
        if (getArguments().containsKey("isVip")){
            isVip = getArguments().getBoolean("isVip");
        }
    }

    /**
     * 填充数据
     */
    private void addPriceItem(VipMonthPrice priceData,String prodName, int i,int size) {
        // Worked example: price 1800 and days 90 give 3 months, so the row shows the title plus
        // "3个月", "¥18.0元" and "(¥6.0/月)". Months come from integer division, so 45 days count as 1
        // month and the per-month line is hidden.
        int price = priceData.getPrice();
        int days = priceData.getDays();
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.list_item_vip_choice, null);
        View item_layout = view.findViewById(R.id.item_layout);
        // Row 0 starts with the selected background, which matches the days and price that
        // initArgs preselects.
        item_layout.setBackgroundResource(i == 0 ? R.drawable.pay_select_bg:R.drawable.pay_nor_bg);
        // The index matches the row's child position only if layout_choice starts empty, and
        // updateSelection depends on that match.
        item_layout.setTag(i);
        TextView item_name = (TextView) view.findViewById(R.id.item_name);
        TextView item_price = (TextView) view.findViewById(R.id.item_price);
        TextView item_month_price = (TextView) view.findViewById(R.id.item_month_price);
        View tag = view.findViewById(R.id.tag);
        item_name.setText(prodName.concat(String.valueOf(days / 30).concat("个月")));
        item_price.setText("¥".concat(String.valueOf(price/100f)).concat("元"));
        item_month_price.setText("(¥".concat(String.valueOf(price / (float) (days / 30) / 100)).concat("/月)"));
        item_month_price.setVisibility(days / 30 == 1 ? View.GONE:View.VISIBLE);
        layout_choice.addView(view);
        tag.setVisibility(i == size-1 ? View.VISIBLE:View.GONE);
        // The listener gets this row's own days and price, not the fields.
        item_layout.setOnClickListener(new OrderChoiceItemClickListener(this,days,price));
    }

    /**
     * 更新ui 选的项所在的viewgroup背景设置为pay_select_bg,字体为黑色
     * 没选的项 viewgroup背景设置为pay_nor_bg,字体设置为灰色
     *
     * @param selectedPosition 选的项
     */
    void updateSelection(int selectedPosition) {
        // Each child is one inflated row, so its child index is the position compared with
        // selectedPosition; a position out of range leaves every row unselected.
        for (int i = 0; i < layout_choice.getChildCount(); i++) {
            //lt1 是选项对应的viewgroup
            View lt1 = layout_choice.getChildAt(i).findViewById(R.id.item_layout);
            TextView item_name = (TextView) layout_choice.getChildAt(i).findViewById(R.id.item_name);
            item_name.setTextColor(getResources().getColor(selectedPosition == i ? R.color.config_black_color : R.color.config_gray_color));
            lt1.setBackgroundResource(selectedPosition == i ? R.drawable.pay_select_bg : R.drawable.pay_nor_bg);
        }
    }

}
