/*
 * Shows up to two images from a list, one in a large zoomable view and one in a smaller view on
 * top that can be dragged and clicked. setDragList stores the list and the cover flag, then
 * updateView shows or hides the overlay, blurs the big image when covered, and loads both URLs.
 * Listeners set once in init hide or show the small view during long presses and scaling, and swap
 * the two images on a small-view click. bigImage and smallImage track what each view shows now, so
 * a swap works from them rather than from the list.
 */
package com.alrivio.business.moment.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.AttrRes
import app.common2.ToastUtils
import app.gift3.DensityUtil
import app.ids.group2.AnalyticsTags
import app.ids.group2.DrawableRes2
import app.ids.group2.LayoutRes2
import app.ids.group2.ResourceIdsGroup2
import app.ids.group2.StringRes2
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.util5.dpToPx
import com.alrivio.business.moment.view.scaleview.MomentScaleImageView
import com.alrivio.feature.moment.common.bean.MomentImage

/**
 * 动态图片布局：小图可拖拽，大图可放大查看
 */
class MomentDragImageViewLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0): FrameLayout(context, attrs,defStyleAttr) {
    // 小图圆角
    private var smallImageDragCorner = 10f
    private var contentView: View? = null
    private var bigImageView: MomentScaleImageView? = null
    private var imagesList: ArrayList<MomentImage>? = null
    private var mOnItemClickListener: OnItemClickListener? = null
    /**
     * Only true counts as covered; null and false both show the images uncovered.
     */
    private var shouldCoverUp: Boolean? = null
    private var flNoWatch: FrameLayout? = null
    private var llNoWatch : LinearLayout? = null
    private val TAG = "NewMultiImageViewLayout"

    private var ivNoWatch: ImageView? = null
    private var tvPublic: TextView? = null
    private var smallImageView: MomentDragImageView? = null
    private var bigImage: MomentImage? = null
    private var smallImage: MomentImage? = null

    /**
     * initView must run before initListener, because the listeners attach to the views it finds;
     * in the other order every ?. call would do nothing.
     */
    init {
        val inflater = LayoutInflater.from(context)
        // Inflated without a parent, then added through addView, which gives it FrameLayout's
        // default layout params.
        contentView = inflater.inflate(LayoutRes2.momentDragLayout,null)
        initView()
        initListener()
        addView(contentView)
    }

    private fun updateView() {
        if (shouldCoverUp == true) {
            flNoWatch?.visibility = View.VISIBLE
        } else {
            flNoWatch?.visibility = View.GONE
        }

        ImageLoader.loadResourceWithDefaults(
            ivNoWatch,
            DrawableRes2.noWatchBg,
            corner = DensityUtil.dpToPx(smallImageDragCorner)
        )


        if (shouldCoverUp == true) {
            smallImageView?.visibility = View.GONE
        } else {
            smallImageView?.visibility = View.VISIBLE
        }

        // Index 0 goes to the big view and 1 to the small one; with a single-image list smallImage
        // is null, and with a null list both are null.
        this.bigImage = imagesList?.getOrNull(0)
        this.smallImage = imagesList?.getOrNull(1)
        // When covered, the big image is loaded with blur 60 while the small view stays hidden.
        ImageLoader.loadUrlWithDefaults(
            bigImageView, bigImage?.url, blurDegree = if(shouldCoverUp == true) 60 else 0
        )
        ImageLoader.loadUrlWithDefaults(
            smallImageView, smallImage?.url, corner = DensityUtil.dpToPx(smallImageDragCorner)
        )
    }
    /**
     * Passes the flag on to the big view's enable or disenable.
     */
    fun canBigImageScale(canScale: Boolean) {
        if (canScale) {
            bigImageView?.enable()
        } else {
            bigImageView?.disenable()
        }
    }

    fun canSmallImageDrag(canDrag: Boolean) {
        smallImageView?.canDrag = canDrag
    }


