/*
 * Shows a small preview popup above a touched emoji, with an image loaded from a url and an
 * optional name label. The setEmoji* methods pick a url, preferring a custom emoji's gif over its
 * png, and pass it to setEmojiContentUrl. The three-argument showAtLocation clamps the popup
 * horizontally to the screen, moves the arrow to stay under the touch point, and places the
 * popup's bottom at y. While the popup is visible, scrolling on the grid manager given through
 * setRecycleManager is turned off; dismiss turns it back on, so that manager must be set before
 * showing.
 */
package com.alrivio.core.uikit.emoji.view

import app.uikit.UiKitLogs

import app.expression.ExpressionLoader

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import com.alrivio.core.uikit.databinding.UikitEmojiPopupPreviewBinding
import com.alrivio.core.uikit.emoji.adapter.EmojiGridLayoutManager
import com.alrivio.core.uikit.emoji.bean.EmojiCustom
import com.alrivio.core.uikit.emoji.bean.EmojiGif

import app.gift3.DensityUtil

class UiKitEmojiPopupView(context: Context) : PopupWindow(context) {

    private val TAG = UiKitEmojiPopupView::class.java.simpleName
    private var mBinding: UikitEmojiPopupPreviewBinding? = null
    /**
     * These sizes are in pixels; the positioning math reads popupWidth, so setEmojiWH must run
     * before showing to take effect there.
     */
    private var popupWidth = DensityUtil.dp2px(108F)
    private var popupHeight = DensityUtil.dp2px(108F)
    private var manager: EmojiGridLayoutManager? = null

    init {
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        // Outside-touchable together with focusable lets a tap outside the popup dismiss it; the
        // fully transparent background means the window draws no frame of its own.
        isOutsideTouchable = true
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(0x00000000))
        mBinding = UikitEmojiPopupPreviewBinding.inflate(LayoutInflater.from(context))
        contentView = mBinding?.root
    }

    override fun dismiss() {
        super.dismiss()
        UiKitLogs.logger.info(TAG, "dismiss")
        manager?.setScrollEnabled(true)
    }

    fun setEmojiContentUrl(url: String?, name: String? = "") {
        mBinding?.image?.let {
            ExpressionLoader.showImage(contentView?.context, it, url)
        }
        // The name argument defaults to an empty string, so callers that pass no name get the
        // label hidden.
        if (!TextUtils.isEmpty(name)) {
            mBinding?.nameText?.text = name
            mBinding?.nameText?.visibility = View.VISIBLE
        } else {
            mBinding?.nameText?.visibility = View.GONE
        }
    }

    fun setEmojiCustom(emoji: EmojiCustom) {
         var url = if (!TextUtils.isEmpty(emoji?.gif)) emoji.gif else emoji?.png
        setEmojiContentUrl(url, emoji?.name)
    }
    fun setEmojiGif(emoji: EmojiGif) {
        var url = emoji.origin?.gif
        setEmojiContentUrl(url)
    }

    fun setEmojiUrl(emoji: String) {
        setEmojiContentUrl(emoji)
    }


    fun setEmojiWH(widthDp: Float, heightDp: Float) {
        // The values are given in dp, converted to pixels, and written into the image's existing
        // layout params, which are applied at the next measure or layout.
        popupWidth = DensityUtil.dp2px(widthDp).toInt()
        popupHeight = DensityUtil.dp2px(heightDp).toInt()
        var params = mBinding?.image?.layoutParams
        params?.width = popupWidth
        params?.height = popupHeight
    }

    fun setRecycleManager(manager: EmojiGridLayoutManager?) {
        this.manager = manager
    }


    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        super.showAtLocation(parent, gravity, x, y)
        UiKitLogs.logger.info(TAG, "showAtLocation")
        manager?.setScrollEnabled(false)
    }

    fun showAtLocation(parent: View?, x: Int, y: Int) {
        UiKitLogs.logger.info(TAG, "showAtLocation parent = $parent ,before x = $x , y = $y")
        // Margins are added to half the popup width (16dp, then 8dp more); for example, at 1px per
        // dp, half=54, margin=70, and the edge threshold is 78.
        val popupWidthHalf = popupWidth / 2
        val popupWidthHalfStartMargin = popupWidthHalf + DensityUtil.dp2px(16f)
        val popupWidthHalfStartMarginEnd =  popupWidthHalfStartMargin+ DensityUtil.dp2px(8f)
        val screenW = DensityUtil.screenWidth(contentView?.context)
        val navH = DensityUtil.statusBarHeight(contentView?.context)
        var newX = x
        var arrowX = 0.0f
        // Near the left edge, the popup is pinned 8dp from the screen edge and the arrow shifts
        // toward x; for example, x=50 gives newX=8 and arrowX=50-8-9=33.
        if (x < (popupWidthHalfStartMarginEnd)) {
            //超出边界
            newX = DensityUtil.dp2px(8f)//过于贴近左侧
            arrowX = (x - newX - DensityUtil.dp2px(18f) / 2).toFloat()
        } else if ((screenW - x) >= (popupWidthHalfStartMarginEnd)) {
            newX = x - popupWidthHalfStartMargin
            arrowX = popupWidthHalfStartMargin.toFloat() - DensityUtil.dp2px(18f) / 2
        } else {
            // Near the right edge, the popup's right side is aligned to the screen width minus
            // 8dp; for example, x=320 gives newX=212 and arrowX=99.
            newX = (screenW-(popupWidthHalfStartMargin*2 + DensityUtil.dp2px(8f)))
            arrowX = (x - newX - DensityUtil.dp2px(18f) / 2).toFloat()
        }
        UiKitLogs.logger.info(TAG, "showAtLocation arrowX = $arrowX ")
        mBinding?.arrow?.x = arrowX
        // measure(0,0) uses UNSPECIFIED specs, giving the content's natural height, which is
        // subtracted so the popup sits entirely above y.
        contentView?.measure(0,0)
        val newY = y - (contentView?.measuredHeight ?: 0) + 0
        UiKitLogs.logger.info(TAG, "showAtLocation parent = $parent ,after x = $newX , y = $newY")
        // Gravity 0 makes newX and newY absolute window coordinates; this call also goes through
        // the override that disables scrolling.
        showAtLocation(parent, 0, newX, newY)
    }
}
