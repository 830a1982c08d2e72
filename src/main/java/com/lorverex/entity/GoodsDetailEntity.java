/*
 * Aggregates one detailed goods record: the top-level bean holds a mix of plain strings, single
 * nested objects and lists of nested objects, all declared as static nested classes here. Control
 * never flows between the types; each is a passive holder filled through setters and read through
 * getters, with no validation, copying or defaulting beyond null and false. The nested
 * ActivityInfoBean adds a second level, a list of ActivityInfoBeanX entries, so a reader must
 * check for null at the top field, at activity_info inside it and on each list. Several nested
 * types share identical field sets but are distinct classes, so values cannot be assigned across
 * them without conversion.
 */
package com.lorverex.entity;

import java.util.List;

public class GoodsDetailEntity {

    /**
     * A single object, not a list; null until setGoods_info is called, and nothing fills it from
     * other fields.
     */
    private GoodsInfoBean goods_info;
    /**
     * A lone String alongside goods_banner_array; the class never derives either one from the
     * other, and each is set on its own.
     */
    private String goods_banner;
    /**
     * Each entry wraps one banner_img string; the list reference is stored and returned without
     * copying.
     */
    private List<BannerArrayBean> goods_banner_array;
    /**
     * A list of GoodsBodyBean, each holding a single src string; the order is whatever the list
     * passed in had.
     */
    private List<GoodsBodyBean> goods_body;
    /**
     * A list of PintuanInfoBean entries, kept separate from the two pintuan_info strings below,
     * which are plain text fields rather than part of any entry.
     */
    private List<PintuanInfoBean> pintuan_info;
    /**
     * Stored as its own String; the code here does not link it to any PintuanInfoBean.
     */
    private String pintuan_info_member;
    /**
     * Another standalone String; setting it does not alter pintuan_info or pintuan_info_member.
     */
    private String pintuan_info_cancel;
    /**
     * A single TreetypeInfoBean; like every object field, it is null until set.
     */
    private TreetypeInfoBean treetype_info;
    /**
     * A single BrandInfoBean, so only one brand per entity can be represented.
     */
    private BrandInfoBean brand_info;
    /**
     * Refers to the nested GoodsDetailEntity.ActivityInfoBean, not to GoodsBean's
     * IsActivityBean.ActivityInfoBean; the two share a simple name but are unrelated types with
     * different fields.
     */
    private ActivityInfoBean activity_info;
    /**
     * The related and similar-price lists use two classes with the same six fields, so a
     * GoodsRelatedBean cannot be added to goods_similar_price without converting it.
     */
    private List<GoodsRelatedBean> goods_related;
    /**
     * Null until set; an empty list and a null list are different states that callers must both
     * handle.
     */
    private List<GoodsSimilarPriceBean> goods_similar_price;
    /**
     * The customer services and renzheng info fields use separate types with identical four string
     * fields, so each is set independently.
     */
    private CustomerServicesInfoBean customer_services_info;
    private RenzhengInfoBean renzheng_info;
    /**
     * State1InfoBean has only title and content, a subset of the fields of the two types above.
     */
    private State1InfoBean state1_info;

    public GoodsInfoBean getGoods_info() {
        return goods_info;
    }

    public void setGoods_info(GoodsInfoBean goods_info) {
        this.goods_info = goods_info;
    }

    public String getGoods_banner() {
        return goods_banner;
    }

    public void setGoods_banner(String goods_banner) {
        this.goods_banner = goods_banner;
    }

    /**
     * Returns the stored list itself; callers that modify it modify this entity's state.
     */
    public List<BannerArrayBean> getGoods_banner_array() {
        return goods_banner_array;
    }

    public void setGoods_banner_array(List<BannerArrayBean> goods_banner_array) {
        this.goods_banner_array = goods_banner_array;
    }

    public List<GoodsBodyBean> getGoods_body() {
        return goods_body;
    }

    public void setGoods_body(List<GoodsBodyBean> goods_body) {
        this.goods_body = goods_body;
    }

    public List<PintuanInfoBean> getPintuan_info() {
        return pintuan_info;
    }

