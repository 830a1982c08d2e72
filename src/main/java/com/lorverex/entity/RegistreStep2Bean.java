/*
 * Holds a registration step reply as the strings is_suc and msg. The sample shows msg as 1, which
 * stays the text "1" here rather than a number.
 */
package com.lorverex.entity;

/*
 * 注册的实体类
 */
public class RegistreStep2Bean {
    /**
     * is_suc : true
     * msg : 1
     */

    private String is_suc;
    private String msg;

    public String getIs_suc() {
        return is_suc;
    }

    public void setIs_suc(String is_suc) {
        this.is_suc = is_suc;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

}
