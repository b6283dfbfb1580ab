/*
 * Shows a bingo entry banner item: an animation decoded from the bundled asset "bingo_enter.svga",
 * with the current number drawn over it as black text when that number is positive. Banner code
 * passes data in through updateBannerData, which sets visibility and calls initAnimation to decode
 * the asset again and start the new drawable. Attaching and detaching resume or halt looping
 * playback, but only after some BingoEnterInfo has been stored. A tap publishes BingoEvent(1) on
 * FlowEventBus.
 */
package com.cydanix.dranolor.dranolor_api.bingo

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.TextPaint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.event.FlowEventBus
import bingo.BingoEnterInfo
import bingo.BingoEvent
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.cydanix.ScreenUtils2
import com.cydanix.dranolor.dranolor_api.databinding.ViewBingoEnterBinding
import com.cydanix.view.banner.BannerItemHolder
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener

class BingoEnterView : ConstraintLayout, BannerItemHolder {
    private var bannerTag: Any? = null
    private var bingoEnterInfo: BingoEnterInfo? = null
    private val mBinding: ViewBingoEnterBinding
    val textSizeData: Float

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        mBinding = ViewBingoEnterBinding.inflate(LayoutInflater.from(context), this)
        // Computed once, as 7sp converted to pixels, so the overlaid number scales with the
        // device's font settings.
        textSizeData = ScreenUtils2.spToPx(context, 7f).toFloat()
        setOnNoDoubleClickListener {
            FlowEventBus.tryEmit(BingoEvent(1))
        }
    }

    /**
     * Kept as a single instance so removeCallbacks can cancel a resume that is still pending.
     */
    private val runnable = Runnable {
        changePlayStatus(true)
    }

    private fun changePlayStatus(isPlay: Boolean) {
        if (isPlay) {
            mBinding.b.loops = -1
            mBinding.b.startAnimation()
        } else {
            // Jumps to frame 1 without playing before stopping, so a still frame stays on screen
            // while detached.
            mBinding.b.stepToFrame(1, false)
            mBinding.b.stopAnimation()
        }
    }

    override fun getBannerTag(): Any? {
        return bannerTag
    }

    @SuppressLint("SetTextI18n")
    fun initAnimation(bingoEnterInfo: BingoEnterInfo) {
        // Stored so the attach and detach handlers know an animation has been requested.
        this.bingoEnterInfo = bingoEnterInfo
        val currentNum = bingoEnterInfo.currentNum
        "updateRoomExp: $currentNum "
        // Halts current playback first, because every update decodes the asset again.
        mBinding.b.stopAnimation()
        SVGAParser(context).decodeFromAssets("bingo_enter.svga", object :
            SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                try {
                    val dynamicEntity = SVGADynamicEntity()
                    // Zero or negative counts leave the "t_tage" layer with its own content from
                    // the asset.
                    if (bingoEnterInfo.currentNum > 0) {
                        val textPaint = TextPaint()
                        textPaint.color = Color.parseColor("#000000")
                        textPaint.textSize = textSizeData

                        dynamicEntity.setDynamicText(
                            bingoEnterInfo.currentNum.toString(),
                            textPaint,
                            "t_tage"
                        )
                    }
                    val svgaDrawable = SVGADrawable(videoItem, dynamicEntity)
                    mBinding.b.setImageDrawable(svgaDrawable)
                    mBinding.b.startAnimation()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onError() {}
        })
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (bingoEnterInfo != null) {
            // Clearing first stops repeated attaches from queuing several resumes.
            removeCallbacks(runnable)
            postDelayed(runnable, 50)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels a pending resume so playback cannot restart after the view leaves the window.
        removeCallbacks(runnable)
        if (bingoEnterInfo != null) {
            changePlayStatus(false)
        }
    }

    override fun setBannerTag(tag: Any) {
        this.bannerTag = tag
    }

    override fun updateBannerData(data: Any?) {
        // Data of any other type is ignored.
        if (data is BingoEnterInfo) {
            updateView(data)
        }
    }

    fun updateView(bingoEnterInfo: BingoEnterInfo) {
        // The asset is still decoded and started even when isShow is false.
        visibility =
            if (bingoEnterInfo.isShow) View.VISIBLE else View.GONE
        initAnimation(bingoEnterInfo)
    }
}
