// Stand-in for the SDK's analytics: each event is logged with its values.
package com.zeus.sdk;

import android.util.Log;

public class AresAnalyticsAgent {
    private static final String TAG = "AresAnalyticsAgent";

    public static void startLevel(String level) {
        Log.i(TAG, "startLevel(" + level + ")");
    }

    public static void finishLevel(String level) {
        Log.i(TAG, "finishLevel(" + level + ")");
    }

    public static void failLevel(String level) {
        Log.i(TAG, "failLevel(" + level + ")");
    }

    public static void pay(double currencyAmount, String currencyType, int virtualCurrencyAmount, double maxUSD) {
        Log.i(TAG, "pay(" + currencyAmount + ", " + currencyType + ", " + virtualCurrencyAmount + ", " + maxUSD + ")");
    }
}
