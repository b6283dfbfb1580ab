/*
 * Lays out a moment's images as a single large picture or as a grid of square cells, and routes
 * taps and the animation gesture on each image to listeners supplied by the host. setList stores
 * the moment and posts the build, so it runs after onMeasure has captured a width into the shared
 * MAX_WIDTH. The posted block derives the cell size, initImageLayoutParams creates the reusable
 * layout params, and initView builds one horizontal LinearLayout per row. The params, MAX_WIDTH
 * and SINGLE_DEFAULT_SIZE sit in fields and the companion, so the build depends on that order of
 * calls.
 */
package com.alrivio.business.moment.view

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.AttrRes
import com.cydanix.ViewUtils
import com.alrivio.feature.moment.common.bean.Moment
import com.alrivio.feature.moment.common.bean.MomentImage
import app.gift3.DensityUtil
import app.ids.group2.AnalyticsTags
import app.util5.ScreenUtils2
import kotlin.math.min

class MomentDetailMultiImageViewLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr)
{
    /**
     * Receives the tapped image view, its index in the moment's image list, and its pixel width
     * and height at the moment of the tap.
     */
    interface OnItemClickListener
    {
        fun onItemClick(view: View?, position: Int, width: Int, height: Int)
    }

    private val TAG = "MultiImageViewLayout"
    /**
     * initView sets this to 2 for exactly four images and to 3 for other counts of three or more.
     * It keeps its last value for later lists, and createMomentImgView reads it to choose each
     * cell's params.
     */
    private var MAX_PER_ROW_COUNT = 3
    /**
     * Set in setList's posted block from MAX_WIDTH, before initImageLayoutParams copies it into
     * both grid params.
     */
    private var pxMoreWandH = 0 // 多张图片的宽高
    private var imagesList: List<MomentImage>? = null
    private var mOnItemClickListener: OnItemClickListener? = null

    private var moreParaColumnFirst: LayoutParams? = null
    private var morePara: LayoutParams? = null
    private var rowPara: LayoutParams? = null
    private var onePicPara : LayoutParams? = null
    private var loveFoot : DefaultListener.Callback2? = null
    private var mMoment: Moment? = null
    private var relative: FrameLayout? = null
    /**
     * The tap callback reads mOnItemClickListener only when a tap happens, but relative is handed
     * to DefaultListener when the cell is built. setOnItemClickListener therefore has to run
     * before the posted build in setList for relative to reach the cells.
     */
    private fun createMomentImgView(c:Int, isMultiImage:Boolean): MomentItemImageView
    {
        val image = imagesList!![c]
        val b = MomentItemImageView(context)
        if (isMultiImage){
            // A cell whose index is a multiple of MAX_PER_ROW_COUNT starts a row and gets
            // moreParaColumnFirst, which has no start margin. With 3 per row that is indices 0, 3
            // and 6.
            b.layoutParams =
                    if (c % MAX_PER_ROW_COUNT == 0) moreParaColumnFirst else morePara
        }else{
            b.layoutParams =
                onePicPara
            // The 20dp corner radius is written onto the image bean itself before bindData reads
            // it.
            image.corners = ViewUtils.dpToPx(20)
        }
        // Images with equal hash codes end up with equal view ids.
        b.id = image.hashCode() // 重新生成id
        val detector =
            GestureDetector(this.context, DefaultListener(b, relative, object : DefaultListener.GestureListener {
                override fun onSingleClick(e: MotionEvent?) {
                    mOnItemClickListener?.onItemClick(b, c, b.width, b.height)
                }

                override fun onAnimationTriggered() {
                    loveFoot?.onAction()
                }

                override fun onLongPress2() {
                }
            }))
        // Every touch goes through the detector, and the detector's result decides whether the
        // event is consumed.
        b.setOnTouchListener { _, event -> detector.onTouchEvent(event) }
        b.setFromPageSize(mMoment?.fromPageMomentWidth?:0,mMoment?.fromPageMomentHeight?:0)
        b.bindData(image)
        return b
    }

