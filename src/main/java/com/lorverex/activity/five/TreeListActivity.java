/*
 * Shows one tree type's page: a card image, a horizontal row of purpose tabs, and a paged goods
 * list that can be narrowed by grade, price, size and category filters or by a keyword. onCreate
 * reads the intent extras, logs the visit and wires the views, then calls getParam. The getParam
 * response fills the purpose tabs and the per-purpose filter lists and starts the first
 * getData(true). The purpose tabs and every filter popup write into shared filter fields and call
 * getData(true), which sends all of them and replaces the list from page 1; load-more calls
 * getData(false) to append the next page. A share button logs the share and sends the tree type to
 * WeChat as a mini program card.
 */
package com.lorverex.activity.five;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.lorverex.R;
import com.lorverex.activity.BaseActivity;
import com.lorverex.activity.TreeDetailActivity;
import com.lorverex.activity.goods.GoodsDetailActivity;
import com.lorverex.adapter.GoodsAdapter;
import com.lorverex.adapter.five.Filter_dj_Adapter;
import com.lorverex.adapter.five.Filter_fl_Adapter;
import com.lorverex.adapter.five.Filter_size_Adapter;
import com.lorverex.adapter.five.TreeListAdapter;
import com.lorverex.entity.GoodsBean;
import com.lorverex.entity.TreelistBean;
import com.lorverex.http.ApiManager;
import com.lorverex.util.SPUtil;
import com.lorverex.util.ShowToast;
import com.fionera.base.widget.DrawableTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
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

public class TreeListActivity extends BaseActivity {

    /**
     * Tree type id from the intent. It is sent with the parameter, goods and log requests, passed
     * to goods detail as activity_id, and put into the share path. It is empty when the extra is
     * missing or empty.
     */
    private String treetype_id = "";
    /**
     * Default colour, matching the fallback onCreate applies when the intent has no bg_color
     * extra.
     */
    private String bg_color = "#b5782e";
    private String new_gc_name = "";
    private String message_id = "";
    private String item_id = "";
    /**
     * Visit type from the intent, which falls back to "c" in onCreate. addLog logs it. A value of
     * "fc" makes goods detail receive "fg"; any other value gives "cg".
     */
    private String optype = "";
    private LinearLayout ll_back;
    private RecyclerView rv_tab;
    private TreeListAdapter treeListAdapter;
    private ImageView iv_image;
    private ImageView iv_share;
    private RecyclerView rv_goodslist;
    private SmartRefreshLayout refreshLayout;
    private GoodsAdapter goodsAdapter;
    private ImageView tv_goods_list_change;
    /**
     * true shows the goods as a one-column list and false as a two-column grid. Only
     * changeLayoutManger sets it, and the toggle icon is chosen from it.
     */
    private Boolean changeFlag = true;
    private PopupWindow mPopWindow_dj;
    private PopupWindow mPopWindow_jg;
    private PopupWindow mPopWindow_gg;
    private PopupWindow mPopWindow_fl;
    private DrawableTextView tv_goods_filter_dj;
    private DrawableTextView tv_goods_filter_fl;
    private DrawableTextView tv_goods_filter_gg;
    private DrawableTextView tv_goods_filter_jg;
    private LinearLayout ll_filter;
    /**
     * Id of the selected purpose tab, sent with each goods request. It is the first purpose after
     * getParam and is replaced on each tab tap.
     */
    String purpose_id = "";
    /**
     * 1-based page index of the goods list. getData(true) resets it to 1. Load-more raises it
     * before requesting, and a failed load-more lowers it again, so it returns to the last page
     * that loaded.
     */
    private int curpage = 1;
    /**
     * Page size sent with every goods request.
     */
    private int page = 10;
    /**
     * Grade ordering clause: empty, " grade_name asc " or " grade_name desc ". showPopup_dj reads
     * it back by searching for "asc" or "desc" to light the sort buttons.
     */
    private String orderby_grade = "";
    /**
     * Comma-joined names of the ticked grades, built by the grade popup. An empty value means no
     * grade filter.
     */
    private String grade_name = "";
    /**
     * Price bounds typed in the price popup, sent as strings without parsing. An empty value means
     * no bound on that side.
     */
    private String price_from = "";
    private String price_to = "";
    /**
     * Price ordering clause: empty, " goods_price asc " or " goods_price desc ".
     */
    private String orderby_price = "";
    /**
     * Size bounds from the size popup, sent as typed. Picking a common spec fills only the three
     * lower bounds.
     */
    private String length_from = "";
    private String length_to = "";
    private String width_from = "";
    private String width_to = "";
    private String height_from = "";
    private String height_to = "";
    /**
     * Search text, taken when the keyboard's search action fires. Filter and tab changes don't
     * clear it, so it stays applied across them.
     */
    private String keyword = "";
    private Filter_dj_Adapter filter_dj_adapter;
    private Filter_size_Adapter filter_size_adapter;
    private Filter_fl_Adapter filter_fl_adapter;
    private EditText et_home_search;
    private CardView cv_img;
    private LinearLayout ll_tree_detail;
    private LinearLayout ll_boby;
    private TextView tv_body;
    private TextView tv_bg;

