/*
 * Covers the message centre, its per-type message lists, data-report downloads, push
 * notifications, consult chat and the JMessage test screen, all against the stub server's
 * messages, chats and orders. Read state lives on the server: a message's read_member_id holds
 * comma-bracketed member ids. The isRead, unread and latest helpers recompute the expected read
 * status, badge counts and first rows from those rows. Push tests create a MessageReceiveService
 * once, feed it payloads through push, and then read the posted notifications and each
 * notification's content intent. Download tests first bind FileDownloader's service in-process and
 * then poll with downloaded until a toast appears.
 */
package com.lorverex.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.lorverex.AppTest;
import com.lorverex.R;
import com.lorverex.activity.IMTestActivity;
import com.lorverex.activity.MessageAllActivity;
import com.lorverex.activity.OrderDetailActivity;
import com.lorverex.activity.SettingsActivity;
import com.lorverex.activity.WebViewActivity;
import com.lorverex.activity.activity.ScreenActivity;
import com.lorverex.activity.five.TreeListActivity;
import com.lorverex.activity.goods.GoodsDetailActivity;
import com.lorverex.activity.im.ConsultActivity;
import com.lorverex.activity.message.FileActivity;
import com.lorverex.activity.message.MessageOrderUpdateActivity;
import com.lorverex.activity.message.MessageProductInfoActivity;
import com.lorverex.activity.message.NewMessageActivity;
import com.lorverex.activity.message.OrderOfflineMessageActivity;
import com.lorverex.activity.message.SystemMessageActvity;
import com.lorverex.activity.order.OrderOfflineDetailActivity;
import com.lorverex.activity.product.ProductListDeatilActivity;
import com.lorverex.activity.video.VideoPlayerActivity;
import com.lorverex.service.MessageReceiveService;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import cn.jpush.im.android.api.JMessageClient;
import shopstub.ShopState.Row;

/**
 * Tests log in with mobiles the seeded server data already knows, then compare what the screens
 * show with recomputed server state.
 */
public class MessageTest extends AppTest {

    /**
     * A seeded buyer account whose messages give the centre's badges something to count.
     */
    private static final String BUYER = "13800000002";

