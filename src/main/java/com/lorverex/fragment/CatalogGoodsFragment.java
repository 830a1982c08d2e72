package com.lorverex.fragment;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorverex.R;
import com.lorverex.activity.goods.GoodsDetailActivity;
import com.lorverex.activity.im.ConsultActivity;
import com.lorverex.adapter.Filter_Tree_Adapter;
import com.lorverex.adapter.GoodsAdapter;
import com.lorverex.adapter.five.Filter_dj_Adapter;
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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pers.loren.appupdate.AppUpdateUtils;

public class CatalogGoodsFragment extends BaseFragment {

    private RecyclerView iv_tab_list;
    private Filter_size_Adapter filter_size_adapter;
    private Filter_dj_Adapter filter_dj_adapter;
    private Filter_Tree_Adapter filter_tree_adapter;
    private RecyclerView rv_goodslist;
    private SmartRefreshLayout refreshLayout;
    private ImageView tv_goods_list_change;
    private Boolean changeFlag = true;
    private LinearLayout ll_filter;
    private DrawableTextView tv_goods_filter_gg;
    private DrawableTextView tv_goods_filter_jg;
    private DrawableTextView tv_goods_filter_dj;
    private DrawableTextView tv_goods_filter_tree;
    private TreeListAdapter treeListAdapter;
    private GoodsAdapter goodsAdapter;
    private TextView tv_home_search;
    private TextView tv_point_kf, tv_point_msg;
    private PopupWindow mPopWindow_gg;
    private PopupWindow mPopWindow_dj;
    private PopupWindow mPopWindow_cz;
    private PopupWindow mPopWindow_jg;
    List<TreelistBean.PurposeListBean> purposeListBeanList = new ArrayList<>();
    private List<GoodsBean.GoodsListBean> goodsListBeanList = new ArrayList<>();
    private List<TreelistBean.PurposeListBean.CommonSpecListBean> commonSpecListBeanList = new ArrayList<>();

    private List<TreelistBean.PurposeListBean.GradeListBeanX> gradeListBeanXES = new ArrayList<>();

