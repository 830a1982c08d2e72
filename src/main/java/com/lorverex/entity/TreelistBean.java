/*
 * Holds a share image, one type-info object and a list of purpose entries. Each purpose entry
 * carries its own lists: common sizes, grade groups that each nest their own grades, type lists
 * grouped by area, and categories. The getters return the stored objects and lists themselves, so
 * edits made through them change this tree. Several leaf types carry a boolean Click that starts
 * false and changes only through setClick. No code here ties one entry's flag to another's, so
 * keeping a single entry marked is up to callers.
 */
package com.lorverex.entity;

import java.util.List;

public class TreelistBean {

    /**
     * Independent of the share_img held by each purpose entry; setting one does not fill the
     * other.
     */
    private String share_img;
    private TreetypeInfoBean treetype_info;
    private List<PurposeListBean> purpose_list;

    public String getShare_img() {
        return share_img;
    }

    public void setShare_img(String share_img) {
        this.share_img = share_img;
    }

    public TreetypeInfoBean getTreetype_info() {
        return treetype_info;
    }

    public void setTreetype_info(TreetypeInfoBean treetype_info) {
        this.treetype_info = treetype_info;
    }

    public List<PurposeListBean> getPurpose_list() {
        return purpose_list;
    }

    public void setPurpose_list(List<PurposeListBean> purpose_list) {
        this.purpose_list = purpose_list;
    }

    public static class TreetypeInfoBean {

        private String img_card;
        /**
         * A String, not a boolean, so tests must compare its text with equals and handle null.
         */
        private String has_content;
        private String new_gc_id;
        private String new_gc_name;

        public String getNew_gc_id() {
            return new_gc_id;
        }

        public void setNew_gc_id(String new_gc_id) {
            this.new_gc_id = new_gc_id;
        }

        public String getNew_gc_name() {
            return new_gc_name;
        }

        public void setNew_gc_name(String new_gc_name) {
            this.new_gc_name = new_gc_name;
        }

        public String getImg_card() {
            return img_card;
        }

        public void setImg_card(String img_card) {
            this.img_card = img_card;
        }

        public String getHas_content() {
            return has_content;
        }

        public void setHas_content(String has_content) {
            this.has_content = has_content;
        }
    }

    public static class PurposeListBean {

        private String purpose_id;
        private String purpose_name;
        /**
         * The field is spelled Click with a capital letter, while isClick and setClick give a bean
         * property named click. Tools that read fields directly see a different name from tools
         * that go through the accessors.
         */
        private boolean Click;
        private String share_img;
        private List<CommonSpecListBean> common_spec_list;
        /**
         * The key grade_list appears on two levels with different element types: here it holds
         * GradeListBeanX groups, and each group holds its own grade_list of GradeListBean.
         */
        private List<GradeListBeanX> grade_list;
        /**
         * This TreetypeListBean is a separate type from the one nested in WoodlistBean, despite
         * sharing its simple name; code using both must qualify at least one.
         */
        private List<TreetypeListBean> treetype_list;
        private List<CategoryListBean> category_list;

        public String getShare_img() {
            return share_img;
        }

        public void setShare_img(String share_img) {
            this.share_img = share_img;
        }

        public boolean isClick() {
            return Click;
        }

        public void setClick(boolean click) {
            Click = click;
        }

        public String getPurpose_id() {
            return purpose_id;
        }

        public void setPurpose_id(String purpose_id) {
            this.purpose_id = purpose_id;
        }

        public String getPurpose_name() {
            return purpose_name;
        }

        public void setPurpose_name(String purpose_name) {
            this.purpose_name = purpose_name;
        }

        public List<CommonSpecListBean> getCommon_spec_list() {
            return common_spec_list;
        }

        public void setCommon_spec_list(List<CommonSpecListBean> common_spec_list) {
            this.common_spec_list = common_spec_list;
        }

        public List<GradeListBeanX> getGrade_list() {
            return grade_list;
        }

        public void setGrade_list(List<GradeListBeanX> grade_list) {
            this.grade_list = grade_list;
        }

        public List<TreetypeListBean> getTreetype_list() {
            return treetype_list;
        }

        public void setTreetype_list(List<TreetypeListBean> treetype_list) {
            this.treetype_list = treetype_list;
        }

        public List<CategoryListBean> getCategory_list() {
            return category_list;
        }

        public void setCategory_list(List<CategoryListBean> category_list) {
            this.category_list = category_list;
        }

        public static class CommonSpecListBean {

            /**
             * The three dimensions are separate strings, so matching a size such as "120" by "60"
             * by "2" means comparing each field's text or parsing each one.
             */
            private String vclength;
            private String vcwidth;
            private String vcheight;
            private boolean Click;
            public boolean isClick() {
                return Click;
            }
            public void setClick(boolean click) {
                Click = click;
            }
            public String getVclength() {
                return vclength;
            }

            public void setVclength(String vclength) {
                this.vclength = vclength;
            }

            public String getVcwidth() {
                return vcwidth;
            }

            public void setVcwidth(String vcwidth) {
                this.vcwidth = vcwidth;
            }

            public String getVcheight() {
                return vcheight;
            }

            public void setVcheight(String vcheight) {
                this.vcheight = vcheight;
            }
        }

        /**
         * Groups grades under a category name. That name is not linked to the category_name in
         * CategoryListBean, so the two can disagree.
         */
        public static class GradeListBeanX {

            private String category_name;
            private List<GradeListBean> grade_list;

            public String getCategory_name() {
                return category_name;
            }

            public void setCategory_name(String category_name) {
                this.category_name = category_name;
            }

            public List<GradeListBean> getGrade_list() {
                return grade_list;
            }

            public void setGrade_list(List<GradeListBean> grade_list) {
                this.grade_list = grade_list;
            }

            public static class GradeListBean {

                private String grade_name;
                private boolean Click;

                public boolean isClick() {
                    return Click;
                }

                public void setClick(boolean click) {
                    Click = click;
                }

                public String getGrade_name() {
                    return grade_name;
                }

                public void setGrade_name(String grade_name) {
                    this.grade_name = grade_name;
                }
            }
        }

        public static class TreetypeListBean {

            /**
             * Nothing enforces unique area values, so two groups with the same area stay separate
             * entries in the list.
             */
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

                private String treetype_name;
                private String treetype_id;
                private boolean Click;

                public boolean isClick() {
                    return Click;
                }

                public void setClick(boolean click) {
                    Click = click;
                }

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
            }
        }

        /**
         * A category with an id, a name and its own Click flag; the flag is not tied to any other
         * list's flags.
         */
        public static class CategoryListBean {
            private String  category_id;
            private String  category_name;
            private boolean Click;

            public boolean isClick() {
                return Click;
            }

            public void setClick(boolean click) {
                Click = click;
            }

            public String getCategory_id() {
                return category_id;
            }

            public void setCategory_id(String category_id) {
                this.category_id = category_id;
            }

            public String getCategory_name() {
                return category_name;
            }

            public void setCategory_name(String category_name) {
                this.category_name = category_name;
            }
        }
    }
}
