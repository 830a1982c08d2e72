/*
 * Receives payment result callbacks from the WeChat SDK, using the app id from WXEntryActivity,
 * shows a toast for responses of one type and then finishes.
 */
package com.lorverex.activity;

import android.content.Intent;
import android.os.Bundle;

import com.lorverex.util.ShowToast;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    private static String TAG = "MicroMsg.WXPayEntryActivity";

    private IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(mContext, WXEntryActivity.WX_APP_ID, true);
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if(wxApi!=null){
            // Routes a new intent back into onResp on this same instance.
            wxApi.handleIntent(intent, this);
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only responses of type 5 give a toast: errCode 0 shows the success text and any other
        // code the failure text. Every response then finishes the screen.
        if(resp.getType()==5){
            if (resp.errCode == 0) {
                ShowToast.show("支付成功");
            }else{
                ShowToast.show("支付失败");
            }
        }
        finish();
    }
}
