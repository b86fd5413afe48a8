// Stand-in for the SDK's tools: online switches, channel, game link and redemption codes live here
// and are set only by a test's or the example's own call. Each call is logged with its values.
package com.zeus.sdk.tools;

import android.util.Log;

import com.zeus.sdk.DataCallback;
import com.zeus.sdk.base.AresAwardCallback;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class SdkTools {
    private static final String TAG = "SdkTools";
    private static final int INVALID_CODE = 2;

    public static final Set<String> switchesOn = new HashSet<>();
    public static final Map<String, String> redemptionCodes = new HashMap<>();
    public static String channelName = "standin";
    public static String customParam;

    public static boolean swichState(String name) {
        return switchesOn.contains(name);
    }

    public static long getStandardTime() {
        return System.currentTimeMillis();
    }

    public static String getChannelName() {
        return channelName;
    }

    public static String getCustomParam() {
        return customParam;
    }

    public static void useRedemptionCode(String code, DataCallback<String> callback) {
        Log.i(TAG, "useRedemptionCode(" + code + ")");
        String reward = redemptionCodes.get(code);
        if (reward != null) {
            callback.onSuccess(reward);
        } else {
            callback.onFailed(INVALID_CODE, "invalid code");
        }
    }

    public static void gotoMarket(AresAwardCallback callback) {
        Log.i(TAG, "gotoMarket()");
        callback.onAward("commented");
    }

    public static void skipQQChat(String number) {
        Log.i(TAG, "skipQQChat(" + number + ")");
    }

    public static void gameReceivePayResultEvent(String orderID, String productId) {
        Log.i(TAG, "gameReceivePayResultEvent(" + orderID + ", " + productId + ")");
    }
}
