package com.lorverex.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lorverex.BaseApplication;
import com.lorverex.R;

/**
 * Loads images with Glide.
 */
public class ImageUtil {

    public static void loadImage(String url, ImageView imageView) {
        Glide.with(imageView)
                .load(url)
                .placeholder(R.drawable.iv_default)
                .error(R.drawable.iv_default)
                .into(imageView);
    }

    public static void loadAvatarImage(String url, ImageView imageView) {
        loadAvatarImage(url, imageView, R.drawable.iv_avatar_default);
    }

    /**
     * The default image stands in while loading and when the url is empty or fails.
     */
    public static void loadAvatarImage(String url, ImageView imageView, int defaultRes) {
        Glide.with(imageView)
                .load(url)
                .placeholder(defaultRes)
                .error(defaultRes)
                .into(imageView);
    }

    /**
     * Empties the memory cache now and the disk cache off the main thread, as Glide requires.
     */
    public static void clearCache() {
        Glide.get(BaseApplication.getInstance()).clearMemory();
        new Thread(() -> Glide.get(BaseApplication.getInstance()).clearDiskCache()).start();
    }
}
