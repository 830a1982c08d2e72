/*
 * Shows an order-confirmation screen. It requests a draft order for the goods named by cart_from
 * and cart_info, draws one block per store with a row per goods item, lets the user change
 * quantities and pick an address, then submits the order. The response bean in orderConfirmBean is
 * the shared state: quantity controls write new goods_num values into it through
 * settvGoodsNumShow, settvGoodsNumShow3 and setSum, which recompute store subtotals and the order
 * total from it. For goods sold by ㎡ the stored quantity is an area, and a piece count is derived
 * from the item's length and width, so each such row keeps two linked quantity views. postOrder
 * reads the same bean to build the submitted cart_id list, so it sends the quantities the user
 * last set.
 */
package com.lorverex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.lorverex.R;
import com.lorverex.databinding.ActivityOrderConfirmBinding;
import com.lorverex.entity.AddressBean;
import com.lorverex.entity.OrderConfirmBean;
import com.lorverex.event.OrderRelationEvent;
import com.lorverex.http.ApiManager;
import com.lorverex.popupwindow.UpdateCartPopup;
import com.lorverex.util.DecimalFormatUtil;
import com.lorverex.util.FourDecimalTextWatcher;
import com.lorverex.util.ImageUtil;
import com.lorverex.util.ShowToast;
import com.fionera.base.util.DisplayUtil;
import com.fionera.base.util.TextWatcherAdapter;
import com.fionera.base.widget.DrawableTextView;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx_activity_result2.RxActivityResult;

/**
 * Uses showLoading, dismissLoading, bindUntilDestroy, rxViewClicks, closeActivity, mContext and
 * mActivity from its superclass chain.
 */
