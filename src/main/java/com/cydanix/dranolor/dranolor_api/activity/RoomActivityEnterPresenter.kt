/*
 * Keeps a banner view and its dash-point indicator taken from a fragment's binding, and forwards
 * banner config and show-state updates to a BannerEnterUpdateHelper built on the fragment's
 * lifecycle. bindBanner has to run first, because until then banner is null and both update
 * methods do nothing. It observes the fragment lifecycle, but its lifecycle callbacks only call
 * the defaults.
 */
package com.cydanix.dranolor.dranolor_api.activity

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import dranolor.room.callback.DranoLorRoomCallback
import com.cydanix.dranolor.dranolor_api.databinding.FragmentPublicLiveBinding
import com.cydanix.view.banner.Banner
import com.cydanix.view.banner.DashPointView
import room.gameentry.RoomActivityBannerConfig
import room.gameentry.RoomActivityType

class RoomActivityEnterPresenter(
    private var fragment: Fragment,
    private var view: DranoLorRoomCallback
) : DefaultLifecycleObserver {
    private var banner: Banner? = null
    private var dashPoint: DashPointView? = null
    private val bannerHelper = BannerEnterUpdateHelper(fragment.lifecycle)

    init {
        fragment.lifecycle.addObserver(this)
    }

    fun updateBanner(config: RoomActivityBannerConfig?) {
        banner?.let {
            bannerHelper.updateBannerConfig(it, config)
        }
    }

    fun updateBannerState(
        type: RoomActivityType,
        isShow: Boolean,
        payload: Any?,
        config: RoomActivityBannerConfig?,
    ) {
        banner?.let {
            bannerHelper.updateBanner(it, dashPoint, type, isShow, payload, config)
        }
    }

    fun bindBanner(binding: FragmentPublicLiveBinding?) {
        // The safe casts leave banner or dashPoint null when the binding is null or the view has
        // another type, and the helper is still handed those nulls.
        banner = binding?.entranceBinding?.banner as? Banner
        dashPoint = binding?.entranceBinding?.dashPointView as? DashPointView
        bannerHelper.bindBanner(banner, dashPoint)
    }

    fun release() {
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }
}
