package com.cydanix.dranolor.dranolor_api.utils

import android.content.Context
import android.view.View
import com.cydanix.R

/**
 * Animations of the room's entrance banners: they slide in from the end side of the screen and
 * slide out towards the start side, mirrored for right-to-left layouts.
 */
object LiveLayoutResolver {

    private fun isRtl(context: Context): Boolean =
        context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

    /** The enter animation of a banner. */
    fun getSeatLayoutRes(context: Context): Int =
        if (isRtl(context)) R.anim.res_banner_enter_rtl else R.anim.res_banner_enter

    /** The exit animation of a banner. */
    fun getSeatSpacingRes(context: Context): Int =
        if (isRtl(context)) R.anim.res_banner_exit_rtl else R.anim.res_banner_exit
}
