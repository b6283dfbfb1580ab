/*
 * Handles the microphone permission result: on grant it starts the live foreground service on API
 * level 34 and above, and on denial it closes the mic in the room view, records a tracking event
 * and shows a failure toast.
 */
package com.cydanix.dranolor.dranolor_api.manager

import android.os.Build
import androidx.fragment.app.FragmentActivity
import app.common2.ToastUtils
import app.locale2.LocaleManager
import com.cydanix.dranolor.dranolor_api.StringRes2
import liveservice.LiveForegroundServiceManager

internal class MicPermissionCallback(
    private val activity: FragmentActivity,
    private val manager: DranoLorManager,
) : Function1<Boolean, Unit> {
    override fun invoke(isGranted: Boolean) {
        if (isGranted) {
            if (Build.VERSION.SDK_INT > 33) {
                LiveForegroundServiceManager.startForegroundService(activity)
            }
        } else {
            // Nothing happens here when roomView is null, but the event and the toast still
            // follow.
            manager.roomView?.openOrCloseMic(0)
            manager.trackAppEvent(
                "rtc_service",
                "reqeustIntimateMicSwitch",
                "request permission fail"
            )
            ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.mic_permission_request_failed))
        }
    }
}
