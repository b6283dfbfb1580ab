/*
 * A FrameLayout that draws a rounded, blurred shadow into a bitmap and sets that bitmap as its own
 * background. The bitmap is sized to the view, with an optional background fill inside the
 * padding. Attributes read at construction set the corner radius, blur radius, offsets, colours
 * and extra padding. refreshPadding then keeps children inside the shadow margin. onSizeChanged
 * builds the bitmap on the first non-zero size and, by default, on every later size change.
 * invalidateShadow forces a rebuild through the next layout pass.
 */
package com.alrivio.business.moment.view

import app.ids.group2.AnalyticsTags
import app.ids.group2.ShadowStyleable

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.widget.FrameLayout

import kotlin.math.max

class CustomShadowLayout : FrameLayout {
    private val TAG = "CustomShadowLayout"

    constructor(context: Context) : super(context) {
        initView(context, null)
    }

    /**阴影圆角*/
    var mCornerRadius = 0f
    /**阴影区域大小*/
    var mShadowRadius = 0f
    /**阴影 x 轴偏移值*/
    var mDx = 0f
    /**阴影 y 轴偏移值*/
    var mDy = 0f
    /**填充的左边值*/
    var mPaddingLeft = 0f
    /**填充的上面值*/
    var mPaddingTop = 0f
    /**填充的右边值*/
    var mPaddingRight = 0f
    /**填充的底部值*/
    var mPaddingBottom = 0f
    /**阴影颜色*/
    var mShadowColor = 0
    /**背景颜色*/
    var mBackgroundColor = 0

