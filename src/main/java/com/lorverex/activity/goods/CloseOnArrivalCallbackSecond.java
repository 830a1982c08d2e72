/*
 * ARouter navigation callback with the same behaviour: on arrival it calls closeActivity on the
 * GoodsDetailActivity given to its constructor.
 */
package com.lorverex.activity.goods;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;

class CloseOnArrivalCallbackSecond extends NavCallback {
    final GoodsDetailActivity activity;

    CloseOnArrivalCallbackSecond(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onArrival(Postcard postcard) {
        activity.closeActivity();
    }
}
