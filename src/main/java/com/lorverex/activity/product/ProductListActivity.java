/*
 * Shows a product album as a horizontal tab strip above a vertical list. Both are drawn from one
 * shared list of purpose beans, so tab i and list row i are the same entry. Startup calls getData,
 * which loads the tree-type filter options and then starts the refresh layout's auto refresh,
 * whose listener runs getData2 to load the list. Tab clicks scroll the list to the matching row,
 * and list scroll state changes highlight the tab of the top row; both paths update purpose_id.
 * The tree-type popup keeps selections on the filter beans, writes them into treetype_id and
 * refreshes again.
 */
package com.lorverex.activity.product;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorverex.R;
import com.lorverex.activity.BaseActivity;
import com.lorverex.adapter.product.Filter_Tree_Adapter;
import com.lorverex.adapter.product.ProductListTabAdapter;
import com.lorverex.adapter.product.ProductListTitleAdapter;
import com.lorverex.entity.ProductListBean;
import com.lorverex.entity.ProductListParamBean;
import com.lorverex.http.ApiManager;
import com.lorverex.util.SPUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductListActivity extends BaseActivity {
    private LinearLayout ll_back;
    private RecyclerView rv_tab;
    private RecyclerView rv_list;
    private SmartRefreshLayout refreshLayout;
    private TextView tv_caizhong;
    private ProductListTabAdapter productListTabAdapter;
    private ProductListTitleAdapter productListTitleAdapter;
    /**
     * Backs both the tab adapter and the list adapter; it is cleared and refilled in place so both
     * adapters keep seeing the same list object, and each bean's click flag marks the highlighted
     * tab.
     */
    private List<ProductListBean.PaListBean> purposeListBeanList = new ArrayList<>();
    /**
     * Filter groups loaded by getData, each holding child entries whose click flags record popup
     * selections; the flags persist across popup openings because the same beans are reused.
     */
    private List<ProductListParamBean.TreetypeListBean> treetypeListBeanList = new ArrayList<>();
    /**
     * Page number sent to the list request; reset to 1 on every refresh.
     */
    private int curpage = 1;
    /**
     * Page size, sent as a string alongside curpage.
     */
    private int page = 10;
    /**
     * Sent as the purpose filter on the next list request; empty until a load, tab click or scroll
     * sets it to a bean's pi.
     */
    private String purpose_id = "";
    /**
     * Comma-separated tree type ids built by the popup's confirm button, or empty for no limit.
     */
    private String treetype_id = "";
    private PopupWindow mPopWindow_cz;
    private Filter_Tree_Adapter filter_tree_adapter;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product);

        rv_tab = findViewById(R.id.rv_tab);
        refreshLayout = findViewById(R.id.refreshLayout);
        rv_list = findViewById(R.id.rv_list);
        tv_caizhong = findViewById(R.id.tv_caizhong);

        // With dark false this sets LAYOUT_STABLE and LAYOUT_FULLSCREEN, so content lays out
        // behind the status bar without the light status bar flag.
        setAndroidNativeLightStatusBar(this, false);


        ll_back = findViewById(R.id.ll_back);
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_tab.setLayoutManager(manager);

        //适配器
        productListTabAdapter = new ProductListTabAdapter(mContext, purposeListBeanList);
        rv_tab.setAdapter(productListTabAdapter);
        //回调
        productListTabAdapter.setOnItemClickListener(new ProductListTabAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (ProductListBean.PaListBean listBean : purposeListBeanList) {
                    listBean.setClick(false);
                }
                // Only one tab is highlighted: all flags are cleared first, then the clicked one
                // is set.
                purposeListBeanList.get(position).setClick(true);
                purpose_id = purposeListBeanList.get(position).getPi();
                productListTabAdapter.notifyDataSetChanged();
                // Because tabs and rows share one list, the tab position is also the row position,
                // and offset 0 puts that row at the top. The cast holds because rv_list is given a
                // LinearLayoutManager below, before any click can arrive.
                LinearLayoutManager layoutManager2 = (LinearLayoutManager) rv_list.getLayoutManager();
                layoutManager2.scrollToPositionWithOffset(position, 0);
                layoutManager2.setStackFromEnd(false);
            }
        });

        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh and every autoRefresh call land here, so this is the one path
                // that reloads the list from page 1.
                getData2(true);
            }
        });
        // Load-more is off, so only full refreshes fetch data.
        refreshLayout.setEnableLoadMore(false);

        productListTitleAdapter = new ProductListTitleAdapter(mContext, purposeListBeanList);
        rv_list.setLayoutManager(new LinearLayoutManager(mContext));
        rv_list.setAdapter(productListTitleAdapter);

        tv_caizhong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopup_cz();
            }
        });

        rv_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Runs only when the scroll state changes, not on every frame; the first attached
                // child is the topmost visible row.
                if (recyclerView == null || recyclerView.getChildCount() <= 0) return;
//                获取第一条可见条目对象
                View firstView = recyclerView.getChildAt(0);
