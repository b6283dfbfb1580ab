// Stand-in for the Cocos Creator runtime (com.cocos.lib / com.cocos.service). No engine library is
// bundled, so nothing is loaded or rendered: native handles stay 0, native calls do nothing, and
// events to the game script find no script to reach.
package com.cocos.lib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

public final class CocosHelper {
    private static volatile float batteryLevel = 1f;
    private static BroadcastReceiver batteryReceiver;

    private CocosHelper() {
    }

    public static void init() {
    }

    public static float getBatteryLevel() {
        return batteryLevel;
    }

    public static synchronized void registerBatteryLevelReceiver(Context context) {
        if (context == null || batteryReceiver != null) return;
        batteryReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                if (level >= 0 && scale > 0) batteryLevel = level / (float) scale;
            }
        };
        context.registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    public static synchronized void unregisterBatteryLevelReceiver(Context context) {
        if (context == null || batteryReceiver == null) return;
        try {
            context.unregisterReceiver(batteryReceiver);
        } catch (IllegalArgumentException ignored) {
        }
        batteryReceiver = null;
    }
}
