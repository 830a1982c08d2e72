/*
 * Holds one page of an order list as plain mutable data: a page record with a more-flag, a page
 * count, an image string and a list of OrderListBean rows, each row a flat set of String fields.
 * No method computes, checks or converts anything. Each getter returns the field as last set, and
 * each setter overwrites it, so callers read a filled instance from the page record down into its
 * rows. Until a setter runs, references are null, hasmore is false and page_total is 0.
 */
package com.lorverex.entity.order;

import java.util.List;

/**
 * Fields and accessors follow JavaBean naming, and the boolean is read through isHasmore rather
 * than getHasmore. Tools that go by bean properties therefore see hasmore, top_image, page_total
 * and order_list, and renaming a getter or setter changes the property name those tools find.
 */
public class OrderOfflineBean {

    /**
     * Kept apart from page_total with no rule between them: a page total of 3 with hasmore false,
     * or hasmore true with page_total 0, is stored exactly as given.
     */
    private boolean hasmore;
    private String top_image;
    private int page_total;
    /**
     * Stored and returned as the same reference with no copy, so changing the list obtained from
     * getOrder_list changes this object's rows. It stays null until setOrder_list runs, so check
     * for null before iterating.
     */
    private List<OrderListBean> order_list;

    public String getTop_image() {
        return top_image;
    }

    public void setTop_image(String top_image) {
        this.top_image = top_image;
    }

    public boolean isHasmore() {
        return hasmore;
    }

    public void setHasmore(boolean hasmore) {
        this.hasmore = hasmore;
    }

    public int getPage_total() {
        return page_total;
    }

    public void setPage_total(int page_total) {
        this.page_total = page_total;
    }

    public List<OrderListBean> getOrder_list() {
        return order_list;
    }

    public void setOrder_list(List<OrderListBean> order_list) {
        this.order_list = order_list;
    }

    /**
     * Static nested class, so a row can be built without an outer OrderOfflineBean. Its first
     * thirty-five fields match OrderOfflineDetailBean.OrderInfoBean by name and type, and it has
     * show_title in place of a goods list. The two share no supertype, so a field added to one is
     * not seen in the other.
     */
    public static class OrderListBean {

        private String id;
        private String order_id;
        private String order_sn;
        /**
         * Dates and times here, like order_date, dtctime and outstock_time, are plain strings; no
         * format is checked, so any text set is returned unchanged.
         */
        private String order_date;
        private String cust_masterid;
        private String cust_name;
        private String saleorg_id;
        private String saleorg_name;
        private String saledep_id;
        private String saledep_name;
        private String saleman_id;
        private String saleman_name;
        /**
         * Amounts are kept as text with no parsing, so arithmetic or sorting needs a conversion
         * first: compared as strings, "9.00" sorts after "10.00" because '9' is greater than '1'.
         */
        private String billtaxamount;
        private String billallamount;
        private String curr_id;
        private String curr_name;
        private String bill_type;
        private String wq;
        private String jd_zt;
        /**
         * Every value in the row is a String, even where the name mentions a checkbox or an
         * integer, so no conversion happens on set or get and a null stays null.
         */
        private String F_FFF_CHECKBOX;
        private String F_FFF_INTEGER;
        private String member_id;
        private String cuser_id;
        private String dtctime;
        /**
         * is_send_order and is_send_wl are String fields, not booleans, so they get plain
         * getIs_/setIs_ accessors and their values are compared as text by whatever reads them.
         */
        private String is_send_order;
        private String order_send_errmsg;
        private String outstock_time;
        private String driver_name;
        private String driver_phone;
        private String car_number;
        private String wl_remark;
        private String is_send_wl;
        private String wl_send_errmsg;
        private String order_state;
        private String cuser_name;
        private String show_title;

