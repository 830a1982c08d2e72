package com.lorverex.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.lorverex.R;
import com.lorverex.activity.IMTestActivity;
import com.lorverex.activity.RZActivity;
import com.lorverex.activity.im.ConsultActivity;
import com.lorverex.activity.order.OrderOfflineActivity;
import com.lorverex.entity.MyIndexBean;
import com.lorverex.event.UserRelationEvent;
import com.lorverex.http.ApiManager;
import com.lorverex.util.DecimalFormatUtil;
import com.lorverex.util.SPUtil;
import com.lorverex.util.ShowToast;
import com.lorverex.util.UserInfoUtil;
import com.fionera.base.widget.CircleTextImageView;
import com.fionera.base.widget.DrawableTextView;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The user's own page. It shows the profile, credit quota and certification state, the unread
 * counts for customer service and messages, and entries to the other user screens.
 */
public class UserFragment extends BaseFragment {
    //用户信息部分
    private CircleTextImageView iv_user_info_user_avator;
    private DrawableTextView tvUserInfoUsername;
    private DrawableTextView tvUserInfoMemberLevel;
    private ImageView iv_user_info_setting;//设置键
    private LinearLayout ll_user_info_test;//登录测试，暂时没用
    //求购单和收藏夹部分
    private LinearLayout ll__user_info_all_requirement;//求购单全部
    private LinearLayout ll_user_info_all_collection;//收藏夹

    //订单部分
    private RecyclerView rv_tj;
    private ImageView iv_order_offline;//线下采购单
    private ImageView iv_order_online;//线上采购单
    //交易统计部分
    private LinearLayout ll_user_info_order_analyze;//交易统计
    //联系人部分
    private LinearLayout ll_user_info_address;//常用联系人
    private LinearLayout ll_user_info_consumer_manager;//客户管理
    private LinearLayout ll_user_info_manage_people;//成员管理
    private LinearLayout ll_user_info_feedback;//意见反馈
    //我的信用部分
    private TextView tv_ed;//额度
    private LinearLayout ll_edu;//额度圆形
    private ImageView tv_rz;//已认证
    private ImageView tv_wrz;//未认证
    private boolean flag = false;
    //会员等级部分
    private TextView tv_viplev;
    //其他
    private LinearLayout ll_ed;//额度圈的item
    private LinearLayout ll_msg;//消息小铃铛
    private LinearLayout ll_kf;//客服
    private TextView tv_point_kf;//消息数量
    private TextView tv_point_msg;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_userinfo2, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //头像和名字
        iv_user_info_user_avator = (CircleTextImageView) view.findViewById(R.id.iv_user_info_user_avator);//用户头像
        tvUserInfoUsername = (DrawableTextView) view.findViewById(R.id.tvUserInfoUsername);//用户名称
        tvUserInfoMemberLevel = (DrawableTextView) view.findViewById(R.id.tvUserInfoMemberLevel);//用户账户等级
        iv_user_info_setting = (ImageView) view.findViewById(R.id.iv_user_info_setting);//设置键
        //求购单和收藏夹部分
        ll__user_info_all_requirement = (LinearLayout) view.findViewById(R.id.ll__user_info_all_requirement);//全部求购
        ll_user_info_all_collection = (LinearLayout) view.findViewById(R.id.ll_user_info_all_collection);//收藏夹
        //交易统计部分
        ll_user_info_order_analyze = (LinearLayout) view.findViewById(R.id.ll_user_info_order_analyze);//交易统计
        //联系人部分
        ll_user_info_address = (LinearLayout) view.findViewById(R.id.ll_user_info_address);//常用联系人
        ll_user_info_consumer_manager = (LinearLayout) view.findViewById(R.id.ll_user_info_consumer_manager);//客户管理
        ll_user_info_manage_people = (LinearLayout) view.findViewById(R.id.ll_user_info_manage_people);//成员管理
        ll_user_info_feedback = (LinearLayout) view.findViewById(R.id.ll_user_info_feedback);//意见反馈

