/*
 * Receives callbacks from the WeChat SDK. Creating the API in onCreate with WX_APP_ID and passing
 * it the launching intent lets the SDK report results to onResp on this handler. A successful
 * login response is forwarded over EventBus as a WeChatLoginEvent carrying the auth code, and
 * every response ends by closing the screen.
 */
package com.lorverex.activity;

import android.content.Intent;
import android.os.Bundle;

import com.lorverex.event.CommonEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    /**
     * App id also used by WXPayEntryActivity to build its own API object.
     */
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static final String WX_APP_SECRET = "YOUR_WX_APP_SECRET";

    private IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(mContext, WX_APP_ID, true);
        wxApi.handleIntent(getIntent(), this);
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // wxApi is set only in onCreate. The null check covers a new intent that arrives before it
        // exists.
        if(wxApi!=null){
            wxApi.handleIntent(intent, this);
        }
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // Denied and cancelled logins close at once. Any other error code falls through to the
        // final close without a message.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED: // 用户拒绝授权
                closeActivity();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL: // 用户取消
                closeActivity();
                break;
            case BaseResp.ErrCode.ERR_OK:
                switch (resp.getType()) {
                    case 1: // 登录
                        // A type 1 response is cast to SendAuth.Resp to read its auth code. The
                        // code is handed off through the event and is not used further here.
                        SendAuth.Resp sendAuth = (SendAuth.Resp) resp;
                        EventBus.getDefault().post(new CommonEvent.WeChatLoginEvent(sendAuth.code));
                        break;
                    case 2: // 分享
                        closeActivity();
                        break;
                    default:
                        closeActivity();
                        break;
                }
                break;
            default:
                break;
        }
        // Every path reaches this call, so the login branch, which only posts the event, also
        // closes the screen here.
        closeActivity();
    }
}