    /**
     * Each of these five lists is passed by reference to an adapter (tabs, size, grade, category,
     * goods). The code therefore clears and refills them in place and then notifies the adapter;
     * putting a new list object here would leave the adapter showing the old data. The three
     * filter lists hold only the selected purpose's entries.
     */
    private List<TreelistBean.PurposeListBean> purposeListBeanList = new ArrayList<>();
    private List<TreelistBean.PurposeListBean.CommonSpecListBean> commonSpecListBeanList = new ArrayList<>();
    private List<TreelistBean.PurposeListBean.GradeListBeanX> gradeListBeanXES = new ArrayList<>();
    private List<TreelistBean.PurposeListBean.CategoryListBean> categoryListBeans = new ArrayList<>();
    private List<GoodsBean.GoodsListBean> goodsListBeanList = new ArrayList<>();
    /**
     * Comma-joined ids of the ticked categories, built in the category popup. An empty value means
     * no category filter.
     */
    private String category_id = "";
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    /**
     * WeChat API handle, created in onCreate and used by wx() to send the share request.
     */
    private IWXAPI wxApi;

    /**
     * Reads the extras, logs the visit, binds views and listeners, creates the goods and filter
     * adapters, and finally calls getParam. The data itself arrives only through the network
     * callbacks.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_treelist);
        setAndroidNativeLightStatusBar(mActivity, true);
        // Each extra falls back to a default when it is missing or empty: "" for ids and names, a
        // brown colour for bg_color and "c" for optype.
        treetype_id = TextUtils.isEmpty(getIntent().getStringExtra("treetype_id")) ? "" : getIntent().getStringExtra("treetype_id");
        bg_color = TextUtils.isEmpty(getIntent().getStringExtra("bg_color")) ? "#b5782e" : getIntent().getStringExtra("bg_color");
        new_gc_name = TextUtils.isEmpty(getIntent().getStringExtra("new_gc_name")) ? "" : getIntent().getStringExtra("new_gc_name");
        message_id = TextUtils.isEmpty(getIntent().getStringExtra("message_id")) ? "" : getIntent().getStringExtra("message_id");
        optype = TextUtils.isEmpty(getIntent().getStringExtra("optype")) ? "c" : getIntent().getStringExtra("optype");
        item_id = TextUtils.isEmpty(getIntent().getStringExtra("item_id")) ? "" : getIntent().getStringExtra("item_id");
        // The third argument asks the WeChat SDK to check the app signature.
        wxApi = WXAPIFactory.createWXAPI(mContext, WX_APP_ID, true);
        // Logs the visit once per onCreate, with treetype_id as activity_id. It reads message_id,
        // so it must stay after the extras are read.
        addLog(optype, treetype_id, item_id);
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        rv_tab = (RecyclerView) findViewById(R.id.rv_tab);
        iv_image = (ImageView) findViewById(R.id.iv_image);
        rv_goodslist = (RecyclerView) findViewById(R.id.rv_goodslist);
        tv_goods_list_change = (ImageView) findViewById(R.id.tv_goods_list_change);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        tv_goods_filter_gg = (DrawableTextView) findViewById(R.id.tv_goods_filter_gg);
        tv_goods_filter_jg = (DrawableTextView) findViewById(R.id.tv_goods_filter_jg);
        tv_goods_filter_dj = (DrawableTextView) findViewById(R.id.tv_goods_filter_dj);
        ll_filter = (LinearLayout) findViewById(R.id.ll_filter);
        et_home_search = (EditText) findViewById(R.id.et_home_search);
        cv_img = (CardView) findViewById(R.id.cv_img);
        ll_tree_detail = (LinearLayout) findViewById(R.id.ll_tree_detail);
        ll_boby = (LinearLayout) findViewById(R.id.ll_boby);
        tv_body = (TextView) findViewById(R.id.tv_body);
        tv_goods_filter_fl = (DrawableTextView) findViewById(R.id.tv_goods_filter_fl);
        iv_share = (ImageView) findViewById(R.id.iv_share);

        // Only the keyboard's search action is handled: it hides the keyboard, stores the text as
        // keyword and reloads from page 1. Other actions return false, so their default handling
        // still runs.
        et_home_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    keyword = et_home_search.getText().toString();
                    showLoading();
                    getData(true);
                    return true;
                }
                return false;
            }
        });
        // Header back mirrors the hardware back key. When the "ad_back" preference is "main", it
        // clears that flag, opens the main screen through ARouter and finishes once navigation
        // arrives; otherwise it just finishes.
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("main".equals(SPUtil.getString("ad_back"))) {
                    SPUtil.setString("ad_back", "");
                    ARouter.getInstance().build("/main/main").navigation(getApplicationContext(), new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {
                            finish();
                        }
                    });
                } else {
                    finish();
                }
            }
        });
        // Purpose tabs scroll horizontally.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_tab.setLayoutManager(layoutManager);
        treeListAdapter = new TreeListAdapter(mContext, purposeListBeanList);
        rv_tab.setAdapter(treeListAdapter);
        treeListAdapter.setOnItemClickListener(new TreeListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Only the tapped tab is marked, so the adapter highlights one tab at a time.
                for (TreelistBean.PurposeListBean purposeListBean : purposeListBeanList){
                    purposeListBean.setClick(false);
                }
                purposeListBeanList.get(position).setClick(true);
                treeListAdapter.notifyDataSetChanged();

                purpose_id = purposeListBeanList.get(position).getPurpose_id();

                // A purpose switch clears the spec marks in every purpose, copies the new
                // purpose's specs into the shared list and empties all six size bounds. No size
                // filter from the old purpose is therefore sent.
                for (TreelistBean.PurposeListBean purposeListBean : purposeListBeanList){
                    for (TreelistBean.PurposeListBean.CommonSpecListBean commonSpecListBean : purposeListBean.getCommon_spec_list()){
                        commonSpecListBean.setClick(false);
                    }
                }
                commonSpecListBeanList.clear();
                commonSpecListBeanList.addAll(purposeListBeanList.get(position).getCommon_spec_list());
                filter_size_adapter.notifyDataSetChanged();
                length_from = "";
                length_to = "";
                width_from = "";
                width_to = "";
                height_from = "";
                height_to = "";
                tv_goods_filter_gg.setSelected(false);

                // Grade ticks are cleared in every purpose and grade_name is emptied, but
                // orderby_grade is kept. The grade tab therefore stays lit while a grade sort is
                // still active.
                for (TreelistBean.PurposeListBean purposeListBean : purposeListBeanList){
                    for (TreelistBean.PurposeListBean.GradeListBeanX gradeListBeanX : purposeListBean.getGrade_list()){
                        for (TreelistBean.PurposeListBean.GradeListBeanX.GradeListBean gradeListBean : gradeListBeanX.getGrade_list()){
                            gradeListBean.setClick(false);
                        }
                    }
                }
                gradeListBeanXES.clear();
                gradeListBeanXES.addAll(purposeListBeanList.get(position).getGrade_list());
                filter_dj_adapter.notifyDataSetChanged();
                grade_name = "";
                if (TextUtils.isEmpty(grade_name) && TextUtils.isEmpty(orderby_grade)) {
                    tv_goods_filter_dj.setSelected(false);
                } else {
                    tv_goods_filter_dj.setSelected(true);
                }

                // Category ticks and category_id are cleared the same way. Price bounds, price
                // sort and keyword are left as they are.
                for (TreelistBean.PurposeListBean purposeListBean : purposeListBeanList){
                    for (TreelistBean.PurposeListBean.CategoryListBean categoryListBean : purposeListBean.getCategory_list()){
                        categoryListBean.setClick(false);
                    }
                }
                categoryListBeans.clear();
                categoryListBeans.addAll(purposeListBeanList.get(position).getCategory_list());
                filter_fl_adapter.notifyDataSetChanged();
                category_id = "";
                tv_goods_filter_fl.setSelected(false);

                // Reloads page 1 with the new purpose_id and the reset filters.
                showLoading();
                getData(true);
            }
        });
        // The card image spans the display width minus 20 dp, and its height is 0.388 of that
        // width. For example, 1080 px at density 3 gives a width of 1020 and a height of (int)
        // 395.76 = 395.
        ViewGroup.LayoutParams linearParams = iv_image.getLayoutParams();
        linearParams.height = (int) (0.388 * getImageWidth()); //高度:
        linearParams.width = getImageWidth();
        iv_image.setLayoutParams(linearParams);
        // This must run before the listener below is set, because changeLayoutManger is what
        // creates goodsAdapter.
        changeLayoutManger(changeFlag);
        // Opens goods detail for the tapped item. It passes goods_id, optype "fg" when this page
        // was opened with "fc" and "cg" otherwise, treetype_id as activity_id, and item_id.
        goodsAdapter.setOnItemClickListener(new GoodsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                intent.putExtra("goods_id", goodsListBeanList.get(position).getGoods_id());

                if ("fc".equals(optype)) {
                    intent.putExtra("optype", "fg");
                    intent.putExtra("activity_id", treetype_id);
                    intent.putExtra("item_id", item_id);
                } else {
                    intent.putExtra("optype", "cg");
                    intent.putExtra("activity_id", treetype_id);
                    intent.putExtra("item_id", item_id);
                }

                startActivity(intent);
            }
        });
        // The toggle shows the card icon in list mode and the list icon in grid mode.
        if (changeFlag) {
            tv_goods_list_change.setBackgroundResource(R.mipmap.card);
        } else {
            tv_goods_list_change.setBackgroundResource(R.mipmap.list);
        }
        tv_goods_list_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the opposite mode. changeLayoutManger updates changeFlag before the icon
                // check below reads it.
                changeLayoutManger(!changeFlag);
                if (changeFlag) {
                    tv_goods_list_change.setBackgroundResource(R.mipmap.card);
                } else {
                    tv_goods_list_change.setBackgroundResource(R.mipmap.list);
                }
            }
        });
        // Only load-more is enabled. Pull-to-refresh is off, so fresh loads come from filter, tab
        // or search changes.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances the page before requesting; getData's error path undoes this.
                curpage += 1;
                getData(false);
            }
        });
        tv_goods_filter_dj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopup_dj();
            }
        });
        // The filter adapters are created after the tab listener that notifies them. That listener
        // can only run once getParam has filled the tabs, which happens after onCreate returns.
        filter_dj_adapter = new Filter_dj_Adapter(mContext, gradeListBeanXES);
        // Price filtering is offered only when the "is_limit" preference is "0". In that case the
        // label is green and a click opens the price popup; otherwise the label is grey and clicks
        // do nothing.
        if ("0".equals(SPUtil.getString("is_limit"))) {
            tv_goods_filter_jg.setTextColor(getResources().getColor(R.color.sl_tab_title_text_green));
        } else {
            tv_goods_filter_jg.setTextColor(getResources().getColor(R.color.grey9));
        }
        tv_goods_filter_jg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("0".equals(SPUtil.getString("is_limit"))) {
                    showPopup_jg();
                }
            }
        });
        tv_goods_filter_gg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopup_size();
            }
        });
        filter_size_adapter = new Filter_size_Adapter(mContext, commonSpecListBeanList);
        tv_goods_filter_fl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopup_fl();
            }
        });
        filter_fl_adapter = new Filter_fl_Adapter(mContext, categoryListBeans);
        // Loads the tree type parameters; its success callback triggers the first goods request.
        getParam();
    }

    /**
     * Requests the tree type's parameters for the current member. On success it wires the share
     * and card clicks, fills the purpose tabs and the filter lists from the first purpose, and
     * then loads the goods. On failure it shows a toast.
     */
    private void getParam() {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("member_id", SPUtil.getString("userId"));
        map.put("treetype_id", treetype_id);
        map.put("client", "android");
        ApiManager.get_para_bygreetype(map)
                .compose(bindUntilDestroy())
                .subscribe(bean -> {
                    dismissLoading();
                    // Share is wired only after a response, so tapping it earlier does nothing. It
                    // shares the image URL from this response.
                    iv_share.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            wx(bean.getShare_img());
                        }
                    });
                    // The first purpose is preselected, so the tab row matches the purpose_id set
                    // further down.
                    purposeListBeanList.clear();
                    purposeListBeanList.addAll(bean.getPurpose_list());
                    if (purposeListBeanList.size() > 0) {
                        purposeListBeanList.get(0).setClick(true);
                    }
                    treeListAdapter.notifyDataSetChanged();
                    // Glide loads the card at its original pixel size, without fade-in, and shows
                    // a default card drawable until the image arrives.
                    Glide.with(mContext)
                            .load(bean.getTreetype_info().getImg_card())
                            .dontAnimate()
                            .placeholder(R.drawable.bg_def_tree_card)
                            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                            .into(iv_image);
                    // A has_content of "0" hides the detail link, and the card tap below checks
                    // the same flag. Only cards with content open TreeDetailActivity.
                    if ("0".equals(bean.getTreetype_info().getHas_content())) {
                        ll_tree_detail.setVisibility(View.GONE);
                    } else {
                        ll_tree_detail.setVisibility(View.VISIBLE);
                    }
                    iv_image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!"0".equals(bean.getTreetype_info().getHas_content())) {
                                Intent intent = new Intent(mContext, TreeDetailActivity.class);
                                intent.putExtra("title", bean.getTreetype_info().getNew_gc_name());
                                intent.putExtra("treetype_id", bean.getTreetype_info().getNew_gc_id());
                                startActivity(intent);
                            }
                        }
                    });
                    // With no purposes, the filter lists stay empty and no goods request is made.
                    if (purposeListBeanList.size() > 0) {
                        purpose_id = purposeListBeanList.get(0).getPurpose_id();
                        commonSpecListBeanList.clear();
                        commonSpecListBeanList.addAll(purposeListBeanList.get(0).getCommon_spec_list());
                        gradeListBeanXES.clear();
                        gradeListBeanXES.addAll(purposeListBeanList.get(0).getGrade_list());
                        categoryListBeans.clear();
                        categoryListBeans.addAll(purposeListBeanList.get(0).getCategory_list());
                        getData(true);
                    }
                }, throwable -> {
                    // Loading ends and a toast is shown; tabs and list keep whatever they held
                    // before.
                    dismissLoading();
                    ShowToast.show(throwable);
                    try {
                        throwable.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Returns the display width in pixels minus 20 dp, where 20 dp is converted with the display
     * density.
     */
    public int getImageWidth() {
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        int width;
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        width = dm.widthPixels;
        width = (int) (width - 20 * (dm.density));
        return width;
    }

    /**
     * Sends every current filter with the page size and curpage. With initFlag true it restarts at
     * page 1, re-enables load-more, and the response replaces the list. With false the response is
     * appended.
     */
    private void getData(boolean initFlag) {
        if (initFlag) {
            curpage = 1;
            refreshLayout.setNoMoreData(false);
        }
        Map<String, String> map = new HashMap<>();
        map.put("member_id", SPUtil.getString("userId"));
        map.put("treetype_id", treetype_id);
        map.put("new_gc_name", new_gc_name);
        map.put("purpose_id", purpose_id);
        map.put("client", "android");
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
        // ver carries the installed app's version code.
        map.put("ver", String.valueOf(AppUpdateUtils.getVersionCode(mContext)));
        map.put("category_id", category_id);
        ApiManager.get_producingarea_goods_bygreetype(map, page + "", curpage + "")
                .compose(bindUntilDestroy())
                .subscribe(bean -> {
                    dismissLoading();
                    // hasmore decides whether load-more stays available or shows its no-more-data
                    // state.
                    if (bean.isHasmore()) {
                        refreshLayout.finishLoadMore();
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    // Clearing happens inside the callback, so the old items stay visible until
                    // the new page arrives.
                    if (initFlag) goodsListBeanList.clear();
                    goodsListBeanList.addAll(bean.getGoods_list());
                    goodsAdapter.notifyDataSetChanged();
                    // Only a fresh load scrolls to the top and, when the list is empty, shows the
                    // empty view with the server's tips text. Appended pages hide the empty view.
                    if (initFlag) {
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
                }, throwable -> {
                    dismissLoading();
                    // Load-more is ended as unsuccessful. For a load-more, the page number is
                    // rolled back so the next attempt asks for the same page; a fresh load leaves
                    // curpage at 1.
                    refreshLayout.finishLoadMore(false);
                    if (!initFlag) curpage -= 1;
                    try {
                        throwable.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * 设置全屏布局；dark 为 true 时状态栏使用深色图标
     */
    private static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        if (dark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            // When light-status-bar icons aren't requested, LAYOUT_STABLE is combined with the
            // fullscreen layout flag instead.
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    /**
     * Switches the goods list between a list (true) and a two-column grid (false), building a new
     * GoodsAdapter over the same goodsListBeanList so no data is reloaded. The first fully visible
     * position is read before the swap and scrolled to after it. The cast works in both modes
     * because GridLayoutManager extends LinearLayoutManager. On the first call no layout manager
     * exists yet, so position stays 0.
     */
    private void changeLayoutManger(Boolean flag) {
        changeFlag = flag;
        int position = 0;
        if (rv_goodslist.getLayoutManager() != null) {
            position = ((LinearLayoutManager) rv_goodslist.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        }
        if (flag) {
            rv_goodslist.setLayoutManager(new LinearLayoutManager(mContext));
            goodsAdapter = new GoodsAdapter(mContext, goodsListBeanList, changeFlag);
            rv_goodslist.setAdapter(goodsAdapter);
            rv_goodslist.scrollToPosition(position);
        } else {
            rv_goodslist.setLayoutManager(new GridLayoutManager(mContext, 2));
            goodsAdapter = new GoodsAdapter(mContext, goodsListBeanList, changeFlag);
            rv_goodslist.setAdapter(goodsAdapter);
            rv_goodslist.scrollToPosition(position);
        }
        // Each switch installs this listener, which passes goods_id, optype, activity_id and
        // item_id in the same way as the listener set in onCreate.
        goodsAdapter.setOnItemClickListener(new GoodsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                intent.putExtra("goods_id", goodsListBeanList.get(position).getGoods_id());
                intent.putExtra("optype", "fc".equals(optype) ? "fg" : "cg");
                intent.putExtra("activity_id", treetype_id);
                intent.putExtra("item_id", item_id);
                startActivity(intent);
            }
        });
    }

    /**
     * Builds a new grade popup on every call but reuses filter_dj_adapter and the shared grade
     * list, so ticks from an earlier popup are still shown. Each of its four buttons updates
     * grade_name and/or orderby_grade, reloads page 1, closes the popup and sets the grade tab
     * highlight.
     */
    private void showPopup_dj() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_goods_filter_dj, null);
        mPopWindow_dj = new PopupWindow(contentView, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT, true);
        mPopWindow_dj.setContentView(contentView);
        RecyclerView rv_goods_filter_level = (RecyclerView) contentView.findViewById(R.id.rv_goods_filter_level);
        TextView tv_goods_filter_level_no_limit = (TextView) contentView.findViewById(R.id.tv_goods_filter_level_no_limit);
        TextView tv_goods_filter_level_confirm = (TextView) contentView.findViewById(R.id.tv_goods_filter_level_confirm);
        TextView tv_goods_filter_level_l2h = (TextView) contentView.findViewById(R.id.tv_goods_filter_level_l2h);
        TextView tv_goods_filter_level_h2l = (TextView) contentView.findViewById(R.id.tv_goods_filter_level_h2l);
        rv_goods_filter_level.setNestedScrollingEnabled(false);
        rv_goods_filter_level.setHasFixedSize(false);
        rv_goods_filter_level.setFocusableInTouchMode(false);
        rv_goods_filter_level.setLayoutManager(new LinearLayoutManager(mContext));

        // The sort buttons are lit from the stored clause by substring: the desc clause lights
        // high-to-low, the asc clause lights low-to-high, and an empty clause lights neither.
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
            public void onClick(View view) {
                // Ticked grades are joined by prepending. Ticks on A then B yield ",B,A", and
                // removing the first comma gives "B,A". With no ticks grade_name stays empty. The
                // sort clause is left unchanged.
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
                // The tab is lit while either a grade filter or a grade sort is in force.
                if (TextUtils.isEmpty(grade_name) && TextUtils.isEmpty(orderby_grade)) {
                    tv_goods_filter_dj.setSelected(false);
                } else {
                    tv_goods_filter_dj.setSelected(true);
                }
            }
        });
        tv_goods_filter_level_no_limit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No limit clears every tick in the current purpose, both grade fields and the tab
                // highlight.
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
        // Low-to-high applies the ticked grades as well and sets the ascending clause. The tab is
        // lit even when no grade is ticked, because a sort is now active.
        tv_goods_filter_level_l2h.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                grade_name = "";
                for (TreelistBean.PurposeListBean.GradeListBeanX gradeListBeanX : gradeListBeanXES) {
                    for (TreelistBean.PurposeListBean.GradeListBeanX.GradeListBean gradeListBean : gradeListBeanX.getGrade_list()) {
                        if (gradeListBean.isClick()) {
                            grade_name = "," + gradeListBean.getGrade_name() + grade_name;
                        }
                    }
                }
                grade_name = grade_name.replaceFirst(",", "");
                orderby_grade = " grade_name asc ";
                showLoading();
                getData(true);
                mPopWindow_dj.dismiss();
                tv_goods_filter_dj.setSelected(true);
            }
        });
        // High-to-low does the same with the descending clause.
        tv_goods_filter_level_h2l.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        // The window is dimmed while the popup is open, and the dismiss listener restores full
        // opacity. The popup drops down directly under the filter bar.
        backgroundAlpha(0.8f);
        mPopWindow_dj.showAsDropDown(ll_filter);
        mPopWindow_dj.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * Builds the price popup with the current bounds and sort prefilled. Tapping either sort
     * button applies it at once together with the typed bounds, as confirm does; no limit clears
     * all three price fields. Every path reloads page 1, closes the popup and lights the price tab
     * if any bound or sort remains.
     */
    private void showPopup_jg() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_goods_filter_jg, null);
        mPopWindow_jg = new PopupWindow(contentView, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT, true);
        mPopWindow_jg.setContentView(contentView);
        TextView et_goods_filter_price_desc = (TextView) contentView.findViewById(R.id.et_goods_filter_price_desc);
        TextView et_goods_filter_price_asc = (TextView) contentView.findViewById(R.id.et_goods_filter_price_asc);
        TextView tv_goods_filter_price_no_limit = (TextView) contentView.findViewById(R.id.tv_goods_filter_price_no_limit);
        TextView tv_goods_filter_price_confirm = (TextView) contentView.findViewById(R.id.tv_goods_filter_price_confirm);
        EditText et_goods_filter_price_min = (EditText) contentView.findViewById(R.id.et_goods_filter_price_min);
        EditText et_goods_filter_price_max = (EditText) contentView.findViewById(R.id.et_goods_filter_price_max);
        if (orderby_price.indexOf("desc") != -1) {
            et_goods_filter_price_desc.setSelected(true);
        } else {
            et_goods_filter_price_desc.setSelected(false);
        }
        if (orderby_price.indexOf("asc") != -1) {
            et_goods_filter_price_asc.setSelected(true);
        } else {
            et_goods_filter_price_asc.setSelected(false);
        }
        et_goods_filter_price_min.setText(price_from);
        et_goods_filter_price_max.setText(price_to);
        et_goods_filter_price_desc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                et_goods_filter_price_desc.setSelected(true);
                et_goods_filter_price_asc.setSelected(false);
                price_from = et_goods_filter_price_min.getText().toString();
                price_to = et_goods_filter_price_max.getText().toString();
                orderby_price = "";
                // The asc check runs last, so it wins if both buttons are selected. Here desc was
                // just selected and asc cleared, so the clause is descending.
                if (et_goods_filter_price_desc.isSelected()) orderby_price = " goods_price desc ";
                if (et_goods_filter_price_asc.isSelected()) orderby_price = " goods_price asc ";
                showLoading();
                getData(true);
                mPopWindow_jg.dismiss();
                // The price tab is lit while any bound or sort is set. For example, a min of "100"
                // with no sort still lights it.
                if (TextUtils.isEmpty(price_from) && TextUtils.isEmpty(price_to) && TextUtils.isEmpty(orderby_price)) {
                    tv_goods_filter_jg.setSelected(false);
                } else {
                    tv_goods_filter_jg.setSelected(true);
                }
            }
        });
        et_goods_filter_price_asc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                et_goods_filter_price_desc.setSelected(false);
                et_goods_filter_price_asc.setSelected(true);
                price_from = et_goods_filter_price_min.getText().toString();
                price_to = et_goods_filter_price_max.getText().toString();
                orderby_price = "";
                if (et_goods_filter_price_desc.isSelected()) orderby_price = " goods_price desc ";
                if (et_goods_filter_price_asc.isSelected()) orderby_price = " goods_price asc ";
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
        tv_goods_filter_price_no_limit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                et_goods_filter_price_desc.setSelected(false);
                et_goods_filter_price_asc.setSelected(false);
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
            public void onClick(View view) {
                // Confirm keeps whichever sort button is selected at that moment, so the sort
                // shown when the popup opened carries over unless it was changed.
                price_from = et_goods_filter_price_min.getText().toString();
                price_to = et_goods_filter_price_max.getText().toString();
                orderby_price = "";
                if (et_goods_filter_price_desc.isSelected()) orderby_price = " goods_price desc ";
                if (et_goods_filter_price_asc.isSelected()) orderby_price = " goods_price asc ";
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
        backgroundAlpha(0.8f);
        mPopWindow_jg.showAsDropDown(ll_filter);
        mPopWindow_jg.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * Builds the size popup with the six bounds prefilled and the current purpose's common specs
     * in a three-column grid. Tapping a spec fills the three lower bounds, and tapping it again
     * empties them; upper bounds are only typed. The fields are copied into the size filter only
     * on confirm or no limit.
     */
    private void showPopup_size() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_goods_filter_size, null);
        mPopWindow_gg = new PopupWindow(contentView, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT, true);
        mPopWindow_gg.setContentView(contentView);
        RecyclerView rv_goods_filter_size = (RecyclerView) contentView.findViewById(R.id.rv_goods_filter_size);
        EditText et_goods_filter_size_long_min = (EditText) contentView.findViewById(R.id.et_goods_filter_size_long_min);
        EditText et_goods_filter_size_long_max = (EditText) contentView.findViewById(R.id.et_goods_filter_size_long_max);
        EditText et_goods_filter_size_width_min = (EditText) contentView.findViewById(R.id.et_goods_filter_size_width_min);
        EditText et_goods_filter_size_width_max = (EditText) contentView.findViewById(R.id.et_goods_filter_size_width_max);
        EditText et_goods_filter_size_thick_min = (EditText) contentView.findViewById(R.id.et_goods_filter_size_thick_min);
        EditText et_goods_filter_size_thick_max = (EditText) contentView.findViewById(R.id.et_goods_filter_size_thick_max);
        TextView tv_goods_filter_size_no_limit = (TextView) contentView.findViewById(R.id.tv_goods_filter_size_no_limit);
        TextView tv_goods_filter_size_confirm = (TextView) contentView.findViewById(R.id.tv_goods_filter_size_confirm);
        et_goods_filter_size_long_min.setText(length_from);
        et_goods_filter_size_long_max.setText(length_to);
        et_goods_filter_size_width_min.setText(width_from);
        et_goods_filter_size_width_max.setText(width_to);
        et_goods_filter_size_thick_min.setText(height_from);
        et_goods_filter_size_thick_max.setText(height_to);
        rv_goods_filter_size.setLayoutManager(new GridLayoutManager(mContext, 3));
        rv_goods_filter_size.setAdapter(filter_size_adapter);
        filter_size_adapter.notifyDataSetChanged();
        filter_size_adapter.setOnItemClickListener(new Filter_size_Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping the selected spec deselects it. Tapping another spec clears all marks
                // and selects that one, so at most one spec is marked.
                if (commonSpecListBeanList.get(position).isClick()) {
                    commonSpecListBeanList.get(position).setClick(false);
                } else {
                    for (TreelistBean.PurposeListBean.CommonSpecListBean commonSpecListBean : commonSpecListBeanList) {
                        commonSpecListBean.setClick(false);
                    }
                    commonSpecListBeanList.get(position).setClick(true);
                }
                filter_size_adapter.notifyDataSetChanged();
                // For example, a spec with length 200, width 30 and height 5 puts those values in
                // the three min boxes; the max boxes are not changed.
                if (commonSpecListBeanList.get(position).isClick()) {
                    et_goods_filter_size_long_min.setText(commonSpecListBeanList.get(position).getVclength());
                    et_goods_filter_size_width_min.setText(commonSpecListBeanList.get(position).getVcwidth());
                    et_goods_filter_size_thick_min.setText(commonSpecListBeanList.get(position).getVcheight());
                } else {
                    et_goods_filter_size_long_min.setText("");
                    et_goods_filter_size_width_min.setText("");
                    et_goods_filter_size_thick_min.setText("");
                }
            }
        });
        tv_goods_filter_size_no_limit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No limit clears the six bounds, every spec mark and all six text boxes before
                // reloading.
                length_from = "";
                length_to = "";
                width_from = "";
                width_to = "";
                height_from = "";
                height_to = "";
                for (TreelistBean.PurposeListBean.CommonSpecListBean commonSpecListBean : commonSpecListBeanList) {
                    commonSpecListBean.setClick(false);
                }
                filter_size_adapter.notifyDataSetChanged();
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
        tv_goods_filter_size_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Bounds are read exactly as typed, with no numeric check, and sent as strings.
                length_from = et_goods_filter_size_long_min.getText().toString();
                length_to = et_goods_filter_size_long_max.getText().toString();
                width_from = et_goods_filter_size_width_min.getText().toString();
                width_to = et_goods_filter_size_width_max.getText().toString();
                height_from = et_goods_filter_size_thick_min.getText().toString();
                height_to = et_goods_filter_size_thick_max.getText().toString();
                showLoading();
                getData(true);
                mPopWindow_gg.dismiss();
                // The size tab is lit when any of the six bounds is non-empty.
                if (TextUtils.isEmpty(length_from) && TextUtils.isEmpty(length_to) && TextUtils.isEmpty(width_from) && TextUtils.isEmpty(width_to) && TextUtils.isEmpty(height_from) && TextUtils.isEmpty(height_to)) {
                    tv_goods_filter_gg.setSelected(false);
                } else {
                    tv_goods_filter_gg.setSelected(true);
                }
            }
        });
        backgroundAlpha(0.8f);
        mPopWindow_gg.showAsDropDown(ll_filter);
        mPopWindow_gg.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
                // If the size tab is not lit when the popup closes, the spec marks are cleared so
                // the grid doesn't keep a spec that isn't applied.
                if (!tv_goods_filter_gg.isSelected()) {
                    for (TreelistBean.PurposeListBean.CommonSpecListBean commonSpecListBean : commonSpecListBeanList) {
                        commonSpecListBean.setClick(false);
                    }
                    filter_size_adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Builds the category popup over the current purpose's categories in a three-column grid.
     * Categories are multi-select: each tap toggles one entry. Only confirm or no limit turn the
     * marks into category_id and reload page 1.
     */
    private void showPopup_fl() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_goods_filter_fl, null);
        mPopWindow_fl = new PopupWindow(contentView, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT, true);
        mPopWindow_fl.setContentView(contentView);
        RecyclerView rv_goods_filter_fl = (RecyclerView) contentView.findViewById(R.id.rv_goods_filter_fl);
        TextView tv_goods_filter_size_no_limit = (TextView) contentView.findViewById(R.id.tv_goods_filter_size_no_limit);
        TextView tv_goods_filter_size_confirm = (TextView) contentView.findViewById(R.id.tv_goods_filter_size_confirm);
        rv_goods_filter_fl.setLayoutManager(new GridLayoutManager(mContext, 3));
        rv_goods_filter_fl.setAdapter(filter_fl_adapter);
        filter_fl_adapter.notifyDataSetChanged();
        filter_fl_adapter.setOnItemClickListener(new Filter_fl_Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                categoryListBeans.get(position).setClick(!categoryListBeans.get(position).isClick());
                filter_fl_adapter.notifyDataSetChanged();
            }
        });
        // The no-limit and confirm buttons of this layout are found under the size-named ids.
        tv_goods_filter_size_no_limit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                category_id = "";
                for (TreelistBean.PurposeListBean.CategoryListBean categoryListBean : categoryListBeans) {
                    categoryListBean.setClick(false);
                }
                filter_fl_adapter.notifyDataSetChanged();
                showLoading();
                getData(true);
                mPopWindow_fl.dismiss();
                tv_goods_filter_fl.setSelected(false);
            }
        });
        tv_goods_filter_size_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the same prepending join as grades: ticked ids 3 then 8 give ",8,3" and
                // then "8,3". With nothing ticked, category_id stays empty and the tab is unlit.
                category_id = "";
                for (TreelistBean.PurposeListBean.CategoryListBean categoryListBean : categoryListBeans) {
                    if (categoryListBean.isClick()) {
                        category_id = "," + categoryListBean.getCategory_id() + category_id;
                    }
                }
                category_id = category_id.replaceFirst(",", "");
                showLoading();
                getData(true);
                mPopWindow_fl.dismiss();
                if (TextUtils.isEmpty(category_id)) {
                    tv_goods_filter_fl.setSelected(false);
                } else {
                    tv_goods_filter_fl.setSelected(true);
                }
            }
        });
        backgroundAlpha(0.8f);
        mPopWindow_fl.showAsDropDown(ll_filter);
        mPopWindow_fl.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 屏幕透明度0.0-1.0 1表示完全不透明
     */
    public void backgroundAlpha(float bgAlpha) {
        // The alpha applies to the whole activity window. The popups pass 0.8 while open and 1 on
        // dismiss.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Posts a visit record containing the member id, the current time as "yyyy-MM-dd HH:mm:ss",
     * optype, id1 as activity_id, id2 as item_id, message_id from the intent and the app version
     * code. goods_id is always empty here. Success is ignored and failure shows a toast.
     */
    private void addLog(String optype, String id1, String id2) {
        String member_id = SPUtil.getString("userId");
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time = formatter.format(new Date(System.currentTimeMillis()));
        Map<String, String> map = new HashMap<>();
        map.put("member_id", member_id);
        map.put("optime", time);
        map.put("optype", optype);
        map.put("goods_id", "");
        map.put("activity_id", id1);
        map.put("ver", String.valueOf(AppUpdateUtils.getVersionCode(mContext)));
        map.put("message_id", message_id);
        map.put("item_id", id2);
        map.put("client", "android");
        ApiManager.addLog(map)
                .compose(bindLifecycle())
                .subscribe(bean -> {
                }, throwable -> {
                    ShowToast.show(throwable);
                });
    }

    /**
     * Handles the hardware back key with the same routing as the header back button. When back is
     * handled, the method returns false without calling super; other keys go to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if ("main".equals(SPUtil.getString("ad_back"))) {
                SPUtil.setString("ad_back", "");
                ARouter.getInstance().build("/main/main").navigation(getApplicationContext(), new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                        finish();
                    }
                });
            } else {
                finish();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shows the popup under view, using margin as the x offset and padding as the y offset. On API
     * 24 and above the popup height is first set to the space from the anchor's bottom to the
     * screen bottom; for example, a 2340 px screen with the anchor ending at 600 gives 1740.
     * Earlier versions keep the popup's own height.
     */
    public static void showAsDropDown(PopupWindow popupWindow, View view, int margin, int padding) {

        if (Build.VERSION.SDK_INT >= 24) { // android 7.0以上
            Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);
            int h = view.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            popupWindow.setHeight(h);
            popupWindow.showAsDropDown(view, margin, padding);
        } else {
            popupWindow.showAsDropDown(view, margin, padding);
        }

    }
    /**
     * Logs the share, loads img as a bitmap, compresses it into a JPEG thumbnail and sends a mini
     * program card to a WeChat chat. The send happens only inside Glide's ready callback, so
     * nothing is sent if the image never loads.
     */
    final void wx(String img) {
        share_Log(mContext, treetype_id);
        Glide.with(mContext).asBitmap().load(img)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        int options = 90;
                        resource.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                        // The JPEG is re-encoded at quality 90, 80, 70 and so on until the integer
                        // KB count is 128 or less, or quality 0 has been tried. Because of integer
                        // division, up to 132095 bytes pass. The first encode at 100 is kept when
                        // it is already small enough.
                        while (baos.toByteArray().length / 1024 > 128 && options >= 0) {
                            baos.reset();
                            resource.compress(Bitmap.CompressFormat.JPEG, options, baos);
                            options -= 10;
                        }
                        byte[] thumbData = baos.toByteArray();

                        // The path is built by concatenation. For example, treetype_id 12 and
                        // userId 7 give
                        // /pages/index/index?type=treeDetail&model={"treetype_id":"12"}&member_id=7.
                        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                        miniProgramObj.webpageUrl = "http://www.shop.example"; // 兼容低版本的网页链接
                        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
                        miniProgramObj.path = "/pages/index/index?type=treeDetail&model={\"treetype_id\":\"" + treetype_id + "\"}"  + "&member_id=" + SPUtil.getString("userId");            //小程序页面路径
                        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                        // The card title is the new_gc_name extra, which is empty when the intent
                        // didn't carry it.
                        msg.title = new_gc_name;

                        msg.thumbData = thumbData;

                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.message = msg;
                        // WXSceneSession sends the card to a chat conversation.
                        req.scene = SendMessageToWX.Req.WXSceneSession;
                        wxApi.sendReq(req);
                    }
                });
    }

    /**
     * Posts a share record with optype "hc", the tree type as activity_id and empty goods, item
     * and message ids, using the same time and version format as addLog. The mContext parameter is
     * used only for the version code, and failure shows a toast.
     */
    private void share_Log(Context mContext, String treetype_id) {
        String member_id = SPUtil.getString("userId");
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time = formatter.format(new Date(System.currentTimeMillis()));
        String ver = String.valueOf(AppUpdateUtils.getVersionCode(mContext));
        Map<String, String> map = new HashMap<>();
        map.put("member_id", member_id);
        map.put("optime", time);
        map.put("optype", "hc");
        map.put("goods_id", "");
        map.put("activity_id", treetype_id);
        map.put("ver", ver);
        map.put("item_id", "");
        map.put("message_id", "");
        map.put("client", "android");
        ApiManager.addLog(map)
                .subscribe(bean -> {
                }, throwable -> {
                    ShowToast.show(throwable);
                });
    }
}
