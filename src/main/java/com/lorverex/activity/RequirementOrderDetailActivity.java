/*
 * Shows one purchase-request order. onCreate inflates the data-binding layout and at once requests
 * the order by order_id, which the companion ARouter injector fills from the Intent extra. On
 * success the response is drawn into the binding; on failure the loading dialog is dismissed, the
 * error toasted and the screen closed. fillContainerWithData picks which seller, address and price
 * sections to show from whether store_id is "0" (no matched merchant), then rebuilds the goods
 * list one inflated row per entry, which updateGoodsInfo fills using the same store_id check.
 */
package com.lorverex.activity;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.lorverex.R;
import com.lorverex.databinding.ActivityRequirementOrderDetailBinding;
import com.lorverex.entity.RequirementOrderDetailBean;
import com.lorverex.http.ApiManager;
import com.lorverex.util.ImageUtil;
import com.lorverex.util.ShowToast;
import com.fionera.base.util.DisplayUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class RequirementOrderDetailActivity extends TitleBarActivity {

  /**
   * Assigned in onCreate before the request is sent, so the response callbacks can use it without
   * a null check.
   */
  private ActivityRequirementOrderDetailBinding binding;

  /**
   * Put into the request params unchanged, so a missing Intent extra sends a null order_id value.
   */
  @Autowired String order_id;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Inflated with no parent and then set as the content view, so every view below is reached
    // through this binding.
    binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_requirement_order_detail, null, false);
    setContentView(binding.getRoot());
    setTitleBarText("求购详情");
    sendRequestToGetGoodsInfo();
  }

  private void sendRequestToGetGoodsInfo() {
    showLoading("正在获取详情");
    Map<String, String> params = new HashMap<>();
    params.put("order_id", order_id);
    // Both callbacks dismiss the loading dialog first, so it is closed whichever way the request
    // ends.
    ApiManager.getRequirementOrderDetail(params).compose(bindUntilDestroy()).subscribe(requirementOrderDetailBean -> {
      dismissLoading();
      fillContainerWithData(requirementOrderDetailBean);
    }, throwable -> {
      dismissLoading();
      ShowToast.show(throwable);
      // A failed load leaves nothing to display, so the screen closes after the error toast.
      closeActivity();
    });
  }

  private void fillContainerWithData(RequirementOrderDetailBean bean) {
    RequirementOrderDetailBean.OrderInfoEntity orderInfo = bean.getOrder_info();
    ImageUtil.loadAvatarImage(orderInfo.getExtend_store().getStore_avatar(), binding.ivRequirementOrderDetailShopAvatar, R.drawable.iv_company_default);
    // A null or empty store name shows the "no matched merchant yet" text instead.
    binding.tvRequirementOrderDetailStoreName.setText(TextUtils.isEmpty(orderInfo.getStore_name()) ? "暂无匹配商家" : orderInfo.getStore_name());
    binding.tvRequirementOrderDetailStatus.setText(orderInfo.getState_desc());
    // status text color by order state
    switch (orderInfo.getOrder_state()) {
      case "0":
        binding.tvRequirementOrderDetailStatus.setTextColor(ContextCompat.getColor(mContext, R.color.grey1));
        break;
      case "10":
        binding.tvRequirementOrderDetailStatus.setTextColor(ContextCompat.getColor(mContext, R.color.orange));
        break;
      case "20":
        binding.tvRequirementOrderDetailStatus.setTextColor(ContextCompat.getColor(mContext, R.color.green1));
        break;
      case "1":
        binding.tvRequirementOrderDetailStatus.setTextColor(ContextCompat.getColor(mContext, R.color.grey1));
        break;
    }
    // TextUtils.equals accepts null, so a null store_id counts as matched and takes the else
    // branch.
    if (TextUtils.equals("0", orderInfo.getStore_id())){//未匹配商家隐藏该两项
      binding.llRequirementOrderDetailSeller.setVisibility(View.GONE);
      binding.rlRequirementOrderDetailAddressInfo.setVisibility(View.GONE);
      binding.llRequirementOrderDetailAddressInfoTips.setVisibility(View.VISIBLE);
    } else {
      binding.llRequirementOrderDetailSeller.setVisibility(View.VISIBLE);
      binding.rlRequirementOrderDetailAddressInfo.setVisibility(View.VISIBLE);
      binding.llRequirementOrderDetailAddressInfoTips.setVisibility(View.GONE);
      //合计
      String text = String.format(Locale.CHINA, "合计：%s元", orderInfo.getOrder_amount());
      // Example: amount "128.00" gives "合计：128.00元" of length 10; indices 3 to 9 pass over the
      // three-character prefix and the final 元, so the span covers just "128.00".
      SpannableString ss = DisplayUtil.changeTextColor(text, R.color.price, 3, text.length() - 1);
      binding.tvRequirementOrderDetailSingleSum.setText(ss);
      //地址
      binding.tvRequirementOrderDetailAddressName.setText(String.format(Locale.CHINA, "%s", orderInfo.getReciver_name()));
      binding.tvRequirementOrderDetailAddressPhone.setText(orderInfo.getReciver_info().getPhone());
      binding.tvRequirementOrderDetailAddressDesc.setText(String.format(Locale.CHINA, "%s", orderInfo.getReciver_info().getAddress()));
      // Without an address the address line and its container are hidden and the no-address text
      // is shown in their place.
      if (TextUtils.isEmpty(orderInfo.getReciver_info().getAddress())) {
        binding.tvRequirementOrderDetailAddressDesc.setVisibility(View.GONE);
        binding.ll.setVisibility(View.GONE);
        binding.tvNoaddress.setVisibility(View.VISIBLE);
      } else {
        binding.tvRequirementOrderDetailAddressDesc.setVisibility(View.VISIBLE);
        binding.ll.setVisibility(View.VISIBLE);
        binding.tvNoaddress.setVisibility(View.GONE);
      }
    }
    // The manager is shown only for states "20" and "1", and only when sales_info exists, since
    // its fields are read directly.
    if ((TextUtils.equals("20", orderInfo.getOrder_state()) || TextUtils.equals("1", orderInfo.getOrder_state())) && orderInfo.getSales_info() != null) {
      String managerText = String.format(Locale.CHINA, "%s %s", orderInfo.getSales_info().getMember_truename(), orderInfo.getSales_info().getMember_name());
      // Example: "X y" has its first space at index 1, so the span covers " y", the part after the
      // true name.
      binding.tvRequirementOrderDetailManager.setText(DisplayUtil.changeTextColor(managerText, R.color.black, managerText.indexOf(" "), managerText.length()));
    } else {
      binding.tvRequirementOrderDetailManager.setText("暂无信息");
      binding.tvRequirementOrderDetailManager.setTextColor(ContextCompat.getColor(mContext, R.color.grey1));
    }

    // add_time is read as seconds since the epoch and multiplied by 1000 for Date's milliseconds;
    // a null or non-numeric value throws NumberFormatException.
    binding.tvRequirementOrderDetailTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(Long.parseLong(orderInfo.getAdd_time()) * 1000)));
    // Clearing first means a repeated fill replaces the rows instead of adding duplicates.
    binding.llRequirementOrderDetailGoodsContainer.removeAllViews();
    for (int i = 0; i < orderInfo.getExtend_order_goods().size(); i++) {
      // Inflating against the container without attaching gives the row its layout params; addView
      // below attaches it.
      View view = getLayoutInflater().inflate(R.layout.rv_requirement_order_goods_item, binding.llRequirementOrderDetailGoodsContainer, false);
      updateGoodsInfo(view, orderInfo, i);
      binding.llRequirementOrderDetailGoodsContainer.addView(view);
    }
  }

  /**
   * Fills one inflated goods row from entry index of extend_order_goods. An unmatched order
   * (store_id "0") gets a letter placeholder, no image, no unit price and no pay-price views.
   */
  private void updateGoodsInfo(View view, RequirementOrderDetailBean.OrderInfoEntity orderInfo, int index) {
    RequirementOrderDetailBean.OrderInfoEntity.ExtendOrderGoodsEntity entity = orderInfo.getExtend_order_goods().get(index);
    View viewLine = view.findViewById(R.id.view_line);
    RelativeLayout rlMark = view.findViewById(R.id.rl_mark);
    TextView tvMark = view.findViewById(R.id.tv_mark);
    // The divider and note block are always shown, even when the message is empty.
    viewLine.setVisibility(View.VISIBLE);
    rlMark.setVisibility(View.VISIBLE);
    tvMark.setText(entity.getMessage());
    ImageView ivPreview = view.findViewById(R.id.iv_requirement_order_goods_preview);

    TextView tvRequirementOrderGoodsBigShow = view.findViewById(R.id.iv_requirement_order_goods_big_name);
    TextView tvName = view.findViewById(R.id.tv_requirement_order_goods_name);
    TextView tvSize = view.findViewById(R.id.tv_requirement_order_goods_size);
    TextView tvPrice = view.findViewById(R.id.tv_requirement_order_goods_price);
    TextView tvNum = view.findViewById(R.id.tv_requirement_order_goods_num_show);
    TextView tvSpec = view.findViewById(R.id.tv_requirement_order_goods_spec);
    TextView tvPrivedw = view.findViewById(R.id.tv_privedw);

    if (TextUtils.equals("0", orderInfo.getStore_id())){//未匹配商家
      tvRequirementOrderGoodsBigShow.setVisibility(View.VISIBLE);
      // The placeholder is the name's first character, for example "Oak board" gives "O"; an empty
      // name gives "无".
      tvRequirementOrderGoodsBigShow.setText(TextUtils.isEmpty(entity.getGoods_name()) ? "无" : entity.getGoods_name().substring(0, 1));
    } else {
      tvRequirementOrderGoodsBigShow.setVisibility(View.GONE);
      // The product image is loaded only for a matched merchant; an unmatched row keeps the
      // placeholder text instead.
      ImageUtil.loadImage(entity.getImage_url(), ivPreview);
    }

    tvName.setText(entity.getGoods_name());
    tvSize.setText(String.format(Locale.CHINA, "%s %s*%s*%s", entity.getGrade_name(), entity.getSize_length(), entity.getSize_width(), entity.getSize_height()));
    if (TextUtils.equals("0", orderInfo.getStore_id())) {
      // An unmatched order has no merchant price, so a "no unit price" label is shown.
      tvPrice.setText("单价暂无");
    } else {
      tvPrice.setText(String.format(Locale.CHINA, "¥%s", entity.getGoods_price()));
    }
    tvNum.setText(String.format(Locale.CHINA, "x%s%s", entity.getGoods_num(), entity.getUnits_name()));

    if (TextUtils.equals("0", orderInfo.getStore_id())) {
      tvSpec.setVisibility(View.GONE);
      tvPrivedw.setVisibility(View.GONE);
    } else {
      tvSpec.setVisibility(View.VISIBLE);
      tvPrivedw.setVisibility(View.VISIBLE);
    }
    // The pay price text is set in both cases; for an unmatched order its view is already hidden.
    tvSpec.setText(String.format(Locale.CHINA, "%s", entity.getGoods_pay_price()));
  }
}