    public void setPintuan_info(List<PintuanInfoBean> pintuan_info) {
        this.pintuan_info = pintuan_info;
    }

    public String getPintuan_info_member() {
        return pintuan_info_member;
    }

    public void setPintuan_info_member(String pintuan_info_member) {
        this.pintuan_info_member = pintuan_info_member;
    }

    public String getPintuan_info_cancel() {
        return pintuan_info_cancel;
    }

    public void setPintuan_info_cancel(String pintuan_info_cancel) {
        this.pintuan_info_cancel = pintuan_info_cancel;
    }

    public TreetypeInfoBean getTreetype_info() {
        return treetype_info;
    }

    public void setTreetype_info(TreetypeInfoBean treetype_info) {
        this.treetype_info = treetype_info;
    }

    public BrandInfoBean getBrand_info() {
        return brand_info;
    }

    public void setBrand_info(BrandInfoBean brand_info) {
        this.brand_info = brand_info;
    }

    public ActivityInfoBean getActivity_info() {
        return activity_info;
    }

    public void setActivity_info(ActivityInfoBean activity_info) {
        this.activity_info = activity_info;
    }

    public List<GoodsRelatedBean> getGoods_related() {
        return goods_related;
    }

    public void setGoods_related(List<GoodsRelatedBean> goods_related) {
        this.goods_related = goods_related;
    }

    public List<GoodsSimilarPriceBean> getGoods_similar_price() {
        return goods_similar_price;
    }

    public void setGoods_similar_price(List<GoodsSimilarPriceBean> goods_similar_price) {
        this.goods_similar_price = goods_similar_price;
    }

    public CustomerServicesInfoBean getCustomer_services_info() {
        return customer_services_info;
    }

    public void setCustomer_services_info(CustomerServicesInfoBean customer_services_info) {
        this.customer_services_info = customer_services_info;
    }

    public RenzhengInfoBean getRenzheng_info() {
        return renzheng_info;
    }

    public void setRenzheng_info(RenzhengInfoBean renzheng_info) {
        this.renzheng_info = renzheng_info;
    }

    public State1InfoBean getState1_info() {
        return state1_info;
    }

    public void setState1_info(State1InfoBean state1_info) {
        this.state1_info = state1_info;
    }

    /**
     * Static nested holder of seventeen fields, sixteen strings and one boolean, all null or false
     * until set.
     */
    public static class GoodsInfoBean {

        private String goods_name;
        private String goods_image;
        private String grade_name;
        /**
         * The dimensions are strings, so computing with them needs the caller to parse each value
         * and handle text that is not a number.
         */
        private String size_length;
        private String size_width;
        private String size_height;
        /**
         * Has the same name as TreetypeInfoBean's new_gc_name field, but the code keeps no link
         * between them; each is set separately.
         */
        private String new_gc_name;
        /**
         * producing_name, warehouse_name and purpose_name are plain strings; no lookup or id links
         * them to other types here.
         */
        private String producing_name;
        private String warehouse_name;
        private String purpose_name;
        /**
         * goods_price and goods_storage are text; no numeric range or format is enforced when
         * either is set.
         */
        private String goods_price;
        private String goods_storage;
        /**
         * units_name here and in PintuanInfoBean are separate fields with no link between them.
         */
        private String units_name;
        /**
         * The only boolean here; its accessor follows the JavaBeans isX form, giving
         * isIs_favorate, so the bean property name is is_favorate.
         */
        private boolean is_favorate;
        /**
         * has_video is a String, not a boolean, so whatever text is set is returned unchanged and
         * the caller decides how to read it.
         */
        private String has_video;
        /**
         * banner_video is a String independent of has_video; the class sets neither from the
         * other.
         */
        private String banner_video;
        /**
         * goods_quota is also a String with no numeric checks here.
         */
        private String goods_quota;

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_image() {
            return goods_image;
        }

        public void setGoods_image(String goods_image) {
            this.goods_image = goods_image;
        }

        public String getGrade_name() {
            return grade_name;
        }

        public void setGrade_name(String grade_name) {
            this.grade_name = grade_name;
        }

        public String getSize_length() {
            return size_length;
        }

