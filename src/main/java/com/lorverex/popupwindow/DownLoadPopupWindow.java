/*
 * Shows a full-screen popup that downloads a file from a URL with FileDownloader and shows the
 * progress in a title and a progress bar. The constructor builds the task and starts it at once,
 * so the download runs whether or not the popup has been shown yet. When the task ends, the
 * listener either opens the finished file and closes the popup, or shows an error toast and closes
 * it. One ValueAnimator, shared by show and dismiss, fades the host activity window from alpha 1
 * to 0.8 and back, and dismissing also pauses the task.
 */
package com.lorverex.popupwindow;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorverex.R;
import com.lorverex.activity.BaseActivity;
import com.lorverex.util.OpenFileUtils;
import com.lorverex.util.ShowToast;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadLargeFileListener;
import com.liulishuo.filedownloader.FileDownloader;

public class DownLoadPopupWindow extends PopupWindow {
    private String url;
    /**
     * Appended directly to the external storage root to form the save path, and passed unchanged
     * to OpenFileUtils once the download completes.
     */
    private String name;
    private Window window;
    private ValueAnimator alphaAnimator;
    private BaseDownloadTask task;

    public DownLoadPopupWindow(Context context, String url, String name) {
        super(context);
        this.url = url;
        this.name = name;
        View view = View.inflate(context, R.layout.popupwindo_download, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        ProgressBar progress = view.findViewById(R.id.progress);
        // FileDownloader has to be set up with a context before getImpl is used to create the
        // task.
        FileDownloader.setup(context);
        task = FileDownloader.getImpl().create(url)
                .setPath(Environment.getExternalStorageDirectory() + name)
                .setListener(new FileDownloadLargeFileListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, long soFarBytes, long totalBytes) {

                    }

                    @Override
                    protected void progress(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                        // Both values are cast to float first; with plain long division, 512 of
                        // 2048 bytes would give 0, while here it gives 0.25 * 100 = 25.
                        int percent = (int) ((float) soFarBytes / (float) totalBytes * 100);
                        progress.setMax(100);
                        progress.setProgress(percent);
                        tvTitle.setText("下载进度(" + percent + "%)");
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, long soFarBytes, long totalBytes) {

                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        ShowToast.show("下载完成！准备打开文档");
                        OpenFileUtils.open(context, name);
                        dismiss();
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        ShowToast.show("下载出错");
                        dismiss();
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {

                    }
                });
        // Starting here means progress, completed and error callbacks can arrive before
        // showAtLocation is ever called.
        task.start();
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(false);
        setAnimationStyle(R.style.AnimPopupWindow);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // 透明度动画
        window = ((BaseActivity) context).getWindow();
        // The context must be a BaseActivity, or the cast on the line above throws
        // ClassCastException. The update listener writes each animated value into these params as
        // the window alpha and reapplies them.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        alphaAnimator = new ValueAnimator();
        alphaAnimator.setDuration(250);
        alphaAnimator.addUpdateListener(animation -> {
            layoutParams.alpha = (float) animation.getAnimatedValue();
            window.setAttributes(layoutParams);
        });
        update();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.dimAmount = 1f;
            window.setAttributes(layoutParams);
        }
        alphaAnimator.setFloatValues(1f, 0.8f);
        // removeAllListeners drops only lifecycle listeners, such as the end listener added in
        // dismiss; the alpha update listener from the constructor stays attached.
        alphaAnimator.removeAllListeners();
        alphaAnimator.start();
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void dismiss() {
        // Reverses the fade from 0.8 back to 1 over 250 ms; dimAmount is reset to 0 only in
        // onAnimationEnd, after the fade finishes.
        alphaAnimator.setFloatValues(0.8f, 1f);
        alphaAnimator.removeAllListeners();
        alphaAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (window != null) {
                    WindowManager.LayoutParams layoutParams = window.getAttributes();
                    layoutParams.dimAmount = 0f;
                    window.setAttributes(layoutParams);
                }
            }
        });
        alphaAnimator.start();
        // Completed and error also come through here, so a finished or failed task is paused as
        // well.
        if (task != null) {
            task.pause();
        }
        super.dismiss();
    }

}
