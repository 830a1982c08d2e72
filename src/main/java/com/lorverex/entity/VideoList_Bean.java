/*
 * Holds a page of videos: a hasmore flag and a list of VideoListBean entries, each of which may
 * carry a LinkInfoBean. Gson's @SerializedName on LinkInfoBean maps the JSON key img_path to the
 * field img_pathX, while every other field uses its own name as its key under Gson's default
 * naming. VideoListBean and LinkInfoBean are both Serializable, so one entry can be written
 * through Java serialization together with its link.
 */
package com.lorverex.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class VideoList_Bean {

    /**
     * A primitive, so it reads false when absent or never set.
     */
    private boolean hasmore;
    private List<VideoListBean> video_list;

    public boolean isHasmore() {
        return hasmore;
    }

    public void setHasmore(boolean hasmore) {
        this.hasmore = hasmore;
    }

    public List<VideoListBean> getVideo_list() {
        return video_list;
    }

    public void setVideo_list(List<VideoListBean> video_list) {
        this.video_list = video_list;
    }

    /**
     * Implementing Serializable lets an entry go through Java serialization; a non-null link_info
     * works only because LinkInfoBean is Serializable too, since a field of a non-serializable
     * type would throw NotSerializableException.
     */
    public static class VideoListBean implements Serializable {

        private String video_id;
        private String video_title;
        private String video_memo;
        /**
         * Kept as text, so this class fixes no unit or format for it.
         */
        private String video_dur;
        /**
         * view_times and view_times_str are two independent fields; neither getter derives one
         * from the other.
         */
        private String view_times;
        private String view_times_str;
        private String video_path;
        private String img_path;
        /**
         * Null until set, so reading its fields needs a null check first.
         */
        private LinkInfoBean link_info;

        public String getVideo_id() {
            return video_id;
        }

        public void setVideo_id(String video_id) {
            this.video_id = video_id;
        }

        public String getVideo_title() {
            return video_title;
        }

        public void setVideo_title(String video_title) {
            this.video_title = video_title;
        }

        public String getVideo_memo() {
            return video_memo;
        }

        public void setVideo_memo(String video_memo) {
            this.video_memo = video_memo;
        }

        public String getVideo_dur() {
            return video_dur;
        }

        public void setVideo_dur(String video_dur) {
            this.video_dur = video_dur;
        }

        public String getView_times() {
            return view_times;
        }

        public void setView_times(String view_times) {
            this.view_times = view_times;
        }

        public String getView_times_str() {
            return view_times_str;
        }

        public void setView_times_str(String view_times_str) {
            this.view_times_str = view_times_str;
        }

        public String getVideo_path() {
            return video_path;
        }

        public void setVideo_path(String video_path) {
            this.video_path = video_path;
        }

        public String getImg_path() {
            return img_path;
        }

        public void setImg_path(String img_path) {
            this.img_path = img_path;
        }

        public LinkInfoBean getLink_info() {
            return link_info;
        }

        public void setLink_info(LinkInfoBean link_info) {
            this.link_info = link_info;
        }

        public static class LinkInfoBean implements Serializable {

            private String link_type;
            private String link_id;
            private String link_name;
            /**
             * Without this annotation Gson would look for a key named img_pathX; the field can be
             * renamed and still read the key img_path as long as the annotation stays.
             */
            @SerializedName("img_path")
            private String img_pathX;

            public String getLink_type() {
                return link_type;
            }

            public void setLink_type(String link_type) {
                this.link_type = link_type;
            }

            public String getLink_id() {
                return link_id;
            }

            public void setLink_id(String link_id) {
                this.link_id = link_id;
            }

            public String getLink_name() {
                return link_name;
            }

            public void setLink_name(String link_name) {
                this.link_name = link_name;
            }

            public String getImg_pathX() {
                return img_pathX;
            }

            public void setImg_pathX(String img_pathX) {
                this.img_pathX = img_pathX;
            }
        }
    }
}
