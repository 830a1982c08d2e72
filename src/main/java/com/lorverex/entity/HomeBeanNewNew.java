/*
 * Gathers every section of a home screen payload into one mutable object: one flag string, one
 * header image holder, and nine lists, one per section type (banners, producing areas, news,
 * categories, brands, videos, purpose groups with their albums, activity areas, new activities).
 * Each section type is a static nested class with a no-argument constructor and getter/setter
 * pairs, so sections are filled independently and in any order. No field is validated or copied.
 * Object fields start null, the one boolean, click, starts false, and getters return the very
 * references the setters stored.
 */
package com.lorverex.entity;

import java.util.List;

public class HomeBeanNewNew {

    /**
     * Kept as a String, not a boolean, so readers compare its text, and a missing value is null,
     * not false. LoginBean.LogindataBean has a field with the same name and type, but the two are
     * separate and this code does not link them.
     */
    private String is_limit;
    private List<BannerListBean> banner_list;
    /**
     * A single object, not a list, unlike every other section here; it is null when the header
     * image was never set.
     */
    private HomeImgBean home_img;
    private List<ProducingareaListBean> producingarea_list;
    private List<NewsListBean> news_list;
    private List<CategoryListBean> category_list;
    private List<BrandListBean> brand_list;
    /**
     * Inside this class an unqualified VideoListBean means the nested type declared below, not the
     * one in HomeBeanNew.
     */
    private List<VideoListBean> video_list;
    /**
     * Holds a two-level structure in which each purpose entry owns a nested album list. Removing
     * an entry from this list drops its albums with it, while replacing an inner list leaves this
     * one untouched.
     */
    private List<ProductalbumPurposeListBean> productalbum_purpose_list;
    private List<ActivityAreaListBean> activity_area_list;
    private List<NewActivityListBean> new_activity_list;

    public String getIs_limit() {
        return is_limit;
    }

    public void setIs_limit(String is_limit) {
        this.is_limit = is_limit;
    }

    public List<BannerListBean> getBanner_list() {
        return banner_list;
    }

    public void setBanner_list(List<BannerListBean> banner_list) {
        this.banner_list = banner_list;
    }

    public HomeImgBean getHome_img() {
        return home_img;
    }

    public void setHome_img(HomeImgBean home_img) {
        this.home_img = home_img;
    }

    public List<ProducingareaListBean> getProducingarea_list() {
        return producingarea_list;
    }

    public void setProducingarea_list(List<ProducingareaListBean> producingarea_list) {
        this.producingarea_list = producingarea_list;
    }

    public List<NewsListBean> getNews_list() {
        return news_list;
    }

    public void setNews_list(List<NewsListBean> news_list) {
        this.news_list = news_list;
    }

    public List<CategoryListBean> getCategory_list() {
        return category_list;
    }

    public void setCategory_list(List<CategoryListBean> category_list) {
        this.category_list = category_list;
    }

    public List<BrandListBean> getBrand_list() {
        return brand_list;
    }

    public void setBrand_list(List<BrandListBean> brand_list) {
        this.brand_list = brand_list;
    }

    public List<VideoListBean> getVideo_list() {
        return video_list;
    }

    public void setVideo_list(List<VideoListBean> video_list) {
        this.video_list = video_list;
    }

    public List<ProductalbumPurposeListBean> getProductalbum_purpose_list() {
        return productalbum_purpose_list;
    }

    public void setProductalbum_purpose_list(List<ProductalbumPurposeListBean> productalbum_purpose_list) {
        this.productalbum_purpose_list = productalbum_purpose_list;
    }

    public List<ActivityAreaListBean> getActivity_area_list() {
        return activity_area_list;
    }

    public void setActivity_area_list(List<ActivityAreaListBean> activity_area_list) {
        this.activity_area_list = activity_area_list;
    }

    public List<NewActivityListBean> getNew_activity_list() {
        return new_activity_list;
    }