        public void setSize_length(String size_length) {
            this.size_length = size_length;
        }

        public String getSize_width() {
            return size_width;
        }

        public void setSize_width(String size_width) {
            this.size_width = size_width;
        }

        public String getSize_height() {
            return size_height;
        }

        public void setSize_height(String size_height) {
            this.size_height = size_height;
        }

        public String getNew_gc_name() {
            return new_gc_name;
        }

        public void setNew_gc_name(String new_gc_name) {
            this.new_gc_name = new_gc_name;
        }

        public String getProducing_name() {
            return producing_name;
        }

        public void setProducing_name(String producing_name) {
            this.producing_name = producing_name;
        }

        public String getWarehouse_name() {
            return warehouse_name;
        }

        public void setWarehouse_name(String warehouse_name) {
            this.warehouse_name = warehouse_name;
        }

        public String getPurpose_name() {
            return purpose_name;
        }

        public void setPurpose_name(String purpose_name) {
            this.purpose_name = purpose_name;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public String getGoods_storage() {
            return goods_storage;
        }

        public void setGoods_storage(String goods_storage) {
            this.goods_storage = goods_storage;
        }

        public String getUnits_name() {
            return units_name;
        }

        public void setUnits_name(String units_name) {
            this.units_name = units_name;
        }

        public boolean isIs_favorate() {
            return is_favorate;
        }

        public void setIs_favorate(boolean is_favorate) {
            this.is_favorate = is_favorate;
        }

        public String getHas_video() {
            return has_video;
        }

        public void setHas_video(String has_video) {
            this.has_video = has_video;
        }

        public String getBanner_video() {
            return banner_video;
        }

        public void setBanner_video(String banner_video) {
            this.banner_video = banner_video;
        }

        public String getGoods_quota() {
            return goods_quota;
        }

        public void setGoods_quota(String goods_quota) {
            this.goods_quota = goods_quota;
        }
    }

    /**
     * Wraps a single banner_img string so that banner images can be held as a list of objects.
     */
    public static class BannerArrayBean {

        private String banner_img;

        public String getBanner_img() {
            return banner_img;
        }

        public void setBanner_img(String banner_img) {
            this.banner_img = banner_img;
        }
    }

    /**
     * Single-field holder for src; there is one instance per element of goods_body.
     */
    public static class GoodsBodyBean {

        private String src;

        public String getSrc() {
            return src;
        }

        public void setSrc(String src) {
            this.src = src;
        }
    }

    /**
     * Four string fields per entry, all null until their setters run.
     */
    public static class PintuanInfoBean {

        private String img_path;
        private String show_name;
        /**
         * order_storage and units_name are separate strings; the class never combines them.
         */
        private String order_storage;
        private String units_name;

        public String getImg_path() {
            return img_path;
        }

        public void setImg_path(String img_path) {
            this.img_path = img_path;
        }

        public String getShow_name() {
            return show_name;
        }

        public void setShow_name(String show_name) {
            this.show_name = show_name;
        }

        public String getOrder_storage() {
            return order_storage;
        }

        public void setOrder_storage(String order_storage) {
            this.order_storage = order_storage;
        }

        public String getUnits_name() {
            return units_name;
        }

        public void setUnits_name(String units_name) {
            this.units_name = units_name;
        }
    }

    /**
     * Static nested type with four strings, none of them checked; has_content is text rather than
     * a boolean.
     */
    public static class TreetypeInfoBean {

        /**
         * new_gc_id is a String like the other ids in this file.
         */
        private String new_gc_id;
        private String new_gc_name;
        /**
         * img_card is a String; nothing here loads or validates what it points to.
         */
        private String img_card;
        private String has_content;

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

    /**
     * Three strings; brand_id is a String, not a number, so comparing ids means comparing text.
     */
    public static class BrandInfoBean {

        private String brand_id;
        private String brand_name;
        private String brand_english;

        public String getBrand_id() {
            return brand_id;
        }

        public void setBrand_id(String brand_id) {
            this.brand_id = brand_id;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }

        public String getBrand_english() {
            return brand_english;
        }

