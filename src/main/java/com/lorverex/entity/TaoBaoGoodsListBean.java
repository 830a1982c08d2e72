/*
 * Holds one page of a goods listing as a tree of mutable holders. The outer object carries a
 * more-pages flag, a page total and a list of goods. Each good carries its descriptive fields and
 * an activity holder, which in turn holds an activity flag and a list of activity entries. Nothing
 * here computes a value: every getter returns the field it wraps and every setter overwrites it,
 * so whatever fills the tree decides every value. Apart from the flag, the page total and the
 * nested holders, values are kept as String, so prices, sizes and stock counts must be parsed
 * before any arithmetic.
 */
package com.lorverex.entity;

import java.util.List;

public class TaoBaoGoodsListBean {

    /**
     * Defaults to false, so a bean that was never filled reads as having no further pages.
     */
    private boolean hasmore;
    /**
     * An int rather than a String like the item fields below. A missing value reads as 0, which
     * cannot be told apart from a real total of zero.
     */
    private int page_total;
    /**
     * Null until set, not an empty list, so callers that loop over the goods must check for null
     * first.
     */
    private List<TaobaoGoodslistBean> taobao_goodslist;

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

    /**
     * Returns the stored list object itself, so adding or removing items through it changes this
     * bean's contents.
     */
    public List<TaobaoGoodslistBean> getTaobao_goodslist() {
        return taobao_goodslist;
    }

    public void setTaobao_goodslist(List<TaobaoGoodslistBean> taobao_goodslist) {
        this.taobao_goodslist = taobao_goodslist;
    }

    /**
     * Static nested type, so it can be created without an outer instance. Its name differs from
     * the outer class only in the case of two letters ("Taobao"/"TaoBao", "list"/"List"), so
     * qualified references are easy to mix up.
     */
    public static class TaobaoGoodslistBean {

        private String goods_id;
        private String goods_name;
        private String goods_image;
        private String grade_name;
        /**
         * Length, width and height are three separate strings; no unit, format or non-null rule is
         * enforced on any of them.
         */
        private String size_length;
        private String size_width;
        private String size_height;
        /**
         * Kept as text, so a value such as "12.50" must go through something like new
         * BigDecimal("12.50") before any sum. Parsing null or an empty string throws instead of
         * yielding zero.
         */
        private String goods_price;
        private String units_id;
        private String warehouse_id;
        private String store_id;
        /**
         * goods_storage, storage_show and storage_str are independent fields. Setting one leaves
         * the other two as they were.
         */
        private String goods_storage;
        private String storage_show;
        private String brand_name;
        /**
         * Holds a nested object, not a flag, even though a String field of the same name sits
         * inside it. It is null until set, so getIs_activity().getIs_activity() throws
         * NullPointerException on an item whose holder was never filled.
         */
        private IsActivityBean is_activity;
        private String units_name;
        private String storage_str;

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

        public String getGoods_image() {
            return goods_image;
        }

