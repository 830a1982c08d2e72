/*
 * Second step of registration. It takes the purpose choices passed in from SelectTypeActivity and
 * lets the user choose exactly one role from a server list, type a custom role, or do both. The
 * submit button is allowed through when isTrue sees a selected role or non-empty custom text. next
 * then posts every purpose and role field with the member id to the registration endpoint. On
 * success, it routes to the main screen and closes this one. Role name, role id and custom text
 * are kept in fields as the user acts, and next reads them later.
 */
package com.lorverex.activity.login;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorverex.R;
import com.lorverex.activity.TitleBarActivity;
import com.lorverex.adapter.SelectTypeAdapter2;
import com.lorverex.entity.GetRoleandPurposeBean;
import com.lorverex.http.ApiManager;
import com.lorverex.util.ShowToast;
import com.lorverex.util.UserInfoUtil;
import com.igexin.sdk.PushManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择行业完毕之后确认角色
 */
public class SelectTypeActivity2 extends TitleBarActivity {

    private RecyclerView rv_list;
    private TextView tv_submit;
    private SelectTypeAdapter2 selectTypeAdapter2;
    private List<GetRoleandPurposeBean.RoleListBean> roleListBeanList = new ArrayList<>();
    private EditText et_zdy;

    /**
     * Each of the three purpose values from the intent becomes "" when its extra is missing, so
     * the request map never holds null for them.
     */
    private String member_purpose = "";
    private String member_purposeid = "";
    private String member_purpose_other = "";
    /**
     * member_role_other tracks the custom text field as it changes. member_role and member_roleid
     * are set only by tapping a list item and stay "" if only custom text is given.
     */
    private String member_role_other = "";
    private String member_role = "";
    private String member_roleid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selecttype2);
        mTitleBar.getToolbar().setNavigationIcon(R.drawable.ic_action_back_black);
        setTitleBarText("");
        setTitleBarTextColor(getResources().getColor(R.color.black));
        setTitleBarBackgroundColor(R.color.white);
        setAndroidNativeLightStatusBar(this, true);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        member_purpose = getIntent().getStringExtra("member_purpose") == null ? "" : getIntent().getStringExtra("member_purpose");
        member_purposeid = getIntent().getStringExtra("member_purposeid") == null ? "" : getIntent().getStringExtra("member_purposeid");
        member_purpose_other = getIntent().getStringExtra("member_purpose_other") == null ? "" : getIntent().getStringExtra("member_purpose_other");

        rv_list = (RecyclerView) findViewById(R.id.rv_list);
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        et_zdy = (EditText) findViewById(R.id.et_zdy);
        rv_list.setLayoutManager(new LinearLayoutManager(mContext));
        selectTypeAdapter2 = new SelectTypeAdapter2(mContext, roleListBeanList);
        rv_list.setAdapter(selectTypeAdapter2);

        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isTrue()) {
                    next();
                } else {
                    Toast.makeText(mContext, "请选择角色或输入自定义角色", Toast.LENGTH_SHORT).show();
                }
            }
        });

        selectTypeAdapter2.setOnItemClickListener(new SelectTypeAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Single selection: every item is cleared and only the tapped one is marked. The
                // tapped item's name and id replace any earlier choice.
                member_role = roleListBeanList.get(position).getRole_name();
                member_roleid = roleListBeanList.get(position).getRole_id();
                for (int i = 0; i < roleListBeanList.size(); i++) {
                    roleListBeanList.get(i).setClick(false);
                }
                roleListBeanList.get(position).setClick(true);
                rv_list.getAdapter().notifyDataSetChanged();
                if (isTrue())
                    tv_submit.setBackgroundResource(R.drawable.bg_black_corner10b33);
                else
                    tv_submit.setBackgroundResource(R.drawable.bg_brown_corner10d3333);
            }
        });
        et_zdy.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {
                // The custom text is copied on every change, so the field's current text is always
                // what next() sends.
                member_role_other = s.toString();
                if (isTrue())
                    tv_submit.setBackgroundResource(R.color.black3);
                else
                    tv_submit.setBackgroundResource(R.color.g4d333333);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        getdata();
    }

    private static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        if (dark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }


    /**
     * This calls the same endpoint the purpose screen uses, but keeps only the role list. The list
     * is cleared before it is refilled, so a repeated load does not duplicate items.
     */
    private void getdata() {
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("client", "android");
        ApiManager.get_roleandpurpose_list(params)
                .compose(bindUntilDestroy())
                .subscribe(
                        bean -> {
                            dismissLoading();
                            roleListBeanList.clear();
                            roleListBeanList.addAll(bean.getRole_list());
                            rv_list.getAdapter().notifyDataSetChanged();
                        }, throwable -> {
                            dismissLoading();
                            ShowToast.show(throwable);
                        }
                );
    }

    /**
     * True when any role is selected or the custom field has any text. Example: no role selected
     * and the text "x" gives true, while no role and an empty field gives false.
     */
    public boolean isTrue() {
        boolean isbool = false;
        for (GetRoleandPurposeBean.RoleListBean bean : roleListBeanList
        ) {
            if (bean.isClick()) isbool = true;
        }
        if (isbool || !TextUtils.isEmpty(et_zdy.getText().toString()))
            isbool = true;
        else
            isbool = false;
        return isbool;
    }

    /**
     * A selected role and custom text can both be present. When they are, both are sent.
     */
    private void next() {
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("client", "android");
        params.put("member_purpose", member_purpose);
        params.put("member_purposeid", member_purposeid);
        params.put("member_role", member_role);
        params.put("member_roleid", member_roleid);
        params.put("member_purpose_other", member_purpose_other);
        params.put("member_role_other", member_role_other);
        // The member id is taken at submit time rather than when the screen opens.
        params.put("member_id", UserInfoUtil.getMemberId());
        ApiManager.registre_step2(params)
                .compose(bindUntilDestroy())
                .subscribe(
                        bean -> {
                            dismissLoading();
                            // Only an is_suc value of "1" counts as success. Any other value shows
                            // the server message and leaves the user on this screen so they can
                            // submit again.
                            if ("1".equals(bean.getIs_suc())) {
                                Toast.makeText(mContext, bean.getMsg(), Toast.LENGTH_SHORT).show();
                                ARouter.getInstance()
                                        .build("/main/main")
                                        .navigation(mContext, new NavCallback() {
                                            @Override
                                            public void onArrival(Postcard postcard) {
                                                //绑定个推别名和用户id
                                                if (UserInfoUtil.isLogin()) {
                                                    // The push alias is bound to the member id only when
                                                    // a user is logged in.
                                                    PushManager.getInstance().bindAlias(mContext, UserInfoUtil.getMemberId());
                                                }
                                                closeActivity();
                                            }
                                        });

                            } else {
                                Toast.makeText(mContext, bean.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }, throwable -> {
                            dismissLoading();
                            ShowToast.show(throwable);
                        }
                );
    }

}