    public void setNew_activity_list(List<NewActivityListBean> new_activity_list) {
        this.new_activity_list = new_activity_list;
    }

    /**
     * Every section type below follows the same shape: private fields, a getter and setter per
     * field, and no constructor logic, equals or toString override. Two beans with equal fields
     * therefore still compare unequal with equals.
     */
    public static class BannerListBean {

        /**
         * Three parallel strings per banner; the class attaches no meaning to type or data, so how
         * data is read depends on the caller's handling of type.
         */
        private String type;
        private String data;
        private String image;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }

    public static class HomeImgBean {

        private String home_img_path;
        /**
         * The colour is held as an unparsed string; any conversion to a colour value happens
         * outside this class.
         */
        private String home_icon_color;

        public String getHome_img_path() {
            return home_img_path;
        }

        public void setHome_img_path(String home_img_path) {
            this.home_img_path = home_img_path;
        }

        public String getHome_icon_color() {
            return home_icon_color;
        }

        public void setHome_icon_color(String home_icon_color) {
            this.home_icon_color = home_icon_color;
        }
    }

    /**
     * Shares new_gc_id and img_path with CategoryListBean, but uses new_gc_name where
     * CategoryListBean uses name and adds bg_color, so the two types are not interchangeable.
     */
    public static class ProducingareaListBean {

        private String new_gc_id;
        private String new_gc_name;
        private String bg_color;
        private String img_path;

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

        public String getBg_color() {
            return bg_color;
        }

        public void setBg_color(String bg_color) {
            this.bg_color = bg_color;
        }

        public String getImg_path() {
            return img_path;
        }

        public void setImg_path(String img_path) {
            this.img_path = img_path;
        }
    }

    /**
     * Two strings per headline; the url is kept verbatim, with no parsing or checking.
     */
    public static class NewsListBean {

        private String news_title;
        private String url;

        public String getNews_title() {
            return news_title;
        }

