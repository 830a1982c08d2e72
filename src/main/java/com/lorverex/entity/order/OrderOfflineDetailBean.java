/*
 * Holds the detail of a single order as plain mutable data nested three levels deep: a wrapper
 * with one order_info, an OrderInfoBean with the order's header fields, and a list of
 * GoodsListBean lines. A caller walks getOrder_info, then getGoods_list, then each line's getters.
 * No method derives, validates or links values, and any level can be null until its setter runs.
 * The header repeats the fields of OrderOfflineBean.OrderListBean except show_title, and each line
 * carries its own order_id, bill_type and jd_zt.
 */
package com.lorverex.entity.order;

import java.util.List;

/**
 * The wrapper holds no data besides order_info, so reading any header field takes getOrder_info()
 * first, and on a fresh instance that returns null.
 */
public class OrderOfflineDetailBean {

    /**
     * Held by reference; setOrder_info stores the given object without copying, so later changes
     * made through either reference show up in both.
     */
    private OrderInfoBean order_info;

    public OrderInfoBean getOrder_info() {
        return order_info;
    }

    /**
     * Replacing order_info swaps the header and its goods list together, since the lines hang off
     * the header rather than the wrapper.
     */
    public void setOrder_info(OrderInfoBean order_info) {
        this.order_info = order_info;
    }

    /**
     * Static nested class usable without a wrapper instance. Its first thirty-five fields match
     * OrderOfflineBean.OrderListBean by name and type, but there is no shared supertype or
     * conversion method. Moving data between the two is therefore a field-by-field copy, and a
     * field added to one must be added to the other by hand.
     */
    public static class OrderInfoBean {

        private String id;
        private String order_id;
        private String order_sn;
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
         * Both header amounts are strings with no numeric rule tying them to the lines:
         * billallamount is not computed from the all_amount values in goods_list, so two lines of
         * "50.00" and a header of "80.00" are stored as given.
         */
        private String billtaxamount;
        private String billallamount;
        private String curr_id;
        private String curr_name;
        /**
         * bill_type and jd_zt appear here and again on each GoodsListBean; the code keeps no rule
         * that the copies agree, so a line may hold a value different from its header.
         */
        private String bill_type;
        private String wq;
        private String jd_zt;
        /**
         * Despite the names, both of these are String fields, so the text is kept exactly as set
         * and no boolean or integer conversion takes place.
         */
        private String F_FFF_CHECKBOX;
        private String F_FFF_INTEGER;
        private String member_id;
        private String cuser_id;
        /**
         * Time values such as order_date, dtctime and outstock_time are unparsed strings; no
         * format, ordering or time zone is applied.
         */
        private String dtctime;
        /**
         * is_send_order is text, so its accessors keep the plain getIs_/setIs_ names rather than
         * the isHasmore form used for a real boolean.
         */
        private String is_send_order;
        private String order_send_errmsg;
        private String outstock_time;
        /**
         * driver_name, driver_phone and car_number are free text; no pattern or length is checked,
         * so an empty string and null are both stored as given.
         */
        private String driver_name;
        private String driver_phone;
        private String car_number;
        private String wl_remark;
        private String is_send_wl;
        private String wl_send_errmsg;
        /**
         * order_state is a String, so this class does not limit which states it can hold; any text
         * is accepted.
         */
        private String order_state;
        private String cuser_name;
        /**
         * Null until setGoods_list runs. An empty list and a null list are both possible and
         * distinct, so loops over the lines need a null check first.
         */
        private List<GoodsListBean> goods_list;

        /**
         * Header accessors are one-line reads and writes with no side effects; a getter returns
         * null for any field never set.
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
         * Returns the stored list itself, so adding or removing through it changes this order's
         * lines directly.
         */
        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        /**
         * Replaces the whole list reference; passing null clears the lines, and the previous list
         * object is no longer reachable from this order.
         */
        public void setGoods_list(List<GoodsListBean> goods_list) {
            this.goods_list = goods_list;
        }

        /**
         * One order line. main_id and order_id are plain strings, and no code links them to the
         * header's id or order_id, so matching a line to its order relies on values set by the
         * caller.
         */
        public static class GoodsListBean {

            private String id;
            private String main_id;
            private String order_id;
            private String material_masterid;
            private String material_number;
            private String material_name;
            private String material_spec;
            private String outstock_unit_id;
            private String outstock_unit_name;
            /**
             * Quantities are text like the amounts, so summing outstock_qty over lines needs
             * parsing: "2" and "3" joined as strings give "23", not 5.
             */
            private String outstock_qty;
            private String stock_id;
            private String stock_name;
            /**
             * ownertype, owner_id and owner_name are set separately; the code does not require
             * them to be all present or all absent.
             */
            private String ownertype;
            private String owner_id;
            private String owner_name;
            /**
             * flot_id and flot_sn are kept as given; null is allowed and returned unchanged.
             */
            private String flot_id;
            private String flot_sn;
            /**
             * tax_price, all_amount and arjoin_amount are not tied by any calculation here. A line
             * with tax_price "10" and outstock_qty "3" keeps whatever all_amount was set, whether
             * "30" or not.
             */
            private String tax_price;
            private String all_amount;
            private String arjoin_amount;
            /**
             * arjoin_qty and arnotjoin_qty are independent strings; nothing checks that they add
             * up to outstock_qty.
             */
            private String arjoin_qty;
            private String arnotjoin_qty;
            /**
             * A line holds two units, outstock_unit_* for the quantity and price_unit_* for the
             * price, with no conversion between them in this class.
             */
            private String price_unit_id;
            private String price_unit_name;
            private String bill_type;
            private String jd_zt;
            /**
             * grade is a String like the rest; no range or ordering applies to it here.
             */
            private String grade;
            /**
             * goods_name sits beside material_name with no rule between them; each is set and read
             * on its own.
             */
            private String goods_name;