    private List<TreelistBean.PurposeListBean.TreetypeListBean> treetypeListBeanList = new ArrayList<>();
    private int curpage = 1, page = 10;
    private String orderby_grade = "";
    private String grade_name = "";
    private String price_from = "";
    private String price_to = "";
    private String orderby_price = "";
    private ImageView iv_kf, iv_msg;
    private LinearLayout ll_boby;
    private TextView tv_body;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods_list, container, false);
        iv_tab_list = view.findViewById(R.id.iv_tab_list);
        rv_goodslist = view.findViewById(R.id.rv_goodslist);
        tv_goods_list_change = view.findViewById(R.id.tv_goods_list_change);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        tv_goods_filter_gg = view.findViewById(R.id.tv_goods_filter_gg);
        tv_goods_filter_jg = view.findViewById(R.id.tv_goods_filter_jg);
        tv_goods_filter_dj = view.findViewById(R.id.tv_goods_filter_dj);
        tv_goods_filter_gg = view.findViewById(R.id.tv_goods_filter_gg);
        tv_goods_filter_tree = view.findViewById(R.id.tv_goods_filter_tree);
        ll_filter = view.findViewById(R.id.ll_filter);
        tv_home_search = view.findViewById(R.id.tv_home_search);
        tv_point_kf = view.findViewById(R.id.tv_point_kf);
        tv_point_msg = view.findViewById(R.id.tv_point_msg);
        iv_kf = view.findViewById(R.id.iv_kf);
        iv_msg = view.findViewById(R.id.iv_msg);
        ll_boby = view.findViewById(R.id.ll_boby);
        tv_body = view.findViewById(R.id.tv_body);
        iv_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/msg/main").navigation();
            }
        });
        iv_kf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, ConsultActivity.class));
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        iv_tab_list.setLayoutManager(linearLayoutManager);
        treeListAdapter = new TreeListAdapter(mContext, purposeListBeanList);
        iv_tab_list.setAdapter(treeListAdapter);
        treeListAdapter.setOnItemClickListener(new TreeListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (TreelistBean.PurposeListBean purposeListBean : purposeListBeanList) {
                    purposeListBean.setClick(false);
                }
                purposeListBeanList.get(position).setClick(true);
                treeListAdapter.notifyDataSetChanged();
                purpose_id = purposeListBeanList.get(position).getPurpose_id();


                for (TreelistBean.PurposeListBean purposeListBean : purposeListBeanList) {
                    List<TreelistBean.PurposeListBean.CommonSpecListBean> common_spec_list = purposeListBean.getCommon_spec_list();
                    for (TreelistBean.PurposeListBean.CommonSpecListBean commonSpecListBean : common_spec_list) {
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
                //等级
                for (TreelistBean.PurposeListBean purposeListBean : purposeListBeanList) {
                    List<TreelistBean.PurposeListBean.GradeListBeanX> gradeListBeanXES = purposeListBean.getGrade_list();
                    for (TreelistBean.PurposeListBean.GradeListBeanX gradeListBeanX : gradeListBeanXES) {
                        List<TreelistBean.PurposeListBean.GradeListBeanX.GradeListBean> grade_list = gradeListBeanX.getGrade_list();
                        for (TreelistBean.PurposeListBean.GradeListBeanX.GradeListBean gradeListBean : grade_list) {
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

                //树种
                for (TreelistBean.PurposeListBean purposeListBean : purposeListBeanList) {
                    List<TreelistBean.PurposeListBean.TreetypeListBean> treetype_listqq = purposeListBean.getTreetype_list();
                    for (TreelistBean.PurposeListBean.TreetypeListBean treetypeListBean : treetype_listqq) {
                        List<TreelistBean.PurposeListBean.TreetypeListBean.ListBean> listBeans = treetypeListBean.getList();
                        for (TreelistBean.PurposeListBean.TreetypeListBean.ListBean listBean : listBeans) {
                            listBean.setClick(false);
                        }
                    }
                }
                treetype_id = "";
                treetypeListBeanList.clear();
                treetypeListBeanList.addAll(purposeListBeanList.get(position).getTreetype_list());
                filter_tree_adapter.notifyDataSetChanged();
                tv_goods_filter_tree.setSelected(false);

                refreshLayout.autoRefresh();
            }
        });

        changeLayoutManger(changeFlag);

        if (changeFlag) {
            tv_goods_list_change.setBackgroundResource(R.mipmap.card);
        } else {
            tv_goods_list_change.setBackgroundResource(R.mipmap.list);
        }

        tv_goods_list_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeLayoutManger(!changeFlag);
                if (changeFlag) {
                    tv_goods_list_change.setBackgroundResource(R.mipmap.card);
                } else {
                    tv_goods_list_change.setBackgroundResource(R.mipmap.list);
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData(true);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                curpage++;
                getData(false);
            }
        });

        tv_goods_filter_gg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopup_size();
            }
        });

        filter_size_adapter = new Filter_size_Adapter(mContext, commonSpecListBeanList);

        tv_goods_filter_dj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopup_dj();
            }
        });
        filter_dj_adapter = new Filter_dj_Adapter(mContext, gradeListBeanXES);

        if ("0".equals(SPUtil.getString("is_limit"))) {
            tv_goods_filter_jg.setTextColor(getResources().getColor(R.color.sl_tab_title_text_green));
        } else {
            tv_goods_filter_jg.setTextColor(getResources().getColor(R.color.grey9));
        }
        tv_goods_filter_jg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("0".equals(SPUtil.getString("is_limit"))) {
                    showPopup_jg();
                }
            }
        });
        tv_goods_filter_tree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopup_tree();
            }
        });
        filter_tree_adapter = new Filter_Tree_Adapter(mContext, treetypeListBeanList);
        rxViewClicks(tv_home_search).subscribe((Object o) -> {
            ARouter.getInstance().build("/main/search").navigation(mContext, new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {

                }
            });
        });
        goodsAdapter.setOnItemClickListener(new GoodsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent i = new Intent(mContext, GoodsDetailActivity.class);
                i.putExtra("goods_id", goodsListBeanList.get(position).getGoods_id());
                startActivity(i);
            }
        });

        getParam();

        return view;
    }


    private void getParam() {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("member_id", SPUtil.getString("userId"));
        map.put("client", "android");
        ApiManager.get_goods_para(map)
                .compose(bindUntilDestroy())
                .subscribe(
                        response -> {
                            dismissLoading();
                            purposeListBeanList.clear();
                            purposeListBeanList.addAll(response.getPurpose_list());
                            if (purposeListBeanList.size() > 0) {
                                purposeListBeanList.get(0).setClick(true);
                                purpose_id = purposeListBeanList.get(0).getPurpose_id();
                                commonSpecListBeanList.clear();
                                commonSpecListBeanList.addAll(purposeListBeanList.get(0).getCommon_spec_list());
                                gradeListBeanXES.clear();
                                gradeListBeanXES.addAll(purposeListBeanList.get(0).getGrade_list());
                                treetypeListBeanList.clear();
                                treetypeListBeanList.addAll(purposeListBeanList.get(0).getTreetype_list());
                                refreshLayout.autoRefresh();
                            }
                            iv_tab_list.getAdapter().notifyDataSetChanged();
                        },
                        throwable -> {
                            dismissLoading();
                            ShowToast.show(throwable);
                            try {
                                throwable.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        });
    }

    private void getData(boolean isrefresh) {
        if (isrefresh) {
            curpage = 1;
            refreshLayout.setNoMoreData(false);
        }
        Map<String, String> map = new HashMap<>();
        map.put("member_id", SPUtil.getString("userId"));
        map.put("purpose_id", purpose_id);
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

        ApiManager.get_goods_list(map, page + "", curpage + "")
                .compose(bindUntilDestroy())
                .subscribe(
                        response -> {
                            dismissLoading();
                            refreshLayout.finishRefresh(true);
                            //如果“hasmore”为true
                            if (response.isHasmore()) {
//     显示加载更多完成
                                refreshLayout.finishLoadMore();
                            } else {
//     显示没有更多数据
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            if (isrefresh) {
                                goodsListBeanList.clear();
                            }
                            goodsListBeanList.addAll(response.getGoods_list());
                            goodsAdapter.notifyDataSetChanged();
                            if (isrefresh) {
                                rv_goodslist.scrollToPosition(0);
                                if (goodsListBeanList.size() == 0) {
                                    ll_boby.setVisibility(View.VISIBLE);
                                    tv_body.setText(response.getTips());
                                } else {
                                    ll_boby.setVisibility(View.GONE);
                                }
                            } else {
                                ll_boby.setVisibility(View.GONE);
                            }
                        },
                        throwable -> {
                            dismissLoading();
                            refreshLayout.finishRefresh(false);
                            refreshLayout.finishLoadMore(false);
                            if (!isrefresh) {
                                curpage--;
                            }
                            try {
                                throwable.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        });
    }

    private void changeLayoutManger(Boolean change) {
        changeFlag = change;
        int pos = 0;
        if (rv_goodslist.getLayoutManager() != null) {
            pos = ((LinearLayoutManager) rv_goodslist.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        }
        if (change) {
            rv_goodslist.setLayoutManager(new LinearLayoutManager(mContext));
            goodsAdapter = new GoodsAdapter(mContext, goodsListBeanList, changeFlag);
            rv_goodslist.setAdapter(goodsAdapter);
            rv_goodslist.scrollToPosition(pos);
        } else {
            rv_goodslist.setLayoutManager(new GridLayoutManager(mContext, 2));
            goodsAdapter = new GoodsAdapter(mContext, goodsListBeanList, changeFlag);
            rv_goodslist.setAdapter(goodsAdapter);
            rv_goodslist.scrollToPosition(pos);
        }
        goodsAdapter.setOnItemClickListener(new GoodsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent i = new Intent(mContext, GoodsDetailActivity.class);
                i.putExtra("goods_id", goodsListBeanList.get(position).getGoods_id());
                startActivity(i);
            }
        });
    }


    private void showPopup_size() {
        @SuppressLint("InflateParams") View view = LayoutInflater.from(mContext).inflate(R.layout.pop_goods_filter_size, null);
        mPopWindow_gg = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow_gg.setContentView(view);
        RecyclerView rv_goods_filter_size = view.findViewById(R.id.rv_goods_filter_size);
        EditText et_goods_filter_size_long_min = view.findViewById(R.id.et_goods_filter_size_long_min);
        EditText et_goods_filter_size_long_max = view.findViewById(R.id.et_goods_filter_size_long_max);
        EditText et_goods_filter_size_width_min = view.findViewById(R.id.et_goods_filter_size_width_min);
        EditText et_goods_filter_size_width_max = view.findViewById(R.id.et_goods_filter_size_width_max);
        EditText et_goods_filter_size_thick_min = view.findViewById(R.id.et_goods_filter_size_thick_min);
        EditText et_goods_filter_size_thick_max = view.findViewById(R.id.et_goods_filter_size_thick_max);
        TextView tv_goods_filter_size_no_limit = view.findViewById(R.id.tv_goods_filter_size_no_limit);
        TextView tv_goods_filter_size_confirm = view.findViewById(R.id.tv_goods_filter_size_confirm);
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
                if (commonSpecListBeanList.get(position).isClick()) {
                    commonSpecListBeanList.get(position).setClick(false);
                } else {
                    for (TreelistBean.PurposeListBean.CommonSpecListBean commonSpecListBean : commonSpecListBeanList) {
                        commonSpecListBean.setClick(false);
                    }
                    commonSpecListBeanList.get(position).setClick(true);
                }
                filter_size_adapter.notifyDataSetChanged();
                if (commonSpecListBeanList.get(position).isClick()) {
                    // 选中的常用规格填入各项的最小值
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
        tv_goods_filter_size_no_limit.setOnClickListener(view1 -> {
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
        });
        tv_goods_filter_size_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                length_from = et_goods_filter_size_long_min.getText().toString();
                length_to = et_goods_filter_size_long_max.getText().toString();
                width_from = et_goods_filter_size_width_min.getText().toString();
                width_to = et_goods_filter_size_width_max.getText().toString();
                height_from = et_goods_filter_size_thick_min.getText().toString();
                height_to = et_goods_filter_size_thick_max.getText().toString();
                showLoading();
                getData(true);
                mPopWindow_gg.dismiss();
                if (TextUtils.isEmpty(length_from) && TextUtils.isEmpty(length_to) && TextUtils.isEmpty(width_from)
                        && TextUtils.isEmpty(width_to) && TextUtils.isEmpty(height_from) && TextUtils.isEmpty(height_to)) {
                    tv_goods_filter_gg.setSelected(false);
                } else {
                    tv_goods_filter_gg.setSelected(true);
                }
            }
        });
        backgroundAlpha(.8f);

        mPopWindow_gg.showAsDropDown(ll_filter);
        mPopWindow_gg.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
                if (!tv_goods_filter_gg.isSelected()) {
                    for (TreelistBean.PurposeListBean.CommonSpecListBean commonSpecListBean : commonSpecListBeanList) {
                        commonSpecListBean.setClick(false);
                    }
                    filter_size_adapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void showPopup_dj() {
        @SuppressLint("InflateParams") View view = LayoutInflater.from(mContext).inflate(R.layout.pop_goods_filter_dj, null);
        mPopWindow_dj = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow_dj.setContentView(view);
        RecyclerView rv_goods_filter_dj = view.findViewById(R.id.rv_goods_filter_level);
        TextView tv_goods_filter_dj_no_limit = view.findViewById(R.id.tv_goods_filter_level_no_limit);
        TextView tv_goods_filter_dj_confirm = view.findViewById(R.id.tv_goods_filter_level_confirm);
        TextView tv_goods_filter_dj_l2h = view.findViewById(R.id.tv_goods_filter_level_l2h);
        TextView tv_goods_filter_dj_h2l = view.findViewById(R.id.tv_goods_filter_level_h2l);
        rv_goods_filter_dj.setNestedScrollingEnabled(false);
        rv_goods_filter_dj.setHasFixedSize(false);
        rv_goods_filter_dj.setFocusableInTouchMode(false);
        rv_goods_filter_dj.setLayoutManager(new LinearLayoutManager(mContext));
        if (orderby_grade.indexOf("desc") != -1) {
            tv_goods_filter_dj_h2l.setSelected(true);
        } else {
            tv_goods_filter_dj_h2l.setSelected(false);
        }
        if (orderby_grade.indexOf("asc") != -1) {
            tv_goods_filter_dj_l2h.setSelected(true);
        } else {
            tv_goods_filter_dj_l2h.setSelected(false);
        }
        rv_goods_filter_dj.setAdapter(filter_dj_adapter);
        filter_dj_adapter.notifyDataSetChanged();
        tv_goods_filter_dj_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                grade_name = "";
                for (TreelistBean.PurposeListBean.GradeListBeanX gradeListBeanX : gradeListBeanXES) {
                    List<TreelistBean.PurposeListBean.GradeListBeanX.GradeListBean> grade_list = gradeListBeanX.getGrade_list();
                    for (TreelistBean.PurposeListBean.GradeListBeanX.GradeListBean gradeListBean : grade_list) {
                        if (gradeListBean.isClick()) {
                            grade_name = "," + gradeListBean.getGrade_name() + grade_name;
                        }
                    }
                }
                grade_name = grade_name.replaceFirst(",", "");
                showLoading();
                getData(true);
                mPopWindow_dj.dismiss();
                if (TextUtils.isEmpty(grade_name) && TextUtils.isEmpty(orderby_grade)) {
                    tv_goods_filter_dj.setSelected(false);
                } else {
                    tv_goods_filter_dj.setSelected(true);
                }
            }
        });
        tv_goods_filter_dj_no_limit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (TreelistBean.PurposeListBean.GradeListBeanX gradeListBeanX : gradeListBeanXES) {
                    List<TreelistBean.PurposeListBean.GradeListBeanX.GradeListBean> grade_list = gradeListBeanX.getGrade_list();
                    for (TreelistBean.PurposeListBean.GradeListBeanX.GradeListBean gradeListBean : grade_list) {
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
        tv_goods_filter_dj_l2h.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                grade_name = "";
                for (TreelistBean.PurposeListBean.GradeListBeanX gradeListBeanX : gradeListBeanXES) {
                    List<TreelistBean.PurposeListBean.GradeListBeanX.GradeListBean> grade_list = gradeListBeanX.getGrade_list();
                    for (TreelistBean.PurposeListBean.GradeListBeanX.GradeListBean gradeListBean : grade_list) {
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
        tv_goods_filter_dj_h2l.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                grade_name = "";
                for (TreelistBean.PurposeListBean.GradeListBeanX gradeListBeanX : gradeListBeanXES) {
                    List<TreelistBean.PurposeListBean.GradeListBeanX.GradeListBean> grade_list = gradeListBeanX.getGrade_list();
                    for (TreelistBean.PurposeListBean.GradeListBeanX.GradeListBean gradeListBean : grade_list) {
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
        backgroundAlpha(.8f);
        mPopWindow_dj.showAsDropDown(ll_filter);
        mPopWindow_dj.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    private void showPopup_jg() {
        @SuppressLint("InflateParams") View view = LayoutInflater.from(mContext).inflate(R.layout.pop_goods_filter_jg, null);
        mPopWindow_jg = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow_jg.setContentView(view);
        TextView desc_tv = view.findViewById(R.id.et_goods_filter_price_desc);
        TextView asc_tv = view.findViewById(R.id.et_goods_filter_price_asc);
        TextView nolimit_tv = view.findViewById(R.id.tv_goods_filter_price_no_limit);
        TextView confirm_tv = view.findViewById(R.id.tv_goods_filter_price_confirm);
        EditText min_et = view.findViewById(R.id.et_goods_filter_price_min);
        EditText max_et = view.findViewById(R.id.et_goods_filter_price_max);
        if (orderby_price.indexOf("desc") != -1) {
            desc_tv.setSelected(true);
        } else {
            desc_tv.setSelected(false);
        }
        if (orderby_price.indexOf("asc") != -1) {
            asc_tv.setSelected(true);
        } else {
            asc_tv.setSelected(false);
        }
        min_et.setText(price_from);
        max_et.setText(price_to);
        desc_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                desc_tv.setSelected(true);
                asc_tv.setSelected(false);
                price_from = min_et.getText().toString();
                price_to = max_et.getText().toString();
                orderby_price = "";
                if (desc_tv.isSelected()) {
                    orderby_price = " goods_price desc ";
                }
                if (asc_tv.isSelected()) {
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
        asc_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                desc_tv.setSelected(false);
                asc_tv.setSelected(true);
                price_from = min_et.getText().toString();
                price_to = max_et.getText().toString();
                orderby_price = "";
                if (desc_tv.isSelected()) {
                    orderby_price = " goods_price desc ";
                }
                if (asc_tv.isSelected()) {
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
        nolimit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                desc_tv.setSelected(false);
                asc_tv.setSelected(false);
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
        confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                price_from = min_et.getText().toString();
                price_to = max_et.getText().toString();
                orderby_price = "";
                if (desc_tv.isSelected()) {
                    orderby_price = " goods_price desc ";
                }
                if (asc_tv.isSelected()) {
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
        backgroundAlpha(.8f);
        mPopWindow_jg.showAsDropDown(ll_filter);
        mPopWindow_jg.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    private String length_from = "";//长度从
    private String length_to = "";//长度到
    private String width_from = "";//宽度从
    private String width_to = "";//宽度到
    private String height_from = "";
    private String height_to = "";//厚度到
    private String keyword = "";
    private String purpose_id = "";
    private String treetype_id = "";//树种ID，多个之间用逗号分隔

    private void showPopup_tree() {
        @SuppressLint("InflateParams") View view = LayoutInflater.from(mContext).inflate(R.layout.pop_goods_filter_tree, null);
        mPopWindow_cz = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow_cz.setContentView(view);
        RecyclerView rv_goods_filter_tree = view.findViewById(R.id.rv_goods_filter_tree);
        TextView tv_goods_filter_tree_no_limit = view.findViewById(R.id.tv_goods_filter_size_no_limit);
        TextView tv_goods_filter_tree_confirm = view.findViewById(R.id.tv_goods_filter_size_confirm);
        rv_goods_filter_tree.setLayoutManager(new LinearLayoutManager(mContext));
        rv_goods_filter_tree.setAdapter(filter_tree_adapter);
        rv_goods_filter_tree.getAdapter().notifyDataSetChanged();
        tv_goods_filter_tree_no_limit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                treetype_id = "";
                for (TreelistBean.PurposeListBean.TreetypeListBean treetypeListBean : treetypeListBeanList) {
                    List<TreelistBean.PurposeListBean.TreetypeListBean.ListBean> list = treetypeListBean.getList();
                    for (TreelistBean.PurposeListBean.TreetypeListBean.ListBean listBean : list) {
                        listBean.setClick(false);
                    }
                }
                tv_goods_filter_tree.setSelected(false);
                mPopWindow_cz.dismiss();
                refreshLayout.autoRefresh();
            }
        });
        tv_goods_filter_tree_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //刷新列表数据，关闭弹窗
                treetype_id = "";
                for (TreelistBean.PurposeListBean.TreetypeListBean treetypeListBean : treetypeListBeanList) {
                    List<TreelistBean.PurposeListBean.TreetypeListBean.ListBean> list = treetypeListBean.getList();
                    for (TreelistBean.PurposeListBean.TreetypeListBean.ListBean listBean : list) {
                        if (listBean.isClick()) {
                            treetype_id = "," + listBean.getTreetype_id() + treetype_id;
                        }
                    }
                }
                treetype_id = treetype_id.replaceFirst(",", "");
                mPopWindow_cz.dismiss();
                refreshLayout.autoRefresh();
                if (TextUtils.isEmpty(treetype_id)) {
                    tv_goods_filter_tree.setSelected(false);
                } else {
                    tv_goods_filter_tree.setSelected(true);
                }
            }
        });
        backgroundAlpha(.8f);
        mPopWindow_cz.showAsDropDown(ll_filter);
        mPopWindow_cz.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * 设置屏幕背景的透明度
     */
    public void backgroundAlpha(float time) {
        WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
        params.alpha = time;
        mActivity.getWindow().setAttributes(params);
    }

    public void getMsgcount() {
        String memberId = SPUtil.getString("userId");
        Map<String, String> map1 = new HashMap<>();
        map1.put("member_id", memberId);
        map1.put("client", "android");
        ApiManager.get_customer_news_cnt(map1)
                .compose(bindLifecycle())
                .subscribe(
                        bean -> {
                            if (bean.isHas_news()) {
                                tv_point_kf.setVisibility(View.VISIBLE);
                                tv_point_kf.setText(bean.getNews_cntstr());
                            } else {
                                tv_point_kf.setVisibility(View.GONE);
                            }
                            getMsgcount2();
                        },
                        throwable -> ShowToast.show(throwable));
    }

    public void getMsgcount2() {
        String memberId = SPUtil.getString("userId");
        Map<String, String> map1 = new HashMap<>();
        map1.put("member_id", memberId);
        map1.put("client", "android");
        ApiManager.message_list_buyer(map1)
                .compose(bindLifecycle())
                .subscribe(
                        bean -> {
                            if (bean.isMessage_result()) {
                                tv_point_msg.setVisibility(View.VISIBLE);
                                tv_point_msg.setText(bean.getMessage_count());
                            } else {
                                tv_point_msg.setVisibility(View.GONE);
                            }
                        },
                        throwable -> ShowToast.show(throwable));
    }

    @Override
    public void onResume() {
        super.onResume();
        getMsgcount();
    }

    public static void showAsDropDown(
            PopupWindow window,
            View anchorView, int xOff, int yOff) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            anchorView.getGlobalVisibleRect(visibleFrame);
            int height = anchorView.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            window.setHeight(height);
            window.showAsDropDown(anchorView, xOff, yOff);
        } else {
            window.showAsDropDown(anchorView, xOff, yOff);
        }
    }

}
