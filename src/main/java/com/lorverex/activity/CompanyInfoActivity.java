/*
 * Shows the company name and address held by UserInfoUtil in two text views. saveInfos requires
 * both to be non-blank. It then sends the trimmed name as member_nickname through
 * ApiManager.changeUserInfo behind a loading dialog. On success it toasts, runs updateLocalData
 * and closes. On error it dismisses the dialog and toasts the throwable.
 */
package com.lorverex.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lorverex.R;
import com.lorverex.http.ApiManager;
import com.lorverex.util.ShowToast;
import com.lorverex.util.UserInfoUtil;

import java.util.HashMap;
import java.util.Map;

public class CompanyInfoActivity extends TitleBarActivity {

    private TextView etCompanyInfoName;
    private TextView tvCompanyInfoAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_info);
        setTitleBarText("企业资料");
        mTitleBar.getToolbar().setNavigationIcon(R.drawable.ic_action_back_black);
        setTitleBarTextColor(getResources().getColor(R.color.black));
        setTitleBarBackgroundColor(R.color.white);
        setAndroidNativeLightStatusBar(this,true);

        initView();

        etCompanyInfoName.setText(UserInfoUtil.getCompanyName());
        tvCompanyInfoAddress.setText(UserInfoUtil.getCompanyAddress());
    }

    /**
     * Both values are trimmed first, so an address of only spaces is rejected and no request is
     * made.
     */
    private void saveInfos(){
        if (TextUtils.isEmpty(etCompanyInfoName.getText().toString().trim()) ||
                TextUtils.isEmpty(tvCompanyInfoAddress.getText().toString().trim())){
            ShowToast.show("您的公司信息不完整");
            return;
        }
        showLoading("正在保存公司资料");
        // Only the name goes into the request map; the address takes part in the check above but
        // is not sent.
        Map<String, String> params = new HashMap<>();
        params.put("member_nickname",etCompanyInfoName.getText().toString().trim());
        ApiManager.changeUserInfo(params)
                .compose(bindUntilDestroy())
                .subscribe(
                        data -> {
                            // Both callbacks dismiss the loading dialog opened above, so it closes
                            // on success and failure alike.
                            dismissLoading();
                            ShowToast.show("保存成功");
                            // Runs only after the server accepted the change, and before the
                            // screen closes.
                            updateLocalData();
                            closeActivity();
                        },
                        throwable -> {
                            dismissLoading();
                            ShowToast.show(throwable);
                        }
                );
    }


    private void updateLocalData(){
    }

    private void initView() {
        etCompanyInfoName = findViewById(R.id.et_company_info_name);
        tvCompanyInfoAddress = findViewById(R.id.tv_company_info_address);
    }

    /**
     * With dark true, it asks for dark status-bar icons over a light bar while the content extends
     * under the status bar.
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
