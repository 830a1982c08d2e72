/*
 * Runs the change-avatar flow for a screen whose view is also the hosting BaseActivity. init must
 * run first: it attaches to the view and builds a fixed photo path and a matching Uri.
 * tryToTakePhoto has the camera write to that Uri, while tryToSelectPhoto swaps filePath to the
 * picked image. Both then call uploadAvatarFile, which decodes, recompresses and Base64-encodes
 * the image, sends it through upload, and passes the returned url and filename to the view. unInit
 * cancels any pending upload and hides the loading dialog.
 */
package com.lorverex.mvp.presenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;

import androidx.core.content.FileProvider;

import com.lorverex.activity.BaseActivity;
import com.lorverex.http.ApiManager;
import com.lorverex.mvp.contract.AvatarDetailContract;
import com.lorverex.mvp.model.AvatarDetailModelImpl;
import com.lorverex.util.GetRealPathFromUri;
import com.lorverex.util.ShowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import rx_activity_result2.RxActivityResult;

public class AvatarDetailPresenterImpl3 implements AvatarDetailContract.Presenter {

    /**
     * Besides the view contract, this object is cast to Activity in init and to BaseActivity for
     * the loading dialog, so it must be both.
     */
    private AvatarDetailContract.View mView;
    protected AvatarDetailContract.Model mModel;
    private Activity activity;
    //临时照片路径
    protected String filePath;
    /**
     * Set only in init; while it is null, tryToTakePhoto takes the no-storage branch.
     */
    private Uri photoUri;
    private Context context;
    private Disposable uploadDisposable;

    public AvatarDetailPresenterImpl3(AvatarDetailContract.View view, Context context) {
        mView = view;
        this.context = context;
    }

    @Override
    public void init() {
        mModel = new AvatarDetailModelImpl();
        if (mView != null) {
            mView.setPresenter(this);
            mView.onAttachPresenter();
            this.activity = (Activity) mView;
        }

        // The fixed name means each camera capture overwrites the same file.
        filePath = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/avatar.png";
        File photo = new File(filePath);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            //7.0以下
            photoUri = Uri.fromFile(photo);
        } else {
            //7.0及以上
            photoUri = FileProvider.getUriForFile(activity, "com.lorverex.wissen.FileProvider", photo);
        }

    }

    @Override
    public void unInit() {
        // Stops the pending request so its callbacks do not reach a detached view.
        if (uploadDisposable != null) {
            uploadDisposable.dispose();
        }
        if (mView != null) {
            ((BaseActivity) mView).dismissLoading();
            mView.onDetachPresenter();
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void tryToTakePhoto() {
        String photoState = Environment.getExternalStorageState();
        if (!photoState.equals(Environment.MEDIA_MOUNTED) || photoUri == null) {
            ShowToast.show("无外部存储设备");
        } else {

            Intent intent = new Intent();
            // 指定开启系统相机的Action
            intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
            // With EXTRA_OUTPUT the camera writes the full image to photoUri, which is the file at
            // filePath, so uploadAvatarFile can read it after RESULT_OK.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            RxActivityResult.on(activity).startIntent(intent)
                    .subscribe(result -> {
                        if (Activity.RESULT_OK == result.resultCode()) {
                            uploadAvatarFile();
                        } else {
                            ShowToast.show("已取消");
                        }
                    }, ShowToast::show);
        }

    }

    @SuppressLint("CheckResult")
    @Override
    public void tryToSelectPhoto() {

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        intent.setType("image/*");

        RxActivityResult.on(activity).startIntent(intent)
                .subscribe(result -> {
                    // A cancelled picker or one that returns no Intent ends here, before filePath
                    // is touched.
                    if (Activity.RESULT_OK == result.resultCode() && result.data() != null) {
                        // From here filePath points at the picked image rather than the camera
                        // file.
                        filePath = GetRealPathFromUri.getRealPathFromUri(context, result.data().getData());
                        uploadAvatarFile();
                    } else {
                        ShowToast.show("已取消");
                    }
                }, ShowToast::show);
    }

    @SuppressLint("CheckResult")
    @Override
    public void uploadAvatarFile() {

        // decodeFile returns null when the path is missing, unreadable or not an image, so nothing
        // is uploaded then.
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        if (bitmap == null) {
            ShowToast.show("图片读取失败");
            return;
        }
        ((BaseActivity) mView).showLoading("正在上传");
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // JPEG at quality 20 of 100 keeps the Base64 payload small; the JPEG format matches the
        // data-URI prefix in upload.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 20, outputStream);
        byte[] imgBytes = outputStream.toByteArray();
        String encode = Base64.encodeToString(imgBytes, Base64.DEFAULT);
        // The subscription is kept so that unInit can cancel it.
        uploadDisposable = upload(encode)
                .subscribe(string -> {
                    ((BaseActivity) mView).dismissLoading();
                    // The response must look like {"result":{"url":...,"filename":...}}; a missing
                    // key throws, and RxJava's lambda subscriber sends that to the error consumer
                    // below, which hides the loading dialog again.
                    JSONObject js = new JSONObject(string).getJSONObject("result");
                    String url = js.getString("url");
                    String short_url = js.getString("filename");
                    mView.updateAvatar(url);
                    mView.updateShort(short_url);
                }, e -> {
                    ((BaseActivity) mView).dismissLoading();
                    ShowToast.show(e);
                });

    }

    /**
     * Sends the Base64 JPEG text; this presenter uses upload_member_image. AvatarDetailPresenterImpl
     * and AvatarDetailPresenterImpl2 send it to their own endpoints.
     */
    protected Observable<String> upload(String encode) {
        // Only the base64_string field is sent here, with no "from" field.
        Map<String, String> data = new HashMap<>();
        data.put("base64_string", "data:image/jpeg;base64," + encode);
        return ApiManager.upload_member_image(data);
    }

}
