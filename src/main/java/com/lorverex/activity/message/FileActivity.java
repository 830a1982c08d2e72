/*
 * Shows a paged, pull-to-refresh list of type "8" system messages, each naming a file under the
 * eson folder on external storage. A tap marks the message read if the member has not read it yet.
 * It then builds a path from the message body, ignores paths that resolve outside eson, and either
 * opens the file or shows a download popup. curPage is shared by pull-to-refresh, load-more and
 * onResume: refreshes reset it to 1, and each successful page sets it one past the page it
 * requested.
 */
package com.lorverex.activity.message;

import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;

import androidx.recyclerview.widget.GridLayoutManager;

import com.lorverex.R;
import com.lorverex.activity.TitleBarActivity;
import com.lorverex.adapter.FileAdapter;
import com.lorverex.entity.SystemMessageBean;
import com.lorverex.http.ApiManager;
import com.lorverex.popupwindow.DownLoadPopupWindow;
import com.lorverex.util.OpenFileUtils;
import com.lorverex.util.ShowToast;
import com.lorverex.util.UserInfoUtil;
import com.fionera.base.widget.AutoRecyclerView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FileActivity extends TitleBarActivity {

    private PtrClassicFrameLayout srMessageNewSystemList;
    private AutoRecyclerView rvMessageNewSystemList;

    /**
     * Next page to request; it is reset to 1 before any refresh.
     */
    private int curPage = 1;

    private List<SystemMessageBean.MessageListBean> systemMessageBeanList = new ArrayList<>();
    private FileAdapter fileAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_file);
        setTitleBarText("数据报表");

        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume reloads page 1, so read state and newly downloaded files show when the user
        // returns.
        curPage = 1;
        getSystemList(true);
    }

    private void initView() {
        srMessageNewSystemList = (PtrClassicFrameLayout) findViewById(R.id.sr_message_new_system_list);
        rvMessageNewSystemList = (AutoRecyclerView) findViewById(R.id.rv_message_new_system_list);

        fileAdapter = new FileAdapter(mContext, systemMessageBeanList);
        rvMessageNewSystemList.setLayoutManager(new GridLayoutManager(mContext, 1));
        rvMessageNewSystemList.setAdapter(fileAdapter);
        rvMessageNewSystemList.setLoadDataListener(() -> getSystemList(false));
        srMessageNewSystemList.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                curPage = 1;
                getSystemList(true);
            }
        });

        // Posted so the automatic refresh starts after the layout is attached.
        srMessageNewSystemList.post(() -> srMessageNewSystemList.autoRefresh(true));

        fileAdapter.getViewClickSubject().subscribe(integer -> {
            // read_member_id is a comma-separated list, and wrapping the id in commas matches
            // whole ids only: ",12," is not found in ",112,".
            if (!systemMessageBeanList.get(integer).getRead_member_id().contains("," + UserInfoUtil.getMemberId() + ",")) {
                prepareRead(systemMessageBeanList.get(integer).getMessage_id());
            }
            // The path is relative to the external storage root, which both helpers below prepend.
            String mDatabasePath="/eson/" + systemMessageBeanList.get(integer).getMessage_body();
            // A body such as "../x" resolves outside eson, and then the tap does nothing more.
            if (!isInEsonFolder(mDatabasePath)) {
                return;
            }
            boolean isExist = fileIsExists(mDatabasePath);
            if (isExist){
                OpenFileUtils.open(FileActivity.this,mDatabasePath);
            }else {
                new DownLoadPopupWindow(FileActivity.this, systemMessageBeanList.get(integer).getMessage_title(), mDatabasePath)
                        .showAtLocation(getWindow().getDecorView(),
                                Gravity.CENTER, 0, 0);
            }

        });

    }

    private void getSystemList(boolean isRefresh) {
        Map<String, String> query = new HashMap<>();
        query.put("type", "8");

        // The requested page is captured, so curPage becomes page + 1 even if a refresh resets
        // curPage while this call is in flight.
        final int page = curPage;
        ApiManager.getSystemMessageList(page, query)
                .compose(bindUntilDestroy())
                .subscribe(messageList -> {
                    srMessageNewSystemList.refreshComplete();

                    if (isRefresh) {
                        systemMessageBeanList.clear();
                        systemMessageBeanList.addAll(messageList.getMessage_list());
                        // A refresh replaces the whole list and installs the load-more listener
                        // again.
                        rvMessageNewSystemList.setLoadDataListener(() -> getSystemList(false));
                        rvMessageNewSystemList.getAdapter().notifyDataSetChanged();
                    } else {
                        // The old size is the first inserted position; for example, 10 rows plus a
                        // page of 10 inserts positions 10 to 19.
                        final int start = systemMessageBeanList.size();
                        systemMessageBeanList.addAll(messageList.getMessage_list());
                        rvMessageNewSystemList.getAdapter().notifyItemRangeInserted(start, messageList.getMessage_list().size());
                    }

                    // Passing true tells the list that no further pages exist.
                    rvMessageNewSystemList.loadMoreComplete(!messageList.isHasmore());
                    curPage = page + 1;
                }, err -> {
                    // Any failure closes the screen, then shows the error.
                    closeActivity();
                    ShowToast.show(err);
                });
    }

    /**
     * Fire-and-forget call: both results are ignored and the call is tied to the activity
     * lifecycle.
     */
    private void prepareRead(String messageId) {
        Map<String, String> param = new HashMap<>();
        param.put("message_id_list", messageId);

        ApiManager
                .readMessage(param)
                .compose(bindLifecycle())
                .subscribe(success -> {}, err -> {});
    }

    /**
     * Compares canonical paths. The trailing separator keeps a sibling such as "esonx" from
     * matching, and the eson folder itself does not count; an IO error gives false.
     */
    private boolean isInEsonFolder(String strFile) {
        try {
            File base = new File(Environment.getExternalStorageDirectory(), "eson").getCanonicalFile();
            File target = new File(Environment.getExternalStorageDirectory() + strFile).getCanonicalFile();
            return target.getPath().startsWith(base.getPath() + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Returns true only when the file exists; any exception while checking gives false.
     */
    public boolean fileIsExists(String strFile) {
        boolean isExist = false;
        try {
            File f=new File(Environment.getExternalStorageDirectory()+ strFile);
            if(!f.exists()) {
                return isExist;
            }
        }catch (Exception e) {
            return isExist;
        }
        return true;
    }
}
