/*
 * Holds two independent lists: album type entries, and tree groups that each hold class entries.
 * Every entry has a name and a selected-state boolean; no method links the two lists or keeps the
 * flags consistent.
 */
package com.lorverex.entity;

import java.util.List;

public class AlbumTypeBean {

    private List<AlbumTypeListBean> album_type_list;
    private List<TreeListBean> tree_list;

    public List<AlbumTypeListBean> getAlbum_type_list() {
        return album_type_list;
    }

    public void setAlbum_type_list(List<AlbumTypeListBean> album_type_list) {
        this.album_type_list = album_type_list;
    }

    public List<TreeListBean> getTree_list() {
        return tree_list;
    }

    public void setTree_list(List<TreeListBean> tree_list) {
        this.tree_list = tree_list;
    }

    public static class AlbumTypeListBean {

        private String type_name;
        /**
         * This is false by default and changes only through setIs_click; its getter is named
         * isIs_click.
         */
        private boolean is_click;

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public boolean isIs_click() {
            return is_click;
        }

        public void setIs_click(boolean is_click) {
            this.is_click = is_click;
        }
    }

    /**
     * Adds one level of nesting: each tree entry holds its own list, which is null until set.
     */
    public static class TreeListBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String gc_name;
            /**
             * This is also false by default; setting it on one entry clears nothing on the others,
             * so any single-choice behaviour is up to the caller.
             */
            private boolean click;

            public String getGc_name() {
                return gc_name;
            }

            public void setGc_name(String gc_name) {
                this.gc_name = gc_name;
            }

            public boolean isClick() {
                return click;
            }

            public void setClick(boolean click) {
                this.click = click;
            }
        }
    }
}
