/*
 * A comment input bar for a moment, built on RelativeLayout, that inflates a binding holding a
 * text field, a submit button, a strip of common emoji and an emoji panel container. Callers pick
 * the target with setView, which sets defaultModel, or with commentToMoment, commentToSubComment
 * or replayToComment, which set momentId, commentId, repliedId and model and focus the field.
 * Submit runs checkComment, which validates the input, falls back to defaultModel, notifies the
 * listener and calls postComment to send MomentApi.commentMoment. The focus listener, the emoji
 * toggles and setEmojiViewHeight all read and write inputMode (1 for emoji, 2 for keyboard), and
 * commentRequestEnd blocks overlapping requests.
 */
package com.alrivio.business.moment.view.input

import network.ApiCall
import analytics.AnalyticsApi
import app.analytics3.AnalyticsSdk
import app.client.NetworkManager
import app.common2.showTextToast
import moment.common.MomentLog
import app.ids.group2.DrawableRes2
import app.ids.group2.StringRes2
import app.locale2.LocaleManager
import app.recommend.RecommendContextProvider
import app.tracking3.ReportEvent
import api.MomentApi
import tab.page.MomentPageMapper
import app.util5.isContextAlive
import com.alrivio.business.moment.databinding.MomentViewCommentInputBinding
import com.alrivio.business.moment.utils.MomentUtils
import com.alrivio.business.moment.view.CommonUseEmojiView
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.api.request
import com.alrivio.core.uikit.emoji.UiKitEmojiResManager
import com.alrivio.core.uikit.emoji.bean.EmojiCustom
import com.alrivio.core.uikit.emoji.view.UiKitEmojiNormalView
import com.alrivio.core.uikit.emoji.view.UiKitEmojiView
import com.alrivio.feature.moment.common.bean.Moment
import com.alrivio.feature.moment.common.bean.MomentComment
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.IBinder
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout

class MomentCommentInputView : RelativeLayout {
    /**
     * COMMENT_TO_MOMENT makes checkComment send commentId "0" with no repliedId.
     * COMMENT_TO_SUBCOMMENT keeps commentId and clears repliedId. REPLY_TO_COMMENT sends both as
     * they were set.
     */
    enum class CommentModel {
        COMMENT_TO_MOMENT, COMMENT_TO_SUBCOMMENT, REPLY_TO_COMMENT
    }

    private val TAG = MomentCommentInputView::class.java.simpleName
    private var view: MomentViewCommentInputBinding? = null
    private var mContext: Context? = null
    private var listener: CommentInputListener? = null
    private var momentId: String? = null
    /**
     * Starts empty rather than null. The `?: "0"` fallbacks only replace null, so an empty value
     * is sent as it is unless the model is COMMENT_TO_MOMENT.
     */
    private var commentId: String? = ""
    private var repliedId: String? = null
    private var defaultModel: CommentModel? = null
    /**
     * The target chosen for the next submit. It is reset to null after a successful post, so the
     * following submit falls back to defaultModel.
     */
    private var model: CommentModel? = null
    private var inputMethodManager: InputMethodManager? = null
    private var emojiView: UiKitEmojiView? = null
    private var emojiListener: UiKitEmojiNormalView.OnEmojiClickListener? = null
    private var mHandler: Handler? = null
    private var moment: Moment? = null
    private var sensorTitle: String? = null
    private var rid: String? = null
    private var recomPage: String? = null
    private var recomId: String? = null
    private var exp_id: String? = null

    /* CommentInputMode:
     * 1. model = Emoji:    emoji setting mode
     * 2. model = KeyBoard:        text edit == input mode
     */
    var inputMode = 2
    /**
     * True while no request is in flight. postComment returns at once while it is false.
     */
    private var commentRequestEnd = true

