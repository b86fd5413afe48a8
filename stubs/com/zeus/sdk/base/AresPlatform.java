// Stand-in for the SDK's platform and billing: billing is not rebuilt. Purchases answer unpaid
// unless a test's own call to setPaying(true) grants them. Each call is logged with its values.
package com.zeus.sdk.base;

import android.app.Activity;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.zeus.sdk.param.PayParams;

import java.util.UUID;

public class AresPlatform {
    private static final String TAG = "AresPlatform";
    private static final int PAID = 10;
    private static final int UNPAID = 11;
    private static final AresPlatform INSTANCE = new AresPlatform();

    private Activity activity;
    private AresInitListener listener;
    private boolean paying;

    public static AresPlatform getInstance() {
        return INSTANCE;
    }

    public void setPaying(boolean paying) {
        this.paying = paying;
    }

    public void init(Activity activity, AresInitListener listener) {
        Log.i(TAG, "init(" + activity + ")");
        this.activity = activity;
        this.listener = listener;
        listener.onInitResult(1, "init success");
    }

    public void checkPay(AresPayListener payListener) {
        Log.i(TAG, "checkPay()");
        payListener.onResult(paying ? PAID : UNPAID, paying ? "pending purchase" : "unpaid");
    }

    public void pay(Activity activity, PayParams params) {
        Log.i(TAG, "pay(" + params + ")");
        if (!paying) {
            listener.onPayResult(UNPAID, "unpaid");
            return;
        }
        JSONObject order = new JSONObject();
        order.put("orderID", UUID.randomUUID().toString());
        order.put("productId", params.getProductId());
        listener.onPayResult(PAID, order.toJSONString());
    }

    public void exitSDK() {
        Log.i(TAG, "exitSDK()");
        activity.finish();
    }
}