    /**
     * 初始化单图与多图的布局参数
     */
    private fun initImageLayoutParams() {
        var itemHeight: Int
        var itemWidth: Int
        // With no images the single-image params fall back to wrap_content, and only the grid
        // params below are built.
        if (imagesList == null || imagesList!!.isEmpty()) {
            onePicPara = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        } else {
            val firstImage = imagesList!![0]
            // The first image's width serves as the zero check. A zero width gives a square of
            // SINGLE_DEFAULT_SIZE, which setList has set to MAX_WIDTH.
            val fixRatio = firstImage.width
            val originalWidth = firstImage.width
            val originalHeight = firstImage.height
            val ratio = 1f * originalHeight / originalWidth
            if (fixRatio == 0) {
                itemWidth = SINGLE_DEFAULT_SIZE
                itemHeight = itemWidth
            } else {
                // Example: MAX_WIDTH 1000 and an 800x400 image give a ratio of 0.5, so the height
                // is 500.
                itemWidth = MAX_WIDTH
                itemHeight = (itemWidth * ratio).toInt()
                // A ratio of at least 0.99 counts as square or portrait, where the height is
                // capped by the screen height. A smaller ratio counts as landscape, where the
                // height has a minimum.
                if (ratio >= DEFAULT_SCALE) {
                    // 高度超过屏幕高度时按竖图默认比例计算
                    if (itemHeight > ScreenUtils2.getScreenHeight()) {
                        // An over-tall portrait image takes the 656:328 (2:1) default shape, so at
                        // width 1000 the height becomes 2000.
                        itemHeight = (VERTICAL_DEFAULT_HEIGHT.toFloat() / VERTICAL_DEFAULT_WIDTH * itemWidth).toInt()
                    }
                } else {
                    if (itemHeight < HORIZONTAL_DEFAULT_HEIGHT) {
                        // A too-flat landscape image takes the 198:328 default shape, so at width
                        // 1000 the height becomes about 603.
                        itemHeight = (HORIZONTAL_DEFAULT_HEIGHT.toFloat() / HORIZONTAL_DEFAULT_WIDTH * itemWidth).toInt()
                    }
                }
            }
            // 宽度不超过 MAX_WIDTH
            if (MAX_WIDTH in 1 until itemWidth) {
                itemWidth = MAX_WIDTH
            }
            AnalyticsTags.businessMomentTag.d(TAG,"initImageLayoutParams :: width = $itemWidth, height = $itemHeight")
            onePicPara = LayoutParams(itemWidth, itemHeight)
        }
        // Grid cells are squares of pxMoreWandH. Only non-first cells get IMAGE_PADDING as a start
        // margin, so a row of three spans 3 * pxMoreWandH + 2 * IMAGE_PADDING.
        moreParaColumnFirst = LayoutParams(pxMoreWandH, pxMoreWandH)
        morePara = LayoutParams(pxMoreWandH, pxMoreWandH)
        morePara!!.marginStart = IMAGE_PADDING
        morePara!!.topMargin = 0
        morePara!!.marginEnd = 0
        morePara!!.bottomMargin = 0

        //每行九宫格容器样式
        rowPara = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    /**
     * Rebuilds the whole child tree from imagesList on each call, which depends on the params that
     * initImageLayoutParams created.
     */
    private fun initView() {
        orientation = VERTICAL
        removeAllViews()
        // A zero MAX_WIDTH means no exact width has been measured yet. The layout then gets an
        // empty placeholder view instead of images.
        if (MAX_WIDTH == 0) {
            addView(View(context))
            return
        }
        if (imagesList == null || imagesList!!.isEmpty()) return
        val imageCount = imagesList!!.size
        var i: Int
        when (imageCount) {
            1 -> addView(createMomentImgView(0,false))
            2 -> {
                val columnLienarLayout = LinearLayout(context)
                columnLienarLayout.orientation = HORIZONTAL
                columnLienarLayout.layoutParams = rowPara
                addView(columnLienarLayout)
                i = 0
                while (i < 2) {
                    columnLienarLayout.addView(createMomentImgView(i,true))
                    i++
                }
            }
            else -> {
                // Example: 4 images give 2 rows of 2, while 5 images give a row of 3 and then a
                // row of 2.
                MAX_PER_ROW_COUNT = if (imageCount == 4) 2 else 3
                // This is a ceiling division, so 7 images with 3 per row give 7 / 3 = 2, plus 1
                // for the remainder, which is 3 rows.
                val rowCount = imageCount / MAX_PER_ROW_COUNT + if (imageCount % MAX_PER_ROW_COUNT > 0) 1 else 0 // 行数
                var columnCount = MAX_PER_ROW_COUNT // 列数

                // 为每一行加入一个样式布局
                var r = 0
                while (r < rowCount) {
                    val rowLienarLayout = LinearLayout(context)
                    rowLienarLayout.orientation = HORIZONTAL
                    rowLienarLayout.layoutParams = rowPara
                    if (r != 0) {
                        // Rows after the first get IMAGE_PADDING above them, matching the gap
                        // between columns.
                        rowLienarLayout.setPadding(0, IMAGE_PADDING, 0, 0)
                    }
                    // The last row holds the remainder, or a full row when the count divides
                    // evenly. So 5 images leave 2 in the last row and 6 images leave 3.
                    columnCount = if (imageCount % MAX_PER_ROW_COUNT == 0) MAX_PER_ROW_COUNT else imageCount % MAX_PER_ROW_COUNT
                    if (r != rowCount - 1) {
                        columnCount = MAX_PER_ROW_COUNT
                    }
                    addView(rowLienarLayout)
                    // Index of this row's first image. Example: row 1 with 3 per row starts at
                    // image 3.
                    val rMoreMax = r * MAX_PER_ROW_COUNT
                    i = 0
                    while (i < columnCount) {
                        rowLienarLayout.addView(createMomentImgView(i+rMoreMax,true))
                        i++
                    }
                    r++
                }
            }
        }
    }

    /**
     * 仅在 EXACTLY 模式下返回测量宽度，其余模式为 0
     */
    private fun measureWidth(widthMeasureSpec: Int): Int {
        // Because result starts at 0, min(0, specSize) under AT_MOST also gives 0. Only EXACTLY
        // yields a nonzero width.
        var result = 0
        val specMode = MeasureSpec.getMode(widthMeasureSpec)
        val specSize = MeasureSpec.getSize(widthMeasureSpec)
        when (specMode) {
            MeasureSpec.AT_MOST -> result = min(result, specSize)
            MeasureSpec.EXACTLY -> result = specSize
            MeasureSpec.UNSPECIFIED -> {}
        }
        return result
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // MAX_WIDTH lives in the companion, so the first instance measured with an exact width
        // sets it for every instance. Nothing here resets it afterwards.
        if (MAX_WIDTH == 0) {
            val width = measureWidth(widthMeasureSpec)
            if (width > 0) {
                MAX_WIDTH = width
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        AnalyticsTags.businessMomentTag.d(TAG,"onMeasure::")
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

    }

    /**
     * A null moment or null image list sets imagesList to null, so the posted initView clears the
     * layout. An empty list logs, returns early and leaves the earlier views and list in place.
     */
    fun setList(moment: Moment?) {
        mMoment = moment
        val images = moment?.moment_images
        if (images != null && images.isEmpty()){
            AnalyticsTags.businessMomentTag.e(TAG,"setList:: image list is empty")
            return
        }
        imagesList = images

        // posted so that the width measured in onMeasure is available
        post {
            if (MAX_WIDTH > 0) {
                // Two or four images get two columns and other counts get three. Example:
                // MAX_WIDTH 1000 and IMAGE_PADDING 4 give (1000 - 8) / 2 = 496 for two columns, or
                // (1000 - 8) / 3 = 330 for three.
                pxMoreWandH = if (images?.size == 2 || images?.size == 4
                    ) (MAX_WIDTH - IMAGE_PADDING * 2) / 2 else (MAX_WIDTH - IMAGE_PADDING * 2) / 3

                // This overwrites the companion value for all instances, so a zero-width first
                // image is shown at the full measured width.
                SINGLE_DEFAULT_SIZE = MAX_WIDTH
                initImageLayoutParams()
            }
            initView()
            AnalyticsTags.businessMomentTag.d(TAG,"setList ::")
        }

    }

    /**
     * Only stores the three values. Listener and loveFoot are read when a gesture happens, while
     * relative is read when cells are built.
     */
    fun setOnItemClickListener(
        relative: FrameLayout?,
        onItemClickListener: OnItemClickListener?, loveFoot: DefaultListener.Callback2?
    ) {
        mOnItemClickListener = onItemClickListener
        this.relative = relative
        this.loveFoot = loveFoot

    }




    /**
     * Holds values shared by every instance of the class, and the size constants are converted
     * from dp once when the class loads.
     */
    companion object {
        private var SINGLE_DEFAULT_SIZE = 0
        private var MAX_WIDTH = 0 // 最大宽度
        private var VERTICAL_DEFAULT_WIDTH = 0 // 竖图默认宽度
        private var VERTICAL_DEFAULT_HEIGHT = 0 // 竖图默认高度
        private var HORIZONTAL_DEFAULT_WIDTH = 0 // 横图默认宽度
        private var HORIZONTAL_DEFAULT_HEIGHT = 0 // 横图默认高度
        private val IMAGE_PADDING = DensityUtil.dpToPx(2f) // 图片间间距
        /**
         * The height-to-width ratio at or above which initImageLayoutParams treats a single image
         * as square or portrait.
         */
        const val DEFAULT_SCALE  = 0.99
        init {
            SINGLE_DEFAULT_SIZE = DensityUtil.dpToPx(135f)
            VERTICAL_DEFAULT_WIDTH = DensityUtil.dpToPx(328f)
            VERTICAL_DEFAULT_HEIGHT = DensityUtil.dpToPx(656f)
            HORIZONTAL_DEFAULT_WIDTH = DensityUtil.dpToPx(328f)
            HORIZONTAL_DEFAULT_HEIGHT = DensityUtil.dpToPx(198f)
        }
    }


}
