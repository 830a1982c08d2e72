/*
 * ARouter navigation callback that, once a route arrives, calls closeActivity on the
 * GoodsDetailActivity it was built with.
 */
package com.lorverex.activity.goods;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;

class CloseOnArrivalCallback extends NavCallback {
    final GoodsDetailActivity activity;

    CloseOnArrivalCallback(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onArrival(Postcard postcard) {
        activity.closeActivity();
    }
}