        public void setNews_title(String news_title) {
            this.news_title = news_title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    public static class CategoryListBean {

        private String new_gc_id;
        private String name;
        private String img_path;

        public String getNew_gc_id() {
            return new_gc_id;
        }

        public void setNew_gc_id(String new_gc_id) {
            this.new_gc_id = new_gc_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg_path() {
            return img_path;
        }

        public void setImg_path(String img_path) {
            this.img_path = img_path;
        }
    }

    /**
     * brand_id is a String, so ids compare by text: "01" and "1" stay distinct.
     */
    public static class BrandListBean {

        private String brand_id;
        private String brand_name;
        private String img_path;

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

        public String getImg_path() {
            return img_path;
        }

        public void setImg_path(String img_path) {
            this.img_path = img_path;
        }
    }

    /**
     * Richer than HomeBeanNew.VideoListBean: it adds an id, a memo, a media path and a link
     * holder, and types img_path as String rather than Object.
     */
    public static class VideoListBean {

        private String video_id;
        private String video_title;
        private String video_memo;
        private String video_dur;
        private String view_times;
        private String video_path;
        private String img_path;
        /**
         * Borrows the nested LinkInfoBean type from VideoList_Bean in the same package instead of
         * declaring its own, so any change to that type also changes what this field holds.
         */
        private VideoList_Bean.VideoListBean.LinkInfoBean link_info;

        public String getVideo_id() {
            return video_id;
        }

        public void setVideo_id(String video_id) {
            this.video_id = video_id;
        }

        public String getVideo_title() {
            return video_title;
        }

        public void setVideo_title(String video_title) {
            this.video_title = video_title;
        }

        public String getVideo_memo() {
            return video_memo;
        }

        public void setVideo_memo(String video_memo) {
            this.video_memo = video_memo;
        }

        public String getVideo_dur() {
            return video_dur;
        }

        public void setVideo_dur(String video_dur) {
            this.video_dur = video_dur;
        }

        public String getView_times() {
            return view_times;
        }

        public void setView_times(String view_times) {
            this.view_times = view_times;
        }

        public String getVideo_path() {
            return video_path;
        }

        public void setVideo_path(String video_path) {
            this.video_path = video_path;
        }

        public String getImg_path() {
            return img_path;
        }

        public void setImg_path(String img_path) {
            this.img_path = img_path;
        }

        public VideoList_Bean.VideoListBean.LinkInfoBean getLink_info() {
            return link_info;
        }

        public void setLink_info(VideoList_Bean.VideoListBean.LinkInfoBean link_info) {
            this.link_info = link_info;
        }
    }

    /**
     * Groups albums under a purpose heading; each group owns its own productalbum_list, which may
     * be null or empty independently of the others.
     */
    public static class ProductalbumPurposeListBean {

        private String purpose_name;
        /**
         * Primitive flag defaulting to false. It is the only field in this file whose type allows
         * no null, so an unset group always reads as not clicked.
         */
        private boolean click;
        private List<ProductalbumListBean> productalbum_list;

        public String getPurpose_name() {
            return purpose_name;
        }

        public void setPurpose_name(String purpose_name) {
            this.purpose_name = purpose_name;
        }

        public boolean isClick() {
            return click;
        }

        public void setClick(boolean click) {
            this.click = click;
        }

        public List<ProductalbumListBean> getProductalbum_list() {
            return productalbum_list;
        }

        public void setProductalbum_list(List<ProductalbumListBean> productalbum_list) {
            this.productalbum_list = productalbum_list;
        }

        /**
         * Nested one level deeper than the other section types, so its full name is
         * HomeBeanNewNew.ProductalbumPurposeListBean.ProductalbumListBean.
         */
        public static class ProductalbumListBean {

            private String album_id;
            private String album_name;
            private String img_path;

            public String getAlbum_id() {
                return album_id;
            }

            public void setAlbum_id(String album_id) {
                this.album_id = album_id;
            }

            public String getAlbum_name() {
                return album_name;
            }

            public void setAlbum_name(String album_name) {
                this.album_name = album_name;
            }

            public String getImg_path() {
                return img_path;
            }

            public void setImg_path(String img_path) {
                this.img_path = img_path;
            }
        }
    }

    public static class ActivityAreaListBean {

        /**
         * Named area_id like the province and city entries in GoodsFilterConditionBean, but these
         * classes share no type and the code does not link them.
         */
        private String area_id;
        private String activity_name;
        /**
         * A String, not a boolean, so any yes/no reading depends on how the caller compares the
         * text.
         */
        private String is_screen;
        private String img_path;

        public String getArea_id() {
            return area_id;
        }

        public void setArea_id(String area_id) {
            this.area_id = area_id;
        }

        public String getActivity_name() {
            return activity_name;
        }

        public void setActivity_name(String activity_name) {
            this.activity_name = activity_name;
        }

        public String getIs_screen() {
            return is_screen;
        }

        public void setIs_screen(String is_screen) {
            this.is_screen = is_screen;
        }

        public String getImg_path() {
            return img_path;
        }

        public void setImg_path(String img_path) {
            this.img_path = img_path;
        }
    }

    /**
     * Distinct from ActivityAreaListBean: it is keyed by activity_id and activity_type instead of
     * area_id, and it has no name field.
     */
    public static class NewActivityListBean {

        private String activity_id;
        private String activity_type;
        private String img_path;

        public String getActivity_id() {
            return activity_id;
        }

        public void setActivity_id(String activity_id) {
            this.activity_id = activity_id;
        }

        public String getActivity_type() {
            return activity_type;
        }

        public void setActivity_type(String activity_type) {
            this.activity_type = activity_type;
        }

        public String getImg_path() {
            return img_path;
        }

        public void setImg_path(String img_path) {
            this.img_path = img_path;
        }
    }
}
