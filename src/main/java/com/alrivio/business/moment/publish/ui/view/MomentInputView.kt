/*
 * A panel placed under an externally owned EditText that inserts emoji into it and switches its
 * toggle icon between emoji and keyboard. The host must call setEditTextView first: emoji taps do
 * nothing until an EditText is set, and maxLength then caps any insertion. showEmojiOrKeyBoard
 * moves between the two modes, records the mode in inputMode, shows or hides the soft keyboard and
 * swaps the icon. setTopic separately fills the dynamic and topic rows and keeps the divider in
 * step with them.
 */
package com.alrivio.business.moment.publish.ui.view

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.alrivio.business.moment.publish.databinding.MomentPublishViewMomentInputBinding
import com.alrivio.core.uikit.emoji.UiKitEmojiResManager
import com.alrivio.core.uikit.emoji.bean.EmojiCustom
import com.alrivio.core.uikit.emoji.view.UiKitEmojiNormalView
import com.alrivio.core.uikit.emoji.view.UiKitEmojiView

import logging.AppLogger
import common.InputIcons

class MomentInputView : RelativeLayout {

    private var view: MomentPublishViewMomentInputBinding? = null
    private var editText: EditText? = null
    /**
     * When null, setEmojiText does no length check at all.
     */
    private var maxLength: Int? = null

    private var mSelectorView: View? = null
    private var mSelectorBgView: View? = null
    private var inputMethodManager: InputMethodManager? = null
    private var emojiView: UiKitEmojiView? = null
    private var emojiListener: UiKitEmojiNormalView.OnEmojiClickListener? = null
    /**
     * Created in init with the no-argument constructor, so it posts to the looper of the thread
     * that built this view.
     */
    private var mHandler: Handler? = null
    /**
     * Starts at 2. showEmojiOrKeyBoard(true) and a positive setEmojiViewHeight set 2, and
     * showEmojiOrKeyBoard(false) sets 1. Outside code can read it but cannot write it.
     */
    var inputMode = 2
        private set

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    private fun init() {
        // attachToParent is true, so the inflated layout becomes a child of this view.
        view = MomentPublishViewMomentInputBinding.inflate(LayoutInflater.from(context), this, true)
        inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        mHandler = Handler()

        initListener()
        initEmojiLayout()
    }


    private fun initEmojiLayout() {
        view?.emojiContainer?.removeAllViews()
        // A chosen emoji is first inserted through setEmojiText. It is then stored as recent, as a
        // preview entry once the custom list is ready and otherwise by its key.
        emojiListener = object : UiKitEmojiNormalView.OnEmojiClickListener {
            override fun onEmojiSelected(
                emojiCustom: EmojiCustom
            ) {
                setEmojiText(emojiCustom.key)
                if (UiKitEmojiResManager.isCustomListReady()) {
                    UiKitEmojiResManager.recordLatelyPreview(emojiCustom)
                } else {
                    UiKitEmojiResManager.recordLatelyEmoji(emojiCustom.key)
                }
                AppLogger.getInstance().i("commentEmoji", "text->${emojiCustom.key}")
            }

            override fun clickEmojiGif(url: String?, tagId: String?) {
                if (TextUtils.isEmpty(url)) {
                    return
                }
            }
        }
        // The container and the toggle icon both start hidden.
        view?.emojiContainer?.visibility = GONE
        view?.softOrEmojiIcon?.visibility = GONE
    }

    private fun initListener() {
    }

    private fun setEmojiText(text: String?) {
        val editText = editText ?: return
        val edit = editText.text
        val max = maxLength
        // The whole key is rejected rather than cut. With max 10, current text of 8 characters and
        // a 3-character key, 8 + 3 = 11 > 10, so nothing is inserted.
        if (max != null) {
            val editLength = edit?.toString()?.length ?: 0
            val add = editLength + (text?.length ?: 0)
            if (add > max) {
                return
            }
        }

        var start = editText.selectionStart
        var end = editText.selectionEnd
        // A negative selection index, as when there is no selection, is clamped to 0, so the key
        // goes at the start.
        if (start < 0) start = 0
        if (end < 0) end = 0
        // The key replaces the selected range. The caret then moves to the end of the whole text,
        // not to just after the key.
        edit?.replace(start,end,text)
        editText.setText(edit)
        var length = editText.text?.length ?: 0
        editText.setSelection(length)
    }

    /**
     * A null maxLen removes any earlier limit.
     */
    fun setEditTextView(ed: EditText, maxLen: Int? = null) {
        editText = ed
        emojiView?.setUpWithEditText(ed)
        maxLength = maxLen
    }

    fun setEmojiViewHeight(height: Int) {
        // A height of 0 or less leaves inputMode unchanged, but the height is still applied.
        if (height > 0) {
            inputMode = 2
        }
        var layoutParams = view?.emojiContainer?.layoutParams as? LinearLayout.LayoutParams
        layoutParams?.height = height
        view?.emojiContainer?.layoutParams = layoutParams
    }

    fun setSelectorView(flFragmentContainer: View?,flFragmentBg:View?){
        mSelectorView = flFragmentContainer
        mSelectorBgView = flFragmentBg
    }

    fun setSoftOrEmojiIcon(showSoftIcon: Boolean) {
        // true shows the keyboard icon, and false shows the emoji icon.
        val d = if (showSoftIcon) {
            InputIcons.softKeyboard
        } else {
            InputIcons.emoji
        }
        view?.softOrEmojiIcon?.setImageResource(d)
    }

    fun setTopic(dynamic: String?, topic: String?) {
        // A null or empty value hides its row and clears its text. A topic "travel" shows as
        // "#travel".
        if (TextUtils.isEmpty(dynamic)) {
            view?.dynamicLayout?.visibility = GONE
            view?.dynamicText?.text = ""
        } else {
            view?.dynamicLayout?.visibility = VISIBLE
            view?.dynamicText?.text = dynamic
        }
        if (TextUtils.isEmpty(topic)) {
            view?.topicLayout?.visibility = GONE
            view?.topicText?.text = ""
        } else {
            view?.topicLayout?.visibility = VISIBLE
            view?.topicText?.text = "#$topic"
        }
        // The divider is visible whenever at least one of the two rows is visible.
        if (view?.dynamicLayout?.visibility != GONE || view?.topicLayout?.visibility != GONE) {
            view?.divider?.visibility = VISIBLE
        } else {
            view?.divider?.visibility = GONE
        }
    }

    fun showEmojiOrKeyBoard(showEmoji: Boolean, isOnClick: Boolean = false) {
        if (showEmoji) {
            inputMode = 2
            setSoftOrEmojiIcon(false)
            // The emoji icon is set at once here, and there is no delay on this path.
            inputMethodManager?.showSoftInput(editText, 0)
        } else {
            // Only a click also hides the selector container and its background and sets the
            // background's alpha to 0.
            if (isOnClick) {
                mSelectorView?.visibility = GONE
                mSelectorBgView?.visibility = GONE
                mSelectorBgView?.alpha = 0f
            }
            // Getting the window token casts context to Activity, so this path needs an Activity
            // context, or the cast throws. The swap to the keyboard icon runs 100 ms later through
            // mHandler.
            inputMode = 1
            (inputMethodManager?.hideSoftInputFromWindow((context as Activity).window.peekDecorView().windowToken,
                0))
            mHandler?.postDelayed(
                {
                    setSoftOrEmojiIcon(true)
                }, 100)
        }
    }
}
