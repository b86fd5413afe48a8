// Stand-in for the SDK's ad service: ads are not rebuilt. Rewarded and interstitial ads play to
// their end at once. Each call is logged with its values.
package com.zeus.sdk.ad;

import android.app.Activity;
import android.util.Log;

import com.zeus.sdk.ad.base.AdCallbackType;
import com.zeus.sdk.ad.base.AdType;
import com.zeus.sdk.ad.base.IAdCallbackListener;
import com.zeus.sdk.ad.base.IAdListener;

public class AresAdSdk {
    private static final String TAG = "AresAdSdk";
    private static final AresAdSdk INSTANCE = new AresAdSdk();

    private Activity activity;
    private IAdCallbackListener callbackListener;

    public static AresAdSdk getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, IAdListener listener) {
        Log.i(TAG, "init(" + activity + ")");
        this.activity = activity;
        listener.onInitResult(1, "init success");
    }

    public void setAdCallbackListener(IAdCallbackListener listener) {
        callbackListener = listener;
    }

    public void showRewardAd(Activity activity, String position) {
        Log.i(TAG, "showRewardAd(" + position + ")");
        callbackListener.onAdCallback(AdType.VIDEO, AdCallbackType.ON_REWARD, position);
    }

    public void showInterstitialAd(Activity activity, String position) {
        Log.i(TAG, "showInterstitialAd(" + position + ")");
        callbackListener.onAdCallback(AdType.INTERSTITIAL, AdCallbackType.ON_REWARD, position);
    }

    public void showBannerAd(Activity activity, int gravity, String position) {
        Log.i(TAG, "showBannerAd(" + gravity + ", " + position + ")");
    }

    public void closeAd(AdType adType) {
        Log.i(TAG, "closeAd(" + adType + ")");
    }

    public void exit() {
        Log.i(TAG, "exit()");
        callbackListener = null;
    }

    public boolean isIncludeAd() {
        return true;
    }

    public AdType hasRewardAd(Activity activity, String position) {
        return this.activity != null && position != null && !position.isEmpty() ? AdType.VIDEO : AdType.NONE;
    }

    // Ads are removed only by a purchase, which the billing stand-in never grants on its own.
    public boolean showAdTip() {
        return true;
    }
}
