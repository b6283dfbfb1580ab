/*
 * Shows one image of a moment and defers loading until the view is about to draw, so its measured
 * size can drive the decode size. bindData registers a one-shot pre-draw listener that calls
 * bindDataImpl. That path sends URLs ending in ".gif" to Glide as a looping GIF and every other
 * URL to ImageLoader with a size from setFromPageSize, the measured size or a screen-based
 * fallback. The pending listener is shared state: a new bindData call or a detach removes it, so a
 * stale bind does not run.
 */
package com.alrivio.business.moment.view

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.AttrRes
import app.ids.group2.DrawableRes2
import screen.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.Target
import com.cydanix.dp
import com.alrivio.business.moment.databinding.MomentItemImgBinding
import com.alrivio.feature.moment.common.bean.MomentImage
import app.image2.ImageLoader

class MomentItemImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {


    private fun log(msg: String) {
    }

    private var mBinding: MomentItemImgBinding? = null
    private var preViewListener: ViewTreeObserver.OnPreDrawListener? = null

    init {
        mBinding = MomentItemImgBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private var fromPageWidth: Int = 0
    private var fromPageHeight: Int = 0

    /**
     * Replacing any earlier pending listener means that rapid rebinds, as in a recycled list row,
     * load only the latest data.
     */
    fun bindData(data: MomentImage?, hideImageCount: Int? = 0, listener: OnClickListener? = null) {
        preViewListener?.let { viewTreeObserver.removeOnPreDrawListener(it) }
        preViewListener = object : ViewTreeObserver.OnPreDrawListener {

            override fun onPreDraw(): Boolean {
                bindDataImpl(data, hideImageCount, listener)
                // Removing itself makes the bind run once per bindData call; returning true lets
                // the current frame draw.
                viewTreeObserver.removeOnPreDrawListener(this)
                return true
            }

        }
        viewTreeObserver.addOnPreDrawListener(preViewListener)
    }

    fun bindDataImpl(data: MomentImage?, hideImageCount: Int? = 0, listener: OnClickListener? = null) {
        log("[${mBinding?.c?.hashCode()}] [${data.hashCode()}] bind image data --> width:${width}, height:${height} -- fromPageWidth:${fromPageWidth}, fromPageHeight:${fromPageHeight}")

        data?.url?.let {
            // Radius defaults to 12dp; a non-null data.corners overrides it, truncated by toInt,
            // so 8.9 becomes 8.
            var cornerRadius: Int = 12.dp()
            if (data.corners != null) {
                cornerRadius = data.corners!!.toInt()
            }
            mBinding?.b?.radius = cornerRadius.toFloat()
            // The check is case-sensitive, so "a.gif" takes the GIF path and "a.GIF" goes to
            // loadNormalImage.
            val boolean = it.endsWith(".gif", ignoreCase = false)
            if (boolean && mBinding?.c != null) {
                log("[${mBinding?.c?.hashCode()}] load gif")
                //gif图按控件尺寸乘以加载器的缩放比例解码，宽高至少为1
                var scale: Float = ImageLoader.getImageScale()
                // Example: width 300 with scale 0.5 decodes at 150; a width of 0 still yields 1,
                // because override needs positive sizes.
                val outWidth: Int = (width * scale).toInt().coerceAtLeast(1)
                val outHeight: Int = (height * scale).toInt().coerceAtLeast(1)

                Glide.with(this@MomentItemImageView)
                    .asGif()
                    .load(it)
                    .override(outWidth, outHeight)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .listener(object : RequestListener<GifDrawable> {
                        override fun onLoadFailed(
                            e: GlideException?, model: Any?, target: Target<GifDrawable>, isFirstResource: Boolean
                        ): Boolean {
                            mBinding?.let { view ->
                                view.c?.let { imageView ->
                                    imageView.setImageResource(DrawableRes2.imageLoadError)
                                }
                            }
                            // Returning true stops Glide's own failure handling from replacing
                            // the error image that was set.
                            return true
                        }

                        override fun onResourceReady(
                            resource: GifDrawable,
                            model: Any,
                            target: Target<GifDrawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean,
                        ): Boolean {
                            // LOOP_FOREVER makes the GIF repeat; returning false lets Glide place
                            // the drawable on the target as usual.
                            resource?.let { it.setLoopCount(GifDrawable.LOOP_FOREVER) }
                            return false
                        }
                    })
                    .into(mBinding?.c!!)

            } else {
                loadNormalImage(it)
            }

        }
        // The count badge shows only for a positive count; a null count counts as 0. A count of 3
        // reads "+3".
        mBinding?.d?.visibility = if ((hideImageCount ?: 0) > 0) VISIBLE else GONE
        mBinding?.d?.text = "+$hideImageCount"

        // A null listener leaves any click listener from an earlier bind in place.
        listener?.let {
            setOnClickListener(it)
        }
    }

    private fun loadNormalImage(url: String) {
        // A size from setFromPageSize wins over the measured size.
        var tWidth = if (fromPageWidth > 0) fromPageWidth else width
        var tHeight = if (fromPageHeight > 0) fromPageHeight else height

        // If neither source gives a positive size, a square of a third of the screen width is
        // used; on a 1080-pixel-wide screen that is 360×360.
        if (tWidth <= 0 || tHeight <= 0) {
            tWidth = ScreenUtils.screenWidth / 3
            tHeight = tWidth
        }
        ImageLoader.loadUrlSizedWithDefaults(
            mBinding?.c,
            url,
            tWidth,
            tHeight
        )
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Dropping the pending listener keeps a bind from running after the view leaves the
        // window.
        preViewListener?.let {
            viewTreeObserver.removeOnPreDrawListener(it)
            preViewListener = null
        }
    }

    fun setFromPageSize(width: Int, height: Int) {
        // Unless both values are positive, the call is ignored and the earlier page size is kept.
        if (width > 0 && height > 0) {
            this.fromPageWidth = width
            this.fromPageHeight = height
        }
    }

    fun setScaleType(scaleType: ImageView.ScaleType) {
        mBinding?.c?.scaleType = scaleType
    }

}
