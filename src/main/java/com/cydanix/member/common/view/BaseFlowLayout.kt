/*
 * Flow layout that places children left to right, or right to left under RTL, and wraps when the
 * next child, margins included, would pass the inner width. onMeasure groups children into lines,
 * storing each line's views in mLineViews and its tallest child in mLineHeight. onLayout positions
 * children from those two lists, so it depends on a measure pass having run first. setMaxLines
 * caps the number of stored lines; 0 or less, including the default -1, means no cap.
 */
package com.cydanix.member.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import app.gift6.GiftConstants
import kotlin.math.max
import kotlin.math.min

open class BaseFlowLayout : ViewGroup {
    private val TAG = BaseFlowLayout::class.java.simpleName

    //保存所有子视图
    private val mLineViews = ArrayList<List<View>>()

    //保存每一行的最大高度
    private val mLineHeight = ArrayList<Int>()
    private var mMaxLines = -1
    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0) {}
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {

    }

    //覆写此方法提供布局参数(这里选择MarginLayoutParams,使其支持margin)
    override fun generateLayoutParams(attrs: AttributeSet): LayoutParams {
        return MarginLayoutParams(context, attrs)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        GiftConstants.featureLogger.info(TAG, "onLayout")
        var left = paddingLeft
        // left and right are the next free edges of the current line for LTR and RTL. Both reset
        // to the padding edges after each line, and top moves down by that line's stored height.
        var right = measuredWidth - paddingRight
        var top = paddingTop
        val lineCount = mLineViews.size
        for (i in 0 until lineCount) {
            val lineHeight = mLineHeight[i]
            val views: List<View> = mLineViews[i]
            val size = views.size
            for (j in 0 until size) {
                val view = views[j]
                // A gone child gets a zero-width box at the current left edge and does not advance
                // it.
                if (view.visibility == View.GONE) {
                    //设置子view的上下左右
                    val mp = view.layoutParams as MarginLayoutParams
                    val viewTop = top + mp.topMargin
                    val viewLeft = left
                    val viewRight = left
                    val viewBottom = viewTop + view.measuredHeight
                    view.layout(viewLeft, viewTop, viewRight, viewBottom)
                } else {
                    //设置子view的上下左右
                    val mp = view.layoutParams as MarginLayoutParams
                    if (LAYOUT_DIRECTION_RTL == layoutDirection) {
                        val viewTop = top + mp.topMargin
                        // Under RTL the child sits against the right edge minus its right margin,
                        // and right then moves left by the child's full margin box.
                        val viewLeft = right - mp.rightMargin - view.measuredWidth
                        val viewRight = right - mp.rightMargin
                        val viewBottom = viewTop + view.measuredHeight
                        view.layout(viewLeft, viewTop, viewRight, viewBottom)
                        right -= view.measuredWidth + mp.leftMargin + mp.rightMargin
                    } else {
                        val viewTop = top + mp.topMargin
                        // With paddingLeft 10 and a 50 px child with 5 px margins, the child spans
                        // 15 to 65 and left advances to 70, so the next child starts at 75.
                        val viewLeft = left + mp.leftMargin
                        val viewRight = left + mp.leftMargin + view.measuredWidth
                        val viewBottom = viewTop + view.measuredHeight
                        view.layout(viewLeft, viewTop, viewRight, viewBottom)
                        left += view.measuredWidth + mp.leftMargin + mp.rightMargin
                    }
                }
            }
            left = paddingLeft
            right = measuredWidth - paddingRight
            top += lineHeight
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        GiftConstants.featureLogger.info(TAG, "onMeasure")
        var maxHeight = 0
        var height = 0
        // The line lists are rebuilt on every measure pass, so onLayout sees the grouping from the
        // latest measure.
        mLineViews.clear()
        mLineHeight.clear()
        val mMode = MeasureSpec.getMode(widthMeasureSpec)
        var mSpecWidth = MeasureSpec.getSize(widthMeasureSpec)
        val hMode = MeasureSpec.getMode(heightMeasureSpec)
        var hSize = MeasureSpec.getSize(heightMeasureSpec)
        // Lines are always grouped; content size plus padding is used only on an axis that is not
        // EXACTLY.
        run {
            //记录每一行的所有子视图
            var views = ArrayList<View>()
            val childCount = childCount
            //每一行的总宽度
            var lineWidth = 0
            //每一行的最大高度
            var lineHeight = 0
            // lineLimit is the inner width taken from the width spec. Children are measured
            // against the parent's full specs, not against the space left on the line.
            val lineLimit = mSpecWidth - paddingLeft - paddingRight

            //遍历所有子视图
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                measureChild(child, widthMeasureSpec, heightMeasureSpec)
                // The cast needs MarginLayoutParams; children inflated from XML get them from
                // generateLayoutParams.
                val lp = child.layoutParams as MarginLayoutParams
                //得到子view的宽和高,有子view的marin就再加上
                var childWidth = child.measuredWidth + lp.leftMargin + lp.rightMargin
                val childHeight = child.measuredHeight + lp.topMargin + lp.bottomMargin

                //如果是gone掉的，直接记为0
                if (child.visibility == GONE) {
                    childWidth = 0
                }

                //如果已经需要换行
                if (lineWidth + childWidth > lineLimit) { //对比得到当前最大宽度
                    // maxHeight holds a width here: with one max line it takes the smaller of the
                    // line width and the limit, otherwise the larger.
                    maxHeight = if (mMaxLines == 1) {
                        min(lineWidth, lineLimit)
                    } else {
                        max(lineWidth, lineLimit)
                    }
                    //重新开启新行,开始统计
                    height += lineHeight
                    //保存当前行的最大高度
                    mLineHeight.add(lineHeight)
                    //将当前行的childView保存,然后开启新的ArrayList保存下一行的childView
                    mLineViews.add(views)
                    // Once mMaxLines lines are stored the loop stops. The child that triggered the
                    // wrap and every later child are left unmeasured and in no line, so onLayout
                    // never positions them.
                    if (mMaxLines > 0 && mLineViews.size >= mMaxLines) {
                        break
                    }
                    //重置行宽高
                    lineWidth = childWidth
                    lineHeight = childHeight
                    views = ArrayList<View>()
                    views.add(child)
                } else { //未换行
                    //叠加行宽,统计行中最大高度
                    lineWidth += childWidth
                    lineHeight = max(lineHeight, childHeight)
                    views.add(child)
                }
                //遍历到了最后一行
                if (i == childCount - 1) {
                    mLineViews.add(views)
                    //对比得到当前最大宽度
                    maxHeight = max(lineWidth, maxHeight)
                    //最后一行了,将总高度加上
                    height += lineHeight
                    //保存当前行的高度
                    mLineHeight.add(lineHeight)
                }
            }
            // maxHeight becomes the measured width and the summed line heights the measured
            // height, each with its padding.
            if (mMode != MeasureSpec.EXACTLY) mSpecWidth = maxHeight + paddingLeft + paddingRight
            if (hMode != MeasureSpec.EXACTLY) hSize = height + paddingTop + paddingBottom
        }
        setMeasuredDimension(mSpecWidth, hSize)
    }

    /**
     * This only stores the value; the cap takes effect in the next onMeasure.
     */
    fun setMaxLines(maxLines: Int) {
        mMaxLines = maxLines
    }
}
