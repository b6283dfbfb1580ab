/*
 * Shows a transparent full-screen screen for writing a comment on a moment or a reply to a
 * comment, built around a MomentInputTextView. onCreate sizes the window, inflates the binding,
 * then calls setTheme, initView and initListener, and the first focus change opens either the
 * keyboard or the emoji pane. A keyboard height listener keeps the emoji pane as tall as the
 * keyboard and closes the screen when the keyboard hides with no emoji pane in its place. Drafts
 * are kept in MessageCache under targetId(), restored on open and removed on success, and submit
 * and success are posted as MomentCommentEvent on the event bus.
 */
package com.alrivio.business.moment.ui.activity

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import app.floatanim.MessageCache
import com.alrivio.business.moment.databinding.MomentActivityInputEditTextBinding
import com.alrivio.business.moment.utils.MomentUtils
import com.alrivio.business.moment.utils.StringUtil2
import com.alrivio.business.moment.view.input.MomentInputTextView
import com.alrivio.core.common.api.ApiResult
import com.alrivio.feature.moment.common.bean.Moment
import com.alrivio.feature.moment.common.bean.MomentComment
import com.alrivio.feature.moment.common.utils.SoftKeyboardHeightProvider
import app.event.EventBusHelper
import events.MomentCommentEvent
import app.log2.LogFacade
import app.router2.Router
import app.storage.mmkv.StorageManager
import app.util5.AppUtils
import app.util5.dpToPx
import kotlin.math.abs

class MomentInputTextActivity : AppCompatActivity() {
    private val TAG = MomentInputTextActivity::class.java.simpleName

    private var requestCode = -1

    private var inputMethodManager: InputMethodManager? = null

    private var isFirstShow = true

    /**
     * Starting height for the emoji pane until the keyboard reports a real height: the stored
     * "key_board_height" value, or 280dp converted to pixels if none is stored.
     */
    private var mKeyBoardHeight = StorageManager.getFallbackStorage().getInt("key_board_height", 280.dpToPx())

    var mMomentPosition = -1

    var mFromPage: String? = null
    var mIsEmojiStatus = false
    var mRecomStatPage: String? = null
    var mRecomStatId: String? = null

    var mEditHintText: String? = null
    var mEditDefaultText: String? = null
    var mMoment: Moment? = null
    var mComment: MomentComment? = null

    var rid: String? = null
    var exp_id: String? = null

    var mCommentModel: MomentInputTextView.CommentMode = MomentInputTextView.CommentMode.COMMENT_TO_MOMENT

    var mBinding: MomentActivityInputEditTextBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Router.attach(this)

        window.decorView.setBackgroundColor(Color.TRANSPARENT)

        // Read from the launching intent, with -1 when the extra is absent.
        requestCode = intent.getIntExtra("requestCode", -1)

        inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

        mBinding = MomentActivityInputEditTextBinding.inflate(layoutInflater)
        setContentView(mBinding?.root)

        setTheme()
        initView()
        initListener()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The flag limits this to the first focus change, so regaining focus later (say after a
        // dialog) does not reopen the keyboard or the emoji pane.
        if (isFirstShow) {
            isFirstShow = false
            if (mIsEmojiStatus) {
                mBinding?.inputView?.autoShowEmoji()
            } else {
                mBinding?.inputView?.autoShowKeyboard()
            }
        }
    }

