/*
 * Click handler on the goods detail screen that posts a reminder request for the goods' current
 * activity, then restyles the screen's tv_yipin button from the reminder state the server returns.
 */
package com.lorverex.activity.goods;

import android.view.View;
import android.widget.Toast;

import com.lorverex.R;
import com.lorverex.http.ApiManager;
import com.lorverex.util.SPUtil;
import com.lorverex.util.ShowToast;

import java.util.HashMap;
import java.util.Map;

class RemindClickListener implements View.OnClickListener {
    final GoodsDetailActivity activity;

    RemindClickListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Acts only when is_limit is "0", the activity is flagged "1", the first entry has type
        // "p" and its pintuan_state is not "2"; otherwise the click does nothing. The size check
        // runs before get(0), so an empty entry list is skipped.
        if ("0".equals(SPUtil.getString("is_limit")) &&
                "1".equals(activity.goodsDetailBean.getActivity_info().getIs_activity()) &&
                activity.goodsDetailBean.getActivity_info().getActivity_info().size() > 0 &&
                "p".equals(activity.goodsDetailBean.getActivity_info().getActivity_info().get(0).getActivity_type()) &&
                !"2".equals(activity.goodsDetailBean.getActivity_info().getActivity_info().get(0).getPintuan_state())) {
            // The loading dialog is dismissed on both success and failure.
            activity.showLoading("正在提交信息...");
            Map<String, String> hashMap = new HashMap<>();
            hashMap.put("member_id", SPUtil.getString("userId"));
            hashMap.put("client", "android");
            hashMap.put("activity_id", activity.activity_id);
            hashMap.put("goods_id", activity.goods_id);
            ApiManager.set_remind(hashMap).subscribe(bean -> {
                activity.dismissLoading();
                Toast.makeText(activity.mContext, bean.getO_msg(), Toast.LENGTH_LONG).show();
                // The server's o_isremind is stored on the first activity entry and drives the
                // button: "0" shows 提醒我 on green, any other value shows 已设置提醒 on red.
                activity.goodsDetailBean.getActivity_info().getActivity_info().get(0).setIs_remind(bean.getO_isremind());
                if ("0".equals(activity.goodsDetailBean.getActivity_info().getActivity_info().get(0).getIs_remind())) {
                    activity.tv_yipin.setText("提醒我");
                    activity.tv_yipin.setBackgroundResource(R.drawable.bg_green_corner23);
                } else {
                    activity.tv_yipin.setText("已设置提醒");
                    activity.tv_yipin.setBackgroundResource(R.drawable.bg_red_corner23);
                }
            }, e -> {
                activity.dismissLoading();
                ShowToast.show(e);
            });
        }
    }
}
