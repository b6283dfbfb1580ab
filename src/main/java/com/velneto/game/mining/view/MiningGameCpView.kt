/*
 * Shows a CP card in the mining game in one of two states, each backed by its own ViewStub layout
 * that is inflated on first use and then reused. Callers drive the card through update, which
 * registers the view as an observer of the given lifecycle owner, hides both layouts, then shows
 * and fills the one for the requested type from the game info bean. Lifecycle callbacks pause and
 * resume the unlock layout's Lottie views, and destroy cancels the looping lock animation job and
 * detaches from the owner. A click on the lock card shows a toast, builds the invite route and
 * emits a close-dialog event.
 */
package com.velneto.game.mining.view

import kotlinx.coroutines.Job
import app.event.FlowEventBus
import app.utils.sound.ButtonAnimations
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.cydanix.ViewUtils
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.view.UiKitSVGARecycledImageView
import com.velneto.game.mining.MiningAnimAssets
import com.velneto.game.mining.MiningStrings
import com.velneto.game.mining.bean.MiningGameInfoBean
import com.velneto.game.mining.databinding.ViewMiningGameCpBinding
import com.velneto.game.mining.databinding.ViewMiningGameItemCpLockBinding
import com.velneto.game.mining.databinding.ViewMiningGameItemCpUnlockBinding
import app.auth5.AuthManager
import app.common2.ToastUtils
import app.util5.dpToPx
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.mining.model.MiningEvent
import app.router2.Router
import anim.setLottieAnimation
import app.utils.sound.setSvgAsset
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/** 挖矿游戏中的 CP 卡片，按 [CpViewType] 展示锁定或解锁状态。 */
@SuppressLint("SetTextI18n")
class MiningGameCpView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), DefaultLifecycleObserver {

    /**
     * The two data objects are the only implementations shown. Because update's when has no else
     * branch, any other implementation would leave both layouts hidden after release.
     */
    interface CpViewType {
        data object CpLockType : CpViewType {
            override fun toString(): String {
                return "CpLock"
            }
        }

        data object CpUnlockType : CpViewType {
            override fun toString(): String {
                return "CpUnlock"
            }
        }
    }

    /**
     * Holds the two ViewStubs that update inflates on demand.
     */
    private val binding = ViewMiningGameCpBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Both stay null until their stub is first inflated. A ViewStub can be inflated only once, so
     * the binding is cached here and reused on later updates.
     */
    private var vsCpLockBinding: ViewMiningGameItemCpLockBinding? = null
    private var vsCpUnlockBinding: ViewMiningGameItemCpUnlockBinding? = null

    /**
     * The owner this view currently observes. update compares against it so the same owner is
     * never registered twice.
     */
    private var currentLifecycleOwner: LifecycleOwner? = null

    /**
     * The repeating lock animation coroutine. It is cancelled before a new one starts and in
     * destroy.
     */
    private var cpLockJob: Job? = null

