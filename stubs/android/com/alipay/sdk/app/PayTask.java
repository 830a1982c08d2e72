// Stand-in for the Alipay SDK's PayTask (no registry serves it here): no payment service can be
// reached, so every payment ends unpaid, as when the user cancels.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private static final String RESULT_CANCELLED = "resultStatus={6001};memo={用户取消};result={}";
    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Answers the order with the cancelled result, in the SDK's resultStatus={..};memo={..};result={..}
     * form.
     */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        return RESULT_CANCELLED;
    }
}
