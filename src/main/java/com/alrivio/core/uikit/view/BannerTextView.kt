/*
 * Shows a list of single-line text items one at a time inside a ViewFlipper, switching to the next
 * item on a repeating timer. setTags stores the items and refreshTags rebuilds one styled TextView
 * per item in the flipper. startAnim sets the isStartAnim flag and posts AnimRunnable, which calls
 * showNext and reposts itself every animInterval milliseconds while the flag stays true. stopAnim
 * only clears the flag, so the pending run does nothing and the loop ends; detaching from the
 * window calls it.
 */
package com.alrivio.core.uikit.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.ViewFlipper

import java.util.LinkedList

import app.uikit.AnimResource

/**
 * @desc 跑马灯View
 */
class BannerTextView : RelativeLayout {
    /**
     * Source for refreshTags; it may be the caller's own LinkedList (see setTags).
     */
    private var tagList: LinkedList<TagItem> = LinkedList()
    private var mViewFlipper: ViewFlipper? = null
    /**
     * Read by AnimRunnable on each tick; clearing it ends the repost loop.
     */
    private var isStartAnim = false
    private var animRunnable: AnimRunnable
    /**
     * Delay in milliseconds between flips, read again at every repost.
     */
    private var animInterval = 2500L
    private var mOnItemClickListener: OnItemClickListener? = null

    constructor(context: Context) : super(context) {
        initView()
        animRunnable = AnimRunnable()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView()
        animRunnable = AnimRunnable()
    }

    private fun initView() {
        mViewFlipper = ViewFlipper(context)
        mViewFlipper?.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        mViewFlipper?.setPadding(0, 10, 0, 10)
        addView(mViewFlipper)
        // Default enter and exit animations; setInAndOutAnim can replace them later.
        setInAndOutAnim(AnimResource.bannerIn, AnimResource.bannerOut)
        mViewFlipper?.setOnClickListener {
            val displayedChild: Int? = mViewFlipper?.displayedChild
        }
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {

    }

    private fun setTextViewStyle(textView: TextView, tagItem: TagItem) {
        textView.setPadding(20, 8, 20, 8)
        textView.setSingleLine(true)
        textView.ellipsize = TextUtils.TruncateAt.END
        // Falls back to 15 (sp, as the TextView textSize setter uses) when the item leaves it
        // null; other null style fields keep the TextView defaults.
        textView.textSize = tagItem.textSize ?: 15f
        tagItem.backgroundRes?.let { textView.setBackgroundResource(it) }
        val color = tagItem.textColor
        color?.let {
            textView.setTextColor(it)
        }
        tagItem.drawableRes?.let {
            val drawable: Drawable = context.resources.getDrawable(it)
            // setCompoundDrawablesRelative draws with the drawable's bounds, so they are set to
            // its intrinsic size first.
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            textView.setCompoundDrawablesRelative(drawable, null, null, null)
        }
        textView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        textView.text = tagItem.text
    }

    fun setTags(list: List<TagItem>) {
        // A LinkedList argument is kept as is, so later edits to it show up after refreshTags; any
        // other list is copied.
        tagList = list as? LinkedList<TagItem> ?: LinkedList(list)
        refreshTags()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnim()
    }

    fun refreshTags() {
        mViewFlipper?.removeAllViews()
        val count: Int = tagList.size
        for (i in 0 until count) {
            // text is lateinit, so an item whose text was never set throws here.
            val tagItem: TagItem = tagList[i]
            val textView: TextView = TextView(context)
            setTextViewStyle(textView, tagItem)
            mViewFlipper?.addView(textView, i)
        }
    }

    class TagItem {
        var drawableRes: Int? = null
        lateinit var text: String
        var textSize: Float? = null
        var backgroundRes: Int? = null
        var textColor: Int? = null
    }

    fun setInAndOutAnim(inId: Int, outId: Int) {
        mViewFlipper?.setInAnimation(context, inId)
        mViewFlipper?.setOutAnimation(context, outId)
    }

    /**
     * Changes the wait only for repost calls made after this; a run already scheduled keeps its
     * old delay.
     */
    fun setInterval(interval: Long) {
        animInterval = interval
    }

    fun startAnim() {
        // Guard against a second runnable chain while one is already running.
        if (isStartAnim) {
            return
        }
        isStartAnim = true
        // The first flip happens one full interval after start, not immediately.
        postDelayed(animRunnable, animInterval)
    }

    fun stopAnim() {
        isStartAnim = false
    }

    private inner class AnimRunnable : Runnable {
        override fun run() {
            if (isStartAnim) {
                mViewFlipper?.showNext()
                postDelayed(this, animInterval)
            }
        }
    }

    interface OnItemClickListener
}