        /**
         * Accessors in this class each read or write exactly one field with no side effect, so the
         * order in which setters are called does not matter.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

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

        public String getOrder_date() {
            return order_date;
        }

        public void setOrder_date(String order_date) {
            this.order_date = order_date;
        }

        public String getCust_masterid() {
            return cust_masterid;
        }

        public void setCust_masterid(String cust_masterid) {
            this.cust_masterid = cust_masterid;
        }

        public String getCust_name() {
            return cust_name;
        }

        public void setCust_name(String cust_name) {
            this.cust_name = cust_name;
        }

        public String getSaleorg_id() {
            return saleorg_id;
        }

        public void setSaleorg_id(String saleorg_id) {
            this.saleorg_id = saleorg_id;
        }

        public String getSaleorg_name() {
            return saleorg_name;
        }

        public void setSaleorg_name(String saleorg_name) {
            this.saleorg_name = saleorg_name;
        }

        public String getSaledep_id() {
            return saledep_id;
        }

        public void setSaledep_id(String saledep_id) {
            this.saledep_id = saledep_id;
        }

        public String getSaledep_name() {
            return saledep_name;
        }

        public void setSaledep_name(String saledep_name) {
            this.saledep_name = saledep_name;
        }

        public String getSaleman_id() {
            return saleman_id;
        }

        public void setSaleman_id(String saleman_id) {
            this.saleman_id = saleman_id;
        }

        public String getSaleman_name() {
            return saleman_name;
        }

        public void setSaleman_name(String saleman_name) {
            this.saleman_name = saleman_name;
        }

        public String getBilltaxamount() {
            return billtaxamount;
        }

        public void setBilltaxamount(String billtaxamount) {
            this.billtaxamount = billtaxamount;
        }

        public String getBillallamount() {
            return billallamount;
        }

        public void setBillallamount(String billallamount) {
            this.billallamount = billallamount;
        }

        public String getCurr_id() {
            return curr_id;
        }

        public void setCurr_id(String curr_id) {
            this.curr_id = curr_id;
        }

        public String getCurr_name() {
            return curr_name;
        }

        public void setCurr_name(String curr_name) {
            this.curr_name = curr_name;
        }

        public String getBill_type() {
            return bill_type;
        }

        public void setBill_type(String bill_type) {
            this.bill_type = bill_type;
        }

        public String getWq() {
            return wq;
        }

        public void setWq(String wq) {
            this.wq = wq;
        }

        public String getJd_zt() {
            return jd_zt;
        }

        public void setJd_zt(String jd_zt) {
            this.jd_zt = jd_zt;
        }

        /**
         * This pair comes before the F_FFF_CHECKBOX pair, the reverse of the field order; accessor
         * order has no effect on behavior.
         */
        public String getF_FFF_INTEGER() {
            return F_FFF_INTEGER;
        }

        public void setF_FFF_INTEGER(String F_FFF_INTEGER) {
            this.F_FFF_INTEGER = F_FFF_INTEGER;
        }

        public String getF_FFF_CHECKBOX() {
            return F_FFF_CHECKBOX;
        }

        public void setF_FFF_CHECKBOX(String F_FFF_CHECKBOX) {
            this.F_FFF_CHECKBOX = F_FFF_CHECKBOX;
        }

        public String getMember_id() {
            return member_id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public String getCuser_id() {
            return cuser_id;
        }

        public void setCuser_id(String cuser_id) {
            this.cuser_id = cuser_id;
        }

        public String getDtctime() {
            return dtctime;
        }

        public void setDtctime(String dtctime) {
            this.dtctime = dtctime;
        }

        public String getIs_send_order() {
            return is_send_order;
        }

        public void setIs_send_order(String is_send_order) {
            this.is_send_order = is_send_order;
        }

        public String getOrder_send_errmsg() {
            return order_send_errmsg;
        }

        public void setOrder_send_errmsg(String order_send_errmsg) {
            this.order_send_errmsg = order_send_errmsg;
        }

        public String getOutstock_time() {
            return outstock_time;
        }

        public void setOutstock_time(String outstock_time) {
            this.outstock_time = outstock_time;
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

        public String getCar_number() {
            return car_number;
        }

        public void setCar_number(String car_number) {
            this.car_number = car_number;
        }

        public String getWl_remark() {
            return wl_remark;
        }

        public void setWl_remark(String wl_remark) {
            this.wl_remark = wl_remark;
        }

        public String getIs_send_wl() {
            return is_send_wl;
        }

        public void setIs_send_wl(String is_send_wl) {
            this.is_send_wl = is_send_wl;
        }

        public String getWl_send_errmsg() {
            return wl_send_errmsg;
        }

        public void setWl_send_errmsg(String wl_send_errmsg) {
            this.wl_send_errmsg = wl_send_errmsg;
        }

        public String getOrder_state() {
            return order_state;
        }

        public void setOrder_state(String order_state) {
            this.order_state = order_state;
        }

        public String getCuser_name() {
            return cuser_name;
        }

        public void setCuser_name(String cuser_name) {
            this.cuser_name = cuser_name;
        }

        /**
         * show_title exists only on list rows; OrderOfflineDetailBean.OrderInfoBean has no such
         * field, so it has no counterpart when a row is compared with a detail record.
         */
        public String getShow_title() {
            return show_title;
        }

        public void setShow_title(String show_title) {
            this.show_title = show_title;
        }
    }
}
