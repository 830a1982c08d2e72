/*
 * Shows a per-category summary of the signed-in member's messages and opens the screen for a
 * tapped row's category. onCreate sets up the title bar, including a menu item that marks
 * everything read, and wires the list. It then posts a ClearMessage event on the default EventBus,
 * and onResume loads the summary. fetchRecentMessage and clear send the same two request fields
 * and tie their requests to the activity's lifetime through bindUntilDestroy. clear reloads the
 * summary once the server accepts it, and a failure in either request shows a toast and closes the
 * screen.
 */
package com.lorverex.activity.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorverex.R;
import com.lorverex.activity.MessageAllActivity;
import com.lorverex.activity.TitleBarActivity;
import com.lorverex.adapter.NewMessageAdapter;
import com.lorverex.entity.MessageListBean;
import com.lorverex.event.MessageRelationEvent;
import com.lorverex.http.ApiManager;
import com.lorverex.util.SPUtil;
import com.lorverex.util.ShowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class NewMessageActivity extends TitleBarActivity {
    private RecyclerView tv_list;
    /**
     * Rows shown by the adapter. The list is only cleared and refilled in place and never
     * reassigned, so the object handed to the adapter in initView stays the one holding the data.
     */
    private List<MessageListBean.MessageListEntity> messageListEntityList = new ArrayList<>();
    private NewMessageAdapter newMessageAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_message);
        setTitleBarText("消息");
        setTitleBarBackgroundColor(R.color.white);
        setTitleBarTextColor(getResources().getColor(R.color.black));
        setAndroidNativeLightStatusBar(mActivity,true);
        mTitleBar.getToolbar().setNavigationIcon(R.drawable.ic_action_back_black);
        mTitleBar.getToolbar().inflateMenu(R.menu.menu_collection_list);
        // The collection-list menu is reused here, and its edit item is retitled to act as the
        // mark-all-read action.
        MenuItem clear =  mTitleBar.getToolbar().getMenu().findItem(R.id.menu_collection_list_edit);
        clear.setTitle("清空未读");
        clear.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menu) {
                //清空未读
                clear();
                // Returning false leaves the click unconsumed, so other handling of the item can
                // still run.
                return false;
            }
        });
        // initView builds newMessageAdapter, which must exist before the first load's success
        // callback notifies it.
        initView();
        EventBus.getDefault().post(new MessageRelationEvent.ClearMessage());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because this runs on every resume, the summary is fetched again each time the user comes
        // back from a category screen opened from this list.
        fetchRecentMessage();
    }

    /**
     * Requests the summary for the member id stored under userId and replaces the list contents
     * with the returned message_list. On error it shows a toast and finishes the activity.
     */
    public void fetchRecentMessage() {
        showLoading("正在获取消息");
        Map<String, String> map = new HashMap<>();
        map.put("member_id", SPUtil.getString("userId"));
        map.put("client", "android");
        ApiManager.fetchMessageBrief(map)
                .compose(bindUntilDestroy())
                .subscribe(resultBean -> {
                    dismissLoading();
                    // Clearing before addAll makes a reload replace rows instead of appending
                    // them: three rows loaded twice stay three rows, not six.
                    messageListEntityList.clear();
                    messageListEntityList.addAll(resultBean.getMessage_list());
                    newMessageAdapter.notifyDataSetChanged();
                }, throwable -> {
                    dismissLoading();
                    ShowToast.show(throwable);
                    closeActivity();
                });
    }

    private void initView() {
        tv_list = findViewById(R.id.tv_list);
        tv_list.setLayoutManager(new LinearLayoutManager(this));
        newMessageAdapter = new NewMessageAdapter(mContext, messageListEntityList);
        tv_list.setAdapter(newMessageAdapter);
        newMessageAdapter.setOnItemClickListener(new NewMessageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Rows are routed by an exact match on the type name. Four names go to ARouter
                // paths, two start activities directly, and one opens nothing. Any name that
                // matches none of them is ignored.
                if ("订单更新".equals(messageListEntityList.get(position).getMessage_type_name())) {
                    //订单更新
                    ARouter.getInstance()
                            .build("/msg/order")
                            .navigation();
                } else if ("产品资讯".equals(messageListEntityList.get(position).getMessage_type_name())) {
                    //产品资讯
                    ARouter.getInstance()
                            .build("/msg/info")
                            .navigation();
                } else if ("系统消息".equals(messageListEntityList.get(position).getMessage_type_name())) {
                    //系统消息
                    ARouter.getInstance()
                            .build("/msg/system")
                            .navigation();
                } else if ("数据报表".equals(messageListEntityList.get(position).getMessage_type_name())) {
                    //数据报表
                    ARouter.getInstance()
                            .build("/msg/file")
                            .navigation();
                } else if ("降价通知".equals(messageListEntityList.get(position).getMessage_type_name())) {
                    //降价通知，不跳转
                } else if ("推荐信息".equals(messageListEntityList.get(position).getMessage_type_name())) {
                    //推荐信息
                    Intent intent = new Intent(mContext, MessageAllActivity.class);
                    startActivity(intent);
                }
                else if ("成交订单".equals(messageListEntityList.get(position).getMessage_type_name())) {
                    //线下订单
                    Intent intent = new Intent(mContext, OrderOfflineMessageActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 设置状态栏黑色字体图标，
     * android 6.0以上可用
     *
     * @param activity
     * @param dark
     */
    private static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        // true adds the light-status-bar flag so the status bar icons draw dark over the white
        // title bar, and false puts LAYOUT_STABLE in its place. Both keep LAYOUT_FULLSCREEN, and
        // each call replaces every visibility flag set before it.
        if (dark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    /**
     * Sends the mark-all-read request with the same member and client fields as the summary
     * request. On success it reloads the summary so the cleared counts appear.
     */
    private void clear() {
        Map<String, String> map = new HashMap<>();
        map.put("member_id", SPUtil.getString("userId"));
        map.put("client", "android");
        ApiManager.read_all_message(map)
                .compose(bindUntilDestroy())
                .subscribe(resultBean -> {
                    dismissLoading();
                    fetchRecentMessage();
                }, throwable -> {
                    dismissLoading();
                    ShowToast.show(throwable);
                    closeActivity();
                });
    }
}
