/*
 * Arranges children left to right in rows, starting a new row when the next child would not fit
 * within the width minus horizontal padding. onMeasure measures every child, groups them into
 * mLineViews with matching row heights in mLineHeight, and sets the size; onLayout then places
 * children from exactly those lists, so it depends on onMeasure having run first. mMaxLines caps
 * the number of rows, and lineFeedMode set to false keeps everything on one row. Margins of
 * MarginLayoutParams children are included in both passes.
 */
package com.alrivio.core.uikit.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import kotlin.math.max

import app.log2.LogFacade

/**
 * @desc 基础流式布局 <br></br>
 * 1、wrap_content状态，高度内容高度，宽度设置的大小，一定要最长的一行(一行放不下的情况)<br></br>
 * 2、如果是mach_parent或者精确值，正常包裹内容。
 */
open class BaseFlowLayout : ViewGroup {
    val TAG = BaseFlowLayout::class.java.simpleName

    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * 测量后里面孩子的数据
     */
    val mLineViews = ArrayList<List<View>>()

    /**
     * 存储行高
     */
    val mLineHeight = ArrayList<Int>()

    /**
     * 最大行数
     */
    var mMaxLines = -1

    /**
     * 换行设置
     */
    var lineFeedMode = true
    fun setMaxLines(maxLines: Int) {
        this.mMaxLines = maxLines
    }

    override fun generateLayoutParams(attrs: AttributeSet): ViewGroup.LayoutParams {
        // Makes XML-inflated children carry margins; children added with plain LayoutParams are
        // handled as having zero margins.
        return MarginLayoutParams(context, attrs)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        LogFacade.info(TAG, "onLayout ::");
        // 摆放子View
        var curTop = paddingTop
        var curLeft = paddingLeft
        for (i in 0 until mLineViews.size) {
            val lHeight = mLineHeight[i]
            val lineViews = mLineViews[i]
            for (r in lineViews.indices) {

                val child = lineViews[r]
                // A GONE child is placed with zero width at the current x and does not move
                // curLeft, matching the zero width it got in onMeasure.
                if (child.visibility == View.GONE) {
                    val layoutParams = child.layoutParams
                    val curMarginLayoutParams =
                        if (layoutParams is MarginLayoutParams) layoutParams else null
                    val childTop = curTop + (curMarginLayoutParams?.topMargin ?: 0)
                    val childLeft = curLeft
                    child.layout(childLeft, childTop, childLeft, childTop + child.measuredHeight)
                } else {
                    val layoutParams = child.layoutParams
                    val curMarginLayoutParams =
                        if (layoutParams is MarginLayoutParams) layoutParams else null
                    val childLeft = curLeft + (curMarginLayoutParams?.leftMargin ?: 0)
                    val childTop = curTop + (curMarginLayoutParams?.topMargin ?: 0)
                    child.layout(
                        childLeft, childTop, childLeft + child.measuredWidth, childTop + child.measuredHeight
                    )
                    // Step right by the child's width plus both horizontal margins, the same width
                    // onMeasure summed.
                    curLeft += child.measuredWidth + (curMarginLayoutParams?.leftMargin ?: 0) + (curMarginLayoutParams?.rightMargin ?: 0)
                }

            }
            curLeft = paddingLeft
            curTop += lHeight
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The default dimensions set here are replaced by setMeasuredDimension at the end.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        LogFacade.info(TAG, "onMeasure ::");
        mLineViews.clear()
        mLineHeight.clear()

        val modeWidth = MeasureSpec.getMode(widthMeasureSpec)
        var sizeWidth = MeasureSpec.getSize(widthMeasureSpec)
        val modeHeight = MeasureSpec.getMode(heightMeasureSpec)
        var sizeHeight = MeasureSpec.getSize(heightMeasureSpec)

        // 每次都需要测量并记录每一行，只有不是确切值的方向才使用内容大小
        run {
            var width = 0
            var maxWidth = 0
            var height = 0
            // 存储一行的view
            var curLineViews: ArrayList<View> = ArrayList()
            // 保存当前一行的行高
            var curLineHeight = 0

            // 总共的孩子数量
            val childCount = this.childCount
            // Room for a row's content; a child starts a new row when the running width plus its
            // margined width exceeds this.
            val lineLimit = sizeWidth - paddingLeft - paddingRight

            // 附值，为后面摆放做准备
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                // 测量
                measureChild(child, widthMeasureSpec, heightMeasureSpec)
                val layoutParams = child.layoutParams
                val curMarginLayoutParams =
                    if (layoutParams is MarginLayoutParams) layoutParams else null
                var childWidth =
                    child.measuredWidth + (curMarginLayoutParams?.leftMargin ?: 0) + (curMarginLayoutParams?.rightMargin ?: 0)
                val childHeight =
                    child.measuredHeight + (curMarginLayoutParams?.topMargin ?: 0) + (curMarginLayoutParams?.bottomMargin ?: 0)
                // A GONE child takes no width, but its measured height with margins still feeds
                // the row height.
                if (child.visibility == View.GONE) {
                    childWidth = 0
                }

                // Example with lineLimit 300 and widths 120, 120, 120: 120 and 240 fit, 360
                // breaks, so row one holds the first two and row two starts with the third at
                // width 120. If the very first child is wider than the limit, an empty row of
                // height 0 is recorded before it.
                val tentativeWidth = width + childWidth
                // 累加width，childWidth包括了margin值
                if (tentativeWidth > lineLimit && lineFeedMode) {
                    // maxWidth的计算，在换行前才计算
                    maxWidth = max(width, lineLimit)
                    // 当前高度需要加上本行的高度
                    height += curLineHeight
                    // 1.记录每一行的最大Height
                    mLineHeight.add(curLineHeight)

                    // 2.记录每一行的view
                    mLineViews.add(curLineViews)

                    // Stops once the row count reaches mMaxLines; the child that caused the break
                    // and every later child go into no row, are not counted in height, and are not
                    // positioned by onLayout. Example: with mMaxLines 1 and the widths above, only
                    // the first two children are kept.
                    if (mMaxLines > 0 && mLineViews.size >= mMaxLines) {
                        break
                    }

                    // 3.重新初始化一行的宽
                    width = childWidth
                    curLineHeight = childHeight

                    // 重新初始化一行，并存入第一个view
                    curLineViews = ArrayList()
                    curLineViews.add(child)
                } else {
                    width = tentativeWidth
                    // 存取当前行的最高值
                    curLineHeight = max(curLineHeight, childHeight)
                    curLineViews.add(child)
                }

                // 最后一个也需要处理
                if (i == childCount - 1) {
                    mLineViews.add(curLineViews)
                    // 比较一行的宽度
                    maxWidth = max(width, maxWidth)
                    // 累加最后一行的高度
                    height += curLineHeight
                    // 将最后一行的高度存储进去
                    mLineHeight.add(curLineHeight)
                }
            }

            // The measured size becomes the content size plus padding, only on an axis that was not EXACTLY.
            if (modeWidth != MeasureSpec.EXACTLY) {
                // With lineFeedMode false this is the full single-row width, which may go past
                // lineLimit.
                sizeWidth = maxWidth + paddingLeft + paddingRight
            }
            if (modeHeight != MeasureSpec.EXACTLY) {
                sizeHeight = height + paddingTop + paddingBottom
            }
        }

        setMeasuredDimension(sizeWidth, sizeHeight)
    }
}
