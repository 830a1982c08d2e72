/*
 * Holds a list of order groups and a hasmore flag. Each group pairs store and state text with an
 * amount, a goods count and its list of goods entries. The data is passive: getters hand back
 * stored references, setters store them, and nothing is computed or checked. States, amounts,
 * prices and quantities are Strings, and goods_count is the only int, so callers must parse before
 * comparing or summing.
 */
package com.lorverex.entity;

import java.util.List;

public class OrderBean {

    private boolean hasmore;
    /**
     * Null until set, so callers should iterate it only after a null check. The returned list is
     * the bean's own, not a copy.
     */
    private List<OrderGroupListBean> order_group_list;

    public boolean isHasmore() {
        return hasmore;
    }

    public void setHasmore(boolean hasmore) {
        this.hasmore = hasmore;
    }

    public List<OrderGroupListBean> getOrder_group_list() {
        return order_group_list;
    }

    public void setOrder_group_list(List<OrderGroupListBean> order_group_list) {
        this.order_group_list = order_group_list;
    }

    /**
     * Static nested, so it is built without an OrderBean instance. Its ExtendOrderGoodsBean is a
     * different class from the one in MessageDetailBean, adding price, quantity, units and pay
     * price.
     */
    public static class OrderGroupListBean {

        private String approval_id;
        private String store_id;
        private String store_name;
        private String store_avatar;
        private String state_desc;
        /**
         * order_state, approval_state, after_service_state and state_desc are separate strings
         * that the bean does not relate to each other. Code that branches on one must compare it
         * with equals, since == on Strings tests identity.
         */
        private String order_state;
        private String approval_state;
        private String after_service_state;
        /**
         * A text amount, so "99.9" and "99.90" are unequal Strings though numerically equal.
         * Compare them after parsing, for example with BigDecimal.compareTo.
         */
        private String order_amount;
        /**
         * Primitive int, so missing data reads as 0. It is stored apart from extend_order_goods
         * and never checked against that list's size.
         */
        private int goods_count;
        private String buyer_truename;
        private List<ExtendOrderGoodsBean> extend_order_goods;

        public String getApproval_id() {
            return approval_id;
        }

        public void setApproval_id(String approval_id) {
            this.approval_id = approval_id;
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

        public String getStore_avatar() {
            return store_avatar;
        }

        public void setStore_avatar(String store_avatar) {
            this.store_avatar = store_avatar;
        }

        public String getState_desc() {
            return state_desc;
        }

        public void setState_desc(String state_desc) {
            this.state_desc = state_desc;
        }

        public String getOrder_state() {
            return order_state;
        }

        public void setOrder_state(String order_state) {
            this.order_state = order_state;
        }

        public String getApproval_state() {
            return approval_state;
        }

        public void setApproval_state(String approval_state) {
            this.approval_state = approval_state;
        }

        public String getAfter_service_state() {
            return after_service_state;
        }

        public void setAfter_service_state(String after_service_state) {
            this.after_service_state = after_service_state;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public void setOrder_amount(String order_amount) {
            this.order_amount = order_amount;
        }

        public int getGoods_count() {
            return goods_count;
        }

        public void setGoods_count(int goods_count) {
            this.goods_count = goods_count;
        }

        public String getBuyer_truename() {
            return buyer_truename;
        }

        public void setBuyer_truename(String buyer_truename) {
            this.buyer_truename = buyer_truename;
        }

        public List<ExtendOrderGoodsBean> getExtend_order_goods() {
            return extend_order_goods;
        }

        public void setExtend_order_goods(List<ExtendOrderGoodsBean> extend_order_goods) {
            this.extend_order_goods = extend_order_goods;
        }

        /**
         * One goods line of a group. goods_price, goods_num and goods_pay_price are all text, so a
         * product such as 2 × 5.5 = 11.0 needs both factors parsed first.
         */
        public static class ExtendOrderGoodsBean {

            private String goods_name;
            private String goods_image_url;
            private String grade_name;
            /**
             * Each dimension is an independent String; none is validated or defaulted.
             */
            private String size_length;
            private String size_width;
            private String size_height;
            private String goods_price;
            /**
             * Quantity is a String here, while OrderConfirmBean stores goods_num as a double, so
             * code shared between the two must convert.
             */
            private String goods_num;
            private String units_name;
            /**
             * Kept beside goods_price with no link in code; the bean does not derive one from the
             * other.
             */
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
