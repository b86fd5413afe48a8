/*
 * Hosts the Unity player as the full content view of an Android activity and connects it to the
 * Ares platform, ad, analytics and tool SDKs. onCreate registers payment, init and ad callbacks,
 * then creates the UnityPlayer, and each lifecycle method passes the event on to the SDK and to
 * the player. The public methods show ads, start payments, check SDK switches, share, redeem codes
 * and record analytics, and they answer through UnityPlayer.UnitySendMessage, mostly to the object
 * named SDKInteractive. DoPay stores the product id in TempPayKey, and both payment callbacks
 * later send that field as the BuyDiams message.
 */
package com.VALRAVIO.TrappyRoad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.unity3d.player.UnityPlayer;
import com.zeus.sdk.AresAnalyticsAgent;
import com.zeus.sdk.AresSDK;
import com.zeus.sdk.DataCallback;
import com.zeus.sdk.ad.AresAdSdk;
import com.zeus.sdk.ad.base.AdCallbackType;
import com.zeus.sdk.ad.base.AdType;
import com.zeus.sdk.ad.base.IAdCallbackListener;
import com.zeus.sdk.ad.base.IAdListener;
import com.zeus.sdk.base.AresAwardCallback;
import com.zeus.sdk.base.AresInitListener;
import com.zeus.sdk.base.AresPayListener;
import com.zeus.sdk.base.AresPlatform;
import com.zeus.sdk.param.AresToken;
import com.zeus.sdk.param.PayParams;
import com.zeus.sdk.tools.SdkTools;

public class UnityPlayerActivity extends Activity {
    /**
     * Created in onCreate and used by every input, lifecycle and memory override afterwards, so
     * those overrides depend on onCreate having run first.
     */
    protected UnityPlayer mUnityPlayer;

    // Setup activity layout
    @Override protected void onCreate (Bundle savedInstanceState) {
        // requestWindowFeature has to run before any content is set, and setContentView comes
        // later in this method, so this order keeps the title bar off.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        //支付结果检查回调
        AresPlatform.getInstance().checkPay(new AresPayListener() {
            @Override
            public void onResult(int code, String s) {
                // Code 10 is the only result acted on here; it sends BuyDiams with TempPayKey,
                // which is still an empty string if DoPay has not yet run in this activity
                // instance.
                switch (code){
                    case 10: {
                        UnityPlayer.UnitySendMessage("SDKInteractive", "BuyDiams", TempPayKey);
                        break;
                    }
                    default:
                        break;
                }
            }
        });
        AresPlatform.getInstance().init(this, new AresInitListener() {
            @Override
            public void onInitResult(int code, String msg) {
                Log.d("MainActivity", "init result.code:" + code + ";msg:" + msg);
            }

            @Override
            public void onSwitchAccount(AresToken token) {

            }

            @Override
            public void onLoginResult(int code, AresToken token) {
            }

            @Override
            public void onPayResult(int code, String msg) {
                Log.d("MainActivity", "pay result. code:" + code + ";msg:" + msg);
                // Like the checkPay callback, only code 10 is handled; any other code is just
                // logged above.
                switch (code){
                    case 10: {
                        UnityPlayer.UnitySendMessage("SDKInteractive", "BuyDiams", TempPayKey);
                        //上报支付结果事件
                        JSONObject payData = JSON.parseObject(msg);
                        // msg is parsed as a JSON object, and its orderID and productId strings
                        // are passed to the pay-result event; the Unity message is sent before
                        // parsing, so it goes out even if msg cannot be parsed.
                        SdkTools.gameReceivePayResultEvent(payData.getString("orderID"), payData.getString("productId"));
                        break;
                    }
                    default:
                        break;
                }
            }

            @Override
            public void onLogout() {
            }
        });

        //初始化广告SDK
        AresAdSdk.getInstance().init(this, new IAdListener() {
            @Override
            public void onInitResult(int result, String msg) {
            }

            @Override
            public void onAward(String s) {

            }
        });
        //广告回调
        AresAdSdk.getInstance().setAdCallbackListener(new IAdCallbackListener() {

            @Override
            public void onAdCallback(AdType adType, AdCallbackType adCallbackType, String s) {
                Log.d("ContentValues", "onAdCallback: adType=" + adType + ",adCallbackType=" + adCallbackType + ",eventType=" + s);
                // Only ON_REWARD callbacks reach Unity; VIDEO and INTERSTITIAL both send VideoBack
                // with the same string s, and any other ad type or callback type is only logged.
                if (adCallbackType == AdCallbackType.ON_REWARD) {
                    if (adType == AdType.VIDEO) {

                        UnityPlayer.UnitySendMessage("SDKInteractive", "VideoBack", s);


                    } else if (adType == AdType.INTERSTITIAL) {

                        UnityPlayer.UnitySendMessage("SDKInteractive", "VideoBack", s);
                    }
                }
            }
        });

        // ares sdk callback on create
        AresSDK.getInstance().onCreate();

        // Setup UnityPlayer to render directly into this activity rather than as an overlay
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);

