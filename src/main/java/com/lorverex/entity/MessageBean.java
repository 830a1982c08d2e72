/*
 * Holds one message as a two-level bean. The outer MessageBean carries a message type code and a
 * description string. A nested DataBean carries the ids, names, image paths and link target that
 * the message points at. Every member is a private field with a public getter and setter, and
 * nothing is checked or derived on the way in or out. Reference fields start as null and stay null
 * when no value is set, so readers must null-check data before reaching into it.
 */
package com.lorverex.entity;

/*
 * 消息的Bean类
 */
public class MessageBean {
    /**
     * This is the nested payload. Both getData/setData and getDataBean/setDataBean read and write
     * this one field, so whichever setter runs last decides its value.
     */
    private DataBean data;
    /**
     * The message type is held as a string code with no parsing, so any comparison against it must
     * be a string comparison.
     */
    private String msgtp;
    /**
     * Free-text description, stored exactly as passed to setMsgdesc.
     */
    private String msgdesc;
    private String title;

    /**
     * Holds the detail record for one message. Every field is a String and starts null. Nothing in
     * the class ties link_type to which of the id fields below is filled.
     */
    public static class DataBean {
        /**
         * msg_id :                   *消息id
         * link_type :                *消息类型
         * link_id :                 * 商品id
         * link_name :               * 名称
         * link_img_path :
         * img_path :                * 图片地址
         * memo :                     * 简介
         */

        private String msg_id;
        /**
         * The type code is kept as text; any dispatch on it happens in callers, not in this class.
         */
        private String link_type;
        private String link_id;
        private String link_name;
        /**
         * link_img_path is kept apart from img_path. The two image fields have their own accessors
         * and are never copied into each other here.
         */
        private String link_img_path;
        private String img_path;
        private String memo;
        private String approval_id;//审批id
        private String data_title;//标题
        private String data_url;//跳转链接
        /**
         * goods_id is a separate field from link_id, even though both are described as a goods id,
         * so setting one leaves the other unchanged.
         */
        private String goods_id;//商品id
        private String order_id;//订单id
        private String activity_id;//活动id
        private String news_id;//新闻id
        private String video_id;//视频id
        private String album_id;//专辑id
        /**
         * new_gc_id, is_screen and area_id carry no description. They are stored and returned as
         * given, and are null when never set.
         */
        private String new_gc_id;
        private String is_screen;
        private String area_id;

        public String getLink_type() {
            return link_type;
        }

        public void setLink_type(String link_type) {
            this.link_type = link_type;
        }

        public String getLink_id() {
            return link_id;
        }

        public void setLink_id(String link_id) {
            this.link_id = link_id;
        }

        public String getLink_name() {
            return link_name;
        }

        public void setLink_name(String link_name) {
            this.link_name = link_name;
        }

        public String getImg_path() {
            return img_path;
        }

        public void setImg_path(String img_path) {
            this.img_path = img_path;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public String getNew_gc_id() {
            return new_gc_id;
        }

        public void setNew_gc_id(String new_gc_id) {
            this.new_gc_id = new_gc_id;
        }

        public String getMsg_id() {
            return msg_id;
        }

        public void setMsg_id(String msg_id) {
            this.msg_id = msg_id;
        }

        public String getData_title() {
            return data_title;
        }

        public void setData_title(String data_title) {
            this.data_title = data_title;
        }

        public String getData_url() {
            return data_url;
        }

        public void setData_url(String data_url) {
            this.data_url = data_url;
        }

        public String getApproval_id() {
            return approval_id;
        }

        public void setApproval_id(String approval_id) {
            this.approval_id = approval_id;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getActivity_id() {
            return activity_id;
        }

        public void setActivity_id(String activity_id) {
            this.activity_id = activity_id;
        }

        public String getNews_id() {
            return news_id;
        }

        public void setNews_id(String news_id) {
            this.news_id = news_id;
        }

        public String getVideo_id() {
            return video_id;
        }

        public void setVideo_id(String video_id) {
            this.video_id = video_id;
        }

        public String getAlbum_id() {
            return album_id;
        }

        public void setAlbum_id(String album_id) {
            this.album_id = album_id;
        }

        public String getLink_img_path() {
            return link_img_path;
        }

        public void setLink_img_path(String link_img_path) {
            this.link_img_path = link_img_path;
        }

        public String getArea_id() {
            return area_id;
        }

        public void setArea_id(String area_id) {
            this.area_id = area_id;
        }

        public String getIs_screen() {
            return is_screen;
        }

        public void setIs_screen(String is_screen) {
            this.is_screen = is_screen;
        }
    }

    /**
     * Returns the same field as getDataBean, which may be null.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsgtp() {
        return msgtp;
    }

    public void setMsgtp(String msgtp) {
        this.msgtp = msgtp;
    }

    public String getMsgdesc() {
        return msgdesc;
    }

    public void setMsgdesc(String msgdesc) {
        this.msgdesc = msgdesc;
    }

    /**
     * Alias of getData, reading the same data field.
     */
    public DataBean getDataBean() {
        return data;
    }

    /**
     * Alias of setData. Calling either one replaces the reference returned by both getters.
     */
    public void setDataBean(DataBean data) {
        this.data = data;
    }
}
