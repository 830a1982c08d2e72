/*
 * Lets the user enter a delivery address and sends it to the server. onCreate inflates the
 * binding, pre-fills the fields when an existing address came in the intent, and wires the area
 * row and the save button to throttled click streams. The area is typed as free text in a dialog.
 * saveAddress checks four fields in order and stops at the first failure with a toast. It then
 * posts an add or an edit request, chosen by whether addressInfo is null, and closes the screen on
 * success.
 */
package com.lorverex.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.lorverex.R;
import com.lorverex.databinding.ActivityAddAddressBinding;
import com.lorverex.entity.AddressBean;
import com.lorverex.entity.AddressOneBean;
import com.lorverex.http.ApiManager;
import com.lorverex.util.ShowToast;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;

/**
 * Adds a delivery address, or edits one when the Serializable extra "address_info" is given (as
 * AddressListActivity does in manage mode).
 */
public class AddressAddActivity extends TitleBarActivity {

    /**
     * Inflated with a null parent and handed to setContentView(View), which TitleBarActivity
     * overrides to place the root in the frame under the title bar.
     */
    private ActivityAddAddressBinding mActivityAddAddressBinding;

    /**
     * The address being edited, or null when a new one is added.
     */
    private AddressBean.AddressListEntity addressInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityAddAddressBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_add_address, null, false);
        setContentView(mActivityAddAddressBinding.getRoot());

        // Null when the extra is absent. This one value decides the title, whether the fields are
        // pre-filled and whether saving adds or edits.
        addressInfo = (AddressBean.AddressListEntity) getIntent().getSerializableExtra("address_info");

        setTitleBarText(addressInfo == null ? "新增地址" : "编辑地址");
        mTitleBar.getToolbar().setNavigationIcon(R.drawable.ic_action_back_black);
        setTitleBarTextColor(getResources().getColor(R.color.black));
        setTitleBarBackgroundColor(R.color.white);

        if (addressInfo != null) {
            mActivityAddAddressBinding.etAddressAddUser.setText(addressInfo.getTrue_name());
            mActivityAddAddressBinding.etAddressAddPhone.setText(addressInfo.getMob_phone());
            mActivityAddAddressBinding.tvAddressProvince.setText(addressInfo.getArea_info());
            mActivityAddAddressBinding.etAddressDetail.setText(addressInfo.getAddress());
            // The switch is on only for the string "1"; any other value, including null, leaves it
            // off.
            mActivityAddAddressBinding.cbAddressDefaultCheck.setOn(TextUtils.equals("1", addressInfo.getIs_default()));
        }

        // Both streams go through rxViewClicks, so a double tap on save within 500 ms sends one
        // request.
        rxViewClicks(mActivityAddAddressBinding.rlAddressProvince).subscribe(o -> showAreaDialog());
        rxViewClicks(mActivityAddAddressBinding.tvAddressSave).subscribe(o -> saveAddress());
    }

    /**
     * Asks for the area (province, city, district) as one line of text.
     */
    private void showAreaDialog() {
        EditText etArea = new EditText(mContext);
        // Starts from whatever the area row shows, so reopening the dialog edits the earlier
        // entry.
        etArea.setText(mActivityAddAddressBinding.tvAddressProvince.getText());
        etArea.setHint("省 市 区");
        // Cancel leaves the row unchanged. OK writes the trimmed text, which may be empty, and
        // saveAddress then rejects an empty area.
        new AlertDialog.Builder(mContext)
                .setTitle("所在地区")
                .setView(etArea)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> mActivityAddAddressBinding.tvAddressProvince.setText(etArea.getText().toString().trim()))
                .show();
    }

    private void saveAddress() {
        String trueName = mActivityAddAddressBinding.etAddressAddUser.getText().toString().trim();
        String mobPhone = mActivityAddAddressBinding.etAddressAddPhone.getText().toString().trim();
        String areaInfo = mActivityAddAddressBinding.tvAddressProvince.getText().toString().trim();
        String address = mActivityAddAddressBinding.etAddressDetail.getText().toString().trim();
        if (TextUtils.isEmpty(trueName)) {
            ShowToast.show("请输入收货人姓名");
            return;
        }
        // Only the length is checked: a trimmed value of exactly 11 characters passes, and 10 or
        // 12 characters are rejected.
        if (mobPhone.length() != 11) {
            ShowToast.show("手机号格式不正确");
            return;
        }
        if (TextUtils.isEmpty(areaInfo)) {
            ShowToast.show("请选择所在地区");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            ShowToast.show("请输入详细地址");
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("true_name", trueName);
        params.put("mob_phone", mobPhone);
        params.put("area_info", areaInfo);
        params.put("address", address);
        // Sent as "1" or "0", the same string that onCreate compares against "1" when it sets the
        // switch.
        params.put("is_default", mActivityAddAddressBinding.cbAddressDefaultCheck.isOn() ? "1" : "0");
        if (addressInfo != null) {
            // Only an edit carries address_id, taken from the address passed in; a new address
            // sends none.
            params.put("address_id", addressInfo.getAddress_id());
        }
        // Both calls take the same map and return the same bean type, so one subscription serves
        // either case.
        Observable<AddressOneBean> request = addressInfo == null ? ApiManager.addAddress(params) : ApiManager.editAddress(params);
        showLoading("正在保存地址");
        // bindUntilDestroy ends the stream when the screen is destroyed. Both outcomes dismiss the
        // loading dialog first, and only success closes the screen, so the form stays filled after
        // an error.
        request.compose(this.<AddressOneBean>bindUntilDestroy())
                .subscribe(bean -> {
                    dismissLoading();
                    ShowToast.show("保存成功");
                    closeActivity();
                }, e -> {
                    dismissLoading();
                    ShowToast.show(e);
                });
    }
}
