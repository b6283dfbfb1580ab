/*
 * A RelativeLayout-based comment bar for a moment: it holds a text field, an emoji/keyboard
 * toggle, an emoji panel and a send button, and posts the entered text through MomentApi. Callers
 * first call setView to fix the moment and a default CommentMode. They may then call
 * commentToMoment, commentToSubComment or replayToComment to retarget the next send. The fields
 * momentId, commentId, repliedId and model are shared between those setters, checkComment and
 * postComment, which reads them when the request is built. inputMode (1 emoji, 2 keyboard) is
 * rewritten by several methods, so the last call in a sequence decides the final mode. Results,
 * text edits and panel changes are reported through CommentListener.
 */
package com.alrivio.business.moment.view.input

import analytics.AnalyticsApi
import api.MomentApi
import app.analytics3.AnalyticsSdk
import app.client.NetworkManager
import app.common2.ToastUtils
import app.errorhandling.ApiErrorHandler
import app.ids.group2.AnalyticsTags
import res.R
import app.locale2.LocaleManager
import app.recommend.RecommendContextProvider
import app.storage.mmkv.StorageManager
import app.tracking3.ReportEvent
import app.util5.isContextAlive
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.alrivio.business.moment.databinding.MomentViewCommentInputBinding
import com.alrivio.business.moment.utils.MomentUtils
import com.alrivio.business.moment.view.CommonUseEmojiView
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.request
import com.alrivio.core.uikit.emoji.UiKitEmojiResManager
import com.alrivio.core.uikit.emoji.bean.EmojiCustom
import com.alrivio.core.uikit.emoji.view.UiKitEmojiNormalView
import com.alrivio.core.uikit.emoji.view.UiKitEmojiView
import com.alrivio.feature.moment.common.bean.MomentComment
import tab.page.MomentPageMapper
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
import android.view.animation.TranslateAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

class MomentInputTextView : RelativeLayout {
    private var view: MomentViewCommentInputBinding? = null
    private var emojiView: UiKitEmojiView? = null

    private val TAG = MomentInputTextView::class.java.simpleName
    private var mHandler: Handler? = null
    private var listener: CommentListener? = null

    /**
     * Replaced by setView and the comment* methods; postComment sends "0" whenever it is null.
     */
    private var commentId: String? = ""

    /**
     * Guard flag for postComment. It is false from the moment a request starts until its callback
     * block runs, so repeated taps on send during a request are dropped.
     */
    private var commentRequestEnd = true
    private var momentId: String? = null
    private var repliedId: String? = null
    private var rid: String? = null
    private var exp_id: String? = null
    private var recomId: String? = null
    private var recomPage: String? = null
    private var inputMethodManager: InputMethodManager? = null

    /**
     * Fallback used by checkComment when model is null; model is cleared after each successful
     * send, so later sends revert to this mode.
     */
    private var defaultModel: CommentMode? = null
    private var model: CommentMode? = null

    /**
     * Set by clickEmojiOrKeyBoard, setEmojiIconWithMode, showOrHideEmojiLayout, autoShowKeyboard,
     * autoShowEmoji and the focus listener; readers only compare it against 1.
     */
    var inputMode: Int = 2 // 1. 表情模式 2. 键盘模式
        private set
    private var emojiListener: UiKitEmojiNormalView.OnEmojiClickListener? = null

    /**
     * Stored by setEmojiViewHeight; the panel height it sets is later read back from the layout
     * params as the slide distance for the emoji panel animation.
     */
    private var keyBoardHeight = 0

    val editText: EditText?
        get() = view?.etContent

    val emojiButton: ImageView?
        get() = view?.ivEmoji

    /**
     * 表情-快捷面板是否已显示
     */
    val isEmojiPaneVisible: Boolean
        get() = view?.emojiContainer?.visibility == View.VISIBLE && emojiView != null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    /**
     * Validates in order, content first and then momentId, showing a toast and returning at the
     * first empty one. It then resolves the mode and normalises the reply ids before sending.
     */
    private fun checkComment() {
        val content = view?.etContent?.text?.toString() ?: ""
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showTextToast(LocaleManager.getString(R.string.moment_comment_comment_empty_content))
            return
        }

        if (TextUtils.isEmpty(momentId)) {
            ToastUtils.showTextToast(LocaleManager.getString(R.string.moment_comment_momentID_empty))
            return
        }

        if (model == null) {
            model = defaultModel
        }