        public void setBrand_english(String brand_english) {
            this.brand_english = brand_english;
        }
    }

    /**
     * A two-level holder: a String is_activity beside a list of ActivityInfoBeanX entries; the
     * String is not checked against whether the list is empty or null.
     */
    public static class ActivityInfoBean {

        private String is_activity;
        /**
         * A nested type may not share its enclosing class's simple name, so the element type is
         * ActivityInfoBeanX; the list itself may be null, empty or hold several entries.
         */
        private List<ActivityInfoBeanX> activity_info;

        public String getIs_activity() {
            return is_activity;
        }

        public void setIs_activity(String is_activity) {
            this.is_activity = is_activity;
        }

        public List<ActivityInfoBeanX> getActivity_info() {
            return activity_info;
        }

        public void setActivity_info(List<ActivityInfoBeanX> activity_info) {
            this.activity_info = activity_info;
        }

        /**
         * Seventeen string fields per activity entry, each independent; nothing computes one from
         * another.
         */
        public static class ActivityInfoBeanX {

            /**
             * activity_detail_id is a String, so ids are compared as text.
             */
            private String activity_detail_id;
            private String activity_type;
            /**
             * pintuan_state is text; no allowed set of values or transitions is enforced.
             */
            private String pintuan_state;
            /**
             * str1, str2 and str3 are three unrelated String fields; the code gives them no
             * structure.
             */
            private String str1;
            private String str2;
            private String str3;
            private String activity_play;
            private String activity_detail_rule;
            /**
             * activity_detail_rule_value and activity_detail_rule_value_up are independent
             * strings; no ordering or numeric comparison between them is enforced.
             */
            private String activity_detail_rule_value;
            private String activity_detail_rule_value_up;
            /**
             * ar_str and ar_str2 are two independent strings with no checks.
             */
            private String ar_str;
            private String ar_str2;
            /**
             * discount_price42 is a String, set and read as given with no numeric checks.
             */
            private String discount_price42;
            /**
             * storage_percent is text, so a value outside 0 to 100, or one that is not a number at
             * all, is stored without complaint.
             */
            private String storage_percent;
            /**
             * sold_storage is separate from storage_percent; the class never derives one from the
             * other.
             */
            private String sold_storage;
            /**
             * dtend is kept as a String, not a date type; no parsing or time zone handling happens
             * here.
             */
            private String dtend;
            /**
             * is_remind is text too; changing it through the setter only updates this object, and
             * nothing else is notified.
             */
            private String is_remind;

            public String getActivity_detail_id() {
                return activity_detail_id;
            }

            public void setActivity_detail_id(String activity_detail_id) {
                this.activity_detail_id = activity_detail_id;
            }

            public String getActivity_type() {
                return activity_type;
            }

            public void setActivity_type(String activity_type) {
                this.activity_type = activity_type;
            }

            public String getPintuan_state() {
                return pintuan_state;
            }

            public void setPintuan_state(String pintuan_state) {
                this.pintuan_state = pintuan_state;
            }

            public String getStr1() {
                return str1;
            }

            public void setStr1(String str1) {
                this.str1 = str1;
            }

            public String getStr2() {
                return str2;
            }

            public void setStr2(String str2) {
                this.str2 = str2;
            }

            public String getStr3() {
                return str3;
            }

            public void setStr3(String str3) {
                this.str3 = str3;
            }

            public String getActivity_play() {
                return activity_play;
            }

            public void setActivity_play(String activity_play) {
                this.activity_play = activity_play;
            }

            public String getActivity_detail_rule() {
                return activity_detail_rule;
            }

            public void setActivity_detail_rule(String activity_detail_rule) {
                this.activity_detail_rule = activity_detail_rule;
            }

            public String getActivity_detail_rule_value() {
                return activity_detail_rule_value;
            }

            public void setActivity_detail_rule_value(String activity_detail_rule_value) {
                this.activity_detail_rule_value = activity_detail_rule_value;
            }

            public String getActivity_detail_rule_value_up() {
                return activity_detail_rule_value_up;
            }

