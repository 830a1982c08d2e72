/*
 * Groups the model, view and presenter interfaces for the avatar screen. The presenter gets an
 * image from the camera or the picker, uploads it, and pushes the resulting URL and short name to
 * the view.
 */
package com.lorverex.mvp.contract;

import android.graphics.Bitmap;

import com.lorverex.mvp.BasePresenter;
import com.lorverex.mvp.BaseView;

import io.reactivex.Observable;

public interface AvatarDetailContract {

    interface Model {
        Observable<String> updateAvatar(String text);
    }

    interface View extends BaseView<Presenter> {
        void updateAvatar(String url);

        void updateAvatar(Bitmap bitmap);

        void updateShort(String short_path);

    }

    interface Presenter extends BasePresenter {

        void tryToTakePhoto();

        void tryToSelectPhoto();

        void uploadAvatarFile();

    }
}
