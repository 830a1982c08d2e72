/*
 * Describes one banner item by an image URL, a video URL and an int view type, with no logic.
 */
package com.lorverex.entity;

public class BannerDataBean {

    private String imageUrl;
    private String videoUrl;
    /**
     * This is 0 when never set; what each value means is decided by the code that reads it.
     */
    private int viewType;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
