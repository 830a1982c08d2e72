/*
 * Holds one page of balance orders: available and total quota as text, a hasmore flag, and the
 * order list, where each order holds its goods entries. There is no logic; setters store the given
 * references, and unset object fields read as null.
 */
package com.lorverex.entity;

import java.util.List;

public class BalanceOrderBean {

    /**
     * Both quotas are strings, so any comparison or difference between them needs parsing by the
     * caller.
     */
    private String available_quota;
    private String total_quota;
    /**
     * As a primitive boolean, this reads false when never set.
     */
    private boolean hasmore;
    private List<OrderListEntity> order_list;

    public String getAvailable_quota() {
        return available_quota;
    }

    public void setAvailable_quota(String available_quota) {
        this.available_quota = available_quota;
    }

    public String getTotal_quota() {
        return total_quota;
    }

    public void setTotal_quota(String total_quota) {
        this.total_quota = total_quota;
    }

    public boolean isHasmore() {
        return hasmore;
    }

    public void setHasmore(boolean hasmore) {
        this.hasmore = hasmore;
    }

    public List<OrderListEntity> getOrder_list() {
        return order_list;
    }

    public void setOrder_list(List<OrderListEntity> order_list) {
        this.order_list = order_list;
    }

    public static class OrderListEntity {

        private String order_id;
        private String order_sn;
        private String order_state;
        /**
         * As a primitive int, an unset overdue count reads 0 and cannot be told apart from a real
         * 0.
         */
        private int overdue_day;
        /**
         * This is text like the quota fields above, with the same need for parsing.
         */
        private String quota_amount;
        private List<ExtendOrderGoodsEntity> extend_order_goods;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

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

        public int getOverdue_day() {
            return overdue_day;
        }

        public void setOverdue_day(int overdue_day) {
            this.overdue_day = overdue_day;
        }

        public String getQuota_amount() {
            return quota_amount;
        }

        public void setQuota_amount(String quota_amount) {
            this.quota_amount = quota_amount;
        }

        public List<ExtendOrderGoodsEntity> getExtend_order_goods() {
            return extend_order_goods;
        }

        public void setExtend_order_goods(List<ExtendOrderGoodsEntity> extend_order_goods) {
            this.extend_order_goods = extend_order_goods;
        }

        /**
         * Holds only gc_name and grade_name; it is a different type from
         * BalanceOrderDetailBean.OrderInfoEntity.ExtendOrderGoodsEntity despite the shared simple
         * name, so code that uses both must qualify them.
         */
        public static class ExtendOrderGoodsEntity {

            private String gc_name;
            private String grade_name;

            public String getGc_name() {
                return gc_name;
            }

            public void setGc_name(String gc_name) {
                this.gc_name = gc_name;
            }

            public String getGrade_name() {
                return grade_name;
            }

            public void setGrade_name(String grade_name) {
                this.grade_name = grade_name;
            }
        }
    }
}
