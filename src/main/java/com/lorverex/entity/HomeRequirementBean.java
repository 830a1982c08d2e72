/*
 * Models a list of order groups. Each group has two id strings and a list of goods lines, and each
 * line carries a name, image, grade, two prices, quantity, unit and three size dimensions. All
 * three levels are mutable holders with no-argument constructors; the caller fills them through
 * setters, and getters return the stored references unchanged. Every value, including prices,
 * quantity and sizes, is kept as a String, so nothing here parses, totals or validates, and a
 * missing field reads as null.
 */
package com.lorverex.entity;

import java.util.List;

public class HomeRequirementBean {

    private List<OrderGroupListBean> order_group_list;

    public List<OrderGroupListBean> getOrder_group_list() {
        return order_group_list;
    }

    public void setOrder_group_list(List<OrderGroupListBean> order_group_list) {
        this.order_group_list = order_group_list;
    }

    public static class OrderGroupListBean {

        private String approval_id;
        private String need_order_id;
        /**
         * May be null or empty independently of the ids above, so code walking the groups should
         * check it before iterating.
         */
        private List<ExtendOrderGoodsBean> extend_order_goods;

        public String getApproval_id() {
            return approval_id;
        }

        public void setApproval_id(String approval_id) {
            this.approval_id = approval_id;
        }

        public String getNeed_order_id() {
            return need_order_id;
        }

        public void setNeed_order_id(String need_order_id) {
            this.need_order_id = need_order_id;
        }

        public List<ExtendOrderGoodsBean> getExtend_order_goods() {
            return extend_order_goods;
        }

        public void setExtend_order_goods(List<ExtendOrderGoodsBean> extend_order_goods) {
            this.extend_order_goods = extend_order_goods;
        }

        public static class ExtendOrderGoodsBean {

            private String goods_name;
            private String goods_image_url;
            private String grade_name;
            /**
             * The two price fields sit side by side, and the class keeps no rule between them; any
             * difference or total must be computed by the caller after parsing both strings.
             */
            private String goods_price;
            private String goods_pay_price;
            /**
             * Quantity is held as text, so a line total needs this and a price parsed: "3" and
             * "12.50" give 37.5 only after conversion.
             */
            private String goods_num;
            private String units_name;
            /**
             * The three dimensions are separate strings with no combined value; a volume, for
             * instance, needs all three parsed and multiplied by the caller.
             */
            private String size_length;
            private String size_width;
            private String size_height;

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

            public String getGoods_price() {
                return goods_price;
            }

            public void setGoods_price(String goods_price) {
                this.goods_price = goods_price;
            }

            public String getGoods_pay_price() {
                return goods_pay_price;
            }

            public void setGoods_pay_price(String goods_pay_price) {
                this.goods_pay_price = goods_pay_price;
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
        }
    }
}
