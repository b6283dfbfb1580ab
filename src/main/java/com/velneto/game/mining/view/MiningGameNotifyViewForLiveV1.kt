/*
 * A floating mining-game entry badge for a live room. update picks one of three looks from
 * canUpgrade and isCarFull: a pulsing text label with its own SVGA asset, or a countdown group
 * with an idle asset. update ignores a call that repeats the last pair. updateCountDown then fills
 * the countdown using the state that update stored in lastCanUpgrade. updateOnMicView separately
 * drives an on-mic rate label gated by remote config and mine level, and a tap anywhere routes to
 * the mining game page.
 */
package com.velneto.game.mining.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.config2.ConfigManager
import app.locale2.LocaleManager
import app.navigation.NavExtra
import app.router2.Router
import app.util5.DateTimeUtils
import app.util5.dpToPx
import app.utils.sound.ButtonAnimations
import com.opensource.svgaplayer.SVGAParser
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.ViewUtils
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.uikit.utils.DragTouchListener
import com.velneto.game.mining.MiningAnimAssets
import com.velneto.game.mining.MiningDrawables
import com.velneto.game.mining.MiningStrings
import com.velneto.game.mining.databinding.ViewMiningGameNotifyForLiveV1Binding
import guide.MiningGameRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class MiningGameNotifyViewForLiveV1  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    companion object {
        private const val KEY_DRAG_OVER_X = "key_mininggamenotifyviewforlive_drag_over_x_v2"
        private const val KEY_DRAG_OVER_Y = "key_mininggamenotifyviewforlive_drag_over_y_v2"
    }

    internal val binding: ViewMiningGameNotifyForLiveV1Binding =
        ViewMiningGameNotifyForLiveV1Binding.inflate(LayoutInflater.from(context), this)

    private val parser = SVGAParser(context)

    private var isinitialled = false

    /**
     * Runs its body at most once per instance and attaches a DragTouchListener to the whole view.
     * In edit mode it returns before setting the flag, so it stays a no-op every time.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun init(onInitComplete: () -> Unit) {
        if (isInEditMode) return
        if (isinitialled) return
        isinitialled = true

        this.setOnTouchListener(DragTouchListener({
        }))

    }

    /**
     * Null means no state has been applied yet; a Boolean never equals null, so the first update
     * always passes the early return.
     */
    private var lastIsCarFull:Boolean?=null
    private var lastCanUpgrade:Boolean?=null

    /**
     * Holds the current pulse loop so that stopScaleAnim and the next startScaleAnim can cancel
     * it.
     */
    private var scaleAnimJob: Job? = null


    /**
     * Cancels any earlier loop first, so at most one pulse loop runs at a time. repeatOnLifecycle
     * runs the loop only while the owner is at least STARTED and restarts it when the owner
     * returns there. Each pass starts a slow pulse on the text and waits 1100 ms.
     */
    private fun startScaleAnim(coroutineScope: CoroutineScope, lifecycleOwner: LifecycleOwner) {
        stopScaleAnim()

        scaleAnimJob = coroutineScope.launchSafe {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                while (isActive) {
                    ButtonAnimations.pulseButtonSlow(binding.text).start()
                    delay( 1100)
                }
            }
        }
    }

    private fun stopScaleAnim() {
        scaleAnimJob?.cancel()
    }


    private var redPacketSwitch: Boolean = false

    @SuppressLint("SetTextI18n")
    fun update(canUpgrade: Boolean, isCarFull: Boolean, childFragmentManager: FragmentManager, scope: CoroutineScope, owner: LifecycleOwner) {
        init {
        }

        // A repeated pair leaves the views, the animation and the click listener untouched. For
        // example, update(true, false) twice does all the work once, and the second call returns
        // here.
        if (lastCanUpgrade == canUpgrade && lastIsCarFull == isCarFull) {
            return
        }
        lastCanUpgrade = canUpgrade
        lastIsCarFull = isCarFull

        // canUpgrade wins over isCarFull, so update(true, true) shows the upgrade label and its
        // animation.
        if (canUpgrade) {
            binding.text.visibility = View.VISIBLE
            binding.countdownGroup.visibility = View.GONE
            binding.text.text = LocaleManager.getString2(MiningStrings.notifyCanUpgrade)
            binding.text.setTextColor(Color.parseColor("#FFF23E"))
            binding.text.setStroke(Color.parseColor("#AE4000"), 0.5f.dpToPx().toFloat())
            binding.text.setBackgroundResource(MiningDrawables.bgNotifyUpgrade)

            startScaleAnim(scope, owner)

            binding.animView.setAnimation(MiningAnimAssets.notifyUpgrade);

        } else if (isCarFull) {
            binding.text.visibility = View.VISIBLE
            binding.countdownGroup.visibility = View.GONE
            binding.text.setTextColor(Color.parseColor("#FFF23E"))
            binding.text.setStroke(Color.parseColor("#cc943600"), 0.5f.dpToPx().toFloat())
            binding.text.text = LocaleManager.getString2(MiningStrings.notifyCarFull)
            binding.text.setBackgroundResource(MiningDrawables.bgNotifyCarFull)
            startScaleAnim(scope, owner)
            binding.animView.setAnimation(MiningAnimAssets.notifyCarFull);


        } else {
            // Neither flag is set: the label hides, and the countdown shows a "00:00" placeholder
            // until updateCountDown writes a real time. The pulse loop is stopped.
            binding.text.visibility = View.GONE
            binding.countdownGroup.visibility = View.VISIBLE
            binding.countdown.text = "00:00"
            stopScaleAnim()
            binding.animView.setAnimation(MiningAnimAssets.notifyIdle);

        }

        //跳挖矿页
        setOnClickListener {
            // The listener is replaced on every state change, so it navigates with the fragment
            // manager from the most recent state-changing update.
            Router.route("/open/game/mining").withNavExtra(NavExtra(
                fragmentManager = childFragmentManager,
            )).navigate()
            SensorsDataAutoTrackHelper.trackViewOnClick(it);
        }
    }

    /**
     * Skipped while the upgrade state is shown, because the countdown group is hidden then. Before
     * the first update lastCanUpgrade is null, so the text is still written. Seconds are narrowed
     * to Int before formatting.
     */
    fun updateCountDown(remainSeconds: Long) {
        if (lastCanUpgrade == true) {
            return
        }

        binding.countdown.text = DateTimeUtils.formatClockInt(remainSeconds.toInt())
    }

    @SuppressLint("SetTextI18n")
    fun updateOnMicView(isMeOnMic: Boolean) {

        // A missing active config or a missing mining section counts as switched off.
        var isOnMicOpen = ConfigManager.getActiveConfigPref().get()?.miningGameCfg?.isOpenOnMicEntry?:false
        val currentMineLevel = MiningGameRepository.currentMiningInfo.currentMineLevel()
        // 配置开启且矿场等级达到3级才显示
        ViewUtils.setVisible(binding.onMicRate, isOnMicOpen && currentMineLevel >= 3)

        // The selected state mirrors isMeOnMic and picks the text. On mic, it shows the live add
        // rate as a percentage, so a rate of 5 reads "+5%"; off mic, it shows the localized entry
        // label.
        binding.onMicRate.setSelected(isMeOnMic)
        if (binding.onMicRate.isSelected) {
            binding.onMicRate.text = "+${MiningGameRepository.currentMiningInfo.miningData.liveAddRate}%"
        } else {
            binding.onMicRate.text  = LocaleManager.getString2(MiningStrings.onMicEntry)
        }
    }

}
