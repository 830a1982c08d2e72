/*
 * Holds a share image and a list of type entries, each with an id, name, sort key, image path and
 * background colour, all stored as text and returned unchanged. Its nested TreetypeListBean is a
 * separate type from the one in TreelistBean.
 */
package com.lorverex.entity;

import java.util.List;

public class WoodlistBean {

    private String share_img;
    private List<TreetypeListBean> treetype_list;

    public String getShare_img() {
        return share_img;
    }

    public void setShare_img(String share_img) {
        this.share_img = share_img;
    }

    public List<TreetypeListBean> getTreetype_list() {
        return treetype_list;
    }

    public void setTreetype_list(List<TreetypeListBean> treetype_list) {
        this.treetype_list = treetype_list;
    }

    public static class TreetypeListBean {

        private String treetype_id;
        private String new_gc_name;
        /**
         * The sort key is a String, so ordering by it compares text: "10" sorts before "9" unless
         * the values are parsed to numbers first.
         */
        private String new_gc_sort;
        private String img_path1;
        /**
         * Colour text is stored as given; no format is checked.
         */
        private String bg_color;

        public String getTreetype_id() {
            return treetype_id;
        }

        public void setTreetype_id(String treetype_id) {
            this.treetype_id = treetype_id;
        }

        public String getNew_gc_name() {
            return new_gc_name;
        }

        public void setNew_gc_name(String new_gc_name) {
            this.new_gc_name = new_gc_name;
        }

        public String getNew_gc_sort() {
            return new_gc_sort;
        }

        public void setNew_gc_sort(String new_gc_sort) {
            this.new_gc_sort = new_gc_sort;
        }

        public String getImg_path1() {
            return img_path1;
        }

        public void setImg_path1(String img_path1) {
            this.img_path1 = img_path1;
        }

        public String getBg_color() {
            return bg_color;
        }

        public void setBg_color(String bg_color) {
            this.bg_color = bg_color;
        }
    }
}
