/*
 * Describes a list of goods as a three-level tree: GoodsBean holds a hasmore flag, two strings and
 * a list of GoodsListBean, each of which may point to one IsActivityBean, which in turn holds a
 * list of ActivityInfoBean. Every level is a mutable bean with private fields and pass-through
 * accessors; nothing is validated, copied or defaulted beyond Java's null and false. A reader
 * walking the tree must handle null at each step, because the list, an item's is_activity and that
 * object's activity_info can each be unset.
 */
package com.lorverex.entity;

import java.util.List;

public class GoodsBean {

    /**
     * Java's default of false applies until setHasmore is called.
     */
    private boolean hasmore;
    private String tips;
    private String alias_str;
    /**
     * Null until set; the getter hands back the stored list itself, so adding to it changes this
     * bean.
     */
    private List<GoodsListBean> goods_list;

    public boolean isHasmore() {
        return hasmore;
    }

    public void setHasmore(boolean hasmore) {
        this.hasmore = hasmore;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getAlias_str() {
        return alias_str;
    }

    public void setAlias_str(String alias_str) {
        this.alias_str = alias_str;
    }

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<GoodsListBean> goods_list) {
        this.goods_list = goods_list;
    }

    /**
     * Static nested, so items are created without an enclosing GoodsBean; all eleven fields start
     * null.
     */
    public static class GoodsListBean {

        private String goods_id;
        private String goods_image;
        private String goods_name;
        private String grade_name;
        /**
         * Length, width and height are strings, so any arithmetic such as a volume needs each
         * value parsed first by the caller.
         */
        private String size_length;
        private String size_width;
        private String size_height;
        private String brand_name;
        private String storage_str;
        /**
         * Kept as text with no format check, so any string set here is returned unchanged.
         */
        private String goods_price;
        /**
         * A single nested object, not a list; null means no IsActivityBean was set for this item.
         */
        private IsActivityBean is_activity;

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_image() {
            return goods_image;
        }

        public void setGoods_image(String goods_image) {
            this.goods_image = goods_image;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGrade_name() {
            return grade_name;
        }

        public void setGrade_name(String grade_name) {
            this.grade_name = grade_name;
        }

        public String getSize_length() {
            return size_length;
        }

        public void setSize_length(String size_length) {
            this.size_length = size_length;
        }

        public String getSize_width() {
            return size_width;
        }

        public void setSize_width(String size_width) {
            this.size_width = size_width;
        }

        public String getSize_height() {
            return size_height;
        }

        public void setSize_height(String size_height) {
            this.size_height = size_height;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }

        public String getStorage_str() {
            return storage_str;
        }

        public void setStorage_str(String storage_str) {
            this.storage_str = storage_str;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public IsActivityBean getIs_activity() {
            return is_activity;
        }

        public void setIs_activity(IsActivityBean is_activity) {
            this.is_activity = is_activity;
        }

        public static class IsActivityBean {

            /**
             * A string rather than a boolean, so its values are whatever text was set, and the
             * caller does the comparing.
             */
            private String is_activity;
            /**
             * Zero or more ActivityInfoBean entries; null is also possible and differs from an
             * empty list.
             */
            private List<ActivityInfoBean> activity_info;

            public String getIs_activity() {
                return is_activity;
            }

            public void setIs_activity(String is_activity) {
                this.is_activity = is_activity;
            }

            public List<ActivityInfoBean> getActivity_info() {
                return activity_info;
            }

            public void setActivity_info(List<ActivityInfoBean> activity_info) {
                this.activity_info = activity_info;
            }

            public static class ActivityInfoBean {

                private String activity_type;
                /**
                 * Stored as a String; no conversion or range check happens on set or get.
                 */
                private String discount_price42;

                public String getActivity_type() {
                    return activity_type;
                }

                public void setActivity_type(String activity_type) {
                    this.activity_type = activity_type;
                }

                public String getDiscount_price42() {
                    return discount_price42;
                }

                public void setDiscount_price42(String discount_price42) {
                    this.discount_price42 = discount_price42;
                }
            }
        }
    }
}
