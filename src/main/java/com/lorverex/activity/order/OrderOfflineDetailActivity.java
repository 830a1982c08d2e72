/*
 * Shows one offline order. onCreate finds the views, attaches an adapter built on goodsList and
 * calls getData, which requests the order by the intent's id and the stored user id. When the
 * reply arrives, showOrder fills the labelled text views and refills goodsList in place, then
 * redraws the list. goodsList is handed to the adapter only once, so its contents are replaced and
 * the list object is kept.
 */
package com.lorverex.activity.order;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorverex.R;
import com.lorverex.activity.TitleBarActivity;
import com.lorverex.adapter.order.OrderOfflineDetailAdapter;
import com.lorverex.entity.order.OrderOfflineDetailBean;
import com.lorverex.http.ApiManager;
import com.lorverex.util.SPUtil;
import com.lorverex.util.ShowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One offline (ERP) order, opened with the extra "id": the order head, its goods lines and the
 * logistics.
 */
public class OrderOfflineDetailActivity extends TitleBarActivity {
    private TextView tvOrderOfflineSn;
    private TextView tvOrderOfflineDate;
    private TextView tvOrderOfflineSaleman;
    private TextView tvOrderOfflinePaytype;
    private TextView tvOrderOfflineAmount;
    private TextView tvOrderOfflineOutstockTime;
    private TextView tvOrderOfflineDriver;
    private TextView tvOrderOfflineCar;
    private TextView tvOrderOfflineWlRemark;
    private RecyclerView rvOrderOfflineGoods;

    /**
     * Created once and given to the adapter in onCreate; showOrder clears and refills this same
     * object.
     */
    private List<OrderOfflineDetailBean.OrderInfoBean.GoodsListBean> goodsList = new ArrayList<>();
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_offline_detail);
        setTitleBarText("订单详情");
        mTitleBar.getToolbar().setNavigationIcon(R.drawable.ic_action_back_black);
        setTitleBarTextColor(getResources().getColor(R.color.black));
        setTitleBarBackgroundColor(R.color.white);

        // Read before getData runs, which puts it in the request as the "id" parameter.
        id = getIntent().getStringExtra("id");

        tvOrderOfflineSn = findViewById(R.id.tv_order_offline_sn);
        tvOrderOfflineDate = findViewById(R.id.tv_order_offline_date);
        tvOrderOfflineSaleman = findViewById(R.id.tv_order_offline_saleman);
        tvOrderOfflinePaytype = findViewById(R.id.tv_order_offline_paytype);
        tvOrderOfflineAmount = findViewById(R.id.tv_order_offline_amount);
        tvOrderOfflineOutstockTime = findViewById(R.id.tv_order_offline_outstock_time);
        tvOrderOfflineDriver = findViewById(R.id.tv_order_offline_driver);
        tvOrderOfflineCar = findViewById(R.id.tv_order_offline_car);
        tvOrderOfflineWlRemark = findViewById(R.id.tv_order_offline_wl_remark);
        rvOrderOfflineGoods = findViewById(R.id.rv_order_offline_goods);

        // The adapter starts with the empty list, so the goods area stays empty until the reply
        // arrives.
        rvOrderOfflineGoods.setLayoutManager(new LinearLayoutManager(this));
        rvOrderOfflineGoods.setAdapter(new OrderOfflineDetailAdapter(mContext, goodsList));

        getData();
    }

    private void getData() {
        // The dialog is dismissed in both the success and the error callback.
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        // The member id is the value stored under "userId" through SPUtil.
        params.put("member_id", SPUtil.getString("userId"));
        params.put("client", "android");
        // bindUntilDestroy drops a reply that arrives after the screen is destroyed, so showOrder
        // does not run on a finished screen.
        ApiManager.order_detail(params)
                .compose(bindUntilDestroy())
                .subscribe(bean -> {
                    dismissLoading();
                    showOrder(bean.getOrder_info());
                }, e -> {
                    dismissLoading();
                    ShowToast.show(e);
                });
    }

    private void showOrder(OrderOfflineDetailBean.OrderInfoBean orderInfo) {
        // A reply without order_info leaves the screen as laid out, with no message shown.
        if (orderInfo == null) {
            return;
        }
        tvOrderOfflineSn.setText("订单编号：" + orderInfo.getOrder_sn());
        tvOrderOfflineDate.setText("下单日期：" + orderInfo.getOrder_date());
        tvOrderOfflineSaleman.setText("业务员：" + orderInfo.getSaleman_name());
        // Same wording as the order list: "1" is term payment with its day count, else cash.
        tvOrderOfflinePaytype.setText("支付方式：" + ("1".equals(orderInfo.getF_FFF_CHECKBOX()) ? "账期支付(" + orderInfo.getF_FFF_INTEGER() + "天)" : "现金支付"));
        // The amount is shown exactly as returned, behind a fixed ¥ prefix.
        tvOrderOfflineAmount.setText("订单金额：¥ " + orderInfo.getBillallamount());
        tvOrderOfflineOutstockTime.setText("出库时间：" + orderInfo.getOutstock_time());
        // Name and phone share one line, separated by a space.
        tvOrderOfflineDriver.setText("司机：" + orderInfo.getDriver_name() + " " + orderInfo.getDriver_phone());
        tvOrderOfflineCar.setText("车牌号：" + orderInfo.getCar_number());
        tvOrderOfflineWlRemark.setText("物流备注：" + orderInfo.getWl_remark());

        // Clearing first and skipping a null goods_list leaves an empty goods area instead of
        // failing.
        goodsList.clear();
        if (orderInfo.getGoods_list() != null) {
            goodsList.addAll(orderInfo.getGoods_list());
        }
        // Redraws the whole list, because every line may have changed.
        rvOrderOfflineGoods.getAdapter().notifyDataSetChanged();
    }
}
