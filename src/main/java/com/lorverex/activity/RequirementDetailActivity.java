/*
 * Lets the user fill in or edit one purchase requirement (category, size ranges, grade, unit,
 * count, remark and up to three photos) and passes the result to RequirementActivity. onCreate
 * copies any injected requirement_info into the string fields, wires the two popups and the click
 * streams, then calls fetchFilterCondition. That call's success path stores the filter data and
 * runs setFilterConditions, which builds the unit and photo grids, so the photo adapter exists
 * only after a fetch succeeds. Popup callbacks and the unit grid write the shared string fields,
 * and addRequirement validates them, copies them into requirement_info and starts
 * RequirementActivity in edit or add mode.
 */
package com.lorverex.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.lorverex.R;
import com.lorverex.adapter.RequirementPhotoAdapter;
import com.lorverex.adapter.RequirementUnitsAdapter;
import com.lorverex.databinding.ActivityRequirementDetailBinding;
import com.lorverex.entity.GoodsFilterConditionBean2;
import com.lorverex.entity.transmission.RequirementBean;
import com.lorverex.http.ApiManager;
import com.lorverex.mvp.contract.AvatarDetailContract;
import com.lorverex.mvp.presenter.AvatarDetailPresenterImpl2;
import com.lorverex.popupwindow.ChangeAvatarPopup;
import com.lorverex.popupwindow.RequirementGoodsNamePopup;
import com.lorverex.popupwindow.RequirementGoodsSizePopup;
import com.lorverex.util.FourDecimalTextWatcher;
import com.lorverex.util.SPUtil;
import com.lorverex.util.ShowDialog;
import com.lorverex.util.ShowToast;
import com.fionera.base.util.DisplayUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

public class RequirementDetailActivity extends TitleBarActivity implements AvatarDetailContract.View, ChangeAvatarPopup.OnDialogListener {
    private ActivityRequirementDetailBinding mBinding;

    private RequirementUnitsAdapter requirementUnitsAdapter;
    private RequirementPhotoAdapter requirementPhotoAdapter;
    /**
     * Photo paths for the photo grid; the same list is handed to RequirementPhotoAdapter, so every
     * add or remove here is followed by notifyDataSetChanged, and addRequirement joins it with
     * commas.
     */
    private List<String> list = new ArrayList<>();
    private ChangeAvatarPopup changeAvatarPopup;
    private RxPermissions rxPermissions;
    private AvatarDetailContract.Presenter mPresenter;
    private RequirementGoodsNamePopup requirementGoodsNamePopup;
    private RequirementGoodsSizePopup requirementGoodsSizePopup;
    /**
     * Filter data from get_buy_para; it stays null until a request succeeds, and the category
     * click checks it to decide whether to fetch again.
     */
    private GoodsFilterConditionBean2 mGoodsFilterConditionBean2;

    /**
     * Selection state shared by the popup callbacks, the unit grid and addRequirement; an empty
     * string means nothing was chosen.
     */
    private String gc_id = "";
    private String gc_name = "";
    private String length_from = "";
    private String length_to = "";
    private String width_from = "";
    private String width_to = "";
    private String height = "";
    private String grade_name = "";
    private String units_name = "";
    /**
     * Value returned by the category popup and handed to the size popup each time it opens.
     */
    private String findclassunit = "";
    private String images = "";

    /**
     * Requirement being edited, read by the generated injector from the "requirement_info" extra;
     * null means a new requirement is being created.
     */
    @Autowired
    RequirementBean requirement_info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ADJUST_PAN keeps the layout size and pans the window so the focused input stays visible
        // above the keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_requirement_detail, null, false);
        setContentView(mBinding.getRoot());
        mTitleBar.getToolbar().setNavigationIcon(R.drawable.ic_action_back_black);
        setTitleBarTextColor(getResources().getColor(R.color.black));
        setTitleBarBackgroundColor(R.color.white);
        setAndroidNativeLightStatusBar(this, true);
        setTitleBarText("需求详情");
        rxPermissions = new RxPermissions(this);
        // The presenter takes or picks photos and reports each new path back through
        // updateAvatar(String).
        mPresenter = new AvatarDetailPresenterImpl2(this, mContext);
        mPresenter.init();
        // Prefills from the requirement being edited; only the grade, count and remark inputs get
        // text here, while the category and size labels stay unset until a popup is used.
        if (requirement_info != null) {
            gc_id = requirement_info.getGc_id();
            gc_name = requirement_info.getGc_name();
            height = requirement_info.getHeight();
            length_from = requirement_info.getLength_from();
            length_to = requirement_info.getLength_to();
            width_from = requirement_info.getWidth_from();
            width_to = requirement_info.getWidth_to();
            grade_name = requirement_info.getGrade_name();
            units_name = requirement_info.getUnits_name();
            ((EditText) findViewById(R.id.et_requirement_detail_level)).setText(grade_name);
            // Images are stored as one comma-separated string, so "a.jpg,b.jpg" becomes two
            // entries in list.
            if (!TextUtils.isEmpty(requirement_info.getImages())) {
                for (String image : requirement_info.getImages().split(",")) {
                    list.add(image);
                }
            }

            mBinding.etRequirementDetailCount.setText(requirement_info.getCount());
            mBinding.etRequirementDetailRemark.setText(requirement_info.getRemark());
        }

