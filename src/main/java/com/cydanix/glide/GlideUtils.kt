/*
 * Wraps Glide so callers can load remote or resource images into ImageViews, or drawables into
 * view backgrounds, each with one request chain built from the model, an optional placeholder, a
 * size override, transforms and a cross-fade. loadImage forwards to loadResizedImage, which may
 * rewrite the URL with an x-oss-process resize parameter. loadRoundedImage asks buildPlaceholder
 * for a thumbnail request rounded the same way as the main image. The two background setters share
 * one pattern: if both measured dimensions are zero they wait for one layout pass, then load at
 * the measured size into BackgroundTarget. No state is kept between calls.
 */
package com.cydanix.glide

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import app.roundedcorner.RoundedCornerTransform
import app.roundedcorner.UniformRoundedCornerTransform
import app.text.isNullish
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

object GlideUtils {

    /**
     * Null context or view makes the call a no-op, but url is handed to Glide unchecked. A
     * non-null placeHolder is used for both the loading and the error drawable. The override uses
     * the view's current width and height, so the requested size depends on whether the view has
     * been laid out yet.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    fun loadImageIntoView(
        context: Context?,
        url: String?,
        imageView: ImageView?,
        @DrawableRes placeHolder: Int? = null
    ) {
        if (context == null || imageView == null) return
        Glide.with(context)
            .load(url)
            .apply { if (placeHolder != null) placeholder(placeHolder).error(placeHolder) }
            .centerCrop()
            .transition(DrawableTransitionOptions().crossFade())
            .override(imageView.width, imageView.height)
            .into(imageView)
    }

    /**
     * Static entry point for Java callers that uses loadResizedImage's defaults: no placeholder
     * and resizing on.
     */
    @JvmStatic
    fun loadImage(context: Context?, url: String?, imageView: ImageView?) {
        loadResizedImage(context, url, imageView)
    }

    /**
     * Loads an image into an ImageView, optionally asking the OSS server for a copy resized to the target width.
     *
     * The resize parameter is appended to the URL only when
     * isNeedResize is true and the ImageView has a valid width.
     *
     * @param context The context to initialize Glide (e.g., an Activity).
     * @param url The URL of the image to load. May be null or empty.
     * @param imageView The target ImageView to display the loaded image.
     * @param placeholder A placeholder drawable resource to display while loading.
     * @param isNeedResize Whether the image should be resized to match the width of the ImageView.
     */
    @JvmStatic
    fun loadResizedImage(
        context: Context?,
        url: String?,
        imageView: ImageView?,
        @DrawableRes placeholder: Int = 0,
        isNeedResize: Boolean? = true
    ) {
        // Unlike loadImageIntoView, a url rejected by isNullish also ends the call before any
        // request is built.
        if (context == null || imageView == null || url.isNullish()) return

        val width = imageView.width
        val height = imageView.height
        "Glide setImage ...into..width = .$width, height = $height"

        // The resize parameter carries only the width; the height is never sent to the server.
        var loadUrl = url
        // 如果需要调整图像大小，并且目标视图的宽度有效，则重新调整图像
        if (isNeedResize == true && imageView.width > 0) {
            // The separator depends on whether a query already exists: with width 300, "a.jpg"
            // becomes "a.jpg?x-oss-process=image/resize,w_300", and "a.jpg?v=2" becomes
            // "a.jpg?v=2&x-oss-process=image/resize,w_300".
            loadUrl = if (loadUrl!!.contains("?")) "$loadUrl&x-oss-process=image/resize,w_${imageView.width}"
            else "$loadUrl?x-oss-process=image/resize,w_${imageView.width}"
        }
        Glide.with(context)
            .load(loadUrl)
            .apply {
                // 0 is the "no placeholder" value. Only a non-zero id adds options, and those
                // options also carry the view-size override, so without a placeholder the request
                // has no override.
                if (placeholder != 0) {
                    RequestOptions()
                        .placeholder(placeholder)
                        .error(placeholder)
                        .override(imageView.width, imageView.height)
                        .let { apply(it) }
                }
            }
            .transform(UniformRoundedCornerTransform(0f))
            .transition(DrawableTransitionOptions().crossFade())
            .into(imageView)
    }

    /**
     * radius is a dimension resource id, not a pixel value. It is resolved with getDimension, and
     * 0 means no rounding. The placeholder is shown through a thumbnail request rather than
     * placeholder(), so it can be rounded by the same transform as the final image.
     */
    fun loadRoundedImage(
        context: Context?,
        url: String?,
        imageView: ImageView?,
        radius: Int,
        @DrawableRes placeHolder: Int? = 0
    ) {
        if (context == null || imageView == null) return
        Glide.with(context)
            .load(url)
            .apply {
                // The default of 0 skips the thumbnail. A null placeHolder is not equal to 0, so
                // it still reaches buildPlaceholder.
                if (placeHolder != 0) {
                    thumbnail(buildPlaceholder(context, placeHolder, radius))
                }
            }
            .transform(UniformRoundedCornerTransform(if (radius != 0) context.resources.getDimension(radius) else 0f))
            .transition(DrawableTransitionOptions().crossFade())
            .override(imageView.width, imageView.height)
            .into(imageView)
    }

