package com.lorverex.adapter.banner;

import androidx.recyclerview.widget.RecyclerView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Banner page that plays the goods video; the detail screen takes the player from it to pause,
 * resume and reset playback.
 */
public class VideoHolder extends RecyclerView.ViewHolder {
    public StandardGSYVideoPlayer player;

    public VideoHolder(StandardGSYVideoPlayer player) {
        super(player);
        this.player = player;
    }
}