    /** The counts by type from the server, each row opening its list, and 清空未读 on the server. */
    @Test
    public void messageCentre() {
        login(BUYER, PASSWORD);
        String me = server().memberByMobile(BUYER).s("member_id");
        ARouter.getInstance().build("/msg/main").navigation();
        Activity centre = follow();
        RecyclerView list = view(centre, R.id.tv_list);
        // Parallel arrays: row i of the centre has title names[i], counts messages of list type
        // listTypes[i], and opens targets[i].
        String[] names = {"订单更新", "产品资讯", "系统消息", "数据报表", "推荐信息", "成交订单"};
        String[] listTypes = {"1", "2", "3", "8", "99", "31"};
        Class<?>[] targets = {MessageOrderUpdateActivity.class, MessageProductInfoActivity.class, SystemMessageActvity.class,
                FileActivity.class, MessageAllActivity.class, OrderOfflineMessageActivity.class};
        for (int i = 0; i < names.length; i++) {
            View row = row(list, i);
            assertEquals(names[i], ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
            // The expected badge is recomputed from the server rows for this member; the badge
            // must be hidden at zero and show the exact count otherwise.
            int unread = unread(me, listTypes[i]);
            TextView badge = row.findViewById(R.id.tv_point_kf);
            assertEquals(unread > 0, badge.getVisibility() == View.VISIBLE);
            if (unread > 0) {
                assertEquals(String.valueOf(unread), badge.getText().toString());
            }
            click(row);
            assertEquals(targets[i].getName(), nextStarted().getComponent().getClassName());
        }
        // Some unread recommendation must remain at this point so that the zero counts below prove
        // the clear-all action ran, and do not just repeat a state that was already there.
        assertTrue(unread(me, "99") > 0);

        // The toolbar is found by walking the decor view, because no id for it is used here; its
        // edit menu item is what clears unread on the server.
        Toolbar toolbar = find(centre.getWindow().getDecorView(), Toolbar.class);
        toolbar.getMenu().performIdentifierAction(R.id.menu_collection_list_edit, 0);
        // Lets the clear request and the list refresh finish before the counts and badges are
        // checked.
        idle();
        for (int i = 0; i < names.length; i++) {
            assertEquals(0, unread(me, listTypes[i]));
            assertEquals(View.GONE, row(list, i).findViewById(R.id.tv_point_kf).getVisibility());
        }
    }

    /** A row opens its target and is marked read; the system list marks what it shows. */
    @Test
    public void messageListsOpenTargetsAndMarkRead() {
        login(CERTIFIED, PASSWORD);
        String me = server().memberByMobile(CERTIFIED).s("member_id");

        Activity orders = launch(MessageOrderUpdateActivity.class);
        // The first row of each list is the newest message, so latest picks the row the test
        // expects to tap.
        Row update = latest(me, "1");
        click(row(view(orders, R.id.rv_message_order_update_list), 0));
        Intent next = nextStarted();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(update.s("approval_id"), next.getStringExtra("approval_id"));
        // Tapping a row marks it read on the server, not only in the list.
        assertTrue(isRead(update, me));

        Activity info = launch(MessageProductInfoActivity.class);
        Row news = latest(me, "2");
        click(row(view(info, R.id.rv_message_new_product_list), 0));
        next = nextStarted();
        assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(news.s("goods_id"), next.getStringExtra("goods_id"));
        assertTrue(isRead(news, me));

        Row system = latest(me, "3");
        // A read list with no ids means nobody has read the message; just showing the system list
        // must then mark it read.
        system.put("read_member_id", ",");
        Activity systemList = launch(SystemMessageActvity.class);
        assertEquals(system.s("message_title"), text(systemList, R.id.tv_wood_name));
        assertTrue(isRead(system, me));
        assertEquals(0, unread(me, "3"));

        Row deal = latest(me, "31");
        // Leaves the message unread for this member, because the list only holds a different id
        // that begins with theirs: for id 5 it becomes ",50,", which does not contain ",5,".
        deal.put("read_member_id", "," + me + "0,");
        Activity offline = launch(OrderOfflineMessageActivity.class);
        // The unread dot is shown for the unread first row before it is tapped.
        assertEquals(View.VISIBLE, row(view(offline, R.id.rv_list), 0).findViewById(R.id.tv_circle).getVisibility());
        click(row(view(offline, R.id.rv_list), 0));
        next = nextStarted();
        assertEquals(OrderOfflineDetailActivity.class.getName(), next.getComponent().getClassName());
        // The offline-order detail screen receives the order id under the extra key "id".
        assertEquals(deal.s("order_id"), next.getStringExtra("id"));
        assertTrue(isRead(deal, me));
        Activity detail = launch(OrderOfflineDetailActivity.class, next);
        Row order = server().find(server().jdOrders, "order_id", deal.s("order_id"));
        // The detail screen loads the order from the server's jdOrders and shows its order number.
        assertEquals("订单编号：" + order.s("order_sn"), text(detail, R.id.tv_order_offline_sn));
    }

    /** A download error, a download from the server that is then opened, and a file already there. */
    @Test
    public void dataReportFiles() throws Exception {
        login(CERTIFIED, PASSWORD);
        // Without the bound downloader service and reported free space, no download would start.
        serveFileDownloader();
        File dir = new File(Environment.getExternalStorageDirectory(), "eson");
        Row first = server().find(server().messages, "message_id", "6");
        String url = first.s("message_title");
        try {
            // Points the first report's URL at a path the server does not serve, built from its
            // body, so the download fails. The finally block puts the real URL back even if an
            // assertion fails.
            first.put("message_title", server().base + "/gone/" + first.s("message_body"));
            click(row(view(launch(FileActivity.class), R.id.rv_message_new_system_list), 0));
            downloaded(() -> "下载出错".equals(toast()));
            // After the error the progress popup is closed and no partial file is left behind.
            assertFalse(shadowOf(app()).getLatestPopupWindow().isShowing());
            assertFalse(new File(dir, "report-2024-05.xlsx").exists());
        } finally {
            first.put("message_title", url);
        }
        PopupWindow failed = shadowOf(app()).getLatestPopupWindow();
        RecyclerView list = view(launch(FileActivity.class), R.id.rv_message_new_system_list);
        click(row(list, 0));
        // Each download opens a new progress popup; the one from the failed attempt is not reused.
        assertNotSame(failed, shadowOf(app()).getLatestPopupWindow());
        downloaded(() -> "下载完成！准备打开文档".equals(toast()));
        File report = new File(dir, "report-2024-05.xlsx");
        // The saved file holds what the server served for this report, file name included, and not
        // an empty placeholder.
        assertTrue(new String(Files.readAllBytes(report.toPath()), StandardCharsets.UTF_8).contains("report-2024-05.xlsx,板材"));
        assertViewsFile(nextStarted(), "report-2024-05.xlsx");
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        assertFalse(popup.isShowing());
        String progress = ((TextView) popup.getContentView().findViewById(R.id.tv_title)).getText().toString();
        // The last progress label must show a whole percentage from 0 to 100 without leading
        // zeros: \d covers 0–9, [1-9]\d covers 10–99 and 100 stands alone, so "(100%)" matches
        // while "(05%)" and "(101%)" do not.
        assertTrue(progress, progress.matches("下载进度\\((\\d|[1-9]\\d|100)%\\)"));

        // Putting the second report in the download folder first means tapping it opens the
        // existing file straight away.
        Files.write(new File(dir, "report-2024-06.xlsx").toPath(), "月份\n".getBytes(StandardCharsets.UTF_8));
        click(row(list, 1));
        assertViewsFile(nextStarted(), "report-2024-06.xlsx");
        // Opening the existing file also marks message 7 read for this member.
        assertTrue(isRead(server().find(server().messages, "message_id", "7"), server().memberByMobile(CERTIFIED).s("member_id")));
    }

    /** Each recommendation type opens its target, and the tapped message is read. */
    @Test
    public void recommendationsOpenTargets() {
        login(CERTIFIED, PASSWORD);
        String me = server().memberByMobile(CERTIFIED).s("member_id");
        // Makes the newest recommendation unread with the same near-miss id trick used above, so
        // its dot can be checked.
        latest(me, "99").put("read_member_id", "," + me + "0,");
        MessageAllActivity all = launch(MessageAllActivity.class);
        RecyclerView list = view(all, R.id.rv_message_new_system_list);
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.tv_circle).getVisibility());
        Class<?>[] targets = {WebViewActivity.class, VideoPlayerActivity.class, ProductListDeatilActivity.class,
                TreeListActivity.class, ScreenActivity.class};
        // Each pair is the extra key and value the matching target in targets must receive.
        String[][] extras = {{"news_id", "3"}, {"optype", "m"}, {"album_id", "1"}, {"treetype_id", "103"}, {"area_id", "1"}};
        for (int i = 0; i < targets.length; i++) {
            click(row(list, i));
            Intent next = nextStarted();
            assertEquals(targets[i].getName(), next.getComponent().getClassName());
            assertEquals(extras[i][1], next.getStringExtra(extras[i][0]));
        }
        // After the five rows have been tapped, this member has no unread recommendation left.
        assertEquals(0, unread(me, "99"));
    }

    /** A payload is dropped while logged out; logged in it posts a notification whose tap opens the msgtp target. */
    @Test
    public void pushNotifications() throws Exception {
        // One created service serves every payload in this test; push delivers each one through
        // startCommand.
        ServiceController<MessageReceiveService> push = Robolectric.buildService(MessageReceiveService.class).create();
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        push(push, "{\"msgtp\":\"3\",\"title\":\"系统消息\",\"msgdesc\":\"系统维护\",\"data\":{}}");
        // While logged out, the payload is ignored and nothing is posted.
        assertEquals(0, shadowOf(nm).size());

        login(CERTIFIED, PASSWORD);
        String me = server().memberByMobile(CERTIFIED).s("member_id");
        // Logging in registers the member id as the GeTui alias; the alias is read back by
        // reflection.
        assertEquals(me, alias());
        push(push, "{\"msgtp\":\"3\",\"title\":\"系统消息\",\"msgdesc\":\"系统维护\",\"data\":{}}");
        push(push, "{\"msgtp\":\"1\",\"title\":\"订单\",\"msgdesc\":\"订单已发货\",\"data\":{\"approval_id\":\"77\"}}");
        push(push, "{\"msgtp\":\"24\",\"title\":\"专区\",\"msgdesc\":\"新货专区\",\"imgpath\":\"\",\"data\":{\"area_id\":\"1\",\"is_screen\":\"1\"}}");
        push(push, "{\"msgtp\":\"99\",\"title\":\"其他\",\"msgdesc\":\"其他消息\",\"data\":{}}");
        List<Notification> posted = shadowOf(nm).getAllNotifications();
        assertEquals(4, posted.size());
        assertEquals("系统维护", shadowOf(posted.get(0)).getContentText().toString());
        // msgtp decides the target: 3 opens system messages, 1 order detail, 24 the screen
        // activity, and 99 the new-message list.
        Class<?>[] targets = {SystemMessageActvity.class, OrderDetailActivity.class, ScreenActivity.class, NewMessageActivity.class};
        for (int i = 0; i < targets.length; i++) {
            // Sending the pending intent stands in for the user tapping the notification.
            posted.get(i).contentIntent.send();
            Intent next = nextStarted();
            assertEquals(targets[i].getName(), next.getComponent().getClassName());
            if (i == 1) {
                // The order notification passes its approval id under approval_id_init, not
                // approval_id.
                assertEquals("77", next.getStringExtra("approval_id_init"));
            }
        }

        ARouter.getInstance().build("/user/setting").navigation();
        SettingsActivity settings = (SettingsActivity) follow();
        click(view(settings, R.id.tv_setting_logout));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Logout clears the push alias, so the later push is dropped again.
        assertNull(alias());
        push(push, "{\"msgtp\":\"3\",\"title\":\"系统消息\",\"msgdesc\":\"又一条\",\"data\":{}}");
        assertEquals(4, shadowOf(nm).size());
    }

    /** The history in pages, the empty-send toast, and a sent text coming back from the server. */
    @Test
    public void consultChat() {
        login(CERTIFIED, PASSWORD);
        String me = server().memberByMobile(CERTIFIED).s("member_id");
        ConsultActivity consult = launch(ConsultActivity.class);
        RecyclerView list = view(consult, R.id.msg_recycler_view);
        // An empty input is rejected before anything is sent.
        click(view(consult, R.id.send));
        assertEquals("内容不能为空", toast());

        for (int i = 1; i <= 6; i++) {
            type(view(consult, R.id.input_text), "第" + i + "问");
            click(view(consult, R.id.send));
        }
        int all = server().all(server().chats, "member_id", me).size();
        // Seeded history plus the six new questions comes to more than one page.
        assertTrue(all > 10);
        // The first load shows only the newest ten chat rows.
        assertEquals(10, list.getAdapter().getItemCount());
        // The last question sits second from the end of the page, so one newer row follows it.
        assertEquals("第6问", rowText(list, 8, R.id.right_msg));
        // The input box is cleared after each send.
        assertEquals("", text(consult, R.id.input_text));

        ((SmartRefreshLayout) view(consult, R.id.refreshLayout)).autoRefresh();
        idle();
        // Pulling to refresh loads the page before, so up to twenty rows are shown; with fewer
        // than twenty chats, all of them.
        assertEquals(Math.min(all, 20), list.getAdapter().getItemCount());
        // Server chats are in time order, so the oldest row now shown is at index all − 20,
        // clamped at 0. For example, with 23 chats that is index 3.
        Row oldest = server().all(server().chats, "member_id", me).get(Math.max(0, all - 20));
        // Rows whose news_from is "s" are drawn on the left, all others on the right.
        assertEquals(oldest.s("news_content"), rowText(list, 0, "s".equals(oldest.s("news_from")) ? R.id.left_msg : R.id.right_msg));

        type(view(consult, R.id.input_text), "翻页后再问");
        click(view(consult, R.id.send));
        // After paging, a newly sent text still lands second from the end, as on the first page.
        assertEquals("翻页后再问", rowText(list, list.getAdapter().getItemCount() - 2, R.id.right_msg));
    }

    /** The JMessage test screen registers, logs in and out, and wants both fields. */
    @Test
    public void imTestScreen() {
        IMTestActivity im = launch(IMTestActivity.class);
        // Registering with both fields empty only shows the toast.
        click(view(im, R.id.bt_zc));
        assertEquals("用户名密码不能为空", toast());
        type(view(im, R.id.et_name), "imtester");
        type(view(im, R.id.et_password), "secret1");
        click(view(im, R.id.bt_zc));
        assertEquals("Success", text(im, R.id.tv_zcresult));
        click(view(im, R.id.bt_zc));
        // Registering the same name a second time reports that the user exists.
        assertEquals("user exist", text(im, R.id.tv_zcresult));

        type(view(im, R.id.et_login_name), "imtester");
        type(view(im, R.id.et_login_password), "wrong");
        click(view(im, R.id.bt_login_dl));
        assertTrue(text(im, R.id.tv_login_result).startsWith("invalid password"));
        type(view(im, R.id.et_login_password), "secret1");
        click(view(im, R.id.bt_login_dl));
        assertTrue(text(im, R.id.tv_login_result).startsWith("Success"));
        assertTrue(text(im, R.id.tv_login_result).contains("imtester"));
        click(view(im, R.id.bt_login_out));
        assertEquals("退出登录", text(im, R.id.tv_login_result));
        // After logout, JMessage has no current user.
        assertNull(JMessageClient.getMyInfo());
    }

    private static View row(RecyclerView list, int position) {
        // Scrolling and idling make sure the row at that position is laid out;
        // findViewHolderForAdapterPosition returns null for rows that are not laid out.
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    private static <V extends View> V find(View root, Class<V> type) {
        // Depth-first search: returns the root itself if it matches, else the first match among
        // its children in order, else null.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                V v = find(((android.view.ViewGroup) root).getChildAt(i), type);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    private static boolean isRead(Row message, String memberId) {
        // read_member_id is a comma-bracketed id list such as ",12,5,". Searching for ",5," finds
        // 5 but not 50, so one id cannot match another that merely contains it.
        return message.s("read_member_id").contains("," + memberId + ",");
    }

    private static int unread(String memberId, String listType) {
        int n = 0;
        for (Row m : server().messages) {
            // A message counts for this member when it has the list type and is either addressed
            // to everyone (empty member_id) or to this member, and is not yet read by them.
            if (listType.equals(m.s("list_type")) && (m.s("member_id").isEmpty() || m.s("member_id").equals(memberId)) && !isRead(m, memberId)) {
                n++;
            }
        }
        return n;
    }

    /** The newest message of a list type the member sees, as the lists put it first. */
    private static Row latest(String memberId, String listType) {
        Row newest = null;
        for (Row m : server().messages) {
            // The row with the larger message_time wins, and equal times go to the larger
            // message_id. Null is returned when the member sees no message of that type.
            if (listType.equals(m.s("list_type")) && (m.s("member_id").isEmpty() || m.s("member_id").equals(memberId))
                    && (newest == null || m.d("message_time") > newest.d("message_time")
                    || m.d("message_time") == newest.d("message_time") && m.d("message_id") > newest.d("message_id"))) {
                newest = m;
            }
        }
        return newest;
    }

    private static void assertViewsFile(Intent view, String name) {
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The open-file intent is an ACTION_VIEW whose data ends in the eson folder and the file
        // name.
        assertTrue(view.getData().toString(), view.getData().toString().endsWith("/eson/" + name));
    }

    /** The GeTui service hands the payload to the app's intent service, which posts after a second. */
    /** Two pushes that come in before either is shown keep their own text. */
    @Test
    public void quickPushesKeepTheirOwnText() {
        // The first payload is started without idling and the second through push, so both are
        // pending before the one-second delay runs out.
        login(CERTIFIED, PASSWORD);
        ServiceController<MessageReceiveService> push = Robolectric.buildService(MessageReceiveService.class).create();
        push.withIntent(new Intent().putExtra(GTIntentService.EXTRA_PAYLOAD,
                "{\"msgtp\":\"3\",\"title\":\"a\",\"msgdesc\":\"第一条\",\"data\":{}}".getBytes(StandardCharsets.UTF_8))).startCommand(0, 1);
        push(push, "{\"msgtp\":\"3\",\"title\":\"b\",\"msgdesc\":\"第二条\",\"data\":{}}");
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // The texts are sorted so the check does not depend on which notification was posted
        // first.
        assertEquals(Arrays.asList("第一条", "第二条"), shadowOf(nm).getAllNotifications().stream()
                .map(n -> shadowOf(n).getContentText().toString()).sorted().collect(Collectors.toList()));
    }

    private static void push(ServiceController<MessageReceiveService> push, String payload) {
        push.withIntent(new Intent().putExtra(GTIntentService.EXTRA_PAYLOAD, payload.getBytes(StandardCharsets.UTF_8))).startCommand(0, 1);
        // Runs the main looper for one second so the delayed notification is posted before the
        // test looks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static String alias() throws ReflectiveOperationException {
        // The alias is held in a private field of the PushManager singleton, so the test opens it
        // with setAccessible.
        Field f = PushManager.class.getDeclaredField("alias");
        f.setAccessible(true);
        return (String) f.get(PushManager.getInstance());
    }

    /** Waits for the download, moving the clock on for FileDownloader's message intervals on the main thread. */
    private static void downloaded(BooleanSupplier done) {
        waitFor(() -> {
            // Each poll runs twenty milliseconds of main-looper time, so FileDownloader's queued
            // progress and completion messages reach the screen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return done.getAsBoolean();
        });
    }

    /** FileDownloader's own service, bound as the system binds it on a device, and room on external storage. */
    private static void serveFileDownloader() {
        // Registers filesystem stats for external storage so the downloader finds free space
        // there.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1024, 1024, 1024);
        FileDownloadService service = Robolectric.setupService(FileDownloadService.SeparateProcessService.class);
        // Binding to the separate-process service's component now returns the service's own
        // binder, so the downloader connects in the same process.
        shadowOf(app()).setComponentNameAndServiceForBindService(
                new ComponentName(app(), FileDownloadService.SeparateProcessService.class), service.onBind(new Intent()));
    }
}
