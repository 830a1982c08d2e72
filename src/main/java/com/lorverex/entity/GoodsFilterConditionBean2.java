/*
 * Holds four lists of filter options: unit entries, gc entries, grade groups and spec entries.
 * Each option type keeps selection state next to its data, set only through setters:
 * UnitsListEntity has isSelect, and the other four nested types have isSelected and isIndexTitle.
 * Entries can nest. A GcListBean maps string keys to further GcListBean lists, and each grade
 * group holds its own list of grades. All getters hand back the stored lists and maps themselves,
 * so changes made through them are visible to every holder of this bean.
 */
package com.lorverex.entity;

import java.util.List;
import java.util.Map;

public class GoodsFilterConditionBean2 {

    /**
     * Stays null until setGc_list runs, so callers must check for null before iterating.
     */
    private List<GcListBean> gc_list;

    private List<UnitsListEntity> units_list;

    public List<UnitsListEntity> getUnits_list() {
        return units_list;
    }

    public void setUnits_list(List<UnitsListEntity> units_list) {
        this.units_list = units_list;
    }

    public List<GcListBean> getGc_list() {
        return gc_list;
    }

    public void setGc_list(List<GcListBean> gc_list) {
        this.gc_list = gc_list;
    }

    public List<GradeListnewBean> getGrade_listnew() {
        return grade_listnew;
    }

    public void setGrade_listnew(List<GradeListnewBean> grade_listnew) {
        this.grade_listnew = grade_listnew;
    }

    public List<SpecListBean> getSpec_list() {
        return spec_list;
    }

    public void setSpec_list(List<SpecListBean> spec_list) {
        this.spec_list = spec_list;
    }

    /**
     * Declared after their accessors, which Java allows; the position does not affect access or
     * initialization, and both start as null.
     */
    private List<GradeListnewBean> grade_listnew;
    private List<SpecListBean> spec_list;

    /**
     * Unlike the other nested beans, its fields are package-private, so code in
     * com.lorverex.entity can read them without the getters.
     */
    public static class UnitsListEntity {

        /**
         * id and units_id are separate strings, and nothing here keeps them equal or links one to
         * the other.
         */
        String id;
        String units_id;
        String units_name;
        /**
         * Field-based JSON mappers such as Gson use the field name isSelect, while bean-property
         * mappers derive the name select from isSelect() and setSelect(). A payload key must match
         * whichever naming the mapper in use applies.
         */
        boolean isSelect;

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUnits_id() {
            return units_id;
        }

        public void setUnits_id(String units_id) {
            this.units_id = units_id;
        }

        public String getUnits_name() {
            return units_name;
        }

        public void setUnits_name(String units_name) {
            this.units_name = units_name;
        }
    }

    /**
     * One entry of gc_list. gc_list_2 nests further GcListBean lists under string keys, so entries
     * form a tree of any depth that ends wherever gc_list_2 is null or empty. Code that walks the
     * tree must stop at those points.
     */
    public static class GcListBean {

        private String gc_id_1;
        private String gc_area;
        private String gc_id;
        private String gc_name;
        private String default_unit;
        /**
         * The iteration order of the keys depends on the Map implementation passed to the setter,
         * because it is stored as given.
         */
        private Map<String, List<GcListBean>> gc_list_2;

        /**
         * classunit sits beside default_unit; both are free text and nothing checks one against
         * the other.
         */
        private String classunit;
        /**
         * Both flags default to false and change only through setIndexTitle and setSelected.
         */
        private boolean isIndexTitle;
        private boolean isSelected;

        public String getGc_id_1() {
            return gc_id_1;
        }

        public void setGc_id_1(String gc_id_1) {
            this.gc_id_1 = gc_id_1;
        }

        public String getGc_area() {
            return gc_area;
        }

        public void setGc_area(String gc_area) {
            this.gc_area = gc_area;
        }

        public boolean isIndexTitle() {
            return isIndexTitle;
        }

        public void setIndexTitle(boolean indexTitle) {
            isIndexTitle = indexTitle;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public String getClassunit() {
            return classunit;
        }

        public void setClassunit(String classunit) {
            this.classunit = classunit;
        }

        public String getGc_id() {
            return gc_id;
        }

        public void setGc_id(String gc_id) {
            this.gc_id = gc_id;
        }

        public String getGc_name() {
            return gc_name;
        }

        public void setGc_name(String gc_name) {
            this.gc_name = gc_name;
        }

        public String getDefault_unit() {
            return default_unit;
        }

        public void setDefault_unit(String default_unit) {
            this.default_unit = default_unit;
        }

        public Map<String, List<GcListBean>> getGc_list_2() {
            return gc_list_2;
        }

        public void setGc_list_2(Map<String, List<GcListBean>> gc_list_2) {
            this.gc_list_2 = gc_list_2;
        }

    }

    /**
     * A grade group whose gc_id, gc_name and default_unit repeat GcListBean's fields of the same
     * names. grade_list holds its grades, and each grade has its own flags, so a group and its
     * grades can be selected independently.
     */
    public static class GradeListnewBean {

        private String gc_id;
        private String gc_name;
        private String default_unit;

        /**
         * Null until set, so an empty group and an unset group are distinct cases for callers.
         */
        private List<GradeListBean> grade_list;

        private boolean isIndexTitle;
        private boolean isSelected;

        public boolean isIndexTitle() {
            return isIndexTitle;
        }

        public void setIndexTitle(boolean indexTitle) {
            isIndexTitle = indexTitle;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public String getGc_id() {
            return gc_id;
        }

        public void setGc_id(String gc_id) {
            this.gc_id = gc_id;
        }

        public String getGc_name() {
            return gc_name;
        }

        public void setGc_name(String gc_name) {
            this.gc_name = gc_name;
        }

        public String getDefault_unit() {
            return default_unit;
        }

        public void setDefault_unit(String default_unit) {
            this.default_unit = default_unit;
        }

        public List<GradeListBean> getGrade_list() {
            return grade_list;
        }

        public void setGrade_list(List<GradeListBean> grade_list) {
            this.grade_list = grade_list;
        }

        /**
         * gc_id_1 is a string separate from the enclosing group's gc_id, and nothing here checks
         * that the two agree.
         */
        public static class GradeListBean {

            private String grade_name;
            private String gc_id_1;

            private boolean isIndexTitle;
            private boolean isSelected;

            public boolean isIndexTitle() {
                return isIndexTitle;
            }

            public void setIndexTitle(boolean indexTitle) {
                isIndexTitle = indexTitle;
            }

            public boolean isSelected() {
                return isSelected;
            }

            public void setSelected(boolean selected) {
                isSelected = selected;
            }

            public String getGrade_name() {
                return grade_name;
            }

            public void setGrade_name(String grade_name) {
                this.grade_name = grade_name;
            }

            public String getGc_id_1() {
                return gc_id_1;
            }

            public void setGc_id_1(String gc_id_1) {
                this.gc_id_1 = gc_id_1;
            }
        }
    }

    /**
     * Length, width and height are kept as strings, so sizes must be parsed before comparing. For
     * example, "10".compareTo("9") is negative because '1' sorts before '9', even though 10 is
     * greater than 9.
     */
    public static class SpecListBean {

        private String vclength;
        private String vcwidth;
        private String vcheight;

        private boolean isIndexTitle;
        /**
         * Selection flags are kept separately from the three size strings and default to false.
         */
        private boolean isSelected;

        public boolean isIndexTitle() {
            return isIndexTitle;
        }

        public void setIndexTitle(boolean indexTitle) {
            isIndexTitle = indexTitle;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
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


}
