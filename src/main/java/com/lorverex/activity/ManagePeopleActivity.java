/*
 * Shows a staff management screen built from one getBuyerManagerList response. Buyer managers
 * appear as rows inside the list header, and buyers appear as adapter rows below them.
 * Pull-to-refresh repeats the same request. Each response clears and refills the two reusable
 * lists and rebuilds the header rows from scratch. Tapping the header's add button opens a fresh
 * AddSalesmanPopup that has this activity as its listener. Its commitListener callback sends
 * addBuyer and then closes the popup, whether the request succeeds or fails.
 */
package com.lorverex.activity;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.lorverex.R;
import com.lorverex.adapter.BuyerManagerAdapter;
import com.lorverex.entity.BuyerManagerBean;
import com.lorverex.http.ApiManager;
import com.lorverex.popupwindow.AddSalesmanPopup;
import com.lorverex.util.ShowToast;
import com.fionera.base.widget.AutoRecyclerView;
import com.fionera.base.widget.CircleTextImageView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ManagePeopleActivity extends TitleBarActivity implements AddSalesmanPopup.CommitListener {

    private RxPermissions rxPermissions;
    private List<BuyerManagerBean.BuyerManagerListBean> managerList = new ArrayList<>();
    /**
     * The adapter keeps this same list instance, so it must only be cleared and refilled, never
     * replaced.
     */
    private List<BuyerManagerBean.BuyerListBean> buyerList = new ArrayList<>();
    BuyerManagerAdapter buyerManagerAdapter;
    private AutoRecyclerView rvPeopleManage;
    private PtrClassicFrameLayout ptrPeopleManagerList;
    private LinearLayout llContain;
    /**
     * Points to the most recently created popup, so dissmissWindow can close it; it stays null
     * until the first tap on the add button.
     */
    private AddSalesmanPopup addSalesmanPopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_people);
        setTitleBarText("人员管理");
        mTitleBar.getToolbar().setNavigationIcon(R.drawable.ic_action_back_black);
        setTitleBarTextColor(getResources().getColor(R.color.black));
        setTitleBarBackgroundColor(R.color.white);
        setAndroidNativeLightStatusBar(ManagePeopleActivity.this, true);
        rxPermissions = new RxPermissions(mActivity);
        init();
    }

    private void init() {
        rvPeopleManage = findViewById(R.id.rv_people_manager_list);
        ptrPeopleManagerList = findViewById(R.id.ptr_people_manager_list);

        // A grid with one span lays the rows out as a single-column list.
        rvPeopleManage.setLayoutManager(new GridLayoutManager(mContext, 1));

        // The recycler is passed as the parent so the header's XML layout params are applied, but
        // attaching is left to addHeaderView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.header_people_manage, rvPeopleManage, false);
        // This container receives one row per buyer manager and is emptied and refilled by
        // addHeadItem.
        llContain = view.findViewById(R.id.ll_contain);
        View tvAdd = view.findViewById(R.id.tv_header_add_salesman);
        tvAdd.setOnClickListener(v -> {
            // Each tap builds a new popup and passes this activity as its CommitListener, so a
            // commit reaches commitListener.
            addSalesmanPopup = new AddSalesmanPopup(mContext,ManagePeopleActivity.this);
            addSalesmanPopup.showAtLocation(rvPeopleManage, Gravity.CENTER,0,0);
        });
        rvPeopleManage.addHeaderView(view);
        buyerManagerAdapter = new BuyerManagerAdapter(mContext, buyerList);
        rvPeopleManage.setAdapter(buyerManagerAdapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.divider_1dp_grey3));
        rvPeopleManage.addItemDecoration(dividerItemDecoration);
        // The first load runs before the refresh handler is set; later pulls call the same method.
        getBuyerManagerBean();
        ptrPeopleManagerList.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getBuyerManagerBean();
            }
        });
    }

    private void getBuyerManagerBean() {
        // The map stays empty, so the list request carries no parameters.
        HashMap<String, String> map = new HashMap<>();
        showLoading("正在获取数据");
        ApiManager
            .getBuyerManagerList(map)
            .compose(bindLifecycle())
            .subscribe(bean -> {
                // refreshComplete runs on both outcomes, including the first load that no pull
                // started, so the refresh indicator never stays open.
                ptrPeopleManagerList.refreshComplete();
                dismissLoading();
                // Both lists are cleared before refilling, so a refresh replaces the old rows
                // rather than appending to them.
                managerList.clear();
                buyerList.clear();
                managerList.addAll(bean.getBuyer_manager_list());
                buyerList.addAll(bean.getBuyer_list());
                addHeadItem(managerList);
                buyerManagerAdapter.notifyDataSetChanged();
            }, e -> {
                ptrPeopleManagerList.refreshComplete();
                dismissLoading();
                ShowToast.show(e);
                // Any failure closes the screen, including a failed pull-to-refresh on a list that
                // had already loaded.
                closeActivity();
            });
    }

    private void addHeadItem(List<BuyerManagerBean.BuyerManagerListBean> list){
        // Removing the old rows first keeps repeated refreshes from stacking duplicate manager
        // rows.
        llContain.removeAllViews();

        for(int i = 0;i < list.size();i++){
            // With a null parent the row's root layout params from XML are dropped, and addView
            // gives the row LinearLayout defaults.
            final View view = LayoutInflater.from(mContext).inflate(R.layout.rv_buyer_manager_item,null);
            final CircleTextImageView civAvatar = view.findViewById(R.id.civ_avatar);
            TextView tvName = view.findViewById(R.id.tv_people_manager_item_name);
            TextView tvPhone = view.findViewById(R.id.tv_people_manager_item_phone);

            final BuyerManagerBean.BuyerManagerListBean managerListBean = list.get(i);
            tvName.setText(managerListBean.getMember_truename());
            tvPhone.setText(managerListBean.getMember_name());
            // Glide.with(this) ties the load to the activity lifecycle. SIZE_ORIGINAL asks for the
            // image at full size, and the captured civAvatar of this row receives the result.
            Glide.with(this)
                .load(managerListBean.getMember_avatar())
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        civAvatar.setImageDrawable(resource);
                    }

                });

            // Rows are appended in the order the server listed the managers.
            llContain.addView(view);
        }
            
    }
    
    @Override
    public void commitListener(String name, String phone) {
        // The popup's name and phone become the username and membermobile fields of the add
        // request.
        add_buyer(name,phone);
    }

    private void add_buyer(String username, String membermobile){
        Map<String, String> map = new HashMap<>();
        map.put("username", username);
        map.put("membermobile", membermobile);
        ApiManager
            .addBuyer(map)
            .compose(bindLifecycle())
            .subscribe(o -> {
                // Success and failure both close the popup; the list itself is not reloaded here.
                ShowToast.show("操作成功!");
                dissmissWindow();
            }, e -> {
                ShowToast.show(e);
                dissmissWindow();
            });

    }

    private void dissmissWindow(){
        // The null check covers the time before the first tap, and isShowing skips a popup that is
        // already closed.
        if (addSalesmanPopup != null && addSalesmanPopup.isShowing()){
            addSalesmanPopup.dismiss();
        }
    }
    /**
     * 设置状态栏文字风格，内容延伸到状态栏下方；
     *
     * @param activity        activity
     * @param over_black_mode true为状态栏黑色文字风格，false为状态栏白色文字风格。
     */
    private static void setAndroidNativeLightStatusBar(Activity activity, boolean over_black_mode) {
        // setSystemUiVisibility replaces any earlier flags instead of adding to them. Both
        // branches keep LAYOUT_FULLSCREEN; true adds LIGHT_STATUS_BAR, and false adds
        // LAYOUT_STABLE in its place.
        View decor = activity.getWindow().getDecorView();
        if (over_black_mode) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR  
                |View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                |View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }
}
