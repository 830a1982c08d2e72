/*
 * Carries a list of address entries, each with a recipient name, phone, area text, detail address
 * and a default marker, as plain get/set holders with no logic.
 */
package com.lorverex.entity;

import java.io.Serializable;
import java.util.List;

public class AddressBean {

    private List<AddressListEntity> address_list;

    public List<AddressListEntity> getAddress_list() {
        return address_list;
    }

    public void setAddress_list(List<AddressListEntity> address_list) {
        this.address_list = address_list;
    }

    /**
     * Only the entries are Serializable, so one entry can go into a Bundle or Intent extra, while
     * Java serialization of the outer AddressBean would throw NotSerializableException.
     */
    public static class AddressListEntity implements Serializable {

        private String address_id;
        private String true_name;
        private String mob_phone;
        private String area_info;
        private String address;
        /**
         * The default marker is text, not a boolean, so any check has to compare it as a string;
         * it is null until set.
         */
        private String is_default;

        public String getAddress_id() {
            return address_id;
        }

        public void setAddress_id(String address_id) {
            this.address_id = address_id;
        }

        public String getTrue_name() {
            return true_name;
        }

        public void setTrue_name(String true_name) {
            this.true_name = true_name;
        }

        public String getMob_phone() {
            return mob_phone;
        }

        public void setMob_phone(String mob_phone) {
            this.mob_phone = mob_phone;
        }

        public String getArea_info() {
            return area_info;
        }

        public void setArea_info(String area_info) {
            this.area_info = area_info;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getIs_default() {
            return is_default;
        }

        public void setIs_default(String is_default) {
            this.is_default = is_default;
        }
    }
}
