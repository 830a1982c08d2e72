/*
 * Holds a list of reason entries, each carrying only a name string; the list stays null until set.
 */
package com.lorverex.entity;

import java.util.List;

public class AfterSalesReasonBean {

    private List<ReasonListBean> reason_list;

    public List<ReasonListBean> getReason_list() {
        return reason_list;
    }

    public void setReason_list(List<ReasonListBean> reason_list) {
        this.reason_list = reason_list;
    }

    public static class ReasonListBean {

        private String reason_name;

        public String getReason_name() {
            return reason_name;
        }

        public void setReason_name(String reason_name) {
            this.reason_name = reason_name;
        }
    }
}
