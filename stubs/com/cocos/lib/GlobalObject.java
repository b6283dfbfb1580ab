// Stand-in for the Cocos Creator runtime (com.cocos.lib / com.cocos.service). No engine library is
// bundled, so nothing is loaded or rendered: native handles stay 0, native calls do nothing, and
// events to the game script find no script to reach.
package com.cocos.lib;

import android.app.Activity;
import android.content.Context;

public final class GlobalObject {
    private static Context context;
    private static Activity activity;

    private GlobalObject() {
    }

    public static void init(Context ctx, Activity act) {
        context = ctx;
        activity = act;
    }

    public static void destroy() {
        context = null;
        activity = null;
    }

    public static Context getContext() {
        return context;
    }

    public static Activity getActivity() {
        return activity;
    }
}
