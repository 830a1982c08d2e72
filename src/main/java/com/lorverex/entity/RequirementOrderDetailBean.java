/*
 * Holds the detail of one order under a single order_info object. That object carries state,
 * store, amount, receiver, a two-name sales record, an add time and the ordered goods, each line
 * with dimensions, prices and a message. It has no logic, and every leaf value is a string, so
 * callers must parse numbers and times and null-check each nested object and list. It repeats
 * parts of RequirementOrderBean's order group with its own nested types, which cannot be swapped
 * with the ones there.
 */
package com.lorverex.entity;

import java.util.List;

public class RequirementOrderDetailBean {

    /**
     * Every detail value hangs off this one field, so a null order_info leaves all of them
     * unreachable and should be checked first.
     */
    private OrderInfoEntity order_info;

    public OrderInfoEntity getOrder_info() {
        return order_info;
    }

    public void setOrder_info(OrderInfoEntity order_info) {
        this.order_info = order_info;
    }

    public static class OrderInfoEntity {

        /**
         * order_state and state_desc are separate strings, and nothing keeps them in agreement.
         */
        private String order_state;
        private String state_desc;
        private String store_id;
        private String store_name;
        /**
         * Nested object for the store avatar, reached as getExtend_store().getStore_avatar(); the
         * first call may return null.
         */
        private ExtendStoreEntity extend_store;
        /**
         * Text amount, stored as given and not derived from the goods lines.
         */
        private String order_amount;
        /**
         * The receiver name is kept at order level, while phone and address sit in reciver_info,
         * so a full receiver needs both getters.
         */
        private String reciver_name;
        private ReciverInfoEntity reciver_info;
        /**
         * Nested object holding a true name and a member name as two strings, and either may be
         * null.
         */
        private SalesInfoEntity sales_info;
        /**
         * Time kept as text in whatever form it arrives. Turning it into a date is left to the
         * caller, who must also handle null.
         */
        private String add_time;
        /**
         * Null until set. The getter returns the stored list itself, so removing a line through it
         * changes this bean.
         */
        private List<ExtendOrderGoodsEntity> extend_order_goods;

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

        public String getReciver_name() {
            return reciver_name;
        }

        public void setReciver_name(String reciver_name) {
            this.reciver_name = reciver_name;
        }

        public ReciverInfoEntity getReciver_info() {
            return reciver_info;
        }

        public void setReciver_info(ReciverInfoEntity reciver_info) {
            this.reciver_info = reciver_info;
        }

        public SalesInfoEntity getSales_info() {
            return sales_info;
        }

        public void setSales_info(SalesInfoEntity sales_info) {
            this.sales_info = sales_info;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public List<ExtendOrderGoodsEntity> getExtend_order_goods() {
            return extend_order_goods;
        }

        public void setExtend_order_goods(List<ExtendOrderGoodsEntity> extend_order_goods) {
            this.extend_order_goods = extend_order_goods;
        }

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
         * Phone and address as raw strings, with no format check on either.
         */
        public static class ReciverInfoEntity {

            private String phone;
            private String address;

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }
        }

        public static class SalesInfoEntity {

            private String member_truename;
            private String member_name;

            public String getMember_truename() {
                return member_truename;
            }

            public void setMember_truename(String member_truename) {
                this.member_truename = member_truename;
            }

            public String getMember_name() {
                return member_name;
            }

            public void setMember_name(String member_name) {
                this.member_name = member_name;
            }
        }

        /**
         * One goods line in the detail view. It names its image field image_url and adds message,
         * unlike the order list's line type.
         */
        public static class ExtendOrderGoodsEntity {

            private String goods_name;
            private String image_url;
            private String grade_name;
            private String size_length;
            private String size_width;
            private String size_height;
            /**
             * goods_price, goods_num and goods_pay_price are separate strings. For example, "8.00"
             * and "2" must be parsed before they give 16.00, and goods_pay_price is never
             * recomputed from them.
             */
            private String goods_price;
            private String goods_num;
            private String units_name;
            private String goods_pay_price;
            /**
             * The message belongs to a single goods line, so an order with several lines can carry
             * a different message on each.
             */
            private String message;

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getImage_url() {
                return image_url;
            }

            public void setImage_url(String image_url) {
                this.image_url = image_url;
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

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }
        }
    }
}
