/*
 * Holds pic_list, a list of album entries with name, memo, picture count and main picture, with no
 * logic beyond getters and setters.
 */
package com.lorverex.entity;

import java.util.List;

public class AlbumListBean {

    private List<PicListBean> pic_list;

    public List<PicListBean> getPic_list() {
        return pic_list;
    }

    public void setPic_list(List<PicListBean> pic_list) {
        this.pic_list = pic_list;
    }

    public static class PicListBean {

        private String album_name;
        private String album_memo;
        /**
         * The count is a String, so using it as a number needs parsing.
         */
        private String pic_count;
        /**
         * This field is typed Object, so any stored value comes back as it was set, and a caller
         * must check its type before casting.
         */
        private Object main_pic;

        public String getAlbum_name() {
            return album_name;
        }

        public void setAlbum_name(String album_name) {
            this.album_name = album_name;
        }

        public String getAlbum_memo() {
            return album_memo;
        }

        public void setAlbum_memo(String album_memo) {
            this.album_memo = album_memo;
        }

        public String getPic_count() {
            return pic_count;
        }

        public void setPic_count(String pic_count) {
            this.pic_count = pic_count;
        }

        public Object getMain_pic() {
            return main_pic;
        }

        public void setMain_pic(Object main_pic) {
            this.main_pic = main_pic;
        }
    }
}
