/*
 * Maps reward type names to animation numbers and plays a suspending reward animation over a view.
 * flyRewardAnimType returns 0 to 3 for known names and -1 otherwise; playStealAnimation takes such
 * a number, inflates a reward view whose icon and text fit the type, and passes it to FlyAnimator
 * to rise 100 dp from the view's screen position inside a ViewGroup ancestor. The coroutine
 * resumes true when the flight finishes, false for an unknown type, and cancelling it cancels the
 * animator.
 */
package app.mining.anim

import android.annotation.SuppressLint
import android.graphics.PointF
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import app.fly.FlyAnimator
import app.locale2.LocaleManager
import com.cydanix.DangerousFuncChecker
import com.cydanix.MoneyUtil
import com.cydanix.dp
import com.cydanix.hide
import com.cydanix.show
import com.velneto.game.mining.MiningDrawables
import com.velneto.game.mining.databinding.ViewMiningGameStealAnimBinding
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

fun String?.flyRewardAnimType(): Int = when (this) {
    "gold" -> 0
    "red_packet" -> 1
    "intimacy" -> 2
    "charm" -> 3
    else -> -1
}
private fun findParentGroup(view: View): ViewGroup? {
    var parent: ViewParent? = view.parent
    var rootParent: ViewGroup? = null
    var depth = 0
    // Walks up while parents are ViewGroups, stopping after 10 levels, so deep hierarchies get the
    // tenth ancestor rather than the root; returns null when the direct parent is not a ViewGroup.
    while (parent is ViewGroup && (rootParent == null || depth < 10)) {
        rootParent = parent
        parent = rootParent!!.parent
        depth++
    }
    return rootParent
}
private fun getTopParentGroup(view: View) = findParentGroup(view)
private fun readScreenLocation(view: View): PointF {
    val loc = IntArray(2)
    view.getLocationOnScreen(loc)
    return PointF(loc[0].toFloat(), loc[1].toFloat())
}
private fun getScreenPosition(view: View) = readScreenLocation(view)
@SuppressLint("SetTextI18n")
suspend fun playStealAnimation(view: View, animator: FlyAnimator, animType: Int, value: Long, screenView: ViewGroup?): Boolean =
    suspendCancellableCoroutine { continuation ->
        continuation.invokeOnCancellation { animator.cancelAnimation() }
        val binding = ViewMiningGameStealAnimBinding.inflate(
            LayoutInflater.from(view.context ?: return@suspendCancellableCoroutine continuation.resume(true)),
            null,
            false
        )
        val viewWidthPx = view.width.takeIf { it > 0 } ?: view.measuredWidth.takeIf { it > 0 } ?: 64.dp()
        when (animType) {
            // Gold, intimacy and charm show their drawable beside the value with a plus sign, e.g.
            // value 25 displays +25.
            0 -> {
                binding.icon.setImageResource(MiningDrawables.ic_reward_gold)
                binding.miningArtDollar.hide()
                binding.numberView.numberText = "+" + value
                binding.icon.show()
            }
            // Red-packet amounts use MoneyUtil formatting and hide the plain icon; both branches
            // below set the same text and differ only in whether the currency icon is shown.
            1 -> {
                val moneyUtil = MoneyUtil
                moneyUtil.showCurrencyIcon(binding.miningArtDollar)
                val formatted = moneyUtil.formatAmount(value)
                if (!review.isNotReviewing(DangerousFuncChecker.getPersistedConfig())) {
                    binding.miningArtDollar.show()
                    binding.numberView.numberText = formatted
                } else {
                    binding.miningArtDollar.hide()
                    binding.numberView.numberText = formatted
                }
                binding.icon.hide()
            }
            2 -> {
                binding.icon.setImageResource(MiningDrawables.ic_reward_intimacy)
                binding.miningArtDollar.hide()
                binding.numberView.numberText = "+" + value
                binding.icon.show()
            }
            3 -> {
                binding.icon.setImageResource(MiningDrawables.ic_reward_charm)
                binding.miningArtDollar.hide()
                binding.numberView.numberText = "+" + value
                binding.icon.show()
            }
            else -> return@suspendCancellableCoroutine continuation.resume(false)
        }
        val screenPos = getScreenPosition(view)
        val startPoint = if (LocaleManager.isRtlLayout) {
            PointF(screenPos.x, screenPos.y)
        } else PointF(screenPos.x, screenPos.y)
        val targetPoint = if (LocaleManager.isRtlLayout) PointF(startPoint.x, startPoint.y - 100.dp()) else PointF(startPoint.x, startPoint.y - 100.dp())
        // The flying view is placed under the ancestor found by findParentGroup and travels
        // straight up by 100 dp; resume(true) runs from the animator's finish callback.
        animator.fly(
            viewRoot = getTopParentGroup(view),
            animationView = binding.root,
            starPosition = startPoint,
            endPosition = targetPoint
        ) {
            continuation.resume(true)
        }
    }
