/*
 * Holds two independent lists, one of PurposeListBean and one of RoleListBean, each set and read
 * separately. Both item types carry a mutable boolean click next to their string fields, giving
 * callers a per-item flag they can flip without rebuilding the list. The getters return the held
 * list objects directly.
 */
package com.lorverex.entity;

import java.util.List;

public class GetRoleandPurposeBean {

    private List<PurposeListBean> purpose_list;
    private List<RoleListBean> role_list;

    public List<PurposeListBean> getPurpose_list() {
        return purpose_list;
    }

    public void setPurpose_list(List<PurposeListBean> purpose_list) {
        this.purpose_list = purpose_list;
    }

    public List<RoleListBean> getRole_list() {
        return role_list;
    }

    public void setRole_list(List<RoleListBean> role_list) {
        this.role_list = role_list;
    }

    /**
     * Static nested; its click flag starts false for every new instance.
     */
    public static class PurposeListBean {

        private String purpose_id;
        private String purpose_name;
        private String img_path;
        /**
         * The only non-string field; nothing here ties it to other items, so keeping at most one
         * item clicked is up to the caller.
         */
        private boolean click;
        private String content;

        public String getPurpose_id() {
            return purpose_id;
        }

        public void setPurpose_id(String purpose_id) {
            this.purpose_id = purpose_id;
        }

        public String getPurpose_name() {
            return purpose_name;
        }

        public void setPurpose_name(String purpose_name) {
            this.purpose_name = purpose_name;
        }

        public String getImg_path() {
            return img_path;
        }

        public void setImg_path(String img_path) {
            this.img_path = img_path;
        }

        public boolean isClick() {
            return click;
        }

        public void setClick(boolean click) {
            this.click = click;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * Same shape as PurposeListBean's id, name and click fields, without the image or content
     * fields.
     */
    public static class RoleListBean {

        private String role_id;
        private String role_name;
        /**
         * Defaults to false and is set independently of the click flag on any PurposeListBean.
         */
        private boolean click;

        public String getRole_id() {
            return role_id;
        }

        public void setRole_id(String role_id) {
            this.role_id = role_id;
        }

        public String getRole_name() {
            return role_name;
        }

        public void setRole_name(String role_name) {
            this.role_name = role_name;
        }

        public boolean isClick() {
            return click;
        }

        public void setClick(boolean click) {
            this.click = click;
        }
    }
}
