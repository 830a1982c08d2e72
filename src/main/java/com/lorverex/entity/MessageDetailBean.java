/*
 * Holds a list of message records together with a hasmore flag, as plain mutable fields with
 * getters and setters and no logic. Each MessageListBean mixes flat text fields about an order
 * with two nested objects: GoodsInfoBean for a single product, and OrderInfoBean, whose package
 * list nests per-package goods entries. Every numeric-looking value except the package goods count
 * is kept as a String, so callers must parse amounts, prices and sizes themselves. No constructor
 * is declared, so every object starts with null references, false flags and zero counts until a
 * setter or a field-name binder fills it.
 */
package com.lorverex.entity;

import java.util.List;

/**
 * Field names are snake_case and carry no renaming annotation. Under field-name binding, such as
 * Gson's default, each name is also the wire key, so renaming a field changes which key fills it.
 */
public class MessageDetailBean {

    /**
     * Defaults to false. The bean never compares it with the size of message_list, so a true flag
     * can sit beside an empty or null list.
     */
    private boolean hasmore;
    /**
     * Null until set, not an empty list, so iterate only after a null check.
     */
    private List<MessageListBean> message_list;

    /**
     * Named isHasmore under the JavaBean boolean convention, so bean-property tools see a property
     * called hasmore.
     */
    public boolean isHasmore() {
        return hasmore;
    }

    public void setHasmore(boolean hasmore) {
        this.hasmore = hasmore;
    }

    /**
     * Returns the stored list object itself, so any additions or removals a caller makes change
     * this bean's contents.
     */
    public List<MessageListBean> getMessage_list() {
        return message_list;
    }

    /**
     * Stores the caller's list by reference, so later changes to that list show through
     * getMessage_list.
     */
    public void setMessage_list(List<MessageListBean> message_list) {
        this.message_list = message_list;
    }

    /**
     * Static nested class, so an instance needs no enclosing MessageDetailBean. The enclosing bean
     * reaches its entries only through message_list.
     */
    public static class MessageListBean {

        private String message_id;
        private String message_title;
        private String message_time;
        /**
         * Primitive boolean, so a record without this value reads as false rather than null, and
         * "not today" cannot be told apart from "unknown".
         */
        private boolean is_today;
        private String read_member_id;
        private String message_pintuan;
        private String order_id;
        private String order_date;
        private String order_goods_info;
        private String pay_type;
        /**
         * The amount is text, so "12.50" + "3" concatenates to "12.503" rather than adding to
         * 15.5. Parse it first, for example with new BigDecimal, before summing.
         */
        private String order_amount;
        /**
         * Null when never set, so guard before reading its fields.
         */
        private GoodsInfoBean goods_info;
        /**
         * Null until set. The type is the OrderInfoBean declared below in this class, not the
         * class of the same simple name in OrderDetailBean.
         */
        private OrderInfoBean order_info;

        public String getMessage_id() {
            return message_id;
        }

        public void setMessage_id(String message_id) {
            this.message_id = message_id;
        }

        public String getMessage_title() {
            return message_title;
        }

        public void setMessage_title(String message_title) {
            this.message_title = message_title;
        }

        public String getMessage_time() {
            return message_time;
        }

        public void setMessage_time(String message_time) {
            this.message_time = message_time;
        }

        /**
         * Bean tools derive the property name is_today from this getter, which is why the field's
         * prefix appears twice in the method name.
         */
        public boolean isIs_today() {
            return is_today;
        }

        public void setIs_today(boolean is_today) {
            this.is_today = is_today;
        }

        public String getRead_member_id() {
            return read_member_id;
        }

        public void setRead_member_id(String read_member_id) {
            this.read_member_id = read_member_id;
        }

        public String getMessage_pintuan() {
            return message_pintuan;
        }

