package com.lorverex.mvp.presenter;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.lorverex.event.UserRelationEvent;
import com.lorverex.mvp.contract.AvatarDetailContract;
import com.lorverex.util.SPUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import io.reactivex.Observable;

/**
 * Avatar presenter of the settings screen. It uploads through the model (uploadAvatar); on success
 * the returned url becomes the user's avatar, the user page is told, and the settings row shows
 * the picture just sent.
 */
public class AvatarDetailPresenterImpl extends AvatarDetailPresenterImpl3 {

    private AvatarDetailContract.View view;

    public AvatarDetailPresenterImpl(AvatarDetailContract.View view) {
        super(view, (Context) view);
        this.view = view;
    }

    @Override
    protected Observable<String> upload(String encode) {
        return mModel.updateAvatar(encode)
                .doOnNext(string -> {
                    SPUtil.setString("userAvatar", new JSONObject(string).getJSONObject("result").getString("url"));
                    EventBus.getDefault().post(new UserRelationEvent.UpdateAvatarEvent());
                    view.updateAvatar(BitmapFactory.decodeFile(filePath));
                });
    }
}
