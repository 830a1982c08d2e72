/*
 * Holds the data for confirming an order: one address entry, an overall amount as text, and
 * per-store lists of cart goods. Each store entry carries its own total as text, and nothing here
 * checks that store totals or line prices add up to order_amount. goods_num is the one double, so
 * quantities may be fractional while prices remain Strings.
 */
package com.lorverex.entity;

import java.util.List;

public class OrderConfirmBean {

    /**
     * Typed as the entry class nested in AddressBean, so this bean's shape follows that class.
     * Null when no address has been set.
     */
    private AddressBean.AddressListEntity address_info;
    private String order_amount;
    private List<StoreCartListEntity> store_cart_list;

    public AddressBean.AddressListEntity getAddress_info() {
        return address_info;
    }

    public void setAddress_info(AddressBean.AddressListEntity address_info) {
        this.address_info = address_info;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public List<StoreCartListEntity> getStore_cart_list() {
        return store_cart_list;
    }

    public void setStore_cart_list(List<StoreCartListEntity> store_cart_list) {
        this.store_cart_list = store_cart_list;
    }

    public static class StoreCartListEntity {

        private String store_name;
        private String store_avatar;
        /**
         * A single String even though the name ends in _list. It is not a collection and needs
         * parsing before any arithmetic.
         */
        private String store_final_total_list;
        /**
         * Null until set. The getter hands back this same list, so removing a line from it removes
         * that line from the bean.
         */
        private List<GoodsListEntity> goods_list;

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

        public String getStore_final_total_list() {
            return store_final_total_list;
        }

        public void setStore_final_total_list(String store_final_total_list) {
            this.store_final_total_list = store_final_total_list;
        }

        public List<GoodsListEntity> getGoods_list() {
            return goods_list;
        }

        public void setGoods_list(List<GoodsListEntity> goods_list) {
            this.goods_list = goods_list;
        }

        /**
         * One cart line. cart_id and goods_id are separate identifiers, and the sizes, units and
         * price are held as text exactly as stored.
         */
        public static class GoodsListEntity {

            private String goods_id;
            private String cart_id;
            private String goods_name;
            private String goods_image_url;
            private String grade_name;
            private String size_length;
            private String size_width;
            private String size_height;
            private String units_name;
            /**
             * The price is a String but goods_num is a double, so a line total mixes types. Parse
             * the price first: "4.50" times 2.0 gives 9.0.
             */
            private String goods_price;
            /**
             * Primitive double, so absent data reads as 0.0. A value like 1.5 keeps its fraction,
             * whereas casting it to int would drop it to 1.
             */
            private double goods_num;

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getCart_id() {
                return cart_id;
            }

            public void setCart_id(String cart_id) {
                this.cart_id = cart_id;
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

            public String getUnits_name() {
                return units_name;
            }

            public void setUnits_name(String units_name) {
                this.units_name = units_name;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public void setGoods_price(String goods_price) {
                this.goods_price = goods_price;
            }

            public double getGoods_num() {
                return goods_num;
            }

            /**
             * Accepts any double, including negatives and NaN; no range check is applied.
             */
            public void setGoods_num(double goods_num) {
                this.goods_num = goods_num;
            }
        }
    }
}
