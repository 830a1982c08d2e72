/*
 * Shows an order statistics screen: a header with the year total and a month-by-month line chart,
 * followed by a list of per-category amounts. Data is requested once from init with an empty
 * parameter map. Success fills the header, the chart and gcStatisticsEntityList, while failure
 * shows a toast and closes the screen. The anonymous adapter reads gcStatisticsEntityList
 * directly, so the list is changed in place and then notified.
 */
package com.lorverex.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorverex.R;
import com.lorverex.databinding.RvOrderAnalyzeListItemBinding;
import com.lorverex.entity.OrderAnalyzeBean;
import com.lorverex.http.ApiManager;
import com.lorverex.util.DecimalFormatUtil;
import com.lorverex.util.ShowToast;
import com.lorverex.widget.CustomMarkerView;
import com.fionera.base.widget.AutoRecyclerView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class OrderAnalyzeActivity extends TitleBarActivity {
    private AutoRecyclerView rvOrderAnalyzeList;
    private TextView tvOrderAnalyzeYear;
    private TextView tvOrderAnalyzeSum;
    private LineChart lineChart;
    /**
     * Rows of the category list, cleared and refilled on each successful fetch.
     */
    private List<OrderAnalyzeBean.StatisticsArrayEntity.GcStatisticsEntity> gcStatisticsEntityList = new ArrayList<>();

    /**
     * Month number read by the x-axis label formatter. It stays 0 until data arrives, which
     * matches no axis value between 1 and 12.
     */
    private int currentMonth = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_order_analyze);

        setTitleBarText("订单统计");
        mTitleBar.getToolbar().setNavigationIcon(R.drawable.ic_action_back_black);
        setTitleBarTextColor(getResources().getColor(R.color.black));
        setTitleBarBackgroundColor(R.color.white);

        setAndroidNativeLightStatusBar(this, true);

        init();
    }

    private void init() {
        rvOrderAnalyzeList = findViewById(R.id.rv_order_analyze_list);
        rvOrderAnalyzeList.setLayoutManager(new GridLayoutManager(mContext, 1));
        // The header is inflated against the list but not attached, then handed to the list's own
        // header support. Its chart and text views are kept as fields for dealWithData.
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.header_order_analyze, rvOrderAnalyzeList, false);
        tvOrderAnalyzeYear = headerView.findViewById(R.id.tv_order_analyze_year);
        tvOrderAnalyzeSum = headerView.findViewById(R.id.tv_order_analyze_sum);
        lineChart = headerView.findViewById(R.id.lc_order_analyze);
        rvOrderAnalyzeList.addHeaderView(headerView);

        rvOrderAnalyzeList.setAdapter(new RecyclerView.Adapter<AnalyzeInfoHolder>() {
            @Override
            public AnalyzeInfoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                RvOrderAnalyzeListItemBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.rv_order_analyze_list_item, parent, false);
                return new AnalyzeInfoHolder(binding);
            }

            @Override
            public void onBindViewHolder(AnalyzeInfoHolder holder, int position) {
                holder.mRvOrderAnalyzeListItemBinding.tvOrderAnalyzeItemName.setText(gcStatisticsEntityList.get(position).getGc_name());
                holder.mRvOrderAnalyzeListItemBinding.tvOrderAnalyzeItemAmount.setText(DecimalFormatUtil.formatNormal(gcStatisticsEntityList.get(position).getGoods_amount()));
            }

            @Override
            public int getItemCount() {
                return gcStatisticsEntityList.size();
            }
        });
        DividerItemDecoration divider = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.divider_1dp_grey3));
        rvOrderAnalyzeList.addItemDecoration(divider);

        fetchOrderAnalyseInfo();
    }

    /**
     * The loading indicator is dismissed on both paths, and on failure the screen is closed.
     */
    private void fetchOrderAnalyseInfo() {
        showLoading("正在获取统计信息");
        Map<String, String> info = new HashMap<>();
        ApiManager.fetchOrderAnalyseInfo(info).compose(bindUntilDestroy()).subscribe(orderAnalyzeBean -> {
            dismissLoading();
            dealWithData(orderAnalyzeBean);
        }, throwable -> {
            dismissLoading();
            ShowToast.show(throwable);
            closeActivity();
        });
    }

    private void dealWithData(OrderAnalyzeBean orderAnalyzeBean) {
        // Locale.CHINA fixes how the year's digits are formatted.
        tvOrderAnalyzeYear.setText(String.format(Locale.CHINA, "%d年累计订单:", orderAnalyzeBean.getStatistics_array().getNow_year()));
        // Stored before initLineChart, so the formatter already sees the current month.
        currentMonth = orderAnalyzeBean.getStatistics_array().getNow_month();
        tvOrderAnalyzeSum.setText(DecimalFormatUtil.formatNormal(orderAnalyzeBean.getStatistics_array().getYear_amount()));

        initLineChart(orderAnalyzeBean.getStatistics_array().getMonth_amount());

        gcStatisticsEntityList.clear();
        // Replaces the rows rather than adding to them, so a repeat fetch would not duplicate
        // categories.
        gcStatisticsEntityList.addAll(orderAnalyzeBean.getStatistics_array().getGc_statistics());
        rvOrderAnalyzeList.getAdapter().notifyDataSetChanged();
    }

    /**
     * Each map entry becomes one point, with the key parsed as the x month and the value as the y
     * amount. For example, key "3" and value "1200.5" give point (3, 1200.5). A key or value that
     * is not a number makes parseFloat throw. Points follow the map's iteration order.
     */
    private void initLineChart(Map<String, String> monthAmountMap) {
        List<Entry> entries = new ArrayList<>();
        for (Map.Entry<String, String> entry : monthAmountMap.entrySet()) {
            /* 在Entry类中，第一个参数是对应点的X轴的值
             * 第二个则是Y轴的值
             */
            entries.add(new Entry(Float.parseFloat(entry.getKey()), Float.parseFloat(entry.getValue())));
        }

        LineDataSet lineDataSet = new LineDataSet(entries, "订单统计"); // 创建数据集合，并传入数据

        // 设置线的颜色为棕色
        lineDataSet.setColor(ContextCompat.getColor(mContext, R.color.brown));
        // 设置线的宽度为1dp
        lineDataSet.setLineWidth(1f);
        //设置圆点的颜色(这里是把圆点颜色设置和线的颜色一样)
        lineDataSet.setCircleColors(new int[]{ContextCompat.getColor(mContext, R.color.brown)});
        // 设置圆点的半径为2
        lineDataSet.setCircleRadius(2f);
        lineDataSet.setDrawFilled(true);//设置包括的范围区域填充颜色
        lineDataSet.setFillColor(ContextCompat.getColor(mContext, R.color.brown));
        // A transparent highlight hides the selection lines, while the marker view still appears
        // on tap.
        lineDataSet.setHighLightColor(ContextCompat.getColor(mContext, R.color.transparent));
        lineDataSet.setHighlightLineWidth(1f);
        // 圆点是空心还是实心，false为实心
        lineDataSet.setDrawCircleHole(false);
        // 不显示数值
        lineDataSet.setDrawValues(false);

        LineData mData = new LineData(lineDataSet); // 最后把数据丢进折线数据里

        lineChart.setData(mData); // 同样把数据丢进图表中

        XAxis xAxis = lineChart.getXAxis(); // 获取X轴

        // 当前月份的标签显示为“本月”
        xAxis.setValueFormatter((value, axis) -> {
            // Values are truncated to whole numbers. For example, with currentMonth 5, x value 5.0
            // gets the fixed current-month label and 7.0 shows as "7".
            String kh = String.valueOf((int) value);
            return (currentMonth == value) ? "本月" : kh;
        });

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM); // X轴显示在底部
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineColor(ContextCompat.getColor(mContext, R.color.grey1));
        xAxis.setAxisLineWidth(1f);
        xAxis.setTextSize(12f);
        xAxis.setLabelCount(11);
        // Fixed to months 1 through 12, whichever months the data covers.
        xAxis.setAxisMinimum(1);
        xAxis.setAxisMaximum(12);
        YAxis yAxisLeft = lineChart.getAxisLeft(); // 获取左边Y的标签

        // Both y axes are hidden, leaving only the month axis and the marker to show values.
        yAxisLeft.setEnabled(false);
        YAxis yAxisRight = lineChart.getAxisRight(); // 同理拿到右边Y的标签

        yAxisRight.setEnabled(false);

        lineChart.animateXY(700, 1000); // 给表添加一个默认动画

        // 开启硬件加速
        lineChart.setHardwareAccelerationEnabled(true);
        lineChart.getDescription().setEnabled(false);
        lineChart.setNoDataText("无数据");
        Legend legend = lineChart.getLegend();
        legend.setEnabled(false);
        // Scaling is off, so the twelve-month range stays fully in view.
        lineChart.setScaleEnabled(false);
        lineChart.setDrawMarkers(true);
        // The marker is given the same month map that the points were built from.
        lineChart.setMarker(new CustomMarkerView(mContext, R.layout.layout_custom_marker, monthAmountMap));
        lineChart.invalidate(); // 最后刷新视图
    }

    /**
     * With dark true, the layout extends under the status bar and dark status icons are requested.
     * Either branch replaces any earlier flags.
     */
    private static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        if (dark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    /**
     * Holds the data-bound row layout so onBindViewHolder can set the name and the formatted
     * amount directly.
     */
    private class AnalyzeInfoHolder extends RecyclerView.ViewHolder {
        RvOrderAnalyzeListItemBinding mRvOrderAnalyzeListItemBinding;

        AnalyzeInfoHolder(RvOrderAnalyzeListItemBinding binding) {
            super(binding.getRoot());
            mRvOrderAnalyzeListItemBinding = binding;
        }
    }
}
