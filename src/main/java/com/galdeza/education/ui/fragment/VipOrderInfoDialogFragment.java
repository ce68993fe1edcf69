/*
 * Confirms an order and starts payment through the row the user picked. One of three newInstance
 * overloads sets the arguments: product name, choice id and price, plus an optional product id,
 * days and VIP flag. initArgs reads them after onCreateDialog has bound the views, and shows the
 * price on every row. onClick records the picked row and restyles all three rows; onConfirm then
 * takes the PayManager, WxPayHelper or CMCCPayActivity path, each fed by buildProductInfo.
 */
package com.galdeza.education.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdeza.education.R;
import com.galdeza.education.cmcc.CMCCPayActivity;
import com.galdeza.education.model.ProductInfo;
import com.galdeza.education.util.PayManager;
import com.galdeza.education.util.WxPayHelper;

import java.text.DecimalFormat;

public class VipOrderInfoDialogFragment extends android.support.v4.app.DialogFragment {

    @Bind(R.id.alipay_price)
    TextView alipay_price;
    @Bind(R.id.weixin_price)
    TextView weixin_price;
    @Bind(R.id.cmcc_price)
    TextView cmcc_price;
    @Bind(R.id.alipay_name)
    TextView alipay_name;
    @Bind(R.id.weixin_name)
    TextView weixin_name;
    @Bind(R.id.cmcc_name)
    TextView cmcc_name;
    @Bind(R.id.alipay_layout)
    LinearLayout alipay_layout;
    @Bind(R.id.weixin_layout)
    LinearLayout weixin_layout;
    @Bind(R.id.cmcc_layout)
    LinearLayout cmcc_layout;

    /**
     * 选中的支付渠道布局id
     */
    private int selectedLayoutId = R.id.alipay_layout;

    private String productName;

    private String prdId;

    /**
     * One of "chinaCoin", "package" or "single", used by buildProductInfo; initArgs needs it to be
     * non-null.
     */
    private String choiceId;

    /**
     * Amount in hundredths, shown divided by 100 on every row.
     */
    private int price;

    /**
     * This field and isVip stay 0 and false when an overload without them builds the fragment.
     */
    private int days;

    private boolean isVip;