        //我的信用部分
        tv_ed = (TextView) view.findViewById(R.id.tv_ed);//额度
        ll_edu = (LinearLayout) view.findViewById(R.id.ll_edu);//额度圆形
        tv_rz = (ImageView) view.findViewById(R.id.tv_rz);//已认证
        tv_wrz = (ImageView) view.findViewById(R.id.tv_wrz);//未认证
        //会员等级部分
        tv_viplev =(TextView) view.findViewById(R.id.tv_viplev);//会员等级
        //第三部分
        ll_ed = (LinearLayout) view.findViewById(R.id.ll_ed);//额度圈的item
        ll_msg = (LinearLayout) view.findViewById(R.id.ll_msg);//消息小铃铛的item
        ll_kf = (LinearLayout) view.findViewById(R.id.ll_kf);//客服的item
        tv_point_kf = (TextView) view.findViewById(R.id.tv_point_kf);//客服信息数量
        tv_point_msg = (TextView) view.findViewById(R.id.tv_point_msg);

        iv_order_offline = (ImageView) view.findViewById(R.id.iv_order_offline);
        iv_order_online = (ImageView) view.findViewById(R.id.iv_order_online);


        // The two order banners are sized from the screen width. At 1080 px wide with density 3
        // each one is 480 px wide and 189 px high (480 × 0.394).
        ViewGroup.LayoutParams params = iv_order_online.getLayoutParams();
        params.height = (int) (getImageWidth() * 0.394);
        params.width = getImageWidth();

        iv_order_online.setLayoutParams(params);

        ViewGroup.LayoutParams params2 = iv_order_offline.getLayoutParams();
        params2.height = (int) (getImageWidth() * 0.394);
        params2.width = getImageWidth();

        iv_order_offline.setLayoutParams(params2);