    /**
     * onContentChanged fires on every text change. onCommentSubmit fires before the request with
     * the commentId being sent. onCommentPosted fires only when the response carries a comment.
     */
    interface CommentInputListener {
        fun onContentChanged(currentContent: String)
        fun onCommentSubmit(content: String, commentId: String)
        fun onCommentPosted(comment: MomentComment, oldCommentID: String?)
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Stops with a toast on empty text or an empty momentId. Otherwise it settles commentId and
     * repliedId for the model, tells the listener, then posts. A null content can't reach the
     * listener, because isNullOrEmpty returns first.
     */
    private fun checkComment() {
        val content = view?.etContent?.text?.toString()
        if (content.isNullOrEmpty()) {
            showTextToast(LocaleManager.getString2(StringRes2.commentContentEmpty))
            return
        }
        if (momentId.isNullOrEmpty()) {
            showTextToast(LocaleManager.getString2(StringRes2.momentIdEmpty))
            return
        }
        // After a successful post or before any target is picked, model is null, so the model
        // given to setView is used.
        if (model == null) {
            model = defaultModel
        }
        when (model) {
            CommentModel.COMMENT_TO_MOMENT -> {
                commentId = "0"
                repliedId = null
            }

            CommentModel.COMMENT_TO_SUBCOMMENT -> repliedId = null
            CommentModel.REPLY_TO_COMMENT -> {}
            null -> {}
        }
        if (listener != null) {
            listener!!.onCommentSubmit(content, commentId?:"0")
        }
        postComment(content)
    }

    /**
     * The binding is inflated first because initListener and initEmojiLayout reach every child
     * through view.
     */
    private fun init() {
        view = MomentViewCommentInputBinding.inflate(LayoutInflater.from(context), this, true)
        inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        mHandler = Handler()
        initListener()
        initEmojiLayout()
    }

    private fun initListener() {
        view?.btnSubmit?.setOnClickListener { checkComment() }
        view?.etContent?.onFocusChangeListener =
            OnFocusChangeListener { v: View?, hasFocus: Boolean ->
                MomentLog.logger.i(TAG, "initListener :: OnFocusChangeListener -> onFocusChange :: hasFocus = $hasFocus")
                // Tapping into the field while the emoji panel is up returns to keyboard mode
                // (inputMode 2) and hides the panel.
                if (hasFocus && inputMode == 1) {
                    showOrHideEmojiLayout(false)
                }
            }
        view?.etContent?.addTextChangedListener(object : TextWatcher {
            // Every change stamps the time again, so at submit the stamp holds the start of the
            // latest edit. postComment turns it into reviewDuration.
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                //记录编辑开始时间
                view?.etContent?.startEditTime = System.currentTimeMillis()
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                listener?.onContentChanged(s.toString())
            }

            override fun afterTextChanged(s: Editable) {}
        })
        view?.commonUseEmojiView?.setOnItemClickListener(object : CommonUseEmojiView.OnItemClickListener {
            override fun onItemClick(position: Int, itemContent: String) {
                setEmojiText(
                    itemContent
                )
            }
        })
    }

