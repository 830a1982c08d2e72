/*
 * Holds cart_list, the cart lines, as plain holders with no logic. The getter returns the stored
 * list itself, so changing a line through it, such as with setChecked, changes the data held here
 * without any setter call on CartBean.
 */
package com.lorverex.entity;

import java.util.List;

public class CartBean {

    /**
     * This is null until setCart_list is called, so code that loops over it needs a null check.
     */
    private List<CartListBean> cart_list;

    public List<CartListBean> getCart_list() {
        return cart_list;
    }

    public void setCart_list(List<CartListBean> cart_list) {
        this.cart_list = cart_list;
    }

    /**
     * One cart line. goods_num is decimal text (an area for ㎡ goods); checked is kept on the client
     * only.
     */
    public static class CartListBean {

        /**
         * cart_id identifies the cart line and goods_id the goods it holds; nothing here stops two
         * lines from sharing one goods_id.
         */
        private String cart_id;
        private String goods_id;
        private String goods_name;
        private String goods_image_url;
        private String grade_name;
        private String size_length;
        private String size_width;
        private String size_height;
        /**
         * The price is text, so a line total such as price 12.50 times goods_num 3.2 gives 40.000
         * only after both are parsed, and BigDecimal keeps that decimal exact.
         */
        private String goods_price;
        private String goods_num;
        private String units_name;
        /**
         * This is false for every newly created line, so lines start unchecked until
         * setChecked(true) is called; nothing here resets it.
         */
        private boolean checked;

        public String getCart_id() {
            return cart_id;
        }

        public void setCart_id(String cart_id) {
            this.cart_id = cart_id;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_image_url() {
            return goods_image_url;
        }

        public void setGoods_image_url(String goods_image_url) {
            this.goods_image_url = goods_image_url;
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

        public String getGoods_num() {
            return goods_num;
        }

        public void setGoods_num(String goods_num) {
            this.goods_num = goods_num;
        }

        public String getUnits_name() {
            return units_name;
        }

        public void setUnits_name(String units_name) {
            this.units_name = units_name;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