        iv_order_offline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, OrderOfflineActivity.class);
                startActivity(intent);
            }
        });
        iv_order_online.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This opens the order screen with order_type 1 and item_pos 0.
                ARouter.getInstance().build("/order/main").withInt("order_type", 1).withInt("item_pos", 0).navigation();
            }
        });
        //这个不是销毁键，只是登录测试
        ll_user_info_test = (LinearLayout) view.findViewById(R.id.ll_user_info_test);
        // The test entry is always hidden here, even though it still gets a click listener below.
        ll_user_info_test.setVisibility(View.GONE);

        ll_msg.setOnClickListener(new View.OnClickListener() {
           @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/msg/main").navigation();
            }
        });
        ll_kf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ConsultActivity.class);
                startActivity(intent);
            }
        });
        tv_wrz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, RZActivity.class);
                startActivity(intent);
            }
        });
        ll_edu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The balance screen opens only when is_limit is "0". In every other case the tap
                // does nothing. getdata uses the same check to show the quota and the certified
                // badge.
                if ("0".equals(SPUtil.getString("is_limit"))) {

                    ARouter.getInstance().build("/balance/main").navigation();
                }
            }
        });
        ll_user_info_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/user/suggestion/feedback").navigation();
            }
        });
        ll_user_info_manage_people.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //这个是成员管理的控制权限，只有getuserRole=1的才有权限进入
                if ("1".equals(SPUtil.getString("userRole"))) {
                    ARouter.getInstance().build("/user/manage").navigation();
                }else{
                    // Users whose userRole is not "1" get a toast instead of navigation.
                    Toast.makeText(mContext,"无权操作",Toast.LENGTH_SHORT).show();
                }
            }
        });
        ll_user_info_consumer_manager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/user/consumer").navigation();
            }
        });
        ll_user_info_address.setOnClickListener(new View.OnClickListener() {
           @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/user/setting/address").withBoolean("address_management", true).navigation();
            }
        });
        ll_user_info_order_analyze.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/order/analyze").navigation();
            }
        });
        ll_user_info_all_collection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/collection/main").withInt("collection_type", 0).navigation();
            }
        });
        iv_user_info_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/user/setting").navigation();
            }
        });
        ll_user_info_test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, IMTestActivity.class);
                startActivity(intent);
            }
        });
        ll__user_info_all_requirement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/requirement/order").navigation();
            }
        });

        // Avatar and name are filled once here. Later changes arrive through the UpdateAvatarEvent
        // and UpdateNameEvent handlers.
        updateAvatar();
        updateUserName();
    }

    private void updateAvatar() {
        Glide.with(this)
                .load(UserInfoUtil.getAvatar())
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        iv_user_info_user_avator.setImageDrawable(resource);
                    }
                });
    }

    private void updateUserName() {
        // When no key is stored the name area shows "请登录". Otherwise it shows the stored name.
        tvUserInfoUsername.setText(TextUtils.isEmpty(UserInfoUtil.getKey()) ? "请登录" :
                TextUtils.isEmpty(UserInfoUtil.getName()) ? UserInfoUtil.getName() : UserInfoUtil.getName());
        // String.format with "%s" turns a null company name into the text "null".
        tvUserInfoMemberLevel.setText(String.format(Locale.CHINA, "%s", UserInfoUtil.getCompanyName()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This stops the @Subscribe handlers once the view and its widgets are gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * 每次界面到达
     */
    @Override
    public void onResume() {
        super.onResume();
        // The unread counts are requested again every time the page resumes, so they reflect
        // messages read on other screens.
        getMsgcount();
    }

    /**
     * Fills the credit and level section from the myindex response. Errors are swallowed, so the
     * section keeps whatever it showed before.
     */
    public void getdata() {
        Map<String, String> params1 = new HashMap<>();
        params1.put("member_id", SPUtil.getString("userId"));
        params1.put("client", "android");
        ApiManager.myindex(params1)
                .compose(this.<MyIndexBean>bindUntilDestroy())
                .subscribe(myIndexResponse -> {
                    // The branch is chosen by the is_limit value stored in preferences, not by a
                    // field of the response.
                    if ("0".equals(SPUtil.getString("is_limit"))) {
                        tv_ed.setText(String.format(Locale.CHINA, "￥%s", DecimalFormatUtil.formatNormal(myIndexResponse.getAvailable_quota())));
                        ll_ed.setVisibility(View.VISIBLE);
                        tv_wrz.setVisibility(View.GONE);
                        tv_rz.setVisibility(View.VISIBLE);
                        tv_viplev.setVisibility(View.VISIBLE);
                        tv_viplev.setText("当前等级："+myIndexResponse.getMember_grade().getLevel_name());
                    } else {
                        tv_ed.setText("认证后获取");
                        ll_ed.setVisibility(View.GONE);
                        tv_wrz.setVisibility(View.VISIBLE);
                        tv_rz.setVisibility(View.GONE);
                        tv_viplev.setVisibility(View.GONE);
                    }

                }, throwable -> {

                });
    }

    @Subscribe
    public void onEventUpdateAvatar(UserRelationEvent.UpdateAvatarEvent updateAvatarEvent) {
        updateAvatar();
    }

    @Subscribe
    public void onEventUpdateName(UserRelationEvent.UpdateNameEvent updateNameEvent) {
        updateUserName();
    }

    /**
     * The message-bell request is only started after the customer-service count succeeds. If the
     * first request fails, the bell count is not refreshed and a toast is shown.
     */
    public void getMsgcount() {
        String userId = SPUtil.getString("userId");
        Map<String, String> params = new HashMap<>();
        params.put("member_id", userId);
        params.put("client", "android");
        ApiManager.get_customer_news_cnt(params)
                .compose(bindLifecycle())
                .subscribe(unreadMsgEntity -> {
                    if (unreadMsgEntity.isHas_news()) {
                        tv_point_kf.setVisibility(View.VISIBLE);
                        tv_point_kf.setText(unreadMsgEntity.getNews_cntstr());
                    } else {
                        tv_point_kf.setVisibility(View.GONE);
                    }
                    getMsgcount2();
                }, throwable -> ShowToast.show(throwable));
    }

    public void getMsgcount2() {
        String userId = SPUtil.getString("userId");
        Map<String, String> params = new HashMap<>();
        params.put("member_id", userId);
        params.put("client", "android");
        ApiManager.message_list_buyer(params)
                .compose(bindLifecycle())
                .subscribe(msgEntity -> {
                    if (msgEntity.isMessage_result()) {
                        tv_point_msg.setVisibility(View.VISIBLE);
                        tv_point_msg.setText(msgEntity.getMessage_count());
                    } else {
                        tv_point_msg.setVisibility(View.GONE);
                    }
                }, throwable -> ShowToast.show(throwable));
    }

    public int getImageWidth() {
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        // The result is half of the screen width after 40 dp of horizontal space is taken off. The
        // cast comes before the integer division. For example, 720 px at density 2 gives (720 −
        // 80) / 2 = 320.
        return (int) (outMetrics.widthPixels - (40 * outMetrics.density)) / 2;
    }
}