    /**
     * A picked emoji inserts its key at the cursor and is recorded as recent: as a preview when
     * the custom list is ready, otherwise by key. The panel starts INVISIBLE, so it keeps its
     * layout space, and the common strip starts GONE.
     */
    private fun initEmojiLayout() {
        emojiListener = object : UiKitEmojiNormalView.OnEmojiClickListener {
            override fun onEmojiSelected(text: EmojiCustom) {
                MomentLog.logger.i(TAG, "initEmojiLayout :: ClickEmojiListener -> clickEmoji :: text = $text")
                text.also { setEmojiText(it.key.orEmpty()) }
                if (UiKitEmojiResManager.isCustomListReady()) {
                    UiKitEmojiResManager.recordLatelyPreview(text)
                } else {
                    UiKitEmojiResManager.recordLatelyEmoji(text.key)
                }
            }

            override fun clickEmojiGif(url: String?, tagId: String?) {
                //no op
            }
        }
        view?.commonUseEmojiView?.visibility = GONE
        emojiView = UiKitEmojiView(
            context, true, false, UiKitEmojiView.EmojiSceneType.MOMENT_INPUT
        )
        // getEditText reads the binding, which init has already inflated.
        emojiView!!.setUpWithEditText(getEditText())
        view?.emojiContainer?.addView(
            emojiView, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        view?.emojiContainer?.visibility = INVISIBLE
        view?.ivEmoji?.visibility = GONE
    }

    /**
     * 评论
     *
     * @param content
     */
    private fun postComment(content: String) {
        if (!commentRequestEnd) return
        commentRequestEnd = false
        setLoadingVisibility(VISIBLE)
        // Sent as 1 or 0 from the edit text's isPaste flag.
        val isPaste = if (view?.etContent?.isPaste == true) 1 else 0
        val curTs = view?.etContent?.startEditTime ?: 0L
        // If the last edit started at 1000 ms and submit happens at 4000 ms, the duration is 3000.
        // If the stamp was reset to 0 and no edit followed, the value equals the current clock
        // time.
        val reviewDuration = System.currentTimeMillis() - curTs
        val api = AnalyticsSdk.findPlugin(AnalyticsApi::class.java)
        val title = api?.dataStore()?.lastTitle
        var recommendContext: String? = null
        val recommendContextProvider = AnalyticsSdk.findPlugin(
            RecommendContextProvider::class.java
        )
        // The recommend context is only built when that plugin is registered. The page falls back
        // to "dt_blog" when recomPage is null or empty, and the refer page comes from the last
        // analytics title.
        if (recommendContextProvider != null) {
            val reportEvent = ReportEvent()
                .setPage(if (TextUtils.isEmpty(recomPage)) "dt_blog" else recomPage)
                .setReferPage(MomentPageMapper.titleToPage(title))
                .setRecomId(recomId)
                .setResId(rid)
                .setExtId(exp_id)
            recommendContext = recommendContextProvider.getRecommendContext(
                reportEvent
            )
        }
        MomentLog.logger.i(TAG, "postComment :: momentId = $momentId, commentId = $commentId, repliedId = $repliedId, isPaste = $isPaste, interval = $reviewDuration, content = $content")
        val apiCall: ApiCall<ResponseBaseBean<MomentComment>> =
            NetworkManager.createService(
                MomentApi::class.java
            ).commentMoment(
                momentId,
                commentId ?: "0",
                repliedId,
                isPaste,
                reviewDuration,
                content,
                recommendContext,
            )
        // These resets sit inside the request block but outside setOnSuccess, so they are not tied
        // to a successful response. When they run is decided by request.
        apiCall.request {
            commentRequestEnd = true
            view?.etContent?.startEditTime = 0
            //关闭loading状态
            setLoadingVisibility(GONE)
            setOnSuccess { call: ApiCall<ResponseBaseBean<MomentComment>>, bean: MomentComment? ->
                if (bean == null) {
                    showTextToast(LocaleManager.getString2(StringRes2.commentFailed))
                    return@setOnSuccess
                }
                showTextToast(LocaleManager.getString2(StringRes2.commentSuccess))
                // Passes the commentId that was sent, which is "0" for a comment to the moment
                // itself.
                listener?.onCommentPosted(bean, commentId)
                //隐藏键盘
                MomentUtils.hideKeyboard(mContext as? Activity, view?.etContent)
                showOrHideEmojiLayout(false)
                view?.etContent?.hint = resources.getString(StringRes2.commentInputHint)
                // Only model is cleared; commentId and repliedId keep their last values. A later
                // submit under defaultModel COMMENT_TO_SUBCOMMENT therefore reuses the previous
                // commentId.
                model = null
            }
        }
    }

    /**
     * 显示软键盘或隐藏
     *
     * @param show 显示还是隐藏
     */
    private fun showOrHideSoftInput(show: Boolean) {
        // Showing focuses the field before asking for the keyboard. Hiding clears focus and takes
        // the window token from the activity's decor view. If no decor view exists yet, there is
        // no token and the keyboard is left as it is.
        if (show) {
            view?.etContent?.requestFocus()
            inputMethodManager?.showSoftInput(view?.etContent, 0)
        } else {
            view?.etContent?.clearFocus()
            var windowToken: IBinder? = null
            val currentWindow = (context as Activity).window
            if (currentWindow != null) {
                val view = currentWindow.peekDecorView()
                if (view != null) {
                    windowToken = view.windowToken
                }
            }
            if (windowToken != null) {
                inputMethodManager?.hideSoftInputFromWindow(windowToken, 0)
            }
        }
    }

    private fun setEditTextFocus(hint: String?) {
        // A null or empty hint falls back to the default input hint before the keyboard is raised.
        view?.etContent?.hint = if (TextUtils.isEmpty(hint)) resources.getString(StringRes2.commentInputHint) else hint
        showOrHideSoftInput(true)
    }

    /**
     * 点击emoji图片时候设置text
     */
    private fun setEmojiText(text: String) {
        // Replaces the current selection with the text. A negative selection, meaning no cursor,
        // is clamped to 0, so the text goes at the start. Inserting "x" into "ab" with the cursor
        // at 1 gives "axb", and the cursor then moves to the end (3), not to just after the
        // insert.
        if (view?.etContent == null) return
        val emojiView: EditText = view!!.etContent
        var start = emojiView.selectionStart
        var end = emojiView.selectionEnd
        val editable = emojiView.text
        start = if (start < 0) 0 else start
        end = if (end < 0) 0 else end
        // Insert the emoji:
        editable?.replace(start, end, text)
        emojiView.text = editable
        emojiView.setSelection(editable?.length ?: 0)
    }

    /**
     * VISIBLE blanks the button label and shows the spinner and the cover. Any other value
     * restores the send label.
     */
    private fun setLoadingVisibility(visibility: Int) {
        view?.btnSubmit?.text = if (visibility == VISIBLE) "" else LocaleManager.getString2(StringRes2.commentSend)
        view?.loadingView?.visibility = visibility
        view?.loadingCover?.visibility = visibility
    }

    /**
     * 显示或隐藏 emoji 布局
     *
     * @param show
     */
    fun showOrHideEmojiLayout(show: Boolean) {
        MomentLog.logger.i(TAG, "showOrHideEmojiLayout :: emojiVisible = $show")
        var emojiIcon: Int = DrawableRes2.keyboardModeIcon
        if (show) {
            inputMode = 1
            emojiIcon = DrawableRes2.emojiModeIcon
            view?.commonUseEmojiView?.visibility = GONE
            view?.emojiContainer?.visibility = VISIBLE
        } else {
            inputMode = 2
            view?.commonUseEmojiView?.visibility = VISIBLE
            view?.emojiContainer?.visibility = INVISIBLE
        }
        view?.ivEmoji?.setImageResource(emojiIcon)
    }

    /**
     * 点击了emoji或键盘,删除或显示emoji布局
     * 显示键盘模式
     */
    fun clickEmojiOrKeyBoard(delayMillis: Long = 150) {
        // Toggles between modes. Going to emoji hides the keyboard at once but shows the panel
        // only after delayMillis (150 by default). During that gap inputMode is already 1 while
        // the panel is still invisible.
        if (inputMode == 1) {
            inputMode = 2
            showOrHideSoftInput(true)
            showOrHideEmojiLayout(false)
        } else {
            inputMode = 1
            showOrHideSoftInput(false)
            mHandler?.postDelayed({ showOrHideEmojiLayout(true) }, delayMillis)
        }
    }

    /***
     * 拉起键盘
     */
    fun autoExpandSoftInput(delay: Long = 100) {
        // requestFocus runs the focus listener, which leaves emoji mode if inputMode is 1. After
        // delay (100 ms by default) the keyboard opens and the panel hides.
        view?.etContent?.isFocusable = true
        view?.etContent?.isFocusableInTouchMode = true
        view?.etContent?.requestFocus()
        visibility = VISIBLE
        postDelayed({
            showOrHideSoftInput(true)
            showOrHideEmojiLayout(false)
        }, delay)
    }

    fun getEditText(): EditText? {
        return view?.etContent
    }

    /**
     * 隐藏emoji和键盘
     */
    fun hideExtendLayout(hideInput: Boolean) {
        // Does nothing once the context is no longer alive. With hideInput true, the whole bar is
        // also set to GONE.
        if (!context.isContextAlive()) {
            return
        }
        showOrHideSoftInput(false)
        showOrHideEmojiLayout(false)
        if (hideInput) {
            visibility = GONE
        }
    }

    /**
     * emoji布局是否显示
     */
    fun isExtendLayoutVisible(): Boolean {
        // Only VISIBLE counts, so the INVISIBLE resting state reports false.
        return (view?.emojiContainer?.visibility == VISIBLE)
    }

    fun setEmojiViewHeight(height: Int) {
        MomentLog.logger.i(TAG, "setEmojiViewHeight:: ")
        // A positive height sizes the panel but keeps it INVISIBLE. The params are cast to
        // LinearLayout.LayoutParams, and if the cast gives null the height is not applied. A
        // height of 0 or less hides the panel and the bar only while not in emoji mode: height 0
        // with inputMode 2 sets both to GONE, while inputMode 1 leaves them as they are.
        if (height > 0) {
            view?.emojiContainer?.visibility = INVISIBLE
            val layoutParams = view?.emojiContainer?.layoutParams as? LinearLayout.LayoutParams
            layoutParams?.height = height
            view?.emojiContainer?.layoutParams = layoutParams
        } else if (inputMode != 1) {
            view?.emojiContainer?.visibility = GONE
            visibility = GONE
        }
    }

    /**
     * Sets the moment target and the default hint without focusing the field or opening the
     * keyboard.
     */
    fun resetToMomentModel(mContext: Context, momentId: String) {
        this.mContext = mContext
        this.momentId = momentId
        commentId = "0"
        repliedId = null
        model = CommentModel.COMMENT_TO_MOMENT
        setEditTextHint(null)
    }

    /**
     * Leaves commentId and repliedId untouched; checkComment overwrites them for this model.
     */
    fun commentToMoment(mContext: Context, momentId: String) {
        this.mContext = mContext
        this.momentId = momentId
        model = CommentModel.COMMENT_TO_MOMENT
        setEditTextFocus(null)
    }

    /**
     * A repliedId from an earlier reply stays stored, but checkComment clears it for this model.
     */
    fun commentToSubComment(
        mContext: Context,
        momentId: String,
        firstCommentId: String,
        editTextHint: String?,
    ) {
        this.mContext = mContext
        this.momentId = momentId
        this.commentId = firstCommentId
        model = CommentModel.COMMENT_TO_SUBCOMMENT
        setEditTextFocus(editTextHint)
    }

    /**
     * Sets every id, so the submit sends firstCommentId as commentId and repliedId as the reply
     * target.
     */
    fun replayToComment(
        mContext: Context,
        momentId: String,
        firstCommentId: String,
        repliedId: String,
        editTextHint: String?,
    ) {
        this.mContext = mContext
        this.momentId = momentId
        this.commentId = firstCommentId
        this.repliedId = repliedId
        model = CommentModel.REPLY_TO_COMMENT
        setEditTextFocus(editTextHint)
    }

    fun setOnClickViewListener(listener: CommentInputListener?) {
        this.listener = listener
    }

    @JvmOverloads
    fun setView(
        context: Context,
        momentId: String,
        defaultModel: CommentModel,
        firstCommentId: String? = null,
        recomPage: String? =null,
        recomId: String? =null,
        rid: String?=null,
        expId: String?=null,
        sensorTitle: String? = null,
        moment: Moment? = null,
    ) {
        mContext = context
        this.momentId = momentId
        this.commentId = firstCommentId
        this.defaultModel = defaultModel
        this.recomPage = recomPage
        this.recomId=recomId
        this.rid=rid
        this.exp_id=expId
        this.sensorTitle = sensorTitle
        this.moment = moment
    }

    fun setEditTextHint(hintText: String?) {
        view?.etContent?.hint = if (TextUtils.isEmpty(hintText)) resources.getString(StringRes2.commentInputHint) else hintText
    }

    /**
     * This block sits after every property initializer, and Kotlin runs them in declaration order.
     * That means init() runs after fields such as view have their starting values and can't be
     * overwritten by them.
     */
    init {
        init()
    }
}