    /**
     * Builds a request for a drawable resource for use as a thumbnail. When radius is non-zero, it
     * resolves radius as a dimension resource and passes it to UniformRoundedCornerTransform, the
     * same way loadRoundedImage does, so the placeholder and the final image get matching corners.
     */
    fun buildPlaceholder(
        context: Context,
        @DrawableRes placeholderId: Int?,
        radius: Int
    ): RequestBuilder<Drawable> {
        val thumb = Glide.with(context)
            .load(placeholderId)
        if (radius != 0) {
            thumb.transform(UniformRoundedCornerTransform(context.resources.getDimension(radius)))
        }
        return thumb
    }

    // 设置view的圆角背景
    fun setLayoutBgConner(view: View, resourceId: Drawable?, cornerDipValue: Float) {
        // resourceId: 资源Id
        // cornerDipValue：圆角大小
        if (cornerDipValue == 0f) {
            // Both dimensions must be zero to defer. If only one is zero, the load starts at once
            // with that zero in the override.
            if (view.measuredWidth == 0 && view.measuredHeight == 0) {
                view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // The listener removes itself before loading, so each call triggers at
                        // most one load, on the first layout change after registration.
                        view.removeOnLayoutChangeListener(this)
                        Glide.with(view).asDrawable().load(resourceId)
                            .transform(CenterCrop())
                            .override(view.measuredWidth, view.measuredHeight)
                            .into(BackgroundTarget(view))
                    }
                })
            } else {
                Glide.with(view).asDrawable().load(resourceId)
                    .transform(CenterCrop())
                    .override(view.measuredWidth, view.measuredHeight)
                    .into(BackgroundTarget(view))
            }
        } else {
            // A non-zero corner value is truncated to an Int and passed straight to RoundedCorners
            // after CenterCrop, for example 12.7f becomes 12. No dp conversion happens here.
            if (view.measuredWidth == 0 && view.measuredHeight == 0) {
                view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        view.removeOnLayoutChangeListener(this)
                        Glide.with(view).load(resourceId)
                            .transform(
                                CenterCrop(),
                                RoundedCorners(cornerDipValue.toInt())
                            )
                            .override(view.measuredWidth, view.measuredHeight)
                            .into(BackgroundTarget(view))
                    }
                })
            } else {
                Glide.with(view).load(resourceId)
                    .transform(
                        CenterCrop(),
                        RoundedCorners(cornerDipValue.toInt())
                    )
                    .override(view.measuredWidth, view.measuredHeight)
                    .into(BackgroundTarget(view))
            }
        }
    }

    // 设置自定义圆角(android:topLeftRadius="20dp" 类似的设置可以使用此方法)
    fun setLayoutBgMultiConner(
        view: View,
        resourceId: Drawable?,
        leftTop_corner: Float,
        leftBottom_corner: Float,
        rightTop_corner: Float,
        rightBottom_corner: Float
    ) {
        // leftTop_corner、leftBottom_corner、rightTop_corner、rightBottom_corner：底部/顶部/左/右 圆角大小
        resourceId ?: return
        // Unlike setLayoutBgConner, a null drawable returns early. When all four corners are 0,
        // the drawable is loaded without any transform or crop, only resized to the measured size.
        if (leftTop_corner == 0f && leftBottom_corner == 0f && rightTop_corner == 0f &&
            rightBottom_corner == 0f
        ) {
            if (view.measuredWidth == 0 && view.measuredHeight == 0) {
                view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        view.removeOnLayoutChangeListener(this)
                        Glide.with(view).load(resourceId)
                            .override(view.measuredWidth, view.measuredHeight)
                            .into(BackgroundTarget(view))
                    }
                })
            } else {
                Glide.with(view).load(resourceId)
                    .override(view.measuredWidth, view.measuredHeight)
                    .into(BackgroundTarget(view))
            }
        } else {
            if (view.measuredWidth == 0 && view.measuredHeight == 0) {
                view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        view.removeOnLayoutChangeListener(this)
                        // The corner values go to RoundedCornerTransform together with the view's
                        // context, in the order leftTop, leftBottom, rightTop, rightBottom, which
                        // differs from the order of this method's own parameters.
                        Glide.with(view).load(resourceId)
                            .transform(
                                RoundedCornerTransform(
                                    view.context,
                                    leftTop_corner,
                                    leftBottom_corner,
                                    rightTop_corner,
                                    rightBottom_corner
                                )
                            )
                            .override(view.measuredWidth, view.measuredHeight)
                            .into(BackgroundTarget(view))
                    }
                })
            } else {
                Glide.with(view).load(resourceId)
                    .transform(
                        RoundedCornerTransform(
                            view.context,
                            leftTop_corner,
                            leftBottom_corner,
                            rightTop_corner,
                            rightBottom_corner
                        )
                    )
                    .override(view.measuredWidth, view.measuredHeight)
                    .into(BackgroundTarget(view))
            }
        }
    }

    /**
     * Target that sets the loaded drawable as the view's background instead of an ImageView's
     * content, so any View can receive the result.
     */
    class BackgroundTarget(val view: View) : CustomTarget<Drawable>() {
        @RequiresApi
        override fun onResourceReady(
            resource: Drawable,
            transition: Transition<in Drawable>?
        ) {
            view.background = resource
        }

        /**
         * Because nothing happens here, a cleared request leaves its last drawable in place as the
         * background.
         */
        override fun onLoadCleared(placeholder: Drawable?) {
            // No cleanup needed.
        }
    }
}
