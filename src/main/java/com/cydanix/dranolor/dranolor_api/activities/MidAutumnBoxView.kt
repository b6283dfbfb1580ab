/*
 * Shows a mid-autumn star badge whose animation depends on a level passed to updateViewInfo, and
 * reports that level to a listener when tapped. updateViewInfo hides the view and stops the
 * animation unless the configuration switch is on and the current room is a league room. Only when
 * both checks pass is the level stored. The stored level is replayed by onResume and whenever the
 * window becomes visible again, while any other window visibility stops the animation.
 */
package com.cydanix.dranolor.dranolor_api.activities

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom
import com.cydanix.dranolor.dranolor_api.databinding.LayoutMidAutumnBoxBinding
import com.alrivio.core.uikit.emoji.utils.NoDoubleClickListener
import com.alrivio.feature.config.bean.AppConfiguration

import app.common2.AppState
import app.config2.ConfigManager
import app.dranolor.state.DranoLorState

class MidAutumnBoxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Last level accepted by updateViewInfo; it stays null until a call passes both the switch and
     * room checks, so onResume and visibility changes do nothing before that.
     */
    private var level: Int? = null
    /**
     * Optional click callback set through setListener; while it is null, taps have no effect.
     */
    private var listener: ((Int) -> Unit)? = null

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (visibility == View.VISIBLE) {
            level?.also {
                updateViewInfo(it)
            }
        } else {
            stopSvga()
        }
    }

    private var mBinding: LayoutMidAutumnBoxBinding? = null

    init {
        mBinding = LayoutMidAutumnBoxBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        // NoDoubleClickListener filters repeated taps before onViewClick forwards the level.
        setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                onViewClick()
            }
        })
    }

    private fun onViewClick() {
        // Sends 0 when no level has been accepted yet.
        listener?.invoke(level ?: 0)
    }

    private fun showStar3Svga() {
        if (!AppState.isInBackground) {
            return
        }

        mBinding?.also {
            // The running effect is stopped first so the new file replaces whatever was playing.
            it.svgaPlayer.stopEffect()
            it.svgaPlayer.setmLoops(-1)
            it.svgaPlayer.showEffect("mid_autumn_star3.svga", null)
        }
    }

    private fun showStar5Svga() {
        if (!AppState.isInBackground) {
            return
        }

        mBinding?.also {
            it.svgaPlayer.stopEffect()
            it.svgaPlayer.setmLoops(-1)
            it.svgaPlayer.showEffect("mid_autumn_star5.svga", null)
        }
    }

    private fun stopSvga() {
        mBinding?.also {
            it.svgaPlayer?.stopEffect()
        }
    }

    fun onResume() {
        level?.also {
            updateViewInfo(it)
        }
    }

    fun setListener(listener: ((Int) -> Unit)?) {
        this.listener = listener
    }

    fun updateViewInfo(level: Int) {
        // A missing configuration or a missing switch counts as off, which hides the badge.
        val configuration: AppConfiguration? = ConfigManager.getModuleConfig().get()
        val midAutumnSwitch =
            configuration?.tt_ab_switch?.mid_autumn_switch
                ?: false
        if (!midAutumnSwitch) {
            stopSvga()
            visibility = View.GONE
            return
        }
        // 如果不是联盟厅，不显示
        val room: DranoLorRoom? = DranoLorState.currentRoom
        if (room == null || !room.isLeagueRoom()) {
            stopSvga()
            visibility = View.GONE
            return
        }
        // Stored only after both checks pass, so a call hidden by config or room keeps the
        // previous level for later refreshes.
        this.level = level

        mBinding?.also {
            // Example: level 2 shows the view with the star3 effect, level 3 with the star5
            // effect, and 1 or 4 hides the view and stops playback.
            if (level == 2) {
                visibility = View.VISIBLE
                showStar3Svga()
            } else if (level == 3) {
                visibility = View.VISIBLE
                showStar5Svga()
            } else {
                visibility = View.GONE
                stopSvga()
            }
        }
    }

    companion object
}
