/*
 * Builds a list of requirements and submits them in one request. Entries arrive through
 * onNewIntent: mode UPDATE_ADD_NEW inflates a row and appends the bean, and UPDATE_CONCURRENT
 * rebinds the row and bean that share a uuid. requirementBeanList holds the data, while
 * llRequirementList holds one row per bean plus a trailing child that the loops and checkEmpty
 * skip. A menu item toggles an edit mode that shows per-row checkboxes; while editing, the confirm
 * button only leaves edit mode, otherwise it posts the list.
 */
package com.lorverex.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorverex.R;
import com.lorverex.entity.transmission.RequirementBean;
import com.lorverex.http.ApiManager;
import com.lorverex.util.DecimalFormatUtil;
import com.lorverex.util.ShowDialog;
import com.lorverex.util.ShowToast;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Map;

public class RequirementActivity extends TitleBarActivity {
    /**
     * These are the values of the "update_mode" intent extra read in onNewIntent. A missing extra
     * reads as 0 and matches neither, so only checkEmpty runs.
     */
    public static int UPDATE_ADD_NEW = 1000;
    public static int UPDATE_CONCURRENT = 1001;

    private CardView cvRequirementAddNew;
    private Button btnRequirementConfirm;
    private LinearLayout llRequirementList;
    /**
     * True while rows show their checkboxes; the menu title, the confirm button text and
     * checkEmpty all follow it.
     */
    private boolean isEdit;

