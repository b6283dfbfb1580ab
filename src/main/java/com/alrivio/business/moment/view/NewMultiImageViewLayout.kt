/*
 * Lays out up to four moment images in square cells, each a third of a shared width, and sends
 * taps on each cell to an item-click listener and its like animation to a callback. setList stores
 * the list and counts the images beyond the visible limit. It builds the cells at once if a width
 * is known, otherwise it posts the build. initView rebuilds from scratch: one image alone, two or
 * three in one horizontal row, four or more as a two-by-two grid of the first four. onMeasure
 * captures the width once into companion state, so every instance shares it.
 */
package com.alrivio.business.moment.view

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.AttrRes
import app.ids.group2.AnalyticsTags
import app.log2.LogFacade
import app.util5.dpToPx
import com.alrivio.feature.moment.common.bean.MomentImage
import text.StringUtils2 as StringUtils

class NewMultiImageViewLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {


    companion object {
        private val IMAGE_PADDING = 1.dpToPx()
        /**
         * Shared by all instances; it stays 0 until the first onMeasure with a positive width and
         * is not changed after that.
         */
        private var MAX_WIDTH = 0.dpToPx()
    }

    private val TAG = "NewMultiImageViewLayout"
    private var MAX_VISIBLE_IMAGE_COUNT = 4

    /**
     * 存放图片
     */
    private var imagesList: List<MomentImage>? = null

    /**
     * 隐藏图片数量
     */
    private var hideImageCount = 0

    private var mOnItemClickListener: OnItemClickListener? = null
    private var mModel: MomentCardView.PageModel? = null

    private var loveFoot: DefaultListener.Callback2? = null

    private var relative: FrameLayout? = null

    var realMomentItemPicLayoutParam: LayoutParams? = null

    interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int)
    }

    /**
     * 按每行三张计算正方形图片的布局参数
     */
    private fun analyzeImageLayoutParams(size: Int): LayoutParams {
        val max = MAX_WIDTH
        val padding = IMAGE_PADDING
        // Six paddings cover the left and right margins of three cells, so a cell plus its margins
        // is a third of the width: with MAX_WIDTH 1080 and padding 3, length is (1080 - 18) / 3 =
        // 354 and 354 + 6 = 360.
        val length: Int = (max - padding * 6) / 3
        val params = LayoutParams(length, length)
        params.setMargins(padding, 0, padding, 0)
        // Each call makes fresh params and also stores them, so realMomentItemPicLayoutParam holds
        // those of the last cell built.
        realMomentItemPicLayoutParam = params
        return realMomentItemPicLayoutParam as LayoutParams
    }


    private fun createMomentImgView(position: Int, size: Int): MomentItemImageView {
        val momentImage = imagesList!![position]
        val tempImageView = MomentItemImageView(context)
        val layoutStruct = analyzeImageLayoutParams(size)
        tempImageView.layoutParams = layoutStruct
        tempImageView.id = momentImage.hashCode()
        // relative is captured here, so changing it later affects only cells built afterwards,
        // while the item-click listener and loveFoot are read when the gesture fires. The last
        // argument is false for MEMBER_MOMENT and MEMBER_DETAIL_MOMENT and true for any other
        // model, including null.
        val gestureDetector = GestureDetector(context, DefaultListener(tempImageView, relative, object : DefaultListener.GestureListener {
            override fun onSingleClick(e: MotionEvent?) {
                mOnItemClickListener?.onItemClick(tempImageView, position)
            }

            override fun onLongPress2() {
            }

            override fun onAnimationTriggered() {
                loveFoot?.onAction()
            }
        },

            (mModel != MomentCardView.PageModel.MEMBER_MOMENT && mModel != MomentCardView.PageModel.MEMBER_DETAIL_MOMENT)))
        // The cell consumes only the events that the detector reports as handled.
        tempImageView.setOnTouchListener { _, event -> gestureDetector.onTouchEvent(event) }

        // 单张 gif 图完整显示，其余居中裁剪
        if (imagesList?.size ?: 0 == 1) {
            if (imagesList?.get(0)?.url?.let { StringUtils.endsWith(it, ".gif") } == true) {
                tempImageView.setScaleType(ImageView.ScaleType.FIT_CENTER)
            } else {
                tempImageView.setScaleType(ImageView.ScaleType.CENTER_CROP)
            }
        } else {
            tempImageView.setScaleType(ImageView.ScaleType.CENTER_CROP)
        }


        tempImageView.bindData(
            momentImage, if (position == MAX_VISIBLE_IMAGE_COUNT - 1) hideImageCount else 0
        )
        return tempImageView
    }

    private fun initView() {
        orientation = VERTICAL
        // Clearing first makes each rebuild replace the old cells instead of adding to them.
        removeAllViews()
        if (imagesList == null || imagesList!!.isEmpty()) {
            return
        }

        // 显示图片根据不同的数量显示 1-4张是线性或横向线性布局显示
        val imageSize = imagesList!!.size
        when(imageSize) {
            1 -> {
                addView(createMomentImgView(0, imageSize))
                return
            }
            3, 2 -> {
                val rowLayout = LinearLayout(context)
                rowLayout.orientation = HORIZONTAL
                rowLayout.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                val rowImageSize = imagesList!!.size
                addView(rowLayout)
                // 2张或者3张，单行显示
                for (f in 0 until rowImageSize) {
                    rowLayout.addView(createMomentImgView(f, rowImageSize))
                }
            }
            else -> {
                // Reached only with four or more images, because an empty or null list returns
                // above and one to three are handled by the other branches; images past the fourth
                // are not drawn.
                if(imagesList?.size ?: 0 >= MAX_VISIBLE_IMAGE_COUNT) {
                    for (k in 0 until 2) {
                        val rowLayout = LinearLayout(context)
                        rowLayout.orientation = HORIZONTAL
                        rowLayout.layoutParams = LayoutParams(
                            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                        if (k != 0) {
                            // The second row gets a top gap of two paddings, the same as the
                            // horizontal gap that two neighbouring margins make.
                            rowLayout.setPadding(0, IMAGE_PADDING * 2, 0, 0)
                        }
                        addView(rowLayout)
                        val startPosition = k * 2
                        for (j in 0 until 2) {
                            val position = startPosition + j
                            LogFacade.info(TAG, "position:$position, imgList.size:${imagesList?.size}")
                            // analyzeImageLayoutParams does not read size, so each cell in this
                            // grid is also a third of MAX_WIDTH.
                            rowLayout.addView(createMomentImgView(position, 2))
                        }
                    }
                    return
                }
                return
            }
        }
    }

    private fun measureWidth(measureSpec: Int): Int {
        val mode = MeasureSpec.getMode(measureSpec)
        val size = MeasureSpec.getSize(measureSpec)
        return when(mode) {
            // UNSPECIFIED yields 0, which leaves MAX_WIDTH unset.
            MeasureSpec.EXACTLY -> size
            MeasureSpec.AT_MOST -> size
            else -> 0
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Only the first positive width is recorded; later measures of any instance keep the
        // stored value.
        if (MAX_WIDTH == 0) {
            val width = measureWidth(widthMeasureSpec)
            if (width > 0) {
                MAX_WIDTH = width
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        AnalyticsTags.businessMomentTag.debug(TAG, "onMeasure::")
    }


    fun setList(lists: List<MomentImage>?, model: MomentCardView.PageModel? = null) {
        // Null is accepted and clears the views on the next build; an empty list is rejected and
        // keeps the previous images and views.
        if (lists != null && lists.isEmpty()) {

            AnalyticsTags.businessMomentTag.error(TAG, "setList:: image list is empty")
            return
        }
        imagesList = lists
        // Six images give 6 - 4 = 2 hidden, and four or fewer give 0.
        hideImageCount = if (lists?.size ?: 0 > MAX_VISIBLE_IMAGE_COUNT) {
            (lists?.size ?: 0 )- MAX_VISIBLE_IMAGE_COUNT
        } else {
            0
        }
        mModel = model
        if (MAX_WIDTH > 0) {
            initView()
        } else {
            // Each deferred initView reads the list current at run time, and removeAllViews makes
            // repeated runs harmless.
            // 宽度尚未测量，稍后再初始化
            post { initView() }
        }
    }


    /**
     * Call before setList so that each cell's gesture listener gets the intended relative.
     */
    fun setOnItemClickListener(relative: FrameLayout?, onItemClickListener: OnItemClickListener?, loveFoot : DefaultListener.Callback2?) {
        mOnItemClickListener = onItemClickListener
        this.relative = relative
        this.loveFoot = loveFoot
    }

}
