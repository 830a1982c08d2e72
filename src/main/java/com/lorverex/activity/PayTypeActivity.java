/*
 * Lets the user pick Alipay or WeChat Pay for an order passed in through the intent, then starts
 * that payment. onCreate builds one SelectBean per label, and the list click listener keeps at
 * most one of them selected. The confirm button reads that selection by index: 0 starts Alipay, 1
 * starts WeChat. Each path asks the server for signed payment data and hands it to the matching
 * SDK. Every onResume, the first one included, polls the server for the WeChat result and then the
 * Alipay result. On success it finishes the earlier order screens and opens PayOkActivity.
 */
package com.lorverex.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.lorverex.R;
import com.lorverex.adapter.SelectPayTypeAdapter;
import com.lorverex.entity.SelectBean;
import com.lorverex.http.ApiManager;
import com.lorverex.util.SPUtil;
import com.lorverex.util.ShowToast;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayTypeActivity extends TitleBarActivity {
    private TextView tv_top;
    private RecyclerView rv_list;
    /**
     * Both are read from the intent in onCreate. price is only displayed, while order_id goes into
     * every server request this activity makes.
     */
    private String price = "";
    private String order_id = "";
    /**
     * The order of these labels fixes the indexes the confirm button checks: 0 is Alipay and 1 is
     * WeChat.
     */
    private String[] payTypeNames = {"支付宝支付", "微信支付"};
    /**
     * Holds one entry per label, in the same order; the aBoolean flag marks the entry the user
     * selected.
     */
    private List<SelectBean> selectBeans = new ArrayList<>();
    private TextView tv_ok;
    private SelectPayTypeAdapter selectPayTypeAdapter;
    /**
     * The WeChat SDK handle is created in onCreate and used only by wxpay_unifiedorder to send the
     * pay request.
     */
    IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paytype);
        tv_top = findViewById(R.id.tv_top);
        rv_list = findViewById(R.id.rv_list);
        tv_ok = findViewById(R.id.tv_ok);
        rv_list.setLayoutManager(new LinearLayoutManager(mContext));
        setAndroidNativeLightStatusBar(mActivity, true);
        mTitleBar.getToolbar().setNavigationIcon(R.drawable.ic_action_back_black);
        setTitleBarText("选择付款方式");
        setTitleBarTextColor(getResources().getColor(R.color.black));
        setTitleBarBackgroundColor(R.color.white);

        api = WXAPIFactory.createWXAPI(mContext, "WX_APP_ID_PLACEHOLDER", true);
        price = getIntent().getStringExtra("price");
        order_id = getIntent().getStringExtra("order_id");
        tv_top.setText("当前订单支付金额：" + price);
        for (String str : payTypeNames) {
            SelectBean selectBean = new SelectBean();
            selectBean.setaBoolean(false);
            selectBean.setString(str);
            selectBeans.add(selectBean);
        }
        selectPayTypeAdapter = new SelectPayTypeAdapter(mContext, selectBeans);
        selectPayTypeAdapter.setOnItemClickListener(new SelectPayTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Clearing every flag before setting the clicked one keeps exactly one option
                // selected after any click. Before the first click none is selected, so the
                // confirm button then does nothing.
                for (int i=0;i<selectBeans.size();i++){
                    selectBeans.get(i).setaBoolean(false);
                }
                selectBeans.get(position).setaBoolean(true);
                selectPayTypeAdapter.notifyDataSetChanged();
            }
        });
        rv_list.setAdapter(selectPayTypeAdapter);

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both checks run, but the click listener allows only one true flag, so at most
                // one payment starts per tap.
                if (selectBeans.get(1).getaBoolean()){
                    wxpay_unifiedorder();
                }
                if (selectBeans.get(0).getaBoolean()){
                    alipay_main();
                }

            }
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
     * Asks the server for a WeChat unified order for order_id and the stored userId, copies the
     * returned fields into a PayReq and sends it through api. The payment outcome is not read
     * here; checkOrder reads it when the activity resumes.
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
     * Polls the WeChat result first. When issuc is not "1" it falls through to checkOrder_AliPay,
     * so one call detects a payment made through either channel.
     */
    private void checkOrder() {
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
                        // Finishes the earlier screens of the flow through their static instance
                        // fields, checking each for null because either may already be gone.
                        if (OrderDetailActivity.instance != null) {
                            OrderDetailActivity.instance.finish();
                        }
                        if (PayTypeAfterAcitivity.instance != null) {
                            PayTypeAfterAcitivity.instance.finish();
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
     * Handles success the same way as checkOrder. When Alipay also reports unpaid, nothing happens
     * and the user stays on this screen to try again.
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
                        if (PayTypeAfterAcitivity.instance != null) {
                            PayTypeAfterAcitivity.instance.finish();
                        }
                        finish();
                        startActivity(new Intent(mContext, PayOkActivity.class));
                    }
                }, e -> {
                    dismissLoading();

                    ShowToast.show(e);
                });
    }

    /**
     * Fetches a signed order string from the server and passes it to the Alipay PayTask on a new
     * thread, because PayTask.pay blocks until the payment ends. Its return value is dropped;
     * checkOrder reads the outcome on resume.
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


    /**
     * Runs on the first show and again when the user returns from the WeChat or Alipay app, so the
     * result is checked without any callback from the SDKs.
     */
    @Override
    protected void onResume() {
        super.onResume();
        checkOrder();
    }
}
