/*
 * Callback that hands a guard list result to the view, with refresh and success flags.
 */
package com.alrivio.business.gift.guard

import com.alrivio.core.common.data.guard.GuardWallBean

interface GuardWallView {
    fun showGuardList(
        data: ArrayList<GuardWallBean>?, isRefresh: Boolean, isSuccess: Boolean
    )
}
