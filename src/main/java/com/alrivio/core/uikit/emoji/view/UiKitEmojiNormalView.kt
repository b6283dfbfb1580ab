/*
 * Builds the emoji panel's content once, choosing between two modes by whether the resource
 * manager reports its custom list as ready. In custom mode it fills UiKitEmojiBasePreviewView
 * instances with EmojiCustom items; otherwise it fills UiKitEmojiLayout instances with plain
 * string keys from DranoLorPresenter.defaultEmojiKeys. In either mode an optional "lately" section
 * is added to emojiContainer first, followed by the main section. The same click listener is
 * handed to every section, and the public setters later refresh only the lately section.
 */
package com.alrivio.core.uikit.emoji.view

import app.emoji.DranoLorPresenter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.alrivio.core.uikit.databinding.UikitEmojiViewNormalViewBinding
import com.alrivio.core.uikit.emoji.UiKitEmojiResManager
import com.alrivio.core.uikit.emoji.bean.EmojiCustom

class UiKitEmojiNormalView : RelativeLayout {
    private var mView: UikitEmojiViewNormalViewBinding? = null
    private var latelyLayout: UiKitEmojiLayout? = null
    private var latelyPreviewLayout: UiKitEmojiBasePreviewView? = null

    constructor(
        context: Context,
        listener: OnEmojiClickListener?
    ) : super(context) {
        init(listener, 4)
    }

    constructor(
        context: Context,
        listener: OnEmojiClickListener?,
        lineCount: Int
    ) : super(context) {
        init(listener, lineCount)
    }

    /**
     * The XML constructor has no listener, so emoji clicks from this instance are delivered to no
     * one.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        init(null, 4)
    }

    private fun init(listener: OnEmojiClickListener?, lineCount: Int) {
        // Inflating with attachToRoot true places the binding's root inside this RelativeLayout,
        // which the container lookup below relies on.
        mView = UikitEmojiViewNormalViewBinding.inflate(LayoutInflater.from(context), this, true)
        initEmojiDatas(lineCount, listener)
    }

    private fun initEmojiDatas(lineCount: Int, listener: OnEmojiClickListener?) {
        // If the container already holds children, the method returns early, so a second call
        // cannot add duplicate sections.
        val count = mView?.emojiContainer?.childCount ?: 0
        if (count > 0) {
            return
        }
        val isCustomMode = UiKitEmojiResManager.isCustomListReady()
        if (isCustomMode) {
            var latelyList: ArrayList<EmojiCustom>? = UiKitEmojiResManager.getLatelyPreviews()
            // A lately section is built only for a non-empty list; otherwise latelyPreviewLayout
            // stays null and setLatelyEmojiListCustom has no effect.
            if (!latelyList.isNullOrEmpty()) {
                latelyPreviewLayout = UiKitEmojiBasePreviewView(context, UiKitEmojiLayout.EmojiType.LATELY,listener)
                latelyPreviewLayout?.setList(latelyList)
                latelyPreviewLayout?.layoutParams =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                    )
                mView?.emojiContainer?.addView(latelyPreviewLayout)
            }
            var customList: ArrayList<EmojiCustom>? = UiKitEmojiResManager.instance.getCustomList()
            // Three specific keys are dropped from the custom list, and the filtered List is
            // copied into a new ArrayList to match setList; if the manager returns null, the
            // section is still added but with no list set.
            customList = customList?.filter {
                    it.emoji_key != "[小姐姐]" &&
                    it.emoji_key != "[小哥哥]" &&
                    it.emoji_key != "[你好]"
            }?.let { ArrayList(it) }
            var customLayout = UiKitEmojiBasePreviewView(context, UiKitEmojiLayout.EmojiType.NORMAL,listener )
            customList?.let {
                customLayout.setList(it)
            }
            layoutParams =
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
            customLayout.layoutParams =layoutParams
            mView?.emojiContainer?.addView(customLayout)

        } else {
            var latelyList: ArrayList<String>? = UiKitEmojiResManager.getLatelyEmojis()
            // Same rule as custom mode: with no recent emojis, latelyLayout stays null and
            // setLatelyEmojiList does nothing.
            if (!latelyList.isNullOrEmpty()) {
                latelyLayout = UiKitEmojiLayout(context, UiKitEmojiLayout.EmojiType.LATELY, listener)
                latelyLayout?.setList(latelyList)
                latelyLayout?.layoutParams =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                    )
                mView?.emojiContainer?.addView(latelyLayout)
            }
            var emojiList = ArrayList<String>()
            // The default keys are copied into a fresh ArrayList, so the section never holds the
            // presenter's own collection.
            for (emoji in DranoLorPresenter.defaultEmojiKeys) {
                emojiList.add(emoji)
            }
            var customLayout = UiKitEmojiLayout(context, UiKitEmojiLayout.EmojiType.NORMAL, listener)
            customLayout.setList(emojiList)
            layoutParams =
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
            customLayout.layoutParams =
                layoutParams
            mView?.emojiContainer?.addView(customLayout)
        }

    }


    /**
     * Only replaces the lately section's list; it cannot create that section if it was skipped at
     * build time.
     */
    fun setLatelyEmojiList(list: ArrayList<String>) {
        latelyLayout?.setList(list)
    }

    fun setLatelyEmojiListCustom(list: ArrayList<EmojiCustom>) {
        latelyPreviewLayout?.setList(list)
    }


    /**
     * onEmojiSelected carries a custom emoji item, while clickEmojiGif carries a GIF url with an
     * optional tagId that defaults to null.
     */
    open interface OnEmojiClickListener {
        fun onEmojiSelected(text: EmojiCustom)
        fun clickEmojiGif(url: String?, tagId: String? = null)
    }
}
