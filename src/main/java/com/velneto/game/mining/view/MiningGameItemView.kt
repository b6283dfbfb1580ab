/*
 * Shows one mining slot as either a locked panel or an unlocked panel. Each panel is inflated from
 * its stub the first time update needs it and is then kept and reused. update is the entry point:
 * it records the type, hides both panels, then shows the matching one and sets its text, lock
 * image or looping lock animation, and click handling. Once the unlocked panel exists, updateLight
 * and the progress methods swap its Lottie animations, and only updateProgress100 makes it
 * clickable for claiming. Before that panel has been inflated, those calls do nothing.
 */
package com.velneto.game.mining.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.cydanix.ViewUtils
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.view.UiKitSVGARecycledImageView
import com.velneto.game.mining.MiningAnimAssets
import com.velneto.game.mining.MiningDrawables
import com.velneto.game.mining.MiningStrings
import com.velneto.game.mining.StyleableIds
import com.velneto.game.mining.databinding.ViewMiningGameItemBinding
import com.velneto.game.mining.databinding.ViewMiningGameItemNormalLockBinding
import com.velneto.game.mining.databinding.ViewMiningGameItemNormalUnlockBinding
import app.common2.ToastUtils
import app.mining.model.MiningEvent
import app.event.FlowEventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import app.locale2.LocaleManager
import anim.setLottieAnimation
import app.memory.MemoryOptimizer
import app.router2.Router

class MiningGameItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Passing this as the parent attaches the inflated layout directly to this FrameLayout.
     */
    val binding = ViewMiningGameItemBinding.inflate(LayoutInflater.from(context), this)
    private val viewScope = CoroutineScope(Dispatchers.Main)

    /**
     * Stays null until the lock stub is first inflated, then is reused, because a stub can only be
     * inflated once.
     */
    private var vsNormalLockBinding: ViewMiningGameItemNormalLockBinding? = null
    private var vsNormalUnlockBinding: ViewMiningGameItemNormalUnlockBinding? = null

    sealed interface MiningItemType {
        data object NormalUnlock : MiningItemType

        class LockedItem(
            val text: String? = null,
            val lockType: LockType = LockType.MINE
        ) : MiningItemType {
            companion object {
                private val defaultState = LockedItem()
                /**
                 * Shared instance with null text and MINE, so a default locked slot falls back to
                 * miningItemText.
                 */
                val default: LockedItem get() = defaultState
            }
            enum class LockType { MINE, VIP }
        }
    }

    /**
     * Invoked only by the unlocked panel's click listener installed in updateProgress100, with the
     * type from the latest update.
     */
    var onClickItemWhenCanClaim: ((type: MiningItemType) -> Unit)? = null

    /**
     * Starts as the XML attribute value, but setMiningItemText overwrites it. For example, after
     * LockedItem("Lv5") a later LockedItem(null) still shows "Lv5".
     */
    private var miningItemText: String? = null

    /**
     * Read by the claim click in updateProgress100.
     */
    private var mType: MiningItemType = MiningItemType.LockedItem.default
    private var normalLockJob: Job? = null

    init {
        initAttr(attrs)

        // The layout preview never calls update, so the lock panel is inflated here to show the
        // attribute text.
        if (isInEditMode) {
            if (null == vsNormalLockBinding) {
                vsNormalLockBinding = binding.vsNormalLock.inflate().run(
                    ViewMiningGameItemNormalLockBinding::bind
                )
                setMiningItemText(miningItemText)
            }
        }
    }

    private fun initAttr(attrs: AttributeSet?) {
        val ta = context.obtainStyledAttributes(
            attrs, StyleableIds.MiningGameItemView, 0, 0
        )

        ta.getString(
            StyleableIds.MiningGameItemView_miningItemText
        ).also {
            miningItemText = it
        }

        // The TypedArray must be recycled after the attribute is read.
        ta.recycle()
    }

    /**
     * 在生命周期 STARTED 期间循环播放锁的 SVGA 动画
     */
    private fun playLockAnimation(
        svga: UiKitSVGARecycledImageView?,
        scaleView: View?,
        owner: LifecycleOwner
    ): Job? {
        // Low-memory devices get the static lock drawable, and null is returned, so normalLockJob
        // holds no job.
        if (MemoryOptimizer.isLowMemoryDevice()) {
            /**
             * 低端机不播放锁的动画
             */
            showLockImage(svga)
            return null
        }

        // Both views must be present; otherwise no loop is started and null is returned.
        return if (null != svga && null != scaleView) {
            owner.lifecycleScope.launchSafe {
                // repeatOnLifecycle cancels the loop when the owner drops below STARTED and
                // restarts it when STARTED again. It ends when the owner is destroyed.
                owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    while (isActive) {
                        /**
                         * 每次只播放一遍
                         */
                        svga.loops = 1
                        // Each pass loads the asset and plays it once, then waits 2000 ms. The
                        // lock therefore replays about every two seconds.
                        svga.init("mining_game_lock.svga") {
                            svga.startAnimation()
                        }

                        delay(2000)
                    }
                }
            }
        } else {
            null
        }
    }

    /**
     * Hides the panels but keeps their bindings, so later updates reuse the inflated views.
     */
    private fun release() {
        vsNormalLockBinding?.root?.let(ViewUtils::hide)
        vsNormalUnlockBinding?.root?.let(ViewUtils::hide)
    }

    private fun setMiningItemText(text: String?) {
        miningItemText = text
        vsNormalLockBinding?.tvText?.setText(text)
    }

    private fun showLockImage(svgaLock: UiKitSVGARecycledImageView?) {
        // Cancelling the loop first keeps it from restarting the animation after the static image
        // is set.
        normalLockJob?.cancel()

        svgaLock?.stopAnimation(true)
        svgaLock?.setImageResource(MiningDrawables.mining_game_lock)
    }

    fun destroy() {
        // Cancels only viewScope. The lock loop runs in the owner's lifecycleScope and is stopped
        // by showLockImage, update or the owner's lifecycle.
        viewScope.cancel()
    }

    /**
     * 按类型切换锁定/解锁视图
     */
    fun update(
        type: MiningItemType,
        playLockAnim: Boolean = false,
        owner: LifecycleOwner
    ) {
        // Stored before the panels change so a later claim click reports this type.
        mType = type

        release()

        when (type) {
            is MiningItemType.LockedItem -> {
                val vsLock = vsNormalLockBinding
                    ?: binding.vsNormalLock.inflate().run(ViewMiningGameItemNormalLockBinding::bind)
                vsNormalLockBinding = vsLock

                // release hid every panel, so the lock panel must be shown again on each update.
                vsLock.root?.let(ViewUtils::show)

                /**
                 * 文案
                 * 优先使用类型中的文本
                 */
                val lockedText = type.text ?: miningItemText
                setMiningItemText(lockedText)

                if (playLockAnim) {
                    // Cancelling the previous job keeps repeated updates with playLockAnim from
                    // stacking loops.
                    normalLockJob?.cancel()
                    normalLockJob = playLockAnimation(vsLock.svgaLock, vsLock.tvText, owner)
                } else {
                    showLockImage(vsLock.svgaLock)
                }

                // Both lock types show the same formatted toast. VIP also opens the VIP page and
                // emits an event that closes the dialog.
                when(type.lockType) {
                    MiningItemType.LockedItem.LockType.MINE -> {
                        vsLock.viewClick?.apply {
                            setOnNoDoubleClickListener(
                                onClick = {
                                    ToastUtils.showTextToast(
                                        LocaleManager.getFormattedString(
                                            MiningStrings.mining_game_lock_tip,
                                            lockedText
                                        )
                                    )
                                }
                            )
                        }
                    }
                    MiningItemType.LockedItem.LockType.VIP -> {
                        vsLock.viewClick?.apply {
                            setOnNoDoubleClickListener(
                                onClick = {
                                    ToastUtils.showTextToast(
                                        LocaleManager.getFormattedString(
                                            MiningStrings.mining_game_lock_tip,
                                            lockedText
                                        )
                                    )

                                    Router.route("/member/vip/info").navigate()
                                    FlowEventBus.tryEmit(MiningEvent.ControlCloseDialog)
                                }
                            )
                        }
                    }
                }
            }

            MiningItemType.NormalUnlock -> {
                // The lock panel is hidden here, so its loop is stopped.
                normalLockJob?.cancel()
                val vsUnlock = vsNormalUnlockBinding
                    ?: binding.vsNormalUnlock.inflate().run(ViewMiningGameItemNormalUnlockBinding::bind)
                vsNormalUnlockBinding = vsUnlock

                vsUnlock.root?.let(ViewUtils::show)
            }
        }
    }

    fun updateLight(isShowLight: Boolean) {
        // The light asset is set again on every call, before the view is shown and played, or
        // hidden and cancelled.
        vsNormalUnlockBinding?.lottieLight?.apply {
            setLottieAnimation(this, MiningAnimAssets.mining_game_light)
        }
        vsNormalUnlockBinding?.lottieLight?.apply {
            if (isShowLight) {
                ViewUtils.show(this)
                playAnimation()
            } else {
                ViewUtils.hide(this)
                cancelAnimation()
            }
        }
    }

    /**
     * Below full progress the panel is not clickable and the red packet is hidden, so only
     * updateProgress100 allows a claim.
     */
    fun updateProgress0_50(lottie: Int) {
        vsNormalUnlockBinding?.apply {
            lottieProgress.setAnimation(lottie)
            root.setOnClickListener(null)
            ViewUtils.hide(redPacketView)
        }
    }

    /**
     * Same steps as the progress updates below 100: sets the animation, clears the click and hides
     * the red packet.
     */
    fun showClaimAnim(lottie: Int) {
        vsNormalUnlockBinding?.apply {
            lottieProgress.setAnimation(lottie)
            root.setOnClickListener(null)
            ViewUtils.hide(redPacketView)
        }
    }

    /**
     * Same steps as updateProgress0_50, with a different animation supplied by the caller.
     */
    fun updateProgress50_100(lottie: Int) {
        vsNormalUnlockBinding?.apply {
            lottieProgress.setAnimation(lottie)
            root.setOnClickListener(null)
            ViewUtils.hide(redPacketView)
        }
    }

    /**
     * Full progress: installs the claim click, which reports mType through
     * onClickItemWhenCanClaim, then shows the red packet and starts its animation.
     */
    fun updateProgress100(lottie: Int) {
        vsNormalUnlockBinding?.apply {
            lottieProgress.setAnimation(lottie)
            root.setOnNoDoubleClickListener {
                onClickItemWhenCanClaim?.invoke(mType)
            }
            ViewUtils.show(redPacketView)
            setLottieAnimation(redPacketView, MiningAnimAssets.mining_game_red_packet)
        }
    }
}
