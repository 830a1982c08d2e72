/*
 * Shows the user's shipping addresses in a one-column list that runs in one of two modes, held in
 * address_management. In manage mode, tapping an entry opens the add/edit route with that entry.
 * In pick mode, the tap returns the entry as the activity result and closes the screen. The list
 * reloads from the server on every onResume. Delete and set-default actions call the server first,
 * then change the shared addressEntityList in place and refresh the adapter. adjustManageMode
 * installs a toolbar toggle between the modes and keeps the adapter and the add button in step
 * with the current mode.
 */
package com.lorverex.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorverex.R;
import com.lorverex.adapter.AddressListAdapter;
import com.lorverex.entity.AddressBean;
import com.lorverex.http.ApiManager;
import com.lorverex.util.ShowDialog;
import com.lorverex.util.ShowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 收货地址界面
 */
public class AddressListActivity extends TitleBarActivity {
    private RecyclerView rvAddressList;
    private Button btnAddressListAdd;

    private List<AddressBean.AddressListEntity> addressEntityList;

    private AddressListAdapter addressListAdapter;

    /**
     * Set from the "address_management" Intent extra, and flipped later by the toolbar menu item.
     * The click handlers read it when a tap happens, so a toggle takes effect on the next tap.
     */
    boolean address_management;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_list);
        setTitleBarText("收货地址");
        mTitleBar.getToolbar().setNavigationIcon(R.drawable.ic_action_back_black);
        setTitleBarTextColor(getResources().getColor(R.color.black));
        setTitleBarBackgroundColor(R.color.white);
        setAndroidNativeLightStatusBar(this, true);
        // Created before init because the adapter is built on this same instance. Every later
        // update must mutate this list, not replace it, or the adapter would stop seeing the
        // changes.
        addressEntityList = new ArrayList<>();
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also performs the first load, since onResume follows onCreate. Returning from the
        // add/edit screen therefore refetches the list and shows any changes.
        getAddress();
    }

    private void init() {
        rvAddressList = findViewById(R.id.rv_address_list);
        btnAddressListAdd = findViewById(R.id.btn_address_list_add);
        rvAddressList.setLayoutManager(new GridLayoutManager(mContext, 1));

        addressListAdapter = new AddressListAdapter(mContext, addressEntityList);
        // Deletion only runs after the user confirms in the dialog. The position is the one the
        // adapter reported when the delete was tapped.
        addressListAdapter
                .getDeleteClickSubject()
                .subscribe(position ->
                        ShowDialog.showSelectDialog(mContext, "删除地址", "您确定要删除地址么？", "", v ->
                                deleteAddress(position)));
        addressListAdapter
                .getSetDefaultClickSubject()
                .subscribe(position -> {
                    // An is_default value of "1" marks the default entry, as set in
                    // setDefaultAddress. Tapping the current default only shows a toast and sends
                    // no request.
                    if (TextUtils.equals("1", addressEntityList.get(position).getIs_default())) {
                        ShowToast.show("已经是默认了");
                    } else {
                        setDefaultAddress(position);
                    }
                });
        addressListAdapter
                .getViewClickSubject()
                .subscribe(position -> {
                    if (address_management) {
                        ARouter.getInstance()
                                .build("/user/setting/address/add")
                                .withSerializable("address_info", addressEntityList.get(position))
                                .navigation();
                    } else {
                        // Pick mode returns the chosen entry under "address_info" with RESULT_OK.
                        Intent intent = new Intent();
                        intent.putExtra("address_info", addressEntityList.get(position));
                        setResult(Activity.RESULT_OK, intent);
                        closeActivity();
                    }
                });
        rvAddressList.setAdapter(addressListAdapter);

        // Opens the same add/edit route as manage mode, but without an "address_info" extra.
        rxViewClicks(btnAddressListAdd)
                .subscribe(v -> ARouter.getInstance()
                        .build("/user/setting/address/add")
                        .navigation());

        // Runs last because it touches both the adapter and the add button, which must already be
        // set up.
        adjustManageMode();
    }

    private void adjustManageMode() {
        if (address_management) {
            btnAddressListAdd.setVisibility(View.VISIBLE);
        } else {
            // Inflates the menu only while the toolbar menu is empty. Later calls, including those
            // made after each toggle, therefore don't add the item twice.
            if (mTitleBar.getToolbar().getMenu() == null || mTitleBar.getToolbar().getMenu().size() == 0) {
                mTitleBar.getToolbar().inflateMenu(R.menu.menu_collection_list);
                mTitleBar.getToolbar().getMenu().getItem(0).setTitle("管理");
                mTitleBar.getToolbar().setOnMenuItemClickListener(item -> {
                    if (item.getItemId() == R.id.menu_collection_list_edit) {
                        // The title is chosen before the flag flips, so it names the action that
                        // is now available. For example, with the flag false the title becomes
                        // "取消" and the flag becomes true.
                        mTitleBar.getToolbar()
                                .getMenu()
                                .findItem(R.id.menu_collection_list_edit)
                                .setTitle(address_management ? "管理" : "取消");
                        address_management = !address_management;
                        adjustManageMode();
                        return true;
                    } else {
                        return false;
                    }
                });
            }

            // In pick mode, the add button shows only when there are no addresses.
            if (addressEntityList.size() == 0) {
                btnAddressListAdd.setVisibility(View.VISIBLE);
            } else {
                btnAddressListAdd.setVisibility(View.GONE);
            }
        }
        addressListAdapter.setManageMode(address_management);
        rvAddressList.getAdapter().notifyDataSetChanged();
    }

    private void getAddress() {
        showCancelableLoading("正在获取地址列表");

        // The address list request is sent with no parameters.
        Map<String, String> map = new HashMap<>();
        ApiManager
                .getAddressList(map)
                .compose(bindLifecycle())
                .subscribe(addressBean -> {
                    dismissLoading();
                    // Clearing and then calling addAll keeps the list instance the adapter holds.
                    addressEntityList.clear();
                    addressEntityList.addAll(addressBean.getAddress_list());
                    rvAddressList.getAdapter().notifyDataSetChanged();
                    // An empty list shows the button. When entries exist, pick mode hides it and
                    // manage mode keeps it visible.
                    if (addressEntityList.size() == 0) {
                        btnAddressListAdd.setVisibility(View.VISIBLE);
                    } else if (!address_management) {
                        btnAddressListAdd.setVisibility(View.GONE);
                    }
                }, e -> {
                    dismissLoading();
                    ShowToast.show(e);
                });
    }

    private void deleteAddress(int position) {
        showLoading("正在删除地址");
        Map<String, String> map = new HashMap<>();
        // The id is read when the request starts, so the position must still index this list at
        // that moment.
        map.put("address_id", addressEntityList.get(position).getAddress_id());
        ApiManager
                .delAddress(map)
                .compose(bindLifecycle())
                .subscribe(bean -> {
                    dismissLoading();
                    // Removes the entry by index without refetching. For example, deleting
                    // position 1 of 3 shifts the old position 2 down to 1.
                    addressEntityList.remove(position);
                    rvAddressList.getAdapter().notifyDataSetChanged();
                }, e -> {
                    dismissLoading();
                    ShowToast.show(e);
                });
    }

    private void setDefaultAddress(int position) {
        showLoading("正在设置默认地址");

        Map<String, String> map = new HashMap<>();
        map.put("address_id", addressEntityList.get(position).getAddress_id());
        map.put("is_default", "1");
        ApiManager
                .editAddress(map)
                .compose(bindLifecycle())
                .subscribe(bean -> {
                    dismissLoading();
                    // After success, every local flag is reset to "0" and only the chosen entry is
                    // set to "1". This keeps one default locally without reloading the list.
                    for (AddressBean.AddressListEntity addressListEntity : addressEntityList) {
                        addressListEntity.setIs_default("0");
                    }
                    addressEntityList.get(position).setIs_default("1");
                    rvAddressList.getAdapter().notifyDataSetChanged();
                }, e -> {
                    dismissLoading();
                    ShowToast.show(e);
                });
    }

    /**
     * 全屏主题修改沉浸式状态栏
     */
    private static void setAndroidNativeLightStatusBar(Activity activity, boolean statusBarFontDark) {
        // LAYOUT_FULLSCREEN lets the content draw under the status bar. With a true argument,
        // LIGHT_STATUS_BAR requests dark status bar icons; otherwise LAYOUT_STABLE is used.
        // onCreate calls this with true.
        View decor = activity.getWindow().getDecorView();
        if (statusBarFontDark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }
}