    override fun finish() {
        super.finish()
        try {
            // Hides the keyboard using the decor view's token. Any exception is printed and
            // swallowed so finish still completes.
            inputMethodManager?.hideSoftInputFromWindow(
                    window?.peekDecorView()?.windowToken,
                    0
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun setTheme() {
        val attr = window?.attributes
        attr?.width = WindowManager.LayoutParams.MATCH_PARENT
        attr?.height = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = attr
        // ADJUST_NOTHING keeps the keyboard from resizing or panning the layout. The height
        // provider measures the keyboard instead, and the emoji pane is sized from that.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
    }

    private fun initListener() {
        val softKeyboardHeightProvider = SoftKeyboardHeightProvider(this)
        softKeyboardHeightProvider.init()
        softKeyboardHeightProvider.listener = object : SoftKeyboardHeightProvider.KeyboardHeightListener {
            override fun onHeightChanged(heigt: Int) {
                // A nonzero height means the keyboard is open. The emoji pane takes the same
                // height, so 840 here gives an 840-pixel pane and switching between them does not
                // shift the input row. abs counts negative readings as open too.
                if (abs(heigt) > 0) {
                    mBinding?.inputView?.setEmojiViewHeight(abs(heigt))

                    adaptInputViewVisible(true)
                    mBinding?.inputView?.setEmojiIconWithMode(false)
                } else {
                    adaptInputViewVisible(false)
                    mBinding?.inputView?.setEmojiIconWithMode(true)
                }

                // Keyboard closed: leave unless the emoji pane took its place
                if (heigt == 0) {
                    // Compared with false so that a null binding or input view (null is not false)
                    // does not finish the screen.
                    if (mBinding?.inputView?.isEmojiPaneVisible == false) {
                        finish()
                    }
                }

            }
        }
    }


    /**
     * Logs the input view height once the emoji pane or the keyboard is shown.
     * @param emojiOrBoardVisible whether the emoji pane or the keyboard is visible
     */
    private fun adaptInputViewVisible(emojiOrBoardVisible: Boolean) {
        // Skipped for a dead activity, and also when nothing is visible.
        if (!AppUtils.isActivityAlive(this)) return

        if (!emojiOrBoardVisible) {
            return
        }

        // Posted so the height is read after the pending layout pass rather than before it.
        mBinding?.maskView?.post {
            val height = mBinding?.inputView?.height
            LogFacade.info(TAG,
                "adaptInputViewVisible: height:$height")
        }

    }

    private fun initView() {

        mBinding?.inputView?.setEmojiViewHeight(mKeyBoardHeight)

        // A touch outside the input view closes the screen
        mBinding?.maskView?.setOnTouchListener { view, event ->
            if (event.y > (mBinding?.inputView?.top ?: 0) && event.y < (mBinding?.inputView?.bottom ?: 0)) {
                false
            } else {
                this@MomentInputTextActivity.finish()
                false
            }
        }
        LogFacade.info(TAG, "mRecomStatPage is $mRecomStatPage,mRecomStatId is $mRecomStatId")
        mBinding?.inputView?.setView(mMoment?.moment_id ?: "0", MomentInputTextView.CommentMode.COMMENT_TO_MOMENT, null, mRecomStatPage, mRecomStatId, rid, exp_id)
        mBinding?.inputView?.setOnClickViewListener(object : MomentInputTextView.CommentListener {

            override fun onContentChanged(currentContent: String) {
                // Each edit is saved as a draft under the current target. With no target id,
                // nothing is cached.
                targetId()?.let {
                    MessageCache.putContent(it, currentContent)
                }
            }

            override fun onEmojiBoardVisibilityChanged(emojiOrBoardVisible: Boolean, boardVisible: Boolean) {

            }

            override fun onCommentSubmit(content: String, commentId: String) {

                // Posted with a null comment and the flag set to true, marking a submit that has
                // no result yet.
                EventBusHelper.post2(MomentCommentEvent(mFromPage, null, mMoment, mMomentPosition, true))

            }

            override fun onCommentFailed(commentId: String?, result: ApiResult?) {
                if (MomentUtils.isDialogErrorCode(result)) {
                    // For dialog error codes the screen finishes now and the default handling runs
                    // 200 ms later on the mask view's handler, that is, after finish has been
                    // called. Other failures are handled at once.
                    mBinding?.maskView?.postDelayed({
                        super.onCommentFailed(commentId, result)
                    }, 200)
                    finish()
                } else {
                    super.onCommentFailed(commentId, result)
                }
            }

            override fun onCommentSuccess(comment: MomentComment, oldCommentID: String?) {
                // On success both the stored "moment_input_message" text and this target's cached
                // draft are cleared, so the next open starts empty.
                StorageManager.getMainStorage().putString("moment_input_message", "")
                targetId()?.let {
                    MessageCache.removeContent(it)
                }
                EventBusHelper.post2(MomentCommentEvent(mFromPage, comment, mMoment, mMomentPosition))
                // Guarded so a success that arrives after the activity is gone does not call
                // finish again.
                if (AppUtils.isActivityAlive(this@MomentInputTextActivity)) {
                    finish()
                }
            }
        })
        if (!StringUtil2.isValidText(mEditHintText)) {
            mBinding?.inputView?.editText?.hint = mEditHintText
        }
        if (!StringUtil2.isValidText(mEditDefaultText)) {
            mBinding?.inputView?.editText?.setText(mEditDefaultText)
            mBinding?.inputView?.editText?.setSelection(mEditDefaultText!!.length)
        }


        // Restore the text cached for this target
        targetId()?.let {
            if (MessageCache.containsId(it)) {
                targetId()?.let {
                    MessageCache.getContent(it)?.let {
                        mBinding?.inputView?.editText?.setText(it)
                        mBinding?.inputView?.editText?.setSelection(it.length)
                    }
                }
            }
        }

        // Passes the ids for the chosen mode to the input view, using "" when a moment, comment or
        // member is missing.
        when (mCommentModel) {
            MomentInputTextView.CommentMode.COMMENT_TO_SUBCOMMENT -> {
                mBinding?.inputView?.commentToSubComment(mComment?.moment_id ?: "", mComment?.parent_id ?: "", mEditHintText)
            }
            MomentInputTextView.CommentMode.REPLY_TO_COMMENT -> {
                mBinding?.inputView?.replayToComment(mComment?.moment_id ?: "", mComment?.parent_id ?: "", mComment?.member?.id
                        ?: "", mEditHintText)
            }
            else -> {
                mBinding?.inputView?.commentToMoment(mMoment?.moment_id ?: "")
            }
        }


    }


    /**
     * Key for MessageCache drafts: the moment id for COMMENT_TO_MOMENT, the comment id for
     * COMMENT_TO_SUBCOMMENT and REPLY_TO_COMMENT, and null for any other mode, which turns draft
     * caching off.
     */
    fun targetId(): String? {
        return when (mCommentModel) {
            MomentInputTextView.CommentMode.COMMENT_TO_MOMENT -> mMoment?.moment_id
            MomentInputTextView.CommentMode.COMMENT_TO_SUBCOMMENT,
            MomentInputTextView.CommentMode.REPLY_TO_COMMENT -> mComment?.id
            else -> null
        }
    }
}
