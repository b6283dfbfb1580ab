/*
 * A settings-style row with a title, a right icon, an optional divider and an optional badge text.
 * It is configured from XML attributes in the constructor and by the setters afterwards. It also
 * acts as an I18nTextListener: it reports the title's string resource id and replaces the title
 * when new text for it arrives, while hint updates are ignored.
 */
package com.cydanix.member.common.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.cydanix.member.common.databinding.ItemMoreCommonBinding
import i18n.I18nTextListener
import com.cydanix.R
import res.Layout2
import text.StringUtils2

/**
 * 个人中心更多－通用条目
 */
class MoreCommonItem : androidx.constraintlayout.widget.ConstraintLayout, I18nTextListener {

    var mBinding: ItemMoreCommonBinding? = null
    private var titleResourceId: Int = -1

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        mBinding = ItemMoreCommonBinding.bind(View.inflate(context, Layout2.item_more_common, this))
        mBinding?.let {
            // The TypedArray is recycled once read. The title is kept both as text and as a
            // resource id, which is -1 for a literal or missing title.
            var types = context.obtainStyledAttributes(attrs, R.styleable.MoreCommonItem)
            titleResourceId = types.getResourceId(R.styleable.MoreCommonItem_title, -1)
            it.descriptionText.text = types.getString(R.styleable.MoreCommonItem_title)
            // A missing rightIcon gives 0, which leaves the icon empty, and the divider is hidden
            // unless showDivider is true.
            it.iconView.setImageResource(types.getResourceId(R.styleable.MoreCommonItem_rightIcon, 0))
            it.divider.visibility =
                if (types.getBoolean(R.styleable.MoreCommonItem_showDivider, false)) View.VISIBLE else View.GONE
            types.recycle()
        }
    }

    fun getUpdateI18NHintResourceId(): Int {
        return -1
    }

    override fun dynamicUpdateI18NHintText(txt: CharSequence) {

    }

    fun getUpdateI18NTextResourceId(): Int {
        return titleResourceId
    }

    override fun dynamicUpdateI18NText(txt: CharSequence) {
        mBinding?.descriptionText?.text = txt
    }


    /**
     * 设置badge
     */
    fun setBadge(badge: String?) {
        // Null or blank text hides the badge instead of showing an empty label.
        if (badge == null || StringUtils2.isBlank(badge)) {
            mBinding?.titleText?.visibility = View.GONE
        } else {
            mBinding?.titleText?.visibility = View.VISIBLE
            mBinding?.titleText?.text = badge
        }
    }

    /**
     * 设置badge文字颜色
     */
    fun setBadgeTextColor(colorStr: String?) {
        // parseColor throws for a null or malformed colour string.
        mBinding?.titleText?.setTextColor(Color.parseColor(colorStr))
    }

    /**
     * 设置badge文字大小
     */
    fun setBadgeTextSize(textSize: Float) {
        mBinding?.titleText?.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
    }


    /**
     * 设置右侧图标
     */
    fun setRightIcon(resId: Int) {
        mBinding?.iconView?.setImageResource(resId)
    }

    /**
     * 设置标题
     */
    fun setTitle(title: String) {
        // titleResourceId is kept, so a later dynamicUpdateI18NText can replace this text.
        mBinding?.descriptionText?.text = title
    }

}
