/*
 * Holds a list of BrandListBean entries. Each entry carries id and name strings, an image path,
 * two counts and a nested list of tree-type entries. Every scalar is a String and every list is
 * passed through by reference, so a caller that edits a returned list changes the bean. Nothing is
 * filled in by default: a freshly built instance returns null from each getter.
 */
package com.lorverex.entity;

import java.util.List;

public class BrandListEntity {


    private List<BrandListBean> brand_list;

    public List<BrandListBean> getBrand_list() {
        return brand_list;
    }

    public void setBrand_list(List<BrandListBean> brand_list) {
        this.brand_list = brand_list;
    }

    /**
     * One entry of brand_list. brand_fullname, brand_name and brand_english are independent
     * strings, so any of them may be null while the others are set.
     */
    public static class BrandListBean {

        private String brand_id;
        private String brand_fullname;
        private String brand_name;
        private String brand_english;
        private String img_path;
        /**
         * Count stored as text, so it must be parsed before any arithmetic. Integer.parseInt
         * throws NumberFormatException on null or non-digit input, for example an empty string or
         * "12a".
         */
        private String goods_cnt;
        /**
         * Set independently of treetype_list, so this value need not equal treetype_list.size().
         * For example, "5" can sit beside a list of three entries.
         */
        private String treetype_cnt;
        private List<TreetypeListBean> treetype_list;

        public String getBrand_id() {
            return brand_id;
        }

        public void setBrand_id(String brand_id) {
            this.brand_id = brand_id;
        }

        public String getBrand_fullname() {
            return brand_fullname;
        }

        public void setBrand_fullname(String brand_fullname) {
            this.brand_fullname = brand_fullname;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }

        public String getBrand_english() {
            return brand_english;
        }

        public void setBrand_english(String brand_english) {
            this.brand_english = brand_english;
        }

        public String getImg_path() {
            return img_path;
        }

        public void setImg_path(String img_path) {
            this.img_path = img_path;
        }

        public String getGoods_cnt() {
            return goods_cnt;
        }

        public void setGoods_cnt(String goods_cnt) {
            this.goods_cnt = goods_cnt;
        }

        public String getTreetype_cnt() {
            return treetype_cnt;
        }

        public void setTreetype_cnt(String treetype_cnt) {
            this.treetype_cnt = treetype_cnt;
        }

        public List<TreetypeListBean> getTreetype_list() {
            return treetype_list;
        }

        public void setTreetype_list(List<TreetypeListBean> treetype_list) {
            this.treetype_list = treetype_list;
        }

        /**
         * Same field layout as BrandDetailBean.TreetypeListBean, but a distinct class nested two
         * levels down, so code that handles both types needs separate handling.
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
}
