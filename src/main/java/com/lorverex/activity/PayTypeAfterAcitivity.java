/*
 * Lets the user pay an order by Alipay, WeChat Pay or quota, where quota may cover all or part of
 * the amount. onCreate closes the screen when order_amount is missing or unparsable, then initView
 * builds the three options and a quota input. Alipay or WeChat first sends payment_type 1 to
 * update_order_prepay and then starts the SDK payment. A quota equal to the order amount sends
 * type 2 and finishes on success. A smaller quota sends type 3 and opens PayTypeActivity for the
 * remainder. onResume polls the WeChat and Alipay results, and the static instance lets
 * PayTypeActivity finish this screen.
 */
package com.lorverex.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.lorverex.R;
import com.lorverex.adapter.SelectPayTypeAfterAdapter;
import com.lorverex.entity.SelectBean;
import com.lorverex.http.ApiManager;
import com.lorverex.util.DecimalComputeUtil;
import com.lorverex.util.DecimalFormatUtil;
import com.lorverex.util.SPUtil;
import com.lorverex.util.ShowToast;
import com.fionera.base.util.TextWatcherAdapter;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import timber.log.Timber;

public class PayTypeAfterAcitivity extends TitleBarActivity {

    private RecyclerView rv_paytype;

    SelectPayTypeAfterAdapter afterAdapter;

    /**
     * The indexes here are the ones the confirm handler and click listener rely on: 0 is Alipay, 1
     * is WeChat and 2 is quota.
     */
    private String[] payTypeNames = {"支付宝支付", "微信支付", "额度支付 "};

    private List<SelectBean> selectBeans = new ArrayList<>();

    private String order_id;

    private TextView tv_top;

    IWXAPI api;

    private String approval_id;

    /**
     * This is the upper bound for the quota input. It is 0 when the extra is absent, and then any
     * positive quota is rejected as over the limit.
     */
    private double available_quota;

    /**
     * The raw amount string is kept because the quota checks and DecimalComputeUtil.subPlain parse
     * it again on each use.
     */
    private String order_amount;

    /**
     * It is parsed once in onCreate, and only to reject bad input early.
     */
    private double order_amount_double;

    private LinearLayout ll_choose_payment_custom;

    private EditText et_choose_payment_balance_count;

    private TextView tv_choose_payment_balance_count;

    private TextView tv_choose_payment_confirm;

