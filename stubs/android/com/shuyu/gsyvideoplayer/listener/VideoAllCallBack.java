// Stand-in for GSYVideoPlayer's VideoAllCallBack (no registry serves that library here): the app only
// clears it, so it names no callbacks.
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
}
