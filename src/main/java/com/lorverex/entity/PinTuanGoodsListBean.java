/*
 * Models one page of pintuan goods: a hasmore flag, a page_total count and a list of goods rows.
 * Each row holds goods details plus a nested is_activity record, whose activity_info list holds
 * one entry per activity. Data only flows downward through references: the page holds the list,
 * each row holds its IsActivityBean, and that holds its ActivityInfoBean list, with nothing
 * computed or copied along the way. Below the page level almost every value is a String, including
 * prices, sizes, stock counts and times, so callers must parse them for numeric or date use. Every
 * reference field, including both lists, is null until set.
 */
package com.lorverex.entity;

import java.util.List;

public class PinTuanGoodsListBean {

    /**
     * pintuan_goodslist : 商品列表
     * page_total : 1
     * hasmore : false
     */

    private boolean hasmore;
    private int page_total;
    /**
     * The list is null until set. A null list and an empty one are different states, and callers
     * must handle both.
     */
    private List<PintuanGoodslistBean> pintuan_goodslist;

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

    public List<PintuanGoodslistBean> getPintuan_goodslist() {
        return pintuan_goodslist;
    }

    public void setPintuan_goodslist(List<PintuanGoodslistBean> pintuan_goodslist) {
        this.pintuan_goodslist = pintuan_goodslist;
    }

    /**
     * Holds one goods row. Apart from is_activity, every field is a String. The pintuan_state here
     * is separate from the pintuan_state inside each ActivityInfoBean, so setting one never
     * changes the other.
     */
    public static class PintuanGoodslistBean {

        /**
         * pintuan_state : 返回值
         * goods_id : 65
         * goods_name
         * goods_image
         * grade_name : 微风系列
         * size_length : 长
         * size_width : 宽
         * size_height : 高
         * goods_price : ￥5.00
         * units_id : 600
         * warehouse_id : 129
         * store_id : 6
         * goods_storage : 1000
         * storage_show : 1
         * brand_name
         * is_activity : 0
         */

        private String pintuan_state;
        /**
         * goods_id, units_id, warehouse_id and store_id are kept as strings, so equality checks
         * compare text. For example, the sample goods_id 65 equals "65" but not "065".
         */
        private String goods_id;
        private String goods_name;
        private String goods_image;
        private String grade_name;
        /**
         * The three size fields are independent strings. Nothing here checks that all three are
         * set together or that they hold numbers.
         */
        private String size_length;
        private String size_width;
        private String size_height;
        /**
         * The sample value ￥5.00 carries a currency sign, so the sign must be stripped before the
         * price can be parsed as a number. Double.parseDouble on the raw string would throw
         * NumberFormatException.
         */
        private String goods_price;
        private String units_id;
        private String warehouse_id;
        private String store_id;
        /**
         * The stock count is kept as a string. The sample shows goods_storage 1000 next to
         * storage_show 1, and the two are stored independently.
         */
        private String goods_storage;
        private String storage_show;
        private String brand_name;
        /**
         * This is a nested object rather than a plain flag. getIs_activity returns an
         * IsActivityBean whose own is_activity string holds the flag, and the reference is null
         * until set.
         */
        private IsActivityBean is_activity;

        /**
         * units_name and storage_str do not appear in the sample block above. Each is null until
         * its setter runs.
         */
        private String units_name;
        private String storage_str;

        public String getPintuan_state() {
            return pintuan_state;
        }

        public void setPintuan_state(String pintuan_state) {
            this.pintuan_state = pintuan_state;
        }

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
         * Holds the activity wrapper for one goods row: an is_activity string flag (1 in the
         * sample) and the list of activity entries. The list may be null or empty whatever the
         * flag holds.
         */
        public static class IsActivityBean {
            /**
             * is_activity : 1
             * activity_info : [{"activity_id":"7","activity_detail_id":"21","activity_type":"16","item_id":"75","discount_price":0,"activity_storage":"100","sold_storage":"0","is_limittime":"0","dtst":"0","dtent":"0","activity_detail_rule":"0","activity_detail_rule_value":"0","left_storage":"100","dtend":"0 ","dtst_format":"0","dtend_format":"0 ","activity_detail_rule_value_up":"0"}]
             */

            private String is_activity;
            /**
             * setActivity_info stores the list reference it is given, so later changes to that
             * list are seen through getActivity_info.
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
             * Holds one activity entry, and every field is a String. The sample shows some values,
             * such as discount_price 0, as bare numbers, but here they are held and returned as
             * text with no conversion.
             */
            public static class ActivityInfoBean {
                /**
                 * activity_id : 7
                 * activity_detail_id : 21
                 * activity_type : 16
                 * item_id : 75
                 * discount_price : 0
                 * activity_storage : 100
                 * sold_storage : 0
                 * is_limittime : 0
                 * dtst : 0
                 * dtent : 0
                 * activity_detail_rule : 0
                 * activity_detail_rule_value : 0
                 * left_storage : 100
                 * dtend : 0
                 * dtst_format : 0
                 * dtend_format : 0
                 * activity_detail_rule_value_up : 0
                 */

