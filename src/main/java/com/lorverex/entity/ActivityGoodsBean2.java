/*
 * Holds a list of goods entries, and each entry holds its own list of storage rows keyed by
 * warehouse name; there is no logic beyond getters and setters. Setters store the given reference,
 * so a list passed in or read out is the same object the bean holds, and unset fields read back as
 * null.
 */
package com.lorverex.entity;

import java.util.List;

public class ActivityGoodsBean2 {

    /**
     * This is null until setList is called, so code that loops over it needs a null check first.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Every value, sizes and price included, is kept as a String, so any arithmetic needs parsing
     * by the caller, and that parsing fails on null or non-numeric text.
     */
    public static class ListBean {

        private String goods_image;
        private String item_name;
        private String grade_name;
        /**
         * The three size fields are independent strings; nothing here joins or checks them.
         */
        private String size_length;
        private String size_width;
        private String size_height;
        private String goods_price;
        private String units_name;
        /**
         * Each entry has its own nested list, which is null when unset, so an entry may carry no
         * storage rows at all.
         */
        private List<StorageInfoBean> storage_info;

        public String getGoods_image() {
            return goods_image;
        }

        public void setGoods_image(String goods_image) {
            this.goods_image = goods_image;
        }

        public String getItem_name() {
            return item_name;
        }

        public void setItem_name(String item_name) {
            this.item_name = item_name;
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

        public List<StorageInfoBean> getStorage_info() {
            return storage_info;
        }

        public void setStorage_info(List<StorageInfoBean> storage_info) {
            this.storage_info = storage_info;
        }

        /**
         * Pairs a warehouse_name with a storage_number, both strings; the number is not parsed or
         * summed here.
         */
        public static class StorageInfoBean {

            private String warehouse_name;
            private String storage_number;

            public String getWarehouse_name() {
                return warehouse_name;
            }

            public void setWarehouse_name(String warehouse_name) {
                this.warehouse_name = warehouse_name;
            }

            public String getStorage_number() {
                return storage_number;
            }

            public void setStorage_number(String storage_number) {
                this.storage_number = storage_number;
            }
        }
    }
}
