/*
 * Holds the display settings for one pintuan info block under a single pintuan_info reference. The
 * settings are an image path, start and end times, a ready-made countdown text, a description
 * line, three color strings, an is_cd value and a pintuan_state. Every field is a String stored as
 * given, so nothing here computes time_str from dtst and dtend. A caller that shows time_str shows
 * the stored text, which changes only when set again.
 */
package com.lorverex.entity;

public class PinTuanInfoBean {

    private PintuanInfoBean pintuan_info;

    public PintuanInfoBean getPintuan_info() {
        return pintuan_info;
    }

    public void setPintuan_info(PintuanInfoBean pintuan_info) {
        this.pintuan_info = pintuan_info;
    }

    public static class PintuanInfoBean {
        /**
         * img_path2
         * dtst
         * dtend
         * time_str : 剩余： 23 : 59 : 30
         * desc_str : 即可享受活动价
         * bg_color : #FFE4c4
         * font_color : #7FFF00
         * frame_color : #FF82AB
         * is_cd :
         * pintuan_state : 返回值
         */

        private String img_path2;
        private String dtst;
        private String dtend;
        /**
         * Holds pre-formatted text, as in the sample's remaining-time string. This class does not
         * refresh it from dtst or dtend.
         */
        private String time_str;
        private String desc_str;
        /**
         * In the sample the color fields hold hex strings that mix upper- and lower-case letters.
         * A case-sensitive compare of two colors can therefore fail even when they name the same
         * value.
         */
        private String bg_color;
        private String font_color;
        private String frame_color;
        private String is_cd;
        private String pintuan_state;

        public String getPintuan_state() {
            return pintuan_state;
        }

        public void setPintuan_state(String pintuan_state) {
            this.pintuan_state = pintuan_state;
        }

        public String getImg_path2() {
            return img_path2;
        }

        public void setImg_path2(String img_path2) {
            this.img_path2 = img_path2;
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

        public String getTime_str() {
            return time_str;
        }

        public void setTime_str(String time_str) {
            this.time_str = time_str;
        }

        public String getDesc_str() {
            return desc_str;
        }

        public void setDesc_str(String desc_str) {
            this.desc_str = desc_str;
        }

        public String getBg_color() {
            return bg_color;
        }

        public void setBg_color(String bg_color) {
            this.bg_color = bg_color;
        }

        public String getFont_color() {
            return font_color;
        }

        public void setFont_color(String font_color) {
            this.font_color = font_color;
        }

        public String getFrame_color() {
            return frame_color;
        }

        public void setFrame_color(String frame_color) {
            this.frame_color = frame_color;
        }

        public String getIs_cd() {
            return is_cd;
        }

        public void setIs_cd(String is_cd) {
            this.is_cd = is_cd;
        }
    }
}
