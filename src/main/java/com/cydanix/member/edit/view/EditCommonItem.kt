/*
 * A reusable settings-style row that inflates its own layout into this ConstraintLayout and sets
 * up a title, a right-side text, an arrow icon and a divider from XML attributes. It also keeps
 * the resource ids behind the title and right text, so a localisation listener can read them
 * through the two getters and later push replacement text through the two dynamicUpdate callbacks.
 */
package com.cydanix.member.edit.view

import app.res.LayoutRes
import app.res.StyleableRes
import i18n.I18nTextListener

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.cydanix.member.edit.databinding.ItemEditCommonBinding

class EditCommonItem : ConstraintLayout, I18nTextListener {
    /**
     * Resource id from the title attribute, or -1 when none was given as a resource; it tells the
     * i18n listener which string to resolve again.
     */
    val updateI18NTextResourceId: Int
        get() = titleResourceId
    /**
     * Taken from the right_text attribute, so hint updates land in the right-side text rather than
     * in a separate hint view.
     */
    val updateI18NHintResourceId: Int
        get() = hintResourceId

    var mBinding: ItemEditCommonBinding? = null
    private var titleResourceId: Int = -1
    private var hintResourceId: Int = -1

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        // Inflating with this view as the root attaches the layout's children directly to this row
        // before they are bound.
        mBinding = ItemEditCommonBinding.bind(View.inflate(context, LayoutRes.item_edit_common, this))
        val ta = context.obtainStyledAttributes(attrs, StyleableRes.EditCommonItem)
        titleResourceId = ta.getResourceId(StyleableRes.EditCommonItem_title, -1)
        hintResourceId = ta.getResourceId(StyleableRes.EditCommonItem_right_text, -1)
        mBinding?.titleText?.text = ta.getString(StyleableRes.EditCommonItem_title)
        mBinding?.rightText?.text = ta.getString(StyleableRes.EditCommonItem_right_text)
        // The right text colour falls back to a fixed default when the attribute is absent.
        mBinding?.rightText?.setTextColor(ta.getColor(StyleableRes.EditCommonItem_right_text_color, Color.parseColor("#bfbfbf")))
        // With no arrow_icon attribute the id is 0, which leaves the arrow without an image.
        mBinding?.arrow?.setImageResource(ta.getResourceId(StyleableRes.EditCommonItem_arrow_icon, 0))
        mBinding?.titleText?.typeface = if (ta.getBoolean(StyleableRes.EditCommonItem_isBold, false)) Typeface.defaultFromStyle(Typeface.BOLD) else Typeface.defaultFromStyle(Typeface.NORMAL)
        // The arrow shows by default, and hiding it uses INVISIBLE so its space stays reserved in
        // the row.
        mBinding?.arrow?.visibility = if (ta.getBoolean(StyleableRes.EditCommonItem_arrow_display, true)) View.VISIBLE else View.INVISIBLE
        // The divider stays GONE unless is_divider is explicitly true.
        mBinding?.divider?.visibility = if (!ta.getBoolean(StyleableRes.EditCommonItem_is_divider, false)) View.GONE else View.VISIBLE
        // Recycling has to come after every read from ta, because the attribute array can't be
        // used once it is released.
        ta.recycle()
    }

    fun getRightArrow(): ImageView? = mBinding?.arrow

    /**
     * A textColorId of 0 keeps the current colour, and any other value is resolved as a colour
     * resource. For example, setRightText("Edit") changes only the text.
     */
    fun setRightText(rightText: String?, textColorId: Int = 0) {
        mBinding?.rightText?.text = rightText
        if (textColorId != 0) mBinding?.rightText?.setTextColor(ContextCompat.getColor(context, textColorId))
    }

    override fun dynamicUpdateI18NHintText(txt: CharSequence) {
        mBinding?.rightText?.text = txt
    }

    override fun dynamicUpdateI18NText(txt: CharSequence) {
        mBinding?.titleText?.text = txt
    }
}
