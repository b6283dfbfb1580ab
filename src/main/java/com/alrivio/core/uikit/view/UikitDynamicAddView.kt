/*
 * Lets a view add itself to a given parent as a full-width, wrap-height panel placed 50 dp below
 * the parent's top. It picks ConstraintLayout params or plain margin params to match the parent.
 * Subclasses can adjust the params through designLayoutParams before the view is added.
 * detachParent and isShowing both act on the stored parent.
 */
package com.alrivio.core.uikit.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.get
import app.util5.dpToPx

open class UikitDynamicAddView : RelativeLayout {
    open var mParent: ViewGroup? = null

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attributeSet: AttributeSet?) : super(context, attributeSet)

    fun attachParent(parentView: ViewGroup?) {
        mParent = parentView
        // Adds only when the view has no parent yet. mParent is replaced either way, so a later
        // detachParent or isShowing uses the new parent even if the view stays where it was.
        if (parent == null) {
            val params: ViewGroup.LayoutParams
            if (mParent is ConstraintLayout) {
                params = ConstraintLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                )
                val lp = params as ConstraintLayout.LayoutParams
                lp.topToTop = ConstraintSet.PARENT_ID
                lp.topMargin = 50.dpToPx()
                layoutParams = designLayoutParams(params)
            } else {
                params = ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                )
                params.topMargin = 50.dpToPx()
                layoutParams = designLayoutParams(params)
            }
            mParent?.addView(this)
        }
    }

    open fun designLayoutParams(lp: ViewGroup.LayoutParams): ViewGroup.LayoutParams {
        return lp
    }

    fun detachParent() {
        mParent?.removeView(this)
    }

    val isShowing: Boolean
        get(){
            if (mParent != null) {
                // Checks membership among mParent's direct children, not on-screen visibility; the
                // result is false when mParent is null.
                for (i in 0 until (mParent?.childCount ?: 0)) {
                    if (mParent?.get(i) == this){
                        return true
                    }
                }
            }
            return false
        }


}
