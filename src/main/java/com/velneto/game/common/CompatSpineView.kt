/*
 * Hosts one child chosen once at construction: an RtlSpineView on Marshmallow or later, otherwise
 * an RtlImageView that shows a static drawable. Each load method repeats the same version check,
 * so it reaches whichever child exists. On newer versions it forwards to the Spine loader; on
 * older ones it shows resId instead. The methods that return SpineView give back mSpineView in
 * both branches, so callers get null on older versions.
 */
package com.velneto.game.common

import spine.SpineDrawable
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import app.compat2.VersionChecker
import com.esotericsoftware.spine.android.SpineView
import com.alrivio.core.uikit.view.rtl.RtlImageView
import java.io.File
import java.net.URL

class CompatSpineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * After init, exactly one of these two fields is non-null.
     */
    private var mSpineView: RtlSpineView? = null
    private var mImageView: RtlImageView? = null
    val spineView: RtlSpineView?
        get() = mSpineView
    val imageView: RtlImageView?
        get() = mImageView

    /**
     * Passing the same attrs and style to the child lets layout attributes reach the Spine or
     * image view.
     */
    init {
        if (VersionChecker.isMarshmallowOrLater()) {
            mSpineView = RtlSpineView(context, attrs, defStyleAttr)
            addView(mSpineView)
        } else {
            mImageView = RtlImageView(context, attrs, defStyleAttr)
            addView(mImageView)
        }
    }

    fun loadFromAsset(
        atlasFileName: String?,
        skeletonFileName: String?,
        @DrawableRes resId: Int = 0
    ): SpineView? {
        return if (VersionChecker.isMarshmallowOrLater()) {
            mSpineView?.loadFromAsset(atlasFileName, skeletonFileName)
            mSpineView
        } else {
            mImageView?.setImageResource(resId)
            // Only the image view was created on this branch, so this returns null.
            mSpineView
        }
    }

    fun loadFromDrawable(drawable: SpineDrawable, @DrawableRes resId: Int = 0) {
        if (VersionChecker.isMarshmallowOrLater()) {
            mSpineView?.loadFromDrawable(drawable)
        } else {
            // On older versions the Spine drawable argument is ignored here.
            mImageView?.setImageResource(resId)
        }
    }

    fun loadFromFile(atlasFile: File?, skeletonFile: File?, @DrawableRes resId: Int = 0): SpineView? {
        return if (VersionChecker.isMarshmallowOrLater()) {
            mSpineView?.loadFromFile(atlasFile, skeletonFile)
            mSpineView
        } else {
            mImageView?.setImageResource(resId)
            mSpineView
        }
    }

    fun loadFromHttp(
        atlasUrl: URL?,
        skeletonUrl: URL?,
        targetDirectory: File?,
        @DrawableRes resId: Int = 0
    ): SpineView? {
        return if (VersionChecker.isMarshmallowOrLater()) {
            mSpineView?.loadFromHttp(atlasUrl, skeletonUrl, targetDirectory)
            mSpineView
        } else {
            mImageView?.setImageResource(resId)
            mSpineView
        }
    }

}
