package com.lorverex.activity.video;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dueeeke.videoplayer.player.VideoView;
import com.jaeger.library.StatusBarUtil;

/**
 * Base of the full-screen player screens: the subclass gives its layout and builds its views in
 * initView; the player it keeps in mVideoView is released with the screen.
 */
public abstract class BaseActivity<T extends VideoView> extends com.lorverex.activity.BaseActivity {

    protected T mVideoView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        setTitle(getTitleResId());
        initView();
    }

    protected abstract int getLayoutResId();

    protected abstract int getTitleResId();

    protected void initView() {
    }

    protected void setStatusBarTransparent() {
        StatusBarUtil.setTransparent(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mVideoView != null) {
            mVideoView.release();
        }
    }
}