        mBinding.etRequirementDetailRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.i("test", "onTextChanged: "+s.length());
                mBinding.tvEdtnum.setText(s.length()+"");
            }
        });

        // Category popup callback: an empty id is stored as "0", and the name and findclassunit
        // are kept for validation and the size popup.
        requirementGoodsNamePopup = new RequirementGoodsNamePopup(mContext, (id, name, findclassunit) -> {
            if (TextUtils.isEmpty(id)) {
                gc_id = "0";
            } else {
                gc_id = id;
            }
            gc_name = name;
            this.findclassunit = findclassunit;
            mBinding.tvRequirementDetailChooseType.setText(name);
        });
        // Size popup callback: each range shows "from-to" when both bounds are set, "无" when
        // neither is, and the single bound when only one is; e.g. length 10 and 20, no width,
        // height 5 gives "10-20*无*5".
        requirementGoodsSizePopup = new RequirementGoodsSizePopup(
                mContext,
                (height_s, widthFrom, widthTo, lengthFrom, lengthTo) -> {
                    height = height_s;
                    width_from = widthFrom;
                    width_to = widthTo;
                    length_from = lengthFrom;
                    length_to = lengthTo;

                    String lengthString;
                    if (!TextUtils.isEmpty(length_from) && !TextUtils.isEmpty(length_to)) {
                        lengthString = String.format(Locale.CHINA, "%s-%s", lengthFrom, lengthTo);
                    } else if (TextUtils.isEmpty(length_from) && TextUtils.isEmpty(length_to)) {
                        lengthString = "无";
                    } else {
                        lengthString = String.format(Locale.CHINA, "%s%s", lengthFrom, lengthTo);
                    }
                    String widthString;
                    if (!TextUtils.isEmpty(width_from) && !TextUtils.isEmpty(width_to)) {
                        widthString = String.format(Locale.CHINA, "%s-%s", widthFrom, widthTo);
                    } else if (TextUtils.isEmpty(width_from) && TextUtils.isEmpty(width_to)) {
                        widthString = "无";
                    } else {
                        widthString = String.format(Locale.CHINA, "%s%s", widthFrom, widthTo);
                    }
                    String str_height = "无";
                    if (!TextUtils.isEmpty(height)) str_height = height;
                    mBinding.tvRequirementDetailChooseSize.setText(String.format(Locale.CHINA, "%s*%s*%s", lengthString, widthString, str_height));
                });


        // Until filter data has loaded, a tap refetches instead of opening the popup, and the
        // popup does not open on its own after that fetch.
        rxViewClicks(mBinding.llRequirementDetailChooseType)
                .subscribe(aVoid -> {
                    if (mGoodsFilterConditionBean2 == null) {
                        fetchFilterCondition(true);
                    } else {
                        requirementGoodsNamePopup.showAtLocation(mBinding.llRequirementDetailChooseType, Gravity.BOTTOM, 0, 0);
                    }
                });
        rxViewClicks(mBinding.llRequirementDetailChooseSize)
                .subscribe(aVoid -> {
                    // Passed on every tap so the size popup follows the latest chosen category.
                    requirementGoodsSizePopup.setFindclassunit(findclassunit);
                    requirementGoodsSizePopup.showAtLocation(mBinding.llRequirementDetailChooseSize, Gravity.BOTTOM, 0, 0);
                });

        mBinding.etRequirementDetailCount.addTextChangedListener(new FourDecimalTextWatcher(mBinding.etRequirementDetailCount));

        rxViewClicks(mBinding.btnRequirementDetailSave)
                .subscribe(aVoid -> addRequirement());

        // Loads filter data on start; a failure closes the activity.
        fetchFilterCondition(true);
    }

    /**
     * Validates the form, writes it into requirement_info (creating one with a random UUID when
     * adding), derives the size display strings, then opens RequirementActivity and closes this
     * screen.
     */
    private void addRequirement() {
        // The grade is read from its input at save time rather than tracked while typing.
        EditText etGrade = findViewById(R.id.et_requirement_detail_level);
        grade_name = etGrade.getText().toString().trim();
        String count = mBinding.etRequirementDetailCount.getText().toString().trim();
        String remark = mBinding.etRequirementDetailRemark.getText().toString().trim();

        // Category and count are the only required inputs; an empty grade is saved as an empty
        // string.
        if (TextUtils.isEmpty(gc_name)) {
            ShowToast.show("请选择或输入需求品类");
            return;
        }
        if (TextUtils.isEmpty(grade_name)) {
            grade_name = "";
        }
        if (TextUtils.isEmpty(count)) {
            ShowToast.show("请输入需求数量");
            return;
        }

        // Taken before a new bean is created, so true means editing and picks UPDATE_CONCURRENT,
        // false picks UPDATE_ADD_NEW.
        boolean isConcurrent = requirement_info != null;
        if (requirement_info == null) {
            requirement_info = new RequirementBean();
            requirement_info.setUuid(UUID.randomUUID().toString());
        }
        requirement_info.setGc_id(gc_id);
        requirement_info.setGc_name(gc_name);

        requirement_info.setLength_from(length_from);
        requirement_info.setLength_to(length_to);
        requirement_info.setWidth_from(width_from);
        requirement_info.setWidth_to(width_to);
        requirement_info.setHeight(height);

        requirement_info.setGrade_name(grade_name);
        requirement_info.setUnits_name(units_name);
        requirement_info.setCount(count);
        requirement_info.setRemark(remark);
        // Builds a leading comma before each path and then drops the first comma: ["a","b"] gives
        // ",a,b" and then "a,b"; an empty list gives "".
        images = "";
        for (String image : list) {
            images = images + "," + image;
        }
        images = images.replaceFirst(",", "");
        requirement_info.setImages(images);
        Log.i("test", "addRequirement: " + requirement_info.getImages());

        // Same range rules as the size popup: length 10 to 20 gives "10-20", no bounds gives "无",
        // and a lone bound such as 10 gives "10".
        if (TextUtils.isEmpty(requirement_info.getLength_from()) || TextUtils.isEmpty(requirement_info.getLength_to())) {
            if (TextUtils.isEmpty(requirement_info.getLength_from()) && TextUtils.isEmpty(requirement_info.getLength_to())) {
                requirement_info.setSize_length("无");
            } else {
                requirement_info.setSize_length(String.format(Locale.CHINA, "%s%s",
                        requirement_info.getLength_from(),
                        requirement_info.getLength_to()));
            }
        } else {
            requirement_info.setSize_length(String.format(Locale.CHINA, "%s-%s",
                    requirement_info.getLength_from(),
                    requirement_info.getLength_to()));
        }

        if (TextUtils.isEmpty(requirement_info.getWidth_from()) || TextUtils.isEmpty(requirement_info.getWidth_to())) {
            if (TextUtils.isEmpty(requirement_info.getWidth_from()) && TextUtils.isEmpty(requirement_info.getWidth_to())) {
                requirement_info.setSize_width("无");
            } else {
                requirement_info.setSize_width(String.format(Locale.CHINA, "%s%s",
                        requirement_info.getWidth_from(),
                        requirement_info.getWidth_to()));
            }
        } else {
            requirement_info.setSize_width(String.format(Locale.CHINA, "%s-%s",
                    requirement_info.getWidth_from(),
                    requirement_info.getWidth_to()));
        }

        // An empty height is saved as "无" for display.
        requirement_info.setSize_height(TextUtils.isEmpty(requirement_info.getHeight()) ? "无" : requirement_info.getHeight());


        // The updated bean travels back as an intent extra, and the mode extra tells
        // RequirementActivity whether it was edited or added.
        startActivity(new Intent(mContext, RequirementActivity.class)
                .putExtra("update_mode", isConcurrent ?
                        RequirementActivity.UPDATE_CONCURRENT : RequirementActivity.UPDATE_ADD_NEW)
                .putExtra("requirement_info", requirement_info));
        closeActivity();
    }

    @Override
    public void onAttachPresenter() {
    }

    @Override
    public void onDetachPresenter() {

    }

    @Override
    public void setPresenter(AvatarDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Called by the presenter with a new photo path; it needs requirementPhotoAdapter, which
     * setFilterConditions creates.
     */
    @Override
    public void updateAvatar(String path) {
        list.add(path);
        requirementPhotoAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateShort(String name) {

    }

    @Override
    public void updateAvatar(Bitmap avatar) {

    }

    /**
     * Asks for camera permission before the presenter takes a photo; if permission is denied, it
     * only shows a toast.
     */
    @Override
    public void onTakePhoto() {
        rxPermissions.request(Manifest.permission.CAMERA).subscribe(granted -> {
            if (granted) {
                mPresenter.tryToTakePhoto();
            } else {
                ShowToast.show("请授予摄像头权限");
            }
        });
    }

    @Override
    public void onChoosePhoto() {
        mPresenter.tryToSelectPhoto();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with mPresenter.init() in onCreate.
        mPresenter.unInit();
        EventBus.getDefault().unregister(this);
    }

    /**
     * When dark is true, LIGHT_STATUS_BAR gives dark icons on a light bar, and when false,
     * LAYOUT_STABLE is used; both modes draw content under the status bar through
     * LAYOUT_FULLSCREEN.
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
     * Runs after each successful fetch: it hands categories to the name popup, builds a 6-column
     * unit grid and a 3-column photo grid, and creates fresh adapters and a fresh photo popup
     * every time.
     */
    private void setFilterConditions() {
        if (requirementGoodsNamePopup != null) {
            requirementGoodsNamePopup.updateFilterInfo(mGoodsFilterConditionBean2.getGc_list());
        }
        for (GoodsFilterConditionBean2.GradeListnewBean gradeListnewBean : mGoodsFilterConditionBean2.getGrade_listnew()) {
            TextView textView=new TextView(mContext);
            textView.setText(gradeListnewBean.getGc_name());
            textView.setTextSize(13);
            textView.setTextColor(ContextCompat.getColorStateList(mContext, R.color.sl_filter_item_text));// 颜色选择器
            textView.setBackgroundResource(R.drawable.sl_filter_item);
            textView.setHeight(DisplayUtil.dp2px(32));

        }
        mBinding.rvRequirementRecyclerView.setLayoutManager(new GridLayoutManager(mContext,6));
        requirementUnitsAdapter = new RequirementUnitsAdapter(mContext, mGoodsFilterConditionBean2.getUnits_list());
        mBinding.rvRequirementRecyclerView.setAdapter(requirementUnitsAdapter);
        requirementUnitsAdapter.setOnItemClickListener(new RequirementUnitsAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                // Single selection: only the tapped unit is flagged and its units_name kept;
                // tapping position 2 clears the flag on every other item.
                for (int i = 0; i < mGoodsFilterConditionBean2.getUnits_list().size(); i++) {
                    if (i == position){
                        mGoodsFilterConditionBean2.getUnits_list().get(i).setSelect(true);
                        units_name = mGoodsFilterConditionBean2.getUnits_list().get(i).getUnits_name();
                    }else {
                        mGoodsFilterConditionBean2.getUnits_list().get(i).setSelect(false);

                    }

                }
                requirementUnitsAdapter.notifyDataSetChanged();

            }
        });

        mBinding.rvRequirementRecyclerViewPhoto.setLayoutManager(new GridLayoutManager(mContext,3));
        requirementPhotoAdapter = new RequirementPhotoAdapter(mContext, list);
        mBinding.rvRequirementRecyclerViewPhoto.setAdapter(requirementPhotoAdapter);
        changeAvatarPopup = new ChangeAvatarPopup(mContext, RequirementDetailActivity.this);
        requirementPhotoAdapter.setOnItemClickListener(new RequirementPhotoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The cell at index list.size() is the add cell and opens the photo popup only
                // while fewer than 3 photos exist; with 2 photos, positions 0 and 1 prompt
                // deletion and position 2 opens the popup.
                if (position == list.size() && list.size()<3){
                    changeAvatarPopup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);

                }else {
                    ShowDialog.showSelectDialog(mContext, "删除图片", "是否删除该图片？", "", v -> delphoto(position));
                }
            }
        });

    }

    /**
     * Removes by the tapped index and refreshes the grid that shares this list.
     */
    private void delphoto(int position){
        list.remove(position);
        requirementPhotoAdapter.notifyDataSetChanged();

    }



    /**
     * Requests filter data for the stored userId, with bindUntilDestroy tying the subscription to
     * this activity's lifetime; on error it shows a toast and closes the screen, so the form never
     * stays open without filter data.
     */
    private void fetchFilterCondition(boolean showProgress) {
        if (showProgress) {
            showLoading("正在获取筛选条件");
        }
        ApiManager.get_buy_para(SPUtil.getString("userId"))
                .compose(bindUntilDestroy())
                .subscribe(goodsFilterConditionBean2 -> {
                    dismissLoading();
                    mGoodsFilterConditionBean2 = goodsFilterConditionBean2;
                    setFilterConditions();
                }, throwable -> {
                    dismissLoading();
                    ShowToast.show(throwable);
                    closeActivity();
                });
    }
}