            public void setActivity_detail_rule_value_up(String activity_detail_rule_value_up) {
                this.activity_detail_rule_value_up = activity_detail_rule_value_up;
            }

            public String getAr_str() {
                return ar_str;
            }

            public void setAr_str(String ar_str) {
                this.ar_str = ar_str;
            }

            public String getAr_str2() {
                return ar_str2;
            }

            public void setAr_str2(String ar_str2) {
                this.ar_str2 = ar_str2;
            }

            public String getDiscount_price42() {
                return discount_price42;
            }

            public void setDiscount_price42(String discount_price42) {
                this.discount_price42 = discount_price42;
            }

            public String getStorage_percent() {
                return storage_percent;
            }

            public void setStorage_percent(String storage_percent) {
                this.storage_percent = storage_percent;
            }

            public String getSold_storage() {
                return sold_storage;
            }

            public void setSold_storage(String sold_storage) {
                this.sold_storage = sold_storage;
            }

            public String getDtend() {
                return dtend;
            }

            public void setDtend(String dtend) {
                this.dtend = dtend;
            }

            public String getIs_remind() {
                return is_remind;
            }

            public void setIs_remind(String is_remind) {
                this.is_remind = is_remind;
            }
        }
    }

    /**
     * Six string fields, identical in name and type to those of GoodsSimilarPriceBean, but in a
     * separate class.
     */
    public static class GoodsRelatedBean {

        private String goods_id;
        private String goods_image_url;
        private String goods_name;
        private String grade_name;
        /**
         * goods_promotion_price is text, like every price in this file.
         */
        private String goods_promotion_price;
        private String activity_type;

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_image_url() {
            return goods_image_url;
        }

        public void setGoods_image_url(String goods_image_url) {
            this.goods_image_url = goods_image_url;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGrade_name() {
            return grade_name;
        }

        public void setGrade_name(String grade_name) {
            this.grade_name = grade_name;
        }

        public String getGoods_promotion_price() {
            return goods_promotion_price;
        }

        public void setGoods_promotion_price(String goods_promotion_price) {
            this.goods_promotion_price = goods_promotion_price;
        }

        public String getActivity_type() {
            return activity_type;
        }

        public void setActivity_type(String activity_type) {
            this.activity_type = activity_type;
        }
    }

    /**
     * A separate type with the same six strings as GoodsRelatedBean, so the two lists are not
     * interchangeable at compile time.
     */
    public static class GoodsSimilarPriceBean {

        private String goods_id;
        private String goods_image_url;
        private String goods_name;
        private String grade_name;
        private String goods_promotion_price;
        private String activity_type;

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_image_url() {
            return goods_image_url;
        }

        public void setGoods_image_url(String goods_image_url) {
            this.goods_image_url = goods_image_url;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGrade_name() {
            return grade_name;
        }

        public void setGrade_name(String grade_name) {
            this.grade_name = grade_name;
        }

        public String getGoods_promotion_price() {
            return goods_promotion_price;
        }

        public void setGoods_promotion_price(String goods_promotion_price) {
            this.goods_promotion_price = goods_promotion_price;
        }

        public String getActivity_type() {
            return activity_type;
        }

        public void setActivity_type(String activity_type) {
            this.activity_type = activity_type;
        }
    }

    /**
     * Four independent strings, with no format check on either mobile field.
     */
    public static class CustomerServicesInfoBean {

        private String title;
        private String content;
        /**
         * mobile_head and mobile are separate strings; the class never joins them.
         */
        private String mobile_head;
        private String mobile;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getMobile_head() {
            return mobile_head;
        }

        public void setMobile_head(String mobile_head) {
            this.mobile_head = mobile_head;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }

    /**
     * The same four fields as CustomerServicesInfoBean in a distinct type, so one cannot be passed
     * where the other is expected.
     */
    public static class RenzhengInfoBean {

        private String title;
        private String content;
        private String mobile_head;
        private String mobile;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getMobile_head() {
            return mobile_head;
        }

        public void setMobile_head(String mobile_head) {
            this.mobile_head = mobile_head;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }

    /**
     * Only two strings, title and content, each null until set.
     */
    public static class State1InfoBean {

        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
