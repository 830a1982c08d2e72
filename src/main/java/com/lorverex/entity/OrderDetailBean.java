/*
 * Holds the detail of one order in two parts. The approval section has states, buyer, store,
 * payment and quota fields, plus receiver info, messages and packages. The order section has
 * numbering, times and payment data. Gson's SerializedName is used once, so one field binds to a
 * JSON key that differs from its Java name; with Gson's default naming, every other field binds
 * under its own name. Getters return stored references, setters replace them, and nothing is
 * computed or cross-checked. Most numbers are Strings; available_quota is a double and
 * goods_countX is an int.
 */
package com.lorverex.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderDetailBean {

    /**
     * Null until set. Most of the order's state lives in this section rather than in order_info.
     */
    private ApprovalInfoEntity approval_info;
    /**
     * The type is the OrderInfoBean declared in this class, not MessageDetailBean's class of the
     * same simple name, which has different fields.
     */
    private OrderInfoBean order_info;

    public ApprovalInfoEntity getApproval_info() {
        return approval_info;
    }

    public void setApproval_info(ApprovalInfoEntity approval_info) {
        this.approval_info = approval_info;
    }

    public OrderInfoBean getOrder_info() {
        return order_info;
    }

    public void setOrder_info(OrderInfoBean order_info) {
        this.order_info = order_info;
    }

    /**
     * Static nested, so it is built without an outer instance. It holds flat strings plus three
     * nested parts: reciver_info, order_message and package_list.
     */
    public static class ApprovalInfoEntity {

        private String approval_id;
        private String order_id;
        /**
         * order_state, approval_state, have_problem_state and after_service_state are independent
         * Strings that nothing ties together. Code testing one must not infer the others, and must
         * compare with equals.
         */
        private String order_state;
        private String approval_state;
        private String handle_member_id;
        /**
         * Member ids are held as text, so compare them with equals, not ==, since == on Strings
         * tests identity.
         */
        private String buyer_id;
        private String buyer_manager_memberid;
        private String store_name;
        private String store_avatar;
        private String state_desc;
        /**
         * The amount is text, so summing "10.5" and "2" with + yields "10.52". Convert first, for
         * example via BigDecimal.
         */
        private String order_amount;
        /**
         * The only double in this section, so absent data reads as 0.0. Binary floating point
         * cannot hold most decimal fractions exactly; for example, 0.1 + 0.2 gives
         * 0.30000000000000004.
         */
        private double available_quota;
        private String payment_type;
        /**
         * quota_amount and owe_quota are Strings while available_quota is a double, so comparing
         * them means parsing one side first.
         */
        private String quota_amount;
        /**
         * A String, not a boolean, so its value must be compared as text.
         */
        private String isquota;
        private String owe_quota;
        private String payment_memo;
        private String payment_image;
        private String have_problem_state;
        private String after_service_state;
        private String manager_name;
        private String manager_mobile;
        /**
         * reciver_name sits here while phone and address sit in reciver_info. The two are set
         * separately and nothing makes them agree.
         */
        private String reciver_name;
        /**
         * Null until set, so guard before reading phone or show_address.
         */
        private ReciverInfoEntity reciver_info;
        /**
         * Null until set. Entries keep the order in which they were stored, as any List does.
         */
        private List<OrderMessageEntity> order_message;
        /**
         * Null until set. Goods are held per package, so listing all of an order's goods means
         * iterating the packages and then each one's extend_order_goods.
         */
        private List<PackageListEntity> package_list;

        public String getApproval_id() {
            return approval_id;
        }

        public void setApproval_id(String approval_id) {
            this.approval_id = approval_id;
        }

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

        public String getApproval_state() {
            return approval_state;
        }

        public void setApproval_state(String approval_state) {
            this.approval_state = approval_state;
        }

        public String getHandle_member_id() {
            return handle_member_id;
        }

        public void setHandle_member_id(String handle_member_id) {
            this.handle_member_id = handle_member_id;
        }

        public String getBuyer_id() {
            return buyer_id;
        }

        public void setBuyer_id(String buyer_id) {
            this.buyer_id = buyer_id;
        }

        public String getBuyer_manager_memberid() {
            return buyer_manager_memberid;
        }

        public void setBuyer_manager_memberid(String buyer_manager_memberid) {
            this.buyer_manager_memberid = buyer_manager_memberid;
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

        public String getOrder_amount() {
            return order_amount;
        }

        public void setOrder_amount(String order_amount) {
            this.order_amount = order_amount;
        }

        /**
         * Returns the primitive, never null, so a missing value and a real zero both come back as
         * 0.0.
         */
        public double getAvailable_quota() {
            return available_quota;
        }

        public void setAvailable_quota(double available_quota) {
            this.available_quota = available_quota;
        }

        public String getPayment_type() {
            return payment_type;
        }

        public void setPayment_type(String payment_type) {
            this.payment_type = payment_type;
        }

        public String getQuota_amount() {
            return quota_amount;
        }

        public void setQuota_amount(String quota_amount) {
            this.quota_amount = quota_amount;
        }

        public String getIsquota() {
            return isquota;
        }

        public void setIsquota(String isquota) {
            this.isquota = isquota;
        }

        public String getOwe_quota() {
            return owe_quota;
        }

        public void setOwe_quota(String owe_quota) {
            this.owe_quota = owe_quota;
        }

        public String getPayment_memo() {
            return payment_memo;
        }

        public void setPayment_memo(String payment_memo) {
            this.payment_memo = payment_memo;
        }

        public String getPayment_image() {
            return payment_image;
        }

        public void setPayment_image(String payment_image) {
            this.payment_image = payment_image;
        }

        public String getHave_problem_state() {
            return have_problem_state;
        }

        public void setHave_problem_state(String have_problem_state) {
            this.have_problem_state = have_problem_state;
        }

        public String getAfter_service_state() {
            return after_service_state;
        }

        public void setAfter_service_state(String after_service_state) {
            this.after_service_state = after_service_state;
        }

        public String getManager_name() {
            return manager_name;
        }

        public void setManager_name(String manager_name) {
            this.manager_name = manager_name;
        }

        public String getManager_mobile() {
            return manager_mobile;
        }

        public void setManager_mobile(String manager_mobile) {
            this.manager_mobile = manager_mobile;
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

        public List<OrderMessageEntity> getOrder_message() {
            return order_message;
        }

        public void setOrder_message(List<OrderMessageEntity> order_message) {
            this.order_message = order_message;
        }

        public List<PackageListEntity> getPackage_list() {
            return package_list;
        }

        public void setPackage_list(List<PackageListEntity> package_list) {
            this.package_list = package_list;
        }

        public static class ReciverInfoEntity {

            private String phone;
            private String show_address;

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getShow_address() {
                return show_address;
            }

            public void setShow_address(String show_address) {
                this.show_address = show_address;
            }
        }

        /**
         * One message line made of a time and a text, both Strings; the class imposes no ordering.
         */
        public static class OrderMessageEntity {

            private String message_time;
            private String message_text;

            public String getMessage_time() {
                return message_time;
            }

            public void setMessage_time(String message_time) {
                this.message_time = message_time;
            }

            public String getMessage_text() {
                return message_text;
            }

            public void setMessage_text(String message_text) {
                this.message_text = message_text;
            }
        }

        /**
         * One package, with send and expected arrival times as text, a driver name and phone, and
         * its goods list.
         */
        public static class PackageListEntity {

            /**
             * Gson reads and writes this field under the key goods_count, so the Java name can
             * change freely as long as the annotation stays. Removing the annotation would make
             * Gson look for goods_countX and leave the field at 0.
             */
            @SerializedName("goods_count")
            private int goods_countX;
            private String send_time;
            private String driver_name;
            private String driver_phone;
            /**
             * The expected arrival time is text. Comparing it with send_time as Strings orders
             * them correctly only when both share one fixed-width format.
             */
            private String expect_arrival_time;
            private List<ExtendOrderGoodsEntity> extend_order_goods;

            /**
             * Bean tools see this property as goods_countX, not goods_count, because they go by
             * the getter name rather than the Gson annotation.
             */
            public int getGoods_countX() {
                return goods_countX;
            }

            /**
             * The setter is named after the Java field; renaming it has no effect on the JSON key,
             * which the annotation fixes.
             */
            public void setGoods_countX(int goods_countX) {
                this.goods_countX = goods_countX;
            }

            public String getSend_time() {
                return send_time;
            }

            public void setSend_time(String send_time) {
                this.send_time = send_time;
            }

            public String getDriver_name() {
                return driver_name;
            }

            public void setDriver_name(String driver_name) {
                this.driver_name = driver_name;
            }

            public String getDriver_phone() {
                return driver_phone;
            }

            public void setDriver_phone(String driver_phone) {
                this.driver_phone = driver_phone;
            }

            public String getExpect_arrival_time() {
                return expect_arrival_time;
            }

            public void setExpect_arrival_time(String expect_arrival_time) {
                this.expect_arrival_time = expect_arrival_time;
            }

            /**
             * Returns the stored list itself, which is null until set.
             */
            public List<ExtendOrderGoodsEntity> getExtend_order_goods() {
                return extend_order_goods;
            }

            public void setExtend_order_goods(List<ExtendOrderGoodsEntity> extend_order_goods) {
                this.extend_order_goods = extend_order_goods;
            }

            /**
             * The full goods entry for a package. It adds goods_id to the fields of OrderBean's
             * goods entry and keeps price, quantity and pay price as Strings.
             */
            public static class ExtendOrderGoodsEntity {

                private String goods_id;
                private String goods_name;
                private String goods_image_url;
                private String grade_name;
                private String size_length;
                private String size_width;
                private String size_height;
                private String goods_price;
                /**
                 * Quantity as text, such as "3", so a line figure like 3 × "2.50" = 7.50 requires
                 * parsing both values.
                 */
                private String goods_num;
                private String units_name;
                /**
                 * Stored beside goods_price and goods_num; the class neither derives nor checks
                 * it.
                 */
                private String goods_pay_price;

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

                public String getGoods_pay_price() {
                    return goods_pay_price;
                }

                public void setGoods_pay_price(String goods_pay_price) {
                    this.goods_pay_price = goods_pay_price;
                }
            }
        }
    }

    /**
     * All six fields are Strings with no parsing, so times and overdue are held as sent and must
     * be converted before any date or numeric use.
     */
    public static class OrderInfoBean {

        private String order_sn;
        /**
         * Time fields are opaque text, so parse them with the format actually received before
         * comparing two orders by time.
         */
        private String add_time;
        private String paytype;
        private String payment_sn;
        private String payment_time;
        /**
         * overdue is text, not a boolean or number, so test it with equals against the expected
         * value.
         */
        private String overdue;

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getPaytype() {
            return paytype;
        }

        public void setPaytype(String paytype) {
            this.paytype = paytype;
        }

        public String getPayment_sn() {
            return payment_sn;
        }

        public void setPayment_sn(String payment_sn) {
            this.payment_sn = payment_sn;
        }

        public String getPayment_time() {
            return payment_time;
        }

        public void setPayment_time(String payment_time) {
            this.payment_time = payment_time;
        }

        public String getOverdue() {
            return overdue;
        }

        public void setOverdue(String overdue) {
            this.overdue = overdue;
        }
    }
}
