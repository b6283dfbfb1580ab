/*
 * A LinearLayout that inflates a dialog body and shows one of three layouts: a two-item action
 * list, plain text, or a title with text. Item clicks reach a single ActionListener as an
 * ActionType. Set the listener with setOnItemClickListener before any item is clicked. Item clicks
 * are only wired once setViewStyle has been called with ITEM_CONTENT.
 */
package com.alrivio.business.moment.view

import app.ids.group2.ResourceIdsGroup2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.annotation.AttrRes

import com.alrivio.business.moment.databinding.MomentCustomDialogContentBinding

/**
 * 自定义dialog view
 */
class CustomDialogContentView : LinearLayout , View.OnClickListener {

    /**
     * Chooses which binding views setViewStyle makes visible or hides.
     */
    enum class ContentType {
        ITEM_CONTENT,
        TEXT_CONTENT,
        TITLE_CONTENT_NOBUTTON,
    }

    /**
     * onClick sends only WATCH and DELETE; DISMISS is never sent from this class.
     */
    enum class ActionType {
        WATCH, DELETE, DISMISS,
    }

    interface ActionListener {
        fun onAction(actionType: ActionType?)
    }

    private var listener : ActionListener? = null

    constructor(context: Context): super(context)
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, @AttrRes defStyleAttr: Int = 0): super(context, attrs, defStyleAttr)

    /**
     * Inflated with attachToRoot true, so the layout's views become this view's children. It is a
     * nullable public var, so every access goes through ?. and does nothing if it is null.
     */
    var mBinding: MomentCustomDialogContentBinding? = null

    /**
     * The init block runs after the super call in each constructor, so the binding exists
     * whichever constructor is used.
     */
    init {
        mBinding = MomentCustomDialogContentBinding.inflate(LayoutInflater.from(context), this, true)
    }
    /**
     * These getters read through mBinding on every call and return null once mBinding is null.
     */
    val title get() = mBinding?.title
    val firstItem get() = mBinding?.firstItem
    val secondItem get() = mBinding?.secondItem

    /**
     * Only the two item ids produce an action. item_second (the firstItem view) maps to WATCH and
     * item_first (the secondItem view, the Delete the callers show) to DELETE. A listener must be
     * set before either item is clicked, because it is dereferenced with !!.
     */
    override fun onClick(view: View) {
        when(view.id) {
            ResourceIdsGroup2.item_second -> listener!!.onAction(ActionType.WATCH)
            ResourceIdsGroup2.item_first -> listener!!.onAction(ActionType.DELETE)
        }
    }
    fun setContent(content: String?) {
        mBinding?.content?.text = content
    }

    fun setOnItemClickListener(listener: ActionListener?) {
        this.listener = listener
    }

    /**
     * The title text is set for every type, even ITEM_CONTENT, which hides the title. A null type
     * changes no visibility. TEXT_CONTENT does not touch the title, so the title keeps its earlier
     * visibility. For example, it stays GONE after an earlier ITEM_CONTENT call.
     */
    fun setViewStyle(type: ContentType?, title:String?) {
        mBinding?.title?.text = title
        type?.let {
            when(type) {
                ContentType.ITEM_CONTENT -> {
                    mBinding?.itemLayout?.visibility = View.VISIBLE
                    mBinding?.content?.visibility = View.GONE
                    mBinding?.title?.visibility = View.GONE
                    mBinding?.firstItem?.setOnClickListener(this)
                    mBinding?.secondItem?.setOnClickListener(this)
                }
                ContentType.TEXT_CONTENT -> {
                    mBinding?.content?.visibility = View.VISIBLE
                    mBinding?.itemLayout?.visibility = View.GONE
                }
                ContentType.TITLE_CONTENT_NOBUTTON -> {
                    mBinding?.title?.visibility = View.VISIBLE
                    mBinding?.content?.visibility = View.VISIBLE
                    mBinding?.itemLayout?.visibility = View.GONE
                }
            }
        }
    }
}
