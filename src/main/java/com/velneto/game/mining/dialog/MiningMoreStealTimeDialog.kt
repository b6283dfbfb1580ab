/*
 * Shows the player's current mine level and VIP level in a dialog, each paired with the bonus
 * count derived from `MiningGameRepository.currentMiningInfo`. Two rows route to other screens and
 * then close the dialog. All view setup happens in `initView`, which `onCreateView` calls on the
 * binding it has cached.
 */
package com.velneto.game.mining.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.router2.Router
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.velneto.game.mining.MiningDrawables
import com.velneto.game.mining.MiningStrings
import com.velneto.game.mining.databinding.DialogMoreStealTimeBinding
import guide.MiningGameRepository
import kotlin.math.min

class MiningMoreStealTimeDialog : BaseDialogFragment() {

    /**
     * Inflated once and kept across `onCreateView` calls, so later calls reuse the same view
     * hierarchy.
     */
    private var binding: DialogMoreStealTimeBinding? = null

    @SuppressLint("SetTextI18n")
    private fun initView(binding: DialogMoreStealTimeBinding) {
        binding.apply {
            ImageLoader.loadResourceWithDefaults(rankImg, MiningDrawables.moreStealTimeImage)
            close.setOnNoDoubleClickListener {
                dismissAllowingStateLoss()
            }

            MiningGameRepository.currentMiningInfo.run {
                tvTopUp.text = LocaleManager.getFormattedString(MiningStrings.mineLevelFormat, currentMineLevel().toString())
                // One bonus per ten mine levels, capped at 10; for example, level 57 gives +5 and
                // level 150 gives +10.
                tvCountTopUp.text = "+${min(currentMineLevel() / 10, 10)}"

                tvVip.text = LocaleManager.getFormattedString(MiningStrings.vipLevelFormat, currentVip().toString())
                // Four per VIP level, capped at 20; for example, VIP 3 gives +12 and VIP 6 gives
                // +20.
                tvCountVip.text = "+${min(currentVip() * 4, 20)}"
            }

            item1.setOnNoDoubleClickListener {
                Router.route("/main/switch/scroll/mine/game").navigate()
                dismissAllowingStateLoss()
            }

            item2.setOnNoDoubleClickListener {
                Router.route("/member/vip/info").navigate()
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Only the first call inflates; later calls return the same root view.
        if (binding == null) {
            binding = DialogMoreStealTimeBinding.inflate(inflater, container, false)
        }
        // This runs on every `onCreateView`, so the texts are re-read from the repository and the
        // listeners are set again.
        initView(binding!!)
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            setCancelable(true)
            setCanceledOnTouchOutside(true)
        }
    }

    companion object {

        private const val KEY_DATA = "key_data"

    }

}
