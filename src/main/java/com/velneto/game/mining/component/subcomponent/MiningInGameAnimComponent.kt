/*
 * Plays arc-shaped fly-in animations for cards and equipment pieces on a shared overlay view, and
 * suspends the caller until each animation ends. The target position is measured from the end view
 * and converted to coordinates relative to the overlay. The start position is either passed in or,
 * for claims, taken from the claim button. Each animation runs inside a cancellable coroutine, so
 * cancelling the caller also cancels the animator. The IfAttached variants forward only when a
 * game view is bound.
 */
package com.velneto.game.mining.component.subcomponent

import android.view.View
import androidx.lifecycle.ViewModel
import app.utils.sound.FlyArcAnimator
import com.alrivio.base.component.MVVMComponent
import com.velneto.game.mining.bean.MiningEquipmentPieceBean
import com.velneto.game.mining.view.MiningGameView
import com.velneto.game.mining.view.MiningInGameAnimView
import guide.MiningGameRepository
import app.image2.ImageLoader
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import app.gift3.ViewLocationHelper
import app.gift3.ViewLocationHelper.ViewLocationData
import app.gift3.locationToRelative

/**
 * 游戏内动画
 */
class MiningInGameAnimComponent :
    MVVMComponent<MiningGameView, MiningGameRepository, MiningInGameAnimComponent.MyViewModel>() {
    /**
     * Overlay that hosts the flying views; it is looked up lazily from the bound game view, so the
     * first access needs view to be non-null.
     */
    val animView: MiningInGameAnimView by lazy {
        view!!.binding.layoutFix.miningInGameAnimView
    }

    override fun onViewBound(view: MiningGameView) {
        super.onViewBound(view)
    }

    /**
     * 播放卡牌飞入动画
     */
    suspend fun playFlyAnimation(url: String, startPosition: ViewLocationData, endView: View) {
        // Returns at once without animating when no game view is bound or the target is GONE or
        // INVISIBLE.
        if (view != null && endView.visibility == View.VISIBLE) {
            val end = animView.let { animateView ->
                val endPosition = ViewLocationHelper.getViewLocation(endView)
                // Puts the target into the overlay's coordinate space, so the start and end
                // positions share one frame.
                endPosition.locationToRelative(animateView)
            }
            val cardFlyView = animView.binding.cardFlyView.apply {
                ImageLoader.loadUrl(this, url)
            }
            // Suspends until onAnimationEnd resumes the continuation; if the coroutine is
            // cancelled first, the handler below cancels the animator.
            suspendCancellableCoroutine { continuation ->
                try {
                    val animator = FlyArcAnimator.flyAlongArc(
                        flyView = cardFlyView,
                        startPosition = startPosition,
                        endPosition = end,
                        offsetViewData = ViewLocationData(0, 0, 0, 0),
                        onAnimationEnd = {
                            continuation.resume(Unit)
                        }
                    )
                    continuation.invokeOnCancellation {
                        animator.cancel()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // If building the animator throws, the error is printed and then rethrown to
                    // the suspended caller through the continuation.
                    continuation.resumeWithException(e)
                }
            }
        }
    }

    suspend fun playFlyAnimationIfAttached(
        url: String, start: ViewLocationData, endView: View
    ) {
        if (view != null) {
            playFlyAnimation(url, start, endView)
        }
    }

    /**
     * 播放装备碎片飞入动画
     */
    suspend fun playEquipmentPieceAnim(
        bean: MiningEquipmentPieceBean?,
        startPosition: ViewLocationData,
        endView: View
    ) {
        // Also skips when bean is null or isDataValid returns false, so no icon is set for invalid
        // data.
        if (view != null && bean != null && bean.isDataValid() && endView.visibility == View.VISIBLE) {
            val end = animView.let { animateView ->
                val endPosition = ViewLocationHelper.getViewLocation(endView)
                endPosition.locationToRelative(animateView)
            }
            // Uses a different overlay child from the card animation and shows the piece's icon
            // from a drawable resource, not a URL.
            val cardFlyView = animView.binding.equipmentPieceAnim.apply {
                setImageResource(bean.getEquipmentIcon())
            }

            suspendCancellableCoroutine { continuation ->
                try {
                    val animator = FlyArcAnimator.flyAlongArc(
                        flyView = cardFlyView,
                        startPosition = startPosition,
                        endPosition = end,
                        offsetViewData = ViewLocationData(0, 0, 0, 0),
                        onAnimationEnd = {
                            continuation.resume(Unit)
                        }
                    )
                    continuation.invokeOnCancellation {
                        animator.cancel()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    continuation.resumeWithException(e)
                }
            }
        }
    }

    /**
     * 播放装备碎片飞入动画，如果 view没有绑定，则动画不播放
     */
    suspend fun playEquipmentPieceAnimIfAttached(
        bean: MiningEquipmentPieceBean?, start: ViewLocationData, endView: View
    ) {
        if (view != null) {
            playEquipmentPieceAnim(bean, start, endView)
        }
    }

    /**
     * 播放碎片从领取按钮飞出的动画
     */
    suspend fun playClaimAnim(
        bean: MiningEquipmentPieceBean?, endView: View
    ) {
        val gameView = view
        if (gameView != null) {

            // The start point is the farmland view's claim button, converted to overlay
            // coordinates in the same way as the target.
            val startPosition = gameView.binding.layoutMapArea.farmlandView.binding.claimButton.let {
                val location = ViewLocationHelper.getViewLocation(it)
                location.locationToRelative(animView)
            }
            // The bean, validity and visibility checks are still applied inside
            // playEquipmentPieceAnim.
            playEquipmentPieceAnim(bean, startPosition, endView)
        }
    }

    override fun dispatchCreate() {
        super.dispatchCreate()
    }

    /**
     * Empty view model that fills MVVMComponent's type parameter; it holds no state.
     */
    class MyViewModel : ViewModel() {

    }
}
