/*
 * Shows a paged list of goods for one area or activity, with filters for tree type, size, grade
 * and price, a keyword search, a switch between a list and a two-column grid, and sharing the area
 * to WeChat as a mini program card. onCreate copies the intent extras into string fields, wires
 * the listeners and then calls getParam. getParam loads the filter options and the share image,
 * then triggers a refresh whose listener calls getData(true). Every popup writes into the same
 * filter fields and then reloads page one, so getData always sends the whole current filter state.
 * goodsListBeanList, treetypeListBeanList and gradeListBeanXES are shared with the adapters, so
 * they are refilled in place rather than replaced.
 */
package com.lorverex.activity.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lorverex.R;
import com.lorverex.activity.BaseActivity;
import com.lorverex.activity.goods.GoodsDetailActivity;
import com.lorverex.adapter.Filter_Tree_Adapter;
import com.lorverex.adapter.GoodsAdapter;
import com.lorverex.adapter.five.Filter_dj_Adapter;
import com.lorverex.entity.GoodsBean;
import com.lorverex.entity.TreelistBean;
import com.lorverex.http.ApiManager;
import com.lorverex.util.SPUtil;
import com.lorverex.util.ShowToast;
import com.fionera.base.widget.DrawableTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pers.loren.appupdate.AppUpdateUtils;

/**
 * Screen state lives in the string fields below; an empty string means the filter is unset, and
 * every one of them is sent on each list request.
 */
public class GoodsActivity extends BaseActivity {


    /**
     * One-based page index sent with each list request; getData(true) resets it to 1, load-more
     * raises it before the request, and a failed load-more lowers it again.
     */
    private int curpage = 1;
    /**
     * Page size, sent as the string "10" beside curpage.
     */
    private int page = 10;
    private ImageView iv_search_back;
    private DrawableTextView tv_goods_filter_gg;
    private DrawableTextView tv_goods_filter_jg;
    private DrawableTextView tv_goods_filter_dj;
    private DrawableTextView tv_goods_filter_tree;
    private ImageView tv_goods_list_change;
    private RecyclerView rv_goodslist;
    private SmartRefreshLayout refreshLayout;

    /**
     * Empty-state block, shown only when a first-page load returns no goods, with the server's
     * tips text in tv_body.
     */
    private LinearLayout ll_boby;
    private TextView tv_body;
    private GoodsAdapter goodsAdapter;

    private EditText et_home_search;//搜索关键词
    /**
     * Each popup is built anew every time it opens; these fields let its own listeners dismiss it.
     */
    private PopupWindow mPopWindow_dj;
    private PopupWindow mPopWindow_jg;
    private PopupWindow mPopWindow_gg;
    private PopupWindow mPopWindow_cz;

    private LinearLayout ll_filter;
    private Filter_Tree_Adapter filter_tree_adapter;
    private Filter_dj_Adapter filter_dj_adapter;

    /**
     * Filled from intent extras in onCreate and passed unchanged to getParam, getData and the
     * share path.
     */
    private String role_name = "";
    private String op = "";
    private String role_value = "";
    private String area_id = "";
    /**
     * True means a vertical list and false a two-column grid; changeLayoutManger stores it and
     * passes it to each new GoodsAdapter.
     */
    private Boolean changeFlag = true;
    /**
     * Holds " grade_name asc ", " grade_name desc " or ""; showPopup_dj checks the words "asc" and
     * "desc" in it to restore the sort buttons.
     */
    private String orderby_grade = "";
    /**
     * Comma-joined names of the checked grades, or "" when none are checked.
     */
    private String grade_name = "";
    /**
     * Price range as typed into the price popup; "" means no bound.
     */
    private String price_from = "";
    private String price_to = "";
    /**
     * Holds " goods_price asc ", " goods_price desc " or ""; showPopup_jg reads it back with
     * indexOf.
     */
    private String orderby_price = "";
    /**
     * Size ranges as typed in the size popup, with no numeric check; "" means no bound.
     */
    private String length_from = "";
    private String length_to = "";
    private String width_from = "";
    private String width_to = "";
    private String height_from = "";
    private String height_to = "";
    private String keyword = "";
    /**
     * Comma-joined tree type ids. It starts from the intent, and getParam uses it to pre-check
     * matching items.
     */
    private String treetype_id = "";
    /**
     * Read from the intent and sent only by addLog.
     */
    private String message_id = "";

    /**
     * Backing list for every GoodsAdapter instance; getData clears or appends to it and then
     * notifies the adapter.
     */
    private List<GoodsBean.GoodsListBean> goodsListBeanList = new ArrayList<>();

    /**
     * Filter option lists filled by getParam with clear plus addAll, so the adapters built over
     * these same instances in onCreate see the new options.
     */
    private List<TreelistBean.PurposeListBean.GradeListBeanX> gradeListBeanXES = new ArrayList<>();
    private List<TreelistBean.PurposeListBean.TreetypeListBean> treetypeListBeanList = new ArrayList<>();

