package com.lorverex.activity.message;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;

import com.lorverex.R;
import com.lorverex.activity.TitleBarActivity;
import com.lorverex.adapter.SystemMessageAdapter;
import com.lorverex.entity.SystemMessageBean;
import com.lorverex.http.ApiManager;
import com.lorverex.util.CommonRuntimeException;
import com.lorverex.util.UserInfoUtil;
import com.fionera.base.widget.AutoRecyclerView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Paged list of system messages, with pull-to-refresh and an auto-loading list footer.
 */
public class SystemMessageActvity extends TitleBarActivity {

    private PtrClassicFrameLayout srMessageNewSystemList;
    private AutoRecyclerView rvMessageNewSystemList;
    private List<SystemMessageBean.MessageListBean> systemMessageBeanList = new ArrayList<>();


    private int curPage = 1;
    private int loadGeneration = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_system);
        setTitleBarText("系统消息");
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume starts over from page 1.
        getSystemList(true);
    }

    private void initView() {
        srMessageNewSystemList = findViewById(R.id.sr_message_new_system_list);

        rvMessageNewSystemList = findViewById(R.id.rv_message_new_system_list);

        // A span count of 1 gives a single-column list.
        rvMessageNewSystemList.setLayoutManager(new GridLayoutManager(mContext, 1));

        rvMessageNewSystemList.setAdapter(new SystemMessageAdapter(mContext, systemMessageBeanList));

        // Load-more uses curPage, which the previous successful response has already advanced.
        rvMessageNewSystemList.setLoadDataListener(() -> getSystemList(false));

        srMessageNewSystemList.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getSystemList(true);
            }
        });

        // Posted so the refresh starts after onCreate returns and the view is attached.
        srMessageNewSystemList.post(() -> srMessageNewSystemList.autoRefresh(true));

    }

    private void getSystemList(boolean isRefresh) {
        Map<String, String> args = new HashMap<>();
        args.put("type", "3");
        if (isRefresh) {
            loadGeneration++;
        }
        int generation = loadGeneration;
        ApiManager.getSystemMessageList(isRefresh ? 1 : curPage, args)
                .compose(bindUntilDestroy())
                .subscribe(messageInfoBean -> {
                    if (generation != loadGeneration) {
                        return;
                    }
                    srMessageNewSystemList.refreshComplete();
                    if (isRefresh) {
                        systemMessageBeanList.clear();
                        systemMessageBeanList.addAll(messageInfoBean.getMessage_list());
                        rvMessageNewSystemList.setLoadDataListener(() -> getSystemList(false));
                        rvMessageNewSystemList.getAdapter().notifyDataSetChanged();
                    } else {
                        // The start index is taken before addAll. With 20 rows and a page of 10,
                        // items 20–29 are reported as inserted.
                        int start = systemMessageBeanList.size();
                        systemMessageBeanList.addAll(messageInfoBean.getMessage_list());
                        rvMessageNewSystemList.getAdapter().notifyItemRangeInserted(start, messageInfoBean.getMessage_list().size());
                    }
                    // true is passed when the server reports no more pages.
                    rvMessageNewSystemList.loadMoreComplete(!messageInfoBean.isHasmore());
                    // The page shown is marked read; a page with nothing unread sends nothing.
                    try {
                        prepareRead(messageInfoBean.getMessage_list())
                                .compose(bindLifecycle())
                                .subscribe(o -> {}, err -> {});
                    } catch (CommonRuntimeException e) {
                        // 没有未读
                    }

                    // The page advances only on success, so a failed load retries the same page.
                    // After a refresh it becomes 2.
                    curPage = (isRefresh ? 1 : curPage) + 1;
                }, throwable -> {
                    if (generation != loadGeneration) {
                        return;
                    }
                    srMessageNewSystemList.refreshComplete();
                    rvMessageNewSystemList.loadMoreComplete(false);
                });

    }


    /**
     * Joins the ids of messages this member has not read, for example unread 7 and 9 with read 8
     * gives "7,9". Uses the same comma-wrapped membership check as the deal-order list.
     */
    private Observable<Object> prepareRead(List<SystemMessageBean.MessageListBean> sublist) {
        String messageIds = "";
        for (SystemMessageBean.MessageListBean i : sublist) {
            if (!i.getRead_member_id().contains("," + UserInfoUtil.getMemberId() + ",")) {
                if (!TextUtils.isEmpty(messageIds)) {
                    messageIds += ",";
                }
                messageIds += i.getMessage_id();
            }
        }
        if (TextUtils.isEmpty(messageIds)) {
            // Thrown synchronously when nothing is unread, before any Observable exists, so
            // callers must catch it rather than rely on onError.
            throw new CommonRuntimeException("empty");
        }
        Map<String, String> args = new HashMap<>();
        args.put("message_id_list", messageIds);

        return ApiManager.readMessage(args);
    }
}
