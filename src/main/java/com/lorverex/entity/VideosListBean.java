/*
 * Holds a list of videos, each a VideoListBean with five string fields. The nested class shares
 * its simple name with VideoList_Bean.VideoListBean but has no id, path, link or hasmore flag
 * beside it and is not Serializable, so the two are not interchangeable and an import must name
 * the right outer class.
 */
package com.lorverex.entity;

import java.util.List;

public class VideosListBean {

    private List<VideoListBean> video_list;

    public List<VideoListBean> getVideo_list() {
        return video_list;
    }

    public void setVideo_list(List<VideoListBean> video_list) {
        this.video_list = video_list;
    }

    /**
     * All five fields are Strings and null until set; view_times is kept as text, not as a number.
     */
    public static class VideoListBean {

        private String video_title;
        private String video_dur;
        private String view_times;
        private String video_memo;
        private String img_path;

        public String getVideo_title() {
            return video_title;
        }

        public void setVideo_title(String video_title) {
            this.video_title = video_title;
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

        public String getVideo_memo() {
            return video_memo;
        }

        public void setVideo_memo(String video_memo) {
            this.video_memo = video_memo;
        }

        public String getImg_path() {
            return img_path;
        }

        public void setImg_path(String img_path) {
            this.img_path = img_path;
        }
    }
}
