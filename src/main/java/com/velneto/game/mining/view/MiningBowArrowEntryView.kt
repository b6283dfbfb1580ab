/*
 * Shows a pulsing on-mic entry whose visibility depends on a remote config flag, the user's level
 * and whether the user is already on the mic. updateOnMicView sets visibility, selection and label
 * each time it is called. startScaleAnim and stopScaleAnim manage one tracked job that repeatedly
 * runs a bounce step on that same entry.
 */
package com.velneto.game.mining.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.config2.ConfigManager
import app.locale2.LocaleManager
import app.utils.sound.ButtonAnimations
import com.cydanix.ViewUtils
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.feature.config.bean.AppConfiguration
import com.velneto.game.mining.MiningStrings
import com.velneto.game.mining.databinding.ViewMiningBowArrowEntryBinding
import guide.MiningGameRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class MiningBowArrowEntryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Holds the current pulse coroutine so that a new start or an explicit stop can cancel it.
     */
    private var scaleAnimJob: Job? = null
    var binding: ViewMiningBowArrowEntryBinding

    init {
        binding = ViewMiningBowArrowEntryBinding.inflate(LayoutInflater.from(context), this)
        // Children are not clipped, so the bounce animation on the entry can draw past this
        // layout's bounds.
        clipChildren = false
    }

    fun initView() {}

    suspend fun startScaleAnim(lifecycleOwner: LifecycleOwner) {
        coroutineScope {
            // Cancelling the earlier job first keeps a repeated call from leaving an old loop
            // running beside the new one.
            stopScaleAnim()
            scaleAnimJob = launchSafe {
                // Pulse the on-mic entry every 1.1s while the owner is at least STARTED
                lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    while (isActive) {
                        ButtonAnimations.bounceDownStep(binding.entryOnMic).start()
                        delay(1100)
                    }
                }
            }
        }
    }

    fun stopScaleAnim() {
        scaleAnimJob?.cancel()
    }

    @SuppressLint("SetTextI18n")
    fun updateOnMicView(isMeOnMic: Boolean, level: Int) {
        // Visible only if the config flag is on, level is at least 3 and the user is off the mic;
        // a missing config counts as off, and level 2 always hides it.
        ViewUtils.setVisible(
            binding.entryOnMic,
            (ConfigManager.getActiveConfigPref().get() as AppConfiguration?)?.miningGameCfg?.isOpenOnMicEntry == true
                    && level >= 3
                    && !isMeOnMic
        )
        binding.entryOnMic.isSelected = isMeOnMic
        // On the mic the label shows the live add rate, so a liveAddRate of 5 gives "+5%".
        if (isMeOnMic) {
            binding.tvEntryOnMic.text =
                "+" + MiningGameRepository.currentMiningInfo.miningData.liveAddRate + "%"
        } else {
            binding.tvEntryOnMic.text = LocaleManager.getString2(MiningStrings.onMicEntryText)
        }
    }
}
