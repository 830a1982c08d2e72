// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (no registry serves that library here): keeps
// the address and callback it is given; no video is decoded or shown, so pausing, resuming and
// resetting change nothing.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public class StandardGSYVideoPlayer extends FrameLayout {
    private String url;
    private VideoAllCallBack videoAllCallBack;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Takes the video to play; cacheWithPlay and title are not used by the stand-in.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        return true;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        videoAllCallBack = callBack;
    }

    public void onVideoPause() {
    }

    public void onVideoResume() {
    }

    public void onVideoReset() {
    }
}
