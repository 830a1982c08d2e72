/*
 * Holds a list of video types, each a name plus a Click flag, with getters returning exactly what
 * was set.
 */
package com.lorverex.entity;

import java.util.List;

public class VideoListTabBean {

    private List<VideoTypeBean> videoType;

    public List<VideoTypeBean> getVideoType() {
        return videoType;
    }

    public void setVideoType(List<VideoTypeBean> videoType) {
        this.videoType = videoType;
    }

    public static class VideoTypeBean {

        private String type_name;
        /**
         * The capitalised field name differs from the click property implied by isClick and
         * setClick.
         */
        private boolean Click;

        public boolean isClick() {
            return Click;
        }

        public void setClick(boolean click) {
            Click = click;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }
    }
}