        // The player view takes focus so that key input is delivered to it.
        mUnityPlayer.requestFocus();
    }

    // Notify Unity of the focus change.
    @Override public void onWindowFocusChanged (boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }

    // Force event injection by overriding dispatchKeyEvent().
    @Override public boolean dispatchKeyEvent (KeyEvent event) {
        // ACTION_MULTIPLE events go to the player directly; every other key action takes the
        // normal dispatch path, which ends in onKeyDown or onKeyUp below when no view consumes it.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
            return mUnityPlayer.injectEvent(event);
        return super.dispatchKeyEvent(event);
    }

    // Pass any events not handled by (unfocused) views straight to UnityPlayer
    @Override public boolean onKeyDown (int keyCode, KeyEvent event)  { return mUnityPlayer.injectEvent(event); }
    @Override public boolean onKeyUp (int keyCode, KeyEvent event)    { return mUnityPlayer.injectEvent(event); }
    @Override public boolean onTouchEvent (MotionEvent event)         { return mUnityPlayer.injectEvent(event); }
    @Override public boolean onGenericMotionEvent (MotionEvent event) { return mUnityPlayer.injectEvent(event); }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only TRIM_MEMORY_RUNNING_CRITICAL triggers lowMemory on the player; milder trim levels
        // are passed to the superclass alone.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL) {
            mUnityPlayer.lowMemory();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mUnityPlayer.lowMemory();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The SDK is notified before super and the player after it, the same order used in
        // onStart, onResume, onPause and onStop.
        AresSDK.getInstance().onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
    }

    @Override protected void onNewIntent(Intent intent) {
        // Replacing the stored intent makes later getIntent calls return this new intent instead
        // of the launching one.
        setIntent(intent);
        // ares sdk callback on new intent
        AresSDK.getInstance().onNewIntent(intent);
        super.onNewIntent(intent);
    }

    @Override protected void onStart() {
        // ares sdk callback on start
        AresSDK.getInstance().onStart();
        super.onStart();
        mUnityPlayer.start();
    }

    @Override protected void onStop() {
        // ares sdk callback on stop
        AresSDK.getInstance().onStop();
        super.onStop();
        mUnityPlayer.stop();
    }

    @Override protected void onDestroy() {
        // Teardown runs in reverse: the player is destroyed first, then the SDK and the superclass
        // are notified, and the ad SDK is released last.
        mUnityPlayer.destroy();
        // ares sdk callback on destroy
        AresSDK.getInstance().onDestroy();
        super.onDestroy();
        //释放广告资源
        AresAdSdk.getInstance().exit();
    }

    @Override protected void  onResume()
    {
        // ares sdk callback on resume
        AresSDK.getInstance().onResume();
        super.onResume();
        mUnityPlayer.resume();
    }

    /**
     * No player call is made on restart; the player is resumed by onStart and onResume, which
     * follow.
     */
    @Override public void onRestart() {
        // ares sdk callback on restart
        AresSDK.getInstance().onRestart();
        super.onRestart();
    }

    @Override protected void onPause() {
        // ares sdk callback on pause
        AresSDK.getInstance().onPause();
        super.onPause();
        mUnityPlayer.pause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
        // Permission results are passed only to the SDK; neither the superclass nor the player
        // receives them.
        AresSDK.getInstance().onRequestPermissionResult(requestCode, permissions, grantResults);
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // ares sdk callback on activity result
        AresSDK.getInstance().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    //插屏
    public void ShowInterstitial(String vName)
    {
        // vName is passed to the ad SDK as the ad position name; the reward result comes back
        // later through the ad callback registered in onCreate.
        AresAdSdk.getInstance().showInterstitialAd(this, vName);

    }

    //视频
    public void ShowVideo(String vName)
    {
        AresAdSdk.getInstance().showRewardAd(this, vName);

    }

    //横幅
    public void ShowBanner(String vName)
    {
        // The banner is anchored at the bottom of the screen and stays until CloseBanner or
        // CloseAd removes it.
        AresAdSdk.getInstance().showBannerAd(this,Gravity.BOTTOM,vName);

    }

    /**
     * Set by DoPay and read by both payment callbacks in onCreate; it holds a single value, so a
     * second DoPay before the first result arrives changes the key that the first result reports.
     */
    String TempPayKey = "";
    /**
     * Used only to fill the price in PayParams.
     */
    int TempPayPrice = 0;
    //支付
    public void DoPay(int vValue,String vIDs,String PNames,String PDes)
    {
        // When the pay_estimate switch is off, the method returns without touching TempPayKey or
        // TempPayPrice, so no payment starts and no BuyDiams follows.
        if(!SdkTools.swichState("pay_estimate")){
            return;
        }
        TempPayPrice = vValue;
        TempPayKey = vIDs;
        PayParams pp = new PayParams();
        // The quantity is fixed at 1, so vValue is the price of one unit; for example, DoPay(600,
        // "gem_1", name, desc) requests price 600 for product gem_1, and a code-10 result later
        // sends BuyDiams with "gem_1".
        pp.setBuyNum(1);
        pp.setPrice(TempPayPrice);
        pp.setProductId(TempPayKey);
        pp.setProductName(PNames);
        pp.setProductDesc(PDes);
        AresPlatform.getInstance().pay(this, pp);
    }

    //退出sdk
    public void ExitSDK()
    {
        AresPlatform.getInstance().exitSDK();
    }

    //检测是否有关闭广告权限
    public void IsShowAdTip(){

        // Both the SDK ad-tip check and the removead switch must be true; otherwise nothing is
        // sent.
        if (AresAdSdk.getInstance().showAdTip() && SdkTools.swichState("removead")){
            UnityPlayer.UnitySendMessage("SDKInteractive", "ShowAdTip","");
        }
    }


    //检测是否有评论权限
    public void IsShowComment(){

        // One of the two messages is always sent, so the caller gets an answer whichever way the
        // showMarket switch is set.
        if (SdkTools.swichState("showMarket")){
            UnityPlayer.UnitySendMessage("SDKInteractive", "ShowComment","");
        }else{
            UnityPlayer.UnitySendMessage("SDKInteractive", "HideComment","");
        }
    }


    //检测是否有分享权限
    public void SwitchShare(){

        // Sends OpenShare only when the share switch is on; when it is off, no message is sent.
        if (SdkTools.swichState("share")){
            UnityPlayer.UnitySendMessage("SDKInteractive", "OpenShare","");
        }
    }


    //检测是否有关于我们
    public void SwitchAboutUs(){

        // Sends OpenAboutUs only when the kefu switch is on; when it is off, no message is sent.
        if (SdkTools.swichState("kefu")){
            UnityPlayer.UnitySendMessage("SDKInteractive", "OpenAboutUs","");
        }
    }


    //分享功能开放
    public void Share(String vStr)
    {
        // Builds a plain-text ACTION_SEND intent whose body is the fixed greeting followed by
        // vStr, then lets the user pick the receiving app from a system chooser.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);      //setAction为Intent.ACTION_SEND
        intent.setType("text/plain");            //setType为text/plain
        intent.putExtra(Intent.EXTRA_SUBJECT, "分享");    //分享标题
        intent.putExtra(Intent.EXTRA_TEXT, "HI 推荐一款超级好玩的小游戏:"+vStr);    //分享内容
        startActivity(Intent.createChooser(intent,"分享到："));
    }

    //跳转到QQ
    public void SkipQQChat(){
        SdkTools.skipQQChat("123456789");
    }


    //商店评论
    public void GotoMarket(){
        // The callback ignores the comment string it receives and sends CommentBack with an empty
        // argument.
        SdkTools.gotoMarket(new AresAwardCallback(){
            //发送评论回调
            @Override
            public void onAward(String comment){
                UnityPlayer.UnitySendMessage("SDKInteractive", "CommentBack","");
            }
        });
    }


    //获取游戏链接参数
    public void GetGameLink(){
        String customParam = SdkTools.getCustomParam();
        // When the SDK has no custom parameter, no message is sent at all.
        if (customParam!=null){
            UnityPlayer.UnitySendMessage("SDKInteractive", "GameLinkBack",customParam);
        }
    }


//    关闭横幅
public void CloseBanner(){
    AresAdSdk.getInstance().closeAd(AdType.BANNER);
}


//关闭广告
public void CloseAd(AdType vAdType){
    AresAdSdk.getInstance().closeAd(vAdType);
}


//领取兑换码
public void GetRedeemCode(String vCode){
    SdkTools.useRedemptionCode(vCode, new DataCallback<String>() {
        @Override
        public void onFailed(int i, String s) {
            //错误码，错误说明
            UnityPlayer.UnitySendMessage("SDKInteractive", "GetRedeemCodeErr", i + "-" + s);
        }

        @Override
        public void onSuccess(String s) {
            //返回数据
            UnityPlayer.UnitySendMessage("SDKInteractive", "GetRedeemCode", s);
        }
    });
}

//统计数据埋点

//统计关卡完成
public void FinishLevel(String vStr){
    AresAnalyticsAgent.finishLevel(vStr);
}

//统计失败关卡
public void FailLevel(String vStr){
    AresAnalyticsAgent.failLevel(vStr);
}

//统计开始关卡
public void StartLevel(String vStr){
    AresAnalyticsAgent.startLevel(vStr);
}


//支付事件埋点统计
public void StatisticsPay(double vCurrencyAmount,String vCurrencyType,int vVirtualCurrencyAmount,double vMaxUSD){
    AresAnalyticsAgent.pay(vCurrencyAmount, vCurrencyType, vVirtualCurrencyAmount, vMaxUSD);
}

//获取当前sdk时间
public void GetTime(){
    // Unlike most replies in this class, this one goes to the object named Game, with the SDK time
    // divided by 1000 and turned into a string.
    UnityPlayer.UnitySendMessage("Game", "TimeBack", ""+SdkTools.getStandardTime()/1000);
}

//获取当前渠道名
public void GetChannelName(){
    UnityPlayer.UnitySendMessage("SDKInteractive", "ChannelName", SdkTools.getChannelName());
}


//检测是否有广告可用
public void HasAwardAds(String adPositionName){
    // The three checks are nested, so if the SDK has no ads included or the incentive_ad_2 switch
    // is off, neither HasVideo nor NoAwardAds is sent.
    if (AresAdSdk.getInstance().isIncludeAd()) {
        if (SdkTools.swichState("incentive_ad_2")) {
            if (AresAdSdk.getInstance().hasRewardAd(this, adPositionName) != AdType.NONE) {
                //有广告可播
                UnityPlayer.UnitySendMessage("SDKInteractive", "HasVideo", adPositionName);
            } else {
                //无广告可播
                UnityPlayer.UnitySendMessage("SDKInteractive", "NoAwardAds", adPositionName);
            }
        }
    }
}


//检测是否可以充值
public void IsCanPay(){

    // One of the two messages is always sent, following the same pay_estimate switch that DoPay
    // checks.
    if (SdkTools.swichState("pay_estimate")) {
        UnityPlayer.UnitySendMessage("SDKInteractive", "PayOpen", "");
    } else {
        UnityPlayer.UnitySendMessage("SDKInteractive", "PayClose", "");
    }

}
    /**
     * Collects exception text from GetVersionName; each failure appends another entry to the
     * existing text.
     */
    String ErrorLog = "";

   //获取版本号
   public void GetVersionName(){
        // If the package lookup fails, the error is only added to ErrorLog and no VersionName
        // message is sent.
        try {
                PackageManager manager = this.getPackageManager();
                PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
                UnityPlayer.UnitySendMessage("SDKInteractive", "VersionName", info.versionName);

    } catch (Exception e) {
               ErrorLog += "onCreate ex" + e;
    }
    }

    public void SetVibrator(int vTime){

        Vibrator vibrator = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
        // vTime is taken as milliseconds and widened from int to the long that vibrate takes.
        vibrator.vibrate(vTime); // 振动指定的毫秒数

    }

}