        public void setGoods_image(String goods_image) {
            this.goods_image = goods_image;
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

        public String getUnits_id() {
            return units_id;
        }

        public void setUnits_id(String units_id) {
            this.units_id = units_id;
        }

        public String getWarehouse_id() {
            return warehouse_id;
        }

        public void setWarehouse_id(String warehouse_id) {
            this.warehouse_id = warehouse_id;
        }

        public String getStore_id() {
            return store_id;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public String getGoods_storage() {
            return goods_storage;
        }

        public void setGoods_storage(String goods_storage) {
            this.goods_storage = goods_storage;
        }

        public String getStorage_show() {
            return storage_show;
        }

        public void setStorage_show(String storage_show) {
            this.storage_show = storage_show;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }

        public IsActivityBean getIs_activity() {
            return is_activity;
        }

        public void setIs_activity(IsActivityBean is_activity) {
            this.is_activity = is_activity;
        }

        public String getUnits_name() {
            return units_name;
        }

        public void setUnits_name(String units_name) {
            this.units_name = units_name;
        }

        public String getStorage_str() {
            return storage_str;
        }

        public void setStorage_str(String storage_str) {
            this.storage_str = storage_str;
        }

        /**
         * Pairs a text flag with the list of activity entries that apply to one good.
         */
        public static class IsActivityBean {

            /**
             * A String, not a boolean, so tests must compare text with equals and allow for null.
             */
            private String is_activity;
            /**
             * May be null, empty or hold several entries; nothing in this type picks one entry
             * over another.
             */
            private List<ActivityInfoBean> activity_info;

            public String getIs_activity() {
                return is_activity;
            }

            public void setIs_activity(String is_activity) {
                this.is_activity = is_activity;
            }

            public List<ActivityInfoBean> getActivity_info() {
                return activity_info;
            }

            public void setActivity_info(List<ActivityInfoBean> activity_info) {
                this.activity_info = activity_info;
            }

            /**
             * One activity entry with its prices, stock figures, time strings and rule; every
             * field is text and starts as null.
             */
            public static class ActivityInfoBean {

                private String activity_detail_id;
                private String activity_id;
                private String item_id;
                private String activity_type;
                /**
                 * discount_price and discount_price42 are separate fields; setting one never
                 * updates the other.
                 */
                private String discount_price;
                private String discount_price42;
                private String activity_storage;//库存上限
                /**
                 * Like the cap above, this is text. Comparing "100" with "20" as strings puts
                 * "100" first, so parse both to numbers before checking how much of the cap is
                 * left.
                 */
                private String sold_storage;//已购
                private String is_limittime;
                /**
                 * dtst and dtent are stored exactly as given; no date format and no ordering
                 * between the two is checked here.
                 */
                private String dtst;
                private String dtent;
                /**
                 * The rule and its value are separate strings; nothing here pairs them or checks
                 * that one is set when the other is.
                 */
                private String  activity_detail_rule;
                private String  activity_detail_rule_value;
                //百分比
                private String storage_percent;


                public String getDiscount_price42() {
                    return discount_price42;
                }

                public void setDiscount_price42(String discount_price42) {
                    this.discount_price42 = discount_price42;
                }

                public String getActivity_id() {
                    return activity_id;
                }

                public void setActivity_id(String activity_id) {
                    this.activity_id = activity_id;
                }

                public String getActivity_detail_id() {
                    return activity_detail_id;
                }

                public void setActivity_detail_id(String activity_detail_id) {
                    this.activity_detail_id = activity_detail_id;
                }

                public String getActivity_type() {
                    return activity_type;
                }

                public void setActivity_type(String activity_type) {
                    this.activity_type = activity_type;
                }

                public String getItem_id() {
                    return item_id;
                }

                public void setItem_id(String item_id) {
                    this.item_id = item_id;
                }

                public String getDiscount_price() {
                    return discount_price;
                }

                public void setDiscount_price(String discount_price) {
                    this.discount_price = discount_price;
                }

                public String getActivity_storage() {
                    return activity_storage;
                }

                public void setActivity_storage(String activity_storage) {
                    this.activity_storage = activity_storage;
                }

                public String getSold_storage() {
                    return sold_storage;
                }

                public void setSold_storage(String sold_storage) {
                    this.sold_storage = sold_storage;
                }

                public String getIs_limittime() {
                    return is_limittime;
                }

                public void setIs_limittime(String is_limittime) {
                    this.is_limittime = is_limittime;
                }

                public String getDtst() {
                    return dtst;
                }

                public void setDtst(String dtst) {
                    this.dtst = dtst;
                }

                public String getDtent() {
                    return dtent;
                }

                public void setDtent(String dtent) {
                    this.dtent = dtent;
                }

                public String getActivity_detail_rule() {
                    return activity_detail_rule;
                }

                public void setActivity_detail_rule(String activity_detail_rule) {
                    this.activity_detail_rule = activity_detail_rule;
                }

                public String getActivity_detail_rule_value() {
                    return activity_detail_rule_value;
                }

                public void setActivity_detail_rule_value(String activity_detail_rule_value) {
                    this.activity_detail_rule_value = activity_detail_rule_value;
                }

                /**
                 * Returns whatever string was set and is not derived from activity_storage and
                 * sold_storage. With a cap of "200" and "50" sold, it still returns its own stored
                 * value, not 25.
                 */
                public String getStorage_percent() {
                    return storage_percent;
                }

                public void setStorage_percent(String storage_percent) {
                    this.storage_percent = storage_percent;
                }
            }
        }
    }


}
