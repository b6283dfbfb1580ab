/*
 * Keeps the latest battery temperature, charge percentage and charging status from
 * ACTION_BATTERY_CHANGED broadcasts in one process-wide instance. The receiver is built in the
 * constructor but listens only after register(), and until the first broadcast the fields read 0.
 */
package cc.dd.dd.battery;

import logging.Logger;

import analytics.Analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

public class BatteryMonitor {

    public boolean registered;
    public float temperature;//电池温度
    public float percent;//电池电量百分比[0-100]
    public int status;//电池充电状态
    public IntentFilter filter;
    public BroadcastReceiver receiver;

    public BatteryMonitor() {
        initReceiver();
    }

    public static BatteryMonitor getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public final void initReceiver() {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null) {
                    return;
                }
                // The extra is in tenths of a degree Celsius, so 372 becomes 37.2.
                temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10.0f;
                status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
                intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
                int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                // Float division: level 45 and scale 50 give 90.0; a scale of 0 gives Infinity or
                // NaN without throwing.
                percent = level * 100 / (float)scale;
                Logger.log("percent:" + percent + " level:" + level + " scale:" + scale);
            }
        };
        filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
    }

    public synchronized void register() {
        if (registered) {
            return;
        }
        try {
            // Set before the call, so a failed registration is not retried; the sticky broadcast
            // delivers the current state soon after registering.
            registered = true;
            Analytics.getContext().registerReceiver(receiver, filter);
        } catch (Exception e) {
            // ignore
        }
    }

    // 线程安全的单例模式
    public static class InstanceHolder {
        public static final BatteryMonitor INSTANCE = new BatteryMonitor();
    }
}
