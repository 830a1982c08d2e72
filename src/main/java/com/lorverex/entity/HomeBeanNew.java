/*
 * Carries two independent lists for one screen, album entries and video entries, each a plain
 * mutable holder filled through setters. The outer object and both nested types have implicit
 * no-argument constructors and keep whatever references they are given. Lists stay null until set,
 * and getters return the stored list itself, so changes made through a returned list show in the
 * bean.
 */
package com.lorverex.entity;

import java.util.List;

public class HomeBeanNew {

    private List<AlbumListBean> album_list;
    private List<VideoListBean> video_list;

    public List<AlbumListBean> getAlbum_list() {
        return album_list;
    }

    public void setAlbum_list(List<AlbumListBean> album_list) {
        this.album_list = album_list;
    }

    public List<VideoListBean> getVideo_list() {
        return video_list;
    }

    public void setVideo_list(List<VideoListBean> video_list) {
        this.video_list = video_list;
    }

    public static class AlbumListBean {

        private String album_name;
        /**
         * Typed Object rather than String, so it takes any value; readers must check the runtime
         * type before casting, and the same holds for img_path in VideoListBean.
         */
        private Object main_pic;
        /**
         * Counts here and the duration and view count below are kept as text; any arithmetic needs
         * parsing by the caller.
         */
        private String pic_count;
        private List<String> type;

        public String getAlbum_name() {
            return album_name;
        }

        public void setAlbum_name(String album_name) {
            this.album_name = album_name;
        }

        public Object getMain_pic() {
            return main_pic;
        }

        public void setMain_pic(Object main_pic) {
            this.main_pic = main_pic;
        }

        public String getPic_count() {
            return pic_count;
        }

        public void setPic_count(String pic_count) {
            this.pic_count = pic_count;
        }

        public List<String> getType() {
            return type;
        }

        public void setType(List<String> type) {
            this.type = type;
        }
    }

    /**
     * Shares its simple name with HomeBeanNewNew.VideoListBean but is a separate, smaller type;
     * refer to it through its outer class to keep the two apart.
     */
    public static class VideoListBean {

        private String video_title;
        private String video_dur;
        private String view_times;
        private Object img_path;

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

        public Object getImg_path() {
            return img_path;
        }

        public void setImg_path(Object img_path) {
            this.img_path = img_path;
        }
    }
}
