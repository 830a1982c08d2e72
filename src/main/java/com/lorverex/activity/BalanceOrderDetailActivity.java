/*
 * Loads one credit order by order_id and shows it in a recycler. The recycler's data-bound header
 * holds the order summary and goods rows, and its items are the quota entries. init builds the
 * header, adapter and divider, then sends the request. dealWithData fills the header and refills
 * the list the adapter holds. A failed request shows a toast and closes the screen.
 */
package com.lorverex.activity;

import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;

import com.lorverex.R;
import com.lorverex.adapter.BalanceOrderDetailAdapter;
import com.lorverex.databinding.HeaderBalanceOrderDetailBinding;
import com.lorverex.entity.BalanceOrderDetailBean;
import com.lorverex.http.ApiManager;
import com.lorverex.util.DecimalFormatUtil;
import com.lorverex.util.ImageUtil;
import com.lorverex.util.ShowToast;
import com.fionera.base.util.DisplayUtil;
import com.fionera.base.widget.AutoRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 额度交易详情界面
 */
public class BalanceOrderDetailActivity extends TitleBarActivity {
    private AutoRecyclerView rvBalanceOrderDetail;
    private HeaderBalanceOrderDetailBinding mHeaderBalanceOrderDetailBinding;

    /**
     * The adapter holds this instance, so dealWithData clears and refills it rather than replacing
     * it.
     */
    private List<BalanceOrderDetailBean.OrderInfoEntity.QuotaListEntity> quotaListEntityList = new ArrayList<>();

    String order_id;

