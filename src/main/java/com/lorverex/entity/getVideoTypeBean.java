/*
 * Same shape as VideoListTabBean but with its own nested class, whose flag is named isclick. The
 * two VideoTypeBean classes are distinct types and cannot be assigned to each other.
 */
package com.lorverex.entity;

import java.util.List;

public class getVideoTypeBean {

    private List<VideoTypeBean> videoType;

    public List<VideoTypeBean> getVideoType() {
        return videoType;
    }

    public void setVideoType(List<VideoTypeBean> videoType) {
        this.videoType = videoType;
    }

    public static class VideoTypeBean {

        private String type_name;
        private boolean isclick;

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        /**
         * The field isclick gives accessors named isIsclick and setIsclick, which implies a bean
         * property named isclick.
         */
        public boolean isIsclick() {
            return isclick;
        }

        public void setIsclick(boolean isclick) {
            this.isclick = isclick;
        }
    }
}
