/*
 * Drives UnityPlayerActivity through Robolectric and checks what it hands on to the SDK classes
 * and to Unity by reading back the ordered lines those classes write to the log. Each test
 * launches a fresh activity in launch(), optionally clears ShadowLog, calls lifecycle steps or the
 * activity's public game-facing methods, then compares calls() or sent() with an exact expected
 * list. SdkTools and the AresPlatform singleton hold static state (switches, redemption codes,
 * custom parameter, paying flag) that outlives a test, so launch() resets it before anything is
 * built. Tests turn a feature on by adding its switch name to SdkTools.switchesOn before calling
 * the method.
 */
package com.VALRAVIO.TrappyRoad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Vibrator;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.zeus.sdk.ad.base.AdType;
import com.zeus.sdk.base.AresPlatform;
import com.zeus.sdk.tools.SdkTools;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Runs on the JVM under Robolectric, so lifecycle steps come from ActivityController calls rather
 * than from a device.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {
    /**
     * Only log lines under these tags count as calls; other Android log output is dropped.
     * "Framework" is the tag the lifecycle test's proxy writes under, so framework callbacks
     * interleave with SDK and Unity calls in one list.
     */
    private static final List<String> TAGS = List.of("UnityPlayer", "AresSDK", "AresPlatform", "AresAdSdk",
            "SdkTools", "AresAnalyticsAgent", "Framework");

    /**
     * Kept so a test can push the same activity through further lifecycle steps after launch().
     */
    private ActivityController<UnityPlayerActivity> controller;
    private UnityPlayerActivity activity;

    /**
     * setup() runs create, start, postCreate, resume and visible, so every test starts from a
     * resumed activity.
     */
    @Before
    public void launch() {
        // The reset must come before buildActivity: creation already calls AresPlatform.checkPay,
        // which answers from the paying flag.
        SdkTools.switchesOn.clear();
        SdkTools.redemptionCodes.clear();
        SdkTools.customParam = null;
        AresPlatform.getInstance().setPaying(false);
        controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        activity = controller.get();
    }

    /** Each stand-in or framework call since the log was last cleared, as "Tag call(values)", in order. */
    private static List<String> calls() {
        // ShadowLog keeps every line since the test started, so a test that wants only its own
        // calls clears it first; those that don't rely on launch logging nothing that matters to
        // them.
        return ShadowLog.getLogs().stream().filter(log -> TAGS.contains(log.tag))
                .map(log -> log.tag + " " + log.msg).collect(Collectors.toList());
    }

    /** The messages Unity has been sent, as "object.method(argument)". */
    private static List<String> sent() {
        // The lazy groups split on the first two ", " only, so an argument containing commas stays
        // whole: "UnitySendMessage(SDKInteractive, BuyDiams, gem_130)" becomes
        // "SDKInteractive.BuyDiams(gem_130)".
        return ShadowLog.getLogsForTag("UnityPlayer").stream().filter(log -> log.msg.startsWith("UnitySendMessage"))
                .map(log -> log.msg.replaceFirst("UnitySendMessage\\((.*?), (.*?), (.*)\\)", "$1.$2($3)"))
                .collect(Collectors.toList());
    }

    @Test
    public void launchInitsTheSdkAndShowsUnityFocused() {
        // Only the first four lines are fixed because start and resume in setup() log more calls
        // afterwards; checkPay comes before both init calls.
        assertEquals(List.of("AresPlatform checkPay()", "AresPlatform init(" + activity + ")",
                "AresAdSdk init(" + activity + ")", "AresSDK onCreate()"), calls().subList(0, 4));
        // A second activity stopped right after create shows the view is placed and focused by
        // onCreate itself, not by the later steps of setup().
        UnityPlayerActivity created = Robolectric.buildActivity(UnityPlayerActivity.class).create().get();
        // UnityPlayer must be the first child of the content frame.
        assertSame(created.mUnityPlayer, ((ViewGroup) created.findViewById(android.R.id.content)).getChildAt(0));
        assertTrue(created.mUnityPlayer.isFocused());
        // With paying false, launch sends Unity nothing; pendingPurchaseAtLaunchSendsBuyDiams
        // covers the opposite case.
        assertEquals(List.of(), sent());
    }

    @Test
    public void lifecycleReachesTheSdkBeforeUnityAndEndsWithTheAdSdk() {
        ShadowLog.clear();
        // A dynamic proxy implements every callback method; only the five named ones log, and
        // returning null fits because each returns void. The logged name shows where the
        // framework's own callback falls between the SDK call and the Unity call for each step.
        activity.registerActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) Proxy.newProxyInstance(
                Application.class.getClassLoader(), new Class<?>[] {Application.ActivityLifecycleCallbacks.class},
                (proxy, method, args) -> {
                    if (method.getName().matches("onActivity(Started|Resumed|Paused|Stopped|Destroyed)")) {
                        Log.i("Framework", method.getName());
                    }
                    return null;
                }));
        // The same Intent goes to newIntent and onActivityResult so the identity and argument
        // checks below can see it passed through.
        Intent intent = new Intent("open");
        // A copy of the current configuration with only the orientation changed, so
        // configurationChange sees a real difference. The expected list has no destroy and create
        // at this point, so the change reaches onConfigurationChanged instead of recreating the
        // activity.
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.pause().stop().restart().resume().newIntent(intent).configurationChange(landscape);
        activity.onActivityResult(1, 2, intent);
        activity.onRequestPermissionsResult(3, new String[] {"p"}, new int[] {0});
        controller.pause().stop().destroy();
        // The intent delivered by newIntent has replaced the launch intent.
        assertSame(intent, activity.getIntent());
        List<String> calls = calls();
        // Only names are compared: replaceFirst cuts each line at its first "(", because arguments
        // include toString output of the activity, intent and configuration that differs between
        // runs.
        assertEquals(List.of("AresSDK onPause", "Framework onActivityPaused", "UnityPlayer pause",
                "AresSDK onStop", "Framework onActivityStopped", "UnityPlayer stop", "AresSDK onRestart",
                "AresSDK onStart", "Framework onActivityStarted", "UnityPlayer start",
                "AresSDK onResume", "Framework onActivityResumed", "UnityPlayer resume",
                "AresSDK onNewIntent", "AresSDK onConfigurationChanged", "UnityPlayer configurationChanged",
                "AresSDK onActivityResult", "AresSDK onRequestPermissionResult",
                "AresSDK onPause", "Framework onActivityPaused", "UnityPlayer pause",
                "AresSDK onStop", "Framework onActivityStopped", "UnityPlayer stop", "UnityPlayer destroy",
                "AresSDK onDestroy", "Framework onActivityDestroyed", "AresAdSdk exit"),
                calls.stream().map(call -> call.replaceFirst("\\(.*", "")).collect(Collectors.toList()));
        // Arguments are checked on their own; AresSDK prints the arrays with Arrays.toString,
        // giving "[p]" and "[0]".
        assertTrue(calls.contains("AresSDK onActivityResult(1, 2, " + intent + ")"));
        assertTrue(calls.contains("AresSDK onRequestPermissionResult(3, [p], [0])"));
    }

    @Test
    public void inputAndFocusReachUnity() {
        ShadowLog.clear();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A));
        // ACTION_MULTIPLE with a repeat count of 3, the third kind of key action.
        activity.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_MULTIPLE, KeyEvent.KEYCODE_A, 3));
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        activity.dispatchGenericMotionEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_HOVER_MOVE, 1, 1, 0));
        activity.onWindowFocusChanged(false);
        List<String> calls = calls();
        // Six lines means each of the five events reached UnityPlayer.injectEvent exactly once and
        // the focus change reached Unity and nothing else.
        assertEquals(6, calls.size());
        assertTrue(calls.get(0).contains("action=ACTION_DOWN"));
        assertTrue(calls.get(1).contains("action=ACTION_UP"));
        assertTrue(calls.get(2).contains("action=ACTION_MULTIPLE"));
        assertTrue(calls.get(3).contains("MotionEvent { action=ACTION_DOWN"));
        assertTrue(calls.get(4).contains("MotionEvent { action=ACTION_HOVER_MOVE"));
        assertEquals("UnityPlayer windowFocusChanged(false)", calls.get(5));
    }

    @Test
    public void onlyLowAndCriticalMemoryMakeUnityFreeMemory() {
        ShadowLog.clear();
        // RUNNING_LOW reaches Unity not at all; RUNNING_CRITICAL and onLowMemory each give one
        // lowMemory call.
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
        assertEquals(List.of(), calls());
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL);
        activity.onLowMemory();
        assertEquals(List.of("UnityPlayer lowMemory()", "UnityPlayer lowMemory()"), calls());
    }

    @Test
    public void doPayPaysOnlyWithTheSwitchOnAndSendsOnlyWhenPaid() {
        ShadowLog.clear();
        // With "pay_estimate" off, DoPay logs nothing, not even AresPlatform.pay.
        activity.DoPay(6, "gem_60", "60 gems", "a bag");
        assertEquals(List.of(), calls());

        SdkTools.switchesOn.add("pay_estimate");
        activity.DoPay(6, "gem_60", "60 gems", "a bag");
        // PayParams prints buyNum, price, productId, name, description, so "1, 6" means a quantity
        // of 1 and price 6. Unpaid, AresPlatform answers code 11 and the one-line list proves
        // Unity was sent nothing.
        assertEquals(List.of("AresPlatform pay(1, 6, gem_60, 60 gems, a bag)"), calls());

        AresPlatform.getInstance().setPaying(true);
        activity.DoPay(12, "gem_130", "130 gems", "a box");
        assertEquals(List.of("SDKInteractive.BuyDiams(gem_130)"), sent());
        List<String> calls = calls();
        // The order ID is random, so only its presence is matched with ".+" while the product ID
        // must be gem_130.
        assertTrue(calls.get(calls.size() - 1).matches("SdkTools gameReceivePayResultEvent\\(.+, gem_130\\)"));
    }

    @Test
    public void pendingPurchaseAtLaunchSendsBuyDiams() {
        // Set before building, so checkPay answers 10 during create and the activity sends
        // BuyDiams with an empty argument. The launch() activity was built unpaid and sent
        // nothing, so this is the only message.
        AresPlatform.getInstance().setPaying(true);
        Robolectric.buildActivity(UnityPlayerActivity.class).create();
        assertEquals(List.of("SDKInteractive.BuyDiams()"), sent());
    }

    @Test
    public void isCanPayFollowsThePaySwitch() {
        activity.IsCanPay();
        SdkTools.switchesOn.add("pay_estimate");
        activity.IsCanPay();
        // Off gives PayClose, on gives PayOpen.
        assertEquals(List.of("SDKInteractive.PayClose()", "SDKInteractive.PayOpen()"), sent());
    }

    @Test
    public void adsAreShownAndClosedAndRewardsSendVideoBack() {
        ShadowLog.clear();
        activity.ShowVideo("revive");
        activity.ShowInterstitial("pause");
        activity.ShowBanner("home");
        activity.CloseBanner();
        activity.CloseAd(AdType.VIDEO);
        // AresAdSdk calls back ON_REWARD at once with the position, and interstitials are answered
        // with VideoBack too. Banner and close calls send Unity nothing.
        assertEquals(List.of("SDKInteractive.VideoBack(revive)", "SDKInteractive.VideoBack(pause)"), sent());
        List<String> calls = calls();
        // 80 is Gravity.BOTTOM; CloseBanner maps to closeAd(BANNER).
        assertEquals(List.of("AresAdSdk showBannerAd(80, home)", "AresAdSdk closeAd(BANNER)",
                "AresAdSdk closeAd(VIDEO)"), calls.subList(calls.size() - 3, calls.size()));
    }

    @Test
    public void hasAwardAdsAnswersOnlyWithItsSwitchOn() {
        activity.HasAwardAds("revive");
        assertEquals(List.of(), sent());
        SdkTools.switchesOn.add("incentive_ad_2");
        // hasRewardAd gives VIDEO for a non-empty position, because init already stored the
        // activity, and NONE for "", hence HasVideo then NoAwardAds.
        activity.HasAwardAds("revive");
        activity.HasAwardAds("");
        assertEquals(List.of("SDKInteractive.HasVideo(revive)", "SDKInteractive.NoAwardAds()"), sent());
    }

    @Test
    public void isShowAdTipAnswersOnlyWithRemoveadOn() {
        activity.IsShowAdTip();
        assertEquals(List.of(), sent());
        SdkTools.switchesOn.add("removead");
        activity.IsShowAdTip();
        assertEquals(List.of("SDKInteractive.ShowAdTip()"), sent());
    }

    @Test
    public void switchesOpenCommentShareAndAboutUs() {
        activity.IsShowComment();
        activity.SwitchShare();
        activity.SwitchAboutUs();
        // With all three switches off, only IsShowComment answers, with HideComment; share and
        // about-us send nothing.
        assertEquals(List.of("SDKInteractive.HideComment()"), sent());
        SdkTools.switchesOn.addAll(List.of("showMarket", "share", "kefu"));
        activity.IsShowComment();
        activity.SwitchShare();
        activity.SwitchAboutUs();
        assertEquals(List.of("SDKInteractive.HideComment()", "SDKInteractive.ShowComment()",
                "SDKInteractive.OpenShare()", "SDKInteractive.OpenAboutUs()"), sent());
    }

    @Test
    public void shareOffersAChooserForThePlainText() {
        activity.Share("Trappy Road");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // endsWith leaves room for text the activity puts before the argument.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("Trappy Road"));
    }

    @Test
    public void skipQQChatOpensTheChat() {
        activity.SkipQQChat();
        // The activity passes this fixed number.
        assertTrue(calls().contains("SdkTools skipQQChat(123456789)"));
    }

    @Test
    public void gotoMarketAnswersCommentBack() {
        activity.GotoMarket();
        // SdkTools.gotoMarket calls onAward at once, so CommentBack arrives synchronously.
        assertEquals(List.of("SDKInteractive.CommentBack()"), sent());
    }

    @Test
    public void getGameLinkSendsTheLinkOnlyWhenThereIsOne() {
        // customParam is null after launch(), so nothing is sent.
        activity.GetGameLink();
        assertEquals(List.of(), sent());
        SdkTools.customParam = "room=7";
        activity.GetGameLink();
        assertEquals(List.of("SDKInteractive.GameLinkBack(room=7)"), sent());
    }

    @Test
    public void getRedeemCodeSendsTheRewardOrTheError() {
        SdkTools.redemptionCodes.put("VIP8", "gem_100");
        activity.GetRedeemCode("");
        activity.GetRedeemCode("VIP8");
        // An unknown code fails with code 2 and "invalid code", sent as "code-message"; a known
        // one sends its reward.
        assertEquals(List.of("SDKInteractive.GetRedeemCodeErr(2-invalid code)",
                "SDKInteractive.GetRedeemCode(gem_100)"), sent());
    }

    @Test
    public void levelsReachTheAnalyticsAgent() {
        ShadowLog.clear();
        activity.StartLevel("1");
        activity.FinishLevel("1");
        activity.FailLevel("2");
        assertEquals(List.of("AresAnalyticsAgent startLevel(1)", "AresAnalyticsAgent finishLevel(1)",
                "AresAnalyticsAgent failLevel(2)"), calls());
    }

    @Test
    public void statisticsPayReachesTheAnalyticsAgent() {
        activity.StatisticsPay(6.0, "CNY", 60, 0.99);
        assertTrue(calls().contains("AresAnalyticsAgent pay(6.0, CNY, 60, 0.99)"));
    }

    @Test
    public void getTimeSendsWholeSecondsToGame() {
        // Whole seconds taken before and after bracket the sent value, since GetTime truncates
        // SdkTools.getStandardTime milliseconds the same way. This message goes to "Game", not
        // "SDKInteractive".
        long before = System.currentTimeMillis() / 1000;
        activity.GetTime();
        long after = System.currentTimeMillis() / 1000;
        String sent = sent().get(0);
        assertTrue(sent.startsWith("Game.TimeBack("));
        long seconds = Long.parseLong(sent.substring("Game.TimeBack(".length(), sent.length() - 1));
        assertTrue(before <= seconds && seconds <= after);
    }

    @Test
    public void getChannelNameSendsTheSdkChannel() {
        activity.GetChannelName();
        // SdkTools.channelName's initial value; launch() does not reset it.
        assertEquals(List.of("SDKInteractive.ChannelName(standin)"), sent());
    }

    @Test
    public void getVersionNameSendsTheManifestVersion() {
        // The versionName from the app's manifest.
        activity.GetVersionName();
        assertEquals(List.of("SDKInteractive.VersionName(1.0)"), sent());
    }

    @Test
    public void setVibratorVibratesThatLong() {
        activity.SetVibrator(250);
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(shadowOf(vibrator).isVibrating());
        // Robolectric's vibrator shadow records the requested duration.
        assertEquals(250, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void exitSdkFinishesTheActivity() {
        activity.ExitSDK();
        // ExitSDK reaches AresPlatform.exitSDK, which calls finish on the activity stored at init.
        assertTrue(activity.isFinishing());
    }
}
