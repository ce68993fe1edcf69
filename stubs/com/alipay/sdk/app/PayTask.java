// Stand-in for the Alipay SDK's PayTask (billing; not run here): every payment is answered as
// cancelled by the user (resultStatus 6001), in the SDK's result-string form.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Answers unpaid: the user cancelled. */
    public String pay(String orderInfo) {
        return "resultStatus={6001};memo={user cancelled};result={}";
    }
}
