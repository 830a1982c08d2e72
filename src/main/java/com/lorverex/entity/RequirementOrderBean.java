/*
 * Holds one page of orders: a hasmore flag and a list of order groups. Each order group carries
 * state, store, amount and a list of ordered goods. It is a plain holder, and every value except
 * hasmore is a string, including amounts, counts and flags such as is_urgent, so callers must
 * parse before doing arithmetic or boolean tests. Getters return stored references, so list edits
 * through them reach the bean.
 */
package com.lorverex.entity;

import java.util.List;

public class RequirementOrderBean {

    /**
     * Primitive boolean, so a page that never sets it reads as false.
     */
    private boolean hasmore;
    /**
     * Null until set. It is independent of hasmore, so a null list and hasmore true can coexist
     * because nothing checks one against the other.
     */
    private List<OrderGroupListEntity> order_group_list;

    public boolean isHasmore() {
        return hasmore;
    }

    public void setHasmore(boolean hasmore) {
        this.hasmore = hasmore;
    }

    public List<OrderGroupListEntity> getOrder_group_list() {
        return order_group_list;
    }

    public void setOrder_group_list(List<OrderGroupListEntity> order_group_list) {
        this.order_group_list = order_group_list;
    }

    /**
     * One order in the page. Its strings default to null, and its two nested objects must be
     * null-checked before their fields are read.
     */
    public static class OrderGroupListEntity {

        private String order_id;
        /**
         * order_state and state_desc are separate strings, and nothing here keeps them in
         * agreement.
         */
        private String order_state;
        private String state_desc;
        /**
         * is_urgent is text, not a boolean, so a test must compare it against the exact string the
         * source sends and allow for null.
         */
        private String is_urgent;
        private String store_id;
        private String store_name;
        /**
         * The store avatar sits in its own nested object, so reading it takes
         * getExtend_store().getStore_avatar(), and the first call may return null.
         */
        private ExtendStoreEntity extend_store;
        /**
         * Stored as given and never derived from the goods below, so a sum of their
         * goods_pay_price values need not equal it.
         */
        private String order_amount;
        private List<ExtendOrderGoodsEntity> extend_order_goods;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getOrder_state() {
            return order_state;
        }

        public void setOrder_state(String order_state) {
            this.order_state = order_state;
        }

        public String getState_desc() {
            return state_desc;
        }

        public void setState_desc(String state_desc) {
            this.state_desc = state_desc;
        }

        public String getIs_urgent() {
            return is_urgent;
        }

        public void setIs_urgent(String is_urgent) {
            this.is_urgent = is_urgent;
        }

        public String getStore_id() {
            return store_id;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public ExtendStoreEntity getExtend_store() {
            return extend_store;
        }

        public void setExtend_store(ExtendStoreEntity extend_store) {
            this.extend_store = extend_store;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public void setOrder_amount(String order_amount) {
            this.order_amount = order_amount;
        }

        public List<ExtendOrderGoodsEntity> getExtend_order_goods() {
            return extend_order_goods;
        }

        public void setExtend_order_goods(List<ExtendOrderGoodsEntity> extend_order_goods) {
            this.extend_order_goods = extend_order_goods;
        }

        /**
         * Same shape as RequirementOrderDetailBean's ExtendStoreEntity, but a distinct type, so
         * one cannot be assigned to the other.
         */
        public static class ExtendStoreEntity {

            private String store_avatar;

            public String getStore_avatar() {
                return store_avatar;
            }

            public void setStore_avatar(String store_avatar) {
                this.store_avatar = store_avatar;
            }
        }

        /**
         * One ordered line. Its image field is goods_image_url, while the detail bean's line uses
         * image_url and adds message, so the two line types are not interchangeable.
         */
        public static class ExtendOrderGoodsEntity {

            private String goods_name;
            private String goods_image_url;
            private String grade_name;
            private String size_length;
            private String size_width;
            private String size_height;
            /**
             * goods_price, goods_num and goods_pay_price are all strings. For example, a line
             * total from "12.50" and "3" needs both values parsed before multiplying to 37.50.
             * goods_pay_price is stored as given and never recomputed from the other two.
             */
            private String goods_price;
            private String goods_num;
            private String units_name;
            private String goods_pay_price;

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

            public String getGoods_pay_price() {
                return goods_pay_price;
            }

            public void setGoods_pay_price(String goods_pay_price) {
                this.goods_pay_price = goods_pay_price;
            }
        }
    }
}
