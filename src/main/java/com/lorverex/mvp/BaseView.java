/*
 * View half of the presenter link; it also supplies stream lifecycle binding through BindHelper.
 */
package com.lorverex.mvp;

public interface BaseView<P extends BasePresenter> extends BindHelper {

    void onAttachPresenter();

    void onDetachPresenter();

    void setPresenter(P presenter);
}
