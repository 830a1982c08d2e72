/*
 * Shows a paged, filterable list of goods for a search keyword taken from the launching intent.
 * onCreate wires the views and listeners, then getParam fetches a tree of purposes, each carrying
 * its own spec chips, grade groups and tree type groups. The first purpose is selected and its
 * sub-lists are copied into the lists the filter adapters hold. The purpose tabs and the four
 * filter popups write into string fields that getData sends as request parameters, then reload
 * page one. Selection state lives in click flags on the beans themselves, so adapters and popups
 * stay in step by sharing the same list instances.
 */
package com.lorverex.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorverex.R;
import com.lorverex.activity.goods.GoodsDetailActivity;
import com.lorverex.adapter.Filter_Tree_Adapter;
import com.lorverex.adapter.GoodsAdapter;
import com.lorverex.adapter.five.Filter_dj_Adapter;
import com.lorverex.adapter.five.Filter_size_Adapter;
import com.lorverex.adapter.five.TreeListAdapter;
import com.lorverex.entity.GoodsBean;
import com.lorverex.entity.TreelistBean;
import com.lorverex.http.ApiManager;
import com.lorverex.util.SPUtil;
import com.fionera.base.widget.DrawableTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pers.loren.appupdate.AppUpdateUtils;

/**
 * Every filter field starts as an empty string and is sent to the server as is, empty or not, on
 * each list request.
 */
public class GoodsSearchResultActivity extends BaseActivity{
    /**
     * iv_tab_list is the horizontal strip of purpose tabs; rv_goodslist is the result list whose
     * layout manager and adapter changeLayoutManger replaces when the view mode changes.
     */
    private RecyclerView iv_tab_list,rv_goodslist;
    private SmartRefreshLayout refreshLayout;
    private LinearLayout ll_filter,ll_tip,ll_boby;
    private DrawableTextView tv_goods_filter_gg,tv_goods_filter_jg,tv_goods_filter_dj,tv_goods_filter_tree;
    /**
     * A new popup is built each time its filter button is tapped; these fields only keep the
     * latest instance so that the popup's own click listeners can dismiss it.
     */
    private PopupWindow mPopWindow_gg,mPopWindow_jg,mPopWindow_dj,mPopWindow_cz;
    private TreeListAdapter treeListAdapter;
    private GoodsAdapter goodsAdapter;
    private Filter_size_Adapter filter_size_adapter;
    private Filter_dj_Adapter filter_dj_adapter;
    private Filter_Tree_Adapter filter_tree_adapter;
    private TextView tv_home_search,tv_body;
    private ImageView tv_goods_list_change,iv_search_back;
    private TextView tv_tip;
    /**
     * True means a single-column list layout and false a two-column grid; changeLayoutManger
     * stores it and the toggle button flips it.
     */
    private Boolean changeFlag = true;
    /**
     * Holds every purpose from the parameter response; treeListAdapter renders this exact list
     * instance, so it is cleared and refilled rather than replaced.
     */
    List<TreelistBean.PurposeListBean> purposeListBeanList = new ArrayList<>();
    private List<GoodsBean.GoodsListBean> goodsListBeanList = new ArrayList<>();
    /**
     * These three lists are the data sets of the size, grade and tree type adapters; each is
     * refilled from one selected purpose, so together they mirror that purpose's options.
     */
    private List<TreelistBean.PurposeListBean.CommonSpecListBean> commonSpecListBeanList = new ArrayList<>();
    private List<TreelistBean.PurposeListBean.GradeListBeanX> gradeListBeanXES = new ArrayList<>();
    private List<TreelistBean.PurposeListBean.TreetypeListBean> treetypeListBeanList = new ArrayList<>();
    /**
     * One-based index of the last requested page; getData sets it to 1 on refresh, load-more
     * advances it, and a failed load-more steps it back.
     */
    private int curpage = 1;
    /**
     * Page size sent with every list request.
     */
    private int page = 10;
    /**
     * Holds " grade_name asc ", " grade_name desc " or an empty string; the grade popup restores
     * its sort buttons by searching this value for "asc" or "desc".
     */
    private String orderby_grade = "";  //等级排序
    /**
     * Comma-joined names of the ticked grades, rebuilt when the grade popup is confirmed or one of
     * its sort buttons is tapped.
     */
    private String grade_name = "";  //等级名称
    private String price_from = ""; //最低价格
    private String price_to = "";   //最高价格
    /**
     * Holds " goods_price asc ", " goods_price desc " or an empty string, set from the price
     * popup's sort buttons.
     */
    private String orderby_price = "";  //价格高低
    private String length_from = "";  //胸径最小
    private String length_to = "";   //胸径最大
    private String width_from = "";  //高度最小
    private String width_to = "";   //高度最大
    private String height_from = "";  //冠幅最小
    private String height_to = "";   //冠幅最大
    private String keyword = "";    //关键字
    private String purpose_id = "";     //大棚id
    /**
     * Comma-joined ids of the ticked tree types, rebuilt on tree popup confirm and emptied when
     * the purpose tab changes.
     */
    private String treetype_id = "";    //园林分类树木规格id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_goods_list);
        iv_tab_list = findViewById(R.id.iv_tab_list);
        rv_goodslist = findViewById(R.id.rv_goodslist);
        tv_goods_list_change = findViewById(R.id.tv_goods_list_change);
        refreshLayout = findViewById(R.id.refreshLayout);
        tv_goods_filter_gg = findViewById(R.id.tv_goods_filter_gg);
        tv_goods_filter_jg = findViewById(R.id.tv_goods_filter_jg);
        tv_goods_filter_dj = findViewById(R.id.tv_goods_filter_dj);
        tv_goods_filter_tree = findViewById(R.id.tv_goods_filter_tree);
        ll_filter = findViewById(R.id.ll_filter);
        tv_home_search = findViewById(R.id.tv_home_search);
        iv_search_back = findViewById(R.id.iv_search_back);
        ll_tip = findViewById(R.id.ll_tip);
        ll_boby = findViewById(R.id.ll_boby);
        tv_body = findViewById(R.id.tv_body);
        tv_tip = findViewById(R.id.tv_tip);
        iv_search_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // getStringExtra returns null when the extra is absent, and TextUtils.isEmpty treats null
        // as empty, so keyword is never null when it is put in the request map.
        keyword = TextUtils.isEmpty(getIntent().getStringExtra("keyword")) ? "" : getIntent().getStringExtra("keyword");
        tv_home_search.setText(keyword);