//                获取条目的布局参数
                RecyclerView.LayoutParams childAtParams = (RecyclerView.LayoutParams) firstView.getLayoutParams();
                //返回当前条目在列表中的位置
                int firstPosition = childAtParams.getViewAdapterPosition();
                // Adapter position is -1 while a row is being laid out or removed, and the list
                // may have shrunk after a refresh, so out-of-range positions are ignored before
                // indexing.
                if (firstPosition < 0 || firstPosition >= purposeListBeanList.size()) return;
                for (ProductListBean.PaListBean listBean : purposeListBeanList) {
                    listBean.setClick(false);
                }
                purposeListBeanList.get(firstPosition).setClick(true);
                purpose_id = purposeListBeanList.get(firstPosition).getPi();
                productListTabAdapter.notifyDataSetChanged();
            }

        });

        // Starts the load chain: the filter parameters come first, and their success triggers the
        // list refresh.
        getData();


    }

    /**
     * Always replaces the whole system UI visibility value; dark true adds the light status bar
     * flag instead of LAYOUT_STABLE.
     */
    private static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        if (dark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }


    private void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("member_id", SPUtil.getString("userId"));
        params.put("client", "android");
        // On failure only the stack trace is printed, so no auto refresh happens and the list
        // stays empty until the user pulls to refresh.
        ApiManager.get_product_album_para(params).compose(bindUntilDestroy()).subscribe(listBean -> {
            treetypeListBeanList.clear();
            treetypeListBeanList.addAll(listBean.getTreetype_list());

            // Stores the image path prefix under proimage_head in SPUtil.
            SPUtil.setString("proimage_head", listBean.getPara_list().getImg_path_head());
            //自动刷新
            refreshLayout.autoRefresh();
        }, throwable -> {
            try {
                throwable.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    private void getData2(boolean isRefresh) {
        // A refresh restarts at page 1 and clears the no-more-data state; with isRefresh false
        // both are left as they are.
        if (isRefresh) {
            curpage = 1;
            refreshLayout.setNoMoreData(false);
        }
        Map<String, String> params = new HashMap<>();
        params.put("member_id", SPUtil.getString("userId"));
        params.put("client", "android");
        //目的id
        params.put("purpose_id", purpose_id);
        //树种id
        params.put("treetype_id", treetype_id);
        // purpose_id here is whichever tab was last highlighted, and it is empty before the first
        // load.
        ApiManager.get_product_album_list(params, "" + page, "" + curpage).compose(bindUntilDestroy()).subscribe(listBean -> {
            // The whole list is replaced rather than appended. The first entry becomes the
            // highlighted tab and the new purpose_id; with an empty result purpose_id keeps its
            // previous value.
            refreshLayout.finishRefresh();

            purposeListBeanList.clear();
            purposeListBeanList.addAll(listBean.getPa_list());
            if (purposeListBeanList.size() > 0) {
                purposeListBeanList.get(0).setClick(true);
                purpose_id = purposeListBeanList.get(0).getPi();
            }
            rv_tab.getAdapter().notifyDataSetChanged();
            rv_list.getAdapter().notifyDataSetChanged();
        }, throwable -> {
            // Both finish calls report failure so the refresh header stops.
            refreshLayout.finishRefresh(false);
            refreshLayout.finishLoadMore(false);
            try {
                throwable.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 树种
     */
    private void showPopup_cz() {
        //设置contentView
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_goods_filter_tree, null);
        // A new popup and a new adapter are built on every opening, over the same filter beans;
        // the last argument makes the popup focusable.
        mPopWindow_cz = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow_cz.setContentView(contentView);

        RecyclerView rv_goods_filter_tree = contentView.findViewById(R.id.rv_goods_filter_tree);
        TextView tv_goods_filter_size_no_limit = contentView.findViewById(R.id.tv_goods_filter_size_no_limit);
        TextView tv_goods_filter_size_confirm = contentView.findViewById(R.id.tv_goods_filter_size_confirm);

        rv_goods_filter_tree.setLayoutManager(new LinearLayoutManager(mContext));
        filter_tree_adapter = new Filter_Tree_Adapter(mContext, treetypeListBeanList);
        rv_goods_filter_tree.setAdapter(filter_tree_adapter);
        rv_goods_filter_tree.getAdapter().notifyDataSetChanged();

        tv_goods_filter_size_no_limit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing every child flag means the next opening of the popup shows nothing
                // selected, which matches the empty filter.
                treetype_id = "";
                for (ProductListParamBean.TreetypeListBean typeListBean : treetypeListBeanList) {
                    List<ProductListParamBean.TreetypeListBean.ListBean> listList = typeListBean.getList();
                    for (ProductListParamBean.TreetypeListBean.ListBean listBean : listList) {
                        listBean.setClick(false);
                    }
                }
                mPopWindow_cz.dismiss();
                //自动刷新
                refreshLayout.autoRefresh();
            }
        });

        tv_goods_filter_size_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                treetype_id = "";
                for (ProductListParamBean.TreetypeListBean typeListBean : treetypeListBeanList) {
                    List<ProductListParamBean.TreetypeListBean.ListBean> listList = typeListBean.getList();
                    for (ProductListParamBean.TreetypeListBean.ListBean listBean : listList) {
                        if (listBean.isClick()) {
                            // Each selected id is prepended with a comma, so ids come out in
                            // reverse iteration order: selecting 3 then 7 gives ",3" and then
                            // ",7,3".
                            treetype_id = "," + listBean.getTreetype_id() + treetype_id;
                        }
                    }
                }
                // Strips the leading comma, turning ",7,3" into "7,3"; with nothing selected the
                // value stays empty.
                treetype_id = treetype_id.replaceFirst(",", "");
                mPopWindow_cz.dismiss();
                //自动刷新
                refreshLayout.autoRefresh();
            }
        });

        //设置背景颜色变暗
        backgroundAlpha(0.8f);
        // The window was dimmed to 0.8 just before this; the dismiss listener restores 1, and both
        // buttons close through dismiss, so every close path undims.
        mPopWindow_cz.showAsDropDown(rv_tab);
        mPopWindow_cz.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //恢复透明度
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * Changes the alpha of the whole activity window, which dims it behind the popup and later
     * restores it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;  //0.0-1.0
        getWindow().setAttributes(lp);
    }

}