    /**
     * Submission data in arrival order. Rows in llRequirementList appear in reverse order, so
     * entries are linked to rows by uuid and never by position.
     */
    private LinkedList<RequirementBean> requirementBeanList = new LinkedList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_requirement);
        setTitleBarText("发布需求");
        mTitleBar.getToolbar().setNavigationIcon(R.drawable.ic_action_back_black);
        setTitleBarTextColor(getResources().getColor(R.color.black));
        setTitleBarBackgroundColor(R.color.white);
        setAndroidNativeLightStatusBar(this, true);
        // The toolbar back arrow follows the same rule as onBackPressed.
        mTitleBar.getToolbar().setNavigationOnClickListener(view -> {
            if (!requirementBeanList.isEmpty()) {
                ShowDialog.showSelectDialog(mContext, "放弃提交", "您确定要放弃提交么", "", view1 -> {
                    closeActivity();
                });

            } else {
                closeActivity();
            }
        });
        mTitleBar.getToolbar().inflateMenu(R.menu.menu_collection_list);
        // Each tap flips edit mode and relabels the item between edit and done.
        mTitleBar.getToolbar().setOnMenuItemClickListener(item -> {
            isEdit = !isEdit;
            item.setTitle(isEdit ? "完成" : "编辑");
            sendEditNotification();
            return true;
        });
        initView();

        // Opens the new-requirement route and leaves edit mode first, so the checkboxes stay
        // hidden while the list changes. checkEmpty runs here before any result is back; the new
        // entry arrives later through onNewIntent.
        rxViewClicks(cvRequirementAddNew).subscribe(o -> {
            ARouter.getInstance().build("/requirement/new").navigation();
            if (isEdit) {
                mTitleBar.getToolbar().getMenu().findItem(R.id.menu_collection_list_edit).setTitle("编辑");
                isEdit = false;
                sendEditNotification();
            }
            checkEmpty();
        });

        // In edit mode the button reads done and only ends editing, so a tap meant to finish
        // editing never submits.
        rxViewClicks(btnRequirementConfirm).subscribe(o -> {
            if (isEdit) {
                mTitleBar.getToolbar().getMenu().findItem(R.id.menu_collection_list_edit).setTitle("编辑");
                isEdit = false;
                sendEditNotification();
            } else {
                postRequirementList();
            }
        });

    }

    private void initView() {
        llRequirementList = findViewById(R.id.ll_requirement_list);
        cvRequirementAddNew = findViewById(R.id.cv_requirement_add_new);
        btnRequirementConfirm = findViewById(R.id.btn_requirement_confirm);
    }

    /**
     * The loop stops at count - 1 because the last child is not a requirement row, so it is
     * skipped.
     */
    private void sendEditNotification() {
        int count = llRequirementList.getChildCount();
        for (int i = 0; i < count - 1; i++) {
            View view = llRequirementList.getChildAt(i);
            View checkBox = view.findViewById(R.id.cb_requirement_goods_check);
            checkBox.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        }
        if (isEdit) {
            btnRequirementConfirm.setText("完成");
        } else {
            btnRequirementConfirm.setText("确认提交");
        }
        // checkEmpty is rerun here because edit mode alone keeps the button enabled.
        checkEmpty();
    }

    private void checkEmpty() {
        // With only the trailing child left and edit mode off, there is nothing to submit, so the
        // button is disabled. In edit mode it stays enabled so the user can tap done even with no
        // rows.
        if (llRequirementList.getChildCount() <= 1 && !isEdit) {
            btnRequirementConfirm.setEnabled(false);
        } else {
            btnRequirementConfirm.setEnabled(true);
        }

    }

    private void postRequirementList() {
        showLoading("正在提交需求");
        Map<String, Object> map = new HashMap<>();
        // The whole bean list goes under one "demand" key. On failure the list and rows stay, so
        // the user can retry.
        map.put("demand", requirementBeanList);
        ApiManager.addDemand(map).compose(bindUntilDestroy()).subscribe(o -> {
            dismissLoading();
            ShowToast.show("提交成功");
            closeActivity();
        }, throwable -> {
            dismissLoading();
            ShowToast.show(throwable);
        });

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // This runs when an intent is delivered to the existing instance; the extra decides
        // between adding and updating.
        if (UPDATE_ADD_NEW == intent.getIntExtra("update_mode", 0x00)) {
            RequirementBean requirementBean = intent.getParcelableExtra("requirement_info");
            // The row is inflated with the list as parent but not attached, so its layout params
            // come from the list; addView below attaches it.
            View view = getLayoutInflater().inflate(R.layout.rv_requirement_list_item, llRequirementList, false);
            view.setTag(requirementBean.getUuid());
            updateLocalRequirementView(requirementBean, view);
            // Index 0 puts the newest row on top, while the bean goes to the end of the list.
            llRequirementList.addView(view, 0);
            requirementBeanList.add(requirementBean);

            // The listener captures this requirementBean, so it still matches through the same
            // uuid after a later UPDATE_CONCURRENT replaces the list entry.
            LinearLayout linearLayout = view.findViewById(R.id.ll_delete);
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Entries are matched by uuid, so only the tapped entry and its row are
                    // removed.
                    for (int i = 0; i < requirementBeanList.size(); i++) {
                        // The post-decrement in remove(i--) steps back after a removal, so the
                        // element that shifted into slot i is checked too.
                        if (TextUtils.equals(requirementBean.getUuid(), requirementBeanList.get(i).getUuid())) {
                            //条目View以uuid为tag，顺序与列表不同
                            View itemView = llRequirementList.findViewWithTag(requirementBeanList.get(i).getUuid());
                            //根据下标删除
                            requirementBeanList.remove(i--);
                            llRequirementList.removeView(itemView);
                        }
                    }

                }
            });
        } else if (UPDATE_CONCURRENT == intent.getIntExtra("update_mode", 0x00)) {
            RequirementBean requirementBean = intent.getParcelableExtra("requirement_info");
            // The loop starts at count - 2 to skip the trailing child. Each row whose tag equals
            // the uuid is rebound and its bean replaced; an unknown uuid changes nothing.
            for (int i = llRequirementList.getChildCount() - 2; i >= 0; i--) {
                LinearLayout childView = (LinearLayout) llRequirementList.getChildAt(i);
                if (TextUtils.equals(requirementBean.getUuid(), (String) childView.getTag())) {
                    updateLocalRequirementView(requirementBean, childView);
                    for (int k = requirementBeanList.size() - 1; k >= 0; k--) {
                        RequirementBean bean = requirementBeanList.get(k);
                        if (TextUtils.equals(requirementBean.getUuid(), bean.getUuid())) {
                            // indexOf finds the first element equal to bean, and set replaces it
                            // with the incoming one. For example, an edited count for uuid X
                            // replaces the old bean for X at the same position.
                            int indexOf = requirementBeanList.indexOf(bean);
                            if (indexOf >= 0) {
                                requirementBeanList.set(indexOf, requirementBean);
                            }
                        }
                    }
                }
            }
        }

        checkEmpty();
    }

    /**
     * Fills one row from a bean and is used both for fresh rows and for updates, so any field it
     * skips keeps what the row showed before.
     */
    private void updateLocalRequirementView(RequirementBean requirementBean, View view) {
        TextView tvRequirementGoodsName = view.findViewById(R.id.tv_requirement_goods_name);
        TextView tvRequirementGoodsSize = view.findViewById(R.id.tv_requirement_goods_size);
        TextView tvRequirementGoodsNumShow = view.findViewById(R.id.tv_requirement_goods_num_show);
        View vRequirementGoodsRemarkDivider = view.findViewById(R.id.v_requirement_goods_remark_divider);
        LinearLayout llRequirementRemark = view.findViewById(R.id.ll_requirement_goods_remark);
        TextView tvRequirementGoodsRemark = view.findViewById(R.id.tv_requirement_goods_remark);

        tvRequirementGoodsName.setText(requirementBean.getGc_name());
        // The size renders as the grade, then length*width*height. For example, grade "A" with
        // 100, 50 and 20 gives "A 100*50*20".
        tvRequirementGoodsSize.setText(String.format(Locale.CHINA, "%s %s*%s*%s",
                requirementBean.getGrade_name(), requirementBean.getSize_length(),
                requirementBean.getSize_width(), requirementBean.getSize_height()));
        // An empty count leaves the quantity text as it was. A count that formatNormal4 rejects
        // throws, is logged and also leaves the text unchanged.
        if (!TextUtils.isEmpty(requirementBean.getCount())) {
            try {
                tvRequirementGoodsNumShow.setText(String.format(Locale.CHINA, "%s%s", DecimalFormatUtil.formatNormal4(requirementBean.getCount()), requirementBean.getUnits_name()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The divider and the remark block are shown or hidden together, so no divider appears
        // without a remark.
        if (!TextUtils.isEmpty(requirementBean.getRemark())) {
            vRequirementGoodsRemarkDivider.setVisibility(View.VISIBLE);
            llRequirementRemark.setVisibility(View.VISIBLE);
            tvRequirementGoodsRemark.setText(requirementBean.getRemark());
        } else {
            vRequirementGoodsRemarkDivider.setVisibility(View.GONE);
            llRequirementRemark.setVisibility(View.GONE);
        }

        tvRequirementGoodsName.setText(requirementBean.getGc_name());
    }

    /**
     * With entries present, the user must confirm in the dialog before the screen closes; an empty
     * list goes straight to the default back behaviour.
     */
    @Override
    public void onBackPressed() {
        if (!requirementBeanList.isEmpty()) {
            ShowDialog.showSelectDialog(mContext, "放弃提交", "您确定要放弃提交么", "", view -> {
                closeActivity();
            });

        } else {
            super.onBackPressed();
        }
    }

    /**
     * With dark set to true, the status bar gets dark icons and content is laid out behind it;
     * this screen only calls it with true.
     */
    private static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        if (dark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    /**
     * Returns false to the swipe-back hook inherited from the base activity.
     */
    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }
}
