/*
 * Turns GeTui pass-through payloads into system notifications that open a screen chosen by the
 * payload's msgtp. onReceiveMessageData parses the JSON payload into a MessageBean and may
 * download a picture on a worker thread. It then hands mHandler an Object[] holding the bean,
 * body, title, context and bitmap, with what code 10086. The handler copies that array into
 * instance fields. processCustomMessage then decides whether to notify, builds the notification
 * with createNotification and its tap intent with getIntentForJump, and posts an EventBus
 * NewMessageReceive event. The notification manager and channel are created lazily on the first
 * accepted payload and reused afterwards, while notificationId grows by one per notification.
 */
package com.lorverex.service;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.lorverex.R;
import com.lorverex.activity.OrderDetailActivity;
import com.lorverex.activity.WebViewActivity;
import com.lorverex.activity.activity.GoodsActivity;
import com.lorverex.activity.activity.ScreenActivity;
import com.lorverex.activity.five.TreeListActivity;
import com.lorverex.activity.goods.GoodsDetailActivity;
import com.lorverex.activity.message.FileActivity;
import com.lorverex.activity.message.NewMessageActivity;
import com.lorverex.activity.message.SystemMessageActvity;
import com.lorverex.activity.order.OrderOfflineDetailActivity;
import com.lorverex.activity.pintuan.PinTuanActivity;
import com.lorverex.activity.product.ProductListDeatilActivity;
import com.lorverex.activity.taobao.TaoBaoActivity;
import com.lorverex.activity.video.VideoPlayerActivity;
import com.lorverex.entity.MessageBean;
import com.lorverex.entity.VideoList_Bean;
import com.lorverex.event.MessageRelationEvent;
import com.lorverex.util.ActivityCountManager;
import com.lorverex.util.UserInfoUtil;
import com.google.gson.Gson;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class MessageReceiveService extends GTIntentService {
    /**
     * Channel id used both when the channel is created on API 26 and up and by every
     * NotificationCompat.Builder here. On those versions a notification only shows on a channel
     * that exists, so the two uses must stay equal.
     */
    public static final String DEFAULT_CHANNEL = "defaultChannel";

    /**
     * Extra key for the start position in the video list handed to VideoPlayerActivity; the
     * one-item list built in getIntentForJump always starts at 0.
     */
    private static final String KEY_INDEX = "index";
    /**
     * Null until the first payload that passes the login check; processCustomMessage relies on
     * onReceiveMessageData having set it.
     */
    private NotificationManager notificationManager;
    /**
     * Starts at 1000 and is pre-incremented before each notify.
     */
    private int notificationId = 1000;
    public MessageReceiveService() {
    }
    Bitmap bitmap;
    @Override
    public void onReceiveServicePid(Context context, int pid) {
        Timber.d("GeTui Service Pid:" + pid);
    }

    /**
     * These fields hold the message being posted; handleMessage fills them from msg.obj right
     * before the processCustomMessage call.
     */
    MessageBean messageBean;
    String messageBody;
    String messageTitle;
    String imgpath;
    Context context;
    @Override
    public void onReceiveClientId(Context context, String clientId) {
        Timber.d("GeTui Client Id:" + clientId);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage message) {
        this.context = context;
        // Nothing is shown when the payload is null or UserInfoUtil reports no logged-in user.
        if (message == null || !UserInfoUtil.isLogin()) {
            Timber.d("GeTui Push Rejected");
            return;
        }
        // The manager is fetched once, on the first payload that passes the check, and on API 26
        // (O) and up the channel is registered at the same moment. Later calls reuse both.
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel(DEFAULT_CHANNEL, "默认通道", NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.setDescription("Description");
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.YELLOW);
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
        // The payload bytes are decoded with the platform default charset, which is UTF-8 on
        // Android.
        String messageBody = new String(message.getPayload());
        Timber.d("GeTui Receive Payload:" + messageBody);
        try {
            // A payload that is not valid JSON throws JSONException, caught below, so neither a
            // notification nor the EventBus event follows.
            JSONObject jsonMsg = new JSONObject(messageBody);
            // Gson maps the same JSON, re-serialised through JSONObject's string form, onto
            // MessageBean; its msgtp later picks both the layout and the target screen.
            final MessageBean messageBean = new Gson().fromJson(String.valueOf(jsonMsg), MessageBean.class);
            // Slot layout read back by handleMessage: 0 is the bean, 1 is msgdesc used as the
            // body, 2 is the title, 3 is the context, and 4 is the bitmap, left null unless the
            // download fills it. optString yields an empty string for a missing key.
            final Object[] pending = {messageBean, jsonMsg.optString("msgdesc"), jsonMsg.optString("title"), context, null};
            // This msgtp list must match the one in createNotification: these types are shown with
            // a big picture, so only they fetch an image, and only when the payload gives a path.
            if(!TextUtils.isEmpty(jsonMsg.optString("imgpath")) && ("2".equals(messageBean.getMsgtp())
                    ||"11".equals(messageBean.getMsgtp())
                    ||"13".equals(messageBean.getMsgtp())
                    ||"10".equals(messageBean.getMsgtp()) ||"12".equals(messageBean.getMsgtp())
                    || "21".equals(messageBean.getMsgtp())||"22".equals(messageBean.getMsgtp())
                    || "23".equals(messageBean.getMsgtp())||"24".equals(messageBean.getMsgtp()))){
                final String imgpath = jsonMsg.optString("imgpath");
                // returnBitMap blocks on network I/O, so it runs on a new thread rather than the
                // caller's.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The worker writes slot 4 before sending, so handleMessage sees the
                        // bitmap. A failed download leaves null there, and the notification is
                        // still posted, without the 1000 ms delay.
                        pending[4] = returnBitMap(imgpath);
                        mHandler.sendMessage(mHandler.obtainMessage(10086, pending));
                    }
                }).start();
            } else {
                // 10086 is the only code handleMessage acts on; without an image the post waits
                // 1000 ms after the payload is parsed.
                mHandler.sendMessageDelayed(mHandler.obtainMessage(10086, pending), 1000);
            }
        } catch (JSONException e) {
            // Malformed payloads are only logged here.
            e.printStackTrace();
        }
    }
    // Posts the notification for the message carried in msg.obj
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // new Handler() binds to the Looper of the thread that constructs the service, so this
            // runs there rather than on the download thread. Messages with any other what code are
            // ignored.
            if (msg.what == 10086) {
                Object[] pending = (Object[]) msg.obj;
                // Messages are handled one at a time on the handler's thread, so the fields set
                // here stay consistent through the processCustomMessage call below.
                messageBean = (MessageBean) pending[0];
                messageBody = (String) pending[1];
                messageTitle = (String) pending[2];
                context = (Context) pending[3];
                processCustomMessage((Bitmap) pending[4]);
            }
        }
    };
    /**
     * When the app is in the background, it notifies whether or not ActivityCountManager reports a
     * current activity. In the foreground it notifies only when a current activity exists. In
     * every case NewMessageReceive is posted afterwards, so subscribers hear of the message even
     * when no notification is shown.
     */
    private void processCustomMessage(Bitmap bitmap) {
        Activity currentActivity = ActivityCountManager.currentActivity();
        if (isAppOnForeground(context)) {
            if (currentActivity == null) {
            } else {
                // ++notificationId is evaluated before createNotification runs, so the notify id
                // and the PendingIntent request code built inside share one value, e.g. 1001 for
                // the first notification and 1002 for the next. Distinct request codes keep each
                // notification's extras apart under FLAG_UPDATE_CURRENT.
                notificationManager.notify(++notificationId, createNotification(context, messageBody,bitmap, messageBean, getIntentForJump(context, messageBean)));
            }
        } else {
            if (currentActivity == null) {
                notificationManager.notify(++notificationId, createNotification(context, messageBody,bitmap, messageBean, getIntentForJump(context, messageBean)));
            } else {
                notificationManager.notify(++notificationId, createNotification(context, messageBody,bitmap, messageBean, getIntentForJump(context, messageBean)));
            }
        }
        EventBus.getDefault().post(new MessageRelationEvent.NewMessageReceive());
    }

    /**
     * Returns true only when a running process named like the package has IMPORTANCE_FOREGROUND. A
     * null ActivityManager, a null process list or no match all yield false, which sends
     * processCustomMessage down its background branch.
     */
    private boolean isAppOnForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }

        List<ActivityManager.RunningAppProcessInfo> info = am.getRunningAppProcesses();
        if (info == null) {
            return false;
        }

        // 枚举进程
        for (ActivityManager.RunningAppProcessInfo aInfo : info) {
            if (TextUtils.equals(aInfo.processName, context.getPackageName())) {
                if (aInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return true;
                }
            }
        }

        return false;
    }
    /**
     * A first chain maps msgtp to the target Activity and a second chain adds that type's extras.
     * Any unlisted type, such as 11, opens NewMessageActivity with no extras, while types 3 and 8
     * get their own screens but no extras. Example: msgtp "13" opens ProductListDeatilActivity
     * with message_id, album_id, title and optype "tp".
     */
    private Intent getIntentForJump(Context context, MessageBean messageBean) {
        Class<?> intentActivity = NewMessageActivity.class;
        if ("1".equals(messageBean.getMsgtp()) || "4".equals(messageBean.getMsgtp()) ||"6".equals(messageBean.getMsgtp()) ||"7".equals(messageBean.getMsgtp())) {
            intentActivity = OrderDetailActivity.class;
        } else if ("2".equals(messageBean.getMsgtp())) {
            intentActivity = GoodsDetailActivity.class;
        } else if ("3".equals(messageBean.getMsgtp())) {
            intentActivity = SystemMessageActvity.class;
        } else if ("8".equals(messageBean.getMsgtp())) {
            intentActivity = FileActivity.class;
        }  else if ("10".equals(messageBean.getMsgtp())) {
            intentActivity = WebViewActivity.class;
        } else if ("12".equals(messageBean.getMsgtp())) {
            intentActivity = VideoPlayerActivity.class;
        }  else if ("13".equals(messageBean.getMsgtp())) {
            intentActivity = ProductListDeatilActivity.class;
        } else if ("23".equals(messageBean.getMsgtp())) {
            intentActivity = TreeListActivity.class;
        } else if ("21".equals(messageBean.getMsgtp())) {
            intentActivity = TaoBaoActivity.class;
        } else if ("22".equals(messageBean.getMsgtp())) {
            intentActivity = PinTuanActivity.class;
        } else if ("24".equals(messageBean.getMsgtp())) {
            // Only type 24 reads getData() instead of getDataBean(). An is_screen of "1" selects
            // ScreenActivity; anything else, null included, selects GoodsActivity.
            if ("1".equals(messageBean.getData().getIs_screen())){
                intentActivity = ScreenActivity.class;
            }else {
                intentActivity = GoodsActivity.class;
            }

        } else if ("31".equals(messageBean.getMsgtp())) {
            intentActivity = OrderOfflineDetailActivity.class;
        }
        // NEW_TASK lets the activity start from the notification outside any activity context.
        // SINGLE_TOP reuses the target when it already sits on top of its task instead of stacking
        // another copy.
        Intent intent = new Intent(context, intentActivity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Most types also pass optype, a short code per type ("tg", "tm", "tp", "tc", "ta1" to
        // "ta3"), together with message_id for the target screen.
        if ("1".equals(messageBean.getMsgtp())|| "4".equals(messageBean.getMsgtp()) ||"6".equals(messageBean.getMsgtp()) ||"7".equals(messageBean.getMsgtp())) {
            intent.putExtra("approval_id_init", messageBean.getDataBean().getApproval_id());

        } else if ("2".equals(messageBean.getMsgtp())) {
            intent.putExtra("message_id", messageBean.getDataBean().getMsg_id());
            intent.putExtra("goods_id", messageBean.getDataBean().getGoods_id());
            intent.putExtra("optype", "tg");
        }else if ("10".equals(messageBean.getMsgtp())) {
            intent.putExtra("news_id_init", messageBean.getDataBean().getNews_id());
            intent.putExtra("news_url_init", messageBean.getDataBean().getData_url());
            intent.putExtra("new_title_init", messageBean.getDataBean().getData_title());
            intent.putExtra("message_id", messageBean.getDataBean().getMsg_id());
        }else if ("12".equals(messageBean.getMsgtp())) {

            // VideoPlayerActivity takes a list, so a one-item VideoListBean is built from the
            // payload fields, with duration, view count and cover image set to empty strings.
            VideoList_Bean.VideoListBean videoListBean = new VideoList_Bean.VideoListBean();
            videoListBean.setVideo_id(messageBean.getDataBean().getVideo_id());
            videoListBean.setVideo_title(messageBean.getDataBean().getData_title());
            videoListBean.setVideo_memo(messageBean.getDataBean().getMemo());
            videoListBean.setVideo_dur("");
            videoListBean.setView_times("");
            videoListBean.setVideo_path(messageBean.getDataBean().getData_url());
            videoListBean.setImg_path("");
            VideoList_Bean.VideoListBean.LinkInfoBean linkInfoBean = new VideoList_Bean.VideoListBean.LinkInfoBean();
            linkInfoBean.setLink_type(messageBean.getDataBean().getLink_type());
            linkInfoBean.setLink_name(messageBean.getDataBean().getLink_name());
            linkInfoBean.setLink_id(messageBean.getDataBean().getLink_id());
            linkInfoBean.setImg_pathX(messageBean.getDataBean().getLink_img_path());
            videoListBean.setLink_info(linkInfoBean);
            List<VideoList_Bean.VideoListBean> videoList = new ArrayList<>();
            videoList.add(videoListBean);
            intent.putExtra(KEY_INDEX, 0);
            Bundle bundle1 = new Bundle();
            // The Serializable cast holds because the list built above is an ArrayList.
            bundle1.putSerializable("mVideoList", (Serializable) videoList);
            intent.putExtras(bundle1);
            intent.putExtra("curpage", 1);
            intent.putExtra("type_name", "");
            intent.putExtra("optype", "tm");
            intent.putExtra("message_id", messageBean.getDataBean().getMsg_id());
        }else if ("13".equals(messageBean.getMsgtp())) {
            intent.putExtra("message_id", messageBean.getDataBean().getMsg_id());
            intent.putExtra("album_id", messageBean.getDataBean().getAlbum_id());
            intent.putExtra("title", messageBean.getDataBean().getData_title());
            intent.putExtra("optype", "tp");
        }else if ("23".equals(messageBean.getMsgtp())) {
            intent.putExtra("treetype_id", messageBean.getDataBean().getNew_gc_id());
            intent.putExtra("new_gc_name", messageBean.getDataBean().getData_title());
            intent.putExtra("message_id", messageBean.getDataBean().getMsg_id());
            intent.putExtra("optype", "tc");
        }else if ("21".equals(messageBean.getMsgtp())) {
            intent.putExtra("activity_id", messageBean.getDataBean().getActivity_id());
            intent.putExtra("optype", "ta1");
            intent.putExtra("message_id", messageBean.getDataBean().getMsg_id());
        }else if ("22".equals(messageBean.getMsgtp())) {
            intent.putExtra("activity_id", messageBean.getDataBean().getActivity_id());
            intent.putExtra("optype", "ta2");
            intent.putExtra("message_id", messageBean.getDataBean().getMsg_id());
        }else if ("24".equals(messageBean.getMsgtp())) {
            intent.putExtra("area_id", messageBean.getDataBean().getArea_id());
            intent.putExtra("activity_name", messageBean.getDataBean().getData_title());
            intent.putExtra("optype", "ta3");
            intent.putExtra("message_id", messageBean.getDataBean().getMsg_id());
            intent.putExtra("islog", true);
        } else if ("31".equals(messageBean.getMsgtp())) {
            // Type 31 passes only the order id, under the key "id", with no message_id or optype.
            intent.putExtra("id", messageBean.getDataBean().getOrder_id());
        }
        return intent;
    }

    /**
     * The content text is the body passed in as title (msgdesc). The big-picture types are the
     * same list as in onReceiveMessageData; they take their content title from the messageTitle
     * field set by handleMessage and show the bitmap when expanded. All other types get the fixed
     * store name as title and no style. Both branches use notificationId, already incremented by
     * the caller, as the PendingIntent request code.
     */
    private Notification createNotification(Context context, String title,Bitmap bitmap, MessageBean messageBean, Intent intent) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, DEFAULT_CHANNEL);
        if("2".equals(messageBean.getMsgtp())
                ||"11".equals(messageBean.getMsgtp())
                ||"13".equals(messageBean.getMsgtp())
                ||"10".equals(messageBean.getMsgtp()) ||"12".equals(messageBean.getMsgtp())||"21".equals(messageBean.getMsgtp())
                ||"22".equals(messageBean.getMsgtp()) || "23".equals(messageBean.getMsgtp())||"24".equals(messageBean.getMsgtp())){
            return builder.setContentTitle(messageTitle)
                    .setContentText(title)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setTicker("示例商店-新消息")
                    .setAutoCancel(true)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setContentIntent(PendingIntent.getActivity(context, notificationId, intent, PendingIntent
                            .FLAG_UPDATE_CURRENT))
                    .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap)).build();
        }else {
            return builder.setContentTitle("示例商店")
                    .setContentText(title)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setTicker("示例商店-新消息")
                    .setAutoCancel(true)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setContentIntent(PendingIntent.getActivity(context, notificationId, intent, PendingIntent
                            .FLAG_UPDATE_CURRENT))
                    .build();
        }

    }


    /**
     * GeTui notification-type messages are ignored here; in this class only pass-through payloads
     * handled by onReceiveMessageData produce notifications.
     */
    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean b) {
        Timber.d("GeTui Online:" + b);
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage message) {
    }
    // Downloads the image on the calling thread and returns it once the download completes
    public Bitmap returnBitMap(final  String url){
        URL imgUrl = null;
        try {
            // An unparsable URL leaves imgUrl null, so null is returned.
            imgUrl = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        if (imgUrl == null) {
            return null;
        }
        HttpURLConnection conn = null;
        InputStream is = null;
        try {
            conn = (HttpURLConnection)imgUrl.openConnection();
            conn.setDoInput(true);
            conn.connect();
            is = conn.getInputStream();
            // decodeStream yields null when the bytes are not an image. An IOException
            // returns null.
            return BitmapFactory.decodeStream(is);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // The finally block also runs after decodeStream returns, so the stream is closed and
            // the connection released on success and failure alike.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
