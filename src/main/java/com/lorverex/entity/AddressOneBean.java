/*
 * Wraps a single AddressBean.AddressListEntity in address_info, which stays null until the setter
 * is called.
 */
package com.lorverex.entity;

public class AddressOneBean {

    private AddressBean.AddressListEntity address_info;

    public AddressBean.AddressListEntity getAddress_info() {
        return address_info;
    }

    public void setAddress_info(AddressBean.AddressListEntity address_info) {
        this.address_info = address_info;
    }

}
