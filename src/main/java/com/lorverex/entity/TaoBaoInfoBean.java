/*
 * Wraps one info object holding an image path, a background colour and two time strings, all plain
 * String values that the getters return unchanged.
 */
package com.lorverex.entity;

public class TaoBaoInfoBean {

    /**
     * Null until set, so check getTaobao_info() before reading any nested field.
     */
    private TaobaoInfoBean taobao_info;

    public TaobaoInfoBean getTaobao_info() {
        return taobao_info;
    }

    public void setTaobao_info(TaobaoInfoBean taobao_info) {
        this.taobao_info = taobao_info;
    }

    public static class TaobaoInfoBean {

        private String img_path2;
        private String bg_color;
        private String dtst;
        /**
         * Spelled dtend here but dtent in the goods list activity entries; code copying between
         * them must use each name as written.
         */
        private String dtend;

        public String getImg_path2() {
            return img_path2;
        }

        public void setImg_path2(String img_path2) {
            this.img_path2 = img_path2;
        }

        public String getBg_color() {
            return bg_color;
        }

        public void setBg_color(String bg_color) {
            this.bg_color = bg_color;
        }

        public String getDtst() {
            return dtst;
        }

        public void setDtst(String dtst) {
            this.dtst = dtst;
        }

        public String getDtend() {
            return dtend;
        }

        public void setDtend(String dtend) {
            this.dtend = dtend;
        }
    }
}
