/*
 * Holds the detail of one balance order as a single order_info object: order number, state and
 * state text, store name and avatar, time added, three amounts, then goods lines and quota payment
 * records. Every field except the two lists is a string. There is no logic, and unset fields read
 * as null.
 */
package com.lorverex.entity;

import java.util.List;

public class BalanceOrderDetailBean {

    /**
     * This is null until setOrder_info is called, so getOrder_info().getOrder_sn() throws
     * NullPointerException on an unset bean.
     */
    private OrderInfoEntity order_info;

    public OrderInfoEntity getOrder_info() {
        return order_info;
    }

    public void setOrder_info(OrderInfoEntity order_info) {
        this.order_info = order_info;
    }

    public static class OrderInfoEntity {

        private String order_sn;
        /**
         * The state code and state_desc are stored apart; nothing here derives the text from the
         * code, so the two can disagree if they are set separately.
         */
        private String order_state;
        private String state_desc;
        private String store_name;
        private String store_avatar;
        /**
         * The time is kept as unparsed text, so formatting or comparing it is up to the caller.
         */
        private String add_time;
        /**
         * The three amounts are separate strings and no method checks how they relate, so any sum
         * or difference must be parsed and worked out by the caller; for example, new
         * BigDecimal(getOrder_amount()) throws NumberFormatException on non-numeric text and
         * NullPointerException on null.
         */
        private String order_amount;
        private String quota_amount;
        private String owe_quota;
        /**
         * Both lists are stored by reference, so a list passed to a setter stays shared with the
         * caller.
         */
        private List<ExtendOrderGoodsEntity> extend_order_goods;
        private List<QuotaListEntity> quota_list;

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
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

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public void setOrder_amount(String order_amount) {
            this.order_amount = order_amount;
        }

        public String getQuota_amount() {
            return quota_amount;
        }

        public void setQuota_amount(String quota_amount) {
            this.quota_amount = quota_amount;
        }

        public String getOwe_quota() {
            return owe_quota;
        }

        public void setOwe_quota(String owe_quota) {
            this.owe_quota = owe_quota;
        }

        public List<ExtendOrderGoodsEntity> getExtend_order_goods() {
            return extend_order_goods;
        }

        public void setExtend_order_goods(List<ExtendOrderGoodsEntity> extend_order_goods) {
            this.extend_order_goods = extend_order_goods;
        }

        public List<QuotaListEntity> getQuota_list() {
            return quota_list;
        }

        public void setQuota_list(List<QuotaListEntity> quota_list) {
            this.quota_list = quota_list;
        }

        /**
         * This is a fuller goods line than BalanceOrderBean's entry of the same simple name: it
         * adds name, image URL, sizes, two prices, count and unit.
         */
        public static class ExtendOrderGoodsEntity {

            private String goods_name;
            private String goods_image_url;
            private String grade_name;
            private String size_length;
            private String size_width;
            private String size_height;
            /**
             * The unit price and the paid price are held separately; nothing here computes one
             * from the other or from goods_num.
             */
            private String goods_price;
            /**
             * The count is text and needs parsing before any arithmetic.
             */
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

        /**
         * Holds one quota payment record, an amount and a time, both as strings; records keep
         * whatever order the list was set in.
         */
        public static class QuotaListEntity {

            private String payment_amount;
            private String payment_time;

            public String getPayment_amount() {
                return payment_amount;
            }

            public void setPayment_amount(String payment_amount) {
                this.payment_amount = payment_amount;
            }

            public String getPayment_time() {
                return payment_time;
            }

            public void setPayment_time(String payment_time) {
                this.payment_time = payment_time;
            }
        }
    }
}
