/*
 * Wraps a list of ImgListBean entries, each holding one src string; the list is null until set and
 * is handed back without copying.
 */
package com.lorverex.entity;

import java.util.List;

public class TreeDetailBean {

    private List<ImgListBean> img_list;

    public List<ImgListBean> getImg_list() {
        return img_list;
    }

    public void setImg_list(List<ImgListBean> img_list) {
        this.img_list = img_list;
    }

    public static class ImgListBean {

        private String src;

        public String getSrc() {
            return src;
        }

        public void setSrc(String src) {
            this.src = src;
        }
    }
}
