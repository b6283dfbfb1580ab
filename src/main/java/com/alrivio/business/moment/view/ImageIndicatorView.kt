/*
 * Shows a swipeable pager of images, taken either from local drawable ids or from remote
 * MomentImage urls, and reports the current page. In id mode it shows an "n/total" text; in url
 * mode it calls a PositionCountListener. One MomentImageAdapter is attached when the view is
 * built. setResData or setUrlData then swaps the adapter's two lists, attaches it again, jumps to
 * the given page and replaces the single page-change listener kept in pageListener. Each page is a
 * PhotoView that stays hidden until a load finishes. Its loading path depends on the image's
 * proportions and url: very tall images are top-aligned, gif urls go through Glide, and other urls
 * load at the source-page size, then again at screen size.
 */
package com.alrivio.business.moment.view

import app.image2.ImageLoader
import app.ids.group2.DrawableRes2
import app.gift3.DensityUtil

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.alrivio.business.moment.databinding.MomentViewImgIndicatorBinding
import com.alrivio.core.uikit.view.photoview.PhotoView
import com.alrivio.feature.moment.common.bean.MomentImage

class ImageIndicatorView : ConstraintLayout {

    /**
     * Only setUrlData and its page listener update this; initView reads it once, while it is still
     * 0.
     */
    var mPosition:Int = 0
    var mBinding: MomentViewImgIndicatorBinding?=null
    /**
     * Property initializers run before the secondary constructors' bodies, so the adapter exists
     * when initView attaches it.
     */
    private var adapter = MomentImageAdapter(context)

    /**
     * Receives a zero-based position and the list size, in url mode only.
     */
    var mPageChangeListener: PositionCountListener?=null
    /**
     * Holds the listener added by the last setResData or setUrlData, so the next call can remove
     * it first; otherwise older listeners would keep firing with their own captured lists.
     */
    private var pageListener: ViewPager.OnPageChangeListener? = null

