/*
 * A FrameLayout that inflates a placeholder layout with an icon, a title, a description and a
 * button, then configures them from XML attributes during construction. The init block applies the
 * attributes in a fixed order, so the type preset replaces the XML title and description, while
 * the later drawable and button attributes replace the preset's icon, button visibility and button
 * text. setPlaceholderType fills preset states and takes their icons from theme attributes through
 * fetchAttr. In the layout editor, preview resources replace the icon, button text and
 * description.
 */
package com.alrivio.core.uikit.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.locale2.LocaleManager
import app.text.isNullish
import app.uikit.AvatarResources
import app.uikit.CircleProgressAttrs
import uikit.FragmentContainer
import uikit.PlaceholderAttrs
import app.uikit.StringResources
import app.uikit.UiKitLogs
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.alrivio.core.uikit.databinding.UikitViewPlaceholderBinding
import kotlin.Unit
import kotlin.jvm.functions.Function1

class UiKitPlaceholderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Tag for the error that fetchAttr logs.
     */
    private val TAG = UiKitPlaceholderView::class.java.simpleName

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this FrameLayout.
     */
    private var binding: UikitViewPlaceholderBinding? =
        UikitViewPlaceholderBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Captured once in init from the binding; the setters below write through these references.
     */
    private val iconIv: ImageView?
    private val iconIvNew: ImageView?
    private val titleTv: TextView?
    private val descriptionTv: TextView?
    private val button: TextView?

    init {
        iconIv = binding?.placeholderIcon
        iconIvNew = binding?.placeholderIconNew
        titleTv = binding?.placeholderTitle
        descriptionTv = binding?.placeholderDescription
        button = binding?.placeholderButton

        // The order here matters: each setter overwrites what the previous ones wrote.
        context.obtainStyledAttributes(attrs, CircleProgressAttrs.UiKitPlaceholderView).apply {
            // Without the attribute, the color is 0, which is a fully transparent background.
            setPlaceholderBackgroundColor(getColor(CircleProgressAttrs.UiKitPlaceholderView_placeholderBackgroundColor, 0))
            setPlaceholderTitle(getString(CircleProgressAttrs.UiKitPlaceholderView_placeholderTitle))
            setPlaceholderDescription(getString(CircleProgressAttrs.UiKitPlaceholderView_placeholderDescription))
            // Without the attribute, the empty preset is used.
            setPlaceholderType(getInt(CircleProgressAttrs.UiKitPlaceholderView_placeholderType, PLACEHOLDER_EMPTY))
            // A null drawable is ignored by setPlaceholderDrawable, so the preset's icon stays
            // when this attribute is absent.
            setPlaceholderDrawable(getDrawable(CircleProgressAttrs.UiKitPlaceholderView_placeholderDrawable))

            // This defaults to false, so it hides the button even for the error presets unless the
            // XML enables it. The value is kept to choose the minimum height.
            val enable = getBoolean(CircleProgressAttrs.UiKitPlaceholderView_placeholderButtonEnable, false).also {
                setPlaceholderButtonEnable(it)
            }

            // Without text in XML, the default button text resource is used.
            getString(CircleProgressAttrs.UiKitPlaceholderView_placeholderButtonText)?.let {
                setPlaceholderButtonText(it)
            } ?: setPlaceholderButtonText(StringResources.defaultButtonText)

            recycle()

            // Inside apply, plain this is the TypedArray, so the view's resources are reached
            // through the qualified this.
            minimumWidth = this@UiKitPlaceholderView.resources.getDimensionPixelSize(FragmentContainer.placeholderMinWidth)
            // This is chosen only from the XML button flag; later calls to
            // setPlaceholderButtonEnable do not change the minimum height.
            minimumHeight = this@UiKitPlaceholderView.resources.getDimensionPixelSize(
                if (!enable) FragmentContainer.placeholderMinHeight else FragmentContainer.placeholderMinHeightWithButton
            )
        }

        // Only in the layout editor: shows a fixed preview icon, button text and description.
        if (isInEditMode) {
            setPlaceholderResource(AvatarResources.placeholderPreview)
            setPlaceholderButtonText(LocaleManager.getString(StringResources.previewButtonText))
            setPlaceholderDescription(LocaleManager.getString(StringResources.previewDescription))
        }
    }

    // Resolves a theme attribute; only Drawable targets are supported.
    private inline fun <reified T : Any> fetchAttr(@AttrRes id: Int): T? {
        // Resolves the id against the current theme. A missing attribute yields null, and any T
        // other than Drawable logs an error and also yields null.
        return context.obtainStyledAttributes(intArrayOf(id)).run {
            var target: T? = null
            if (T::class.java == Drawable::class.java) {
                target = getDrawable(0) as? T
            } else UiKitLogs.logger
                .error(
                    TAG, "fetchAttr :: unable to find target attr from theme, id = $id, " +
                            "check if your theme implement from @style/Uikit.Light"
                )

            recycle()
            target
        }
    }

    /**
     * The two icon views are exclusive: this shows the second one and hides the first.
     */
    fun setNewPlaceholderResource(@DrawableRes resId: Int) {
        iconIv?.visibility = GONE
        iconIvNew?.visibility = VISIBLE
        iconIvNew?.setImageResource(resId)
    }

    /**
     * A null bitmap is ignored. This and setPlaceholderDrawable write to the first icon view
     * without changing visibility, so after setNewPlaceholderResource the result stays hidden.
     */
    fun setPlaceHolderBitmap(bitmap: Bitmap?) {
        bitmap?.let {
            iconIv?.setImageBitmap(it)
        }
    }

    fun setPlaceholderBackground(@DrawableRes resid: Int) {
        binding?.placeholderContainer?.setBackgroundResource(resid)
    }

    fun setPlaceholderBackgroundColor(@ColorInt color: Int) {
        binding?.placeholderContainer?.setBackgroundColor(color)
    }

    fun setPlaceholderButtonBackground(res: Int) {
        button?.setBackgroundResource(res)
    }

    fun setPlaceholderButtonEnable(enable: Boolean) {
        button?.visibility = if (enable) VISIBLE else GONE
    }

    fun setPlaceholderButtonListener(listener: OnClickListener?) {
        button?.setOnClickListener(listener)
    }

    fun setPlaceholderButtonText(@StringRes resId: Int) {
        button?.text = resources.getString(resId)
    }

    fun setPlaceholderButtonTextColor(color: Int) {
        button?.setTextColor(color)
    }

    fun setPlaceholderDescription(@StringRes resId: Int) {
        setPlaceholderDescription(resources.getString(resId))
    }

    fun setPlaceholderDrawable(drawable: Drawable?) {
        drawable?.let {
            iconIv?.setImageDrawable(it)
        }
    }

    /**
     * Switches back to the first icon view and hides the second.
     */
    fun setPlaceholderResource(@DrawableRes resId: Int) {
        iconIv?.visibility = VISIBLE
        iconIvNew?.visibility = GONE
        iconIv?.setImageResource(resId)
    }

    fun setPlaceholderTitle(@StringRes resId: Int) {
        setPlaceholderTitle(resources.getString(resId))
    }

    /**
     * Presets for the companion constants. Both error types show the button with the default text,
     * while no-permission, empty and unknown types hide it. An unknown type keeps the empty icon
     * but passes null for the title and description, which hides both.
     */
    fun setPlaceholderType(type: Int) {
        when (type) {
            PLACEHOLDER_NETWORK_ERROR -> {
                // The icon changes only when the theme defines the attribute; otherwise the
                // previous icon stays.
                fetchAttr<Drawable>(PlaceholderAttrs.placeholderErrorIcon)?.run {
                    setPlaceholderDrawable(this)
                }
                setPlaceholderTitle(StringResources.networkErrorTitle)
                setPlaceholderDescription(StringResources.networkErrorDescription)
                setPlaceholderButtonEnable(true)
                setPlaceholderButtonText(StringResources.defaultButtonText)
            }

            PLACEHOLDER_REQUEST_ERROR -> {
                fetchAttr<Drawable>(PlaceholderAttrs.placeholderErrorIcon)?.run {
                    setPlaceholderDrawable(this)
                }
                setPlaceholderTitle(StringResources.requestErrorTitle)
                setPlaceholderDescription(StringResources.requestErrorDescription)
                setPlaceholderButtonEnable(true)
                setPlaceholderButtonText(StringResources.defaultButtonText)
            }

            PLACEHOLDER_NO_PERMISSION -> {
                fetchAttr<Drawable>(PlaceholderAttrs.placeholderNoPermissionIcon)?.run {
                    setPlaceholderDrawable(this)
                }
                setPlaceholderTitle(StringResources.noPermissionTitle)
                // An empty string rather than a resource, handled by the nullish check in the
                // String overload.
                setPlaceholderDescription("")
                setPlaceholderButtonEnable(false)
            }

            PLACEHOLDER_EMPTY -> {
                fetchAttr<Drawable>(PlaceholderAttrs.placeholderEmptyIcon)?.run {
                    setPlaceholderDrawable(this)
                }
                setPlaceholderTitle(resources.getString(StringResources.emptyTitle))
                // The cast selects the String overload, where null hides the description.
                setPlaceholderDescription(null as String?)
                setPlaceholderButtonEnable(false)
            }

            else -> {
                fetchAttr<Drawable>(PlaceholderAttrs.placeholderEmptyIcon)?.run {
                    setPlaceholderDrawable(this)
                }
                setPlaceholderTitle(null as String?)
                setPlaceholderDescription(null as String?)
                setPlaceholderButtonEnable(false)
            }
        }
    }

    /**
     * Calls the listener first, then reports the click to the analytics tracker. The
     * OnClickListener overload does no tracking.
     */
    fun setPlaceholderButtonListener(listener: Function1<View, Unit>) {
        button?.setOnClickListener {
            listener.invoke(it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    fun setPlaceholderButtonText(text: String?) {
        // Null becomes empty text; the button's visibility is not changed.
        button?.text = text ?: ""
    }

    fun setPlaceholderDescription(description: String?) {
        // When hidden, the view keeps its previous text.
        if (description.isNullish()) {
            descriptionTv?.visibility = GONE
        } else {
            descriptionTv?.visibility = VISIBLE
            descriptionTv?.text = description ?: ""
        }
    }

    fun setPlaceholderTitle(title: String?) {
        if (title.isNullish()) {
            titleTv?.visibility = GONE
        } else {
            titleTv?.visibility = VISIBLE
            titleTv?.text = title ?: ""
        }
    }

    companion object {
        /**
         * Values for the placeholderType attribute and setPlaceholderType; EMPTY is also the
         * attribute's default.
         */
        const val PLACEHOLDER_EMPTY = 0
        const val PLACEHOLDER_NETWORK_ERROR = 1
        const val PLACEHOLDER_REQUEST_ERROR = 2
        const val PLACEHOLDER_NO_PERMISSION = 3
    }
}
