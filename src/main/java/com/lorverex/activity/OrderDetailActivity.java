/*
 * Displays one approval's order. sendRequestToGetOrderInfo fetches the detail by approval_id and
 * stores its approval and order parts. adjustOrderStateToShowSteps then draws the progress bar,
 * and adjustOrderStateToShowTipsAndOperations rebuilds the header, goods, totals, address,
 * messages and action bar. The action shown depends on order_state, approval_state and whether the
 * logged-in member id matches the handler or buyer id. Payment confirmation and receipt re-render
 * from locally changed state, while after-sales and objection submits re-fetch the detail.
 * payment_type, used_quota, isquota and flag are shared between quota handling and the confirm
 * requests.
 */
package com.lorverex.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorverex.R;
import com.lorverex.activity.goods.GoodsDetailActivity;
import com.lorverex.adapter.ImageListAdapter;
import com.lorverex.databinding.ActivityOrderDetailBinding;
import com.lorverex.entity.AfterSalesReasonBean;
import com.lorverex.entity.OrderDetailBean;
import com.lorverex.event.OrderRelationEvent;
import com.lorverex.http.ApiManager;
import com.lorverex.popupwindow.AfterSalesReasonPopup;
import com.lorverex.popupwindow.OrderDetailDialerPopup;
import com.lorverex.popupwindow.PaymentValidatePopup;
import com.lorverex.util.DecimalFormatUtil;
import com.lorverex.util.ImageUtil;
import com.lorverex.util.ShowDialog;
import com.lorverex.util.ShowRichToast;
import com.lorverex.util.ShowToast;
import com.lorverex.util.UserInfoUtil;
import com.lorverex.widget.NumberTextView;
import com.fionera.base.util.DisplayUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx_activity_result2.Result;

/**
 * Acts as the after-sales reason popup's listener, so the popup's submit lands in submitApply with
 * the chosen reason and free text.
 */
public class OrderDetailActivity extends BaseActivity implements AfterSalesReasonPopup.BtnCLickListener {

    /**
     * Set from the "direct_validate" Intent extra by the ARouter injector, false when absent. When
     * true on an order in state "10" with approval state "40", the render queues a click on the
     * confirm bar, so approval starts without user input.
     */
    @Autowired
    boolean direct_validate;

    /**
     * Set from the "approval_id" extra by the ARouter injector, and replaced in onCreate by a
     * non-empty "approval_id_init" extra. It keys the detail, approval, reject, receipt,
     * after-sales and objection requests.
     */
    @Autowired
    String approval_id;
    /**
     * Static handle to the live screen, assigned in onCreate and cleared in onDestroy only while
     * it still points at the instance being destroyed.
     */
    public static OrderDetailActivity instance;

    private ActivityOrderDetailBinding mActivityOrderDetailBinding;

    /**
     * Starts true and is set false only when the handler of an approval-state "30" order has
     * available quota above zero. While false, dealWithQuotaShowingFromApi derives payment_type
     * from isquota instead of keeping the server value, and the field stays false for later
     * re-renders.
     */
    private boolean flag = true;


    /**
     * Approval part of the last detail response. It is null until the first request succeeds, and
     * the render and confirm methods read it, so none of them may run before then.
     */
    private OrderDetailBean.ApprovalInfoEntity mApprovalInfoEntity;
    /**
     * Formats epoch-second values multiplied by 1000 into dates for package arrival times and
     * message dates; sdfTime below gives the hour and minute of each message.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm", Locale.CHINA);


    /**
     * Objection popup from the latest showPopupWindow call. Its close icon and a successful
     * submitProblemApply dismiss it, which also restores the window alpha.
     */
    private PopupWindow mPopWindow;

    /**
     * Created in initPage; the password it collects is passed straight to postConfirmRequest.
     */
    private PaymentValidatePopup paymentValidatePopup;
    private RxPermissions rxPermissions;
    private LayoutInflater layoutInflater;
    /**
     * Order part of the last detail response; it supplies the serial number, times, pay type and
     * overdue text in the header.
     */
    private OrderDetailBean.OrderInfoBean orderInfoBean;

    /**
     * Quota amount sent with confirm and prepay requests. It is filled from the server by
     * dealWithQuotaShowingFromApi or from a returned result by dealWithQuotaShowing, and forced to
     * "0" when the handler has no available quota.
     */
    private String used_quota;
    /**
     * Payment mode sent with the approval and prepay requests, defaulting to "2". Each
     * quota-handling path overwrites it, and checkQuotaSelected treats an empty value as no
     * choice.
     */
    private String payment_type = "2";
    /**
     * Quota permission read from the server. With flag false, "0" maps payment_type to "1", "1"
     * maps it to "2", and any other value maps it to "3".
     */
    private String isquota = "2";

    /**
     * Holds the server's answer from isState() about whether a pay password is set; false until
     * that request succeeds.
     */
    private boolean isState = false;

