/*
 * Holds a two-level list: outer entries with two strings, a click flag and an inner list of
 * three-string items. It has no logic. Getters hand back the stored list references, not copies,
 * so code that edits a returned list changes the bean itself.
 */
package com.lorverex.entity;

import java.util.List;

public class ProductListBean {

    private List<PaListBean> pa_list;

    public List<PaListBean> getPa_list() {
        return pa_list;
    }

    public void setPa_list(List<PaListBean> pa_list) {
        this.pa_list = pa_list;
    }

    /**
     * Outer entry of pa_list. Its strings and inner list default to null when never set, while the
     * primitive click flag defaults to false.
     */
    public static class PaListBean {

        private String pi;
        private String pn;
        /**
         * Primitive boolean, so reading it never fails on a missing value; it is simply false
         * until setClick(true) is called.
         */
        private boolean click;
        /**
         * Null until set, so code that loops over l must guard for null as well as for an empty
         * list.
         */
        private List<LBean> l;

        public String getPi() {
            return pi;
        }

        public void setPi(String pi) {
            this.pi = pi;
        }

        public String getPn() {
            return pn;
        }

        public void setPn(String pn) {
            this.pn = pn;
        }

        public boolean isClick() {
            return click;
        }

        public void setClick(boolean click) {
            this.click = click;
        }

        public List<LBean> getL() {
            return l;
        }

        public void setL(List<LBean> l) {
            this.l = l;
        }

        public static class LBean {

            private String i;
            private String n;
            private String m;

            public String getI() {
                return i;
            }

            public void setI(String i) {
                this.i = i;
            }

            public String getN() {
                return n;
            }

            public void setN(String n) {
                this.n = n;
            }

            public String getM() {
                return m;
            }

            public void setM(String m) {
                this.m = m;
            }
        }
    }
}
