// Stand-in for Unity's player view: the engine is not rebuilt. Each call is logged with its values.
package com.unity3d.player;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;
import android.view.InputEvent;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
    private static final String TAG = "UnityPlayer";

    public UnityPlayer(Context context) {
        super(context);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    /**
     * Only logs here; Unity's own UnitySendMessage delivers the call to the named GameObject's
     * script method.
     */
    public static void UnitySendMessage(String object, String method, String argument) {
        Log.i(TAG, "UnitySendMessage(" + object + ", " + method + ", " + argument + ")");
    }

    public void windowFocusChanged(boolean hasFocus) {
        Log.i(TAG, "windowFocusChanged(" + hasFocus + ")");
    }

    // Unity takes every key and motion event.
    public boolean injectEvent(InputEvent event) {
        Log.i(TAG, "injectEvent(" + event + ")");
        return true;
    }

    public void lowMemory() {
        Log.i(TAG, "lowMemory()");
    }

    public void configurationChanged(Configuration newConfig) {
        Log.i(TAG, "configurationChanged(" + newConfig + ")");
    }

    public void start() {
        Log.i(TAG, "start()");
    }

    public void stop() {
        Log.i(TAG, "stop()");
    }

    public void pause() {
        Log.i(TAG, "pause()");
    }

    public void resume() {
        Log.i(TAG, "resume()");
    }

    public void destroy() {
        Log.i(TAG, "destroy()");
    }
}
