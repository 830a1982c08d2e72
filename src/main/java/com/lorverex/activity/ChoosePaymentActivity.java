/*
 * Lets the user choose how an order is paid (normal, fully from quota, or a mix of cash and quota)
 * and returns the choice to the launching screen. onCreate reads order_amount, available_quota,
 * payment_type and str_used_quota from the Intent and preselects the matching radio button. It
 * then wires an input watcher, a radio-group listener and a confirm button, all of which share
 * payment_type and used_quota. Confirm validates the mixed amount and returns payment_type plus
 * used_quota through setResult(RESULT_OK). A missing or non-numeric order_amount toasts and closes
 * the screen.
 */
package com.lorverex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lorverex.R;
import com.lorverex.util.DecimalComputeUtil;
import com.lorverex.util.DecimalFormatUtil;
import com.lorverex.util.ShowToast;
import com.lorverex.util.TwoDecimalTextWatcher;
import com.lorverex.widget.NumberTextView;
import com.fionera.base.util.TextWatcherAdapter;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class ChoosePaymentActivity extends TitleBarActivity {

    private LinearLayout llChoosePaymentCustom;
    private EditText etChoosePaymentBalanceCount;
    private TextView tvChoosePaymentConfirm;
    private NumberTextView tvChoosePaymentSummary;
    private NumberTextView tvChoosePaymentBalanceCount;

    private PieChart pcChoosePaymentBalance;

    private RadioButton rbChoosePaymentNormal;
    private RadioButton rbChoosePaymentMix;
    private RadioButton rbChoosePaymentBalance;

    private RadioGroup rgChoosePaymentMethod;

    /**
     * The raw string feeds formatting and DecimalComputeUtil.subPlain, while order_amount_double
     * mirrors it for numeric comparisons.
     */
    private String order_amount;
    private double order_amount_double;
    private double available_quota;

    /**
     * The quota amount reported back: 0 for type "1", the whole order for "2", and the typed
     * amount for "3" (set only on confirm).
     */
    private double used_quota = 0.00;
    private String str_used_quota = "";
    /**
     * Mode code returned to the caller: "1" normal, "2" quota (account period), "3" mixed.
     * onCreate overwrites this default.
     */
    private String payment_type="2";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_payment);
        setTitleBarText("支付方式");

        initView();
        dealWithPieChart();

        // Every listener below depends on order_amount, so none is attached when the extra is
        // absent.
        if (getIntent().hasExtra("order_amount")) {
            order_amount = getIntent().getStringExtra("order_amount");
            try {
                // A non-numeric amount returns here before any listener is set.
                order_amount_double = Double.parseDouble(order_amount);

            } catch (Exception e) {
                e.printStackTrace();
                ShowToast.show("支付数据不完整");
                closeActivity();
                return;
            }

            // Defaults to 0.00 when absent. With a 0.00 quota, the full-quota option is hidden for
            // any positive order.
            available_quota = getIntent().getDoubleExtra("available_quota",0.00);

            //可用额度小于订单金额的情况下,不提供债期支付
            if (available_quota<order_amount_double){
                rbChoosePaymentBalance.setVisibility(View.GONE);
            }
            // A missing or unrecognised payment_type falls through to the mixed branch, which
            // normalises it to "3".
            payment_type= getIntent().getStringExtra("payment_type");
            str_used_quota = getIntent().getStringExtra("str_used_quota");

            if(TextUtils.equals("1",payment_type)){
                rbChoosePaymentNormal.setChecked(true);
                used_quota = 0.00;
                llChoosePaymentCustom.setVisibility(View.GONE);
            }else if(TextUtils.equals("2",payment_type)){
                //账期支付
                rbChoosePaymentBalance.setChecked(true);
                used_quota = order_amount_double;
                llChoosePaymentCustom.setVisibility(View.GONE);
            }else {
                rbChoosePaymentMix.setChecked(true);
                payment_type = "3";
                if(!TextUtils.isEmpty(str_used_quota)){
                    // Only mixed mode restores a previous amount. For example, order "100" with
                    // str_used_quota "30" puts 30 in the input and shows formatNormal(100 - 30 =
                    // 70) as the remainder.
                    used_quota = Double.parseDouble(str_used_quota);
                }
                llChoosePaymentCustom.setVisibility(View.VISIBLE);
                // This setText runs before the watchers are added, so it triggers no
                // recalculation; the next line fills the remainder by hand.
                etChoosePaymentBalanceCount.setText(str_used_quota);
                tvChoosePaymentBalanceCount.setText(DecimalFormatUtil.formatNormal(Double.parseDouble(order_amount)-used_quota));
            }
            tvChoosePaymentSummary.setText(String.format(Locale.CHINA,"支付金额:￥%s", DecimalFormatUtil.formatNormal(order_amount)));
            rbChoosePaymentMix.setText(String.format(Locale.CHINA,"现金和额度支付（可用额度:￥%s）", DecimalFormatUtil.formatNormal(available_quota)));

            // Registered first, so it handles each edit before the remainder watcher below.
            etChoosePaymentBalanceCount.addTextChangedListener(new TwoDecimalTextWatcher(etChoosePaymentBalanceCount));
            // Recomputes the remainder from the two strings on every edit. For example, order
            // "100" and input "30.5" display ￥ plus formatNormal of 69.5. Input that fails to
            // parse is swallowed and the previous text stays. Empty input shows ￥0.
            etChoosePaymentBalanceCount.addTextChangedListener(new TextWatcherAdapter() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String inputCount = s.toString().trim();
                    if (!TextUtils.isEmpty(inputCount)) {
                        try {
                            Timber.d("%f - %f", Double.parseDouble(order_amount), Double.parseDouble(inputCount));
                            tvChoosePaymentBalanceCount.setText(String.format(Locale.CHINA, "￥%s", DecimalFormatUtil.formatNormal(DecimalComputeUtil.subPlain(order_amount, inputCount))));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        tvChoosePaymentBalanceCount.setText("￥0");
                    }
                }
            });

            // Each mode switch resets used_quota. Mixed mode starts at 0 and takes the typed value
            // only when confirm is pressed. Hiding the input keeps its text.
            rgChoosePaymentMethod.setOnCheckedChangeListener((group, checkedId) -> {
                switch (checkedId) {
                    case R.id.rb_choose_payment_normal:
                        payment_type = "1";
                        used_quota = 0.00;
                        llChoosePaymentCustom.setVisibility(View.GONE);
                        break;
                    case R.id.rb_choose_payment_balance:
                        payment_type = "2";
                        used_quota = order_amount_double;
                        llChoosePaymentCustom.setVisibility(View.GONE);
                        break;
                    case R.id.rb_choose_payment_mix:
                        payment_type = "3";
                        used_quota = 0.00;
                        llChoosePaymentCustom.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            });

            // Only mixed mode is validated: the amount must parse, must not exceed the order, and
            // must not exceed available_quota. For example, order 100, quota 50 and input 60
            // passes the first check and fails the second.
            tvChoosePaymentConfirm.setOnClickListener(v -> {
                if (R.id.rb_choose_payment_mix == rgChoosePaymentMethod.getCheckedRadioButtonId()) {
                    String count = etChoosePaymentBalanceCount.getText().toString();
                    if (TextUtils.isEmpty(count)) {
                        ShowToast.show("请输入使用额度");
                        return;
                    } else {
                        try {
                            used_quota = Double.parseDouble(count);
                        } catch (NumberFormatException e) {
                            ShowToast.show("请输入使用额度");
                            return;
                        }
                        if (used_quota > order_amount_double){
                            ShowToast.show("额度超出订单金额");
                            return;
                        }else{
                            used_quota = Double.parseDouble(count);
                            if (used_quota > available_quota){
                                ShowToast.show("额度超出使用上限");
                                return;
                            }
                        }
                    }
                }

                Intent intent = new Intent();
                intent.putExtra("payment_type", payment_type);
                // Sent as String.valueOf(double), so an input of "30" comes back as "30.0". In
                // mode "2" the value is the whole order amount.
                intent.putExtra("used_quota", String.valueOf(used_quota));
                setResult(RESULT_OK, intent);
                closeActivity();
            });

        } else {
            ShowToast.show("支付数据不完整");
            closeActivity();
        }
    }

    /**
     * Must run before dealWithPieChart and the Intent handling, both of which dereference these
     * fields.
     */
    private void initView() {
        rbChoosePaymentNormal = findViewById(R.id.rb_choose_payment_normal);
        rgChoosePaymentMethod = findViewById(R.id.rg_choose_payment_method);
        llChoosePaymentCustom = findViewById(R.id.ll_choose_payment_custom);
        etChoosePaymentBalanceCount = findViewById(R.id.et_choose_payment_balance_count);
        pcChoosePaymentBalance = findViewById(R.id.pc_choose_payment_balance);
        tvChoosePaymentConfirm = findViewById(R.id.tv_choose_payment_confirm);
        tvChoosePaymentSummary = findViewById(R.id.tv_choose_payment_summary);
        rbChoosePaymentMix = findViewById(R.id.rb_choose_payment_mix);
        rbChoosePaymentBalance = findViewById(R.id.rb_choose_payment_balance);
        tvChoosePaymentBalanceCount = findViewById(R.id.tv_choose_payment_balance_count);
    }

    /**
     * Sets up a static ring chart with a large hole and no labels, legend, description, rotation
     * or touch. The data comes from generatePieData.
     */
    private void dealWithPieChart() {
        PieData pieData = generatePieData();
        pieData.setDrawValues(false);

        //展示环形图
        pcChoosePaymentBalance.setDrawHoleEnabled(true);
        pcChoosePaymentBalance.setHoleRadius(80f);
        pcChoosePaymentBalance.setDrawCenterText(false);

        //设置无法手动旋转、点击
        pcChoosePaymentBalance.setRotationEnabled(false);
        pcChoosePaymentBalance.setTouchEnabled(false);
        //隐藏饼状图上文字
        pcChoosePaymentBalance.setDrawEntryLabels(false);

        pcChoosePaymentBalance.getLegend().setEnabled(false);
        pcChoosePaymentBalance.getDescription().setEnabled(false);

        pcChoosePaymentBalance.setNoDataText("额度为0");
        pcChoosePaymentBalance.setNoDataTextColor(ContextCompat.getColor(mContext, R.color.brown));

        pcChoosePaymentBalance.setData(pieData);
    }

    /**
     * Builds a fixed two-slice set of 14 (grey1) and 86 (orange). Neither value comes from the
     * order or the quota.
     */
    private PieData generatePieData() {
        List<PieEntry> entries = new ArrayList<>();
        entries.add(new PieEntry(14.00f));
        entries.add(new PieEntry(86.00f));

        PieDataSet d = new PieDataSet(entries, "Balance");

        d.setSliceSpace(2f);

        List<Integer> colors = new ArrayList<>();
        colors.add(ContextCompat.getColor(mContext, R.color.grey1));
        colors.add(ContextCompat.getColor(mContext, R.color.orange));

        d.setColors(colors);
        // A zero shift keeps a highlighted slice from moving outward.
        d.setSelectionShift(0f);

        return new PieData(d);
    }
}
