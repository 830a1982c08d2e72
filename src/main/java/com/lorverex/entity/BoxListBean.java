/*
 * Holds class_list, a list of class entries that each have a name and a selected flag, with no
 * logic.
 */
package com.lorverex.entity;

import java.util.List;

public class BoxListBean {

    private List<ClassBean> class_list;

    public List<ClassBean> getClass_list() {
        return class_list;
    }

    public void setClass_list(List<ClassBean> class_list) {
        this.class_list = class_list;
    }

    public static class ClassBean {

        private String gc_name;
        /**
         * This primitive boolean is false by default; its getter is named getIsselect, not
         * isIsselect, so callers must use that name.
         */
        private boolean isselect;

        public String getGc_name() {
            return gc_name;
        }

        public void setGc_name(String gc_name) {
            this.gc_name = gc_name;
        }

        public boolean getIsselect() {
            return isselect;
        }

        public void setIsselect(boolean isselect) {
            this.isselect = isselect;
        }
    }
}
