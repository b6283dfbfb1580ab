// Stand-in for the Unity player view (com.unity3d.player.UnityPlayer). No Unity engine is bundled:
// the view is an empty FrameLayout that layouts and fragments can hold and move between parents,
// and messages sent to the (absent) game are dropped.
package com.unity3d.player;

import android.app.Activity;
import android.content.res.Configuration;
import android.util.Log;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
    public static Activity currentActivity;

    private boolean paused = true;

    public UnityPlayer(Activity activity) {
        super(activity);
        currentActivity = activity;
    }

    /** No game is running to receive the message; it is logged and dropped. */
    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.w("UnityPlayer", "no Unity engine: dropped " + gameObject + "." + method);
    }

    public void configurationChanged(Configuration newConfig) {
    }

    public void windowFocusChanged(boolean hasFocus) {
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public boolean isPaused() {
        return paused;
    }

    public void quit() {
        paused = true;
    }

    public void unload() {
        paused = true;
    }

    public void destroy() {
        paused = true;
        if (currentActivity == getContext()) currentActivity = null;
    }
}
