/*
 * Image view that shows an image taken from UIConfigureManager's entry for a key and then resists
 * being replaced. configure(key) stores the ConfigureImageInfo; for a normalImage that
 * ImageTypeResolver reports as PNG or JPG, it loads a bitmap through ConfigureImageLoader and sets
 * it through the superclass, and for an SVGA URL it only calls loadSvga. The overridden
 * setBackground, setBackgroundResource and setImageBitmap each call useConfigure, which loads the
 * configured images again and blocks the change when they load.
 */
package com.alrivio.core.uikit.view.configure_ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.alrivio.core.uikit.view.configure_ui.ConfigureImageLoader
import com.alrivio.core.uikit.view.configure_ui.ImageTypeResolver
import com.alrivio.core.uikit.view.configure_ui.UIConfigureManager
import com.alrivio.core.uikit.view.configure_ui.bean.ConfigureImageInfo

class ConfigureImageView : AppCompatImageView {
    companion object {
        const val TAG = "ConfigureImageView"
    }

    constructor(context: Context) : this(context, null) {}

    constructor(context: Context, attr: AttributeSet?) : this(context, attr, 0) {}

    constructor(context: Context, attr: AttributeSet?, style: Int) : super(context, attr, style) {}

    /**
     * Null until configure runs, so before then every override passes straight to the superclass.
     */
    private var mConfigureImageInfo: ConfigureImageInfo? = null

    private fun hasActiveImageURL(): Boolean {
        return !mConfigureImageInfo?.activeImage.isNullOrBlank()
    }

    private fun hasNormalImageURL(): Boolean {
        return !mConfigureImageInfo?.normalImage.isNullOrBlank()
    }

    /**
     * True only when the configured images actually load. With both URLs present, each must be PNG
     * or SVGA and load non-null. With only normalImage, that one must load. An activeImage on its
     * own counts for nothing, and a JPG never counts. The loader is called on every guarded setter
     * call.
     */
    private fun useConfigure(): Boolean {
        if (hasNormalImageURL() && hasActiveImageURL()) {
            val normalURL = mConfigureImageInfo?.normalImage
            val activeURL = mConfigureImageInfo?.activeImage
            val loadNormal = if (normalURL != null && ImageTypeResolver.isPng(normalURL)) {
                val bitmap = ConfigureImageLoader.getInstance(context)?.loadImage(normalURL)
                bitmap != null
            } else if (normalURL != null && ImageTypeResolver.isSvga(normalURL)) {
                val svga = ConfigureImageLoader.getInstance(context)?.loadSvga(normalURL)
                svga != null
            } else {
                false
            }
            val loadActive = if (activeURL != null && ImageTypeResolver.isPng(activeURL)) {
                val bitmap = ConfigureImageLoader.getInstance(context)?.loadImage(activeURL)
                bitmap != null
            } else if (activeURL != null && ImageTypeResolver.isSvga(activeURL)) {
                val svga = ConfigureImageLoader.getInstance(context)?.loadSvga(activeURL)
                svga != null
            } else {
                false
            }
            // For example, normal "a.png" loads but active "b.gif" is neither PNG nor SVGA, so
            // loadActive is false and setters pass through.
            return loadNormal && loadActive
        }

        // Reached only when activeImage is missing or blank.
        if (hasNormalImageURL()) {
            val url = mConfigureImageInfo?.normalImage
            if (url != null && ImageTypeResolver.isPng(url)) {
                if (ConfigureImageLoader.getInstance(context)?.loadImage(url) != null) {
                    return true
                }
            } else if (url != null && ImageTypeResolver.isSvga(url)) {
                if (ConfigureImageLoader.getInstance(context)?.loadSvga(url) != null) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * When normalImage is blank or missing, or the bitmap loads as null, nothing is drawn and the
     * current image stays.
     */
    fun configure(key: String) {
        this.mConfigureImageInfo = UIConfigureManager.getInstance().getImageInfo(key)
        if (hasNormalImageURL()) {
            val url = mConfigureImageInfo?.normalImage
            if (url != null && ImageTypeResolver.isSvga(url)) {
                ConfigureImageLoader.getInstance(context)?.loadSvga(url)
            } else if (url != null && (ImageTypeResolver.isPng(url) || ImageTypeResolver.isJpg(url))) {
                val bitmap = ConfigureImageLoader.getInstance(context)?.loadImage(url)
                if (bitmap != null) {
                    // Uses super because the override rejects the bitmap whenever useConfigure
                    // returns true.
                    super.setImageBitmap(bitmap)
                }
            }
        }
    }

    /**
     * Ignored while useConfigure succeeds, so a loadable configured image takes priority over
     * backgrounds set by layout or code.
     */
    override fun setBackground(background: Drawable?) {
        if (useConfigure()) {
            return
        }
        super.setBackground(background)
    }

    /**
     * Applies the same useConfigure guard to resource backgrounds.
     */
    override fun setBackgroundResource(resid: Int) {
        if (useConfigure()) {
            return
        }
        super.setBackgroundResource(resid)
    }

    /**
     * Applies the same useConfigure guard to bitmaps; configure itself bypasses this by calling
     * super.
     */
    override fun setImageBitmap(bitmap: Bitmap) {
        if (useConfigure()) {
            return
        }
        super.setImageBitmap(bitmap)
    }

}