    /**
     * Set in onCreate and cleared in onDestroy only while it still points at this activity, so
     * destroying an older instance cannot clear a newer one.
     */
    public static PayTypeAfterAcitivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paytypeafter);
        setAndroidNativeLightStatusBar(mActivity, true);
        instance = this;
        mTitleBar.getToolbar().setNavigationIcon(R.drawable.ic_action_back_black);
        setTitleBarText("选择付款方式");
        setTitleBarTextColor(getResources().getColor(R.color.black));
        setTitleBarBackgroundColor(R.color.white);

        order_id = getIntent().getStringExtra("order_id");

        approval_id = getIntent().getStringExtra("approval_id");
        // Closes the screen before initView runs, so the views and selectBeans are never set up
        // for an order without an amount.
        if (!getIntent().hasExtra("order_amount")) {
            ShowToast.show("支付数据不完整");
            closeActivity();
            return;
        }

        order_amount = getIntent().getStringExtra("order_amount");
        // Catching Exception covers both a null extra, where parseDouble throws
        // NullPointerException, and text that is not a number.
        try {
            order_amount_double = Double.parseDouble(order_amount);
        } catch (Exception e) {
            e.printStackTrace();
            ShowToast.show("支付数据不完整");
            closeActivity();
            return;
        }
        available_quota = getIntent().getDoubleExtra("available_quota", 0);

        api = WXAPIFactory.createWXAPI(mContext, "WX_APP_ID_PLACEHOLDER", true);
        initView();
    }

    private void initView() {
        rv_paytype = findViewById(R.id.rv_paytype);
        tv_top = findViewById(R.id.tv_top);


        ll_choose_payment_custom = findViewById(R.id.ll_choose_payment_custom);
        tv_choose_payment_balance_count = findViewById(R.id.tv_choose_payment_balance_count);
        et_choose_payment_balance_count = findViewById(R.id.et_choose_payment_balance_count);
        tv_choose_payment_confirm = findViewById(R.id.tv_choose_payment_confirm);
        tv_choose_payment_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click listener keeps at most one flag true, so at most one of these branches
                // runs per tap.
                if (selectBeans.get(0).getaBoolean()) {
                    postConfirmRequest1("zfb");
                }
                if (selectBeans.get(1).getaBoolean()) {
                    postConfirmRequest1("wx");
                }
                if (selectBeans.get(2).getaBoolean()) {
                    // Quota checks run in order: non-empty, numeric, not above available_quota,
                    // not above the order amount. For example, an order of 100 with an available
                    // quota of 50 and an input of 30 passes every check and reaches
                    // postConfirmRequest3.
                    String s = et_choose_payment_balance_count.getText().toString();
                    if (TextUtils.isEmpty(s)) {
                        ShowToast.show("请输入使用额度");
                        return;
                    }
                    try {
                        Double.parseDouble(s);
                    } catch (NumberFormatException e) {
                        ShowToast.show("请输入使用额度");
                        return;
                    }
                    if (Double.parseDouble(s) > available_quota) {
                        ShowToast.show("使用额度超出上限");
                        return;
                    }
                    if (Double.parseDouble(s) > Double.parseDouble(order_amount)) {
                        ShowToast.show("额度超出订单金额");
                        return;
                    }
                    // Parsing both sides compares numeric values, so "50" and "50.00" count as
                    // equal and go to full quota payment.
                    if (Double.parseDouble(s) == Double.parseDouble(order_amount)) {
                        postConfirmRequest2();
                    }
                    if (Double.parseDouble(s) < Double.parseDouble(order_amount)) {
                        postConfirmRequest3();
                    }

                }
            }
        });


        for (String str : payTypeNames) {
            SelectBean selectBean = new SelectBean();
            selectBean.setaBoolean(false);
            selectBean.setString(str);
            selectBeans.add(selectBean);
        }
        tv_top.setText("当前订单支付金额：" + DecimalFormatUtil.formatNormal(order_amount));
        rv_paytype.setLayoutManager(new LinearLayoutManager(mContext));
        afterAdapter = new SelectPayTypeAfterAdapter(mContext, selectBeans, available_quota);
        rv_paytype.setAdapter(afterAdapter);

        afterAdapter.setOnItemClickListener(new SelectPayTypeAfterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (int i = 0; i < selectBeans.size(); i++) {
                    selectBeans.get(i).setaBoolean(false);
                }
                selectBeans.get(position).setaBoolean(true);
                afterAdapter.notifyDataSetChanged();
                // Every click resets the quota field to "0", so choosing Alipay or WeChat sends
                // "0" as quota_amount in postConfirmRequest1. INVISIBLE hides the input but keeps
                // its space in the layout.
                if (position == 2) {
                    ll_choose_payment_custom.setVisibility(View.VISIBLE);
                    et_choose_payment_balance_count.setText("0");
                } else {
                    ll_choose_payment_custom.setVisibility(View.INVISIBLE);
                    et_choose_payment_balance_count.setText("0");
                }
            }
        });



        // Shows the amount left after the quota, for example order 100 minus input 30 gives 70
        // after ¥. Text that is not a number makes parseDouble in the log call throw, so the label
        // keeps its previous text. Empty input shows ¥0.
        et_choose_payment_balance_count.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String trim = s.toString().trim();
                if (!TextUtils.isEmpty(trim)) {
                    try {
                        Timber.d("%f - %f", Double.parseDouble(order_amount), Double.parseDouble(trim));
                        tv_choose_payment_balance_count.setText(String.format(Locale.CHINA, "¥%s", DecimalFormatUtil.formatNormal(DecimalComputeUtil.subPlain(order_amount, trim))));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    tv_choose_payment_balance_count.setText("¥0");

                }
            }
        });

    }

    /**
     * Partial quota payment. After the server accepts it, PayTypeActivity pays the rest, receiving
     * the remainder label text (¥ included) as price. This activity stays open, and
     * PayTypeActivity finishes it through instance once payment succeeds.
     */
    private void postConfirmRequest3() {
        showLoading("正在加载");
        Map<String, String> map = new HashMap<>();
        map.put("order_id", order_id);
        map.put("payment_type", "3");
        map.put("quota_amount", et_choose_payment_balance_count.getText().toString());
        ApiManager.update_order_prepay(map)
                .compose(bindUntilDestroy())
                .subscribe(bean -> {
                    dismissLoading();
                    // Any issuc other than "1" is ignored silently: the loading dialog closes and
                    // the user stays here.
                    if ("1".equals(bean.getIssuc())) {
                        Intent intent = new Intent(mContext, PayTypeActivity.class);
                        intent.putExtra("price",tv_choose_payment_balance_count.getText().toString());
                        intent.putExtra("order_id",order_id);
                        startActivity(intent);
                    }
                }, e -> {
                    dismissLoading();

                    ShowToast.show(e);
                });
    }


    /**
     * way is "zfb" or "wx" and picks the SDK flow that starts only after the server accepts
     * payment_type 1.
     */
    private void postConfirmRequest1(String way) {
        showLoading("正在加载");
        Map<String, String> map = new HashMap<>();
        map.put("order_id", order_id);
        map.put("payment_type", "1");
        map.put("quota_amount", et_choose_payment_balance_count.getText().toString());
        ApiManager.update_order_prepay(map)
                .compose(bindUntilDestroy())
                .subscribe(bean -> {
                    dismissLoading();
                    if ("1".equals(bean.getIssuc())) {
                        if ("wx".equals(way)) {
                            wxpay_unifiedorder();
                        } else if ("zfb".equals(way)) {
                            alipay_main();
                        }
                    }
                }, e -> {
                    dismissLoading();

                    ShowToast.show(e);
                });
    }


    /**
     * Full quota payment needs no SDK step, so success goes straight to PayOkActivity.
     */
    private void postConfirmRequest2() {
        showLoading("正在加载");
        Map<String, String> map = new HashMap<>();
        map.put("order_id", order_id);
        map.put("payment_type", "2");
        map.put("quota_amount", et_choose_payment_balance_count.getText().toString());
        ApiManager.update_order_prepay(map)
                .compose(bindUntilDestroy())
                .subscribe(bean -> {
                    dismissLoading();
                    if ("1".equals(bean.getIssuc())) {
                        if (OrderDetailActivity.instance != null) {
                            OrderDetailActivity.instance.finish();
                        }
                        finish();
                        startActivity(new Intent(mContext, PayOkActivity.class));
                    }
                }, e -> {
                    dismissLoading();

                    ShowToast.show(e);
                });
    }

    private void postConfirmRequest() {
        showLoading("正在确认");
        Map<String, String> map = new HashMap<>();
        map.put("approval_id", approval_id);
        map.put("payment_type", "2");
        map.put("quota_amount", et_choose_payment_balance_count.getText().toString());
        map.put("password", "");
        ApiManager.getBuyerApproval(map)
                .compose(bindUntilDestroy())
                .subscribe(result -> {
                    dismissLoading();
                    if (OrderDetailActivity.instance != null) {
                        OrderDetailActivity.instance.finish();
                    }
                    finish();
                }, e -> {
                    dismissLoading();

                    ShowToast.show(e);
                });
    }

    /**
     * Same flow as in PayTypeActivity: server order data goes into a PayReq for the WeChat SDK,
     * and onResume reads the outcome.
     */
    private void wxpay_unifiedorder() {
        showLoading("正在加载");
        Map<String, String> map = new HashMap<>();
        map.put("order_id", order_id);
        map.put("member_id", SPUtil.getString("userId"));
        map.put("clinet", "android");
        ApiManager.wxpay_unifiedorder(map)
                .compose(bindUntilDestroy())
                .subscribe(bean -> {
                    dismissLoading();
                    PayReq req = new PayReq();
                    req.appId = bean.getAppid();
                    req.partnerId = bean.getPartnerid();
                    req.prepayId = bean.getPrepayid();
                    req.packageValue = bean.getPackageX();
                    req.nonceStr = bean.getNoncestr();
                    req.timeStamp = bean.getTimestamp();
                    req.sign = bean.getSign();
                    api.sendReq(req);


                }, e -> {
                    dismissLoading();

                    ShowToast.show(e);
                });

    }

    /**
     * Runs PayTask.pay off the main thread because it blocks until the payment ends. The result is
     * read by checkOrder_WX and checkOrder_AliPay on resume.
     */
    private void alipay_main() {
        showLoading("正在加载");
        Map<String, String> map = new HashMap<>();
        map.put("order_id", order_id);
        map.put("member_id", SPUtil.getString("userId"));
        map.put("clinet", "android");
        ApiManager.alipay_main(map)
                .compose(bindUntilDestroy())
                .subscribe(bean -> {
                    dismissLoading();
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            new PayTask(mActivity).pay(bean.getOrderstr(), true);
                        }
                    };
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();

                }, e -> {
                    dismissLoading();

                    ShowToast.show(e);
                });
    }

    // Draws the content behind the status bar; dark status bar icons when dark is true
    private static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        if (dark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }


    /**
     * Polls on every resume, including the first one and the return from a payment app.
     */
    @Override
    protected void onResume() {
        super.onResume();
        checkOrder_WX();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Same chain as PayTypeActivity.checkOrder: WeChat first, then Alipay when not paid. On
     * success it finishes OrderDetailActivity and this screen, with no need to go through
     * instance.
     */
    private void checkOrder_WX() {
        showLoading("正在加载");
        Map<String, String> map = new HashMap<>();
        map.put("order_id", order_id);
        map.put("member_id", SPUtil.getString("userId"));
        map.put("clinet", "android");
        ApiManager.wxpay_result_get(map)
                .compose(bindUntilDestroy())
                .subscribe(bean -> {
                    dismissLoading();
                    if ("1".equals(bean.getIssuc())) {
                        if (OrderDetailActivity.instance != null) {
                            OrderDetailActivity.instance.finish();
                        }
                        finish();
                        startActivity(new Intent(mContext, PayOkActivity.class));
                    } else {
                        checkOrder_AliPay();
                    }
                }, e -> {
                    dismissLoading();

                    ShowToast.show(e);
                });
    }

    /**
     * When Alipay also reports unpaid, nothing changes and the user can choose a method again.
     */
    private void checkOrder_AliPay() {
        showLoading("正在加载");
        Map<String, String> map = new HashMap<>();
        map.put("order_id", order_id);
        map.put("member_id", SPUtil.getString("userId"));
        map.put("clinet", "android");
        ApiManager.alipay_result_get(map)
                .compose(bindUntilDestroy())
                .subscribe(bean -> {
                    dismissLoading();
                    if ("1".equals(bean.getIssuc())) {
                        if (OrderDetailActivity.instance != null) {
                            OrderDetailActivity.instance.finish();
                        }
                        finish();
                        startActivity(new Intent(mContext, PayOkActivity.class));
                    }
                }, e -> {
                    dismissLoading();

                    ShowToast.show(e);
                });
    }
}
