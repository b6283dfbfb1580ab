package com.cydanix.view.bottomSheet

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sensorsdata.analytics.android.autotrack.aop.DialogTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import crashlytics.getCrashlytics
import app.storage2.AppContext
import app.gift3.DensityUtil

class ImmersiveBottomSheetDialog(ctx: Context) : BottomSheetDialog(ctx) {

    var ctx = ctx

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val statusHeight = ImmersiveUtils.getStatusBarHeight(ctx)
        // Width fills the screen. Height fills the screen below the status bar, or MATCH_PARENT when
        // the status bar height reads as 0. This is set after super.onCreate so the window exists.
        getWindow()?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            if (statusHeight == 0) ViewGroup.LayoutParams.MATCH_PARENT else DensityUtil.getScreenHeight(ctx) - statusHeight
        )
        getCrashlytics(AppContext.context)
            .log("ImmersiveBottomSheetDialog onCreate ${this}")
    }

    @SensorsDataInstrumented
    override fun show() {
        super.show()
        DialogTrackHelper.trackDialogShow(this)
    }

}
