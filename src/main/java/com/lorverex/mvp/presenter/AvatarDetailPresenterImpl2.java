/*
 * Fills in the upload step of the picture flow that AvatarDetailPresenterImpl3 runs, and returns
 * the server's reply string unchanged.
 */
package com.lorverex.mvp.presenter;

import android.content.Context;

import com.lorverex.http.ApiManager;
import com.lorverex.mvp.contract.AvatarDetailContract;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;

/**
 * Photo presenter of the requirement screen: the same picture flow, uploaded with uploadNeedOrder.
 */
public class AvatarDetailPresenterImpl2 extends AvatarDetailPresenterImpl3 {

    public AvatarDetailPresenterImpl2(AvatarDetailContract.View view, Context context) {
        super(view, context);
    }

    @Override
    protected Observable<String> upload(String encode) {
        Map<String, String> data = new HashMap<>();
        // The string from the base class gets the data URI prefix here, and nothing in the reply
        // is parsed.
        data.put("base64_string", "data:image/jpeg;base64," + encode);
        return ApiManager.uploadNeedOrder(data);
    }
}
