/*
 * Draws a row of small page dots inside a LinearLayout, with one dot marked selected. setDotCount
 * and selectDot store the count and a clamped highlight index, then post rebuildDots to the
 * container, which clears and recreates every dot view. refreshView2 then requests layout and, in
 * a further post, re-selects the highlighted child. attachPager and checkOneDot restyle the
 * existing children in place without rebuilding. With a count of 0 or 1 the container is left
 * empty, and with a null container every view step is skipped.
 */
package com.alrivio.business.gift.common.widget

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import app.gift3.DensityUtil
import app.gift6.DotDrawableIds
import app.log2.LogFacade

/**
 * 礼物选择框的下的小圆点
 */
class DotIndicator(
        var context: Context,
        var contentView: LinearLayout?,
        isBlackBg: Boolean
) {

    private val tag = DotIndicator::class.java.simpleName

    /**
     * Written at once by the public setters but read later by posted rebuilds, so a rebuild uses
     * whatever values are current when it runs.
     */
    private var dotCount = 0
    private var highlightIndex = 0
    var blackBackground: Boolean = isBlackBg

    private fun rebuildDots() {
        contentView?.removeAllViews()

        if (dotCount > 1) {
            // Each dot is added at index i, so child index equals page index, which checkOneDot
            // and refreshView2 rely on.
            for (i in 0 until dotCount) {
                val view = View(context)

                if (blackBackground) {
                    view.setBackgroundResource(DotDrawableIds.dotBlackBg)
                } else {
                    view.setBackgroundResource(DotDrawableIds.dotDefault)
                }
                contentView?.addView(view, i)

                // isInit true applies the weight, centering and 4dp side margins once; later
                // restyles pass false and keep them.
                styleDot(view, i == highlightIndex, true)
            }
            LogFacade.debug(tag, dotCount.toString())
            refreshView2()
        }
    }

    private fun refreshView2() {
        LogFacade.info(tag, "refreshView() ")

        if (dotCount > 1) {
            contentView?.apply {
                requestLayout()
                postInvalidate()

                post {
                    getChildAt(highlightIndex)?.isSelected = true
                }
            }
        }
    }

    /**
     * Negative inputs are ignored, as is a repeat of the stored pair. An index past the end is
     * clamped: count 3 with index 5 gives highlightIndex 2, while count 0 gives -1 and no dots are
     * built.
     */
    fun setDotCount(count: Int, hightIndex: Int) {
        if (count < 0 || hightIndex < 0) {
            return
        }
        if (dotCount == count && highlightIndex == hightIndex) {
            return
        }
        dotCount = count
        if (hightIndex < dotCount) {
            highlightIndex = hightIndex
        } else {
            highlightIndex = dotCount - 1
        }

        // The rebuild is deferred to the container's message queue rather than run inline.
        contentView?.post {
            rebuildDots()
        }
        LogFacade.info(tag, "setDotCount :: count = $count, hightIndex = $hightIndex")
    }

    /**
     * Unlike setDotCount, there is no negative check or equality skip, so every call rebuilds all
     * dots.
     */
    fun selectDot(hightIndex: Int) {
        if (hightIndex < dotCount) {
            highlightIndex = hightIndex
        } else {
            highlightIndex = dotCount - 1
        }
        contentView?.apply {
            post {
                rebuildDots()
            }
        }
    }

    /**
     * addView without params gives each dot LinearLayout's default LinearLayout.LayoutParams, so
     * this cast holds for dots built by rebuildDots.
     */
    private fun styleDot(child: View, checked: Boolean, isInit: Boolean = false) {

        (child.layoutParams as LinearLayout.LayoutParams).apply {
            width = DensityUtil.dp(4f)
            height = DensityUtil.dp(4f)
            if (isInit) {
                gravity = Gravity.CENTER
                weight = 1f
                leftMargin = DensityUtil.dp(4f)
                rightMargin = DensityUtil.dp(4f)
            }
            // Reassigning the params makes the view apply the changed size and margins.
            child.layoutParams = this
        }
        child.isSelected = checked
    }
    /**
     * Page changes update highlightIndex and restyle the existing dots instead of rebuilding them;
     * a null helper registers nothing.
     */
    fun attachPager(snapHelper: GiftPagerSnapHelper?) {
        snapHelper?.addPageListener(object : GiftPagerSnapHelper.PageListener {
            override fun onPageSelected(position: Int) {
                highlightIndex = position
                checkOneDot(position)

                LogFacade.debug(tag, "attachRecyclerPager :: index = $position")
            }
        })
    }

    fun checkOneDot(position: Int) {
        LogFacade.debug(tag, "checkOneDot :: position = $position")

        @Suppress("NAME_SHADOWING")
        var position = position
        contentView?.apply {
            // Negative positions and positions greater than the child count fall back to the first
            // dot.
            if (position < 0 || position > getChildCount()) {
                position = 0
            }
            LogFacade.debug(this@DotIndicator.tag, "checkOneDot :: checkIdx = $position")

            // Every dot is unselected before one is selected, so at most one stays selected.
            for (i in 0 until childCount) {
                getChildAt(i)?.apply {
                    styleDot(this, false)
                }
            }
            getChildAt(position)?.apply {
                styleDot(this, true)
            }
            refreshView2()
        }
    }
}
