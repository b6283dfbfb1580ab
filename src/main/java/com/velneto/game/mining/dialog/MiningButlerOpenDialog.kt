/*
 * Shows the butler hire dialog. It loads the hire offer from the mining API, lets the player buy
 * it, and shows either the hire button or the remaining butler time. initView first fills the view
 * from local defaults. It then starts a request whose first goods item overwrites the price and
 * the hire duration. The hireDays field carries that duration from the offer request into the hire
 * request. update uses the cached MiningGameRepository state, not the network result, to choose
 * between hire mode and remaining-time mode.
 */
package com.velneto.game.mining.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import api.MiningApiService
import com.cydanix.ViewUtils
import com.alrivio.core.common.api.launchHttp
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.velneto.game.mining.MiningAnimAssets
import com.velneto.game.mining.MiningDrawables
import com.velneto.game.mining.MiningStrings
import com.velneto.game.mining.bean.MiningGameInfoBean
import com.velneto.game.mining.databinding.DialogMiningButlerOpenBinding
import app.common2.ToastUtils
import app.date.TimeUtils
import app.event.FlowEventBus
import guide.MiningGameRepository
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.log2.LogFacade
import app.mining.model.MiningEvent
import app.navigation2.NavigationManager
import app.utils.sound.AnalyticsTracker2
import anim.setLottieAnimation
import app.util5.DateTimeUtils

/**
 * 管家详情
 */
class MiningButlerOpenDialog : BaseDialogFragment() {

    private var binding: DialogMiningButlerOpenBinding? = null
    /**
     * Defaults to 30 days until the offer response supplies validDays. This value is the one sent
     * with the hire request, so a click before the offer loads sends 30.
     */
    private var hireDays = 30

    companion object {

        private const val KEY_DATA = "key_data"

        fun newInstance(): MiningButlerOpenDialog {
            val dialog = MiningButlerOpenDialog()
            val args = Bundle()
            dialog.arguments = args
            return dialog
        }

        fun createAndShow(childFragmentManager: FragmentManager?): MiningButlerOpenDialog {
            val dialog = newInstance()
            NavigationManager.showDialog(dialog, childFragmentManager)
            return dialog
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (binding == null) {
            binding = DialogMiningButlerOpenBinding.inflate(inflater, container, false)
        }
        initView(binding!!)
        return binding?.root
    }

    @SuppressLint("SetTextI18n")
    private fun initView(binding: DialogMiningButlerOpenBinding) {
        ImageLoader.loadResourceWithDefaults(
            binding.bgImage,
            MiningDrawables.butlerOpenImage
        )

        binding.close.setOnNoDoubleClickListener {
            dismissAllowingStateLoss()
        }

        binding.svgaButler.setLottieAnimation(
            MiningAnimAssets.butler,
            MiningDrawables.butlerPlaceholder
        )

        // Shows the 30-day default right away, so the text is filled before the network offer
        // arrives.
        binding.hireDaysText.text = LocaleManager.getFormattedString(MiningStrings.butlerHireDays, 30)

        // The request is tied to the fragment's lifecycleScope. A null response leaves the default
        // price and day texts unchanged.
        lifecycleScope.launchHttp {
            val response = MiningApiService.RecommendRepositoryProvider.provide()
                .fetchButlerInfo()

            response?.let {
                LogFacade.debug("TAG", "initView: response=$it")

                // Only the first goods entry is used; an empty or null list leaves the defaults in
                // place.
                val item = it.goodsList
                    ?.takeIf { it.isNotEmpty() }
                    ?.get(0)

                item?.let {
                    binding.priceText.text = it.price.toString() + ""
                    it.validDays?.let { days ->
                        hireDays = days.toInt()
                        binding.hireDaysText.text =
                            LocaleManager.getFormattedString(MiningStrings.butlerHireDays, days)
                    }
                }
            }
        }


        binding.hireButlerButton.setOnNoDoubleClickListener {
            AnalyticsTracker2.trackPopupClick("butler_gift_pack","get_it")
            // The dialog is dismissed, the success toast shown and the success event tracked only
            // when the hire call returns a non-null response.
            lifecycleScope.launchHttp {
                val response =
                    MiningApiService.RecommendRepositoryProvider.provide()
                        .fetchHireButler(hireDays)

                response?.let {
                    LogFacade.debug("TAG", "initView: response=${it}")
                    dismissAllowingStateLoss()
                    ToastUtils.showResToast(MiningStrings.butlerHireSuccess)
                    // Broadcasts UpdateGameComponent on the event bus so other mining screens can
                    // refresh the butler state.
                    FlowEventBus.tryEmit(MiningEvent.UpdateGameComponent)
                    AnalyticsTracker2.trackPopupClick("butler_gift_pack","get_it_success")

                }
            }
        }

        // Runs synchronously with the repository's cached info, before either network call
        // completes.
        update(MiningGameRepository.currentMiningInfo)
    }

    /**
     * With a butler, hides the hire button and day text and shows the remaining time. Without one,
     * tracks a popup exposure and shows the hire button instead.
     */
    private fun update(data: MiningGameInfoBean) {
        binding?.hireDaysText?.let { ViewUtils.setVisible(it, !data.hasButler()) }

        if (data.hasButler()) {
            binding?.hireButlerButton?.let {
                ViewUtils.hide(it)
            }
            binding?.remainingTimeText?.let {
                ViewUtils.show(it)
            }
            // butlerDeadline is compared against the current time in seconds, giving the seconds
            // left.
            val gapS = data.miningAsset.butlerDeadline - (TimeUtils.currentTimeMillis() / 1000)
            // Seconds are converted to fractional days. For example, 172800 s gives 2.0, shown as
            // "2"; 3600 s gives about 0.04, which falls through to the finer format.
            val day = (gapS / 60f) / 60f / 24
            if (day >= 1) {
                binding?.remainingTimeText?.text =
                    LocaleManager.getFormattedString(MiningStrings.butlerRemainingTime, day.toInt().toString())
            } else {
                // When the deadline has passed (gap of zero or less), the remaining-time text is
                // not set and keeps whatever it held.
                if (gapS > 0) {
                    // 使用更精细的格式化方法
                    val timeLeft = DateTimeUtils.formatHumanDuration(gapS)
                    binding?.remainingTimeText?.text =
                        LocaleManager.getFormattedString(MiningStrings.butlerRemainingTime, timeLeft)
                }
            }
        } else {
            AnalyticsTracker2.trackPopupExpose("butler_gift_pack")
            binding?.hireButlerButton?.let {
                ViewUtils.show(it)
            }
            binding?.remainingTimeText?.let {
                ViewUtils.hide(it)
            }
        }
    }

    /**
     * Both the back button and a touch outside the dialog close it.
     */
    override fun onStart() {
        super.onStart()
        dialog?.apply {
            setCancelable(true)
            setCanceledOnTouchOutside(true)
        }
    }
}
