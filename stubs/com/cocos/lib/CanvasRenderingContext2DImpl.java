// Stand-in for the Cocos Creator runtime (com.cocos.lib / com.cocos.service). No engine library is
// bundled, so nothing is loaded or rendered: native handles stay 0, native calls do nothing, and
// events to the game script find no script to reach.
package com.cocos.lib;

import android.content.Context;

public final class CanvasRenderingContext2DImpl {
    private static Context context;

    private CanvasRenderingContext2DImpl() {
    }

    public static void init(Context ctx) {
        context = ctx;
    }

    public static void destroy() {
        context = null;
    }
}