    init {
        // Lets child views draw outside this layout's bounds.
        clipChildren = false
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    /**
     * Only the unlock layout's two Lottie views are resumed. The lock layout's Lottie view is not
     * handled by these callbacks.
     */
    override fun onResume(owner: LifecycleOwner) {
        resumeLottieAnimations()
    }

    override fun onPause(owner: LifecycleOwner) {
        pauseLottieAnimations()
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    /**
     * Owner destruction runs the same cleanup as a manual destroy call, including removing this
     * observer.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        destroy()
    }

    private fun resumeLottieAnimations() {
        vsCpUnlockBinding?.lottieLockAnim?.resumeAnimation()
        vsCpUnlockBinding?.lottieUnlockAnim?.resumeAnimation()
    }

    private fun pauseLottieAnimations() {
        vsCpUnlockBinding?.lottieLockAnim?.pauseAnimation()
        vsCpUnlockBinding?.lottieUnlockAnim?.pauseAnimation()
    }

    /**
     * The safe calls skip any layout that has not been inflated yet.
     */
    private fun release() {
        vsCpLockBinding?.root?.let { ViewUtils.hide(it) }
        vsCpUnlockBinding?.root?.let { ViewUtils.hide(it) }
    }

    /**
     * Clears currentLifecycleOwner, so the next update with any owner registers the observer
     * again.
     */
    fun destroy() {
        pauseLottieAnimations()
        cpLockJob?.cancel()
        cpLockJob = null
        currentLifecycleOwner?.lifecycle?.removeObserver(this)
        currentLifecycleOwner = null
    }

    fun update(
        owner: LifecycleOwner,
        type: CpViewType,
        bean: MiningGameInfoBean,
        playLockAnim: Boolean = false
    ) {
        // The previous owner is detached before the new one is attached, so the view observes at
        // most one lifecycle at a time.
        if (currentLifecycleOwner != owner) {
            currentLifecycleOwner?.lifecycle?.removeObserver(this)
            currentLifecycleOwner = owner
            owner.lifecycle.addObserver(this)
        }
        // Hides both layouts first, so switching from lock to unlock leaves only the requested one
        // visible.
        release()
        when (type) {
            CpViewType.CpLockType -> {
                val vsBinding = vsCpLockBinding ?: run {
                    val viewStub = binding.vsCpLock
                    val vsInflateBinding =
                        ViewMiningGameItemCpLockBinding.bind(viewStub.inflate())
                    vsCpLockBinding = vsInflateBinding
                    vsInflateBinding
                }
                vsBinding.root?.let { ViewUtils.show(it) }
                vsBinding.lottieLockAnim?.let { setLottieAnimation(it, MiningAnimAssets.LOCK_ANIM) }
                ImageLoader.loadUrlWithDefaults(
                    view = vsBinding.ivMyAvatar,
                    url = AuthManager.getMemberManager().getMember().getRealAvatar(),
                    isCircle = true,
                    expectResizeWidth = 36.dpToPx()
                )
                // An earlier loop is cancelled only when a new one starts. If this flag is false,
                // or the type changes to unlock, a running loop continues until destroy or the
                // owner's scope ends.
                if (playLockAnim) {
                    cpLockJob?.cancel()
                    cpLockJob = playLockAnimation(owner, vsBinding.svgaLock, vsBinding.lockScaleView)
                }
                // For example, a cpAddRate of 5 shows "+5%".
                vsBinding.tvCpAddRate?.text = "+${bean.miningData.cpAddRate}%"
                vsBinding.flCpClick?.let { viewG ->
                    viewG.setOnNoDoubleClickListener { onClickCpView() }
                }
                // The group is shown from level 3 up: level 2 hides it, level 3 shows it.
                vsBinding.groupHighLevel?.let { viewG ->
                    ViewUtils.setGroupVisible(viewG, bean.miningData.currLevel >= 3)
                }
            }

            CpViewType.CpUnlockType -> {
                val vsBinding = vsCpUnlockBinding ?: run {
                    val viewStub = binding.vsCpUnlock
                    val vsInflateBinding =
                        ViewMiningGameItemCpUnlockBinding.bind(viewStub.inflate())
                    vsCpUnlockBinding = vsInflateBinding
                    vsInflateBinding
                }
                vsBinding.root?.let { ViewUtils.show(it) }
                vsBinding.lottieUnlockAnim?.let { setLottieAnimation(it, MiningAnimAssets.UNLOCK_ANIM) }
                vsBinding.lottieLockAnim?.let { setLottieAnimation(it, MiningAnimAssets.LOCK_ANIM) }
                ImageLoader.loadUrlWithDefaults(
                    view = vsBinding.ivMyAvatar,
                    url = AuthManager.getMemberManager().getMember().getRealAvatar(),
                    isCircle = true,
                    expectResizeWidth = 36.dpToPx()
                )
                ImageLoader.loadUrlWithDefaults(
                    view = vsBinding.ivCpAvatar,
                    url = bean.cpMember?.avatar,
                    isCircle = true,
                    expectResizeWidth = 36.dpToPx(),
                )
                // Shows "+0%" when there is no CP member or its value is null.
                vsBinding.tvCpAddRate?.text = "+${bean.cpMember?.value ?: 0L}%"
                vsBinding.groupHighLevel?.let { viewG ->
                    ViewUtils.setGroupVisible(viewG, bean.miningData.currLevel >= 3)
                }
            }
        }
    }

    private fun playLockAnimation(
        owner: LifecycleOwner,
        svga: UiKitSVGARecycledImageView?,
        scaleView: View?
    ): Job? {
        // Returns null when the layout lacks either view, so no job is stored.
        if (svga == null || scaleView == null) return null
        // Runs in the owner's lifecycleScope, so it also ends when the owner is destroyed.
        // repeatOnLifecycle cancels the block on stop and restarts it on start, and the loop then
        // begins again from the first play.
        return owner.lifecycleScope.launchSafe {
            // 处于 STARTED 期间每 2 秒重播一次锁动画
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                while (isActive) {
                    // Each pass plays the SVGA once and starts one pulse. The 2000 ms delay below
                    // sets the repeat interval.
                    svga.loops = 1
                    svga.setSvgAsset("mining_game_lock.svga")
                    ButtonAnimations.pulseButtonSlow(scaleView).start()
                    delay(2000L)
                }
            }
        }
    }

    /**
     * 点击 CP 锁定卡片：弹出提示，跳转到邀请好友页面并发送挖矿事件。
     */
    fun onClickCpView() {
        // The localized CP manage label is inserted into the toast's format string.
        val cpManageText = LocaleManager.getString2(MiningStrings.CP_MANAGE)
        val tips =
            LocaleManager.getFormattedString(MiningStrings.CP_TOAST_FORMAT, cpManageText)
        ToastUtils.showTextToast(tips)
        // Builds the invite-friend route with fastInviteCp set to true.
        Router.route("/member/invite/friend/fragment")
            .addParameter("fastInviteCp", true)
            .build()
        // Uses tryEmit, so the call does not suspend when the event is sent on the bus.
        FlowEventBus.tryEmit(MiningEvent.ControlCloseDialog)
    }

}
