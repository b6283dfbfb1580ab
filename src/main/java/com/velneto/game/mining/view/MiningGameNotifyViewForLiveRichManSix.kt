/*
 * A FrameLayout showing a mining-game notice in a live room: a label with either a car-full
 * message or a countdown, an SVGA animation, and an on-mic tip. Callers run update first to choose
 * the car-full or countdown state, animation and click route, then feed updateCountDown with
 * remaining seconds. updateOnMicView fills the tip and starts a loop that swaps label and tip. The
 * loop reads mIsCarFull, which update writes, and the label pulse runs only while the car is full
 * and the owner is at least STARTED.
 */
package com.velneto.game.mining.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.utils.sound.ButtonAnimations
import com.opensource.svgaplayer.SVGAParser
import com.cydanix.ViewUtils
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.feature.config.bean.AppConfiguration
import com.velneto.game.mining.MiningAnimAssets
import com.velneto.game.mining.MiningDrawables
import com.velneto.game.mining.MiningStrings
import com.velneto.game.mining.databinding.ViewMiningGameNotifyForLiveBinding
import app.config2.ConfigManager
import guide.MiningGameRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import app.locale2.LocaleManager
import app.navigation.NavExtra
import app.router2.Router
import app.util5.DateTimeUtils

class MiningGameNotifyViewForLiveRichManSix @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    companion object {
        private const val KEY_DRAG_OVER_X = "key_mininggamenotifyviewforlive_drag_over_x"
        private const val KEY_DRAG_OVER_Y = "key_mininggamenotifyviewforlive_drag_over_y"
    }

    /**
     * Inflating with this as parent attaches the layout's views directly into this FrameLayout.
     */
    private val binding: ViewMiningGameNotifyForLiveBinding = ViewMiningGameNotifyForLiveBinding.inflate(LayoutInflater.from(context), this)
    private val parser: SVGAParser = SVGAParser(context)
    private var isinitialled = false
    private var scaleAnimJob: Job? = null
    private var loopTextJob: Job? = null
    private var mIsCarFull = false
    private var redPacketSwitch: Boolean = false

    @SuppressLint("ClickableViewAccessibility")
    private fun init(onInitComplete: () -> Unit) {
        if (isInEditMode) return
        // Guards against repeated update calls; only the first call sets the flag.
        if (isinitialled) return
        isinitialled = true
    }

    // Every 5 seconds alternates between the main text and the on-mic tip (main text only while the car is full).
    private fun showLoopText(componentScope: CoroutineScope) {
        // Cancelling first keeps repeated updateOnMicView calls from stacking several loops that
        // toggle the same two views.
        loopTextJob?.cancel()
        loopTextJob = componentScope.launchSafe {
            // The flag flips before each change, so after 5 s the label shows, after 10 s the tip
            // shows, and the cycle repeats every 10 s.
            var showText = false
            while (isActive) {
                delay(5000)
                showText = !showText
                binding?.run {
                    // A full car forces the label, but showText keeps flipping, so alternation
                    // resumes once update reports the car is no longer full.
                    if (mIsCarFull) {
                        ViewUtils.show(text)
                        ViewUtils.hide(onMicTip)
                    } else if (showText) {
                        ViewUtils.show(text)
                        ViewUtils.hide(onMicTip)
                    } else {
                        ViewUtils.hide(text)
                        ViewUtils.show(onMicTip)
                    }
                }
            }
        }
    }

    private fun startScaleAnim(coroutineScope: CoroutineScope, owner: LifecycleOwner) {
        // Only one pulse loop may run; a second call replaces the first.
        stopScaleAnim()
        scaleAnimJob = coroutineScope.launchSafe {
            // repeatOnLifecycle cancels the inner loop when the owner drops below STARTED and
            // restarts it on return, so pulsing pauses in the background.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                while (isActive) {
                    ButtonAnimations.pulseButtonSlow(binding.text).start()
                    // A new pulse is started every 1100 ms.
                    delay(1100)
                }
            }
        }
    }

    private fun stopScaleAnim() {
        scaleAnimJob?.cancel()
    }

    @SuppressLint("SetTextI18n")
    fun update(
        isCarFull: Boolean,
        childFragmentManager: FragmentManager,
        scope: CoroutineScope,
        owner: LifecycleOwner
    ) {
        binding?.run {
            val layoutParams = animView.layoutParams as? ViewGroup.MarginLayoutParams
            layoutParams?.apply {
                // Sets an 8 dp bottom margin on the animation view whenever its layout params are
                // margin-based.
                bottomMargin = ViewUtils.dp(8)
            }
            animView.layoutParams = layoutParams
        }
        // Stored before the views change so the text loop sees the current state on its next tick.
        mIsCarFull = isCarFull
        init {}
        if (isCarFull) {
            binding?.let {
                it.text.text = LocaleManager.getString(MiningStrings.carFull)
                it.text.setBackgroundResource(MiningDrawables.textBgFull)
                startScaleAnim(scope, owner)
                it.animView.setAnimation(MiningAnimAssets.carFullAnim)
            }
        } else {
            binding?.let {
                // Placeholder until updateCountDown writes the remaining time.
                it.text.text = "00:00"
                it.text.setBackgroundResource(MiningDrawables.textBgCountdown)
                stopScaleAnim()
                it.animView.setAnimation(MiningAnimAssets.miningAnim)
            }
        }
        // The listener is replaced on every update so navigation uses the latest
        // childFragmentManager.
        setOnClickListener {
            Router.route("/open/game/mining")
                .withExtra(NavExtra(fragmentManager = childFragmentManager))
                .navigate()
        }
    }

    fun updateCountDown(remainSeconds: Long) {
        // toInt keeps only the low 32 bits, so values outside Int range wrap.
        binding.text.text = DateTimeUtils.formatClockInt(remainSeconds.toInt())
    }

    @SuppressLint("SetTextI18n")
    fun updateOnMicView(isMeOnMic: Boolean, componentScope: CoroutineScope) {
        val binding = binding
        // A missing config or mining section falls back to false, which hides the on-mic entry.
        val appConfig =
            ConfigManager.getActiveConfigPref().get() as AppConfiguration?
        val isOpenOnMicEntry: Boolean =
            appConfig?.miningGameCfg?.isOpenOnMicEntry ?: false
        val miningGameRepository = MiningGameRepository
        val currentMineLevel = miningGameRepository.currentMiningInfo.currentMineLevel()
        // When the entry is off or the level is below 3 (e.g. level 2), the tip is left unchanged
        // and no loop is started.
        if (isOpenOnMicEntry && currentMineLevel >= 3) {
            // On mic with a liveAddRate of 10 this shows "+10%"; off mic it shows the localized
            // join tip.
            binding.onMicTip.text = if (isMeOnMic) "+" + miningGameRepository.currentMiningInfo.miningData.liveAddRate + "%" else LocaleManager.getString(MiningStrings.joinMicTip)
            if (isMeOnMic) {
                val resource =
                    ContextCompat.getDrawable(context, MiningDrawables.icMicRate)
                binding.onMicTip.compoundDrawablePadding = ViewUtils.dp(4)
                binding.onMicTip.setCompoundDrawablesWithIntrinsicBounds(resource, null, null, null);
            } else {
                // Clearing the icon and padding stops a previous on-mic icon from remaining after
                // leaving the mic.
                binding.onMicTip.compoundDrawablePadding = ViewUtils.dp(0)
                binding.onMicTip.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
            showLoopText(componentScope)
        }
    }
}
