/*
 * Second registration screen: it collects a customer name and a company name, keeps the submit
 * button clickable only while both fields hold text, and posts both names with the stored user id.
 * Each text change reruns ispost, which sets the button's clickability and background together. A
 * tap on submit calls post, which shows a loading indicator and, on success, opens
 * SelectTypeActivity and closes this screen. A tap on the protocol text opens the agreement page
 * through an ARouter route.
 */
package com.lorverex.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorverex.R;
import com.lorverex.activity.login.SelectTypeActivity;
import com.lorverex.http.ApiManager;
import com.lorverex.util.SPUtil;
import com.lorverex.util.ShowToast;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class RegisterActivity2 extends BaseActivity {

    private EditText et_company, et_username;
    private LinearLayout ll_back;
    private TextView tv_ok;
    private TextView tvProtocol;
    private String member_privacy = "";
    private String phone = "";
    private String password = "";
    private List<Boolean> data = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register2);
        // The status bar is tinted white with dark icons; see setStatusBar.
        setStatusBar(getResources().getColor(R.color.white));
        initView();
    }

    private void initView() {
        tvProtocol = findViewById(R.id.tv_protocol);
        ll_back = findViewById(R.id.ll_back);
        tv_ok = findViewById(R.id.tv_ok);
        et_company = findViewById(R.id.et_company);
        et_username = findViewById(R.id.et_username);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                post();
            }
        });

        // Both watchers call ispost after every edit, so the button state always matches the
        // current contents of both fields.
        et_username.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                ispost();
            }
        });

        et_company.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                ispost();
            }
        });
        // This call comes after the click listener is set because setOnClickListener marks a view
        // clickable. Calling ispost here turns the button off again while both fields start empty.
        ispost();
        ll_back.setOnClickListener(view -> finish());

        // throttleFirst drops further taps within one second of the first, so a quick double tap
        // opens the agreement page once. bindLifecycle ties the subscription to this activity's
        // lifecycle.
        RxView.clicks(tvProtocol)
                .compose(bindLifecycle())
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o ->
                        ARouter.getInstance()
                                .build("/general/web")
                                .withString("web_title", "用户协议")
                                .withString("web_content", "http://203.0.113.10/shop/wap/tmpl/member/document.html")
                                .navigation()
                );
    }

    /**
     * Both field values are sent exactly as typed, with no trimming, and the "userId" preference
     * is sent as member_id.
     */
    private void post() {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("cust_name", et_username.getText().toString());
        map.put("client", "android");
        map.put("company_name", et_company.getText().toString());
        map.put("member_id", SPUtil.getString("userId"));
        // bindUntilDestroy drops the response if the activity is destroyed first. Both callbacks
        // dismiss the loading indicator before doing anything else.
        ApiManager.register_new_step2(map).compose(bindUntilDestroy()).subscribe(bean -> {
            dismissLoading();
            // Only an is_suc of "1" counts as success. Any other value, including null, shows the
            // server message and keeps the user here to retry.
            if ("1".equals(bean.getIs_suc())) {
                ShowToast.show(bean.getMsg());
                startActivity(new Intent(mContext, SelectTypeActivity.class));
                closeActivity();
            } else {
                ShowToast.show(bean.getMsg());
            }
        }, throwable -> {
            dismissLoading();
            ShowToast.show(throwable);
        });


    }

    /**
     * The flags apply only on API 23 and above, where the light status bar flag exists; on older
     * devices the window is left unchanged.
     */
    protected void setStatusBar(int color) {
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setStatusBarColor(color);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * The button is clickable only when both fields are non-empty. For example, a company name
     * with an empty user name leaves it off with the corner5 background. Whitespace counts as
     * text.
     */
    private void ispost() {
        if (et_username.getText().length() > 0 && et_company.getText().length() > 0) {
            tv_ok.setClickable(true);
            tv_ok.setBackground(getResources().getDrawable(R.drawable.bg_orange_corner4));
        } else {
            tv_ok.setClickable(false);
            tv_ok.setBackground(getResources().getDrawable(R.drawable.bg_orange_corner5));
        }
    }
}
