/*
 * Shows the result screen after a confirmation, listing orders that still need confirming.
 * onCreate styles the title bar, starts loadRequirementOrderList and binds both back controls to
 * finish. The fetched HomeRequirementBean goes to setRequirementList, which rebuilds
 * ll_home_requirement as a header line followed by one card per order group. Each card links to
 * the requirement order detail by need_order_id, and its goods row links to the order detail by
 * approval_id.
 */
package com.lorverex.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorverex.R;
import com.lorverex.entity.HomeRequirementBean;
import com.lorverex.http.ApiManager;
import com.lorverex.util.DecimalFormatUtil;
import com.lorverex.util.ImageUtil;
import com.lorverex.util.ShowToast;
import com.lorverex.util.dp2px;

import java.util.HashMap;
import java.util.Locale;

/**
 * 支付成功页面
 * */

//目前一个页面上显示多个需求项
public class PayOkActivity extends TitleBarActivity {

    private LinearLayout ll_home_requirement;
    private LinearLayout ll_back;
    private TextView tv_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_payok);
        setAndroidNativeLightStatusBar(this.mActivity, true);
        // The dark back icon, black title text and white background pair with the dark status bar
        // icons set just above.
        mTitleBar.getToolbar().setNavigationIcon(R.drawable.ic_action_back_black);
        setTitleBarText("确认成功");
        setTitleBarTextColor(getResources().getColor(R.color.black));
        setTitleBarBackgroundColor(R.color.white);

        loadRequirementOrderList();
        ll_home_requirement = (LinearLayout) this.findViewById(R.id.ll_home_requirement);
        ll_back = (LinearLayout) this.findViewById(R.id.ll_back);
        tv_back = (TextView) this.findViewById(R.id.tv_back);
        //返回按钮
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //结束该页面
                finish();
            }
        });
    }

    //状态栏文字的颜色
    private static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        if (dark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }


    private void setRequirementList(HomeRequirementBean homeRequirementBean) {
        // Clears earlier content first, so a repeated call replaces the list instead of appending
        // to it.
        ll_home_requirement.removeAllViews();
        ViewGroup.LayoutParams layoutParamsWW = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView textView = new TextView(mContext);
        textView.setLayoutParams(layoutParamsWW);
        textView.setText("您有新订单需确认");
        textView.setTextColor(getResources().getColor(R.color.grey13));
        textView.setTextSize(13);
        // Adds 10dp start padding and 5dp bottom padding, converted to pixels for this screen's
        // density.
        textView.setPadding(dp2px.dip2px(mContext, 10), 0, 0, dp2px.dip2px(mContext, 5));
        ll_home_requirement.addView(textView);

        for (HomeRequirementBean.OrderGroupListBean orderGroupListBean : homeRequirementBean.getOrder_group_list()) {
            // Inflated with the container as parent but not attached, so the layout params from
            // the item XML apply; the card is added only after its rows are filled.
            CardView cardView = (CardView) LayoutInflater.from(mContext).inflate(R.layout.rl_home_requirement_item, ll_home_requirement, false);
            LinearLayout ll_container = cardView.findViewById(R.id.ll_home_page_requirement_container);
            TextView tv = cardView.findViewById(R.id.tv_home_requirement_see_detail);
            // The lambda captures this group, so each card's button opens its own requirement
            // order.
            tv.setOnClickListener(v -> {
                ARouter.getInstance().build("/requirement/order/detail")
                        .withString("order_id", orderGroupListBean.getNeed_order_id())
                        .navigation();
            });

            // Fixed at 1, so only the first goods entry of each group is drawn; each group must
            // hold at least one entry or get(j) throws.
            int len = 1;
            for (int j = 0; j < len; j++) {//订单商品列表
                View itemView = LayoutInflater.from(mContext).inflate(R.layout.rv_home_requirement_goods_item, ll_container, false);
                HomeRequirementBean.OrderGroupListBean.ExtendOrderGoodsBean orderGoodBean = orderGroupListBean.getExtend_order_goods().get(j);
                TextView tv_home_requirement_name = itemView.findViewById(R.id.tv_home_requirement_name);
                ImageView iv_home_requirement_preview = itemView.findViewById(R.id.iv_home_requirement_preview);
                LinearLayout tv_home_requirement_gen_order = (LinearLayout) itemView.findViewById(R.id.tv_home_requirement_gen_order);
                TextView tv_home_requirement_level = (TextView) itemView.findViewById(R.id.tv_home_requirement_level);
                TextView tv_home_requirement_size = (TextView) itemView.findViewById(R.id.tv_home_requirement_size);
                TextView tv_home_requirement_price = (TextView) itemView.findViewById(R.id.tv_home_requirement_price);
                TextView tv_home_requirement_price_unit = (TextView) itemView.findViewById(R.id.tv_home_requirement_price_unit);
                TextView iv_num = (TextView) itemView.findViewById(R.id.iv_num);
                TextView iv_pay_privce = (TextView) itemView.findViewById(R.id.iv_pay_privce);
                tv_home_requirement_name.setText(orderGoodBean.getGoods_name());

                ImageUtil.loadImage(orderGoodBean.getGoods_image_url(), iv_home_requirement_preview);

                tv_home_requirement_gen_order.setOnClickListener(v ->
                        ARouter.getInstance().build("/order/detail")
                                .withString("approval_id", orderGroupListBean.getApproval_id())
                                .navigation()
                );

                // The row is added before its fields are filled; the views set below still belong
                // to itemView, so they show up in it.
                ll_container.addView(itemView);

                tv_home_requirement_level.setText(orderGoodBean.getGrade_name());
                // Empty prices are skipped. If formatting throws, the exception is printed and the
                // layout's default text stays.
                if (!TextUtils.isEmpty(orderGoodBean.getGoods_price())) {
                    try {
                        tv_home_requirement_price.setText(DecimalFormatUtil.formatNormal(orderGoodBean.getGoods_price()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (!TextUtils.isEmpty(orderGoodBean.getGoods_pay_price())) {
                    try {
                        iv_pay_privce.setText(DecimalFormatUtil.formatNormal(orderGoodBean.getGoods_pay_price()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Concatenating with an empty string makes the value text, so setText never reads
                // it as a string resource id.
                iv_num.setText(orderGoodBean.getGoods_num()+"");
                tv_home_requirement_price_unit.setText(String.format(Locale.CHINA, "%s", orderGoodBean.getUnits_name()));
                // Joins the three dimensions as length*width*height; for example, 120, 80 and 60
                // give "120*80*60".
                tv_home_requirement_size.setText(String.format(Locale.CHINA, "%s*%s*%s",
                        orderGoodBean.getSize_length(),
                        orderGoodBean.getSize_width(),
                        orderGoodBean.getSize_height()));//长*宽*高
            }
            ll_home_requirement.addView(cardView);
        }
    }

    private void loadRequirementOrderList() {
        ApiManager.getHomeRequirement(new HashMap<>())
                .compose(bindUntilDestroy())
                .subscribe(this::setRequirementList, ShowToast::show);
    }



}
