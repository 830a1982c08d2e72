/*
 * Manual test screen for the JMessage IM client: it registers a user, logs in and out, opens a
 * single conversation with the user "admin" and logs its unread count, and lists incoming message
 * contents. The activity registers itself as an event receiver in onCreate and unregisters in
 * onDestroy. The SDK delivers messages to onEvent, which prepends each message's JSON to
 * tv_message on the UI thread.
 */
package com.lorverex.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.RequestCallback;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.DeviceInfo;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.api.BasicCallback;

import com.lorverex.R;
import com.google.gson.Gson;

import java.util.List;

public class IMTestActivity extends BaseActivity {
    private EditText et_name,et_password;
    private Button bt_zc;
    private TextView tv_zcresult;

    private EditText et_login_name,et_login_password;
    private Button bt_login_dl;
    private TextView tv_login_result;
    private Button bt_login_out;

    private Button bt_chat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info_imtest);

        bt_zc = (Button) findViewById(R.id.bt_zc);
        et_name = (EditText) findViewById(R.id.et_name);
        et_password = (EditText) findViewById(R.id.et_password);
        tv_zcresult = (TextView) findViewById(R.id.tv_zcresult);

        et_login_name = (EditText)findViewById(R.id.et_login_name);
        et_login_password = (EditText)findViewById(R.id.et_login_password);
        bt_login_dl = (Button)findViewById(R.id.bt_login_dl);
        tv_login_result = (TextView)findViewById(R.id.tv_login_result);

        bt_login_out = (Button)findViewById(R.id.bt_login_out);

        bt_chat = (Button)findViewById(R.id.bt_chat);

        // Assigned before the activity registers for events, so onEvent always finds tv_message
        // set.
        tv_message = (TextView)findViewById(R.id.tv_message);

        JMessageClient.registerEventReceiver(this);
        bt_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The conversation is created on the first tap and reused afterwards; only its
                // unread count is logged.
                if (mConv == null) {
                    mConv = Conversation.createSingleConversation("admin", "YOUR_JPUSH_APP_KEY");
                }

                Log.d("+++", "onClick: "+mConv.getUnReadMsgCnt());
            }
        });
        bt_zc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Registration needs a non-empty name and password; the callback shows the SDK's
                // result description.
                if (TextUtils.isEmpty(et_name.getText().toString()) || TextUtils.isEmpty(et_password.getText().toString())) {
                    Toast.makeText(mContext, "用户名密码不能为空", Toast.LENGTH_LONG).show();
                    return;
                } else {

                    JMessageClient.register(et_name.getText().toString(), et_password.getText().toString(), new BasicCallback() {
                        @Override
                        public void gotResult(int i, String s) {
                            tv_zcresult.setText(s);
                            Log.i("IMTestActivity", "gotResult: " + s);
                        }
                    });
                }
            }
        });


        bt_login_dl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ends any current session before logging in with the typed credentials, which are
                // passed on without an emptiness check.
                JMessageClient.logout();
                JMessageClient.login(et_login_name.getText().toString(),et_login_password.getText().toString(),new RequestCallback<List<DeviceInfo>>(){

                    @Override
                    public void gotResult(int status, String desc, List<DeviceInfo> deviceInfos) {
                        Log.i("+++",desc);
                        Log.i("+++",new Gson().toJson(deviceInfos));
                        // Shows the status description, the device list and the current user's
                        // info, each serialized with Gson.
                        tv_login_result.setText(desc+"___"+new Gson().toJson(deviceInfos)+new Gson().toJson(JMessageClient.getMyInfo()));
                    }
                });
            }
        });

        bt_login_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JMessageClient.logout();
                tv_login_result.setText("退出登录");
            }
        });
    }

    Conversation mConv;
    private TextView tv_message;
    /**
     * Each new message's content JSON goes above the existing text, so the newest appears first;
     * the view update runs through runOnUiThread.
     */
    public void onEvent(MessageEvent event) {
        Message msg = event.getMessage();
        Log.d("+++", "onEvent: +++++++++++++++++++++=="+new Gson().toJson(msg.getContent()));
        runOnUiThread(() -> tv_message.setText(new Gson().toJson(msg.getContent()).toString()+"\n"+tv_message.getText().toString()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy so events stop reaching this destroyed activity.
        JMessageClient.unRegisterEventReceiver(this);
    }
}
