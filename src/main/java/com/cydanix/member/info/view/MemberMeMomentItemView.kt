/*
 * Shows a name, a description and a list, and turns timeText into a purple, underlined, localized
 * publish link that routes to /moment/type. The link is built once in init, so setTitle and
 * setDesc never touch timeText. Callers can reach the text views and list through the getters.
 */
package com.cydanix.member.info.view

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.locale2.LocaleManager
import app.router2.Router
import com.cydanix.member.info.databinding.MemberMomentMeItemViewBinding
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import member.route.LayoutIds
import member.route.StringIds

class MemberMeMomentItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var mBinding: MemberMomentMeItemViewBinding? = null

    init {
        View.inflate(context, LayoutIds.memberMomentMeItemView, this)
        mBinding = MemberMomentMeItemViewBinding.bind(this)

        mBinding?.timeText?.text = LocaleManager.getString(StringIds.publishText)
        mBinding?.timeText?.setTextColor(Color.parseColor("#B241FF"))
        // ORs in the underline flag so that the paint flags already set are kept.
        mBinding?.timeText?.let { it.paintFlags = it.paintFlags or Paint.UNDERLINE_TEXT_FLAG }
        mBinding?.timeText?.setOnNoDoubleClickListener {
            Router.route("/moment/type").build()
        }
    }

    fun getDescTextView(): TextView? {
        return mBinding?.titleText
    }

    /**
     * Returns the publish link from init, so callers can restyle or hide it.
     */
    fun getPublishView(): TextView? {
        return mBinding?.timeText
    }

    fun getRecyclerView(): RecyclerView? {
        return mBinding?.recyclerView
    }

    fun setDesc(desc: String) {
        mBinding?.titleText?.text = desc
    }

    /**
     * Writes nameText, while titleText is written by setDesc.
     */
    fun setTitle(title: String) {
        mBinding?.nameText?.text = title
    }
}
