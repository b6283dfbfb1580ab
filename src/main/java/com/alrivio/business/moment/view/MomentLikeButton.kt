/*
 * Inflates a compound button and applies an optional background, icon and text from the likeButton
 * styled attributes. It can then be switched between a like style and a chat style. Each switch
 * sets the root background, a localized label and a text color, and records the choice in type so
 * that callers can read which style is active.
 */
package com.alrivio.business.moment.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import ids.ColorRes2
import app.ids.group2.DrawableRes2
import app.ids.group2.ShadowStyleable
import app.ids.group2.StringRes2
import app.locale2.LocaleManager
import com.alrivio.business.moment.databinding.MomentLikeButtonBinding

class MomentLikeButton : LinearLayout {

    private var view: MomentLikeButtonBinding? = null

    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(attrs, defStyle)
    }

    private fun init(attrs: AttributeSet?, defStyle: Int) {

        view = MomentLikeButtonBinding.inflate(LayoutInflater.from(getContext()), this, true)

        // The array must be recycled once it has been read, as is done at the end of init.
        // Attributes that are absent return null and leave the inflated layout's defaults.
        val array = getContext().obtainStyledAttributes(
            attrs, ShadowStyleable.likeButton, defStyle, 0
        )

        array.getDrawable(ShadowStyleable.likeButton_background)?.let {
            view?.c?.background = it
        }
        array.getDrawable(ShadowStyleable.likeButton_icon)?.let {
            view?.let { view ->
                view.b.setImageDrawable(it)
            }
        }
        array.getText(ShadowStyleable.likeButton_text)?.let {
            view?.let { view ->
                view.d.text = it
            }
        }
        array.recycle()
    }

    /**
     * Callers can read the style, but only setChatStyle and setLikeStyle change it. It starts as
     * TYPE_LIKE even though init applies no like style.
     */
    var type: Int = TYPE_LIKE
        private set


    /**
     * The label comes from LocaleManager, so it follows the app's chosen locale. The background
     * goes on the binding root rather than on the view that init styles.
     */
    fun setChatStyle() {
        this.type = TYPE_CHAT
        view?.let {
            it.root.setBackgroundResource(DrawableRes2.chatButtonBackground)
        }
        view?.d?.text = LocaleManager.getString(StringRes2.momentChat)
        view?.let {
            it.d.setTextColor(ContextCompat.getColor(getContext(), ColorRes2.chatButtonText))
        }
    }

    fun setLikeStyle() {
        this.type = TYPE_LIKE
        view?.let {
            it.root.setBackgroundResource(DrawableRes2.likeButtonBackground)
        }
        view?.d?.text = LocaleManager.getString(StringRes2.momentLike)
        view?.let {
            it.d.setTextColor(ContextCompat.getColor(getContext(), ColorRes2.likeButtonText))
        }
    }

    companion object {
        const val TYPE_LIKE: Int = 0
        const val TYPE_CHAT: Int = 1
    }
}