    /**
     * Kept as a field so dealWithData can swap its drawable when there are no quota entries.
     */
    private DividerItemDecoration dividerItemDecoration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_order_detail);
        setTitleBarText("额度订单详情");
        init();
    }

    private void init() {
        rvBalanceOrderDetail = findViewById(R.id.rv_balance_order_detail);
        rvBalanceOrderDetail.setLayoutManager(new GridLayoutManager(mContext, 1));

        mHeaderBalanceOrderDetailBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                R.layout.header_balance_order_detail, rvBalanceOrderDetail, false);
        // The header is attached before the adapter is set.
        rvBalanceOrderDetail.addHeaderView(mHeaderBalanceOrderDetailBinding.getRoot());
        rvBalanceOrderDetail.setAdapter(new BalanceOrderDetailAdapter(mContext, quotaListEntityList));

        dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.divider_1dp_grey3));
        rvBalanceOrderDetail.addItemDecoration(dividerItemDecoration);

        sendRequestToGetBalanceOrderInfo();
    }

    private void sendRequestToGetBalanceOrderInfo() {
        showLoading("正在获取详情");

        Map<String, String> map = new HashMap<>();
        // Sent as-is, so a missing extra sends a null order_id.
        map.put("order_id", order_id);

        ApiManager
                .getBalanceOrderDetail(map)
                .compose(bindUntilDestroy())
                .subscribe(balanceOrderDetailBean -> {
                    dismissLoading();
                    dealWithData(balanceOrderDetailBean);
                }, e -> {
                    dismissLoading();
                    ShowToast.show(e);
                    closeActivity();
                });
    }

    private void dealWithData(BalanceOrderDetailBean balanceOrderDetailBean) {
        BalanceOrderDetailBean.OrderInfoEntity orderInfoEntity = balanceOrderDetailBean.getOrder_info();

        // The header figures are the quota amount, the paid amount and the owed amount. The paid
        // amount is quota_amount minus owe_quota; for example, "1000" and "250" give 750.
        mHeaderBalanceOrderDetailBinding.tvBalanceOrderDetailBalance
                .setText(String.format(Locale.CHINA, "￥%s", DecimalFormatUtil.formatNormal(orderInfoEntity.getQuota_amount())));
        // Both strings are parsed with Double.parseDouble. A null throws NullPointerException, and
        // non-numeric text throws NumberFormatException.
        mHeaderBalanceOrderDetailBinding.tvBalanceOrderDetailPay
                .setText(String.format(Locale.CHINA, "￥%s",
                        DecimalFormatUtil.formatNormal(Double.parseDouble(orderInfoEntity.getQuota_amount()) - Double.parseDouble(orderInfoEntity.getOwe_quota()))));
        mHeaderBalanceOrderDetailBinding.tvBalanceOrderDetailOwe
                .setText(String.format(Locale.CHINA, "￥%s", DecimalFormatUtil.formatNormal(orderInfoEntity.getOwe_quota())));

        ImageUtil.loadAvatarImage(orderInfoEntity.getStore_avatar(), mHeaderBalanceOrderDetailBinding.ivBalanceOrderDetailShop, R.drawable.iv_company_default);
        mHeaderBalanceOrderDetailBinding.tvBalanceOrderDetailShop.setText(orderInfoEntity.getStore_name());
        mHeaderBalanceOrderDetailBinding.tvBalanceOrderDetailStatus.setText(orderInfoEntity.getState_desc());

        // Colours the status text by order_state: "0" is dark red, "10" to "40" are orange and
        // "50" is green. Any other code leaves the current colour unchanged.
        switch (orderInfoEntity.getOrder_state()) {
            case "0":
                mHeaderBalanceOrderDetailBinding.tvBalanceOrderDetailStatus.setTextColor(ContextCompat.getColor(mContext, R.color.dark_red_default));
                break;
            case "10":
                mHeaderBalanceOrderDetailBinding.tvBalanceOrderDetailStatus.setTextColor(ContextCompat.getColor(mContext, R.color.orange));
                break;
            case "20":
            case "30":
            case "40":
                mHeaderBalanceOrderDetailBinding.tvBalanceOrderDetailStatus.setTextColor(ContextCompat.getColor(mContext, R.color.orange));
                break;
            case "50":
                mHeaderBalanceOrderDetailBinding.tvBalanceOrderDetailStatus.setTextColor(ContextCompat.getColor(mContext, R.color.green1));
                break;
        }

        mHeaderBalanceOrderDetailBinding.tvBalanceOrderDetailSn
                .setText(String.format(Locale.CHINA, "订单编号:%s", orderInfoEntity.getOrder_sn()));

        // add_time holds seconds, and Date expects milliseconds, hence the multiplication by 1000.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
        mHeaderBalanceOrderDetailBinding.tvBalanceOrderDetailTime
                .setText(String.format(Locale.CHINA, "%s",
                        simpleDateFormat.format(new Date(Long.parseLong(orderInfoEntity.getAdd_time()) * 1000))));

        // The span runs from index 3 to length - 1, which brackets the amount between the
        // three-character "合计：" prefix and the trailing "元". For "合计：12.50元", that is indices 3 to
        // 8.
        String goodsSummary = String.format(Locale.CHINA, "合计：%s元", DecimalFormatUtil.formatNormal(orderInfoEntity.getOrder_amount()));
        SpannableString goodsSummarySpannable = DisplayUtil.changeTextColor(goodsSummary, R.color.brown, 3, goodsSummary.length() - 1);
        goodsSummarySpannable = DisplayUtil.changeTextSize(goodsSummarySpannable, 18, true, 3, goodsSummary.length() - 1);

        // Counts the entries of extend_order_goods, which is the number of goods lines, not their
        // quantities.
        int goodsCount = 0;
        for (BalanceOrderDetailBean.OrderInfoEntity.ExtendOrderGoodsEntity extendOrderGoodsEntity :
                orderInfoEntity.getExtend_order_goods()) {
            goodsCount++;
        }
        mHeaderBalanceOrderDetailBinding.tvBalanceOrderDetailGoodsCount
                .setText(String.format(Locale.CHINA, "共%d种商品", goodsCount));

        mHeaderBalanceOrderDetailBinding.tvBalanceOrderDetailGoodsSummary
                .setText(goodsSummarySpannable);

        // Clears the old rows first so that rendering again doesn't duplicate goods rows.
        mHeaderBalanceOrderDetailBinding.llBalanceOrderDetailGoodsContainer.removeAllViews();
        for (int index = 0; index < orderInfoEntity.getExtend_order_goods().size(); index++) {
            View requirementGoodsView = getLayoutInflater()
                    .inflate(R.layout.rv_requirement_order_goods_item, mHeaderBalanceOrderDetailBinding.llBalanceOrderDetailGoodsContainer, false);
            updateGoodsInfo(requirementGoodsView, orderInfoEntity, index);
            mHeaderBalanceOrderDetailBinding.llBalanceOrderDetailGoodsContainer.addView(requirementGoodsView);
        }

        // Refills the adapter's own list instance instead of assigning a new list.
        quotaListEntityList.clear();
        quotaListEntityList.addAll(balanceOrderDetailBean.getOrder_info().getQuota_list());

        // With no quota entries, the record section is hidden and the divider drawable is swapped
        // for R.drawable.nulls.
        if (quotaListEntityList == null || quotaListEntityList.size() == 0) {
            mHeaderBalanceOrderDetailBinding.llBalanceRecord.setVisibility(View.GONE);
            dividerItemDecoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.nulls));
        }

        rvBalanceOrderDetail.getAdapter().notifyDataSetChanged();
    }

    /**
     * Fills one inflated goods row from the goods entry at index in the order's
     * extend_order_goods.
     */
    private void updateGoodsInfo(View itemView, BalanceOrderDetailBean.OrderInfoEntity order,
                                 int index) {
        BalanceOrderDetailBean.OrderInfoEntity.ExtendOrderGoodsEntity goods =
                order.getExtend_order_goods().get(index);
        ImageView ivRequirementOrderGoodsPreview = itemView.findViewById(R.id.iv_requirement_order_goods_preview);
        TextView tvRequirementOrderGoodsPreviewBigName = itemView.findViewById(R.id.iv_requirement_order_goods_big_name);
        TextView tvRequirementOrderGoodsName = itemView.findViewById(R.id.tv_requirement_order_goods_name);
        // The view with id tv_requirement_order_goods_size receives the grade and dimensions.
        // tv_requirement_order_goods_spec, below, receives the paid total.
        TextView tvRequirementOrderGoodsSpec = itemView.findViewById(R.id.tv_requirement_order_goods_size);
        TextView tvRequirementOrderGoodsUnitPrice = itemView.findViewById(R.id.tv_requirement_order_goods_price);
        TextView tvRequirementOrderGoodsNum = itemView.findViewById(R.id.tv_requirement_order_goods_num_show);
        TextView tvRequirementOrderGoodsTotalPrice = itemView.findViewById(R.id.tv_requirement_order_goods_spec);
        tvRequirementOrderGoodsPreviewBigName.setVisibility(View.GONE);

        ImageUtil.loadImage(goods.getGoods_image_url(), ivRequirementOrderGoodsPreview);
        tvRequirementOrderGoodsName.setText(goods.getGoods_name());
        // For example, a grade "304" with sizes 100, 50 and 2 gives "304 100*50*2mm".
        tvRequirementOrderGoodsSpec
                // 钢种 规格
                .setText(String.format(Locale.CHINA, "%s %s*%s*%s",
                        goods.getGrade_name(),
                        goods.getSize_length(),
                        goods.getSize_width(),
                        goods.getSize_height()) + "mm");
        // Shows the price per unit, such as "￥12/吨". The unit name also follows the quantity in
        // the next field.
        tvRequirementOrderGoodsUnitPrice
                .setText(String.format(Locale.CHINA, "￥%s/%s",
                        goods.getGoods_price(),
                        goods.getUnits_name()));
        tvRequirementOrderGoodsNum
                .setText(String.format(Locale.CHINA, "%s%s",
                        goods.getGoods_num(),
                        goods.getUnits_name()));
        // Shows goods_pay_price as given, without DecimalFormatUtil formatting.
        tvRequirementOrderGoodsTotalPrice
                .setText(String.format(Locale.CHINA, "￥%s",
                        goods.getGoods_pay_price()));
    }
}
