/*
 * Holds the detail of one product listing in three independent parts: an album header with images,
 * a name and memo and type names; a list of goods, each with grade, dimensions, price, unit and an
 * activity block; and a list of tree types with id, name and image. It contains no logic, so
 * prices and sizes stay as text until a caller parses them. Fields start as null, and getters
 * return stored references rather than copies, so list edits made through a getter change the
 * bean.
 */
package com.lorverex.entity;

import java.util.List;

public class ProductListDetailBean {

    /**
     * A single object, unlike the two list fields below. A null here makes every album value
     * unreachable.
     */
    private AlbumInfosBean album_infos;
    private List<GoodsInfoBean> goods_info;
    private List<TreetypeInfoBean> treetype_info;

    public AlbumInfosBean getAlbum_infos() {
        return album_infos;
    }

    public void setAlbum_infos(AlbumInfosBean album_infos) {
        this.album_infos = album_infos;
    }

    public List<GoodsInfoBean> getGoods_info() {
        return goods_info;
    }

    public void setGoods_info(List<GoodsInfoBean> goods_info) {
        this.goods_info = goods_info;
    }

    public List<TreetypeInfoBean> getTreetype_info() {
        return treetype_info;
    }

    public void setTreetype_info(List<TreetypeInfoBean> treetype_info) {
        this.treetype_info = treetype_info;
    }

    /**
     * Groups the album header: a list of images, one name and memo pair, and a list of type names.
     */
    public static class AlbumInfosBean {

        /**
         * Each element wraps one path string, so collecting paths means calling getImg_path on
         * every element.
         */
        private List<ImgListBean> img_list;
        private AlbumInfoBean album_info;
        private List<AlbumTypeBean> album_type;

        public List<ImgListBean> getImg_list() {
            return img_list;
        }

        public void setImg_list(List<ImgListBean> img_list) {
            this.img_list = img_list;
        }

        public AlbumInfoBean getAlbum_info() {
            return album_info;
        }

        public void setAlbum_info(AlbumInfoBean album_info) {
            this.album_info = album_info;
        }

        public List<AlbumTypeBean> getAlbum_type() {
            return album_type;
        }

        public void setAlbum_type(List<AlbumTypeBean> album_type) {
            this.album_type = album_type;
        }

        public static class ImgListBean {

            private String img_path;

            public String getImg_path() {
                return img_path;
            }

            public void setImg_path(String img_path) {
                this.img_path = img_path;
            }
        }

        /**
         * One name and memo pair covers the whole album, not one pair per image.
         */
        public static class AlbumInfoBean {

            private String album_name;
            private String album_memo;

            public String getAlbum_name() {
                return album_name;
            }

            public void setAlbum_name(String album_name) {
                this.album_name = album_name;
            }

            public String getAlbum_memo() {
                return album_memo;
            }

            public void setAlbum_memo(String album_memo) {
                this.album_memo = album_memo;
            }
        }

        /**
         * Each element wraps a single type name, and the album may carry several.
         */
        public static class AlbumTypeBean {

            private String type_name;

            public String getType_name() {
                return type_name;
            }

            public void setType_name(String type_name) {
                this.type_name = type_name;
            }
        }
    }

    /**
     * One product row. Length, width, height and price are all strings, so a volume such as "2" ×
     * "3" × "4" = 24 can only be computed after parsing each value. The parse must also handle
     * null or non-numeric text.
     */
    public static class GoodsInfoBean {

        private String goods_id;
        private String goods_name;
        private String goods_image;
        private String grade_name;
        private String size_length;
        private String size_width;
        private String size_height;
        /**
         * Base price as text. Any discount is held separately in is_activity.activity_info, and
         * nothing in this class combines the two.
         */
        private String goods_price;
        private String units_name;
        /**
         * This field is an object that shares its name with the String flag inside IsActivityBean.
         * getIs_activity().getIs_activity() reads that inner flag, and the outer call may return
         * null.
         */
        private IsActivityBean is_activity;

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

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

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public String getUnits_name() {
            return units_name;
        }

        public void setUnits_name(String units_name) {
            this.units_name = units_name;
        }

        public IsActivityBean getIs_activity() {
            return is_activity;
        }

        public void setIs_activity(IsActivityBean is_activity) {
            this.is_activity = is_activity;
        }

        /**
         * Pairs a string flag with a list of activity entries. The flag is text, not a boolean, so
         * checks must compare strings. Nothing keeps the list consistent with the flag, so the
         * list may be null or empty whatever the flag says.
         */
        public static class IsActivityBean {

            private String is_activity;
            private List<ActivityInfoBean> activity_info;

            public String getIs_activity() {
                return is_activity;
            }

            public void setIs_activity(String is_activity) {
                this.is_activity = is_activity;
            }

            public List<ActivityInfoBean> getActivity_info() {
                return activity_info;
            }

            public void setActivity_info(List<ActivityInfoBean> activity_info) {
                this.activity_info = activity_info;
            }

            /**
             * One activity entry: a type value and a discount price, both as text.
             */
            public static class ActivityInfoBean {

                private String activity_type;
                private String discount_price;

                public String getActivity_type() {
                    return activity_type;
                }

                public void setActivity_type(String activity_type) {
                    this.activity_type = activity_type;
                }

                public String getDiscount_price() {
                    return discount_price;
                }

                public void setDiscount_price(String discount_price) {
                    this.discount_price = discount_price;
                }
            }
        }
    }

    /**
     * One tree type with an id, a display name and an image reference. GoodsInfoBean has no
     * treetype_id, so nothing here links a goods row to a tree type.
     */
    public static class TreetypeInfoBean {

        private String treetype_id;
        private String new_gc_name;
        private String img_card;

        public String getTreetype_id() {
            return treetype_id;
        }

        public void setTreetype_id(String treetype_id) {
            this.treetype_id = treetype_id;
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
    }
}
