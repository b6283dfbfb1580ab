/*
 * Shows a burst of mineral icons flying from one view to another across a full-screen overlay.
 * flyMineToV2 inflates a fresh mineral view for each particle and adds it to this layout. It hands
 * the view to FlyStraightAnimator with start and end points converted into coordinates relative to
 * the inflated root, staggering each launch. After a fixed wait it clears every child in one pass.
 */
package com.velneto.game.mining.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.utils.sound.FlyStraightAnimator
import com.velneto.game.mining.databinding.ViewMiningGameAnimFlyMineralBinding
import com.velneto.game.mining.databinding.ViewMiningGameAnimFlyMineralCountBinding
import com.velneto.game.mining.databinding.ViewMiningGameFlyAnimFullScreenBinding
import kotlinx.coroutines.delay
import app.gift3.ViewLocationHelper
import app.gift3.locationToRelative

class MiningGameFlyAnimMineralFullScreenView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyle, defStyleRes) {

    private val binding =
        ViewMiningGameFlyAnimFullScreenBinding.inflate(LayoutInflater.from(context), this)

    private fun newMineralCountView(): ViewMiningGameAnimFlyMineralCountBinding {
        return ViewMiningGameAnimFlyMineralCountBinding.inflate(LayoutInflater.from(context), this, false)
    }


    private fun newMineralView(): View {
        return ViewMiningGameAnimFlyMineralBinding.inflate(LayoutInflater.from(context), this, false).root
    }


    /**
     * No-op completion callback shared by every flight, since cleanup happens once at the end of
     * flyMineToV2 rather than per view.
     */
    private object EmptyAction: () -> Unit {
        override fun invoke() {

        }
    }

    suspend fun flyMineToV2(text: String, startView: View, endView:View) {
        val count = 10
        for (i in 0 until count) {
            val view = newMineralView()
            addView(view)
            FlyStraightAnimator.flyStraight(
                flyView = view,
                startData =  ViewLocationHelper.getViewLocation(startView).locationToRelative(binding.root),
                endData = ViewLocationHelper.getViewLocation(endView).locationToRelative(binding.root), onAnimationEnd = EmptyAction
            )
            // Staggers launches by 30 ms, so the ten particles start over about 300 ms. The 1000
            // ms wait below then gives the last ones time to land before removeAllViews drops
            // them.
            delay(30)
        }

        delay(1000)
        removeAllViews()
    }


}
