/*
 * Compares the PROCESS_NAME extra of an incoming broadcast with this process's own name, and calls
 * onOtherProcessDetected when the two differ.
 */
package cc.dd.dd.process;

import analytics.Analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.util.ProcessHelper;

import multiprocess.ProcessChangeListener;

public class ProcessNameReceiver extends BroadcastReceiver {
    public final ProcessChangeListener listener;

    public ProcessNameReceiver(ProcessChangeListener processNameChangeListener) {
        listener = processNameChangeListener;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        if (intent == null) {
            return;
        }
        try {
            String otherProcessName = intent.getStringExtra("PROCESS_NAME");
            Context appContext = Analytics.getContext();
            String processName = ProcessHelper.INSTANCE.getProcessName2();
            // A null or empty name on either side ends the handling without a callback, and so
            // does any exception.
            if (!TextUtils.isEmpty(otherProcessName) &&
                    !TextUtils.isEmpty(processName) &&
                    !otherProcessName.equals(processName)) {
                listener.onOtherProcessDetected();
            }
        } catch (Exception ignored) {
        }
    }
}
