/*
 * Shows a paged, pull-to-refresh list of offline orders loaded from the server, filtered by an
 * optional start and end date. onCreate wires the views and an adapter over the shared
 * orderListBeanList, then calls autoRefresh, whose listener runs getData2(true). Loading more
 * increments curpage and runs getData2(false). The date popup writes sttime and endtime and starts
 * a refresh, so every request reads the current filter. Tapping a row opens the detail screen with
 * that order's id.
 */
package com.lorverex.activity.order;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.lorverex.R;
import com.lorverex.activity.BaseActivity;
import com.lorverex.adapter.order.OrderOfflineAdapter;
import com.lorverex.entity.order.OrderOfflineBean;
import com.lorverex.http.ApiManager;
import com.lorverex.util.SPUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderOfflineActivity extends BaseActivity {
    private LinearLayout ll_back;
    private LinearLayout ll_calendar;
    private LinearLayout ll_top;
    private PopupWindow mPopWindow;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView rv_list;
    private ImageView iv_top;
    /**
     * Date filter sent as time_st and time_end; empty strings mean no limit, which is the state
     * the "no limit" button restores. Picked values look like year-month-day with unpadded
     * numbers.
     */
    private String sttime = "";
    private String endtime = "";
    /**
     * curpage is the 1-based page number and page is the page size; both are sent to the server as
     * strings.
     */
    private int curpage = 1;
    private int page = 10;

    /**
     * The adapter is built over this same list and getData2 changes it in place, so the field must
     * not be reassigned or the adapter would keep showing the old list.
     */
    private List<OrderOfflineBean.OrderListBean> orderListBeanList = new ArrayList<>();
    private OrderOfflineAdapter orderOfflineAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_offline);
        ll_back = findViewById(R.id.ll_back);
        ll_calendar = findViewById(R.id.ll_calendar);
        ll_top = findViewById(R.id.ll_top);
        iv_top = findViewById(R.id.iv_top);
        refreshLayout = findViewById(R.id.refreshLayout);
        rv_list = findViewById(R.id.rv_list);
        orderOfflineAdapter = new OrderOfflineAdapter(mContext, orderListBeanList);
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        rv_list.setAdapter(orderOfflineAdapter);
        ViewGroup.LayoutParams layoutParams = iv_top.getLayoutParams();
        // The banner keeps a fixed height-to-width ratio of 0.1268; for example, a width of 990 px
        // gives a height of (int) 125.53 = 125 px.
        layoutParams.height = (int) (getImageWidth() * 0.1268);
        layoutParams.width = (int) (getImageWidth());
        iv_top.setLayoutParams(layoutParams);
        setAndroidNativeLightStatusBar(this, true);
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ll_calendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh always starts again from page 1 and replaces the list.
                getData2(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page number is advanced before the request; the error handler in getData2
                // steps it back if the load fails.
                curpage++;
                getData2(false);
            }
        });
        // Triggers the refresh listener set above, which performs the first load, so the listeners
        // must be registered before this call.
        refreshLayout.autoRefresh();
        orderOfflineAdapter.setOnItemClickListener(new OrderOfflineAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int p) {
                Intent intent = new Intent(mContext, OrderOfflineDetailActivity.class);
                // p indexes the same list the adapter displays, so it matches the tapped row.
                intent.putExtra("id", orderListBeanList.get(p).getId());
                startActivity(intent);
            }
        });
    }

    private void showPopupWindow() {
        // A new view and popup are built on every open, with the fields filled from the current
        // filter.
        View popupWindowView = LayoutInflater.from(this).inflate(R.layout.popup_timesearch, null);

        // 创建PopupWindow实例
        mPopWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setContentView(popupWindowView);
        TextView tv_sttime = popupWindowView.findViewById(R.id.tv_sttime);
        TextView tv_edtime = popupWindowView.findViewById(R.id.tv_edtime);
        TextView tv_no_limit = popupWindowView.findViewById(R.id.tv_no_limit);
        TextView tv_confirm = popupWindowView.findViewById(R.id.tv_confirm);
        tv_sttime.setText(sttime);
        tv_edtime.setText(endtime);
        //设置无限制按钮的点击事件
        tv_no_limit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_sttime.setText("");
                tv_edtime.setText("");
                sttime = "";
                endtime = "";
                refreshLayout.autoRefresh();
                mPopWindow.dismiss();
            }
        });
        // 设置确定按钮的点击事件
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields are read as shown, so an end date can be set without a start date,
                // and either may be empty.
                sttime = tv_sttime.getText().toString();
                endtime = tv_edtime.getText().toString();
                refreshLayout.autoRefresh();
                mPopWindow.dismiss();
            }
        });
        tv_sttime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 3 is passed as the dialog theme resource id, and the picker opens on today's
                // date.
                showDatePickerDialog(mActivity, 3, tv_sttime, Calendar.getInstance());
            }
        });
        tv_edtime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePickerDialog(mActivity, 3, tv_edtime, Calendar.getInstance());
            }
        });
        // 设置进入弹窗背景变暗
        backgroundAlpha(0.8f);
        // The popup drops down just below the top bar; its dismiss listener, set after showing,
        // undoes the dimming applied just before.
        mPopWindow.showAsDropDown(ll_top);
        // 设置弹窗关闭时背景变亮
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 设置退出弹窗背景变亮
                backgroundAlpha(1.0f);
            }
        });
    }

    /**
     * 设置添加屏幕的背景透明度
     * @param bgAlpha
     */
    public  void backgroundAlpha(float bgAlpha)
    {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The alpha applies to the whole activity window, so 0.8 dims everything behind the popup
        // and 1.0 restores it.
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    public static void showDatePickerDialog(Activity activity, int themeResId, final TextView tv, Calendar calendar) {
        // 直接创建一个DatePickerDialog对话框实例，并将它显示出来
        new DatePickerDialog(activity, themeResId, new DatePickerDialog.OnDateSetListener() {
            @Override public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // 将选择的日期显示到TextView中,因为月份是从0开始：0-11月，为了显示的时候更加直观一点：月份+1
                tv.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
            }
            // 后面三个参数为显示dialog时默认的日期，月份从0开始，0-11对应1-12个月
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     *  6.0及以上版本且支持修改状态栏字体颜色的手机
     *  true黑色，false白色
     */
    private static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        if (dark) {
            // The light-status-bar flag turns the status bar icons dark, and layout-fullscreen
            // lets the content draw under the status bar.
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    private void getData2(boolean iffresh) {
        if (iffresh) {
            // Resetting the no-more-data state lets load-more work again after an earlier response
            // reported the end.
            curpage = 1;
            refreshLayout.setNoMoreData(false);
        }
        Map<String, String> map = new HashMap<>();
        // The member id comes from stored preferences, and the date fields may be empty strings.
        map.put("member_id", SPUtil.getString("userId"));
        map.put("client", "android");
        map.put("time_st", sttime);
        map.put("time_end", endtime);
        ApiManager.order_list(map, page + "", curpage + "")
                .compose(bindUntilDestroy())
                .subscribe(bean -> {
                    // Closing the refresh indicator on every success is harmless during a
                    // load-more, when no refresh is running.
                    refreshLayout.finishRefresh();
                    if (iffresh) {
                        // The list is cleared only after a refresh succeeds, so the old rows stay
                        // on screen if the request fails.
                        orderListBeanList.clear();
                    }
                    // The server's hasmore flag decides whether load-more stays enabled or the
                    // footer shows that no more data is left.
                    if (bean.isHasmore()) {
                        refreshLayout.finishLoadMore(true);
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    orderListBeanList.addAll(bean.getOrder_list());
                    // All rows are rebound, since a refresh can replace the whole list.
                    rv_list.getAdapter().notifyDataSetChanged();
                    if(iffresh){
                        // After a refresh the list scrolls back to the top, so the first page is
                        // in view.
                        rv_list.smoothScrollToPosition(0);
                    }
                    // The top banner is reloaded with every response at its original size,
                    // skipping Glide's memory cache, so a changed image at the same URL is shown.
                    Glide.with(mContext).load(bean.getTop_image()).skipMemoryCache(true).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).into(iv_top);
                }, e -> {
                    // On failure both indicators are closed, and a failed load-more steps the page
                    // number back so the same page is requested again.
                    refreshLayout.finishRefresh(false);
                    // The load-more footer is also closed here, whichever of the two loads failed.
                    refreshLayout.finishLoadMore(false);
                    if (!iffresh) {
                        curpage--;
                    }
                    try {
                        e.printStackTrace();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                });
    }

    public int getImageWidth() {
        // 获得屏幕宽
        WindowManager wm = (WindowManager) mContext.getSystemService(WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // Screen width minus a 30 dp margin in pixels; for example, 1080 px at density 3 gives
        // 1080 - 90 = 990.
        return  ((int)(dm.widthPixels - 30*dm.density));
    }
}
