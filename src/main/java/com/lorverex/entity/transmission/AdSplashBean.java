/*
 * Holds ten string fields for one entry, each with a plain getter and setter and null until set.
 * Two groups of target fields sit side by side, route_type with route_id and link_type with
 * link_name and link_id, and this class does not choose between them.
 */
package com.lorverex.entity.transmission;

public class AdSplashBean {

    /**
     * ad_img and ad_limg are two separate image fields; neither getter falls back to the other
     * when one is null.
     */
    private String ad_img;
    private String ad_limg;
    private String route_type;
    private String route_id;
    private String item_title;
    private String memo;
    /**
     * The link_type, link_name, link_id and img_path fields repeat those of
     * VideoList_Bean.LinkInfoBean, which holds its img_path in img_pathX.
     */
    private String link_type;
    private String link_name;
    private String link_id;
    private String img_path;

    public String getAd_img() {
        return ad_img;
    }

    public void setAd_img(String ad_img) {
        this.ad_img = ad_img;
    }

    public String getAd_limg() {
        return ad_limg;
    }

    public void setAd_limg(String ad_limg) {
        this.ad_limg = ad_limg;
    }

    public String getRoute_type() {
        return route_type;
    }

    public void setRoute_type(String route_type) {
        this.route_type = route_type;
    }

    public String getRoute_id() {
        return route_id;
    }

    public void setRoute_id(String route_id) {
        this.route_id = route_id;
    }

    public String getItem_title() {
        return item_title;
    }

    public void setItem_title(String item_title) {
        this.item_title = item_title;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getLink_type() {
        return link_type;
    }

    public void setLink_type(String link_type) {
        this.link_type = link_type;
    }

    public String getLink_name() {
        return link_name;
    }

    public void setLink_name(String link_name) {
        this.link_name = link_name;
    }

    public String getLink_id() {
        return link_id;
    }

    public void setLink_id(String link_id) {
        this.link_id = link_id;
    }

    public String getImg_path() {
        return img_path;
    }

    public void setImg_path(String img_path) {
        this.img_path = img_path;
    }
}
