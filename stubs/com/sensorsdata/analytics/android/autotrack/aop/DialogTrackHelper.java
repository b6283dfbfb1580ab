// Stand-in for the SensorsData auto-track dialog hook (DialogTrackHelper.trackDialogShow), which
// the build-time instrumentation writes into dialogs' show(). The autoTrack AAR on the class path
// has no such hook, so a shown dialog is not auto-tracked; the call returns at once.
package com.sensorsdata.analytics.android.autotrack.aop;

public class DialogTrackHelper {
    public static void trackDialogShow(Object dialog) {
    }
}