    /**
     * true: 每当大小改变时，重绘阴影位图;
     * false:仅当背景为空或强制重绘时，才重绘阴影位图
     */
    private var mInvalidateShadowOnSizeChanged = true
    /**false:仅当背景为空或[.mInvalidateShadowOnSizeChanged]为true时才重画阴影位图*/
    private var mForceInvalidateShadow = false

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context, attrs)
    }

    /**
     * Returns the tallest child's measured height plus its top and bottom margins, raised to at
     * least minimumHeight. Children of 40 (margins 5 and 5) and 30 give 50; with minimumHeight 60
     * the result is 60. With no children it returns 0, and minimumHeight is not applied. The cast
     * holds because FrameLayout's own layout params extend MarginLayoutParams.
     */
    private fun computeHeight(): Int {
        val count = childCount
        //遍历所有孩子
        var mHeight = 0
        for (index in 0 until count) {
            val child = getChildAt(index)
            val height = child.measuredHeight
            val childLp =
                child.layoutParams as MarginLayoutParams
            mHeight = max(
                max(
                    mHeight,
                    height + childLp.topMargin + childLp.bottomMargin
                ), minimumHeight
            )
        }
        return mHeight
    }

    /**
     * 创建带有阴影的位图
     */
    private fun createShadowBitmap(
        shadowWidth: Int, shadowHeight: Int, pCornerRadius: Float, pShadowRadius: Float,
        pDx: Float, pDy: Float, pShadowColor: Int, fillColor: Int
    ): Bitmap {
        //创建一个空白的 Bitmap 对象，宽高分别是当前控件的宽高
        val shadowBmp =
            Bitmap.createBitmap(shadowWidth, shadowHeight, Bitmap.Config.ARGB_8888)
        val shadowCanvas = Canvas(shadowBmp)
        // The shape starts inset by the blur radius on every side, so the blur stays inside the
        // bitmap.
        val rect =
            RectF(
                pShadowRadius,
                pShadowRadius, shadowWidth - pShadowRadius, shadowHeight - pShadowRadius
            )
        // A y offset of either sign insets both top and bottom by its absolute value, leaving room
        // for the shadow to shift. With height 100, radius 10 and dy 4, the top is 14 and the
        // bottom is 86.
        if (pDy > 0) {
            rect.top += pDy
            rect.bottom -= pDy
        } else if (pDy < 0) {
            //相反
            rect.top += Math.abs(pDy)
            rect.bottom -= Math.abs(pDy)
        }
        // The x offset is handled the same way. With width 200, radius 10 and dx -4, the left is
        // 14 and the right is 186.
        if (pDx > 0) {
            rect.left += pDx
            rect.right -= pDx
        } else if (pDx < 0) {
            rect.left += Math.abs(pDx)
            rect.right -= Math.abs(pDx)
        }
        val shadowPaint =
            Paint()
        //抗锯齿
        shadowPaint.isAntiAlias = true
        //主体颜色
        shadowPaint.color = fillColor
        //填充风格
        shadowPaint.style = Paint.Style.FILL
        //用于在主体之后渲染阴影轮廓的辅助图层。 有效参数为：
        //radius:产生阴影的模糊半径。 较大的值越模糊。
        //（dx，dy）：阴影相对于主体的偏移量。 正x值将阴影移到右侧，而正y值将阴影移到底部。
        //shadowColor:应该在阴影的边缘绘制的颜色。
        shadowPaint.setShadowLayer(pShadowRadius, pDx, pDy, pShadowColor)
        // The shadow layer makes this single draw produce the blurred outline offset by dx and dy.
        shadowCanvas.drawRoundRect(rect, pCornerRadius, pCornerRadius, shadowPaint)
        //设置了背景色时，在内容区域再画一层背景
        if (mBackgroundColor != Int.MIN_VALUE) {
            shadowPaint.clearShadowLayer()
            shadowPaint.color = mBackgroundColor
            shadowCanvas.drawRoundRect(
                RectF(
                    paddingLeft.toFloat(),
                    paddingTop.toFloat(),
                    (width -
                            paddingRight).toFloat(),
                    (height -
                            paddingBottom).toFloat()
                ), pCornerRadius,
                pCornerRadius, shadowPaint
            )
        }
        return shadowBmp
    }

    /**
     * Every dimension defaults to 0 when absent, so a layout without these attributes gets no
     * blur, no offset and no extra padding. The TypedArray must be recycled after reading.
     */
    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        val attr =
            context.obtainStyledAttributes(attrs, ShadowStyleable.attrs)
        mCornerRadius = attr.getDimension(ShadowStyleable.cornerRadius, 0f)
        mShadowRadius = attr.getDimension(ShadowStyleable.shadowRadius, 0f)
        mDx = attr.getDimension(ShadowStyleable.dx, 0f)
        mDy = attr.getDimension(ShadowStyleable.dy, 0f)

        mPaddingLeft = attr.getDimension(ShadowStyleable.paddingLeft, 0f)
        mPaddingTop = attr.getDimension(ShadowStyleable.paddingTop, 0f)
        mPaddingRight = attr.getDimension(ShadowStyleable.paddingRight, 0f)
        mPaddingBottom = attr.getDimension(ShadowStyleable.paddingBottom, 0f)

        mShadowColor = attr.getColor(ShadowStyleable.shadowColor,
            Color.parseColor("#22000000"))
        mBackgroundColor = attr.getColor(ShadowStyleable.backgroundColor, Int.MIN_VALUE)
        attr.recycle()
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        initAttributes(context, attrs)
        // Padding is recomputed here, so any padding given in XML is replaced by the
        // shadow-derived values.
        refreshPadding()

    }

    /**
     * 设置阴影背景
     */
    private fun setBackgroundCompat(width: Int, height: Int) {
        // The only caller of createShadowBitmap, and it passes 0 as the fill colour. A new bitmap
        // and drawable are created on each call.
        val bitmap = createShadowBitmap(
            width, height, mCornerRadius, mShadowRadius,
            mDx, mDy, mShadowColor, 0
        )
        val drawable = BitmapDrawable(resources, bitmap)
        background = drawable
    }

    /**
     * 手动刷新阴影绘制
     *
     */
    fun invalidateShadow() {
        // The background is cleared and layout is requested. If the size changes, onSizeChanged
        // runs first in that pass and clears the flag, so onLayout does not rebuild a second time.
        // If the size stays the same, onLayout sees the flag and rebuilds with the laid-out width
        // and height.
        mForceInvalidateShadow = true
        background = null
        requestLayout()
        invalidate()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        AnalyticsTags.businessMomentTag.debug(
            TAG,
            "onLayout:: changed=" + changed + "  top = " + top + " bottom=" + bottom
        )

        if (mForceInvalidateShadow) { //强制重绘
            mForceInvalidateShadow = false //不要强制重绘，只有手动触发重绘，才强制进行
            // The flag is cleared before the rebuild, so later layout passes do not redraw the
            // bitmap again.
            setBackgroundCompat(right - left, bottom - top)
            AnalyticsTags.businessMomentTag.debug(
                TAG,
                "onLayout:: setBackgroundCompat"
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width is always the spec size. Height is the spec size when exact, otherwise
        // computeHeight() plus the top and bottom padding.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val widthModel = MeasureSpec.getMode(widthMeasureSpec)
        val heightModel = MeasureSpec.getMode(heightMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        var targetHeight = height
        var widthResult = width
        // For example, with a non-exact spec, computeHeight 50 and a top and bottom padding of 10
        // each, the measured height is 70.
        targetHeight = if (heightModel == MeasureSpec.EXACTLY) height
        else computeHeight() + paddingTop + paddingBottom
        setMeasuredDimension(widthResult, targetHeight)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        AnalyticsTags.businessMomentTag.debug(
            TAG,
            "onSizeChanged:: w= $w h=$h"
        )
        //宽高有效，并且
        //1.getBackground() == null第一次调用的时候，getBackground肯定为空
        //2.mInvalidateShadowOnSizeChanged为true时，每次大小改变都重绘
        //3，是否强制刷新
        if (w > 0 && h > 0) {
            // When mInvalidateShadowOnSizeChanged has been set false, the bitmap is built only
            // while the background is null (the first valid size or after invalidateShadow) or
            // when forced. Zero or negative sizes never build a bitmap, because createBitmap needs
            // positive dimensions.
            if (background == null || mInvalidateShadowOnSizeChanged || mForceInvalidateShadow) {
                mForceInvalidateShadow = false //不要强制重绘，只有手动触发重绘，才强制进行
                setBackgroundCompat(w, h)
                AnalyticsTags.businessMomentTag.debug(
                    TAG,
                    "onSizeChanged:: setBackgroundCompat"
                )
            }
        }
    }

    /**
     * 重新计算填充值，因为可以通过左右上下指定填充值，所以计算时考虑到这种情况
     */
    fun refreshPadding() {

        // Each side is the blur radius plus the absolute extra padding, truncated to Int. A radius
        // of 8.5 with paddingLeft -3 gives 11. After changing the public fields, call this and
        // then invalidateShadow so that padding and bitmap match the new values.
        setPadding(
            (mShadowRadius + Math.abs(mPaddingLeft)).toInt(),
            (mShadowRadius + Math.abs(mPaddingTop)).toInt(),
            (mShadowRadius + Math.abs(mPaddingRight)).toInt(),
            (mShadowRadius + Math.abs(mPaddingBottom)).toInt()
        )
    }

    /**
     * 设置大小改变时是否重绘阴影，默认true
     *
     * @param invalidateShadowOnSizeChanged true: 每当大小改变时，重绘阴影位图<br></br>
     * false:仅当背景为空或强制重绘时，才重绘阴影位图
     */
    fun setInvalidateShadowOnSizeChanged(invalidateShadowOnSizeChanged: Boolean) {
        // The new value only affects later size changes; it does not redraw the existing bitmap.
        mInvalidateShadowOnSizeChanged = invalidateShadowOnSizeChanged
    }
}