    /**
     * App id passed to WXAPIFactory.createWXAPI in onCreate.
     */
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    private IWXAPI wxApi;
    private LinearLayout ll_share;//分享内容
    /**
     * Used as the share card title and inside the mini program path.
     */
    private String activity_name = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity_goods_list);
        iv_search_back = findViewById(R.id.iv_search_back);
        tv_goods_filter_gg = findViewById(R.id.tv_goods_filter_gg);
        tv_goods_filter_jg = findViewById(R.id.tv_goods_filter_jg);
        tv_goods_filter_dj = findViewById(R.id.tv_goods_filter_dj);
        tv_goods_filter_tree = findViewById(R.id.tv_goods_filter_tree);
        tv_goods_list_change = findViewById(R.id.tv_goods_list_change);
        rv_goodslist = findViewById(R.id.rv_goodslist);
        refreshLayout = findViewById(R.id.refreshLayout);
        ll_boby = findViewById(R.id.ll_boby);
        tv_body = findViewById(R.id.tv_body);
        et_home_search = findViewById(R.id.et_home_search);
        ll_filter = findViewById(R.id.ll_filter);
        ll_share = findViewById(R.id.ll_share);

        //通过WXAPIFactory工厂，获取IWXAPI的实例
        wxApi = WXAPIFactory.createWXAPI(mContext, WX_APP_ID, true);

        // A missing or empty extra becomes "", so later equals calls and map values never see
        // null.
        role_name = TextUtils.isEmpty(getIntent().getStringExtra("role_name")) ? "" : getIntent().getStringExtra("role_name");
        op = TextUtils.isEmpty(getIntent().getStringExtra("op")) ? "" : getIntent().getStringExtra("op");
        role_value = TextUtils.isEmpty(getIntent().getStringExtra("role_value")) ? "" : getIntent().getStringExtra("role_value");
        area_id = TextUtils.isEmpty(getIntent().getStringExtra("area_id")) ? "" : getIntent().getStringExtra("area_id");
        activity_name = TextUtils.isEmpty(getIntent().getStringExtra("activity_name")) ? "" : getIntent().getStringExtra("activity_name");
        treetype_id = TextUtils.isEmpty(getIntent().getStringExtra("treetype_id")) ? "" : getIntent().getStringExtra("treetype_id");
        message_id = TextUtils.isEmpty(getIntent().getStringExtra("message_id")) ? "" : getIntent().getStringExtra("message_id");
        // When the caller asks for it, a visit log is sent; optype falls back to "a1" when no
        // optype extra is given.
        boolean islog = getIntent().getBooleanExtra("islog", false);
        if (islog) {
            String log = TextUtils.isEmpty(getIntent().getStringExtra("optype")) ? "a1" : getIntent().getStringExtra("optype");
            addLog(log, area_id);
        }

        iv_search_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        //初始化列表
        changeLayoutManger(changeFlag);

        // The card icon marks list mode and the list icon marks grid mode.
        if (changeFlag) {
            tv_goods_list_change.setBackgroundResource(R.mipmap.card);
        } else {
            tv_goods_list_change.setBackgroundResource(R.mipmap.list);
        }

        tv_goods_list_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // changeLayoutManger updates the changeFlag field before the icon check below
                // reads it, so the icon matches the new layout.
                changeLayoutManger(!changeFlag);
                if (changeFlag) {
                    tv_goods_list_change.setBackgroundResource(R.mipmap.card);
                } else {
                    tv_goods_list_change.setBackgroundResource(R.mipmap.list);
                }
            }
        });

        et_home_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; returning false for other actions leaves
                // them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    // The keyword is stored before autoRefresh, so the getData(true) fired by the
                    // refresh listener sends it.
                    keyword = et_home_search.getText().toString();
                    showLoading();
                    refreshLayout.autoRefresh();
                    return true;
                }
                return false;
            }
        });
        //种植筛选
        tv_goods_filter_tree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopup_tree();
            }
        });
        // Built once over the shared tree type list; each item's click flag lives on the bean, so
        // checks survive reopening the popup.
        filter_tree_adapter = new Filter_Tree_Adapter(mContext, treetypeListBeanList);
        //规格筛选
        tv_goods_filter_gg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopup_size();
            }
        });

        //等级筛选
        tv_goods_filter_dj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopup_dj();
            }
        });
        // Built once over the shared grade list; like the tree adapter, check state stays on the
        // beans between popup openings.
        filter_dj_adapter = new Filter_dj_Adapter(mContext, gradeListBeanXES);

        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh always reloads page one with the current filters.
                getData(true);
            }
        });
        //加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; getData's error path undoes this for
                // non-first pages.
                curpage++;
                getData(false);
            }
        });

        // When the stored is_limit is "0" the price tab is green and its popup opens; otherwise it
        // is grey and the click listener below does nothing.
        if ("0".equals(SPUtil.getString("is_limit"))) {
            tv_goods_filter_jg.setTextColor(getResources().getColor(R.color.sl_tab_title_text_green));
        } else {
            tv_goods_filter_jg.setTextColor(getResources().getColor(R.color.grey9));
        }
        //价格筛选
        tv_goods_filter_jg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //0==能显示 1==不能显示
                if ("0".equals(SPUtil.getString("is_limit"))) {
                    showPopup_jg();
                }
            }
        });

        // Called after all listeners are set, because its success path calls autoRefresh, which
        // relies on the refresh listener above.
        getParam();
    }

    //获取初始信息
    private void getParam() {
        // Loads the area's share image, grade options and tree type options, then starts the first
        // list load.
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("member_id", SPUtil.getString("userId"));
        map.put("client", "android");
        map.put("role_name", role_name);
        map.put("op", op);
        map.put("role_value", role_value);
        map.put("area_id", area_id);
        ApiManager.get_area_para(map)
                .compose(bindUntilDestroy())
                .subscribe(bean -> {
                    dismissLoading();
                    // The share tap listener is attached here, after success, so it can capture
                    // the share image URL from this response.
                    ll_share.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            wx(bean.getShare_img());
                        }
                    });

                    // Refill in place so the adapters built in onCreate keep pointing at live
                    // data.
                    gradeListBeanXES.clear();
                    gradeListBeanXES.addAll(bean.getGrade_list());

                    treetypeListBeanList.clear();
                    treetypeListBeanList.addAll(bean.getTreetype_list());
                    // Pre-checks each option whose id equals treetype_id exactly and marks the tab
                    // selected; a joined value such as "3,5" matches no single id, so nothing is
                    // checked in that case.
                    for (TreelistBean.PurposeListBean.TreetypeListBean treetypeListBean : treetypeListBeanList) {
                        for (TreelistBean.PurposeListBean.TreetypeListBean.ListBean listBean : treetypeListBean.getList()) {
                            if (treetype_id.equals(listBean.getTreetype_id())) {
                                listBean.setClick(true);
                                tv_goods_filter_tree.setSelected(true);
                            }
                        }
                    }

                    // Fires the refresh listener, which calls getData(true) with the initial
                    // filters.
                    refreshLayout.autoRefresh();
                }, e -> {
                    // On failure no list load is started, so the list stays empty until the user
                    // refreshes.
                    dismissLoading();
                    ShowToast.show(e);
                    try {
                        e.printStackTrace();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                });
    }


    //商品列表
    private void getData(boolean firstPage) {
        // A first-page load restarts paging and re-enables load-more after an earlier end-of-data
        // state.
        if (firstPage) {
            curpage = 1;
            refreshLayout.setNoMoreData(false);
        }

        Map<String, String> map = new HashMap<>();
        map.put("member_id", SPUtil.getString("userId"));
        map.put("client", "android");
        map.put("treetype_id", treetype_id);
        map.put("length_from", length_from);
        map.put("length_to", length_to);
        map.put("width_from", width_from);
        map.put("width_to", width_to);
        map.put("height_from", height_from);
        map.put("height_to", height_to);
        map.put("price_from", price_from);
        map.put("price_to", price_to);
        map.put("grade_name", grade_name);
        map.put("orderby_grade", orderby_grade);
        map.put("orderby_price", orderby_price);
        map.put("keyword", keyword);
        map.put("ver", String.valueOf(AppUpdateUtils.getVersionCode(mContext)));
        map.put("role_name", role_name);
        map.put("op", op);
        map.put("role_value", role_value);
        map.put("area_id", area_id);
        // Page size and index go as strings; with page 10 and curpage 3 the server is asked for
        // the third block of ten.
        ApiManager.get_area_goodslist(map, "" + page, "" + curpage)
                .compose(bindUntilDestroy())
                .subscribe(bean -> {
                    dismissLoading();
                    // Both refresh and load-more are finished here whichever started the load;
                    // hasmore decides whether load-more stays available.
                    refreshLayout.finishRefresh(true);
                    if (bean.isHasmore()) {
                        refreshLayout.finishLoadMore();
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }

                    // Only a first-page load drops old rows; later pages are appended.
                    if (firstPage) {
                        goodsListBeanList.clear();
                    }
                    goodsListBeanList.addAll(bean.getGoods_list());
                    goodsAdapter.notifyDataSetChanged();
                    // After a first-page load the list jumps to the top, and the empty-state block
                    // reflects whether any goods came back.
                    if (firstPage) {
                        rv_goodslist.scrollToPosition(0);
                        if (goodsListBeanList.size() == 0) {
                            ll_boby.setVisibility(View.VISIBLE);
                            tv_body.setText(bean.getTips());
                        } else {
                            ll_boby.setVisibility(View.GONE);
                        }
                    } else {
                        ll_boby.setVisibility(View.GONE);
                    }
                }, e -> {
                    // Both the refresh and load-more indicators are closed as failed, whichever
                    // started the load.
                    dismissLoading();
                    refreshLayout.finishRefresh(false);//刷新失败
                    refreshLayout.finishLoadMore(false);//加载失败
                    // Rolls back the page raised by load-more, so the next attempt asks for the
                    // same page again: 2 becomes 3 before the request, and back to 2 on error.
                    if (!firstPage) {
                        curpage--;
                    }
                    try {
                        e.printStackTrace();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                });
    }

    //显示种植筛选
    private void showPopup_tree() {
        // Inflates a fresh tree type popup; the shared adapter and the bean click flags carry the
        // selection across openings.
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_goods_filter_tree, null);
        mPopWindow_cz = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        mPopWindow_cz.setContentView(view);

        RecyclerView rv_goods_filter_tree = view.findViewById(R.id.rv_goods_filter_tree);
        TextView tv_goods_filter_size_no_limit = view.findViewById(R.id.tv_goods_filter_size_no_limit);
        TextView tv_goods_filter_size_confirm = view.findViewById(R.id.tv_goods_filter_size_confirm);
        rv_goods_filter_tree.setLayoutManager(new LinearLayoutManager(mContext));
        rv_goods_filter_tree.setAdapter(filter_tree_adapter);
        // Rebinds so the rows show the click flags as they stand now, including those set by
        // getParam.
        rv_goods_filter_tree.getAdapter().notifyDataSetChanged();

        tv_goods_filter_size_no_limit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "No limit" clears the id filter and every check, then reloads through
                // autoRefresh.
                treetype_id = "";
                for (TreelistBean.PurposeListBean.TreetypeListBean treetypeListBean : treetypeListBeanList) {
                    for (TreelistBean.PurposeListBean.TreetypeListBean.ListBean listBean : treetypeListBean.getList()) {
                        listBean.setClick(false);
                    }
                }
                tv_goods_filter_tree.setSelected(false);
                mPopWindow_cz.dismiss();
                refreshLayout.autoRefresh();
            }
        });
        tv_goods_filter_size_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebuilds the id list by putting ",id" in front for each checked item, so the
                // order is reversed: checks on ids 3 then 5 give ",3", then ",5,3", and after the
                // leading comma is removed, "5,3".
                treetype_id = "";
                for (TreelistBean.PurposeListBean.TreetypeListBean treetypeListBean : treetypeListBeanList) {
                    for (TreelistBean.PurposeListBean.TreetypeListBean.ListBean listBean : treetypeListBean.getList()) {
                        if (listBean.isClick()) {
                            treetype_id = "," + listBean.getTreetype_id() + treetype_id;
                        }
                    }
                }
                treetype_id = treetype_id.replaceFirst(",", "");
                mPopWindow_cz.dismiss();
                refreshLayout.autoRefresh();
                // The tab is highlighted only when at least one tree type ended up checked.
                if (TextUtils.isEmpty(treetype_id)) {
                    tv_goods_filter_tree.setSelected(false);
                } else {
                    tv_goods_filter_tree.setSelected(true);
                }
            }
        });
        //设置背景灰色
        backgroundAlpha(0.8f);
        //显示PopupWindow
        mPopWindow_cz.showAsDropDown(ll_filter);
        // 监听关闭，取消灰色背景
        mPopWindow_cz.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    //显示规格筛选
    private void showPopup_size() {

        // Size popup: only the six range fields are used; the title, list and scroll area in the
        // layout are hidden just below.
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_goods_filter_size, null);
        mPopWindow_gg = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        mPopWindow_gg.setContentView(view);

        RecyclerView rv_goods_filter_size = view.findViewById(R.id.rv_goods_filter_size);
        TextView tv_title = view.findViewById(R.id.tv_title);
        NestedScrollView nsv_rv = view.findViewById(R.id.nsv_rv);

        EditText et_goods_filter_size_long_min = view.findViewById(R.id.et_goods_filter_size_long_min);
        EditText et_goods_filter_size_long_max = view.findViewById(R.id.et_goods_filter_size_long_max);
        EditText et_goods_filter_size_width_min = view.findViewById(R.id.et_goods_filter_size_width_min);
        EditText et_goods_filter_size_width_max = view.findViewById(R.id.et_goods_filter_size_width_max);
        EditText et_goods_filter_size_thick_min = view.findViewById(R.id.et_goods_filter_size_thick_min);
        EditText et_goods_filter_size_thick_max = view.findViewById(R.id.et_goods_filter_size_thick_max);
        TextView tv_goods_filter_size_no_limit = view.findViewById(R.id.tv_goods_filter_size_no_limit);
        TextView tv_goods_filter_size_confirm = view.findViewById(R.id.tv_goods_filter_size_confirm);
        tv_title.setVisibility(View.GONE);
        rv_goods_filter_size.setVisibility(View.GONE);
        nsv_rv.setVisibility(View.GONE);

        // Prefills the current ranges so reopening shows what is applied.
        et_goods_filter_size_long_min.setText(length_from);
        et_goods_filter_size_long_max.setText(length_to);
        et_goods_filter_size_width_min.setText(width_from);
        et_goods_filter_size_width_max.setText(width_to);
        et_goods_filter_size_thick_min.setText(height_from);
        et_goods_filter_size_thick_max.setText(height_to);

        tv_goods_filter_size_no_limit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "No limit" clears all six fields and their inputs, reloads page one and
                // unhighlights the tab.
                length_from = "";
                length_to = "";
                width_from = "";
                width_to = "";
                height_from = "";
                height_to = "";

                et_goods_filter_size_long_min.setText("");
                et_goods_filter_size_long_max.setText("");
                et_goods_filter_size_width_min.setText("");
                et_goods_filter_size_width_max.setText("");
                et_goods_filter_size_thick_min.setText("");
                et_goods_filter_size_thick_max.setText("");
                showLoading();
                getData(true);
                mPopWindow_gg.dismiss();
                tv_goods_filter_gg.setSelected(false);
            }
        });
        //确定
        tv_goods_filter_size_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Takes each input's text as typed; an empty input clears that bound.
                length_from = et_goods_filter_size_long_min.getText().toString();
                length_to = et_goods_filter_size_long_max.getText().toString();
                width_from = et_goods_filter_size_width_min.getText().toString();
                width_to = et_goods_filter_size_width_max.getText().toString();
                height_from = et_goods_filter_size_thick_min.getText().toString();
                height_to = et_goods_filter_size_thick_max.getText().toString();
                showLoading();
                getData(true);
                mPopWindow_gg.dismiss();
                // The tab is highlighted when any of the six bounds is set.
                if (TextUtils.isEmpty(length_from) && TextUtils.isEmpty(length_to) && TextUtils.isEmpty(width_from) && TextUtils.isEmpty(width_to)
                        && TextUtils.isEmpty(height_from) && TextUtils.isEmpty(height_to)) {
                    tv_goods_filter_gg.setSelected(false);
                } else {
                    tv_goods_filter_gg.setSelected(true);
                }
            }
        });

        //设置背景灰色
        backgroundAlpha(0.8f);
        //显示PopupWindow
        mPopWindow_gg.showAsDropDown(ll_filter);
        // 监听关闭，取消灰色背景
        mPopWindow_gg.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    //显示等级筛选
    private void showPopup_dj() {

        // Grade popup: check state comes from the grade beans through the shared adapter, and the
        // two sort buttons are restored from orderby_grade.
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_goods_filter_dj, null);
        mPopWindow_dj = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        mPopWindow_dj.setContentView(view);

        RecyclerView rv_goods_filter_level = view.findViewById(R.id.rv_goods_filter_level);
        TextView tv_goods_filter_level_no_limit = view.findViewById(R.id.tv_goods_filter_level_no_limit);
        TextView tv_goods_filter_level_confirm = view.findViewById(R.id.tv_goods_filter_level_confirm);
        TextView tv_goods_filter_level_l2h = view.findViewById(R.id.tv_goods_filter_level_l2h);
        TextView tv_goods_filter_level_h2l = view.findViewById(R.id.tv_goods_filter_level_h2l);
        // Nested scrolling, fixed size and focus are turned off for the grade list inside the
        // popup.
        rv_goods_filter_level.setNestedScrollingEnabled(false);
        rv_goods_filter_level.setHasFixedSize(false);
        rv_goods_filter_level.setFocusableInTouchMode(false);

        rv_goods_filter_level.setLayoutManager(new LinearLayoutManager(mContext));

        // Restores which sort button looks pressed; the value " grade_name desc " lights only the
        // high-to-low button.
        if (orderby_grade.indexOf("desc") != -1) {
            tv_goods_filter_level_h2l.setSelected(true);
        } else {
            tv_goods_filter_level_h2l.setSelected(false);
        }
        if (orderby_grade.indexOf("asc") != -1) {
            tv_goods_filter_level_l2h.setSelected(true);
        } else {
            tv_goods_filter_level_l2h.setSelected(false);
        }
        rv_goods_filter_level.setAdapter(filter_dj_adapter);
        filter_dj_adapter.notifyDataSetChanged();

        tv_goods_filter_level_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm rebuilds grade_name from the checked grades, in reverse order as in the
                // tree popup, and keeps the current grade sort.
                grade_name = "";
                for (TreelistBean.PurposeListBean.GradeListBeanX gradeListBeanX : gradeListBeanXES) {
                    for (TreelistBean.PurposeListBean.GradeListBeanX.GradeListBean gradeListBean : gradeListBeanX.getGrade_list()) {
                        if (gradeListBean.isClick()) {
                            grade_name = "," + gradeListBean.getGrade_name() + grade_name;
                        }
                    }
                }
                grade_name = grade_name.replaceFirst(",", "");
                showLoading();
                getData(true);
                mPopWindow_dj.dismiss();
                // The tab is highlighted when grades are checked or a grade sort is set.
                if (TextUtils.isEmpty(grade_name) && TextUtils.isEmpty(orderby_grade)) {
                    tv_goods_filter_dj.setSelected(false);
                } else {
                    tv_goods_filter_dj.setSelected(true);
                }
            }
        });

        tv_goods_filter_level_no_limit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "No limit" unchecks every grade and clears both the grade names and the grade
                // sort.
                for (TreelistBean.PurposeListBean.GradeListBeanX gradeListBeanX : gradeListBeanXES) {
                    for (TreelistBean.PurposeListBean.GradeListBeanX.GradeListBean gradeListBean : gradeListBeanX.getGrade_list()) {
                        gradeListBean.setClick(false);
                    }
                }
                filter_dj_adapter.notifyDataSetChanged();
                grade_name = "";
                orderby_grade = "";
                showLoading();
                getData(true);
                mPopWindow_dj.dismiss();
                tv_goods_filter_dj.setSelected(false);
            }
        });


        tv_goods_filter_level_l2h.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A sort button also applies the grades checked right now, so sorting and grade
                // filtering take effect together; the tab is then always highlighted.
                grade_name = "";
                for (TreelistBean.PurposeListBean.GradeListBeanX gradeListBeanX : gradeListBeanXES) {
                    for (TreelistBean.PurposeListBean.GradeListBeanX.GradeListBean gradeListBean : gradeListBeanX.getGrade_list()) {
                        if (gradeListBean.isClick()) {
                            grade_name = "," + gradeListBean.getGrade_name() + grade_name;
                        }
                    }
                }
                grade_name = grade_name.replaceFirst(",", "");

                // Sort text sent as orderby_grade; the surrounding spaces are part of the value.
                orderby_grade = " grade_name asc ";
                showLoading();
                getData(true);
                mPopWindow_dj.dismiss();
                tv_goods_filter_dj.setSelected(true);
            }
        });
        tv_goods_filter_level_h2l.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same as the low-to-high button, but it sets the descending grade sort.
                grade_name = "";
                for (TreelistBean.PurposeListBean.GradeListBeanX gradeListBeanX : gradeListBeanXES) {
                    for (TreelistBean.PurposeListBean.GradeListBeanX.GradeListBean gradeListBean : gradeListBeanX.getGrade_list()) {
                        if (gradeListBean.isClick()) {
                            grade_name = "," + gradeListBean.getGrade_name() + grade_name;
                        }
                    }
                }
                grade_name = grade_name.replaceFirst(",", "");
                orderby_grade = " grade_name desc ";
                showLoading();
                getData(true);
                mPopWindow_dj.dismiss();
                tv_goods_filter_dj.setSelected(true);
            }
        });

        //设置背景灰色
        backgroundAlpha(0.8f);
        //显示PopupWindow
        mPopWindow_dj.showAsDropDown(ll_filter);
        // 监听关闭，取消灰色背景
        mPopWindow_dj.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    //显示价格筛选
    private void showPopup_jg() {

        // Price popup: two sort buttons, a min/max range, and "no limit" and confirm buttons; it
        // only opens when is_limit is "0".
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_goods_filter_jg, null);
        mPopWindow_jg = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        mPopWindow_jg.setContentView(view);

        TextView tv_goods_filter_price_desc = view.findViewById(R.id.et_goods_filter_price_desc);
        TextView tv_goods_filter_price_asc = view.findViewById(R.id.et_goods_filter_price_asc);
        TextView tv_goods_filter_price_no_limit = view.findViewById(R.id.tv_goods_filter_price_no_limit);
        TextView tv_goods_filter_price_confirm = view.findViewById(R.id.tv_goods_filter_price_confirm);

        EditText et_goods_filter_price_min = view.findViewById(R.id.et_goods_filter_price_min);
        EditText et_goods_filter_price_max = view.findViewById(R.id.et_goods_filter_price_max);
        // Restores the sort buttons from orderby_price so confirm below keeps the sort that was
        // active on opening.
        if (orderby_price.indexOf("desc") != -1) {
            tv_goods_filter_price_desc.setSelected(true);
        } else {
            tv_goods_filter_price_desc.setSelected(false);
        }
        if (orderby_price.indexOf("asc") != -1) {
            tv_goods_filter_price_asc.setSelected(true);
        } else {
            tv_goods_filter_price_asc.setSelected(false);
        }
        // Prefills the range currently applied.
        et_goods_filter_price_min.setText(price_from);
        et_goods_filter_price_max.setText(price_to);
        // Tapping a sort button marks it, also applies the typed range, and reloads and closes at
        // once.
        tv_goods_filter_price_desc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_goods_filter_price_desc.setSelected(true);
                tv_goods_filter_price_asc.setSelected(false);

                price_from = et_goods_filter_price_min.getText().toString();
                price_to = et_goods_filter_price_max.getText().toString();

                // The sort is derived from the button states, which the two lines above set, so
                // this yields the descending sort.
                orderby_price = "";
                if (tv_goods_filter_price_desc.isSelected()) {
                    orderby_price = " goods_price desc ";
                }
                if (tv_goods_filter_price_asc.isSelected()) {
                    orderby_price = " goods_price asc ";
                }
                showLoading();
                getData(true);
                mPopWindow_jg.dismiss();
                if (TextUtils.isEmpty(price_from) && TextUtils.isEmpty(price_to) && TextUtils.isEmpty(orderby_price)) {
                    tv_goods_filter_jg.setSelected(false);
                } else {
                    tv_goods_filter_jg.setSelected(true);
                }
            }
        });

        // Mirror of the descending button with the ascending sort.
        tv_goods_filter_price_asc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_goods_filter_price_desc.setSelected(false);
                tv_goods_filter_price_asc.setSelected(true);

                price_from = et_goods_filter_price_min.getText().toString();
                price_to = et_goods_filter_price_max.getText().toString();

                orderby_price = "";
                if (tv_goods_filter_price_desc.isSelected()) {
                    orderby_price = " goods_price desc ";
                }
                if (tv_goods_filter_price_asc.isSelected()) {
                    orderby_price = " goods_price asc ";
                }

                showLoading();
                getData(true);
                mPopWindow_jg.dismiss();
                if (TextUtils.isEmpty(price_from) && TextUtils.isEmpty(price_to) && TextUtils.isEmpty(orderby_price)) {
                    tv_goods_filter_jg.setSelected(false);
                } else {
                    tv_goods_filter_jg.setSelected(true);
                }
            }
        });

        // Clears the range and the sort, reloads page one and unhighlights the tab.
        tv_goods_filter_price_no_limit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_goods_filter_price_desc.setSelected(false);
                tv_goods_filter_price_asc.setSelected(false);

                price_from = "";
                price_to = "";

                orderby_price = "";

                showLoading();
                getData(true);
                mPopWindow_jg.dismiss();
                tv_goods_filter_jg.setSelected(false);

                if (TextUtils.isEmpty(price_from) && TextUtils.isEmpty(price_to) && TextUtils.isEmpty(orderby_price)) {
                    tv_goods_filter_jg.setSelected(false);
                } else {
                    tv_goods_filter_jg.setSelected(true);
                }
            }
        });
        tv_goods_filter_price_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm applies the typed range together with whichever sort button is pressed,
                // which is the sort restored on opening, since the sort buttons close the popup
                // themselves.
                price_from = et_goods_filter_price_min.getText().toString();
                price_to = et_goods_filter_price_max.getText().toString();

                orderby_price = "";
                if (tv_goods_filter_price_desc.isSelected()) {
                    orderby_price = " goods_price desc ";
                }
                if (tv_goods_filter_price_asc.isSelected()) {
                    orderby_price = " goods_price asc ";
                }

                showLoading();
                getData(true);
                mPopWindow_jg.dismiss();
                // The tab is highlighted when a bound or a sort is set.
                if (TextUtils.isEmpty(price_from) && TextUtils.isEmpty(price_to) && TextUtils.isEmpty(orderby_price)) {
                    tv_goods_filter_jg.setSelected(false);
                } else {
                    tv_goods_filter_jg.setSelected(true);
                }
            }
        });

        //设置背景灰色
        backgroundAlpha(0.8f);
        //显示PopupWindow
        mPopWindow_jg.showAsDropDown(ll_filter);
        // 监听关闭，取消灰色背景
        mPopWindow_jg.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * Switches between a linear list and a two-column grid, keeping roughly the first fully
     * visible row in view.
     */
    private void changeLayoutManger(Boolean changeFlag) {
        this.changeFlag = changeFlag;
        int position = 0;
        if (rv_goodslist.getLayoutManager() != null) {
            // The cast works for both modes because GridLayoutManager extends LinearLayoutManager.
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) rv_goodslist.getLayoutManager();
            position = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
        }
        if (changeFlag) {
            rv_goodslist.setLayoutManager(new LinearLayoutManager(mContext));
            // A new adapter is made on each switch, since the layout mode is given to GoodsAdapter
            // at construction; it still wraps the same shared list.
            goodsAdapter = new GoodsAdapter(mContext, goodsListBeanList, this.changeFlag);
            rv_goodslist.setAdapter(goodsAdapter);
            rv_goodslist.scrollToPosition(position);
        } else {
            rv_goodslist.setLayoutManager(new GridLayoutManager(mContext, 2));
            goodsAdapter = new GoodsAdapter(mContext, goodsListBeanList, this.changeFlag);
            rv_goodslist.setAdapter(goodsAdapter);
            rv_goodslist.scrollToPosition(position);
        }

        // The new adapter needs its own click listener; a tap opens the detail screen with the
        // goods id, optype "a3g" and the area id as activity id.
        goodsAdapter.setOnItemClickListener(new GoodsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int i) {
                Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                intent.putExtra("goods_id", goodsListBeanList.get(i).getGoods_id());
                intent.putExtra("optype", "a3g");
                intent.putExtra("activity_id", area_id);
                startActivity(intent);
            }
        });
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Sets the alpha of the whole window; the popups use 0.8 to dim it and 1 to restore it.
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //透明度
        mActivity.getWindow().setAttributes(lp);
    }

    //添加日志
    private void addLog(String log, String areaId) {
        //人员id
        String member_id = SPUtil.getString("userId");
        //时间
        String optime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));

        //操作类型 a1 列表
        String optype = log;

        //商品id
        String goods_id = "";
        //活动id
        String activity_id = areaId;
        //版本
        String version = String.valueOf(AppUpdateUtils.getVersionCode(mContext));
        // Visit log with the member id, a local timestamp formatted as yyyy-MM-dd HH:mm:ss, the
        // given optype, an empty goods id, the area id as activity id, the app version code and
        // the message id from the intent.
        Map<String, String> map = new HashMap<>();
        map.put("member_id", member_id);
        map.put("optime", optime);
        map.put("optype", optype);
        map.put("goods_id", goods_id);
        map.put("activity_id", activity_id);
        map.put("ver", version);
        map.put("message_id", message_id);
        map.put("client", "android");
        // 添加日志
        ApiManager.addLog(map).compose(bindLifecycle()).subscribe(empty -> {
        }, e -> {
            // A failed log only shows a toast; nothing else on the screen depends on it.
            ShowToast.show(e);
        });
    }

    /**
     * 分享
     */
    final void wx(String share_img) {
        // Logs the share first, then loads the share image as a bitmap and sends the card once the
        // image is ready.
        share_Log(mContext, area_id);
        Glide.with(mContext).
                asBitmap().
                load(share_img).
                into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {  //下载图标
                        final ByteArrayOutputStream os = new ByteArrayOutputStream();
                        // Compresses at quality 100, then at 90, 80 and so on down to 0 while the
                        // size in whole KiB is above 128; integer division lets up to 132095 bytes
                        // pass (132095 / 1024 = 128).
                        resource.compress(Bitmap.CompressFormat.JPEG, 100, os);

                        int options = 90;

                        while (os.toByteArray().length / 1024 > 128 && options >= 0) {  //压缩到指定大小
                            os.reset();//重置baos即清空baos
                            resource.compress(Bitmap.CompressFormat.JPEG, options, os);
                            options -= 10;

                        }

                        // The compressed bytes become the card thumbnail.
                        final byte[] weixinImgByte = os.toByteArray();

                        // The mini program object carries the fallback web page, the mini program
                        // id, and a path that embeds area_id, activity_name, role_name, op and
                        // role_value as they are in a JSON query value, followed by the member id.
                        WXMiniProgramObject mini = new WXMiniProgramObject();
                        //低版本的微信不支持，微信信息分享失败将会有该地址打开链接
                        mini.webpageUrl = "http://www.shop.example";
                        //小程序原始id
                        mini.userName = "YOUR_MINI_PROGRAM_ID";
                        //微信分享跳转的URL
                        mini.path = "/pages/index/index?type=activityAreaDetail&model={\"area_info\":{\"area_id\":\"" + area_id + "\",\"activity_name\":\"" + activity_name + "\"},\"screen_info\":{\"info\":{\"role_name\":\"" + role_name + "\",\"op\":\"" + op + "\",\"role_value\":\"" + role_value + "\"}}}&member_id=" + SPUtil.getString("userId");

                        // The message wraps the mini program object, with activity_name as its
                        // title.
                        WXMediaMessage weixinMsg = new WXMediaMessage(mini);
                        // 分享的标题
                        weixinMsg.title = activity_name;
                        weixinMsg.thumbData = weixinImgByte;

                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.message = weixinMsg;
                        // WXSceneSession sends the card to a chat session, and sendReq hands the
                        // request to the WeChat app through the SDK.
                        req.scene = SendMessageToWX.Req.WXSceneSession;
                        wxApi.sendReq(req);

                    }
                });
    }

    /**
     * Share log with optype "ha3"; the local message_id hides the field, so an empty message id is
     * sent along with an empty item id and goods id.
     */
    private void share_Log(Context mContext, String activity_id) {
        //人员id
        String member_id = SPUtil.getString("userId");
        //时间
        String optime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));

        //操作类型 ha3 列表
        String optype = "ha3";

        //商品id
        String goods_id = "";
        //版本
        String version = String.valueOf(AppUpdateUtils.getVersionCode(mContext));

        //来源
        String item_id = "";
        // 推送消息ID
        String message_id = "";
        Map<String, String> map = new HashMap<>();
        map.put("member_id", member_id);
        map.put("optime", optime);
        map.put("optype", optype);
        map.put("goods_id", goods_id);
        map.put("activity_id", activity_id);
        map.put("ver", version);
        map.put("item_id", item_id);
        map.put("message_id", message_id);
        map.put("client", "android");
        // 添加日志
        ApiManager.addLog(map).subscribe(empty -> {
        }, e -> {
            ShowToast.show(e);
        });
    }
}
