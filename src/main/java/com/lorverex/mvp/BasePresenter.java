/*
 * Lifecycle contract for presenters: init sets them up, unInit releases them.
 */
package com.lorverex.mvp;

public interface BasePresenter {

    void init();

    void unInit();
}
