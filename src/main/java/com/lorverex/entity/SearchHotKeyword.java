/*
 * Holds one list of strings, hot_search, and hands back the same list object it was given.
 */
package com.lorverex.entity;

import java.util.List;

public class SearchHotKeyword {

    private List<String> hot_search;

    public List<String> getHot_search() {
        return hot_search;
    }

    public void setHot_search(List<String> hot_search) {
        this.hot_search = hot_search;
    }
}