                private String activity_id;
                private String activity_detail_id;
                /**
                 * The sample shows activity_type 16. As a string it must be compared to "16", and
                 * no mapping of type codes is held here.
                 */
                private String activity_type;
                private String item_id;
                /**
                 * activity_storage, sold_storage and left_storage are three separate stock strings
                 * (100, 0 and 100 in the sample). None is computed from the others here, so
                 * updating sold_storage leaves left_storage unchanged.
                 */
                private String activity_storage;
                private String sold_storage;
                /**
                 * This string flag shows 0 in the sample, and the class does not interpret it.
                 */
                private String is_limittime;
                private String discount_price;
                /**
                 * discount_price42 and storage_percent are not in the sample block. Each is an
                 * independent string, so discount_price42 is not derived from discount_price here.
                 */
                private String discount_price42;
                private String storage_percent;

                /**
                 * The three rule fields are stored as strings (all 0 in the sample) and are not
                 * linked. Setting activity_detail_rule_value does not touch
                 * activity_detail_rule_value_up.
                 */
                private String activity_detail_rule;
                private String activity_detail_rule_value;
                private String left_storage;
                /**
                 * The sample shows dtend and dtend_format as "0 " with a trailing space, so
                 * comparing them to "0" or parsing them fails unless the value is trimmed first.
                 * Integer.parseInt("0 ") throws NumberFormatException.
                 */
                private String dtend;
                private String dtst_format;
                private String dtend_format;
                private String activity_detail_rule_value_up;
                /**
                 * activity_play is also absent from the sample and is set only through
                 * setActivity_play.
                 */
                private String activity_play;
                /**
                 * dtst and dtent are separate from dtend above. dtent has its own accessors, so a
                 * value set through setDtent is not returned by getDtend.
                 */
                private String dtst;
                private String dtent;
                /**
                 * This is the entry's own pintuan_state, independent of the goods row's field of
                 * the same name.
                 */
                private String pintuan_state;
                /**
                 * str1, str2, is_remind and goods_firstimg are not in the sample block. They are
                 * stored as given and are null until set.
                 */
                private String str1;
                private String str2;
                private String is_remind;
                private String goods_firstimg;

                public String getDiscount_price42() {
                    return discount_price42;
                }

                public void setDiscount_price42(String discount_price42) {
                    this.discount_price42 = discount_price42;
                }

                public String getStorage_percent() {
                    return storage_percent;
                }

                public void setStorage_percent(String storage_percent) {
                    this.storage_percent = storage_percent;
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

                public String getLeft_storage() {
                    return left_storage;
                }

                public void setLeft_storage(String left_storage) {
                    this.left_storage = left_storage;
                }

                /**
                 * Returns only dtend; dtent is read through getDtent.
                 */
                public String getDtend() {
                    return dtend;
                }

                public void setDtend(String dtend) {
                    this.dtend = dtend;
                }

                public String getDtst_format() {
                    return dtst_format;
                }

                public void setDtst_format(String dtst_format) {
                    this.dtst_format = dtst_format;
                }

                public String getDtend_format() {
                    return dtend_format;
                }

                public void setDtend_format(String dtend_format) {
                    this.dtend_format = dtend_format;
                }

                public String getActivity_detail_rule_value_up() {
                    return activity_detail_rule_value_up;
                }

                public void setActivity_detail_rule_value_up(String activity_detail_rule_value_up) {
                    this.activity_detail_rule_value_up = activity_detail_rule_value_up;
                }

                public String getActivity_play() {
                    return activity_play;
                }

                public void setActivity_play(String activity_play) {
                    this.activity_play = activity_play;
                }

                public String getPintuan_state() {
                    return pintuan_state;
                }

                public void setPintuan_state(String pintuan_state) {
                    this.pintuan_state = pintuan_state;
                }

                public String getStr1() {
                    return str1;
                }

                public void setStr1(String str1) {
                    this.str1 = str1;
                }

                public String getStr2() {
                    return str2;
                }

                public void setStr2(String str2) {
                    this.str2 = str2;
                }

                public String getIs_remind() {
                    return is_remind;
                }

                public void setIs_remind(String is_remind) {
                    this.is_remind = is_remind;
                }

                public String getGoods_firstimg() {
                    return goods_firstimg;
                }

                public void setGoods_firstimg(String goods_firstimg) {
                    this.goods_firstimg = goods_firstimg;
                }
            }
        }
    }
}
