/*
 * For each received broadcast, checks network availability on TaskScheduler rather than inside
 * onReceive, and tells UploadManager when a network is available; otherwise nothing happens.
 */
package cc.ee.cc.receiver;

import util2.NetworkUtil;

import com.alrivio.apm.core.tools.base.utils.TaskScheduler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ConnectivityReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {
        TaskScheduler.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                if (NetworkUtil.INSTANCE.isNetworkAvailable(context)) {
                    upload.UploadManager.getInstance().onNetworkAvailable();
                }
            }
        });
    }
}