        //顶部横向大类列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        // The purpose tabs scroll sideways; the adapter is bound to purposeListBeanList before
        // that list has any data, and getParam fills it later.
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        iv_tab_list.setLayoutManager(linearLayoutManager);
        treeListAdapter = new TreeListAdapter(mContext,purposeListBeanList);
        iv_tab_list.setAdapter(treeListAdapter);
        // Tapping a purpose tab makes it the only selected tab, switches the three filter lists to
        // that purpose's options, clears the size, grade name and tree type choices, and reloads.
        // Price range, price order and grade order are left untouched across tab switches.
        treeListAdapter.setOnItemClickListener(new TreeListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //设置选中状态
                for (TreelistBean.PurposeListBean listBean : purposeListBeanList){
                    listBean.setClick(false);
                }
                purposeListBeanList.get(position).setClick(true);
                treeListAdapter.notifyDataSetChanged();
                //大棚id赋值
                purpose_id = purposeListBeanList.get(position).getPurpose_id();
                //胸径  高度  冠幅 重新设置
                for (TreelistBean.PurposeListBean listBean : purposeListBeanList){
                    // Spec chip flags are cleared on every purpose, not only the chosen one, so
                    // returning to an earlier tab shows no stale chip.
                    for (TreelistBean.PurposeListBean.CommonSpecListBean commonSpecListBean : listBean.getCommon_spec_list()){
                        commonSpecListBean.setClick(false);
                    }
                }
                // Cleared and refilled in place because filter_size_adapter holds this exact list.
                commonSpecListBeanList.clear();
                commonSpecListBeanList.addAll(purposeListBeanList.get(position).getCommon_spec_list());
                // filter_size_adapter is assigned further down in onCreate, but this listener only
                // runs on a user tap, after onCreate has returned.
                filter_size_adapter.notifyDataSetChanged();
                length_from = "";
                length_to = "";
                width_from = "";
                width_to = "";
                height_from = "";
                height_to = "";
                // All six size fields were just emptied, so the size button is shown unselected.
                tv_goods_filter_gg.setSelected(false);
                //等级 重新设置
                for (TreelistBean.PurposeListBean listBean : purposeListBeanList){
                    for (TreelistBean.PurposeListBean.GradeListBeanX gradeListBean : listBean.getGrade_list()){
                        for (TreelistBean.PurposeListBean.GradeListBeanX.GradeListBean gradeListBean1 : gradeListBean.getGrade_list()){
                            gradeListBean1.setClick(false);
                        }
                    }
                }
                gradeListBeanXES.clear();
                gradeListBeanXES.addAll(purposeListBeanList.get(position).getGrade_list());
                filter_dj_adapter.notifyDataSetChanged();
                grade_name = "";
                // grade_name was just emptied, so the button state now depends on orderby_grade
                // alone: if a grade sort such as " grade_name desc " is still set, the button
                // stays selected.
                if (TextUtils.isEmpty(grade_name) && TextUtils.isEmpty(orderby_grade))
                    tv_goods_filter_dj.setSelected(false);
                else
                    tv_goods_filter_dj.setSelected(true);
                //树木类型 重新设置  树木类型选中状态
                for (TreelistBean.PurposeListBean listBean : purposeListBeanList){
                    for (TreelistBean.PurposeListBean.TreetypeListBean treetypeListBean : listBean.getTreetype_list()){
                        for (TreelistBean.PurposeListBean.TreetypeListBean.ListBean listBean1 : treetypeListBean.getList()){
                            listBean1.setClick(false);
                        }
                    }
                }
                treetype_id = "";
                treetypeListBeanList.clear();
                treetypeListBeanList.addAll(purposeListBeanList.get(position).getTreetype_list());
                filter_tree_adapter.notifyDataSetChanged();
                // With the tree type choice cleared, the autoRefresh that follows starts the
                // pull-to-refresh animation and fires onRefresh, which calls getData(true) with
                // the new purpose_id.
                tv_goods_filter_tree.setSelected(false);
                //获取商品数据
                refreshLayout.autoRefresh();
            }
        });
        //列表、卡片两种布局切换
        changeLayoutManger(changeFlag);
        // The changeLayoutManger call just above creates goodsAdapter, which the item click
        // registration later in onCreate relies on; the card image is shown in list mode and the
        // list image in grid mode.
        if (changeFlag){
            tv_goods_list_change.setBackgroundResource(R.mipmap.card);
        }else {
            tv_goods_list_change.setBackgroundResource(R.mipmap.list);
        }
        tv_goods_list_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flipping the mode rebuilds the adapter and layout manager and keeps the first
                // fully visible position.
                changeFlag = !changeFlag;
                changeLayoutManger(changeFlag);
                if (changeFlag){
                    tv_goods_list_change.setBackgroundResource(R.mipmap.card);
                }else {
                    tv_goods_list_change.setBackgroundResource(R.mipmap.list);
                }
            }
        });
        //设置刷新加载
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh path resets to page one and replaces the list contents.
                getData(true);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page index is advanced before the request; getData's error handler steps it
                // back, so a retry asks for the same page again.
                curpage++;
                getData(false);
            }
        });
        //规格
        tv_goods_filter_gg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopup_size();
            }
        });
        // The size, grade and tree type adapters are created once and reused by every popup
        // instance, so ticked items persist between openings.
        filter_size_adapter = new Filter_size_Adapter(mContext,commonSpecListBeanList);
        //等级
        tv_goods_filter_dj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopup_dj();
            }
        });
        filter_dj_adapter = new Filter_dj_Adapter(mContext,gradeListBeanXES);
        //价格
        if ("0".equals(SPUtil.getString("is_limit"))){
            // The price filter is only usable when the stored "is_limit" value equals "0"; the
            // button text is green in that case and grey otherwise.
            tv_goods_filter_jg.setTextColor(getResources().getColor(R.color.sl_tab_title_text_green));
        }else {
            tv_goods_filter_jg.setTextColor(getResources().getColor(R.color.grey9));
        }

        tv_goods_filter_jg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored value is read again on each tap, so a change to it after onCreate
                // affects whether the popup opens, though not the text color.
                if ("0".equals(SPUtil.getString("is_limit"))){
                    showPopup_jg();
                }
            }
        });
        //树木类型
        tv_goods_filter_tree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopup_tree();
            }
        });
        filter_tree_adapter = new Filter_Tree_Adapter(mContext,treetypeListBeanList);

        //商品搜索
        rxViewClicks(tv_home_search).subscribe(o -> {
            // Opens the search route with the current keyword; onArrival finishes this activity so
            // the search page takes its place instead of stacking on top of it.
            ARouter.getInstance()
                    .build("/main/search")
                    .withString("keyword", keyword)
                    .navigation(mContext, new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {
                            finish();
                        }
                    });
        });

        // changeLayoutManger registers the same listener on each adapter it builds; this call
        // targets the adapter built for the initial mode.
        goodsAdapter.setOnItemClickListener(new GoodsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                intent.putExtra("goods_id",goodsListBeanList.get(position).getGoods_id());
                startActivity(intent);
            }
        });

        // getParam runs last so that every adapter and the refresh listener exist before its
        // response triggers autoRefresh.
        getParam();
    }
    /*
    * 获取大棚、规格、等级、树木类型
    * */
    private void getParam() {
        // The loading indicator stays up until the parameter response or its error arrives.
        showLoading();
        Map<String,String> map = new HashMap<>();
        map.put("member_id", SPUtil.getString("userId"));
        map.put("client","android");
        ApiManager.get_goods_para(map).compose(bindUntilDestroy()).subscribe(treelistBean -> {
            dismissLoading();
            purposeListBeanList.clear();
            purposeListBeanList.addAll(treelistBean.getPurpose_list());
            // With no purposes, nothing is selected and no goods request is started, so the list
            // stays empty.
            if (purposeListBeanList.size() > 0){
                // The first purpose becomes the selected tab and the source of all filter lists,
                // matching what a tap on tab 0 sets apart from resetting click flags.
                purposeListBeanList.get(0).setClick(true);
                //大棚id赋值
                purpose_id = purposeListBeanList.get(0).getPurpose_id();
                //规格
                commonSpecListBeanList.clear();
                commonSpecListBeanList.addAll(purposeListBeanList.get(0).getCommon_spec_list());
                //等级
                gradeListBeanXES.clear();
                gradeListBeanXES.addAll(purposeListBeanList.get(0).getGrade_list());
                //树木分类
                treetypeListBeanList.clear();
                treetypeListBeanList.addAll(purposeListBeanList.get(0).getTreetype_list());
                //获取商品列表数据
                refreshLayout.autoRefresh();
            }
            // The tab adapter is notified even for an empty response, so old tabs are removed from
            // view.
            iv_tab_list.getAdapter().notifyDataSetChanged();
        },throwable -> {
            // A failure only hides the loading indicator and logs; the tabs and filters stay as
            // they were.
            dismissLoading();
            try {
                throwable.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
    /*
    * 根据条件筛选
    * */
    private void getData(boolean isRefresh) {
        // A refresh starts again from page one and re-enables load-more, which an earlier last
        // page may have turned off.
        if (isRefresh){
            curpage = 1;
            refreshLayout.setNoMoreData(false);
        }
        // Every filter is sent on every request; unset filters go as empty strings.
        Map<String,String> map = new HashMap<>();
        map.put("member_id", SPUtil.getString("userId"));    //会员id
        map.put("purpose_id",purpose_id);    //大棚id
        map.put("client","android");
        map.put("treetype_id",treetype_id);// 树木类型id
        map.put("length_from",length_from);// 胸径开始
        map.put("length_to",length_to);// 胸径结束
        map.put("width_from",width_from);// 高度开始
        map.put("width_to",width_to);// 高度结束
        map.put("height_from",height_from);// 冠幅开始
        map.put("height_to",height_to);// 冠幅结束
        map.put("price_from",price_from);// 最低价格
        map.put("price_to",price_to);// 最高价格
        map.put("grade_name",grade_name);// 等级
        map.put("orderby_grade",orderby_grade);// 等级排序，asc,desc
        map.put("orderby_price",orderby_price);// 价格高低
        map.put("keyword",keyword);// 商品名称
        // ver carries the app's version code as decimal text.
        map.put("ver",String.valueOf(AppUpdateUtils.getVersionCode(mContext)));
        // Page size comes before page index in the call, so the first page sends "10" and "1", and
        // the third load sends "10" and "3".
        ApiManager.get_goods_list(map,page+"",curpage+"").compose(bindUntilDestroy()).subscribe(goodsBean -> {
            dismissLoading();
            // Both indicators are closed here whichever gesture started the request; when hasmore
            // is false the footer switches to its no-more-data state until the next refresh calls
            // setNoMoreData(false).
            refreshLayout.finishRefresh(true);//完成下拉刷新，并且是否成功
            if (goodsBean.isHasmore()) {
                refreshLayout.finishLoadMore();//完成上拉加载
            }else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
            // A refresh replaces the list, while a load-more appends the new page to the items
            // already shown.
            if (isRefresh) {
                goodsListBeanList.clear();
            }
            goodsListBeanList.addAll(goodsBean.getGoods_list());
            goodsAdapter.notifyDataSetChanged();
            //tip
            if ("".equals(goodsBean.getAlias_str())){
                ll_tip.setVisibility(View.GONE);
            }else {
                ll_tip.setVisibility(View.VISIBLE);
                tv_tip.setText(goodsBean.getAlias_str());
            }
            //boby
            if (isRefresh){
                // After a refresh the list scrolls back to the top so the new first page is seen
                // from its start.
                rv_goodslist.scrollToPosition(0);
                if (goodsListBeanList.size() == 0){
                    ll_boby.setVisibility(View.VISIBLE);
                    tv_body.setText(goodsBean.getTips());
                }else {
                    ll_boby.setVisibility(View.GONE);
                }
            }else {
                ll_boby.setVisibility(View.GONE);
            }

        },throwable -> {
            // On failure both indicators are closed with success set to false.
            dismissLoading();
            refreshLayout.finishRefresh(false);//传入false表示刷新失败
            refreshLayout.finishLoadMore(false);//传入false表示加载失败
            // Only a failed load-more rolls back the page index: if page 3 fails, curpage goes
            // back to 2, and the next load-more asks for page 3 again.
            if (!isRefresh && curpage > 1) {
                curpage--;
            }
            try {
                throwable.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
    /*
    * 布局切换
    * */
    private void changeLayoutManger(Boolean changeFlag) {
        // Stores the mode so the toggle button and the icon checks read the current value.
        this.changeFlag = changeFlag;
        int firstIndex = 0;
        // 先记录当前屏幕第一个item对应的位置
        if(rv_goodslist.getLayoutManager() != null) {
            // The cast holds in both modes because GridLayoutManager is a subclass of
            // LinearLayoutManager; on the first call no manager is set yet and firstIndex stays 0.
            LinearLayoutManager layoutManager = (LinearLayoutManager) rv_goodslist.getLayoutManager();
            firstIndex = layoutManager.findFirstCompletelyVisibleItemPosition(); //当前第一个完全可见的元素
        }
        // A new GoodsAdapter is built over the same goodsListBeanList with the mode flag, so
        // switching keeps the loaded items without a new request.
        if(changeFlag){//列表
            rv_goodslist.setLayoutManager(new LinearLayoutManager(mContext));
            goodsAdapter = new GoodsAdapter(mContext,goodsListBeanList,changeFlag);
            rv_goodslist.setAdapter(goodsAdapter);
            // 跳转到原来第一个可见元素
            rv_goodslist.scrollToPosition(firstIndex);
        }else {// 卡片
            // Card mode uses a grid with two columns per row.
            rv_goodslist.setLayoutManager(new GridLayoutManager(mContext,2));
            goodsAdapter = new GoodsAdapter(mContext,goodsListBeanList,changeFlag);
            rv_goodslist.setAdapter(goodsAdapter);
            // 跳转到原来第一个可见元素
            rv_goodslist.scrollToPosition(firstIndex);
        }
        // Each new adapter needs its own item listener; it opens the detail page with the goods_id
        // of the item at the tapped position.
        goodsAdapter.setOnItemClickListener(new GoodsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                intent.putExtra("goods_id",goodsListBeanList.get(position).getGoods_id());
                startActivity(intent);
            }
        });
    }

    /*
    * 规格
    * */
    private void showPopup_size() {
        //设置contentView
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_goods_filter_size, null);
        // A new view and popup are built on every opening; passing true as focusable lets the
        // popup take focus so its edit texts can receive typing.
        mPopWindow_gg = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow_gg.setContentView(contentView);
        RecyclerView rvFilterSize = contentView.findViewById(R.id.rv_goods_filter_size);
        final EditText et_goods_filter_size_long_min = contentView.findViewById(R.id.et_goods_filter_size_long_min);
        final EditText et_goods_filter_size_long_max = contentView.findViewById(R.id.et_goods_filter_size_long_max);
        final EditText et_goods_filter_size_width_min = contentView.findViewById(R.id.et_goods_filter_size_width_min);
        final EditText et_goods_filter_size_width_max = contentView.findViewById(R.id.et_goods_filter_size_width_max);
        final EditText et_goods_filter_size_thick_min = contentView.findViewById(R.id.et_goods_filter_size_thick_min);
        final EditText et_goods_filter_size_thick_max = contentView.findViewById(R.id.et_goods_filter_size_thick_max);
        TextView tvNoLimit = contentView.findViewById(R.id.tv_goods_filter_size_no_limit);
        TextView tvConfirm = contentView.findViewById(R.id.tv_goods_filter_size_confirm);

        // The edit texts are preloaded with the applied values, so reopening shows the size filter
        // currently in effect.
        et_goods_filter_size_long_min.setText(length_from);
        et_goods_filter_size_long_max.setText(length_to);
        et_goods_filter_size_width_min.setText(width_from);
        et_goods_filter_size_width_max.setText(width_to);
        et_goods_filter_size_thick_min.setText(height_from);
        et_goods_filter_size_thick_max.setText(height_to);

        rvFilterSize.setLayoutManager(new GridLayoutManager(mContext,3));
        rvFilterSize.setAdapter(filter_size_adapter);
        filter_size_adapter.notifyDataSetChanged();
        // Spec chips act as single choice: tapping the selected chip clears it, tapping another
        // clears all and selects that one. A picked chip fills only the three min boxes from its
        // vclength, vcwidth and vcheight; the max boxes keep whatever was typed, and nothing is
        // applied until confirm.
        filter_size_adapter.setOnItemClickListener(new Filter_size_Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (commonSpecListBeanList.get(position).isClick()){
                    commonSpecListBeanList.get(position).setClick(false);
                }else {
                    for (TreelistBean.PurposeListBean.CommonSpecListBean commonSpecListBean : commonSpecListBeanList){
                        commonSpecListBean.setClick(false);
                    }
                    commonSpecListBeanList.get(position).setClick(true);
                }

                filter_size_adapter.notifyDataSetChanged();
                if (commonSpecListBeanList.get(position).isClick()){
                    et_goods_filter_size_long_min.setText(commonSpecListBeanList.get(position).getVclength());
                    et_goods_filter_size_width_min.setText(commonSpecListBeanList.get(position).getVcwidth());
                    et_goods_filter_size_thick_min.setText(commonSpecListBeanList.get(position).getVcheight());
                }else {
                    et_goods_filter_size_long_min.setText("");
                    et_goods_filter_size_width_min.setText("");
                    et_goods_filter_size_thick_min.setText("");
                }
            }
        });
        // No limit clears all six size fields, the chip flags and the edit texts, reloads page one
        // and closes the popup.
        tvNoLimit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                length_from = "";
                length_to = "";
                width_from = "";
                width_to = "";
                height_from = "";
                height_to = "";
                for (TreelistBean.PurposeListBean.CommonSpecListBean commonSpecListBean : commonSpecListBeanList){
                    commonSpecListBean.setClick(false);
                }
                filter_size_adapter.notifyDataSetChanged();
                et_goods_filter_size_long_min.setText("");
                et_goods_filter_size_long_max.setText("");
                et_goods_filter_size_width_min.setText("");
                et_goods_filter_size_width_max.setText("");
                et_goods_filter_size_thick_min.setText("");
                et_goods_filter_size_thick_max.setText("");
                //刷新商品列表
                showLoading();
                getData(true);
                mPopWindow_gg.dismiss();
                tv_goods_filter_gg.setSelected(false);
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm copies all six edit texts into the size fields as typed, so an empty box
                // sends an empty string for that bound.
                length_from = et_goods_filter_size_long_min.getText().toString();
                length_to = et_goods_filter_size_long_max.getText().toString();
                width_from = et_goods_filter_size_width_min.getText().toString();
                width_to = et_goods_filter_size_width_max.getText().toString();
                height_from = et_goods_filter_size_thick_min.getText().toString();
                height_to = et_goods_filter_size_thick_max.getText().toString();
                //刷新商品列表
                showLoading();
                getData(true);
                mPopWindow_gg.dismiss();
                // The size button is shown selected when any of the six values is non-empty.
                if (TextUtils.isEmpty(length_from) && TextUtils.isEmpty(length_to)
                        && TextUtils.isEmpty(width_from) && TextUtils.isEmpty(width_to)
                        && TextUtils.isEmpty(height_from) && TextUtils.isEmpty(height_to)){
                    tv_goods_filter_gg.setSelected(false);
                }else {
                    tv_goods_filter_gg.setSelected(true);
                }
            }
        });
        // Dims the activity window behind the popup; the dismiss listener set just after restores
        // full opacity.
        backgroundAlpha(0.8f);
        mPopWindow_gg.showAsDropDown(ll_filter);
        mPopWindow_gg.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
                // If the size button is unselected when the popup closes, chip flags are cleared
                // so that a chip picked but never applied does not show on the next opening.
                if (!tv_goods_filter_gg.isSelected()){
                    for (TreelistBean.PurposeListBean.CommonSpecListBean commonSpecListBean : commonSpecListBeanList){
                        commonSpecListBean.setClick(false);
                    }
                    filter_size_adapter.notifyDataSetChanged();
                }
            }
        });
    }
    /*
    * 等级
    * */
    private void showPopup_dj() {
        //设置contentView
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_goods_filter_dj, null);
        // Built on every opening like the size popup; the grade adapter is shared, so ticks made
        // earlier remain visible.
        mPopWindow_dj = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow_dj.setContentView(contentView);
        RecyclerView rvFilterLevel = contentView.findViewById(R.id.rv_goods_filter_level);
        TextView tvNoLimit = contentView.findViewById(R.id.tv_goods_filter_level_no_limit);
        TextView tvConfirm = contentView.findViewById(R.id.tv_goods_filter_level_confirm);
        TextView tvL2h = contentView.findViewById(R.id.tv_goods_filter_level_l2h);
        TextView tvH2l = contentView.findViewById(R.id.tv_goods_filter_level_h2l);

        rvFilterLevel.setNestedScrollingEnabled(false);
        rvFilterLevel.setHasFixedSize(false);
        rvFilterLevel.setFocusableInTouchMode(false);
        rvFilterLevel.setLayoutManager(new LinearLayoutManager(mContext));

        // The sort buttons mirror the stored orderby_grade: a value containing "desc" selects
        // high-to-low, one containing "asc" selects low-to-high, and an empty value selects
        // neither.
        if (orderby_grade.indexOf("desc") != -1){
            tvH2l.setSelected(true);
        }else {
            tvH2l.setSelected(false);
        }
        if (orderby_grade.indexOf("asc") != -1){
            tvL2h.setSelected(true);
        }else {
            tvL2h.setSelected(false);
        }

        rvFilterLevel.setAdapter(filter_dj_adapter);
        filter_dj_adapter.notifyDataSetChanged();
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //等级选中状态提交
                grade_name = "";
                // Each ticked grade is prepended with a leading comma: ticking A then B yields
                // ",A", then ",B,A", and replaceFirst removes the first comma to give "B,A"; with
                // nothing ticked the result is an empty string.
                for (TreelistBean.PurposeListBean.GradeListBeanX gradeListBeanX : gradeListBeanXES){
                   for (TreelistBean.PurposeListBean.GradeListBeanX.GradeListBean gradeListBean : gradeListBeanX.getGrade_list()){
                       if (gradeListBean.isClick()){
                           grade_name = "," + gradeListBean.getGrade_name() + grade_name ;
                       }
                   }
                }
                grade_name = grade_name.replaceFirst(",","");
                //刷新商品列表
                showLoading();
                getData(true);
                mPopWindow_dj.dismiss();
                // The grade button is selected while either grade names or a grade sort order is
                // set.
                if (TextUtils.isEmpty(grade_name) && TextUtils.isEmpty(orderby_grade))
                    tv_goods_filter_dj.setSelected(false);
                else
                    tv_goods_filter_dj.setSelected(true);
            }
        });
        tvNoLimit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No limit unticks every grade and clears both the names and the sort order before
                // reloading.
                for (TreelistBean.PurposeListBean.GradeListBeanX gradeListBeanX : gradeListBeanXES){
                    for (TreelistBean.PurposeListBean.GradeListBeanX.GradeListBean gradeListBean : gradeListBeanX.getGrade_list()){
                        gradeListBean.setClick(false);
                    }
                }
                filter_dj_adapter.notifyDataSetChanged();
                grade_name = "";
                orderby_grade = "";
                //刷新商品列表
                showLoading();
                getData(true);
                mPopWindow_dj.dismiss();
                tv_goods_filter_dj.setSelected(false);
            }
        });
        // A sort button also applies the ticked grades, then sets ascending order; the button is
        // marked selected even with no grade ticked, because an order is now set.
        tvL2h.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //等级选中状态提交
                grade_name = "";
                for (TreelistBean.PurposeListBean.GradeListBeanX gradeListBeanX : gradeListBeanXES){
                    for (TreelistBean.PurposeListBean.GradeListBeanX.GradeListBean gradeListBean : gradeListBeanX.getGrade_list()){
                        if (gradeListBean.isClick()){
                            grade_name = "," + gradeListBean.getGrade_name() + grade_name ;
                        }
                    }
                }
                grade_name = grade_name.replaceFirst(",","");
                orderby_grade = " grade_name asc ";
                //刷新商品列表
                showLoading();
                getData(true);
                mPopWindow_dj.dismiss();
                tv_goods_filter_dj.setSelected(true);
            }
        });
        // Same as the ascending button, but with descending order.
        tvH2l.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //等级选中状态提交
                grade_name = "";
                for (TreelistBean.PurposeListBean.GradeListBeanX gradeListBeanX : gradeListBeanXES){
                    for (TreelistBean.PurposeListBean.GradeListBeanX.GradeListBean gradeListBean : gradeListBeanX.getGrade_list()){
                        if (gradeListBean.isClick()){
                            grade_name = "," + gradeListBean.getGrade_name() + grade_name ;
                        }
                    }
                }
                grade_name = grade_name.replaceFirst(",","");
                orderby_grade = " grade_name desc ";
                //刷新商品列表
                showLoading();
                getData(true);
                mPopWindow_dj.dismiss();
                tv_goods_filter_dj.setSelected(true);
            }
        });

        backgroundAlpha(0.8f);
        mPopWindow_dj.showAsDropDown(ll_filter);
        mPopWindow_dj.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });
    }
    /*
    * 价格
    * */
    private void showPopup_jg() {
        //设置contentView
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_goods_filter_jg, null);
        // Built on every opening; only reachable when the stored "is_limit" value equals "0".
        mPopWindow_jg = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow_jg.setContentView(contentView);

        final TextView et_goods_filter_price_desc = contentView.findViewById(R.id.et_goods_filter_price_desc);
        final TextView et_goods_filter_price_asc = contentView.findViewById(R.id.et_goods_filter_price_asc);
        TextView tvNoLimit = contentView.findViewById(R.id.tv_goods_filter_price_no_limit);
        TextView tvConfirm = contentView.findViewById(R.id.tv_goods_filter_price_confirm);

        final EditText et_goods_filter_price_min = contentView.findViewById(R.id.et_goods_filter_price_min);
        final EditText et_goods_filter_price_max = contentView.findViewById(R.id.et_goods_filter_price_max);
        // The sort buttons and range boxes are restored from the stored order and range.
        if (orderby_price.indexOf("desc") != -1){
            et_goods_filter_price_desc.setSelected(true);
        }else {
            et_goods_filter_price_desc.setSelected(false);
        }
        if (orderby_price.indexOf("asc") != -1){
            et_goods_filter_price_asc.setSelected(true);
        }else {
            et_goods_filter_price_asc.setSelected(false);
        }
        et_goods_filter_price_min.setText(price_from);
        et_goods_filter_price_max.setText(price_to);
        //按价格排序
        et_goods_filter_price_desc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a sort button applies it at once: it selects itself, reads the typed
                // range, and since only it is selected, orderby_price ends as " goods_price desc
                // ".
                et_goods_filter_price_desc.setSelected(true);
                et_goods_filter_price_asc.setSelected(false);
                price_from = et_goods_filter_price_min.getText().toString();
                price_to = et_goods_filter_price_max.getText().toString();
                orderby_price = "";
                if (et_goods_filter_price_desc.isSelected()){
                    orderby_price = " goods_price desc ";
                }
                if (et_goods_filter_price_asc.isSelected()){
                    orderby_price = " goods_price asc ";
                }
                //刷新商品列表
                showLoading();
                getData(true);
                mPopWindow_jg.dismiss();
                if (TextUtils.isEmpty(price_from) && TextUtils.isEmpty(price_to) && TextUtils.isEmpty(orderby_price)){
                    tv_goods_filter_jg.setSelected(false);
                }else {
                    tv_goods_filter_jg.setSelected(true);
                }
            }
        });
        et_goods_filter_price_asc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of the descending button; here orderby_price ends as " goods_price asc ".
                et_goods_filter_price_desc.setSelected(false);
                et_goods_filter_price_asc.setSelected(true);
                price_from = et_goods_filter_price_min.getText().toString();
                price_to = et_goods_filter_price_max.getText().toString();
                orderby_price = "";
                if (et_goods_filter_price_desc.isSelected()){
                    orderby_price = " goods_price desc ";
                }
                if (et_goods_filter_price_asc.isSelected()){
                    orderby_price = " goods_price asc ";
                }
                //刷新商品列表
                showLoading();
                getData(true);
                mPopWindow_jg.dismiss();
                if (TextUtils.isEmpty(price_from) && TextUtils.isEmpty(price_to) && TextUtils.isEmpty(orderby_price)){
                    tv_goods_filter_jg.setSelected(false);
                }else {
                    tv_goods_filter_jg.setSelected(true);
                }
            }
        });
        tvNoLimit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No limit clears both sort buttons, the range and the order, reloads and leaves
                // the price button unselected.
                et_goods_filter_price_desc.setSelected(false);
                et_goods_filter_price_asc.setSelected(false);
                price_from = "";
                price_to = "";
                orderby_price = "";
                //刷新商品列表
                showLoading();
                getData(true);
                mPopWindow_jg.dismiss();
                tv_goods_filter_jg.setSelected(false);
                if (TextUtils.isEmpty(price_from) && TextUtils.isEmpty(price_to) && TextUtils.isEmpty(orderby_price)){
                    tv_goods_filter_jg.setSelected(false);
                }else {
                    tv_goods_filter_jg.setSelected(true);
                }
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm applies the typed range together with whichever sort button is currently
                // selected, including one preselected from the stored order.
                price_from = et_goods_filter_price_min.getText().toString();
                price_to = et_goods_filter_price_max.getText().toString();
                orderby_price = "";
                if (et_goods_filter_price_desc.isSelected()){
                    orderby_price = " goods_price desc ";
                }
                if (et_goods_filter_price_asc.isSelected()){
                    orderby_price = " goods_price asc ";
                }
                //刷新商品列表
                showLoading();
                getData(true);
                mPopWindow_jg.dismiss();
                // The price button is selected when a minimum, a maximum or an order is set.
                if (TextUtils.isEmpty(price_from) && TextUtils.isEmpty(price_to) && TextUtils.isEmpty(orderby_price)){
                    tv_goods_filter_jg.setSelected(false);
                }else {
                    tv_goods_filter_jg.setSelected(true);
                }
            }
        });
        backgroundAlpha(0.8f);
        mPopWindow_jg.showAsDropDown(ll_filter);
        mPopWindow_jg.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });
    }

    /*
    * 树木类型
    * */
    private void showPopup_tree() {
        //设置contentView
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_goods_filter_tree, null);
        // Built on every opening; the shared tree type adapter keeps earlier ticks.
        mPopWindow_cz = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow_cz.setContentView(contentView);
        RecyclerView rvFilterTree = contentView.findViewById(R.id.rv_goods_filter_tree);
        // The buttons in this layout reuse the size popup's id names.
        TextView tvNoLimit = contentView.findViewById(R.id.tv_goods_filter_size_no_limit);
        TextView tvConfirm = contentView.findViewById(R.id.tv_goods_filter_size_confirm);

        // Ticks are toggled inside filter_tree_adapter; this popup only reads and clears the
        // isClick flags on the beans.
        rvFilterTree.setLayoutManager(new LinearLayoutManager(mContext));
        rvFilterTree.setAdapter(filter_tree_adapter);
        rvFilterTree.getAdapter().notifyDataSetChanged();

        tvNoLimit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No limit clears the id and all ticks, closes the popup, and reloads through
                // autoRefresh, whose listener calls getData(true).
                treetype_id = "";
                for (TreelistBean.PurposeListBean.TreetypeListBean treetypeListBean : treetypeListBeanList){
                    for (TreelistBean.PurposeListBean.TreetypeListBean.ListBean listBean : treetypeListBean.getList()){
                        listBean.setClick(false);
                    }
                }
                tv_goods_filter_tree.setSelected(false);
                mPopWindow_cz.dismiss();
                refreshLayout.autoRefresh();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the same prepend-and-strip scheme as grades: ticking ids 7 then 9 yields
                // "9,7", and no ticks give an empty string.
                treetype_id = "";
                for (TreelistBean.PurposeListBean.TreetypeListBean treetypeListBean : treetypeListBeanList){
                    for (TreelistBean.PurposeListBean.TreetypeListBean.ListBean listBean : treetypeListBean.getList()){
                        if (listBean.isClick())
                            treetype_id = "," + listBean.getTreetype_id() + treetype_id ;
                    }
                }
                treetype_id = treetype_id.replaceFirst(",","");
                mPopWindow_cz.dismiss();
                refreshLayout.autoRefresh();
                if (TextUtils.isEmpty(treetype_id))
                    tv_goods_filter_tree.setSelected(false);
                else
                    tv_goods_filter_tree.setSelected(true);
            }
        });


        // Dims the window while the popup is shown; its dismiss listener restores full opacity.
        backgroundAlpha(0.8f);
        mPopWindow_cz.showAsDropDown(ll_filter);
        mPopWindow_cz.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });
    }

    /**
     * Changes the alpha of the whole activity window: 0.8 dims it while a popup is shown, 1.0
     * restores it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        mActivity.getWindow().setAttributes(lp);
    }

    /**
     * Shows a popup below an anchor with offsets. On API 24 and above the popup height is first
     * set to the space between the anchor's visible bottom edge and the bottom of the screen: a
     * 1920 px tall display with the anchor's bottom at 400 gives a height of 1520. Below API 24
     * the popup is shown without changing its height.
     */
    public static void showAsDropDown(PopupWindow popupWindow, View anchor, int offsetX, int offsetY) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            // 设置好anchor view到底部的高度
            popupWindow.setHeight(height);
            popupWindow.showAsDropDown(anchor, offsetX, offsetY);
        } else {
            popupWindow.showAsDropDown(anchor, offsetX, offsetY);
        }
    }
}
