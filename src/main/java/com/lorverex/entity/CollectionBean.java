/*
 * Pairs a boolean hasmore with a list of FavoritesListEntity items, each holding string fields for
 * one goods entry plus a mutable checked flag. All members are private and reached only through
 * getters and setters that do no checking or copying, so the list returned by getFavorites_list is
 * the same object this bean holds and edits to it show up here.
 */
package com.lorverex.entity;

import java.util.List;

public class CollectionBean {

    /**
     * Defaults to false until setHasmore is called.
     */
    private boolean hasmore;
    /**
     * Null until set; callers iterating it must handle the null case before the first
     * setFavorites_list call.
     */
    private List<FavoritesListEntity> favorites_list;

    public boolean isHasmore() {
        return hasmore;
    }

    public void setHasmore(boolean hasmore) {
        this.hasmore = hasmore;
    }

    public List<FavoritesListEntity> getFavorites_list() {
        return favorites_list;
    }

    public void setFavorites_list(List<FavoritesListEntity> favorites_list) {
        this.favorites_list = favorites_list;
    }

    /**
     * Static nested type, so items can be built without a CollectionBean instance.
     */
    public static class FavoritesListEntity {

        /**
         * Starts false for each new item; it is the only boolean on the item and the only field
         * not typed String.
         */
        private boolean checked;
        private String goods_id;
        private String goods_image_url;
        private String goods_name;
        private String grade_name;
        /**
         * The three size values are kept as strings, not numbers, so comparing or summing them
         * needs parsing by the caller.
         */
        private String size_length;
        private String size_width;
        private String size_height;
        /**
         * The price is a String as well; no numeric format is checked here, so any text passed to
         * the setter is kept unchanged.
         */
        private String goods_price;
        private String activity_type;
        private String brand_name;
        private String goods_state;

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_image_url() {
            return goods_image_url;
        }

        public void setGoods_image_url(String goods_image_url) {
            this.goods_image_url = goods_image_url;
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

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public String getActivity_type() {
            return activity_type;
        }

        public void setActivity_type(String activity_type) {
            this.activity_type = activity_type;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }

        public String getGoods_state() {
            return goods_state;
        }

        public void setGoods_state(String goods_state) {
            this.goods_state = goods_state;
        }
    }
}
