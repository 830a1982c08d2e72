/*
 * Holds a three-level tree of filter options. The root wraps one ConditionListEntity, which
 * carries separate lists of province entries, city entries and grade groups, and each grade group
 * carries its own list of GradeList items. Every class is a mutable holder with an implicit
 * no-argument constructor and getter/setter pairs, so a caller or reflective binder builds the
 * tree top-down by setting each level. Nothing is validated or copied: setters store the given
 * reference and getters hand back that same object, so every field starts null except select,
 * which starts false.
 */
package com.lorverex.entity;

import java.util.List;

public class GoodsFilterConditionBean {

    /**
     * Null until setCondition_list runs; code walking the tree must check each level, since every
     * list below can also be null.
     */
    private ConditionListEntity condition_list;

    public ConditionListEntity getCondition_list() {
        return condition_list;
    }

    public void setCondition_list(ConditionListEntity condition_list) {
        this.condition_list = condition_list;
    }

    public static class ConditionListEntity {

        private List<ProvinceListEntity> province_list;
        private List<CityListEntity> city_list;
        private List<GradeListNew> grade_listnew;

        public List<ProvinceListEntity> getProvince_list() {
            return province_list;
        }

        public void setProvince_list(List<ProvinceListEntity> province_list) {
            this.province_list = province_list;
        }

        public List<CityListEntity> getCity_list() {
            return city_list;
        }

        public void setCity_list(List<CityListEntity> city_list) {
            this.city_list = city_list;
        }

        public List<GradeListNew> getGrade_listnew() {
            return grade_listnew;
        }

        public void setGrade_listnew(List<GradeListNew> grade_listnew) {
            this.grade_listnew = grade_listnew;
        }

        /**
         * Has the same two String fields as CityListEntity but is a distinct type, so a province
         * list cannot be passed where a city list is expected without converting each element.
         */
        public static class ProvinceListEntity {

            private String area_id;
            private String area_name;

            public String getArea_id() {
                return area_id;
            }

            public void setArea_id(String area_id) {
                this.area_id = area_id;
            }

            public String getArea_name() {
                return area_name;
            }

            public void setArea_name(String area_name) {
                this.area_name = area_name;
            }
        }

        public static class CityListEntity {

            private String area_id;
            private String area_name;

            public String getArea_id() {
                return area_id;
            }

            public void setArea_id(String area_id) {
                this.area_id = area_id;
            }

            public String getArea_name() {
                return area_name;
            }

            public void setArea_name(String area_name) {
                this.area_name = area_name;
            }
        }

        public static class GradeListNew {

            private String gc_name;
            private List<GradeList> grade_list;

            public String getGc_name() {
                return gc_name;
            }

            public void setGc_name(String gc_name) {
                this.gc_name = gc_name;
            }

            public List<GradeList> getGrade_list() {
                return grade_list;
            }

            public void setGrade_list(List<GradeList> grade_list) {
                this.grade_list = grade_list;
            }

            public static class GradeList {

                private String grade_name;
                /**
                 * Primitive, so an item never given a value reads as false, and "unset" cannot be
                 * told apart from "not selected"; toggling it changes the same object that the
                 * enclosing grade_list returns.
                 */
                private boolean select;

                public String getGrade_name() {
                    return grade_name;
                }

                public void setGrade_name(String grade_name) {
                    this.grade_name = grade_name;
                }

                public boolean isSelect() {
                    return select;
                }

                public void setSelect(boolean select) {
                    this.select = select;
                }
            }
        }
    }
}