    fun initListener() {
        bigImageView?.apply {
            setOnClickListener {
                this@MomentDragImageViewLayout.let {
                    // Position is always 0, even after a swap has put the other image in the big
                    // view.
                    mOnItemClickListener?.onItemClick(bigImageView, 0)
                }
            }
        }

        bigImageView?.apply {
            setOnLongPressListener(object: MomentScaleImageView.LongPressListener {
                override fun onLongPressStart() {
                    // when user long click on view, hide other view
                    smallImageView?.visibility = View.GONE
                }

                override fun onLongPressEnd() {
                    // Covered state keeps the small view hidden, so the long press only brings it
                    // back when uncovered.
                    if (shouldCoverUp != true) smallImageView?.visibility = View.VISIBLE
                }
            })
        }

        bigImageView?.apply {
            // hide the sibling image while the big image is scaled
            setOnScaleListener(object : MomentScaleImageView.ScaleListener {
                // Only an expanding scale hides the small view.
                override fun onScaleExpanded(isExpand: Boolean) {
                    if (isExpand) {
                        smallImageView?.visibility = View.GONE
                    }
                }

                // The small view comes back only when isExpand is true on collapse.
                override fun onScaleCollapsed(isExpand: Boolean) {
                    if (isExpand) {
                        smallImageView?.visibility = View.VISIBLE
                    }
                }

            })
        }

        smallImageView?.apply {
            // when small image is clicked, swap small and large image
            setOnClickListener {
                // Swaps the tracked images, e.g. list [A, B]: after one click the big view shows B
                // and the small shows A, and a second click restores them.
                val big = bigImage
                val small = smallImage

                bigImage = small
                smallImage = big


                // After a swap the big view also gets the rounded corner, and blur 20 when
                // covered.
                ImageLoader.loadUrlWithDefaults(
                    bigImageView, small?.url, corner = smallImageDragCorner.dpToPx(), blurDegree = if(shouldCoverUp == true) 20 else 0
                )
                // smallImage now holds the former big image, so this loads the old big URL into
                // the small view.
                ImageLoader.loadUrlWithDefaults(
                    smallImageView, smallImage?.url, corner = smallImageDragCorner.dpToPx()
                )

            }
        }

        tvPublic?.apply {
            setOnClickListener {
                // Shows a toast with the localized publish string.
                ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.publish))
            }
        }

    }

    fun initView() {
        bigImageView = contentView?.findViewById(ResourceIdsGroup2.resourceIdLowerK4)
        bigImageView?.scaleType = ImageView.ScaleType.CENTER_CROP
        bigImageView?.setIsEnableDoubleClick(false)
        bigImageView?.setIsEnableRotate(false)
        flNoWatch = contentView?.findViewById(ResourceIdsGroup2.resourceIdA0)
        llNoWatch = contentView?.findViewById(ResourceIdsGroup2.resourceIdN2)

        tvPublic = contentView?.findViewById(ResourceIdsGroup2.resourceIdD6)

        smallImageView = contentView?.findViewById(ResourceIdsGroup2.resourceIdV1)
        ivNoWatch = contentView?.findViewById(ResourceIdsGroup2.resourceIdR1)

    }

    fun setDragList(lists: ArrayList<MomentImage>?, shouldCoverUp: Boolean? = false) {
        // An empty list is logged and ignored, so the earlier images stay; a null list passes and
        // clears both images.
        if (lists != null && lists.isEmpty()) {
            AnalyticsTags.businessMomentTag.e(TAG, "setDragList:: image list is empty")
            return
        }

        this.imagesList = lists
        this.shouldCoverUp = shouldCoverUp
        updateView()
    }

    interface  OnItemClickListener {
        fun onItemClick(view: View?, position: Int)

    }

    fun setItemClickListener(itemClickListener: OnItemClickListener) {
        this.mOnItemClickListener = itemClickListener
    }

    /**
     * Resizes the small view to 100×100 dp for sharing, otherwise 118×157 dp, and sets its
     * background.
     */
    fun showSmallImageBgBlack(isShare: Boolean) {
            smallImageView?.apply {
                val params: ViewGroup.LayoutParams? = layoutParams
                if (isShare) {
                    params?.width = 100f.dpToPx()
                    params?.height = 100f.dpToPx()
                } else {
                    params?.width = 118f.dpToPx()
                    params?.height = 157f.dpToPx()
                }
                layoutParams = params
                setBackgroundResource(DrawableRes2.smallImageBg)
            }
            // The new 16 dp corner only affects later loads, so call this before setDragList for
            // it to apply to the first images.
            smallImageDragCorner = 16f
    }
}
