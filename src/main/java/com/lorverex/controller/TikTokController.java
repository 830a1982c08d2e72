/*
 * Video controller on BaseVideoController whose three constructors pass their arguments to the
 * matching base constructors; getLayoutId supplies 0, and showNetWarning answers false on every
 * call.
 */
package com.lorverex.controller;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.dueeeke.videoplayer.controller.BaseVideoController;

/**
 * 仿抖音控制器
 */
public class TikTokController extends BaseVideoController {

    public TikTokController(@NonNull Context context) {
        super(context);
    }

    public TikTokController(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TikTokController(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public boolean showNetWarning() {
        return false;
    }
}
