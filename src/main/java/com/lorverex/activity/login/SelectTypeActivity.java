/*
 * Lets a user pick one or more purposes from a two-column grid, or fill in a custom entry, before
 * going on to choose a role. Purposes come from the server. A "自定义" entry is always appended as
 * the last item, and its getContent value counts as a choice on its own. Each tap toggles the
 * item, then restyles the submit button according to isTrue. On submit, the selected names and ids
 * are joined into comma-separated strings and passed, with the custom text, to
 * SelectTypeActivity2. The back key is swallowed, so the only way forward is through the submit
 * button.
 */
package com.lorverex.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorverex.R;
import com.lorverex.activity.BaseActivity;
import com.lorverex.adapter.SelectTypeAdapter;
import com.lorverex.entity.GetRoleandPurposeBean;
import com.lorverex.http.ApiManager;
import com.lorverex.util.ShowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectTypeActivity extends BaseActivity {

    private RecyclerView rv_list;

    /**
     * Holds the server's purposes followed by one trailing custom entry. isTrue and next both read
     * the last index as that entry.
     */
    private List<GetRoleandPurposeBean.PurposeListBean> purposeListBeanList = new ArrayList<>();
    private TextView tv_submit;
    private SelectTypeAdapter selectTypeAdapter;
    private String editcontent = "";


    public TextView getTv_submit() {
        return tv_submit;
    }

    public void setTv_submit(TextView tv_submit) {
        this.tv_submit = tv_submit;
    }

    public String getEditcontent() {
        return editcontent;
    }

    public void setEditcontent(String editcontent) {
        this.editcontent = editcontent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selecttype);
        setAndroidNativeLightStatusBar(this, true);
        // With ADJUST_PAN, the window slides up to keep the focused field visible above the
        // keyboard instead of being resized.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        rv_list = (RecyclerView) findViewById(R.id.rv_list);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        rv_list.setLayoutManager(gridLayoutManager);
        // The adapter receives the shared list and this activity, so changes to the list show up
        // after notifyDataSetChanged.
        selectTypeAdapter = new SelectTypeAdapter(mContext, purposeListBeanList, this);
        rv_list.setAdapter(selectTypeAdapter);
        rv_list.setOverScrollMode(View.OVER_SCROLL_NEVER);

        tv_submit = (TextView) findViewById(R.id.tv_submit);
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next();
            }
        });
        selectTypeAdapter.setOnItemClickListener(new SelectTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The custom entry is matched by its name "自定义" and is never toggled here. Every
                // other item flips its selected state on each tap.
                if (!("自定义".equals(purposeListBeanList.get(position).getPurpose_name()))
                )
                    purposeListBeanList.get(position).setClick(!purposeListBeanList.get(position).isClick());
                // The button only changes colour and label. The actual check is repeated in next()
                // when it is tapped.
                if (isTrue()) {
                    tv_submit.setBackgroundResource(R.drawable.bg_black_corner10b33);
                    tv_submit.setText("下一步");
                } else {
                    tv_submit.setBackgroundResource(R.drawable.bg_brown_corner10d3333);
                    tv_submit.setText("选择一个或多个行业");
                }
                selectTypeAdapter.notifyDataSetChanged();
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


    private void getdata() {
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("client", "android");
        ApiManager.get_roleandpurpose_list(params)
                .compose(bindUntilDestroy())
                .subscribe(
                        bean -> {
                            dismissLoading();
                            // Clearing first means a repeated load replaces the items instead of
                            // adding duplicates.
                            purposeListBeanList.clear();
                            purposeListBeanList.addAll(bean.getPurpose_list());
                            // The custom entry has an empty image path and an empty id. Because it
                            // is added last, it always sits at size() - 1.
                            GetRoleandPurposeBean.PurposeListBean listBean = new GetRoleandPurposeBean.PurposeListBean();
                            listBean.setImg_path("");
                            listBean.setPurpose_id("");
                            listBean.setPurpose_name("自定义");
                            purposeListBeanList.add(listBean);
                            selectTypeAdapter.notifyDataSetChanged();
                        }, throwable -> {
                            dismissLoading();
                            ShowToast.show(throwable);
                        }
                );
    }

    /**
     * Returns false only when nothing is selected and, in addition, the list is empty or the last
     * (custom) entry has empty content. Example: no items selected and custom content "abc" gives
     * true. One item selected gives true whatever the custom content is.
     */
    private boolean isTrue() {
        boolean isbool = false;
        int next = 0;
        for (GetRoleandPurposeBean.PurposeListBean bean : purposeListBeanList
        ) {
            if (bean.isClick()) next++;
        }
        if (next == 0 && (purposeListBeanList.isEmpty()
                || TextUtils.isEmpty(purposeListBeanList.get(purposeListBeanList.size() - 1).getContent()))) {
            isbool = false;
        } else {
            isbool = true;
        }
        return isbool;
    }

    private void next() {
        if (isTrue()) {
            Intent intent = new Intent(mContext, SelectTypeActivity2.class);
            String member_purpose = "";
            String member_purposeid = "";

            for (GetRoleandPurposeBean.PurposeListBean bean : purposeListBeanList
            ) {
                // Each selected item is prefixed with a comma. Example: selecting A (id 3) and B
                // (id 7) produces ",A,B" and ",3,7".
                if (bean.isClick()) {
                    member_purpose = member_purpose + "," + bean.getPurpose_name();
                    member_purposeid = member_purposeid + "," + bean.getPurpose_id();
                }
            }
            // Removing the first comma turns ",A,B" into "A,B". If only custom text was given,
            // both strings stay empty.
            member_purpose = member_purpose.replaceFirst(",", "");
            member_purposeid = member_purposeid.replaceFirst(",", "");
            // Reading the last index cannot fail here: isTrue returned true, and that requires at
            // least one selected item or at least one entry.
            String member_purpose_other = purposeListBeanList.get(purposeListBeanList.size() - 1).getContent();

            intent.putExtra("member_purpose", member_purpose);
            intent.putExtra("member_purposeid", member_purposeid);
            intent.putExtra("member_purpose_other", member_purpose_other);
            startActivity(intent);
        } else {
            Toast.makeText(mContext, "请选择行业或填写自定义信息", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so back presses never close this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
