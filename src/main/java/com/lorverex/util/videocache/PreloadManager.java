package com.lorverex.util.videocache;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps the videos the pager has queued for preloading, by url, with their position. There is no
 * video cache behind it, so nothing is downloaded ahead and the player streams each url itself.
 */
public class PreloadManager {

    private static PreloadManager instance;

    private final Map<String, Integer> mPreloadTasks = new LinkedHashMap<>();

    public static synchronized PreloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new PreloadManager();
        }
        return instance;
    }

    public void addPreloadTask(String rawUrl, int position) {
        mPreloadTasks.put(rawUrl, position);
    }

    public void removePreloadTask(String rawUrl) {
        mPreloadTasks.remove(rawUrl);
    }

    /**
     * Called while the pager scrolls, with the playing position and the scroll direction. Nothing
     * downloads ahead, so there is nothing to hold back.
     */
    public void pausePreload(int position, boolean isReverseScroll) {
    }

    public void resumePreload(int position, boolean isReverseScroll) {
    }

    /**
     * The url to play: with no cache, the url itself.
     */
    public String getPlayUrl(String rawUrl) {
        return rawUrl;
    }
}
