/*
 * Measures, for each activity whose target view id is set in ViewShowConfig, the milliseconds from
 * onActivityCreated until that view is visible with a nonzero width. It reports the time through
 * DurationReportTask and stamps it on the newest PageRecord of the same activity. startTracking
 * records the start time, hangs a global layout listener on the decor view that checks the view on
 * every layout pass, and posts a timeout on the main-thread handler that removes the listener
 * after maxDelayMs. onActivityDestroyed tears both down. All state sits in single fields, so each
 * startTracking call replaces what the previous one left.
 */
package cc.dd.dd.activity;

import tracking.ViewShowConfig;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;

import lifecycle.ActivityLifecycleObserver;

import java.lang.ref.WeakReference;

import page.PageRecord;
import page.PageRecordUpdateTask;
import page.PageRecorder;

public class ActivityViewShowTracker implements ActivityLifecycleObserver {
    /**
     * -1 before any start, the creation time while measuring, and 0 once reported or destroyed; a
     * report needs a value above 0, so each start reports at most once.
     */
    public long startTimeMs = -1;
    public Handler handler = new Handler(Looper.getMainLooper());
    public Runnable timeoutRunnable;
    public String activityName;
    public boolean enabled = false;
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    /**
     * Serves as both the timeout delay and the exclusive upper bound on a reported cost; at its
     * default 0 no cost can pass.
     */
    public long maxDelayMs;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Nothing is tracked until enabled is set to true.
        if (!enabled) {
            return;
        }

        try {
            startTracking(activity);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onFragmentResumed(Activity activity, Fragment fragment) {

    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only the activity whose canonical class name matches the tracked one clears state; the
        // destruction of any other activity is ignored.
        if (!TextUtils.equals(activity.getClass().getCanonicalName(), activityName)) {
            return;
        }
        // Zeroing the start time keeps any later layout pass from reporting.
        startTimeMs = 0;
        try {
            if (layoutListener != null) {
                activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
                layoutListener = null;
            }
            if (timeoutRunnable != null) {
                handler.removeCallbacks(timeoutRunnable);
                timeoutRunnable = null;
            }
        } catch (Exception ignored) {
        }
    }

    // Measures the time from onCreate until the configured target view is first laid out and visible.
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public final void startTracking(Activity activity) {
        startTimeMs = System.currentTimeMillis();
        activityName = activity.getClass().getCanonicalName();
        // Without a configured view id the start time and name are still recorded, but no listener
        // or timeout is installed.
        Integer viewId = ViewShowConfig.getTargetViewId(activityName);
        if (viewId == null) {
            return;
        }

        // Held weakly because the pending timeout and the listener can outlive the activity
        // window.
        WeakReference<View> decorViewRef = new WeakReference<>(activity.getWindow().getDecorView());

        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                if (decorViewRef.get() == null) {
                    return;
                }

                View view = decorViewRef.get().findViewById(viewId);

                if (view != null && view.getVisibility() == View.VISIBLE && view.getWidth() > 0) {
                    ViewTreeObserver viewTreeObserver = decorViewRef.get().getViewTreeObserver();
                    // isAlive guards removal, since removing from a dead observer throws.
                    if (viewTreeObserver.isAlive() && layoutListener != null) {
                        viewTreeObserver.removeOnGlobalLayoutListener(layoutListener);
                    }
                    if (timeoutRunnable != null) {
                        handler.removeCallbacks(timeoutRunnable);
                        timeoutRunnable = null;
                    }
                    layoutListener = null;

                    if (startTimeMs > 0) {
                        long endTimeMs = System.currentTimeMillis();
                        long costMs = endTimeMs - startTimeMs;
                        startTimeMs = 0;
                        long maxDelayLimit = maxDelayMs;
                        // Keeps 0 < cost < maxDelayMs: with maxDelayMs 3000, 1200 ms is reported,
                        // while 0 or 3500 is dropped.
                        if (costMs < maxDelayLimit && costMs > 0) {
                            String finalActivityName = activityName;
                            PageRecord lastRecord = PageRecorder.records.peekLast();
                            // Stamps viewShowTime only if the newest page record belongs to this
                            // activity, then queues PageRecordUpdateTask on TaskScheduler.
                            if (lastRecord != null && TextUtils.equals(finalActivityName, lastRecord.activityName)) {
                                //更新
                                lastRecord.viewShowTime = endTimeMs;
                                com.alrivio.apm.core.tools.base.utils.TaskScheduler.INSTANCE.execute(new PageRecordUpdateTask());
                            }
                            String category = "activityOnCreateToViewShow";
                            com.alrivio.apm.core.tools.base.utils.TaskScheduler.INSTANCE.execute(new perf.DurationReportTask(category, costMs, activityName));
                        }
                    }
                }
            }
        };
        decorViewRef.get().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

        timeoutRunnable = new Runnable() {
            @Override
            public void run() {
                if (layoutListener != null) {
                    if (decorViewRef.get() == null) {
                        return;
                    }
                    decorViewRef.get().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
                }
            }
        };
        // On timeout only the listener is removed, so nothing is reported for a view that never
        // showed.
        handler.postDelayed(timeoutRunnable, maxDelayMs);
    }
}
