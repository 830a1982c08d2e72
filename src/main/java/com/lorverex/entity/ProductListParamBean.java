/*
 * Holds parameters for a product list: one image path head for the whole response, and tree types
 * grouped by area, each tree type carrying a click flag. It has no logic. Getters return the
 * stored objects, so changes made through them, such as flipping a click flag, persist in the
 * bean.
 */
package com.lorverex.entity;

import java.util.List;

public class ProductListParamBean {

    private ParaListBean para_list;
    private List<TreetypeListBean> treetype_list;

    public ParaListBean getPara_list() {
        return para_list;
    }

    public void setPara_list(ParaListBean para_list) {
        this.para_list = para_list;
    }

    public List<TreetypeListBean> getTreetype_list() {
        return treetype_list;
    }

    public void setTreetype_list(List<TreetypeListBean> treetype_list) {
        this.treetype_list = treetype_list;
    }

    public static class ParaListBean {

        /**
         * There is a single head value at the top level, not one per tree type.
         */
        private String img_path_head;

        public String getImg_path_head() {
            return img_path_head;
        }

        public void setImg_path_head(String img_path_head) {
            this.img_path_head = img_path_head;
        }
    }

    /**
     * One area group. Its list is null until set, so looping over groups needs a null guard on
     * each list.
     */
    public static class TreetypeListBean {

        private String area;
        private List<ListBean> list;

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String treetype_id;
            private String treetype_name;
            /**
             * Primitive boolean, false by default, so an entry counts as unclicked unless its
             * source supplies true or setClick(true) is called.
             */
            private boolean click;

            public String getTreetype_id() {
                return treetype_id;
            }

            public void setTreetype_id(String treetype_id) {
                this.treetype_id = treetype_id;
            }

            public String getTreetype_name() {
                return treetype_name;
            }

            public void setTreetype_name(String treetype_name) {
                this.treetype_name = treetype_name;
            }

            public boolean isClick() {
                return click;
            }

            public void setClick(boolean click) {
                this.click = click;
            }
        }
    }
}