        public void setMessage_pintuan(String message_pintuan) {
            this.message_pintuan = message_pintuan;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getOrder_date() {
            return order_date;
        }

        public void setOrder_date(String order_date) {
            this.order_date = order_date;
        }

        public String getOrder_goods_info() {
            return order_goods_info;
        }

        public void setOrder_goods_info(String order_goods_info) {
            this.order_goods_info = order_goods_info;
        }

        public String getPay_type() {
            return pay_type;
        }

        public void setPay_type(String pay_type) {
            this.pay_type = pay_type;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public void setOrder_amount(String order_amount) {
            this.order_amount = order_amount;
        }

        public GoodsInfoBean getGoods_info() {
            return goods_info;
        }

        public void setGoods_info(GoodsInfoBean goods_info) {
            this.goods_info = goods_info;
        }

        public OrderInfoBean getOrder_info() {
            return order_info;
        }

        public void setOrder_info(OrderInfoBean order_info) {
            this.order_info = order_info;
        }

        /**
         * Describes a single product with its store. Compared with the package goods entries
         * below, it adds goods_id, store_name, store_avatar, goods_price, units_name,
         * activity_type and producing_name.
         */
        public static class GoodsInfoBean {

            private String goods_id;
            private String store_name;
            private String store_avatar;
            private String goods_name;
            private String goods_image_url;
            private String grade_name;
            /**
             * Each dimension is a separate String. A volume such as 2 × 3 × 4 = 24 needs all three
             * parsed, and a null in any one makes Double.parseDouble throw NullPointerException.
             */
            private String size_length;
            private String size_width;
            private String size_height;
            /**
             * A String keeps the text exactly as stored, such as "8.00", where a double would
             * print 8.0.
             */
            private String goods_price;
            private String units_name;
            private String activity_type;
            private String producing_name;

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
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

            public String getUnits_name() {
                return units_name;
            }

            public void setUnits_name(String units_name) {
                this.units_name = units_name;
            }

            public String getActivity_type() {
                return activity_type;
            }

            public void setActivity_type(String activity_type) {
                this.activity_type = activity_type;
            }

            public String getProducing_name() {
                return producing_name;
            }

            public void setProducing_name(String producing_name) {
                this.producing_name = producing_name;
            }
        }

        /**
         * Holds approval_id and order_sn as text, plus a list of packages. Unlike
         * OrderDetailBean.OrderInfoBean, it carries no payment or time fields, so the two classes
         * are not interchangeable.
         */
        public static class OrderInfoBean {

            private String approval_id;
            private String order_sn;
            /**
             * Null until set. Goods are reached in two steps: first the package, then that
             * package's extend_order_goods.
             */
            private List<PackageListBean> package_list;

            public String getApproval_id() {
                return approval_id;
            }

            public void setApproval_id(String approval_id) {
                this.approval_id = approval_id;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public void setOrder_sn(String order_sn) {
                this.order_sn = order_sn;
            }

            public List<PackageListBean> getPackage_list() {
                return package_list;
            }

            public void setPackage_list(List<PackageListBean> package_list) {
                this.package_list = package_list;
            }

            /**
             * One package entry. Its goods_count is stored separately from extend_order_goods, and
             * nothing here keeps the two in step, so a count of 3 may sit beside a list of any
             * length.
             */
            public static class PackageListBean {

                /**
                 * Primitive int, so an absent value reads as 0. Unlike OrderDetailBean's package
                 * entity, it is bound by its own field name with no annotation.
                 */
                private int goods_count;
                private List<ExtendOrderGoodsBean> extend_order_goods;

                public int getGoods_count() {
                    return goods_count;
                }

                public void setGoods_count(int goods_count) {
                    this.goods_count = goods_count;
                }

                public List<ExtendOrderGoodsBean> getExtend_order_goods() {
                    return extend_order_goods;
                }

                public void setExtend_order_goods(List<ExtendOrderGoodsBean> extend_order_goods) {
                    this.extend_order_goods = extend_order_goods;
                }

                /**
                 * A reduced goods entry holding only name, image, grade and three size strings. It
                 * has no price or quantity, unlike OrderBean's entry of the same simple name.
                 */
                public static class ExtendOrderGoodsBean {

                    private String goods_name;
                    private String goods_image_url;
                    private String grade_name;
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
    }
}
