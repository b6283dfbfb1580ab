/*
 * Shows a dialog where the player gets more caravan energy either by a free claim or by a paid
 * purchase, and offers a route to the VIP page. Creating the view builds the layout once, loads
 * its images, wires the buttons, and then fetches the current energy offer to fill in the amounts
 * and set the claim button's state. Both buy buttons run the same sequence: call the server,
 * refresh the activity-scoped caravan view model, emit an event on the bus, and close the dialog.
 */
package com.alrivio.feature.game_caravan.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.event.FlowEventBus
import app.caravan.CaravanApi
import com.cydanix.ViewUtils
import com.alrivio.core.common.api.launchHttp
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListenerWithEffect
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.feature.game_caravan.bean.CaravanEventBean
import com.alrivio.feature.game_caravan.vm.GameCaravanViewModel
import com.velneto.feature.game_caravan.databinding.DialogCaravanMoreEnergyBinding
import app.event7.EmptyRoomEvent
import app.image2.ImageLoader
import app.locale2.LocaleManager
import res.DrawableRes2
import res.StringRes2
import app.router2.Router

class CaravanMoreEnergyDialog : BaseDialogFragment() {
    /**
     * Holds the inflated layout for the fragment's lifetime, so that later onCreateView calls
     * reuse it instead of inflating again.
     */
    private var binding: DialogCaravanMoreEnergyBinding? = null

    private val mGameCaravanViewModel: GameCaravanViewModel by activityViewModels()

    private var mData: CaravanEventBean? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflation, initView and the data fetch run only on the first call; if the view is
        // recreated, the same root is returned without being wired or filled again.
        if (binding == null) {
            binding = DialogCaravanMoreEnergyBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    private fun initView() {
        binding?.let {
            ImageLoader.loadBackgroundWithDefaults(
                it.viewBg,
                DrawableRes2.caravanMoreEnergyBg,
                ViewUtils.dp2px(317),
                ViewUtils.dp2px(366)
            )

            ImageLoader.loadBackgroundWithDefaults(
                it.clClaimIcon,
                DrawableRes2.caravanEnergyItemBg,
                ViewUtils.dp2px(61),
                ViewUtils.dp2px(61)
            )

            ImageLoader.loadBackgroundWithDefaults(
                it.clPurchaseIcon,
                DrawableRes2.caravanEnergyItemBg,
                ViewUtils.dp2px(61),
                ViewUtils.dp2px(61)
            )

            ImageLoader.loadResourceWithDefaults(
                it.ivTitle,
                DrawableRes2.caravanMoreEnergyTitle
            )
            ImageLoader.loadResourceWithDefaults(
                it.ivEnergy,
                DrawableRes2.caravanEnergyIcon
            )

            // dismissAllowingStateLoss closes the dialog even after the host's state has been
            // saved, where a plain dismiss would throw.
            it.ivClose.setOnNoDoubleClickListener {
                dismissAllowingStateLoss()
            }

            it.tvClaim.setOnNoDoubleClickListenerWithEffect {
                // These steps run in order inside one coroutine: the view model is refreshed and
                // the event is emitted only after buyEnergy returns. If buyEnergy throws, the
                // steps after it are skipped and the dialog stays open.
                lifecycleScope.launchHttp {
                    CaravanApi.getApi().buyEnergy(true)
                    mGameCaravanViewModel.refreshGameCaravanInfo()
                    notifyEnergyChanged()
                    dismissAllowingStateLoss()
                }
            }
            // Same sequence as the claim button; only the argument passed to buyEnergy differs
            // (false here, true for the free claim).
            it.tvPurchaseContainer.setOnNoDoubleClickListenerWithEffect {
                lifecycleScope.launchHttp {
                    CaravanApi.getApi().buyEnergy(false)
                    mGameCaravanViewModel.refreshGameCaravanInfo()
                    notifyEnergyChanged()
                    dismissAllowingStateLoss()
                }
            }
            it.tvUpgradeVip.setOnNoDoubleClickListenerWithEffect {
                // Opens the VIP info route without closing this dialog.
                Router.route("/member/vip/info").navigate()
            }
        }

        // Runs after the click listeners are set, so the claim button can be used before the fetch
        // returns, in whatever state the layout gives it.
        initViewByData()
    }

    @SuppressLint("SetTextI18n")
    private fun initViewByData() {
        // The texts and the claim button are changed only when the response is non-null. A null
        // response leaves the layout values in place.
        lifecycleScope.launchHttp {
            val energyBuyInfo = CaravanApi.getApi().getEnergyBuyInfo()
            if (energyBuyInfo != null) {
                binding?.let {
                    it.tvBuyCost.text = energyBuyInfo.energyInfo.buyCost.toString()
                    it.tvBuyAddEnergy.text = energyBuyInfo.energyInfo.buyAddEnergy.toString()
                    // Example: with freeTimes 3 and freeTimesMax 3, the next branch greys out the
                    // claim button, disables it and shows the claimed text; with freeTimes 2 the
                    // button stays enabled with white text.
                    it.tvFreeAddEnergy.text = energyBuyInfo.energyInfo.freeAddEnergy.toString()

                    // Free claims used up: show the claim button as disabled
                    if (energyBuyInfo.energyInfo.freeTimes >= energyBuyInfo.energyInfo.freeTimesMax) {
                        it.tvClaim.setBackgroundResource(DrawableRes2.caravanBtnDisabled)
                        it.tvClaim.setTextColor(Color.parseColor("#BEC6BA"))
                        it.tvClaim.isEnabled = false

                        it.tvClaim.text = LocaleManager.getString2(StringRes2.caravanClaimed)
                    } else {
                        it.tvClaim.setBackgroundResource(DrawableRes2.caravanBtnClaim)
                        it.tvClaim.setTextColor(Color.WHITE)
                        it.tvClaim.isEnabled = true
                        it.tvClaim.text =
                            LocaleManager.getString2(StringRes2.caravanClaim)
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Lets the dialog be closed with the back button or by tapping outside it.
        dialog?.let {
            it.setCancelable(true)
            it.setCanceledOnTouchOutside(true)
        }
    }

    fun bindData(data: CaravanEventBean) {
        mData = data
    }

    /**
     * Only emits an EmptyRoomEvent on the bus; this dialog does not itself react to it.
     */
    private fun notifyEnergyChanged() {
        FlowEventBus.tryEmit(EmptyRoomEvent())
    }
}