public class OrderConfirmActivity extends TitleBarActivity {
    private ActivityOrderConfirmBinding mActivityOrderConfirmBinding;
    /**
     * Draft returned by orderConfirmStep1. It is null until that request succeeds, then edited in
     * place by setSum as quantities change, and read by postOrder.
     */
    private OrderConfirmBean orderConfirmBean;
    /**
     * Filled from the Intent extra of the same name by the generated injector; "0" selects the
     * single-item layout and goods_id-based cart_id entries.
     */
    @Autowired
    String cart_from;
    /**
     * Sent as cart_id in the first request only; postOrder rebuilds cart_id from the returned
     * goods instead.
     */
    @Autowired
    String cart_info;
    /**
     * Starts as the draft's address id and is replaced by any address picked from
     * AddressListActivity; postOrder sends "0" when it is empty or null.
     */
    private String address_id;
    private Boolean flag = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated without a parent and then set as the content view, so every
        // later view access goes through mActivityOrderConfirmBinding.
        mActivityOrderConfirmBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_order_confirm, null, false);
        setContentView(mActivityOrderConfirmBinding.getRoot());

        setTitleBarText("下单确认");
        // Views stay unfilled until the draft arrives; the address and confirm-button listeners
        // are only attached once it does.
        getOrderData();
    }

    private void getOrderData() {
        showLoading("正在生成订单");
        Map<String, String> params = new HashMap<>();
        params.put("ifcart", cart_from);//0 商品详情 1购物车
        params.put("cart_id", cart_info);
        // The address is left empty here; the draft response carries the address, which
        // fillContainerWithData reads.
        params.put("address_id", "");

        // On failure only the loading dialog is dismissed and a toast is shown; the screen stays
        // open with nothing filled in and no listeners attached.
        ApiManager.orderConfirmStep1(params)
                .compose(bindUntilDestroy())
                .subscribe(orderConfirmBean -> {
                    // Stored before fillContainerWithData runs, because that method and every
                    // later click handler read the bean through this field.
                    this.orderConfirmBean = orderConfirmBean;
                    dismissLoading();

                    fillContainerWithData();
                }, throwable -> {

                    dismissLoading();
                    ShowToast.show(throwable);
                });
    }

    private void fillContainerWithData() {
        // An empty store list closes the screen. The single-item branch below indexes get(0), so
        // at least one store is required past this point.
        if (orderConfirmBean.getStore_cart_list().size() == 0) {
            ShowToast.show("商品信息异常");
            closeActivity();
            return;
        }

        // getAddress_info() must return an object here. When it carries no address id, the address
        // views keep their inflated text.
        address_id = orderConfirmBean.getAddress_info().getAddress_id();

        if (address_id != null) {
            //设置地址相关
            AddressBean.AddressListEntity addressListEntity = orderConfirmBean.getAddress_info();
            mActivityOrderConfirmBinding.tvOrderConfirmAddressName.setText(addressListEntity.getTrue_name());
            mActivityOrderConfirmBinding.tvOrderConfirmAddressPhone.setText(addressListEntity.getMob_phone());
            mActivityOrderConfirmBinding.tvOrderConfirmAddressDesc.setText(String.format(Locale.CHINA, "%s %s",
                    addressListEntity.getArea_info(),
                    addressListEntity.getAddress()));
        }

        // The count and remark sections are hidden in this branch, yet the count field still gets
        // its two watchers; adjustCountInput only runs if that field's text changes.
        if (TextUtils.equals(cart_from, "0")) {
            //单个
            mActivityOrderConfirmBinding.tvOrderConfirmCountTips.setVisibility(View.GONE);
            mActivityOrderConfirmBinding.llOrderConfirmCount.setVisibility(View.GONE);
            mActivityOrderConfirmBinding.tvOrderConfirmRemarkTips.setVisibility(View.GONE);
            mActivityOrderConfirmBinding.llOrderConfirmRemark.setVisibility(View.GONE);

            //绑定监听
            mActivityOrderConfirmBinding.etOrderConfirmCount.addTextChangedListener(new FourDecimalTextWatcher(mActivityOrderConfirmBinding.etOrderConfirmCount));

            mActivityOrderConfirmBinding.etOrderConfirmCount.addTextChangedListener(new TextWatcherAdapter() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    adjustCountInput(s);

                }
            });
            mActivityOrderConfirmBinding.btnOrderConfirm.setEnabled(true);
            mActivityOrderConfirmBinding.tvOrderConfirmSum.setVisibility(View.VISIBLE);

            mActivityOrderConfirmBinding.llOrderConfirmSingleInfo.setVisibility(View.VISIBLE);
            // Uses the first store's subtotal, since this branch shows a single item; formatNormal
            // formats the server's string.
            String singleSumTotal = String.format(Locale.CHINA, "￥%s",DecimalFormatUtil.formatNormal(orderConfirmBean.getStore_cart_list().get(0).getStore_final_total_list()));


            // The span bounds run from index 1, just after ￥, to the first '.' or the end, so for
            // "￥25.00" they cover "25".
            SpannableString singleText =DisplayUtil.changeTextSize(singleSumTotal,14,true,1,singleSumTotal.indexOf(".")!=-1?singleSumTotal.indexOf("."):singleSumTotal.length());
            mActivityOrderConfirmBinding.tvOrderConfirmSingleSum.setText(singleText);

        } else {
            //全部
            mActivityOrderConfirmBinding.btnOrderConfirm.setEnabled(true);
            mActivityOrderConfirmBinding.tvOrderConfirmSum.setVisibility(View.VISIBLE);
        }
        String total = String.format(Locale.CHINA, "合计：￥%s", DecimalFormatUtil.formatNormal(orderConfirmBean.getOrder_amount()));

        // Colour bounds start at index 3, the ￥ after "合计：", and size bounds at index 4, so for
        // "合计：￥61.00" the colour covers "￥61.00" and the size change covers "61".
        SpannableString text = DisplayUtil.changeTextSize(DisplayUtil.changeTextColor(total, R.color.red1, 3, total.length()), 18, true, 4, total.indexOf(".")!=-1?total.indexOf("."):total.length());
        mActivityOrderConfirmBinding.tvOrderConfirmSum.setText(text);


        int countShop = orderConfirmBean.getStore_cart_list().size();

        // Clearing first keeps a repeated fill from stacking duplicate store blocks.
        mActivityOrderConfirmBinding.llOrderListContainer.removeAllViews();

        for (int i = 0; i < countShop; i++) {

            // Inflated with the container as parent but not attached, so it gets the container's
            // layout params; it is added once its goods rows are built.
            View itemRootView = LayoutInflater.from(mContext).inflate(R.layout.ll_order_confirm_store_item, mActivityOrderConfirmBinding.llOrderListContainer, false);

            ImageView ivOrderConfirmShopAvatar = itemRootView.findViewById(R.id.iv_order_confirm_shop_avatar);
            TextView tvOrderConfirmStoreName = itemRootView.findViewById(R.id.tv_order_confirm_store_name);
            LinearLayout llOrderConfirmAttachGoods = itemRootView.findViewById(R.id.ll_order_confirm_attach_goods);

            ImageUtil.loadAvatarImage(orderConfirmBean.getStore_cart_list().get(i).getStore_avatar(), ivOrderConfirmShopAvatar, R.drawable.iv_company_default);

            tvOrderConfirmStoreName.setText(orderConfirmBean.getStore_cart_list().get(i).getStore_name());


            TextView tvOrderConfirmGoodsSingleCount = itemRootView.findViewById(R.id.tv_order_confirm_goods_single_count);
            TextView tvOrderConfirmGoodsSingleSum = itemRootView.findViewById(R.id.tv_order_confirm_goods_single_sum);

            // In single-item mode the seller row is hidden and the per-store subtotal and goods
            // count stay as inflated.
            if (TextUtils.equals(cart_from, "0")) {
                //单个
                itemRootView.findViewById(R.id.ll_order_confirm_seller).setVisibility(View.GONE);
            } else {


                // Unlike the single-item path, this uses the server's subtotal string as-is,
                // without formatNormal.
                String tempSingleSum = String.format(Locale.CHINA, "￥%s", orderConfirmBean.getStore_cart_list().get(i).getStore_final_total_list());
                SpannableString tempSingleText = DisplayUtil.changeTextSize(tempSingleSum, 14, true, 1,tempSingleSum.indexOf(".")!=-1?tempSingleSum.indexOf("."):tempSingleSum.length());

                // The count is the number of goods rows in this store, not the sum of their
                // quantities.
                tvOrderConfirmGoodsSingleCount.setText(String.format(Locale.CHINA, "共%d件商品      小计 ", orderConfirmBean.getStore_cart_list().get(i).getGoods_list().size()));
                tvOrderConfirmGoodsSingleSum.setText(tempSingleText);
            }
            int countGoods = orderConfirmBean.getStore_cart_list().get(i).getGoods_list().size();


            // finalI, and finalJ below, are copies that the click handlers capture, since the loop
            // counters change; they select the goods item in orderConfirmBean when a handler
            // fires.
            final int finalI = i;

            for (int j = 0; j < countGoods; j++) {

                // Goods rows reuse the cart-list row layout; its checkbox is hidden just below.
                View goodsItemRootView = LayoutInflater.from(mContext).inflate(R.layout.rv_cart_list_item, llOrderConfirmAttachGoods, false);

                DrawableTextView cbCartGoodsCheck = goodsItemRootView.findViewById(R.id.cb_cart_goods_check);
                ImageView ivCartGoodsPreview = goodsItemRootView.findViewById(R.id.iv_cart_goods_preview);
                TextView tvCartGoodsName = goodsItemRootView.findViewById(R.id.tv_cart_goods_name);
                TextView tvCartGoodsSize = goodsItemRootView.findViewById(R.id.tv_cart_goods_size);
                TextView tvCartGoodsNumShow = goodsItemRootView.findViewById(R.id.tv_cart_goods_num_show);
                TextView tvCartGoodsNumShow2 = goodsItemRootView.findViewById(R.id.tv_cart_goods_num_show2);
                TextView tvCartGoodsNumShow3 = goodsItemRootView.findViewById(R.id.tv_cart_goods_num_show3);
                TextView tvCartGoodsNumShow4 = goodsItemRootView.findViewById(R.id.tv_cart_goods_num_show4);
                TextView tvCartGoodsPrice = goodsItemRootView.findViewById(R.id.tv_cart_goods_price);
                LinearLayout llGmsl = goodsItemRootView.findViewById(R.id.ll_gmsl);
                ImageView ivCartGoodsMinus1 = goodsItemRootView.findViewById(R.id.iv_cart_goods_minus1);
                ImageView ivCartGoodsMinus2 = goodsItemRootView.findViewById(R.id.iv_cart_goods_minus2);
                ImageView ivCartGoodsAdd1 = goodsItemRootView.findViewById(R.id.iv_cart_goods_add1);
                ImageView ivCartGoodsAdd2 = goodsItemRootView.findViewById(R.id.iv_cart_goods_add2);


                cbCartGoodsCheck.setVisibility(View.GONE);
                ImageUtil.loadImage(orderConfirmBean.getStore_cart_list().get(i).getGoods_list().get(j).getGoods_image_url(), ivCartGoodsPreview);

                tvCartGoodsName.setText(orderConfirmBean.getStore_cart_list().get(i).getGoods_list().get(j).getGoods_name());

                // Shows the grade followed by length*width*height, e.g. "G 600*300*10".
                tvCartGoodsSize.setText(String.format(Locale.CHINA, "%s %s*%s*%s", orderConfirmBean.getStore_cart_list().get(i).getGoods_list().get(j).getGrade_name(),
                        orderConfirmBean.getStore_cart_list().get(i).getGoods_list().get(j).getSize_length(),
                        orderConfirmBean.getStore_cart_list().get(i).getGoods_list().get(j).getSize_width(),
                        orderConfirmBean.getStore_cart_list().get(i).getGoods_list().get(j).getSize_height()));

                //生成 折算数量
                if ("㎡".equals(orderConfirmBean.getStore_cart_list().get(i).getGoods_list().get(j).getUnits_name())) {

                    llGmsl.setVisibility(View.VISIBLE);
                    tvCartGoodsNumShow4.setText(orderConfirmBean.getStore_cart_list().get(i).getGoods_list().get(j).getUnits_name());

                    try {
                        // Any exception from formatting is printed and the view keeps its inflated
                        // text.
                        tvCartGoodsNumShow3.setText(String.format(Locale.CHINA, "%s", DecimalFormatUtil.formatNormal4(orderConfirmBean.getStore_cart_list().get(i).getGoods_list().get(j).getGoods_num())));//㎡
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    settvGoodsNumShow(finalI,j,orderConfirmBean.getStore_cart_list().get(i).getGoods_list().get(j).getGoods_num()+"",tvCartGoodsNumShow,tvOrderConfirmGoodsSingleSum);

                } else {
                    // Other units hide the area row and show the quantity directly, without
                    // calling setSum, so the server's subtotals stand until a control is used.
                    llGmsl.setVisibility(View.GONE);

                    tvCartGoodsNumShow2.setText(orderConfirmBean.getStore_cart_list().get(i).getGoods_list().get(j).getUnits_name());
                    try {
                        tvCartGoodsNumShow.setText(String.format(Locale.CHINA, "%s", DecimalFormatUtil.formatDouble4(orderConfirmBean.getStore_cart_list().get(i).getGoods_list().get(j).getGoods_num()) + "" ));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

                // Builds, for example, "￥12.50/㎡"; the span below covers "12".
                String tempAmtSum = String.format(Locale.CHINA, "￥%s/%s", DecimalFormatUtil.formatNormal(orderConfirmBean.getStore_cart_list().get(i).getGoods_list().get(j).getGoods_price()), orderConfirmBean.getStore_cart_list().get(i).getGoods_list().get(j).getUnits_name());

                SpannableString tempAmtSumSpan = DisplayUtil.changeTextSize(tempAmtSum, 18, true, 1,tempAmtSum.indexOf(".")!=-1?tempAmtSum.indexOf("."):tempAmtSum.length());
                // The price is only shown when its string is non-empty, though the span above is
                // built either way.
                if (!TextUtils.isEmpty(orderConfirmBean.getStore_cart_list().get(i).getGoods_list().get(j).getGoods_price())) {
                    try {
                        tvCartGoodsPrice.setText(tempAmtSumSpan);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                //部分需要给 弹窗回调用
                final int finalJ = j;
                // Local aliases captured by the listeners below: tvGoodsNumShow is the count view
                // (pieces for ㎡ goods), tvGoodsNumShow3 the area view.
                TextView tvGoodsNumShow = tvCartGoodsNumShow;
                TextView tvGoodsNumShow3 = tvCartGoodsNumShow3;
                //减
                ivCartGoodsMinus1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Empty text counts as 0; text that is not a number makes Double.valueOf
                        // throw NumberFormatException inside the click handler.
                        Double value = TextUtils.isEmpty(tvGoodsNumShow.getText().toString()) ? 0 : Double.valueOf(tvGoodsNumShow.getText().toString());

                        // Clamps at 0, so 0.5 becomes 0 rather than -0.5.
                        value = value - 1 < 0 ? 0 : value - 1;
                        tvGoodsNumShow.setText(DecimalFormatUtil.formatDouble4(value) + "");

                        // For ㎡ goods the new piece count is converted to an area, which becomes
                        // the stored quantity; for other units the count itself is stored.
                        if ("㎡".equals(orderConfirmBean.getStore_cart_list().get(finalI).getGoods_list().get(finalJ).getUnits_name())) {
                            //转换显示平方米
                            settvGoodsNumShow3(finalI,finalJ, DecimalFormatUtil.formatDouble4(value),tvGoodsNumShow3,tvOrderConfirmGoodsSingleSum);
                        }else {
                            settvGoodsNumShow(finalI,finalJ, DecimalFormatUtil.formatDouble4(value),tvGoodsNumShow,tvOrderConfirmGoodsSingleSum);
                        }

                    }
                });

                //加
                ivCartGoodsAdd1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Double value = TextUtils.isEmpty(tvGoodsNumShow.getText().toString()) ? 0 : Double.valueOf(tvGoodsNumShow.getText().toString());

                        // No upper bound is applied when adding.
                        value += 1;
                        tvGoodsNumShow.setText(DecimalFormatUtil.formatDouble4(value) + "");

                        if ("㎡".equals(orderConfirmBean.getStore_cart_list().get(finalI).getGoods_list().get(finalJ).getUnits_name())) {
                            //转换显示平方米
                            settvGoodsNumShow3(finalI,finalJ, DecimalFormatUtil.formatDouble4(value),tvGoodsNumShow3,tvOrderConfirmGoodsSingleSum);
                        }else {
                            settvGoodsNumShow(finalI,finalJ, DecimalFormatUtil.formatDouble4(value),tvGoodsNumShow,tvOrderConfirmGoodsSingleSum);
                        }
                    }
                });

                //减
                ivCartGoodsMinus2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // These two controls edit the area view; settvGoodsNumShow then stores the
                        // area and, for ㎡ goods, rewrites the piece count.
                        Double value = TextUtils.isEmpty(tvGoodsNumShow3.getText().toString()) ? 0 : Double.valueOf(tvGoodsNumShow3.getText().toString());

                        value = value - 1 < 0 ? 0 : value - 1;
                        tvGoodsNumShow3.setText(DecimalFormatUtil.formatDouble4(value) + "");

                        settvGoodsNumShow(finalI,finalJ, DecimalFormatUtil.formatDouble4(value),tvGoodsNumShow,tvOrderConfirmGoodsSingleSum);


                    }
                });

                //加
                ivCartGoodsAdd2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Double value = TextUtils.isEmpty(tvGoodsNumShow3.getText().toString()) ? 0 : Double.valueOf(tvGoodsNumShow3.getText().toString());

                        value += 1;
                        tvGoodsNumShow3.setText(DecimalFormatUtil.formatDouble4(value) + "");

                        settvGoodsNumShow(finalI,finalJ, DecimalFormatUtil.formatDouble4(value),tvGoodsNumShow,tvOrderConfirmGoodsSingleSum);


                    }
                });

                // tvGoodsNumShow2 and tvGoodsNumShow4 are further aliases of the area and count
                // views for the popup callbacks.
                TextView tvGoodsNumShow2 = tvCartGoodsNumShow3;
                //监听
                tvCartGoodsNumShow.setOnClickListener(v -> {

                    // The popup opens with the current count to four decimals. Its callback
                    // receives a view whose tag holds the entered text, which is written back and
                    // then stored as in the +/- handlers.
                    UpdateCartPopup updateCartPopup = new UpdateCartPopup(mContext, DecimalFormatUtil.formatDouble4(TextUtils.isEmpty(tvGoodsNumShow.getText().toString()) ? 0 : Double.valueOf(tvGoodsNumShow.getText().toString())), view -> {
                        String sum = view.getTag().toString();
                        tvGoodsNumShow.setText(sum);


                        if ("㎡".equals(orderConfirmBean.getStore_cart_list().get(finalI).getGoods_list().get(finalJ).getUnits_name())) {
                            //转换显示平方米
                            settvGoodsNumShow3(finalI,finalJ, sum,tvGoodsNumShow2,tvOrderConfirmGoodsSingleSum);
                        }else {
                            settvGoodsNumShow(finalI,finalJ, sum,tvGoodsNumShow,tvOrderConfirmGoodsSingleSum);
                        }


                    },1);

                    updateCartPopup.showAtLocation(tvGoodsNumShow, Gravity.CENTER, 0, 0);
                });

                TextView tvGoodsNumShow4 = tvCartGoodsNumShow;
                tvCartGoodsNumShow3.setOnClickListener(v -> {

                    // Opens with the area text, or "0.00" when it is empty; the entered area is
                    // stored and the piece count recomputed.
                    UpdateCartPopup updateCartPopup = new UpdateCartPopup(mContext, TextUtils.isEmpty(tvGoodsNumShow2.getText().toString()) ?"0.00":tvGoodsNumShow2.getText().toString(), view -> {
                        String sum = view.getTag().toString();
                        tvGoodsNumShow2.setText(sum);

                        settvGoodsNumShow(finalI,finalJ, sum,tvGoodsNumShow4,tvOrderConfirmGoodsSingleSum);

                    },1);
                    updateCartPopup.showAtLocation(tvGoodsNumShow4, Gravity.CENTER, 0, 0);
                });

                llOrderConfirmAttachGoods.addView(goodsItemRootView);
            }
            mActivityOrderConfirmBinding.llOrderListContainer.addView(itemRootView);
        }


        //监听取地址
        rxViewClicks(mActivityOrderConfirmBinding.rlOrderConfirmAddressInfo)
                .flatMap(o -> RxActivityResult.on(mActivity).startIntent(new Intent(mContext, AddressListActivity.class).putExtra("address_management", false)))
                .subscribe(result -> {
                    // Only RESULT_OK with data and a non-null address_info changes address_id and
                    // the address views; cancelling keeps the previous address.
                    if (RESULT_OK == result.resultCode() && result.data() != null) {
                        AddressBean.AddressListEntity addressInfo = ((AddressBean.AddressListEntity) result.data().getSerializableExtra("address_info"));
                        if (addressInfo != null) {
                            address_id = addressInfo.getAddress_id();
                            mActivityOrderConfirmBinding.tvOrderConfirmAddressName.setText(addressInfo.getTrue_name());
                            mActivityOrderConfirmBinding.tvOrderConfirmAddressPhone.setText(addressInfo.getMob_phone());
                            mActivityOrderConfirmBinding.tvOrderConfirmAddressDesc.setText(String.format(Locale.CHINA, "%s %s",
                                    addressInfo.getArea_info(),
                                    addressInfo.getAddress()));

                        }
                    }
                });

        //监听确认按钮
        rxViewClicks(mActivityOrderConfirmBinding.btnOrderConfirm)
                .subscribe(o -> postOrder());
    }


    /*检测数量输入框的值*/
    private void adjustCountInput(CharSequence s) {
        // Empty input disables confirm and hides the single-item info and the total; INVISIBLE
        // keeps the total's space in the layout.
        if (TextUtils.isEmpty(s)) {
            mActivityOrderConfirmBinding.btnOrderConfirm.setEnabled(false);
            mActivityOrderConfirmBinding.llOrderConfirmSingleInfo.setVisibility(View.GONE);

            mActivityOrderConfirmBinding.tvOrderConfirmSum.setVisibility(View.INVISIBLE);
        } else {

            // Text that fails to parse leaves 0 and falls into the disabled branch.
            double inputCount = 0;
            try {
                inputCount = Double.parseDouble(s.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (inputCount > 0) {

                mActivityOrderConfirmBinding.btnOrderConfirm.setEnabled(true);
                mActivityOrderConfirmBinding.llOrderConfirmSingleInfo.setVisibility(View.VISIBLE);
                mActivityOrderConfirmBinding.tvOrderConfirmSum.setVisibility(View.VISIBLE);

                // Both lines use inputCount * 10 to two decimals, e.g. 2.5 gives "小计：25.00元" and
                // "合计：25.00元".
                String singleSumTotal = String.format(Locale.CHINA, "小计：%.2f元", inputCount * 10);
                String total = String.format(Locale.CHINA, "合计：%.2f元", inputCount * 10);

                // Bounds start at 3, after "小计：" or "合计：", and stop at length - 1, leaving out the
                // trailing 元.
                SpannableString singleText = DisplayUtil.changeTextSize(DisplayUtil.changeTextColor(singleSumTotal, R.color.brown, 3, singleSumTotal.length() - 1), 18, true, 3, singleSumTotal.length() - 1);
                SpannableString totalText = DisplayUtil.changeTextSize(DisplayUtil.changeTextColor(total, R.color.red1, 3, total.length() - 1), 18, true, 3, total.length() - 1);
                mActivityOrderConfirmBinding.tvOrderConfirmSingleSum.setText(singleText);
                mActivityOrderConfirmBinding.tvOrderConfirmSum.setText(totalText);
            } else {
                mActivityOrderConfirmBinding.btnOrderConfirm.setEnabled(false);
                mActivityOrderConfirmBinding.llOrderConfirmSingleInfo.setVisibility(View.GONE);

                mActivityOrderConfirmBinding.tvOrderConfirmSum.setVisibility(View.INVISIBLE);
                mActivityOrderConfirmBinding.tvOrderConfirmSingleSum.setText("小计：0元");
                mActivityOrderConfirmBinding.tvOrderConfirmSum.setText("合计：0元");
            }
        }
    }

    private void postOrder() {

        // An empty or null address id is sent as "0".
        address_id = TextUtils.isEmpty(address_id) ? "0" : address_id;
        showLoading("正在提交订单");
        Map<String, String> params = new HashMap<>();
        params.put("address_id", address_id);
        params.put("ifcart", cart_from);//ifcart  0 商品详情 1购物车
        //遍历 拼接格式
        String cartId = "";
        // Each goods item adds ",id|quantity", with goods_id in single-item mode and cart_id
        // otherwise, so goods 11 and 12 give ",11|q1,12|q2".
        for (OrderConfirmBean.StoreCartListEntity entityShop : orderConfirmBean.getStore_cart_list()) {
            for (OrderConfirmBean.StoreCartListEntity.GoodsListEntity entityGoods : entityShop.getGoods_list()) {
                //如果是直接到这边的   cart_id 应该是 goods_id
                //但是在 购物车那边的时候  cart_id  应该是购物车id
                if (TextUtils.equals(cart_from, "0")) {
                    cartId += "," + entityGoods.getGoods_id() + "|" + entityGoods.getGoods_num();
                }else {
                    cartId += "," + entityGoods.getCart_id() + "|" + entityGoods.getGoods_num();
                }

            }
        }

        // replaceFirst drops only the leading comma; with no goods, cart_id is sent as an empty
        // string.
        params.put("cart_id", cartId.replaceFirst(",", ""));
        // The switch's on state is sent as "1" and off as "0".
        params.put("is_self", mActivityOrderConfirmBinding.swSettingNotificationSwitcher.isOn() ? "1" : "0");//is_self

        ApiManager.orderConfirmGeneral(params)
                .compose(bindUntilDestroy())
                .subscribe(data -> {
                    dismissLoading();
                    ShowToast.show("提交成功");
                    //发送更新购物车的事件
                    EventBus.getDefault().post(new OrderRelationEvent.UpdateCart());

                    closeActivity();
                }, t -> {
                    dismissLoading();
                    ShowToast.show(t);
                });
    }


    //保存数量并显示，㎡商品的数量为面积，显示为折算件数
    private void settvGoodsNumShow(int finalI, int finalJ, String sum, TextView tvGoodsNumShow, TextView tvOrderConfirmGoodsSingleSum) {
        Double value;
        // For ㎡ goods sum is an area: it is rounded to four decimals and stored through setSum,
        // then pieces = area * 1,000,000 / length / width is shown, e.g. 0.36 with 600 and 300
        // gives 2.
        if ("㎡".equals(orderConfirmBean.getStore_cart_list().get(finalI).getGoods_list().get(finalJ).getUnits_name())) {
             // sum must not be null; an empty string counts as 0.
             value = TextUtils.isEmpty(sum.toString()) ? 0 : Double.valueOf(sum.toString());
            String value2 = DecimalFormatUtil.formatDouble4(value);
            setSum(finalI,finalJ, Double.parseDouble(value2),tvOrderConfirmGoodsSingleSum);
            // A zero length or width makes the double division give Infinity or NaN instead of
            // throwing; non-numeric length or width text throws NumberFormatException.
            tvGoodsNumShow.setText(DecimalFormatUtil.formatDouble4((value * 1000000 / Double.valueOf(orderConfirmBean.getStore_cart_list().get(finalI).getGoods_list().get(finalJ).getSize_length().toString()) / Double.valueOf(orderConfirmBean.getStore_cart_list().get(finalI).getGoods_list().get(finalJ).getSize_width().toString()) ))+"");//件
        }else {
             // Other units store and show the value itself, rounded to four decimals.
             value = TextUtils.isEmpty(sum.toString()) ? 0 : Double.valueOf(sum.toString());
            String value2 = DecimalFormatUtil.formatDouble4(value);
            setSum(finalI,finalJ, Double.parseDouble(value2),tvOrderConfirmGoodsSingleSum);
            tvGoodsNumShow.setText(DecimalFormatUtil.formatDouble4(value) + "");
        }
    }


    //㎡商品：件数折算为面积后显示并保存
    private void settvGoodsNumShow3(int finalI, int finalJ, String sum, TextView tvGoodsNumShow, TextView tvOrderConfirmGoodsSingleSum) {
        // Reverse of the conversion in settvGoodsNumShow: area = pieces / 1,000,000 * length *
        // width, so 2 pieces of 600 by 300 give 0.36. Non-㎡ goods are ignored here.
        if ("㎡".equals(orderConfirmBean.getStore_cart_list().get(finalI).getGoods_list().get(finalJ).getUnits_name())) {
            //转换显示平方米
            double value = TextUtils.isEmpty(sum.toString()) ? 0 : Double.valueOf(sum.toString());
            value = value / 1000000 * Double.valueOf(orderConfirmBean.getStore_cart_list().get(finalI).getGoods_list().get(finalJ).getSize_length().toString()) * Double.valueOf(orderConfirmBean.getStore_cart_list().get(finalI).getGoods_list().get(finalJ).getSize_width().toString());
            tvGoodsNumShow.setText(DecimalFormatUtil.formatDouble4(value) + "");//平方数量
            // The stored quantity is the area rounded to four decimals, the same text just shown.
            setSum(finalI,finalJ, Double.parseDouble(DecimalFormatUtil.formatDouble4(value)),tvOrderConfirmGoodsSingleSum);
        }

    }

    /**
     * Saves the new quantity for goods finalJ of store finalI. It then recomputes that store's
     * subtotal and the order total and redraws both. An empty goods price counts as 0.
     */
    private void setSum(int finalI, int finalJ, Double value,TextView tv) {
        //更新数量
        orderConfirmBean.getStore_cart_list().get(finalI).getGoods_list().get(finalJ).setGoods_num(value);

        //算小计
        Double resultTemp = 0.0;
        // Each line total is rounded to four decimals before summing: 2 × "12.5" = 25.0 and 0.36 ×
        // "100" = 36.0 give 61.0.
        for (OrderConfirmBean.StoreCartListEntity.GoodsListEntity entity : orderConfirmBean.getStore_cart_list().get(finalI).getGoods_list()) {
            resultTemp += Double.parseDouble(DecimalFormatUtil.formatDouble4(entity.getGoods_num() * (TextUtils.isEmpty(entity.getGoods_price()) ? 0 : Double.valueOf(entity.getGoods_price()))));
        }
        // Stored with Double's toString, so the subtotal text is "61.0", not "61.00".
        orderConfirmBean.getStore_cart_list().get(finalI).setStore_final_total_list(resultTemp + "");

        //算总计
        Double resultTemp2 = 0.0;
        for (OrderConfirmBean.StoreCartListEntity entityShop : orderConfirmBean.getStore_cart_list()) {
            // Every store's subtotal string must parse as a number, including stores still holding
            // the server's value.
            resultTemp2 += Double.valueOf(entityShop.getStore_final_total_list());
        }
        orderConfirmBean.setOrder_amount(resultTemp2 + "");

        //页面显示 小计
        if (TextUtils.equals(cart_from, "0")) {
            String tempSingleSum = String.format(Locale.CHINA, "￥%s", DecimalFormatUtil.formatNormal(orderConfirmBean.getStore_cart_list().get(finalI).getStore_final_total_list()));
            SpannableString tempSingleText = DisplayUtil.changeTextSize(tempSingleSum, 14, true, 1,tempSingleSum.indexOf(".")!=-1?tempSingleSum.indexOf("."):tempSingleSum.length());
            mActivityOrderConfirmBinding.tvOrderConfirmSingleSum.setText(tempSingleText);
        }else {
            String tempSingleSum = String.format(Locale.CHINA, "￥%s", orderConfirmBean.getStore_cart_list().get(finalI).getStore_final_total_list());
            SpannableString tempSingleText = DisplayUtil.changeTextSize(tempSingleSum, 14, true, 1,tempSingleSum.indexOf(".")!=-1?tempSingleSum.indexOf("."):tempSingleSum.length());
            tv.setText(tempSingleText);
        }

        //页面显示 总计
        String total = String.format(Locale.CHINA, "合计：￥%s", DecimalFormatUtil.formatNormal(orderConfirmBean.getOrder_amount()));
        SpannableString text = DisplayUtil.changeTextSize(DisplayUtil.changeTextColor(total, R.color.red1, 3, total.length()), 18, true, 4, total.indexOf(".")!=-1?total.indexOf("."):total.length());
        mActivityOrderConfirmBinding.tvOrderConfirmSum.setText(text);
    }
}
