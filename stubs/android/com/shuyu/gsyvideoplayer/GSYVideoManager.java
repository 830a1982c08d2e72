// Stand-in for GSYVideoPlayer's GSYVideoManager (no registry serves that library here).
package com.shuyu.gsyvideoplayer;

public class GSYVideoManager {
    /**
     * The stand-in players decode nothing, so there is nothing to release.
     */
    public static void releaseAllVideos() {
    }
}
