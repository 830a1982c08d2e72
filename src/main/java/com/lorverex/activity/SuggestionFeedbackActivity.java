/*
 * Shows a feedback screen where the user picks reason tags and types free text, then posts both to
 * the server. onCreate styles the title bar and calls getFeedBackList, which fills the shared list
 * and adds one selectable TextView per entry to the flow layout in the same order. The confirm
 * handler maps each selected child back to list by its index, so child i must stay the view for
 * list entry i. feed_back sends the joined tags and the text, and closes the screen on success.
 */
package com.lorverex.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorverex.R;
import com.lorverex.entity.FeedBackListBean;
import com.lorverex.http.ApiManager;
import com.lorverex.util.ShowToast;
import com.fionera.base.widget.FixedFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SuggestionFeedbackActivity extends TitleBarActivity {
    /**
     * Tag entries from the server, kept in the same order as the views in flowLayout so that a
     * child index picks its entry.
     */
    private List<FeedBackListBean.FeedbackListBean> list = new ArrayList<>();
    private FixedFlowLayout flowLayout;
    private EditText etSuggestion;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggestion_feedback);
        setTitleBarText("意见反馈");
        mTitleBar.getToolbar().setNavigationIcon(R.drawable.ic_action_back_black);
        setTitleBarTextColor(getResources().getColor(R.color.black));
        setTitleBarBackgroundColor(R.color.white);
        // Passing true gives dark status bar icons over the white title bar.
        setAndroidNativeLightStatusBar(this,true);
        flowLayout = findViewById(R.id.fixed_flow_layout);
        etSuggestion = findViewById(R.id.et_suggestion);
        getFeedBackList();
        findViewById(R.id.btn_order_confirm).setOnClickListener(v -> {
            int count = flowLayout.getChildCount();
            String tags = "";
            // Builds a comma-separated string of the selected tags' values: if children 0 and 2
            // are selected with values A and C, tags becomes "A,C". The comma is added only once
            // tags already holds a value.
            for(int i = 0; i<count; i++){
                View child = flowLayout.getChildAt(i);
                if(child.isSelected()){
                    if(!TextUtils.isEmpty(tags)){
                        tags+=",";
                    }
                    tags+=list.get(i).getFt_value();
                }
            }
            String suggestion = etSuggestion.getText().toString().trim();
            // Submitting needs at least one selected tag or some text. The text is trimmed first,
            // so input made only of spaces counts as empty.
            if(tags.equals("")&&suggestion.equals("")){
                ShowToast.show("请至少确定一个原因");
                return;
            }
            feed_back(tags,suggestion);
        });
    }

    /**
     * Loads the selectable tags with an empty parameter map. The result drives both list and the
     * views in flowLayout.
     */
    private void getFeedBackList(){
        ApiManager.getFeedBackList(new HashMap<>()).compose(bindLifecycle())
                .subscribe(res->{
                    dismissLoading();
                    // Replaces the contents of list with the server's entries, then adds one
                    // checkbox-styled TextView per entry in the same order.
                    list.clear();
                    list.addAll(res.getFeedback_list());

                    for(FeedBackListBean.FeedbackListBean item:list){
                        TextView textView = new TextView(mContext, null, R.attr.CheckboxBrown);
                        textView.setText(item.getFt_value());
                        flowLayout.addView(textView);
                    }
                },e->{
                    // If the tag list fails to load, the error is shown and the screen closes.
                    dismissLoading();
                    ShowToast.show(e);
                    closeActivity();
                });
    }

    /**
     * Posts feedback_tag and feedback, either of which may be empty but not both, with a fixed
     * from value of buyer. On success it shows a toast and closes. On failure it only hides the
     * loading state and shows the error, so the user stays on the screen and can submit again.
     */
    private void feed_back(String tags,String suggestion){
        Map<String,String> params = new HashMap<>();
        params.put("feedback_tag", tags);
        params.put("feedback", suggestion);
        params.put("from", "buyer");
        showLoading("正在提交反馈信息");
        ApiManager.feedBack(params).compose(bindLifecycle())
                .subscribe(res->{
                    dismissLoading();
                    ShowToast.show("操作成功");
                    closeActivity();
                },e->{
                    dismissLoading();
                    ShowToast.show(e);
                });
    }
    /**
     * 设置亮色 状态栏 Android. 原生方式.
     * ★【参数】activity: 要设置状态栏的Activity
     * ★【参数】dark: 要设置的状态栏 前景色 是否是 深色. true:深色 false:浅色
     */
    private static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        // Replaces all system UI visibility flags with the chosen pair. LAYOUT_FULLSCREEN is set
        // in both cases, so content is laid out under the status bar.
        View decor = activity.getWindow().getDecorView();
        if (dark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }

    }
}