    /**
     * Recreated on each tap of the after-sales title once reasons load; submitApply dismisses
     * whichever popup was created last.
     */
    private AfterSalesReasonPopup afterSalesReasonPopup;
    /**
     * Filled by getReason and handed to every new after-sales popup. It is cleared before
     * refilling, so repeated loads do not duplicate reasons.
     */
    private List<String> reasonList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated without a parent and then set as content, so the binding's views are the ones
        // on screen.
        mActivityOrderDetailBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_order_detail, null, false);
        setContentView(mActivityOrderDetailBinding.getRoot());

        Intent intent = getIntent();
        // A non-empty "approval_id_init" extra overrides approval_id. This has to happen before
        // initPage, whose detail request reads approval_id.
        String approval_id_init = intent.getStringExtra("approval_id_init");
        instance = this;

        if(!TextUtils.isEmpty(approval_id_init)){
            approval_id = approval_id_init;
        }
        // The inflater serves fillUpMessageWithData; rxPermissions is used later to request
        // CALL_PHONE before dialing the manager.
        layoutInflater = LayoutInflater.from(mContext);
        rxPermissions = new RxPermissions(mActivity);

        initPage();

    }

    /**
     * Wires the password popup and back button, then starts the detail request; nothing else is
     * rendered until that response arrives.
     */
    private void initPage() {

        //输入支付密码支付
        paymentValidatePopup = new PaymentValidatePopup(mContext, pwdData -> {
            postConfirmRequest(pwdData);
        });

        mActivityOrderDetailBinding.ivOrderDetailTitleBack.setOnClickListener(v -> closeActivity());

        //请求网络获取数据
        sendRequestToGetOrderInfo();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards against an older destroyed instance clearing a newer one that already replaced
        // it.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    /**
     * Asks the server, with empty parameters, whether a pay password exists and stores the answer
     * in the isState field; failures only toast.
     */
    private void isState() {
        Map<String, String> params = new HashMap<>();
        ApiManager
                .ifSetPayPassword(params)
                .compose(bindUntilDestroy())
                .subscribe(ifSetPayPwdBean -> {

                    isState = ifSetPayPwdBean.isState();

                }, ex -> {
                    ShowToast.show(ex);
                });
    }

    /**
     * Confirms the approval with payment_type, used_quota and the given password. Approval state
     * "40" routes to the manager approval endpoint and anything else to the buyer approval
     * endpoint; for example, the state-"40" confirm bar calls this with an empty password. On
     * success validateSuccess updates the screen; on failure the loading dialog closes and the
     * error is toasted. mApprovalInfoEntity must already be loaded.
     */
    private void postConfirmRequest(String payment_qword) {
        showLoading("正在确认");
        Map<String, String> params = new HashMap<>();
        params.put("approval_id", approval_id);
        params.put("payment_type", payment_type);//1:全现金，2全额度,3部分现金部分额度
        params.put("quota_amount", used_quota);
        params.put("password",payment_qword);

        (TextUtils.equals("40", mApprovalInfoEntity.getApproval_state())
                ? ApiManager.getBuyerManagerApproval(params)
                //上级审核
                : ApiManager.getBuyerApproval(params))
                .compose(bindUntilDestroy())
                .subscribe(orderOperationBean -> {
                    dismissLoading();
                    validateSuccess();
                }, exception -> {
                    dismissLoading();
                    ShowToast.show(exception);
                });
    }

    /**
     * Registers the chosen payment mode and quota for the order through the prepay endpoint, keyed
     * by order_id rather than approval_id. Only an issuc of "1" opens PayTypeActivity; other
     * responses just close the loading dialog.
     */
    private void postConfirmRequest2(){

        //调用支付接口
        showLoading("正在加载");
        Map<String, String> params = new HashMap<>();
        params.put("order_id", mApprovalInfoEntity.getOrder_id());
        params.put("payment_type", payment_type);//全现金,全授信,现金+授信
        params.put("quota_amount", used_quota);
        ApiManager.update_order_prepay(params).compose(bindUntilDestroy()).subscribe(orderPayBean -> {

            dismissLoading();
            if ("1".equals(orderPayBean.getIssuc())) {

                Intent intent = new Intent(mContext,PayTypeActivity.class);
                intent.putExtra("quota_amount",used_quota);
                intent.putExtra("payment_type",payment_type);
                // Cash still owed is order_amount minus used_quota, e.g. "1000" and "300" give
                // "700.0". Both must be numeric, since Double.parseDouble throws on null or
                // non-numeric text.
                String price = Double.parseDouble(mApprovalInfoEntity.getOrder_amount()) - Double.parseDouble(used_quota) +"";

                String str = DecimalFormatUtil.formatNormal(Double.parseDouble(price));
                // Any commas the formatter inserts are stripped, so the next screen receives a
                // plain number string.
                str = str.replaceAll(",", "");

                intent.putExtra("price",str);

                intent.putExtra("order_id",mApprovalInfoEntity.getOrder_id());

                startActivity(intent);
            }

        }, throwable -> {
            dismissLoading();
            ShowToast.show(throwable);
        });
    }


    /**
     * @functional 设置订单状态为支付完毕状态
     */
    private void validateSuccess() {
        // After a successful confirm, an order in state "10" with approval state "30" hides the
        // confirm bar and posts UpdateOrder(1). Any other combination is marked approval "50"
        // locally and both render methods rerun, so an order in state "10" then sits on step 2
        // with the waiting-for-verification tips, and UpdateOrder(0) is posted.
        if (TextUtils.equals("30", mApprovalInfoEntity.getApproval_state())
                && TextUtils.equals("10", mApprovalInfoEntity.getOrder_state())) {
            mActivityOrderDetailBinding.llOrderDetailConfirm.setVisibility(View.GONE);
            EventBus.getDefault().post(new OrderRelationEvent.UpdateOrder(1));
        } else {
            //审批状态改成50
            mApprovalInfoEntity.setApproval_state("50");
            adjustOrderStateToShowSteps();
            adjustOrderStateToShowTipsAndOperations();
            EventBus.getDefault().post(new OrderRelationEvent.UpdateOrder(0));
        }
    }

    /**
     * @functional 请求接口，获取订单详情信息
     */
    private void sendRequestToGetOrderInfo() {
        // Fetches the detail for approval_id. Both fields are assigned before the two render
        // methods run because those methods read them; on failure the error is toasted and the
        // activity closes.
        showLoading("正在获取详情");
        Map<String, String> params = new HashMap<>();
        params.put("approval_id", approval_id);
        ApiManager
                .getOrderDetail(params)
                .compose(bindUntilDestroy())
                .subscribe(orderDetailBean -> {
                    dismissLoading();
                    mApprovalInfoEntity = orderDetailBean.getApproval_info();
                    orderInfoBean = orderDetailBean.getOrder_info();
                    adjustOrderStateToShowSteps();
                    adjustOrderStateToShowTipsAndOperations();
                }, exception -> {
                    dismissLoading();
                    ShowToast.show(exception);
                    closeActivity();
                });
    }

    /**
     * @functional 根据订单状态显示进度步骤
     */
    private void adjustOrderStateToShowSteps() {
        // Builds six step labels. The first reads closed for order state "0" and awaiting payment
        // otherwise, with a matching color and marker; the other five are fixed.
        List<String> stepText = new ArrayList<>();
        if (TextUtils.equals("0", mApprovalInfoEntity.getOrder_state())) {
            stepText.add("已关闭");
            mActivityOrderDetailBinding.hsvOrderDetail.setCurrentTextColor(ContextCompat.getColor(mContext, R.color.dark_red_default));
            mActivityOrderDetailBinding.hsvOrderDetail.setCurrentDrawable(ContextCompat.getDrawable(mContext, R.drawable.bg_order_detail_next_marker));
        } else {
            stepText.add("待支付");
            mActivityOrderDetailBinding.hsvOrderDetail.setCurrentTextColor(ContextCompat.getColor(mContext, R.color.orange));
            mActivityOrderDetailBinding.hsvOrderDetail.setCurrentDrawable(ContextCompat.getDrawable(mContext, R.drawable.bg_order_detail_cur_marker));
        }
        stepText.add("待收款");
        stepText.add("待发货");
        stepText.add("待收货");
        stepText.add("待结款");
        stepText.add("交易完成");
        mActivityOrderDetailBinding.hsvOrderDetail.setStepText(stepText);
        String order_state = mApprovalInfoEntity.getOrder_state();
        // Maps order_state to the highlighted step: "0" → 1, "10" → 2 when approval state is "50"
        // and 1 otherwise, "20" → 3, "30" → 4, "40" → 5, "50" → 6. Other values leave the step
        // untouched. Switching on a null String throws NullPointerException, so order_state must
        // be present.
        switch (order_state) {
            case "0":
                mActivityOrderDetailBinding.hsvOrderDetail.setCurrentStep(1);
                break;
            case "10":
                if (TextUtils.equals("50", mApprovalInfoEntity.getApproval_state())) {
                    mActivityOrderDetailBinding.hsvOrderDetail.setCurrentStep(2);
                } else {
                    mActivityOrderDetailBinding.hsvOrderDetail.setCurrentStep(1);
                }
                break;
            case "20":
                mActivityOrderDetailBinding.hsvOrderDetail.setCurrentStep(3);
                break;
            case "30":
                mActivityOrderDetailBinding.hsvOrderDetail.setCurrentStep(4);
                break;
            case "40":
                mActivityOrderDetailBinding.hsvOrderDetail.setCurrentStep(5);
                break;
            case "50":
                mActivityOrderDetailBinding.hsvOrderDetail.setCurrentStep(6);
                break;
            default:
                break;
        }
        //hsv
        mActivityOrderDetailBinding.hsvOrderDetail.setReachedTextColor(ContextCompat.getColor(mContext, R.color.transparent));
        mActivityOrderDetailBinding.hsvOrderDetail.setUnreachedTextColor(ContextCompat.getColor(mContext, R.color.transparent));
        mActivityOrderDetailBinding.hsvOrderDetail.setReachedDrawable(ContextCompat.getDrawable(mContext, R.drawable.bg_order_detail_pre_marker));
        // Reapplies the current marker for non-closed orders; closed orders keep the marker set at
        // the top.
        if (!TextUtils.equals("0", mApprovalInfoEntity.getOrder_state())) {
            mActivityOrderDetailBinding.hsvOrderDetail.setCurrentDrawable(ContextCompat.getDrawable(mContext, R.drawable.bg_order_detail_cur_marker));
        }
        mActivityOrderDetailBinding.hsvOrderDetail.setUnreachedDrawable(ContextCompat.getDrawable(mContext, R.drawable.bg_order_detail_next_marker));
        mActivityOrderDetailBinding.hsvOrderDetail.setReachedLineColor(ContextCompat.getColor(mContext, R.color.orange));
        mActivityOrderDetailBinding.hsvOrderDetail.setUnreachedLineColor(ContextCompat.getColor(mContext, R.color.grey1));
        mActivityOrderDetailBinding.hsvOrderDetail.setDrawableMargin(DisplayUtil.dp2px(2f));
        mActivityOrderDetailBinding.hsvOrderDetail.setVerticalSpace(DisplayUtil.dp2px(4f));

    }

    /**
     * @functional 根据订单状态和审批状态显示提示信息和操作
     */
    private void adjustOrderStateToShowTipsAndOperations() {

        // Rebuilds the detail view from mApprovalInfoEntity and orderInfoBean: header, info lines,
        // payment proof, packages, totals, address and messages. It then configures the action bar
        // and title action by order_state. It reruns after each local state change, so the two
        // view containers it fills are cleared first.
        ImageUtil.loadAvatarImage(mApprovalInfoEntity.getStore_avatar(), mActivityOrderDetailBinding.ivOrderDetailShopAvatar, R.drawable.iv_company_default);
        mActivityOrderDetailBinding.tvOrderDetailStoreName.setText(TextUtils.isEmpty(mApprovalInfoEntity.getStore_name()) ? "暂无匹配商家" : mApprovalInfoEntity.getStore_name());
        //状态展示
        mActivityOrderDetailBinding.tvOrderDetailStatus.setText(mApprovalInfoEntity.getState_desc());


        //头部动态更新
        mActivityOrderDetailBinding.tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads order_sn at tap time, so the copied number comes from the latest response.
                ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("text", orderInfoBean.getOrder_sn());
                cm.setPrimaryClip(mClipData);
                Toast.makeText(mContext, "订单编号已复制到剪贴板", Toast.LENGTH_SHORT).show();
            }
        });
        // Each info line is hidden only when its value equals ""; a null value fails that check
        // and takes the visible branch.
        if ("".equals(orderInfoBean.getOrder_sn())) {
            mActivityOrderDetailBinding.tvOrderDetailSn.setVisibility(View.GONE);
        } else {
            mActivityOrderDetailBinding.tvOrderDetailSn.setVisibility(View.VISIBLE);
            mActivityOrderDetailBinding.tvOrderDetailSn.setText(String.format(Locale.CHINA, "订单编号：%s", orderInfoBean.getOrder_sn()));
        }
        if ("".equals(orderInfoBean.getAdd_time())) {
            mActivityOrderDetailBinding.tvOrderDetailTime.setVisibility(View.GONE);
        } else {
            mActivityOrderDetailBinding.tvOrderDetailTime.setVisibility(View.VISIBLE);
            mActivityOrderDetailBinding.tvOrderDetailTime.setText("生成时间：" + orderInfoBean.getAdd_time());
        }

        if ("".equals(orderInfoBean.getPaytype())) {
            mActivityOrderDetailBinding.tvOrderDetailPaytype.setVisibility(View.GONE);
        } else {
            mActivityOrderDetailBinding.tvOrderDetailPaytype.setVisibility(View.VISIBLE);
            mActivityOrderDetailBinding.tvOrderDetailPaytype.setText("支付方式：" + orderInfoBean.getPaytype());
        }

        if ("".equals(orderInfoBean.getPayment_sn())) {
            mActivityOrderDetailBinding.tvOrderDetailPaysn.setVisibility(View.GONE);
        } else {
            mActivityOrderDetailBinding.tvOrderDetailPaysn.setVisibility(View.VISIBLE);
            mActivityOrderDetailBinding.tvOrderDetailPaysn.setText("支付交易单号：" + orderInfoBean.getPayment_sn());
        }

        if ("".equals(orderInfoBean.getPayment_time())) {
            mActivityOrderDetailBinding.tvOrderDetailPaytime.setVisibility(View.GONE);
        } else {
            mActivityOrderDetailBinding.tvOrderDetailPaytime.setVisibility(View.VISIBLE);
            mActivityOrderDetailBinding.tvOrderDetailPaytime.setText("支付时间：" + orderInfoBean.getPayment_time());
        }
        if ("".equals(orderInfoBean.getOverdue())) {
            mActivityOrderDetailBinding.tvOrderDetailZq.setVisibility(View.GONE);
        } else {
            mActivityOrderDetailBinding.tvOrderDetailZq.setVisibility(View.VISIBLE);
            mActivityOrderDetailBinding.tvOrderDetailZq.setText("剩余账期：" + orderInfoBean.getOverdue());
        }


        // The proof section is hidden only when both memo and image are exactly "". Otherwise the
        // memo is shown, and images load when present.
        if ("".equals(mApprovalInfoEntity.getPayment_memo()) && "".equals(mApprovalInfoEntity.getPayment_image())) {
            mActivityOrderDetailBinding.llZfpz.setVisibility(View.GONE);
        } else {
            mActivityOrderDetailBinding.llZfpz.setVisibility(View.VISIBLE);
            if (!"".equals(mApprovalInfoEntity.getPayment_image())) {

                mActivityOrderDetailBinding.rvImagelist.setLayoutManager(new GridLayoutManager(mContext, 3));
                List<String> imageurls = new ArrayList<>();
                String str = mApprovalInfoEntity.getPayment_image();
                // payment_image is a comma-separated URL list; "a.jpg,b.jpg" yields two cells in
                // the three-column grid.
                String[] str2 = str.split(",");
                for (String s : str2) {
                    imageurls.add(s);
                }
                // A new adapter is created on every render, replacing any previous one.
                ImageListAdapter imageListAdapter = new ImageListAdapter(mContext, imageurls);

                mActivityOrderDetailBinding.rvImagelist.setAdapter(imageListAdapter);
                mActivityOrderDetailBinding.rvImagelist.getAdapter().notifyDataSetChanged();


                imageListAdapter.setOnItemClickListener(new ImageListAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int pos) {
                        // The viewer gets the tapped position plus the whole unsplit image string,
                        // not just the tapped URL.
                        ARouter.getInstance().build("/order/bigphoto").withSerializable("pos", pos)
                                .withSerializable("url", mApprovalInfoEntity.getPayment_image()).navigation();
                    }
                });
            }


            mActivityOrderDetailBinding.tvZfmemo.setText(mApprovalInfoEntity.getPayment_memo());
        }


        // Cleared first because this method reruns; without it, packages would be appended again
        // after each confirm or receipt.
        mActivityOrderDetailBinding.llOrderDetailPackageContainer.removeAllViews();
        // One inflated card per package and one row per goods item in it; updateGoodsInfo fills a
        // row from indexes i and j.
        for (int i = 0; i < mApprovalInfoEntity.getPackage_list().size(); i++) {
            View goodContainer = LayoutInflater.from(mContext).inflate(R.layout.rv_order_detail_goods_item, mActivityOrderDetailBinding.llOrderDetailPackageContainer, false);
            LinearLayout goodsLl = goodContainer.findViewById(R.id.ll_order_detail_goods_list);
            for (int j = 0; j < mApprovalInfoEntity.getPackage_list().get(i).getExtend_order_goods().size(); j++) {
                View goodView = LayoutInflater.from(mContext).inflate(R.layout.rv_order_detail_goods_list_item, goodsLl, false);
                updateGoodsInfo(goodView, i, j);
                goodsLl.addView(goodView);
            }
            View v_order_detail_goods_logistic_divider = goodContainer.findViewById(R.id.v_order_detail_goods_logistic_divider);
            LinearLayout ll_order_detail_goods_logistic = goodContainer.findViewById(R.id.ll_order_detail_goods_logistic);
            LinearLayout ll_order_detail_goods_logistic_time = goodContainer.findViewById(R.id.ll_order_detail_goods_logistic_time);
            // Driver and arrival details appear only for order states "30", "40" and "50", and
            // only when the package's send_time is neither empty nor "0". expect_arrival_time is
            // epoch seconds, multiplied by 1000 for Date, and Long.parseLong throws if it is empty
            // or non-numeric.
            if ((TextUtils.equals("30", mApprovalInfoEntity.getOrder_state())
                    || TextUtils.equals("40", mApprovalInfoEntity.getOrder_state())
                    || TextUtils.equals("50", mApprovalInfoEntity.getOrder_state())) &&
                    (!TextUtils.isEmpty(mApprovalInfoEntity.getPackage_list().get(i).getSend_time())) &&
                    !TextUtils.equals("0", mApprovalInfoEntity.getPackage_list().get(i).getSend_time()))
            {
                v_order_detail_goods_logistic_divider.setVisibility(View.VISIBLE);
                ll_order_detail_goods_logistic.setVisibility(View.VISIBLE);
                ll_order_detail_goods_logistic_time.setVisibility(View.VISIBLE);
                TextView tv_order_detail_goods_driver = goodContainer.findViewById(R.id.tv_order_detail_goods_driver);
                TextView tv_order_detail_goods_driver_phone = goodContainer.findViewById(R.id.tv_order_detail_goods_driver_phone);
                TextView tv_order_detail_goods_arrive_time = goodContainer.findViewById(R.id.tv_order_detail_goods_arrive_time);
                tv_order_detail_goods_driver.setText(String.format(Locale.CHINA, "司机 %s", mApprovalInfoEntity.getPackage_list().get(i).getDriver_name()));
                tv_order_detail_goods_driver_phone.setText(mApprovalInfoEntity.getPackage_list().get(i).getDriver_phone());
                tv_order_detail_goods_arrive_time.setText(String.format(Locale.CHINA, "%s", sdf.format(new Date(Long.parseLong(mApprovalInfoEntity.getPackage_list().get(i).getExpect_arrival_time()) * 1000))));
            }
            mActivityOrderDetailBinding.llOrderDetailPackageContainer.addView(goodContainer);
        }

        // In the span call below, position 3 is the ¥ after the three characters 合计：, and length−1
        // stops before the trailing 元, so the color covers the symbol and the amount.
        String sum = String.format(Locale.CHINA, "合计：¥%s元", DecimalFormatUtil.formatNormal(mApprovalInfoEntity.getOrder_amount()));
        //sp
        SpannableString ss = DisplayUtil.changeTextSize(DisplayUtil.changeTextColor(sum, R.color.price, 3, sum.length() - 1), 10, true, 3, 4);

        // Sums goods_countX over packages for the "共%d种商品" label; packages counting 2 and 3 show
        // 5.
        int size = 0;

        for (OrderDetailBean.ApprovalInfoEntity.PackageListEntity packageListEntity : mApprovalInfoEntity.getPackage_list()) {
            size += packageListEntity.getGoods_countX();
        }


        mActivityOrderDetailBinding.tvOrderDetailSingleCount.setText(String.format(Locale.CHINA, "共%d种商品", size));
        mActivityOrderDetailBinding.tvOrderDetailSingleSum.setText(ss);

        //地址
        mActivityOrderDetailBinding.tvOrderDetailAddressName.setText(String.format(Locale.CHINA, "收货人：%s", mApprovalInfoEntity.getReciver_name()));
        // getReciver_info must be non-null, since its phone and address are read without a check.
        mActivityOrderDetailBinding.tvOrderDetailAddressPhone.setText(mApprovalInfoEntity.getReciver_info().getPhone());
        mActivityOrderDetailBinding.tvOrderDetailAddressDesc.setText(String.format(Locale.CHINA, "%s", mApprovalInfoEntity.getReciver_info().getShow_address()));


        //后补信息
        fillUpMessageWithData();

        // The title action starts hidden, and only branches below reveal it. Its default tap opens
        // the objection popup only when have_problem_state is "0"; in order state "30", getReason
        // can replace this listener with the after-sales popup.
        mActivityOrderDetailBinding.tvOrderDetailTitleYyy.setVisibility(View.INVISIBLE);
        mActivityOrderDetailBinding.tvOrderDetailTitleYyy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("0".equals(mApprovalInfoEntity.getHave_problem_state())) {
                    showPopupWindow();

                }
            }
        });


        // Chooses tips and actions by order_state; for "10", approval_state decides further. Most
        // branches load payment settings via dealWithQuotaShowingFromApi; under approval state
        // "30" that happens only when quota is available.
        switch (mApprovalInfoEntity.getOrder_state()) {
            case "0":
                //处置额度
                dealWithQuotaShowingFromApi();
                break;

            case "10":
                switch (mApprovalInfoEntity.getApproval_state()) {
                    case "30":
                        // Only the member named as handler can pay, and a set
                        // buyer_manager_memberid triggers the rejected-order toast. With quota
                        // above zero, flag goes false before the server's settings are read, so
                        // isquota decides payment_type; with none, payment is forced to all cash
                        // with zero quota.
                        if (TextUtils.equals(UserInfoUtil.getMemberId(), mApprovalInfoEntity.getHandle_member_id())) {
                            if (!TextUtils.isEmpty(mApprovalInfoEntity.getBuyer_manager_memberid())) {
                                ShowToast.show("订单被驳回，请处理");

                            }


                            if (mApprovalInfoEntity.getAvailable_quota() > 0) {
                                flag = false;
                                //处置额度
                                dealWithQuotaShowingFromApi();
                            } else {
                                payment_type = "1";
                                used_quota = "0";
                                isquota = "1";
                            }
                            // Confirm hands the amount, available quota and both ids to
                            // PayTypeAfterAcitivity instead of calling the approval endpoint here.
                            mActivityOrderDetailBinding.llOrderDetailConfirm.setOnClickListener(v -> {

                                Intent intent = new Intent(mContext, PayTypeAfterAcitivity.class);
                                intent.putExtra("order_amount", mApprovalInfoEntity.getOrder_amount());
                                intent.putExtra("available_quota", mApprovalInfoEntity.getAvailable_quota());
                                intent.putExtra("order_id", mApprovalInfoEntity.getOrder_id());
                                intent.putExtra("approval_id", mApprovalInfoEntity.getApproval_id());


                                startActivity(intent);
                            });
                            mActivityOrderDetailBinding.tvOrderDetailConfirmName.setText("确定支付");
                            mActivityOrderDetailBinding.tvOrderDetailConfirmTips.setVisibility(View.GONE);
                            mActivityOrderDetailBinding.tvOrderDetailInfoName.setText("已确认订单");
                            mActivityOrderDetailBinding.tvOrderDetailInfoName.setDrawableLeft(ContextCompat.getDrawable(mContext, R.drawable.ic_order_detail_confirm_tips));
                            mActivityOrderDetailBinding.tvOrderDetailInfoTips.setText("等待上级部门审批");
                            // Role "1" hides the waiting-for-approval tip; other roles see it.
                            if (TextUtils.equals(UserInfoUtil.getRole(), "1")) {
                                mActivityOrderDetailBinding.tvOrderDetailInfoTips.setVisibility(View.GONE);
                            } else {
                                mActivityOrderDetailBinding.tvOrderDetailInfoTips.setVisibility(View.VISIBLE);
                            }
                        } else {
                            //非处理人不可以操作
                            mActivityOrderDetailBinding.tvOrderDetailConfirmName.setText("确定支付");
                            mActivityOrderDetailBinding.tvOrderDetailConfirmTips.setText("没有操作权限");
                            mActivityOrderDetailBinding.tvOrderDetailInfoName.setText("已确认订单");
                            mActivityOrderDetailBinding.tvOrderDetailInfoName.setDrawableLeft(ContextCompat.getDrawable(mContext, R.drawable.ic_order_detail_confirm_tips));
                            mActivityOrderDetailBinding.tvOrderDetailInfoTips.setText("等待上级部门审批");
                            if (TextUtils.equals(UserInfoUtil.getRole(), "1")) {
                                mActivityOrderDetailBinding.tvOrderDetailInfoTips.setVisibility(View.GONE);
                            } else {
                                mActivityOrderDetailBinding.tvOrderDetailInfoTips.setVisibility(View.VISIBLE);
                            }
                        }
                        break;
                    case "40":
                        // Under approval state "40", the confirm bar is hidden for everyone except
                        // the handler.
                        if (!TextUtils.equals(UserInfoUtil.getMemberId(), mApprovalInfoEntity.getHandle_member_id())) {
                            mActivityOrderDetailBinding.llOrderDetailConfirm.setVisibility(View.GONE);
                        }

                        // A click needs a non-empty payment_type and then confirms with an empty
                        // password; since approval state is "40", it goes to the manager approval
                        // endpoint.
                        mActivityOrderDetailBinding.llOrderDetailConfirm.setOnClickListener(v -> {
                            //检查是否选择了支付方式
                            if (!checkQuotaSelected()) {
                                ShowToast.show("请选择支付方式");
                            } else {
                                postConfirmRequest("");


                            }
                        });
                        mActivityOrderDetailBinding.tvOrderDetailConfirmName.setText("通过审批");
                        mActivityOrderDetailBinding.tvOrderDetailConfirmTips.setVisibility(View.GONE);
                        if (direct_validate) {
                            // post() queues the click until after this method returns. By then
                            // dealWithQuotaShowingFromApi below has set payment_type, so the
                            // automatic approval passes checkQuotaSelected when the server
                            // supplied a value.
                            mActivityOrderDetailBinding.llOrderDetailConfirm.post(() -> {
                                mActivityOrderDetailBinding.llOrderDetailConfirm.performClick();
                            });
                        }
                        //处置额度
                        dealWithQuotaShowingFromApi();
                        break;
                    case "50":
                        // Under approval state "50" there is no action, only the
                        // waiting-for-payment tips.
                        mActivityOrderDetailBinding.llOrderDetailConfirm.setVisibility(View.GONE);
                        mActivityOrderDetailBinding.tvOrderDetailInfoName.setText("请等候业务员核实款项");
                        mActivityOrderDetailBinding.tvOrderDetailInfoName.setDrawableLeft(ContextCompat.getDrawable(mContext, R.drawable.ic_order_detail_money_tips));
                        mActivityOrderDetailBinding.tvOrderDetailInfoTips.setText("3日之内未付款，订单将会自动关闭");

                        //处置额度
                        dealWithQuotaShowingFromApi();
                        break;
                    default:
                        break;
                }


                // For order state "10", and again in the same block under "20", the title shows
                // objection progress. "0" invites one, "1" marks it in progress and hides the
                // right operation layout, and "2" marks it resolved.
                mActivityOrderDetailBinding.tvOrderDetailTitleYyy.setVisibility(View.VISIBLE);
                if ("0".equals(mApprovalInfoEntity.getHave_problem_state())) {
                    mActivityOrderDetailBinding.tvOrderDetailTitleYyy.setText("有异议？");
                } else if ("1".equals(mApprovalInfoEntity.getHave_problem_state())) {
                    mActivityOrderDetailBinding.tvOrderDetailTitleYyy.setText("异议处理中");
                    mActivityOrderDetailBinding.flOrderDetailOperationLayoutRight.setVisibility(View.GONE);
                } else if ("2".equals(mApprovalInfoEntity.getHave_problem_state())) {
                    mActivityOrderDetailBinding.tvOrderDetailTitleYyy.setText("异议已解决");
                }
                break;
            case "20":
                // Order state "20" has no action and shows the preparing-goods tip.
                mActivityOrderDetailBinding.llOrderDetailConfirm.setVisibility(View.GONE);
                mActivityOrderDetailBinding.tvOrderDetailInfoName.setText("卖家正在努力备货中");
                mActivityOrderDetailBinding.tvOrderDetailInfoName.setDrawableLeft(ContextCompat.getDrawable(mContext, R.drawable.ic_order_detail_preparing_tips));
                mActivityOrderDetailBinding.tvOrderDetailInfoTips.setVisibility(View.GONE);

                //处置额度
                dealWithQuotaShowingFromApi();

                mActivityOrderDetailBinding.tvOrderDetailTitleYyy.setVisibility(View.VISIBLE);
                if ("0".equals(mApprovalInfoEntity.getHave_problem_state())) {
                    mActivityOrderDetailBinding.tvOrderDetailTitleYyy.setText("有异议？");
                } else if ("1".equals(mApprovalInfoEntity.getHave_problem_state())) {
                    mActivityOrderDetailBinding.tvOrderDetailTitleYyy.setText("异议处理中");
                    mActivityOrderDetailBinding.flOrderDetailOperationLayoutRight.setVisibility(View.GONE);
                } else if ("2".equals(mApprovalInfoEntity.getHave_problem_state())) {
                    mActivityOrderDetailBinding.tvOrderDetailTitleYyy.setText("异议已解决");
                }
                break;
            case "30":
                //所有包裹是否都已发货
                boolean flag = true;
                // This local flag shadows the field. It is true only when every package has a
                // send_time that is neither empty nor "0"; an empty package list leaves it true.
                for (OrderDetailBean.ApprovalInfoEntity.PackageListEntity packageListEntity : mApprovalInfoEntity.getPackage_list()) {
                    if (TextUtils.isEmpty(packageListEntity.getSend_time()) || TextUtils.equals("0", packageListEntity.getSend_time())) {
                        flag = false;
                        break;
                    }
                }
                //自己买的自己确认收货
                if (!TextUtils.equals(UserInfoUtil.getMemberId(), mApprovalInfoEntity.getBuyer_id())) {
                    mActivityOrderDetailBinding.tvOrderDetailConfirmName.setText("确认收货");
                    mActivityOrderDetailBinding.tvOrderDetailConfirmTips.setText("没有操作权限");
                } else if (!flag) {
                    mActivityOrderDetailBinding.tvOrderDetailConfirmName.setText("确认收货");
                    mActivityOrderDetailBinding.tvOrderDetailConfirmTips.setText("等待包裹发货");
                    mActivityOrderDetailBinding.tvOrderDetailTitleYyy.setVisibility(View.VISIBLE);
                    mActivityOrderDetailBinding.tvOrderDetailTitleYyy.setText("售后申请");
                } else {
                    // The confirm bar opens a yes/no dialog whose confirm calls
                    // confirmToReceiveOrder.
                    mActivityOrderDetailBinding.llOrderDetailConfirm.setOnClickListener(v ->
                            ShowDialog.showSelectDialog(mContext, "确认收货", "确定要确认收货吗？", "", type -> confirmToReceiveOrder()));
                    mActivityOrderDetailBinding.tvOrderDetailConfirmName.setText("确认收货");
                    mActivityOrderDetailBinding.tvOrderDetailConfirmTips.setVisibility(View.GONE);
                    mActivityOrderDetailBinding.tvOrderDetailTitleYyy.setVisibility(View.VISIBLE);
                    mActivityOrderDetailBinding.tvOrderDetailTitleYyy.setText("售后申请");

                    // after_service_state "1" greys and disables the after-sales title and hides
                    // the right layout while the request is pending. "2" disables the title but
                    // shows the right layout again. Any other value enables it and, for the buyer,
                    // loads reasons, which rewires the title to the after-sales popup.
                    String ser_ = mApprovalInfoEntity.getAfter_service_state();
                    if (TextUtils.equals(ser_, "1")) {
                        //申请中
                        mActivityOrderDetailBinding.tvOrderDetailTitleYyy.setTextColor(getResources().getColor(R.color.grey));
                        mActivityOrderDetailBinding.tvOrderDetailTitleYyy.setEnabled(false);
                        mActivityOrderDetailBinding.tvAfterSales.setText("订单已提交售后申请，请耐心等待商家处理");
                        mActivityOrderDetailBinding.tvAfterSales.setVisibility(View.VISIBLE);
                        mActivityOrderDetailBinding.flOrderDetailOperationLayoutRight.setVisibility(View.GONE);

                    } else if (TextUtils.equals(ser_, "2")) {
                        mActivityOrderDetailBinding.tvOrderDetailTitleYyy.setTextColor(getResources().getColor(R.color.grey));
                        mActivityOrderDetailBinding.tvOrderDetailTitleYyy.setEnabled(false);
                        mActivityOrderDetailBinding.tvAfterSales.setText("商家已处理您提交的售后申请，请核对后确认收货");
                        mActivityOrderDetailBinding.tvAfterSales.setVisibility(View.VISIBLE);
                        mActivityOrderDetailBinding.flOrderDetailOperationLayoutRight.setVisibility(View.VISIBLE);
                    } else {
                        mActivityOrderDetailBinding.tvOrderDetailTitleYyy.setTextColor(getResources().getColor(R.color.white));
                        mActivityOrderDetailBinding.tvOrderDetailTitleYyy.setEnabled(true);
                        mActivityOrderDetailBinding.tvAfterSales.setVisibility(View.GONE);
                        mActivityOrderDetailBinding.llOrderDetailConfirm.setVisibility(View.VISIBLE);

                        if (TextUtils.equals(UserInfoUtil.getMemberId(), mApprovalInfoEntity.getBuyer_id())) {
                            getReason();
                        }
                    }
                }
                //处置额度
                dealWithQuotaShowingFromApi();
                break;
            case "40":
                // Order state "40" shows the repay-quota tip with the confirm bar hidden; "50"
                // below does the same with the completed tip.
                mActivityOrderDetailBinding.llOrderDetailConfirm.setVisibility(View.GONE);
                mActivityOrderDetailBinding.tvOrderDetailInfoName.setText("请及时还清额度欠款");
                mActivityOrderDetailBinding.tvOrderDetailInfoName.setDrawableLeft(ContextCompat.getDrawable(mContext, R.drawable.ic_order_detail_money_tips));
                mActivityOrderDetailBinding.tvOrderDetailInfoTips.setVisibility(View.GONE);

                //处置额度
                dealWithQuotaShowingFromApi();
                break;
            case "50":
                //已完成
                mActivityOrderDetailBinding.llOrderDetailConfirm.setVisibility(View.GONE);
                mActivityOrderDetailBinding.tvOrderDetailInfoName.setText("交易完成");
                mActivityOrderDetailBinding.tvOrderDetailInfoName.setDrawableLeft(ContextCompat.getDrawable(mContext, R.drawable.ic_order_detail_complete_tips));
                mActivityOrderDetailBinding.tvOrderDetailInfoTips.setVisibility(View.GONE);

                //处置额度
                dealWithQuotaShowingFromApi();
                break;
            default:
                break;
        }
        // Tapping the manager entry opens a dialer popup, then a confirm dialog, then a CALL_PHONE
        // request. Only a grant starts ACTION_CALL with "tel:" plus the manager mobile, read at
        // tap time.
        mActivityOrderDetailBinding.tvOrderDetailConsumerManager.setOnClickListener(v ->
                new OrderDetailDialerPopup(mContext
                        , mApprovalInfoEntity.getManager_name()
                        , mApprovalInfoEntity.getManager_mobile()
                        , v1 -> ShowDialog.showSelectDialog(mContext, "拨打电话", String.format(Locale.CHINA, "是否拨打电话 %s", mApprovalInfoEntity.getManager_mobile()), "", type ->
                        rxPermissions
                                .request(Manifest.permission.CALL_PHONE)
                                .subscribe(granted -> {
                                    if (granted) {
                                        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(String.format(Locale.CHINA, "tel:%s", mApprovalInfoEntity.getManager_mobile()))));
                                    }
                                })))
                        .showAtLocation(mActivityOrderDetailBinding.tvOrderDetailConsumerManager, Gravity.BOTTOM, 0, 0));

    }

    /**
     * Fills row j of package i. The grade label is hidden only for an exact "", and size reads
     * length*width*height, such as "100*50*20". The count gets an "x" prefix through
     * formatNormal4, and tapping the row opens GoodsDetailActivity with the goods id.
     */
    private void updateGoodsInfo(View view, int i, int j) {
        OrderDetailBean.ApprovalInfoEntity.PackageListEntity.ExtendOrderGoodsEntity goodsitem = mApprovalInfoEntity.getPackage_list().get(i).getExtend_order_goods().get(j);
        ImageView goodsPreview;
        TextView goodsName, goodsSize, goodsPrice, goodsCount, goodsGradeName;
        TextView goodsCountUnit, goodsSumPrice;
        goodsPreview = view.findViewById(R.id.iv_order_detail_goods_preview);
        goodsName = view.findViewById(R.id.tv_order_detail_goods_name);
        goodsSize = view.findViewById(R.id.tv_order_detail_goods_size);
        goodsPrice = view.findViewById(R.id.tv_order_detail_goods_price);
        goodsCount = view.findViewById(R.id.tv_order_detail_goods_count);
        goodsGradeName = view.findViewById(R.id.tv_grade_name);
        goodsCountUnit = view.findViewById(R.id.tv_order_detail_goods_count_unit);
        goodsSumPrice = view.findViewById(R.id.tv_order_detail_goods_sum_price);

        ImageUtil.loadImage(goodsitem.getGoods_image_url(), goodsPreview);
        goodsName.setText(goodsitem.getGoods_name());
        if ("".equals(goodsitem.getGrade_name())) {
            goodsGradeName.setVisibility(View.GONE);
        } else {
            goodsGradeName.setVisibility(View.VISIBLE);
        }
        goodsGradeName.setText(goodsitem.getGrade_name());
        goodsSize.setText(String.format(Locale.CHINA, "%s*%s*%s",
                goodsitem.getSize_length(), goodsitem.getSize_width(), goodsitem.getSize_height()));
        goodsPrice.setText(String.format(Locale.CHINA, "¥%s", DecimalFormatUtil.formatNormal(goodsitem.getGoods_price())));//单价
        goodsCount.setText("x"+DecimalFormatUtil.formatNormal4(goodsitem.getGoods_num()));
        goodsCountUnit.setText(goodsitem.getUnits_name());
        goodsSumPrice.setText(String.format(Locale.CHINA, "%s", DecimalFormatUtil.formatNormal(goodsitem.getGoods_pay_price())));

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                intent.putExtra("goods_id", goodsitem.getGoods_id());
                startActivity(intent);
            }
        });
    }

    /*
     * @functional 检查是否选择了支付方式
     * */
    private boolean checkQuotaSelected() {
        // True when payment_type is non-empty. TextUtils.isEmpty counts null as empty, so a
        // missing server value blocks the state-"40" confirm.
        boolean res;
        if (TextUtils.isEmpty(payment_type)) {
            res = false;
        } else {
            res = true;
        }
        return res;
    }

    /*
     * @functional 从返回结果中读取支付方式和使用的额度
     * */
    private void dealWithQuotaShowing(Result<Activity> result) {
        // Takes payment_type and used_quota from a returned activity result; result.data() must be
        // non-null, or reading extras throws.
        Intent data = result.data();
        payment_type = data.getStringExtra("payment_type");
        used_quota = data.getStringExtra("used_quota");
    }

    /*
     * @functional 根据接口数据处置支付方式和额度
     * */
    private void dealWithQuotaShowingFromApi() {
        // Copies payment_type, quota amount and isquota from the server. Only while flag is false
        // is payment_type recomputed from isquota; for example, isquota "2" gives "3".
        payment_type = mApprovalInfoEntity.getPayment_type();
        used_quota = mApprovalInfoEntity.getQuota_amount();
        isquota = mApprovalInfoEntity.getIsquota();
        Log.d("dealWith-->", payment_type + "");
        if (!flag) {
            if ("0".equals(isquota)) {//不允许额度
                payment_type = "1";
            } else if ("1".equals(isquota)) {//全额度
                String showQuo = String.format(Locale.CHINA, "额度支付:¥%s", DecimalFormatUtil.formatNormal(used_quota));
                payment_type = "2";
            } else {//现金额度
                // The cash part is order_amount minus used_quota, e.g. 1000 − 300 = 700; both must
                // parse as numbers.
                String showQuota = String.format(Locale.CHINA, "现金支付:¥%s 额度支付:¥%s",
                        DecimalFormatUtil.formatNormal(Double.parseDouble(mApprovalInfoEntity.getOrder_amount()) - Double.parseDouble(used_quota)), DecimalFormatUtil.formatNormal(used_quota));
                payment_type = "3";
            }
        }

    }


    /*
     * @functional 后补信息控件的创建并设置颜色等
     * */
    private void fillUpMessageWithData() {
        // Clears and rebuilds the message list. message_time is epoch seconds, shown as a time and
        // a date. Messages with empty text are skipped, but their time is still parsed, so a
        // non-numeric time throws even then. The first-row styling keys on list index 0, whether
        // or not that row is added.
        mActivityOrderDetailBinding.llOrderStatusMessageContainer.removeAllViews();
        List<OrderDetailBean.ApprovalInfoEntity.OrderMessageEntity> orderMessageList = mApprovalInfoEntity.getOrder_message();
        for (int i = 0; i < orderMessageList.size(); i++) {
            OrderDetailBean.ApprovalInfoEntity.OrderMessageEntity message = orderMessageList.get(i);
            View orderMessageView = layoutInflater.inflate(R.layout.rv_order_status_message_item, mActivityOrderDetailBinding.llOrderStatusMessageContainer, false);
            View v_order_status_message_split_line;
            NumberTextView tv_order_status_message_time, tv_order_status_message_date;
            TextView tv_order_status_message_content;
            v_order_status_message_split_line = orderMessageView.findViewById(R.id.v_order_status_message_split_line);
            tv_order_status_message_time = orderMessageView.findViewById(R.id.tv_order_status_message_time);
            tv_order_status_message_date = orderMessageView.findViewById(R.id.tv_order_status_message_date);
            tv_order_status_message_content = orderMessageView.findViewById(R.id.tv_order_status_message_content);
            if (i == 0) {
                v_order_status_message_split_line.setVisibility(View.GONE);
                tv_order_status_message_time.setTextColor(ContextCompat.getColor(mContext, R.color.text_default));
                tv_order_status_message_content.setTextColor(ContextCompat.getColor(mContext, R.color.text_default));
            }
            tv_order_status_message_time.setText(sdfTime.format(new Date(Long.parseLong(message.getMessage_time()) * 1000)));
            tv_order_status_message_date.setText(sdf.format(new Date(Long.parseLong(message.getMessage_time()) * 1000)));
            tv_order_status_message_content.setText(message.getMessage_text());
            if (!TextUtils.isEmpty(message.getMessage_text())) {
                mActivityOrderDetailBinding.llOrderStatusMessageContainer.addView(orderMessageView);
            }
        }
    }

    /*
     * @functional 驳回订单
     * */
    private void confirmToRejectOrder() {
        // Rejects the approval. On success it posts UpdateOrder(0), shows a rich toast and closes
        // the screen; failure only toasts.
        showLoading("正在驳回订单");
        Map<String, String> params = new HashMap<>();
        params.put("approval_id", approval_id);
        ApiManager
                .rejectOrder(params)
                .compose(bindUntilDestroy())
                .subscribe(baseBean -> {
                    dismissLoading();
                    EventBus.getDefault().post(new OrderRelationEvent.UpdateOrder(0));
                    ShowRichToast.show(R.drawable.ic_action_resist_operation, "审批被驳回", "业务员需要重新核对");
                    closeActivity();
                }, exception -> {
                    dismissLoading();
                    ShowToast.show(exception);
                });
    }

    /*
     * @functional 确认收货
     * */
    private void confirmToReceiveOrder() {
        // Confirms receipt. On success the order moves locally to state "50" if owe_quota parses
        // to zero and "40" otherwise, e.g. "0.00" gives "50" and "120" gives "40"; then both
        // renders rerun and UpdateOrder(1) is posted.
        showLoading("正在确认收货");
        Map<String, String> params = new HashMap<>();
        params.put("approval_id", approval_id);
        ApiManager
                .receiveOrder(params)
                .compose(bindUntilDestroy())
                .subscribe(baseBean -> {
                    dismissLoading();
                    mApprovalInfoEntity.setOrder_state(0 == Double.parseDouble(mApprovalInfoEntity.getOwe_quota()) ? "50" : "40");
                    adjustOrderStateToShowSteps();
                    adjustOrderStateToShowTipsAndOperations();
                    EventBus.getDefault().post(new OrderRelationEvent.UpdateOrder(1));

                }, exception -> {
                    dismissLoading();
                    ShowToast.show(exception);
                });
    }


    /**
     * Loads after-sales reasons into reasonList and only then rewires the title tap to build an
     * AfterSalesReasonPopup. A failed request is ignored, leaving the previous listener in place.
     */
    private void getReason() {
        Map<String, String> params = new HashMap<>();
        params.put("approval_id", approval_id);
        ApiManager
                .getAfterSalesReason(params)
                .compose(bindUntilDestroy())
                .subscribe(bean -> {

                    reasonList.clear();

                    for (AfterSalesReasonBean.ReasonListBean reasonListBean : bean.getReason_list()) {
                        reasonList.add(reasonListBean.getReason_name());
                    }

                    mActivityOrderDetailBinding.tvOrderDetailTitleYyy.setOnClickListener(v -> {
                        // A new popup is built on every tap with the current reasonList, and the
                        // activity itself is passed as the submit listener.
                        afterSalesReasonPopup = new AfterSalesReasonPopup(this, reasonList, this);
                        afterSalesReasonPopup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                    });


                }, ex -> {
                });

    }

    @Override
    public void submitApply(String reason, String reasonContent) {
        Map<String, String> params = new HashMap<>();
        params.put("approval_id", approval_id);
        params.put("after_service_reason", reason);
        params.put("after_service_reason_detail", reasonContent);
        ApiManager
                .afterSalesApply(params)
                .compose(bindUntilDestroy())
                .subscribe(v -> {
                    ShowToast.show("售后申请处理中");
                    afterSalesReasonPopup.dismiss();
                    sendRequestToGetOrderInfo();
                }, ex -> {
                    ShowToast.show(ex);
                });
    }

    /**
     * Shows a focusable full-width objection popup. Pan mode keeps the input above the keyboard,
     * the window dims to 0.8, and the dismiss listener restores full alpha.
     */
    private void showPopupWindow() {

        // 输入法弹出时平移窗口
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // 创建VIew
        View mPopView = LayoutInflater.from(this).inflate(R.layout.pop_yyy, null);

        // 创建PopWindow
        mPopWindow = new PopupWindow(mPopView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 设置popwindow布局
        mPopWindow.setContentView(mPopView);


        ImageView ic_close = mPopView.findViewById(R.id.ic_close);
        final EditText et_content = mPopView.findViewById(R.id.et_content);

        TextView tv_ok = mPopView.findViewById(R.id.tv_ok);
        ic_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the text as typed, including an empty string; the popup stays open until
                // the request succeeds.
                submitProblemApply(et_content.getText().toString());


            }
        });

        //添加屏幕alpha值
        backgroundAlpha(0.8f);

        // 设置好参数之后再show
        View rootView = mActivityOrderDetailBinding.getRoot();
        mPopWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);

        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //当弹出框消失时，恢复屏幕alpha值
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {

        // Changes the alpha of the whole activity window, not only its background.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }



    /**
     * Sends the typed text as the objection reason with an empty detail. On success it dismisses
     * the popup and re-fetches the detail; failures only toast.
     */
    private void submitProblemApply(String reason) {
        Map<String, String> params = new HashMap<>();
        params.put("approval_id", approval_id);
        params.put("have_problem_reason", reason);
        params.put("have_problem_reason_detail", "");
        ApiManager
                .have_problem_apply(params)
                .compose(bindUntilDestroy())
                .subscribe(v -> {
                    ShowToast.show("异议处理中");

                    // Dismissing also fires the dismiss listener, which returns the window alpha
                    // to 1.
                    mPopWindow.dismiss();
                    sendRequestToGetOrderInfo();

                }, ex -> {
                    ShowToast.show(ex);
                });


    }
}
