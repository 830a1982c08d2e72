/*
 * Holds a list of entries, each made of an id, a value and a type, all stored as strings.
 */
package com.lorverex.entity;

import java.util.List;

public class FeedBackListBean {


    private List<FeedbackListBean> feedback_list;

    public List<FeedbackListBean> getFeedback_list() {
        return feedback_list;
    }

    public void setFeedback_list(List<FeedbackListBean> feedback_list) {
        this.feedback_list = feedback_list;
    }

    /**
     * Differs from the outer FeedBackListBean only in the case of one letter, so an import or
     * reference can easily pick the wrong class.
     */
    public static class FeedbackListBean {

        private String ft_id;
        private String ft_value;
        private String type;

        public String getFt_id() {
            return ft_id;
        }

        public void setFt_id(String ft_id) {
            this.ft_id = ft_id;
        }

        public String getFt_value() {
            return ft_value;
        }

        public void setFt_value(String ft_value) {
            this.ft_value = ft_value;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
