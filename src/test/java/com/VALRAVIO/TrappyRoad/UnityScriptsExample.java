package com.VALRAVIO.TrappyRoad;

import com.zeus.sdk.tools.SdkTools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays the part of Unity's game scripts: launches the activity, calls its public methods as the
 * game would and prints every call the stand-ins log, the messages Unity is sent among them.
 * Run it with: mvn -q test -Dtest=UnityScriptsExample
 */
@RunWith(RobolectricTestRunner.class)
public class UnityScriptsExample {
    @Test
    public void play() {
        ShadowLog.stream = System.out;
        System.out.println("> launch");
        ActivityController<UnityPlayerActivity> controller =
                Robolectric.buildActivity(UnityPlayerActivity.class).create().start().resume();
        UnityPlayerActivity activity = controller.get();
        // Set after launch, so onCreate sees these switches off. They are static and stay set
        // after this run; UnityPlayerActivityTest clears them before each launch.
        SdkTools.switchesOn.add("pay_estimate");
        SdkTools.switchesOn.add("incentive_ad_2");

        System.out.println("> StartLevel(1)");
        activity.StartLevel("1");
        System.out.println("> IsCanPay()");
        activity.IsCanPay();
        System.out.println("> DoPay(6, diamonds_60, 60 diamonds, a bag of diamonds)");
        activity.DoPay(6, "diamonds_60", "60 diamonds", "a bag of diamonds");
        System.out.println("> HasAwardAds(revive)");
        activity.HasAwardAds("revive");
        System.out.println("> ShowVideo(revive)");
        activity.ShowVideo("revive");
        System.out.println("> GetTime()");
        activity.GetTime();
        System.out.println("> GetVersionName()");
        activity.GetVersionName();

        System.out.println("> pause, stop, destroy");
        controller.pause().stop().destroy();
    }
}
