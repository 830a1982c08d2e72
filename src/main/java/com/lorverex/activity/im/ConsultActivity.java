/*
 * Shows a customer-service chat thread and sends new text messages to the server. Messages are
 * fetched 10 at a time. The first page loads when the screen opens. Each pull-down fetches the
 * next page and inserts it above what is already shown. All messages live in one list that the
 * adapter reads directly. After a successful send, the screen resets to page 1 and rebuilds the
 * whole list from the server, so the new message comes back from the server rather than being
 * inserted locally.
 */
package com.lorverex.activity.im;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorverex.R;
import com.lorverex.activity.BaseActivity;
import com.lorverex.adapter.im.MsgAdapter;
import com.lorverex.entity.ConsultBean;
import com.lorverex.http.ApiManager;
import com.lorverex.util.SPUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConsultActivity extends BaseActivity{

    private EditText inputText;
    private Button send;
    private RecyclerView msgRecyclerView;
    private SmartRefreshLayout refreshLayout;
    private LinearLayout ll_back;
    private MsgAdapter adapter;

    /**
     * page never changes and curpage starts at 1. Both go to the server as strings. curpage rises
     * by one on each pull-down and returns to 1 after a successful send.
     */
    private int page = 10;// 每页展示多少条
    private int curpage = 1;// 当前页

    private String goods_id = "";

    /**
     * This is the same list instance handed to MsgAdapter, so the code edits it in place and then
     * calls notifyDataSetChanged. Replacing it with a new list would disconnect it from the
     * adapter.
     */
    private List<ConsultBean.NewsListBean> consultBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consult);
        setAndroidNativeLightStatusBar(mActivity, true);
        inputText = (EditText) findViewById(R.id.input_text);
        send = (Button) findViewById(R.id.send);
        msgRecyclerView = (RecyclerView) findViewById(R.id.msg_recycler_view);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        ll_back = (LinearLayout) findViewById(R.id.ll_back);

        // The extra is read twice. A missing or empty extra becomes "", so sendData never puts
        // null into the goods_id parameter.
        goods_id = TextUtils.isEmpty(getIntent().getStringExtra("goods_id")) ? "" : getIntent().getStringExtra("goods_id");

        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //发送信息的点击事件
                if (TextUtils.isEmpty(inputText.getText().toString()))
                    Toast.makeText(mContext, "内容不能为空", Toast.LENGTH_SHORT).show();
                else {
                    // Only an empty string is blocked here. Text made only of spaces still reaches
                    // sendData.
                    sendData(inputText.getText().toString());
                }
            }
        });
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The page number is raised before the request is made. If the request fails, the
                // error branch of getData lowers it again, so a failed pull-down does not skip a
                // page.
                curpage++;
                getData(false);
            }
        });

        initView();
    }

    /**
     * The adapter must be attached before the first getData call, because the success callback
     * notifies msgRecyclerView.getAdapter().
     */
    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        msgRecyclerView.setLayoutManager(layoutManager);
        adapter = new MsgAdapter(consultBeanList, mContext);
        msgRecyclerView.setAdapter(adapter);
        // Load-more at the bottom is switched off. Older history arrives only through pull-down
        // refresh at the top.
        refreshLayout.setEnableLoadMore(false);


        getData(true);
    }

    /**
     * When dark is true, the layout extends under the status bar and the light-status-bar flag is
     * set, which gives dark status icons. This screen only ever passes true.
     */
    private static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        if (dark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }


    /**
     * isScroll true means a fresh load: the list is cleared and the view jumps to the newest
     * message at the end. isScroll false means an older page from a pull-down: rows are added at
     * the top and the view jumps to position 0.
     */
    private void getData(boolean isScroll) {
        Map<String, String> params = new HashMap<>();
        params.put("member_id", SPUtil.getString("userId"));
        params.put("client", "android");
        ApiManager.get_customer_news_list(params, page + "", curpage + "")
                .compose(bindUntilDestroy())
                .subscribe(bean -> {
                            refreshLayout.finishRefresh(true);
                            // When the server reports no further pages, pull-down is disabled so
                            // curpage cannot climb past the last page.
                            if (bean.isHasmore()) {
                                refreshLayout.setEnableRefresh(true);
                            } else {
                                refreshLayout.setEnableRefresh(false);
                            }
                            if (isScroll)
                                consultBeanList.clear();
                            // Inserting at index 0 keeps the existing rows below the new ones.
                            // Example: 10 rows are shown, and a pull-down returns 10 older rows.
                            // They take indices 0 to 9, and the earlier rows move to 10 to 19.
                            consultBeanList.addAll(0, bean.getNews_list());
                            msgRecyclerView.getAdapter().notifyDataSetChanged();
                            if (isScroll)
                                msgRecyclerView.scrollToPosition(consultBeanList.size() - 1);
                            else
                                msgRecyclerView.scrollToPosition(0);
                        }
                        , throwable -> {
                            refreshLayout.finishRefresh(false);
                            // This is the rollback of the increment made in onRefresh. Example:
                            // curpage 3 becomes 4 on pull-down, the request fails, and curpage
                            // returns to 3. A failed fresh load leaves curpage unchanged.
                            if (!isScroll)
                                curpage--;
                            try {
                                throwable.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                );
    }

    /**
     * The message text is posted together with the member id and goods_id. The reload that follows
     * a successful send depends on curpage being reset first.
     */
    private void sendData(String content) {
        Map<String, String> params = new HashMap<>();
        params.put("member_id", SPUtil.getString("userId"));
        params.put("client", "android");
        params.put("news_content", content);
        params.put("news_type", "t");
        params.put("goods_id", goods_id);
        ApiManager.send_customer_news(params)
                .compose(bindUntilDestroy())
                .subscribe(bean -> {
                            inputText.setText("");
                            // Reload the newest page with isScroll true so the list is rebuilt and
                            // scrolled to the bottom, where the new message appears.
                            curpage = 1;
                            getData(true);
                        }
                        , throwable -> {
                            // The input field is cleared only in the success branch, so after a
                            // failure the typed text stays and can be sent again.
                            Toast.makeText(mContext, "发送失败", Toast.LENGTH_SHORT).show();
                            try {
                                throwable.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                );
    }
}
