/*
 * Exit callback: clears the fragment's exit-dialog flag, destroys RtcService, logs a Crashlytics
 * breadcrumb, then finishes the activity if one is attached.
 */
package com.cydanix.home

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.alrivio.core.rtc.RtcService

class ExitAppAction(private val fragment: MainFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.isShowingExitDialog = false
        RtcService.destroy("onBack")
        FirebaseCrashlytics.getInstance().log("exit app")
        fragment.activity?.finish()
    }
}