    /**
     * @param choiceId 支付类型
     * @param package_id 产品包id
     * @param name 产品包名称
     * @param days 包含天数
     * @param price 价格,单位为分
     * @return instance of VipOrderInfoDialogFragment
     */
    public static VipOrderInfoDialogFragment newInstance(String choiceId,String package_id,String name,int days,int price,boolean isVip){
        VipOrderInfoDialogFragment fragment = new VipOrderInfoDialogFragment();
        Bundle args = new Bundle();
        args.putString("choiceId", choiceId);
        args.putString("prdId", package_id);
        args.putString("name", name);
        args.putInt("days",days);
        args.putInt("price", price);
        args.putBoolean("vip",isVip);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Leaves days and the VIP flag unset, so they stay 0 and false.
     */
    public static VipOrderInfoDialogFragment newInstance(String choiceId,String product_id,String name,int price){
        VipOrderInfoDialogFragment fragment = new VipOrderInfoDialogFragment();
        Bundle args = new Bundle();
        args.putString("choiceId", choiceId);
        args.putString("prdId", product_id);
        args.putString("name", name);
        args.putInt("price", price);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets no product id, so prdId stays null; the "chinaCoin" branch of buildProductInfo is the
     * one that does not read it.
     */
    public static VipOrderInfoDialogFragment newInstance(String choiceId,String productName,int price){
        VipOrderInfoDialogFragment fragment = new VipOrderInfoDialogFragment();
        Bundle args = new Bundle();
        args.putString("choiceId", choiceId);
        args.putString("name", productName);
        args.putInt("price", price);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(getLayoutId(),null);
        ButterKnife.bind(this,view);
        builder.setView(view);
        return builder.create();
    }

    @OnClick(R.id.btn_pay)
    void onConfirm(){
        //确定销毁该界面,调用支付接口
        pay();
        dismiss();
    }

    /**
     * 关闭对话框
     */
    @OnClick(R.id.btn_cancel)
    void onCancel(){
        //销毁该界面
        dismiss();
    }

    @Override
    public void onDestroy() {
        // Clears the nine bound fields through the binder's unbind.
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    protected int getLayoutId() {
        return R.layout.fragment_order_vip;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initArgs();
    }

    /**
     * Runs from onActivityCreated, after onCreateDialog has bound the labels it writes to.
     */
    private void initArgs() {
        if (getArguments().containsKey("name")){
            productName = getArguments().getString("name");
        }
        if (getArguments().containsKey("choiceId")){
            choiceId = getArguments().getString("choiceId");
        }
        if (getArguments().containsKey("days")){
            days = getArguments().getInt("days",0);
        }
        if (getArguments().containsKey("price")){
            price = getArguments().getInt("price",0);
        }
        if (getArguments().containsKey("prdId")){
            prdId = getArguments().getString("prdId");
        }
        if (getArguments().containsKey("vip")){
            isVip = getArguments().getBoolean("vip",false);
        }
        // The pattern gives two decimals and at least one integer digit: price 1800 shows "¥
        // 18.00" and price 5 shows "¥ 0.05".
        DecimalFormat df= new DecimalFormat("##0.00");
        weixin_price.setText("¥ " + df.format(price / 100f));
        alipay_price.setText("¥ " + df.format(price / 100f));
        cmcc_price.setText("¥ " + df.format(price / 100f));
        // The CMCC row is offered only for "single"; a null choiceId throws here.
        cmcc_layout.setVisibility(choiceId.equals("single") ? View.VISIBLE:View.GONE);
    }

    @OnClick({R.id.alipay_layout,R.id.weixin_layout,R.id.cmcc_layout})
    public void onClick(View view){
        selectedLayoutId = view.getId();
        alipay_name.setTextColor(getResources().getColor(selectedLayoutId == R.id.alipay_layout ? R.color.config_black_color : R.color.config_gray_color));
        alipay_price.setTextColor(getResources().getColor(selectedLayoutId == R.id.alipay_layout ? R.color.config_black_color : R.color.config_gray_color));
        alipay_layout.setBackgroundResource(selectedLayoutId == R.id.alipay_layout ? R.drawable.pay_select_bg : R.drawable.pay_nor_bg);

        weixin_name.setTextColor(getResources().getColor(selectedLayoutId == R.id.weixin_layout ? R.color.config_black_color : R.color.config_gray_color));
        weixin_price.setTextColor(getResources().getColor(selectedLayoutId == R.id.weixin_layout ? R.color.config_black_color : R.color.config_gray_color));
        weixin_layout.setBackgroundResource(selectedLayoutId == R.id.weixin_layout ? R.drawable.pay_select_bg : R.drawable.pay_nor_bg);

        cmcc_name.setTextColor(getResources().getColor(selectedLayoutId == R.id.cmcc_layout ? R.color.config_black_color : R.color.config_gray_color));
        cmcc_price.setTextColor(getResources().getColor(selectedLayoutId == R.id.cmcc_layout ? R.color.config_black_color : R.color.config_gray_color));
        cmcc_layout.setBackgroundResource(selectedLayoutId == R.id.cmcc_layout ? R.drawable.pay_select_bg : R.drawable.pay_nor_bg);
    }

    /**
     * 支付
     */
    private void pay(){
        // selectedLayoutId starts at the alipay row, so confirming without picking a row goes
        // through payByAlipay.
        switch (selectedLayoutId){
            case R.id.alipay_layout:
                //支付宝支付
                payByAlipay();
                break;
            case R.id.weixin_layout:
                //微信支付
                payByWeixin();
                break;
            case R.id.cmcc_layout:
                //移动随心看
                payByCmcc();
                break;
        }
    }

    private void payByAlipay() {
        //支付宝支付
        PayManager mPayManager = new PayManager(getActivity());
        ProductInfo info = buildProductInfo();
        mPayManager.pay(info, getActivity());
    }

    private void payByWeixin() {
        //微信支付
        WxPayHelper mWxPayHelper = new WxPayHelper(getActivity());
        ProductInfo info = buildProductInfo();
        mWxPayHelper.startPayment(info, getActivity());
    }

    private void payByCmcc() {
        //移动随心看
        Intent intent = new Intent(getActivity(), CMCCPayActivity.class);
        // putExtra compiles here only because ProductInfo is Parcelable or Serializable; it is
        // passed under the "data" key.
        intent.putExtra("data",buildProductInfo());
        startActivity(intent);
    }


    /**
     * Picks a ProductInfo constructor by choiceId: "chinaCoin" uses name and price, "single" adds
     * the product id, and "package" adds the id, days and "1" or "0" for isVip. Any other id
     * returns null, and a null id throws in the string switch.
     */
    public ProductInfo buildProductInfo(){
        ProductInfo info = null;
        switch (choiceId){
            case "chinaCoin":
                info = new ProductInfo(productName, price);
                break;
            case "package":
                info = new ProductInfo(productName,prdId,price,days,isVip ? "1" : "0");
                break;
            case "single":
                info = new ProductInfo(productName,prdId,price);
                break;
        }
        return info;
    }

    @Override
    public void onDestroyView() {
        // The helper's static progress is dismissed as the view is torn down only when the WeChat
        // row is selected; the other rows skip this call.
        if(selectedLayoutId == R.id.weixin_layout){
            WxPayHelper.dismissProgress();
        }
        super.onDestroyView();
    }
}
