/*
 * Holds an image path plus two lists of nested beans: image entries, each with one src string, and
 * tree-type entries with an id, a name and an image path. There is no validation: fields and lists
 * stay null until their setters run, and getters return the stored list itself.
 */
package com.lorverex.entity;

import java.util.List;

public class BrandDetailBean {

    private String img_path;
    private List<ImgListBean> img_list;
    private List<TreetypeListBean> treetype_list;

    public String getImg_path() {
        return img_path;
    }

    public void setImg_path(String img_path) {
        this.img_path = img_path;
    }

    public List<ImgListBean> getImg_list() {
        return img_list;
    }

    public void setImg_list(List<ImgListBean> img_list) {
        this.img_list = img_list;
    }

    public List<TreetypeListBean> getTreetype_list() {
        return treetype_list;
    }

    public void setTreetype_list(List<TreetypeListBean> treetype_list) {
        this.treetype_list = treetype_list;
    }

    /**
     * One image entry, whose only field is src.
     */
    public static class ImgListBean {

        private String src;

        public String getSrc() {
            return src;
        }

        public void setSrc(String src) {
            this.src = src;
        }
    }

    /**
     * Has the same three string fields as BrandListEntity.BrandListBean.TreetypeListBean but is a
     * separate type, so one cannot be passed where the other is expected.
     */
    public static class TreetypeListBean {

        private String treetype_id;
        private String new_gc_name;
        private String img_path1;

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

        public String getImg_path1() {
            return img_path1;
        }

        public void setImg_path1(String img_path1) {
            this.img_path1 = img_path1;
        }
    }
}