        // REPLY_TO_COMMENT falls into the else branch and keeps commentId and repliedId as set by
        // replayToComment; a null model (no default given) does the same.
        when (model) {
            CommentMode.COMMENT_TO_MOMENT -> {
                commentId = "0"
                repliedId = null
            }
            // Keeps the first-level commentId but drops any repliedId left over from an earlier
            // reply.
            CommentMode.COMMENT_TO_SUBCOMMENT -> {
                repliedId = null
            }
            else -> {

            }
        }

        postComment(content)
    }

    /**
     * 切换表情/键盘
     */
    private fun clickEmojiOrKeyBoard() {
        // Tapping the icon while in emoji mode brings the keyboard back; otherwise the keyboard is
        // hidden and the emoji panel is built on demand.
        if (inputMode == 1) { // 点当前显示的是表情按钮
            inputMode = 2 // 显示键盘
            showOrHideSoftInput(true)
        } else { // 点当前显示的是键盘按钮
            inputMode = 1 // 显示表情
            // Hiding the keyboard also calls setEmojiIconWithMode(true), which swaps the icon to
            // the keyboard picture and hides the common emoji row.
            showOrHideSoftInput(false)
            if (!isEmojiPaneVisible) {
                initEmojiLayout()
            }
        }
    }

    private fun init() {
        view = MomentViewCommentInputBinding.inflate(LayoutInflater.from(context), this, true)
        inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // Handler() binds to the looper of the constructing thread, normally the main thread for a
        // view.
        mHandler = Handler()

        initListener()
    }

    /**
     * 初始化发布评论的常用表情
     */
    private fun initCommonUserEmoji() {
        // Each tap on a common emoji inserts its text at the cursor the same way a panel emoji
        // does; this listener is attached only from autoShowKeyboard.
        view?.commonUseEmojiView?.setOnItemClickListener(object : CommonUseEmojiView.OnItemClickListener {
            override fun onItemClick(position: Int, itemContent: String) {
                setEmojiText(itemContent)
            }
        })
    }

    /**
     * 初始化表情布局
     */
    private fun initEmojiLayout() {
        emojiListener = object : UiKitEmojiNormalView.OnEmojiClickListener {
            override fun onEmojiSelected(text: EmojiCustom) {
                AnalyticsTags.businessMomentTag.info(
                    TAG,
                    "initEmojiLayout :: ClickEmojiListener -> clickEmoji :: text = $text"
                )
                // A null key inserts an empty string, which still runs the replace and selection
                // reset in setEmojiText.
                setEmojiText(text.key.orEmpty())
                // Recent use is recorded as a full EmojiCustom once the custom list is ready, or
                // by key alone before that.
                if (UiKitEmojiResManager.isCustomListReady()) {
                    UiKitEmojiResManager.recordLatelyPreview(text)
                } else {
                    UiKitEmojiResManager.recordLatelyEmoji(text.key)
                }
            }

            override fun clickEmojiGif(url: String?, tagId: String?) {}
        }

        // 配置表情view
        emojiView = UiKitEmojiView(
            context,
            true,
            false,
            UiKitEmojiView.EmojiSceneType.MOMENT_INPUT
        ).also { emojiView ->
            emojiView.setUpWithEditText(view?.etContent)
        }
        // A LayoutParams value of -1 is MATCH_PARENT in both directions, so the panel fills the
        // container whose height setEmojiViewHeight controls.
        view?.emojiContainer?.addView(emojiView, ViewGroup.LayoutParams(-1, -1))
    }

    private fun initListener() {
        view?.btnSubmit?.setOnClickListener { v ->
            checkComment()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        // 输入框
        view?.etContent?.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            AnalyticsTags.businessMomentTag.info(
                TAG,
                "initListener :: OnFocusChangeListener -> onFocusChange :: hasFocus = $hasFocus"
            )
            // Focusing the field while the emoji panel is active switches back to keyboard mode
            // and raises the soft input.
            if (hasFocus && inputMode == 1) {
                inputMode = 2
                showOrHideSoftInput(true)
            }
        }

        view?.etContent?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // This runs before every change, including programmatic ones from setEmojiText.
                // The stored time is therefore the start of the latest edit, and postComment
                // measures its interval from there.
                view?.etContent?.startEditTime = System.currentTimeMillis()
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                listener?.onContentChanged(s.toString())
            }

            override fun afterTextChanged(s: Editable) {}
        })

        view?.etContent?.setOnClickListener { v ->
            AnalyticsTags.businessMomentTag.info(TAG, "initListener :: OnClickListener -> onClick EditText ::")
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        view?.ivEmoji?.setOnClickListener { v ->
            StorageManager.fallbackStorage.putBoolean("input_touching_emoji", true)
            mHandler?.apply {
                removeCallbacksAndMessages(null)
                postDelayed(
                    {
                        StorageManager.fallbackStorage.putBoolean("input_touching_emoji", false)
                    },
                    800
                )
            }
            clickEmojiOrKeyBoard()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    /**
     * Fires onCommentSubmit and shows the loading state before the network call. Then it gathers
     * paste and timing data plus a recommend report and sends the comment; the callback block
     * reopens the guard and clears loading before any outcome handler runs.
     */
    private fun postComment(content: String) {
        if (!commentRequestEnd) {
            return
        }
        commentRequestEnd = false

        StorageManager.getDefaultStorage().putString("moment_input_message", content)
        listener?.onCommentSubmit(content, commentId ?: "0")

        setLoadingVisibility(View.VISIBLE)

        val isPaste = if (view?.etContent?.isPaste == true) 1 else 0
        val startEditTime = view?.etContent?.startEditTime ?: 0L
        // If no edit time was recorded the fallback 0 makes interval the current epoch
        // milliseconds; with an edit at T and a send at T+1500 it is 1500.
        val interval = System.currentTimeMillis() - startEditTime
        val lastTitle = AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.dataStore()?.lastTitle
        // The report is null when the RecommendContextProvider plugin is absent and is then sent
        // as an empty string.
        val report = AnalyticsSdk.findPlugin(RecommendContextProvider::class.java)
            ?.getRecommendContext(
                ReportEvent().setPage(recomPage)
                    .setReferPage(MomentPageMapper.titleToPage(lastTitle))
                    .setRecomId(recomId)
                    .setResId(rid)
                    .setExtId(exp_id)
            )
        AnalyticsTags.businessMomentTag.info(
            TAG,
            "postComment :: momentId = $momentId, commentId = $commentId, repliedId = $repliedId, "
                    + "isPaste = $isPaste, interval = $interval, content = $content," + "recomId = $recomId"
        )

        val momentApi = NetworkManager.createService(MomentApi::class.java)
        momentApi.commentMoment(
            momentId, commentId ?: "0", repliedId, isPaste, interval, content, report ?: ""
        ).request {
            commentRequestEnd = true
            // Resetting to 0 makes the next request measure from the next edit rather than from
            // this one.
            view?.etContent?.startEditTime = 0
            setLoadingVisibility(View.GONE)
            onSuccess { _, result ->
                if (result != null) {
                    ToastUtils.showTextToast(LocaleManager.getString(R.string.moment_comment_send_success))
                    // commentId is read when the callback runs, not captured at send time, so a
                    // retarget call made during the request changes the value passed here.
                    listener?.onCommentSuccess(result, commentId)

                    // 操作完成后隐藏键盘
                    showOrHideSoftInput(false)
                    showOrHideEmojiLayout(
                        emojiOrBoardVisible = false,
                        emojiVisible = false
                    )
                    view?.etContent?.setHint(resources.getString(R.string.moment_comment_your_thoughts))
                    // Clearing model makes the next send use defaultModel unless a comment* method
                    // is called first.
                    model = null
                } else {
                    ToastUtils.showTextToast(LocaleManager.getString(R.string.base_data_error))
                }
            }
            // The error result is passed on so the default onCommentFailed can handle it.
            onError { _, result ->
                listener?.onCommentFailed(commentId, result)
            }
            onFailure { _, t ->
                if (t != null) {
                    val apiErrorWrapper = ApiResult().apply {
                        error = (
                            ApiErrorHandler.buildMessage(
                                context,
                                t,
                                LocaleManager.getString(R.string.moment_comment_send_failed)
                            )
                        )
                    }
                    listener?.onCommentFailed(commentId, apiErrorWrapper)
                }
            }
        }
    }

    private fun setEditTextFocus(editTextHint: String?) {
        // A null or empty hint falls back to the default prompt string.
        view?.etContent?.hint = if (TextUtils.isEmpty(editTextHint)) {
            resources.getString(R.string.moment_comment_your_thoughts)
        } else {
            editTextHint
        }
        showOrHideSoftInput(true)
        listener?.onEmojiBoardVisibilityChanged(true, true)
    }

    private fun setEmojiText(text: String) {
        val editText = view?.etContent ?: return

        val editable: Editable? = editText.text
        // selectionStart and selectionEnd are -1 when the field has no selection, so both are
        // clamped to 0.
        var cursorStart = editText.selectionStart
        var cursorEnd = editText.selectionEnd
        if (cursorStart < 0) {
            cursorStart = 0
        }
        if (cursorEnd < 0) {
            cursorEnd = 0
        }

        // Replaces the selected range with the emoji. For "ab" with the cursor at 1 and ":)", the
        // text becomes "a:)b" and the cursor is placed at the end (4), not after the insert.
        editable?.replace(cursorStart, cursorEnd, text)
        editText.setText(editable)
        editText.setSelection(editable?.length ?: 0)
    }

    private fun setLoadingVisibility(visibility: Int) {
        // Any value other than VISIBLE restores the send label, so View.GONE and View.INVISIBLE
        // both end the loading state.
        view?.btnSubmit?.text = if (visibility == View.VISIBLE) "" else LocaleManager.getString(R.string.base_send)
        view?.loadingView?.visibility = visibility
        view?.loadingCover?.visibility = visibility
    }

    @JvmOverloads
    fun setView(
        momentId: String,
        defaultModel: CommentMode,
        firstCommentId: String? = null,
        recomPage: String? = null,
        recomId: String? = null,
        rid: String? = null,
        expId: String? = null
    ) {
        this.momentId = momentId
        this.commentId = firstCommentId
        this.defaultModel = defaultModel
        this.recomPage = recomPage
        this.recomId = recomId
        this.rid = rid
        this.exp_id = expId
    }

    fun setOnClickViewListener(listener: CommentListener?) {
        this.listener = listener
    }

    fun setEmojiViewHeight(height: Int) {
        keyBoardHeight = height
        // The height applies only when the container sits in a LinearLayout; with other params the
        // cast yields null.
        val params = view?.emojiContainer?.layoutParams as? LinearLayout.LayoutParams
        params?.height = keyBoardHeight
        view?.emojiContainer?.layoutParams = params
    }

    fun setEmojiVisible(visible: Boolean) {
        // Uses INVISIBLE, so the container keeps its space, whereas showOrHideEmojiLayout hides it
        // with GONE.
        view?.emojiContainer?.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * 切换表情/键盘按钮图标
     *
     * @param isEmojiMode true-切换为表情状态；false-切换为键盘状态
     */
    fun setEmojiIconWithMode(isEmojiMode: Boolean) {
        // Emoji mode shows the keyboard icon and hides the common emoji row; keyboard mode shows
        // the emoji icon and the row.
        if (isEmojiMode) { // 表情 -> 键盘
            inputMode = 1
            view?.ivEmoji?.setImageResource(R.drawable.ic_func_keyboard)
            view?.commonUseEmojiView?.visibility = View.GONE
        } else {
            inputMode = 2
            view?.ivEmoji?.setImageResource(R.drawable.ic_func_emoji)
            view?.commonUseEmojiView?.visibility = View.VISIBLE
        }
    }

    fun commentToMoment(momentId: String) {
        this.momentId = momentId
        commentId = "0"
        repliedId = null
        model = CommentMode.COMMENT_TO_MOMENT
        // Passing null selects the default hint and raises the keyboard.
        setEditTextFocus(null)
    }

    fun commentToSubComment(momentId: String, firstCommentId: String, editTextHint: String?) {
        this.momentId = momentId
        // repliedId is left untouched here; checkComment clears it at send time for this mode.
        commentId = firstCommentId
        model = CommentMode.COMMENT_TO_SUBCOMMENT
        setEditTextFocus(editTextHint)
    }

    fun replayToComment(momentId: String, firstCommentId: String, repliedId: String, editTextHint: String?) {
        this.momentId = momentId
        commentId = firstCommentId
        this.repliedId = repliedId
        model = CommentMode.REPLY_TO_COMMENT
        setEditTextFocus(editTextHint)
    }

    fun autoShowKeyboard() {
        inputMode = 2
        setEmojiIconWithMode(false)
        // After 100 ms the keyboard is raised and the common emoji listener is attached; a later
        // tap on the emoji icon removes this task from the handler before it runs.
        mHandler?.postDelayed({
            showOrHideSoftInput(true)
            initCommonUserEmoji()
        }, 100)
    }

    fun autoShowEmoji() {
        // Sets the icon and makes the container visible before the check, so isEmojiPaneVisible
        // now depends only on whether emojiView exists.
        inputMode = 1
        setEmojiIconWithMode(true)
        setEmojiVisible(true)
        if (!isEmojiPaneVisible) {
            initEmojiLayout()
        }
    }

    /**
     * 隐藏键盘和表情面板
     *
     * @param hideInput true-同时隐藏输入框
     */
    fun hideExtendLayout(hideInput: Boolean) {
        // Skips all view and input-method work once the hosting context is no longer alive.
        if (!context.isContextAlive()) {
            return
        }
        showOrHideSoftInput(false)
        showOrHideEmojiLayout(false, false)
        if (hideInput) {
            visibility = View.GONE
        }
    }

    /**
     * 隐藏或显示键盘
     *
     * @param show true-显示键盘，false-隐藏键盘
     */
    private fun showOrHideSoftInput(show: Boolean) {
        if (show) {
            // apply returns the binding, so let receives it only when view is non-null, and the
            // keyboard is requested for the field that just took focus.
            view?.apply {
                etContent.isFocusable = true
                etContent.requestFocus()
            }?.let {
                inputMethodManager?.showSoftInput(it.etContent, 0)
            }
        } else {
            view?.etContent?.clearFocus()
            setEmojiIconWithMode(true)
            // peekDecorView does not create a decor view, so the hide call is skipped while none
            // exists yet.
            val windowToken: IBinder? = (context as Activity).window?.peekDecorView()?.windowToken
            if (windowToken != null) {
                inputMethodManager?.hideSoftInputFromWindow(windowToken, 0)
            }
        }
    }

    /**
     * 显示或隐藏表情界面
     *
     * @param emojiOrBoardVisible true-激活 表情/键盘 按钮显示；false-激活表情/键盘按钮不显示
     * @param emojiVisible true-展示表情界面；false-展示键盘
     */
    fun showOrHideEmojiLayout(
        emojiOrBoardVisible: Boolean,
        emojiVisible: Boolean
    ) {
        AnalyticsTags.businessMomentTag.info(
            TAG,
            "showOrHideEmojiLayout :: emojiOrBoardVisible = $emojiOrBoardVisible, "
                    + "emojiVisible = $emojiVisible"
        )
        view?.emojiContainer?.apply {
            // The mode follows the panel: a shown panel means 1 and a hidden one means 2.
            inputMode = if (emojiVisible) { // 表情
                visibility = View.VISIBLE
                1
            } else {
                visibility = View.GONE
                2
            }
        }
        var drawableId: Int = R.drawable.ic_func_emoji

        if (emojiVisible) {
            view?.emojiContainer?.clearAnimation()
            val height = (view?.emojiContainer?.layoutParams as? LinearLayout.LayoutParams)?.height ?: 0
            // The panel slides up from its own height to its resting place over 100 ms; when the
            // params are not LinearLayout params the height is 0 and no movement is visible.
            TranslateAnimation(0f, 0f, height.toFloat(), 0f).apply {
                duration = 100
                view?.emojiContainer?.startAnimation(this)
            }

            drawableId = R.drawable.ic_func_keyboard
        }
        view?.ivEmoji?.setImageResource(drawableId)

        // The second argument is the inverse of emojiVisible, so the listener sees keyboard
        // visibility rather than panel visibility.
        listener?.onEmojiBoardVisibilityChanged(emojiOrBoardVisible, !emojiVisible)
    }

    enum class CommentMode {
        COMMENT_TO_MOMENT,
        COMMENT_TO_SUBCOMMENT,
        REPLY_TO_COMMENT
    }

    interface CommentListener {
        fun onCommentSuccess(comment: MomentComment, oldCommentID: String?)

        fun onCommentSubmit(content: String, commentId: String)

        fun onContentChanged(currentContent: String)

        /**
         * Default failure handling hands the result to MomentUtils.handleApiError; postComment
         * calls this both for API errors and for wrapped transport failures.
         */
        fun onCommentFailed(commentId: String?, result: ApiResult?) {
            MomentUtils.handleApiError(result)
        }

        /**
         * boardVisible is true when the keyboard, not the emoji panel, is the active input.
         */
        fun onEmojiBoardVisibilityChanged(emojiOrBoardVisible: Boolean, boardVisible: Boolean)
    }
}
