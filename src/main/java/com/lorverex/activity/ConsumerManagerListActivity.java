/*
 * Lists client managers fetched from ApiManager.getClientManagerList in a single-column
 * RecyclerView with divider lines. The activity owns the list and shares the same instance with
 * ConsumerManagerListAdapter. Each fetch therefore clears and refills it in place, then notifies
 * the adapter. Tapping an item shows a confirm dialog, then requests CALL_PHONE through
 * RxPermissions. When granted, it starts ACTION_CALL with a tel: URI built from that item's
 * member_name. A failed fetch toasts and closes the screen.
 */
package com.lorverex.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorverex.R;
import com.lorverex.adapter.ConsumerManagerListAdapter;
import com.lorverex.entity.ClientManagerBean;
import com.lorverex.http.ApiManager;
import com.lorverex.util.ShowDialog;
import com.lorverex.util.ShowToast;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The Disposables returned by the subscribe calls below are not kept, which the CheckResult lint
 * check would otherwise flag.
 */
@SuppressLint("CheckResult")
public class ConsumerManagerListActivity extends TitleBarActivity {

    /**
     * The adapter holds this same instance, so replace its contents, never the reference, or the
     * adapter keeps showing the old list.
     */
    private List<ClientManagerBean.SalesListBean> consumerManagerList = new ArrayList<>();
    private RecyclerView rvConsumerManagerList;
    /**
     * Created in onCreate before init runs, because the item-click handler uses it.
     */
    private RxPermissions rxPermissions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consumer_manager_list);
        setTitleBarText("客户经理");
        mTitleBar.getToolbar().setNavigationIcon(R.drawable.ic_action_back_black);
        setTitleBarTextColor(getResources().getColor(R.color.black));
        setTitleBarBackgroundColor(R.color.white);
        setAndroidNativeLightStatusBar(this, true);

        rxPermissions = new RxPermissions(mActivity);
        init();
    }

    private void init(){
        rvConsumerManagerList = findViewById(R.id.rv_consumer_manager_list);

        // A one-span grid lays the items out as a plain vertical list.
        rvConsumerManagerList.setLayoutManager(new GridLayoutManager(mContext, 1));
        ConsumerManagerListAdapter adapter = new ConsumerManagerListAdapter(mContext, consumerManagerList);
        // The emitted position indexes consumerManagerList directly, so it must match the contents
        // the adapter was last notified about.
        adapter.getViewClickSubject()
                .subscribe(position -> {
                    String itemData = consumerManagerList.get(position).getMember_name();
                    ShowDialog.showSelectDialog(mContext, "拨打电话", "是否拨打电话 " + itemData, "", v -> {
                        // The call starts only if the permission is granted; a denial does
                        // nothing.
                        rxPermissions.request(Manifest.permission.CALL_PHONE).subscribe(granted -> {
                            if (granted) {
                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + itemData));
                                startActivity(intent);
                            }
                        });
                    });
                });
        rvConsumerManagerList.setAdapter(adapter);
        DividerItemDecoration divider = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.divider_1dp_grey3));
        rvConsumerManagerList.addItemDecoration(divider);

        getClientManagerList();
    }

    private void getClientManagerList(){
        // The request is sent with an empty parameter map.
        HashMap<String, String> params = new HashMap<>();
        showLoading("正在获取数据");
        ApiManager.getClientManagerList(params)
                .compose(bindLifecycle())
                .subscribe(clientManagerBean -> {
                    dismissLoading();
                    // Clearing and then calling addAll keeps the list reference shared with the
                    // adapter; notifyDataSetChanged then redraws every row.
                    consumerManagerList.clear();
                    consumerManagerList.addAll(clientManagerBean.getSales_list());
                    rvConsumerManagerList.getAdapter().notifyDataSetChanged();
                }, throwable -> {
                    dismissLoading();
                    // On failure the screen closes instead of showing an empty list, and the error
                    // is toasted.
                    closeActivity();
                    ShowToast.show(throwable);
                });
    }


    /**
     * With dark true, it requests dark status-bar icons over a light bar; otherwise it keeps the
     * layout stable.
     */
    private static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        if (dark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }
}
