/*
 * Shows a list of images for one tree type, named by the title and treetype_id intent extras.
 * onCreate reads the extras and sends a view log entry. It then styles the title bar, binds
 * imgListBeanList to TreeDetailAdapter1 and calls getData. getData fetches the detail for the
 * stored user and replaces the shared list in place, so the adapter, which holds that same list,
 * only needs a refresh.
 */
package com.lorverex.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorverex.R;
import com.lorverex.adapter.TreeDetailAdapter1;
import com.lorverex.entity.TreeDetailBean;
import com.lorverex.http.ApiManager;
import com.lorverex.util.SPUtil;
import com.lorverex.util.ShowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pers.loren.appupdate.AppUpdateUtils;

public class TreeDetailActivity extends TitleBarActivity {
    private RecyclerView rv_list;
    private String title = "";
    private String treetype_id = "";
    private TreeDetailAdapter1 treeDetailAdapter1;
    /**
     * Shared with treeDetailAdapter1. It is cleared and refilled rather than reassigned, so the
     * adapter keeps seeing the current data.
     */
    private List<TreeDetailBean.ImgListBean> imgListBeanList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tree_detail);
        rv_list = findViewById(R.id.rv_list);


        // A missing or empty extra becomes "", so these two fields and the request parameters
        // built from them never hold null.
        title = TextUtils.isEmpty(getIntent().getStringExtra("title"))?"":getIntent().getStringExtra("title");
        treetype_id = TextUtils.isEmpty(getIntent().getStringExtra("treetype_id"))?"":getIntent().getStringExtra("treetype_id");
        // Logs the opening of this tree type with optype y, passing treetype_id in the goods_id
        // slot. The log is sent before the detail request.
        addLog("y",treetype_id);

        mTitleBar.getToolbar().setNavigationIcon(R.drawable.ic_action_back_black);
        setTitleBarText(title);
        setTitleBarTextColor(getResources().getColor(R.color.black));
        setTitleBarBackgroundColor(R.color.white);
        setAndroidNativeLightStatusBar(this,true);
        rv_list.setLayoutManager(new LinearLayoutManager(mContext));
        treeDetailAdapter1 = new TreeDetailAdapter1(mContext,imgListBeanList);
        // The adapter is attached before getData runs, so the refresh in the response has a list
        // to redraw.
        rv_list.setAdapter(treeDetailAdapter1);

        getData();
    }

    /**
     * 设置亮色 状态栏 Android. 原生方式.
     * ★【参数】activity: 要设置状态栏的Activity
     * ★【参数】dark: 要设置的状态栏 前景色 是否是 深色. true:深色 false:浅色
     */
    private static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        if (dark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }

    }

    private void getData(){
        Map<String,String> params = new HashMap<>();
        // member_id is the userId stored through SPUtil.
        params.put("member_id", SPUtil.getString("userId"));
        params.put("client", "android");
        params.put("treetype_id",treetype_id);
        ApiManager.get_treetype_detail(params).compose(bindUntilDestroy())
                .subscribe(res->{
                    // Clear and add on the list the adapter holds, then notify it, so the whole
                    // list is redrawn with the new images.
                    imgListBeanList.clear();
                    imgListBeanList.addAll(res.getImg_list());
                    rv_list.getAdapter().notifyDataSetChanged();
                },e->{
                    // Load errors are only printed. The list keeps its previous contents and the
                    // user sees no message.
                    try
                    {
                    e.printStackTrace();
                }
                catch(Exception ex){
                        ex.printStackTrace();
                    }
                });
    }

    //添加log日志
    private void addLog(String optype,String goods_id){
        // Sends a log entry stamped with the current time, formatted as yyyy-MM-dd HH:mm:ss on a
        // 24-hour clock in the device's default time zone.
        String userId = SPUtil.getString("userId");
        String optime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.sql.Date(System.currentTimeMillis()));
        // The app version code is sent as a decimal string.
        String ver = String.valueOf(AppUpdateUtils.getVersionCode(mContext));

        Map<String,String> params = new HashMap<>();
        params.put("member_id",userId);
        params.put("optime",optime);
        params.put("optype",optype);
        params.put("goods_id",goods_id);
        // activity_id, message_id and item_id are sent as empty strings. A failed log call only
        // shows a toast and does not change the screen.
        params.put("activity_id","");
        params.put("ver",ver);
        params.put("message_id","");
        params.put("item_id","");
        params.put("client","android");
        ApiManager.addLog(params)
                .compose(this.bindLifecycle())
                .subscribe(res->{},e-> ShowToast.show(e));
    }
}
