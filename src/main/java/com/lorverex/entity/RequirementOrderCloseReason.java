/*
 * Holds a list of close reasons, each wrapping one reason_name string. The list is null until set,
 * and the getter returns the stored list, not a copy.
 */
package com.lorverex.entity;

import java.util.List;

public class RequirementOrderCloseReason {

    private List<ReasonListEntity> reason_list;

    public List<ReasonListEntity> getReason_list() {
        return reason_list;
    }

    public void setReason_list(List<ReasonListEntity> reason_list) {
        this.reason_list = reason_list;
    }

    public static class ReasonListEntity {

        private String reason_name;

        public String getReason_name() {
            return reason_name;
        }

        public void setReason_name(String reason_name) {
            this.reason_name = reason_name;
        }
    }
}
