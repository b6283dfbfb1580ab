/*
 * Drives the game banner in the overlay. It finds the banner and its dot indicator in the bound
 * view, binds them to a BannerEnterUpdateHelper, and feeds that helper the room game entry events
 * from the event bus. The subscription starts in dispatchCreate. The collector reads banner,
 * dashPointView and the helper through the internal fields.
 */
package com.cydanix.dranolor.dranolor_api.game.richman_sixroom.component

import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import app.event.FlowEventBus
import room.gameentry.RoomGameEnterInfoChangeEvent
import com.cydanix.dranolor.dranolor_api.MiningStrings
import com.cydanix.dranolor.dranolor_api.activity.BannerEnterUpdateHelper
import com.cydanix.view.banner.Banner
import com.cydanix.view.banner.DashPointView
import com.alrivio.base.component.MVVMComponent
import com.alrivio.core.common.kotlin_ext.launchSafe

class RichManSixGameBannerEntranceComponent :
    MVVMComponent<ViewGroup, Any, RichManSixGameBannerEntranceComponent.MyViewModel>() {

    internal var banner: Banner? = null
    internal var dashPointView: DashPointView? = null
    internal val bannerEnterUpdateHelper: BannerEnterUpdateHelper = BannerEnterUpdateHelper(lifecycle)

    override fun loadModel() {
        super.loadModel()
        // Both lookups give null when no view is bound, and the helper is then bound with nulls.
        banner = view?.findViewById(MiningStrings.gameBanner)
        dashPointView = view?.findViewById(MiningStrings.gameBannerIndicator)
        bannerEnterUpdateHelper.bindBanner(banner, dashPointView)
    }

    override fun onUnbindView() {
        super.onUnbindView()
        // The helper is released whenever the view is unbound.
        bannerEnterUpdateHelper.release()
    }

    override fun dispatchCreate() {
        super.dispatchCreate()
        // The helper's activity info list is cleared before the subscription starts, each time
        // dispatchCreate runs.
        bannerEnterUpdateHelper.clearActivityInfoList()
        lifecycleScope.launchSafe() {
            FlowEventBus.subscribe(RoomGameEnterInfoChangeEvent::class)
                .collect(BannerEntranceCollector(this@RichManSixGameBannerEntranceComponent))
        }
    }

    class MyViewModel : ViewModel() {

    }
}