            /**
             * Each accessor in GoodsListBean reads or writes one field only, so setters may be
             * called in any order and calling one never resets another.
             */
            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getMain_id() {
                return main_id;
            }

            public void setMain_id(String main_id) {
                this.main_id = main_id;
            }

            public String getOrder_id() {
                return order_id;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public String getMaterial_masterid() {
                return material_masterid;
            }

            public void setMaterial_masterid(String material_masterid) {
                this.material_masterid = material_masterid;
            }

            public String getMaterial_number() {
                return material_number;
            }

            public void setMaterial_number(String material_number) {
                this.material_number = material_number;
            }

            public String getMaterial_name() {
                return material_name;
            }

            public void setMaterial_name(String material_name) {
                this.material_name = material_name;
            }

            public String getMaterial_spec() {
                return material_spec;
            }

            public void setMaterial_spec(String material_spec) {
                this.material_spec = material_spec;
            }

            public String getOutstock_unit_id() {
                return outstock_unit_id;
            }

            public void setOutstock_unit_id(String outstock_unit_id) {
                this.outstock_unit_id = outstock_unit_id;
            }

            public String getOutstock_unit_name() {
                return outstock_unit_name;
            }

            public void setOutstock_unit_name(String outstock_unit_name) {
                this.outstock_unit_name = outstock_unit_name;
            }

            public String getOutstock_qty() {
                return outstock_qty;
            }

            public void setOutstock_qty(String outstock_qty) {
                this.outstock_qty = outstock_qty;
            }

            public String getStock_id() {
                return stock_id;
            }

            public void setStock_id(String stock_id) {
                this.stock_id = stock_id;
            }

            public String getStock_name() {
                return stock_name;
            }

            public void setStock_name(String stock_name) {
                this.stock_name = stock_name;
            }

            public String getOwnertype() {
                return ownertype;
            }

            public void setOwnertype(String ownertype) {
                this.ownertype = ownertype;
            }

            public String getOwner_id() {
                return owner_id;
            }

            public void setOwner_id(String owner_id) {
                this.owner_id = owner_id;
            }

            public String getOwner_name() {
                return owner_name;
            }

            public void setOwner_name(String owner_name) {
                this.owner_name = owner_name;
            }

            public String getFlot_id() {
                return flot_id;
            }

            public void setFlot_id(String flot_id) {
                this.flot_id = flot_id;
            }

            public String getFlot_sn() {
                return flot_sn;
            }

            public void setFlot_sn(String flot_sn) {
                this.flot_sn = flot_sn;
            }

            public String getTax_price() {
                return tax_price;
            }

            public void setTax_price(String tax_price) {
                this.tax_price = tax_price;
            }

            public String getAll_amount() {
                return all_amount;
            }

            public void setAll_amount(String all_amount) {
                this.all_amount = all_amount;
            }

            public String getArjoin_amount() {
                return arjoin_amount;
            }

            public void setArjoin_amount(String arjoin_amount) {
                this.arjoin_amount = arjoin_amount;
            }

            public String getArjoin_qty() {
                return arjoin_qty;
            }

            public void setArjoin_qty(String arjoin_qty) {
                this.arjoin_qty = arjoin_qty;
            }

            public String getArnotjoin_qty() {
                return arnotjoin_qty;
            }

            public void setArnotjoin_qty(String arnotjoin_qty) {
                this.arnotjoin_qty = arnotjoin_qty;
            }

            public String getPrice_unit_id() {
                return price_unit_id;
            }

            public void setPrice_unit_id(String price_unit_id) {
                this.price_unit_id = price_unit_id;
            }

            public String getPrice_unit_name() {
                return price_unit_name;
            }

            public void setPrice_unit_name(String price_unit_name) {
                this.price_unit_name = price_unit_name;
            }

            public String getBill_type() {
                return bill_type;
            }

            public void setBill_type(String bill_type) {
                this.bill_type = bill_type;
            }

            public String getJd_zt() {
                return jd_zt;
            }

            public void setJd_zt(String jd_zt) {
                this.jd_zt = jd_zt;
            }

            public String getGrade() {
                return grade;
            }

            public void setGrade(String grade) {
                this.grade = grade;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }
        }
    }
}
