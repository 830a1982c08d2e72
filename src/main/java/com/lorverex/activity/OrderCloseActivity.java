/*
 * Lets the user pick a reason for closing an order and submits it. onCreate reads approval_id from
 * the launching intent, wires the confirm button, then requests the reason list.
 * sendRequestToFetchQuickChooseForApproval fills mReasonListEntityList and adds one RadioButton
 * per entry in the same order, so a child index maps to a list index. The confirm handler reads
 * the checked button's name by that index. Once the dialog is accepted, confirmToCloseOrder posts
 * the close request, broadcasts an update event and returns RESULT_OK.
 */
package com.lorverex.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lorverex.R;
import com.lorverex.entity.RequirementOrderCloseReason;
import com.lorverex.event.OrderRelationEvent;
import com.lorverex.http.ApiManager;
import com.lorverex.util.ShowDialog;
import com.lorverex.util.ShowToast;
import com.fionera.base.util.DisplayUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class OrderCloseActivity extends TitleBarActivity {

    private RadioGroup rgOrderCloseReason;
    private TextView tvOrderCloseConfirm;

    /**
     * Order key read from the "approval_id" extra; it is sent with both the reason query and the
     * close request.
     */
    private String approval_id;
    /**
     * Holds the fetched reasons in the same order as the radio buttons, so the button at child
     * index i names entry i.
     */
    private List<RequirementOrderCloseReason.ReasonListEntity> mReasonListEntityList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_close);
        setTitleBarText("关闭原因");
        approval_id = getIntent().getStringExtra("approval_id");
        initView();

        rgOrderCloseReason.setOnCheckedChangeListener((group, checkedId) -> {
            System.out.println(checkedId);
        });

        rxViewClicks(tvOrderCloseConfirm)
                .subscribe(v -> {
                    // getCheckedRadioButtonId returns -1 when nothing is checked, and RadioGroup
                    // gives an added button without an id a generated positive id, so any checked
                    // button passes this test.
                    if (rgOrderCloseReason.getCheckedRadioButtonId() > 0) {
                        int childCount = rgOrderCloseReason.getChildCount();
                        String reason = "";
                        // Walks the buttons and appends the name of each checked one,
                        // comma-separated. A RadioGroup keeps one child checked, so with reasons
                        // "A" and "B" and the second checked, reason ends as "B".
                        for (int i = 0; i < childCount; i++) {
                            if (((RadioButton) rgOrderCloseReason.getChildAt(i)).isChecked()) {
                                if (!TextUtils.isEmpty(reason)) {
                                    reason += ",";
                                }
                                reason += mReasonListEntityList.get(i).getReason_name();
                            }
                        }
                        // The dialog lambda below needs an effectively final copy of the
                        // reassigned string.
                        String finalReason = reason;
                        ShowDialog.showSelectDialog(mContext, "关闭订单", "确定要关闭订单？", "", view -> confirmToCloseOrder(finalReason));
                    } else {
                        ShowToast.show("请选择关闭原因");
                    }
                });

        sendRequestToFetchQuickChooseForApproval();
    }

    private void initView() {
        rgOrderCloseReason = findViewById(R.id.rg_order_close_reason);
        tvOrderCloseConfirm = findViewById(R.id.tv_order_close_confirm);
    }

    private void sendRequestToFetchQuickChooseForApproval() {
        Map<String, String> params = new HashMap<>();
        params.put("approval_id", approval_id);
        ApiManager.fetchCloseReason(params)
                .compose(bindUntilDestroy())
                .subscribe(reasonListBean -> {
                    dismissLoading();
                    // Clears before adding so the list matches the server reply; buttons already
                    // in the group are not removed here.
                    mReasonListEntityList.clear();
                    mReasonListEntityList.addAll(reasonListBean.getReason_list());
                    for (RequirementOrderCloseReason.ReasonListEntity reason : mReasonListEntityList) {
                        RadioButton radioButton = new RadioButton(mContext);
                        // Each button fills the group width, has 16dp margins on every side and
                        // shows one line ending in an ellipsis.
                        RadioGroup.LayoutParams rlp = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        rlp.leftMargin = DisplayUtil.dp2px(16);
                        rlp.rightMargin = DisplayUtil.dp2px(16);
                        rlp.topMargin = DisplayUtil.dp2px(16);
                        rlp.bottomMargin = DisplayUtil.dp2px(16);
                        radioButton.setText(reason.getReason_name());
                        radioButton.setPaddingRelative(DisplayUtil.dp2px(8), 0, DisplayUtil.dp2px(8), 0);
                        radioButton.setButtonDrawable(R.drawable.sl_cart_select);
                        radioButton.setMaxLines(1);
                        radioButton.setEllipsize(TextUtils.TruncateAt.END);
                        rgOrderCloseReason.addView(radioButton, rlp);
                    }
                }, e -> {
                    dismissLoading();
                    ShowToast.show(e);
                    // Without the reason list nothing can be chosen, so a failed fetch closes the
                    // screen.
                    closeActivity();
                });
    }

    private void confirmToCloseOrder(String finalReason) {
        showLoading("正在关闭订单");
        Map<String, String> params = new HashMap<>();
        params.put("approval_id", approval_id);
        params.put("reject_reason", finalReason);
        ApiManager.closeOrder(params)
                .compose(bindUntilDestroy())
                .subscribe(o -> {
                    dismissLoading();
                    // Notifies subscribers that order data changed before the result is set and
                    // the screen closes.
                    EventBus.getDefault().post(new OrderRelationEvent.UpdateOrder(1));
                    setResult(RESULT_OK);
                    closeActivity();
                }, e -> {
                    dismissLoading();
                    // On failure the screen stays open, so the user can confirm again.
                    ShowToast.show(e);
                });
    }
}
