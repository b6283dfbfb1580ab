/*
 * Plays a floating reward badge that rises from this view's position inside its parent.
 * showGetRewardAnim takes the view's x and y as the start point and hands them to the private
 * showFlyAnim overload. That overload inflates a badge layout against the parent, fills in the
 * icon and text for the animation type, and passes the badge to the two-point overload. The
 * two-point overload shifts the start by layout direction, computes an end point up and sideways,
 * and runs a FlyAnimator over the parent. Nothing happens unless the view sits in a ViewGroup
 * parent.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.fly.FlyAnimator
import app.locale2.LocaleManager
import com.cydanix.MoneyUtil as PriceFormatter
import com.cydanix.ViewUtils
import com.cydanix.dranolor.dranolor_api.databinding.ViewNewBeeReceiveEnterBinding
import com.velneto.game.mining.MiningDrawables
import com.velneto.game.mining.databinding.ViewMiningGameStealAnimBinding

class NewBeeReceiveView : FrameLayout {

    /**
     * These constants select the content in showFlyAnim. Any other value leaves the badge with its
     * inflated defaults and a 14f text height.
     */
    companion object {
        const val ANIM_TYPE_MINE: Int = 0
        const val ANIM_TYPE_RED_PACKET: Int = 1
    }

    private val binding = ViewNewBeeReceiveEnterBinding.inflate(
        LayoutInflater.from(context),
        this
    )
    /**
     * The animator is created on the first animation and reused by later calls until its fly
     * callback sets this back to null.
     */
    private var flyAnim: FlyAnimator? = null

    /**
     * This is null when the view is detached or the parent is not a ViewGroup. Both showFlyAnim
     * overloads then return early.
     */
    private val fatherView: ViewGroup?
        get() {
            val parent = parent
            return if (parent is ViewGroup) parent else null
        }

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    @SuppressLint("SetTextI18n")
    private fun showFlyAnim(animType: Int, value: Long, startPoint: PointF) {
        val parentView = fatherView ?: return
        val realContext = context ?: return
        // attachToRoot is false, so the badge is not added here. The parent and the badge are
        // handed to FlyAnimator.fly later.
        val binding = ViewMiningGameStealAnimBinding.inflate(
            LayoutInflater.from(realContext),
            parentView,
            false
        )
        // This is the fallback height. Both known types override it to 25f below.
        binding.numberView.setTextHeight(14f)
        when (animType) {
            ANIM_TYPE_MINE -> {
                binding.icon.setImageResource(
                    MiningDrawables.ic_mining_game_new_bee_task_number_item
                )
                val valueStr = "+$value"
                ViewUtils.gone(binding.miningArtDollar)
                binding.numberView.numberText = valueStr
                binding.numberView.setTextHeight(25f)
            }
            ANIM_TYPE_RED_PACKET -> {
                binding.icon.setImageResource(
                    MiningDrawables.icon_rp
                )
                // A red packet shows the formatted amount with a currency icon. The mine type
                // shows the raw "+value" and hides the dollar icon.
                val valueStr = PriceFormatter.formatAmount(value)
                PriceFormatter.showCurrencyIcon(binding.miningArtDollar)
                binding.numberView.numberText = valueStr
                binding.numberView.setTextHeight(25f)
            }
        }
        showFlyAnim(binding.root, startPoint, animType)
    }

    fun showGetRewardAnim(rewardValue: Long) {
        val startPoint = PointF()
        // x and y are this view's position in its parent, so the start point uses the same
        // coordinates as fatherView.
        startPoint.x = x
        startPoint.y = y
        showFlyAnim(ANIM_TYPE_RED_PACKET, rewardValue, startPoint)
    }

    private fun showFlyAnim(comp: View, startPoint: PointF?, animType: Int) {
        val father = fatherView ?: return
        startPoint ?: return
        if (flyAnim == null) {
            flyAnim = FlyAnimator()
        }

        // In left-to-right layouts a red packet badge starts further left (55dp instead of 20dp).
        // Right-to-left layouts ignore this offset.
        val dpOffset = if (animType == ANIM_TYPE_RED_PACKET) ViewUtils.dp(55) else ViewUtils.dp(20)

        val startPointIndraft = if (LocaleManager.isRtlLayout) {
            PointF(
                startPoint.x,
                startPoint.y - ViewUtils.dp(5)
            )
        } else {
            PointF(
                startPoint.x - dpOffset,
                startPoint.y - ViewUtils.dp(5)
            )
        }

        // For a start at (x, y), a left-to-right red packet runs from (x−55dp, y−5dp) to (x−95dp,
        // y−67dp). A right-to-left one runs from (x, y−5dp) to (x+40dp, y−67dp).
        val endPoint = PointF(
            if (LocaleManager.isRtlLayout) {
                startPointIndraft.x + ViewUtils.dp(40)
            } else {
                startPointIndraft.x - ViewUtils.dp(40)
            },
            startPointIndraft.y - ViewUtils.dp(62)
        )
        // The completion callback drops the animator, so the next call after it builds a new one.
        flyAnim?.fly(father, comp, startPointIndraft, endPoint) {
            flyAnim = null
        }

    }
}
