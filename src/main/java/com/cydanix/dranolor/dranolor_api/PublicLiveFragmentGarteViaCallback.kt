/*
 * Adds or removes a first-recharge banner entry in both the entrance banner and the rich-man
 * six-room overlay banner when the garteVia state changes. The callback is invoked as a plain
 * function with a nullable bean: a non-null bean adds the banner and null removes it. The work
 * runs in the fragment's lifecycleScope and first awaits WithdrawRepository.canWithdraw.
 */
package com.cydanix.dranolor.dranolor_api

import androidx.lifecycle.lifecycleScope
import com.cydanix.feature.common.bean.bean.GarteViaBean
import com.cydanix.feature.common.bean.bean.ad.AdInfo
import com.alrivio.core.common.kotlin_ext.launchSafe
import guide.WithdrawRepository

class PublicLiveFragmentGarteViaCallback(
    private val fragment: PublicLiveFragment
) : Function1<GarteViaBean?, Unit> {

    override fun invoke(bean: GarteViaBean?) {
        onGarteViaChanged(bean)
    }

    fun onGarteViaChanged(bean: GarteViaBean?) {
        fragment.lifecycleScope.launchSafe {
            val repo = WithdrawRepository()
            // canWithdraw receives the launched coroutine's scope. A true result ends the
            // coroutine before any view is touched.
            val result = repo.canWithdraw(this)
            // The first-recharge banner is only updated when the check returns false
            if (result) {
                return@launchSafe
            }
            // The whole update is skipped when the binding or its entranceBinding is null, for
            // example once the view is gone.
            fragment.mBinding?.entranceBinding?.let { entrance ->
                try {
                    android.util.Log.i("GarteViaDbg", "checkShowGarteVia cb $bean")
                    if (bean != null) {
                        val item = AdInfo()
                        item.picUrl = fragment.garteViaIcon
                        item.routePath = "/page/first/recharge"
                        // Removal matches on this same "garteVia" type string, so the two
                        // must stay identical.
                        item.type = "garteVia"
                        entrance.bannerView.addPreExtraBanners(item)
                        fragment.mPublicLiveRichManSixRoomOverlayView?.getBannerView()?.addPreExtraBanners(
                            item
                        )
                    } else {
                        entrance.bannerView.removePreExtraBanners("garteVia")
                        fragment.mPublicLiveRichManSixRoomOverlayView?.getBannerView()?.removePreExtraBanners(
                            "garteVia"
                        )
                    }
                } catch (_: Throwable) {
                }
            }
        }
    }

}
