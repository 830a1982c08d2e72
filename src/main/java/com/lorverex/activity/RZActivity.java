/*
 * Shows and submits the member's verification form: the current user's name, company, role,
 * purpose and up to three photos. onCreate wires the views and loads the current record through
 * member_info_select, which fills the text fields and two index-aligned lists: display paths in
 * list and short paths in listShort. New photos arrive through the ChangeAvatarPopup and presenter
 * callbacks updateAvatar(String) and updateShort, and delphoto removes one entry from both lists.
 * Submit sends the typed name, company and listShort through member_info_add. The customer-service
 * popup reads renzhengInfoBean, which is set only by the load response.
 */
package com.lorverex.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorverex.R;
import com.lorverex.adapter.RequirementPhotoAdapter;
import com.lorverex.entity.MemberInfoSelectBean;
import com.lorverex.entity.ResultBean;
import com.lorverex.http.ApiManager;
import com.lorverex.mvp.contract.AvatarDetailContract;
import com.lorverex.mvp.presenter.AvatarDetailPresenterImpl3;
import com.lorverex.popupwindow.ChangeAvatarPopup;
import com.lorverex.util.SPUtil;
import com.lorverex.util.ShowDialog;
import com.lorverex.util.ShowToast;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class RZActivity extends BaseActivity implements AvatarDetailContract.View, ChangeAvatarPopup.OnDialogListener
{
    private EditText tv_company_name;
    private EditText tv_name;
    private TextView tv_kf;
    private LinearLayout ll_back;
    private TextView tv_title;
    private PopupWindow pop_phone;
    private TextView tv_juese;
    private TextView tv_hy;
    private TextView tv_submit;
    /**
     * Built in onCreate with this activity as its view; init() there is paired with unInit() in
     * onDestroy.
     */
    private AvatarDetailContract.Presenter mPresenter;
    private RxPermissions rxPermissions;
    private ChangeAvatarPopup changeAvatarPopup;
    private RecyclerView rv_requirement_recycler_view_photo;
    private RequirementPhotoAdapter requirementPhotoAdapter;
    /**
     * The same instance is handed to RequirementPhotoAdapter, so it is changed in place and
     * followed by notifyDataSetChanged rather than replaced.
     */
    private List<String> list = new ArrayList<>();
    private MemberInfoSelectBean.RenzhengInfoBean renzhengInfoBean;
    /**
     * Kept so onDestroy can dispose the load request and its callback cannot write to views after
     * the activity is gone.
     */
    private Disposable memberInfoDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rzacitivity);
        ll_back = findViewById(R.id.ll_back);
        tv_title = findViewById(R.id.tv_title);
        tv_name=findViewById(R.id.tv_name);
        tv_company_name=findViewById(R.id.tv_company_name);
        tv_juese=findViewById(R.id.tv_juese);
        tv_hy=findViewById(R.id.tv_hy);
        tv_submit=findViewById(R.id.tv_submit);
        tv_kf=findViewById(R.id.tv_kf);
        rv_requirement_recycler_view_photo = findViewById(R.id.rv_requirement_recycler_view_photo);
        rxPermissions = new RxPermissions(this);
        // Created before any listener below can reach mPresenter through onTakePhoto or
        // onChoosePhoto.
        mPresenter = new AvatarDetailPresenterImpl3(this, mContext);
        mPresenter.init();

        tv_kf.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                showPopupWindow();
            }
        });

        tv_submit.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Checks run in order: an empty name is reported first and stops the submit, and
                // the company name is checked only after that.
                if (TextUtils.isEmpty(tv_name.getText().toString()))
                {
                    Toast.makeText(mContext,"真实姓名不能为空",Toast.LENGTH_SHORT).show();
                }
                else
                {
                    if (TextUtils.isEmpty(tv_company_name.getText().toString()))
                    {
                        Toast.makeText(mContext,"公司名称不能为空",Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        showLoading("正在加载...");
                        // Sends listShort, the short paths, not the display paths in list. The
                        // member id comes from the value stored under "userId".
                        ApiManager.member_info_add(SPUtil.getString("userId"),"android",
                                tv_name.getText().toString(),tv_company_name.getText().toString(),listShort)
                                .subscribe(new Consumer<ResultBean>()
                                {
                                    @Override
                                    public void accept(ResultBean resultBean) throws Exception
                                    {
                                        dismissLoading();
                                        // Only the string "1" counts as success. The activity
                                        // finishes and shows the server message; any other value
                                        // shows the message and keeps the form open.
                                        if ("1".equals(resultBean.getIs_suc()))
                                        {
                                            finish();
                                            Toast.makeText(mContext,resultBean.getMsg(),Toast.LENGTH_SHORT).show();
                                        }
                                        else
                                        {
                                            Toast.makeText(mContext,resultBean.getMsg(),Toast.LENGTH_SHORT).show();

                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception
                                    {
                                        // Network or parse errors also clear the loading
                                        // indicator, so the screen is not left blocked.
                                        dismissLoading();
                                        ShowToast.show(throwable);
                                    }
                                });

                    }
                }
            }
        });

        ll_back.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
        //声明represclerView布局管理器
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        // A three-column grid, which fits the limit of three photos checked in the item click
        // handler.
        rv_requirement_recycler_view_photo.setLayoutManager(layoutManager);
        requirementPhotoAdapter = new RequirementPhotoAdapter(mContext, list);
        rv_requirement_recycler_view_photo.setAdapter(requirementPhotoAdapter);
        changeAvatarPopup = new ChangeAvatarPopup(mContext, this);

        requirementPhotoAdapter.setOnItemClickListener(new RequirementPhotoAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(View v, int position)
            {
                // 点击末尾的添加项且不足3张时选择图片，否则询问是否删除
                if (position == list.size() && list.size()<3)
                {
                    // Opens the photo-source popup centred on the whole window. The choice comes
                    // back through onTakePhoto or onChoosePhoto.
                    changeAvatarPopup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0,0);
                } else
                {
                    // Any tap other than the add cell asks for confirmation before anything is
                    // removed.
                    ShowDialog.showSelectDialog(mContext, "删除图片", "是否删除该图片？", "", view -> {
                        delphoto(position);
                    });
                }
            }
        });
        //状态栏使用深色图标文字
        setAndroidNativeLightStatusBar(RZActivity.this,true);
        showLoading("正在加载...");
        Map<String, String> params = new HashMap<>();
        params.put("member_id", SPUtil.getString("userId"));
        params.put("client", "android");
        // The member record is requested as soon as the screen is built. Form fields, photos and
        // the popup data are empty until this response arrives.
        memberInfoDisposable = ApiManager.member_info_select(params)
                .subscribe(new Consumer<MemberInfoSelectBean>()
                {
                    @Override
                    public void accept(MemberInfoSelectBean memberInfoSelectBean) throws Exception
                    {
                        dismissLoading();
                        tv_name.setText(memberInfoSelectBean.getMember_info().getMember_truename());
                        tv_company_name.setText(memberInfoSelectBean.getMember_info().getCompany_name());
                        tv_juese.setText(memberInfoSelectBean.getMember_info().getMember_role());
                        tv_hy.setText(memberInfoSelectBean.getMember_info().getMember_purpose());

                        // Clearing first makes the response replace the photo list rather than add
                        // to it.
                        list.clear();
                        list.addAll(memberInfoSelectBean.getMember_info().getImg_path());
                        requirementPhotoAdapter.notifyDataSetChanged();

                        // Stored for showPopupWindow; the title, content and phone number shown
                        // there all come from this object.
                        renzhengInfoBean=memberInfoSelectBean.getRenzheng_info();

                        // Refilled from img_path_short so each short path sits at the same index
                        // as its display path in list.
                        listShort.clear();
                        listShort.addAll(memberInfoSelectBean.getMember_info().getImg_path_short());

                    }
                }, new Consumer<Throwable>()
                {
                    @Override
                    public void accept(Throwable throwable) throws Exception
                    {
                        dismissLoading();
                        ShowToast.show(throwable);
                    }
                });
    }

    //改变状态栏字体颜色
    private static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        // setSystemUiVisibility replaces the whole flag set, so each branch states every flag it
        // needs. With dark=true, content is laid out under the status bar and the status icons
        // turn dark. The only call passes true.
        View decor = activity.getWindow().getDecorView();
        if (dark) {
            //将图标文字颜色设置为黑色
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    /**
     * Removes the same index from both lists to keep them aligned. For example, with three photos,
     * deleting position 1 shifts the third display path and the third short path down to index 1
     * together.
     */
    private void delphoto(int position) {
        list.remove(position);
        requirementPhotoAdapter.notifyDataSetChanged();
        listShort.remove(position);
    }

    @Override
    public void updateAvatar(Bitmap bitmap) {

    }

    @Override
    public void updateAvatar(String path) {
        // Appends a display path and refreshes the grid. The matching short path is added
        // separately in updateShort.
        list.add(path);
        requirementPhotoAdapter.notifyDataSetChanged();
    }

    private List<String> listShort = new ArrayList<>();

    @Override
    public void updateShort(String short1) {
        // Only fills listShort, the list that submit sends; the grid is not refreshed here.
        listShort.add(short1);
    }

    @Override
    public void onTakePhoto() {
        // Asks for camera permission each time. The presenter's capture starts only when it is
        // granted; otherwise a toast asks the user to grant it.
        rxPermissions.request(Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            mPresenter.tryToTakePhoto();
                        } else {
                            ShowToast.show("请授予摄像头权限");
                        }
                    }
                });
    }

    @Override
    public void onChoosePhoto() {
        mPresenter.tryToSelectPhoto();
    }

    @Override
    public void onAttachPresenter() {

    }

    @Override
    public void onDetachPresenter() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the presenter started in onCreate, then disposes the pending member-info load.
        mPresenter.unInit();
        if (memberInfoDisposable != null)
        {
            memberInfoDisposable.dispose();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setPresenter(AvatarDetailContract.Presenter presenter) {

    }


    private void showPopupWindow() {
        // A new popup and view are built on every tap of the customer-service text, so each one
        // shows the current renzhengInfoBean values.
        final View popupView = LayoutInflater.from(this).inflate(R.layout.pop_goods_detail_dialog, null);
        pop_phone = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pop_phone.setContentView(popupView);
        TextView tv_phone = popupView.findViewById(R.id.tv_phone);
        TextView tv_call = popupView.findViewById(R.id.tv_call);
        ImageView iv_close = popupView.findViewById(R.id.iv_close);
        TextView tv_title = popupView.findViewById(R.id.tv_title);
        TextView tv_content = popupView.findViewById(R.id.tv_content);
        tv_title.setText(renzhengInfoBean.getTitle());
        tv_content.setText(renzhengInfoBean.getContent());
        // The displayed number includes the mobile_head prefix, but the dial intent below uses
        // only getMobile().
        tv_phone.setText(renzhengInfoBean.getMobile_head()+" "+ renzhengInfoBean.getMobile());
        tv_call.setText("拨打电话");
        tv_call.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + renzhengInfoBean.getMobile());
                intent.setData(data);
                startActivity(intent);
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                pop_phone.dismiss();
            }
        });
        // Dims the activity window while the popup is open. The dismiss listener below sets it
        // back to 1, which also covers the case where the popup is dismissed by touching outside
        // it, since the popup is focusable.
        backgroundAlpha(0.8f);
        pop_phone.showAtLocation(popupView,Gravity.CENTER,0,0);
        //添加pop窗口关闭事件
        pop_phone.setOnDismissListener(new PopupWindow.OnDismissListener()
        {
            @Override
            public void onDismiss()
            {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 屏幕透明度0.0-1.0 1表示完全不透明
     */
    public void backgroundAlpha(float bgAlpha)
    {
        // Changes the alpha of the whole activity window. For example, 0.8 makes it 80% opaque
        // behind the popup, and 1 restores full opacity.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }
}