    // Always reads as null; assigned values are ignored
    var imgClickListener: MomentImageAdapter.ImageClickListener?
        get() = null
        set(value) {}

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        initView()
    }

    fun setImageClickListener(listener: MomentImageAdapter.ImageClickListener?) {
        adapter.setClickListener(listener)
    }

    private fun initView() {
        // Passing true for the attach flag adds the inflated layout as a child of this view.
        mBinding = MomentViewImgIndicatorBinding.inflate(LayoutInflater.from(context), this, true)
        mBinding?.pager?.adapter = adapter
        mBinding?.pager?.currentItem = mPosition
    }

    /**
     * A value of 0 or less makes the adapter fall back to the screen size for the first-pass load.
     */
    fun setFromPageImageSize(width: Int, height: Int){
        adapter.setImageSize(width, height)
    }

    fun setResData(list: ArrayList<Int>, position: Int) {
        adapter.setResIds(list)
        // The url list is cleared because getCount prefers it; a leftover url list would hide the
        // resource ids.
        adapter.setImageList(ArrayList())
        adapter.setClickListener(null)

        // Attaching the adapter again makes the pager rebuild its pages from the new lists before
        // currentItem is applied.
        mBinding?.pager?.adapter = adapter
        mBinding?.pager?.currentItem = position
        // The indicator is one-based: position 0 of 4 ids shows "1/4".
        showIndicator(position + 1, list.size)

        pageListener?.let { mBinding?.pager?.removeOnPageChangeListener(it) }
        mBinding?.pager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {}

            override fun onPageSelected(position: Int) {
                // The size comes from the list captured by this call, not from the adapter.
                showIndicator(position + 1, list.size)
            }
            override fun onPageScrollStateChanged(state: Int) {}
        }.also { pageListener = it })
    }

    fun setUrlData(list: ArrayList<MomentImage>, position: Int, pageChangeListener: PositionCountListener) {
        adapter.setImageList(list)
        // The id list is emptied so that a later switch back to ids does not show stale entries.
        adapter.setResIds(ArrayList())
        adapter.setClickListener(null)
        mPageChangeListener = pageChangeListener
        mBinding?.pager?.adapter = adapter
        mBinding?.pager?.currentItem = position
        mPosition = position
        // The listener is added only after currentItem is set, so the first page is reported here
        // directly. Unlike id mode, it is reported zero-based.
        mPageChangeListener?.onPositionChanged(position,list.size)
        pageListener?.let { mBinding?.pager?.removeOnPageChangeListener(it) }
        mBinding?.pager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {}

            override fun onPageSelected(position: Int) {
                mPageChangeListener?.onPositionChanged(position,list.size)
                mPosition = position
            }

            override fun onPageScrollStateChanged(state: Int) {}

        }.also { pageListener = it })
        adapter.notifyDataSetChanged()
    }

    /**
     * For example, (3, 10) becomes "3/10".
     */
    private fun showIndicator(currentPos: Int, allCount: Int) {
        val text = "$currentPos/$allCount"
        mBinding?.indicatorText?.text = text
    }

    /**
     * Serves url images when imageList is non-empty, and resource ids otherwise; never both at
     * once.
     */
    class MomentImageAdapter(context: Context) : PagerAdapter() {

        private var imageList = ArrayList<MomentImage>()
        private var resIds = ArrayList<Int>()

        /**
         * Screen size is read once, when the adapter is created.
         */
        private var screenHeight = DensityUtil.getScreenHeight(context)
        private var screenWidth = DensityUtil.getScreenWidth(context)
        private var fromPageWidth = 0
        private var fromPageHeight = 0

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            // obj is the PhotoView that instantiateItem returned for this page.
            container.removeView(obj as View)
        }

        fun getResIds(): ArrayList<Int> {
            return resIds
        }

        fun getImageList(): ArrayList<MomentImage> {
            return imageList
        }

        /**
         * When both lists are empty this is 0, and the pager shows no pages.
         */
        override fun getCount(): Int {
            return if (imageList.isNotEmpty()) imageList.size else resIds.size
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            // The page key is the view itself, matching what instantiateItem returns.
            return view == obj
        }

        fun setImageSize(width:Int, height:Int){
            fromPageWidth = width
            fromPageHeight = height
        }

        fun setImageList(list: ArrayList<MomentImage>) {
            imageList = list
        }

        fun setResIds(list: ArrayList<Int>) {
            resIds = list
        }

        fun setClickListener(listener: ImageClickListener?) {
            // The listener is not stored
        }

        interface ImageClickListener

        /**
         * Makes the gif page visible whether the load succeeds or fails. Returning false from both
         * leaves Glide's normal target handling in place.
         */
        class GifLoadListener(private val imgView: PhotoView) : RequestListener<GifDrawable> {

            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<GifDrawable>,
                isFirstResource: Boolean
            ): Boolean {
                imgView.setImageResource(DrawableRes2.loadFailedPlaceholder)
                imgView.visibility = View.VISIBLE
                return false
            }

            override fun onResourceReady(
                resource: GifDrawable,
                model: Any,
                target: Target<GifDrawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                // -1 is Glide's value for looping the gif forever.
                resource?.setLoopCount(-1)
                imgView.scaleType = ImageView.ScaleType.FIT_CENTER
                imgView.visibility = View.VISIBLE
                return false
            }

        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val imgView = PhotoView(container.context)
            imgView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            imgView.scaleType = ImageView.ScaleType.FIT_CENTER
            // The page stays invisible until a bitmap, resource or placeholder is set, so a blank
            // frame never shows.
            imgView.visibility = View.INVISIBLE
            imgView.enable()
            imgView.setIsEnableDoubleClick(false)
            imgView.setIsEnableRotate(false)
            // The page must be in the container before it is returned, or the pager has nothing to
            // display.
            container.addView(imgView)

            if (imageList.size > 0) {
                val img = imageList[position]
                // An image 1000 wide and 3500 high takes this branch, because 3500 > 3000, and
                // shows top-aligned. At 1000×3000 it does not.
                if (img.height > img.width * 3) {
                    ImageLoader.loadUrlWithCallback(
                        container.context,
                        img.url
                    ) {bitmap -> applyFitStartBitmap(imgView, bitmap)}
                } else {
                    container.context?.let { context ->
                        if (img.url?.contains(".gif") == true) {
                            Glide
                                .with(context)
                                .asGif()
                                .load(img.url)
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .listener(GifLoadListener(imgView))
                                .into(imgView)
                        } else {
                            val width = if (fromPageWidth > 0) fromPageWidth else screenWidth
                            val height = if (fromPageHeight > 0) fromPageHeight else screenHeight

                            // The two requests can finish in either order. applyCenterBitmap
                            // checks the "big" tag so that a late smaller bitmap never replaces
                            // the screen-size one.
                            ImageLoader.loadUrlWithCallback(
                                context,
                                img.url, width, height
                            ) {bitmap -> applyCenterBitmap(imgView, bitmap)}

                            // With the page size unset (0×0), the condition is true, so a second
                            // load at screen size runs even though the first also used screen
                            // size.
                            if (fromPageWidth < screenWidth || fromPageHeight < screenHeight) {
                                ImageLoader.loadUrlWithCallback(context, img.url, screenWidth, screenHeight)
                                    {bitmap -> applyBigBitmap(imgView, bitmap)}
                            }
                        }
                    }


                }

            } else if (resIds.size > 0) {
                val resId = resIds[position]
                // Resource ids are set at once; no load callback is involved.
                imgView.setImageResource(resId)
                imgView.visibility = View.VISIBLE
            }
            imgView.setOnClickListener { v ->
                onItemClick(position, v)
            }
            // Returning false leaves the touch unconsumed, so PhotoView's own gesture handling and
            // the click listener still run.
            imgView.setOnTouchListener { view, event ->
                onItemTouch(view, event)
            }
            return imgView
        }

        private fun applyFitStartBitmap(imgView: PhotoView, bitmap: Bitmap?) {
            // A null bitmap leaves the tall-image page invisible, with no placeholder.
            if (bitmap == null) return
            imgView.scaleType = ImageView.ScaleType.FIT_START
            imgView.setImageBitmap(bitmap)
            imgView.visibility = View.VISIBLE
        }

        private fun applyCenterBitmap(imgView: PhotoView, bitmap: Bitmap?) {
            // The "big" tag means the screen-size bitmap has already been applied.
            if (imgView.tag == "big") return
            if (bitmap == null) {
                imgView.setImageResource(DrawableRes2.loadFailedPlaceholder)
                imgView.visibility = View.VISIBLE
                return
            }
            imgView.scaleType = ImageView.ScaleType.FIT_CENTER
            imgView.setImageBitmap(bitmap)
            imgView.visibility = View.VISIBLE
        }

        private fun applyBigBitmap(imgView: PhotoView, bitmap: Bitmap?) {
            // On failure this sets the placeholder but leaves visibility as the first-pass
            // callback set it.
            if (bitmap == null) {
                imgView.setImageResource(DrawableRes2.loadFailedPlaceholder)
                return
            }
            imgView.scaleType = ImageView.ScaleType.FIT_CENTER
            imgView.setImageBitmap(bitmap)
            // This tag makes applyCenterBitmap ignore any smaller bitmap that arrives later for
            // this page.
            imgView.tag = "big"
            imgView.visibility = View.VISIBLE
        }

        private fun onItemClick(position: Int, view: View?) {
            // Clicks are accepted but not forwarded
        }

        private fun onItemTouch(view: View, event: MotionEvent): Boolean {
            return false
        }
    }
}
