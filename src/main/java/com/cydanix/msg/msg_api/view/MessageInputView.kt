/*
 * Builds a chat message input bar: an edit field with send, audio, emoji, gift, photo and request
 * buttons, plus two bottom panels (the extend layout and the emoji layout) sized to the last
 * measured soft keyboard height. User actions flow through onClick, the text watcher and the emoji
 * view's GIF callback into the single InputActionListener. The host sets that listener with
 * setOnClickViewListener, and no callback fires until it does. A global layout listener compares
 * the visible window frame with the decor view height to detect the keyboard, records its height
 * in StorageManager and collapses the panels when it opens. A CountDownTimer subclass drives a
 * labelled countdown on the tvCoinAsk button, and onDestroy cancels it.
 */
package com.cydanix.msg.msg_api.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.CountDownTimer
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.cydanix.DangerousFuncChecker
import com.cydanix.hide
import com.cydanix.show
import com.cydanix.showGone
import com.cydanix.msg.msg_api.databinding.MsgViewMessageInputBinding
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.emoji.view.UiKitEmojiView
import com.alrivio.feature.config.bean.AppConfiguration

import chat.agent.AgentOrderManager
import app.config2.ConfigManager
import app.auth5.AuthManager
import review.isAdsReviewNotActive
import app.date.TimeUtils
import com.alrivio.business.moment.utils.getNavigationBarHeight
import com.alrivio.business.moment.utils.hasNavigationBar
import app.util5.dpToPx
import emoji.EmojiConstants
import app.locale2.LocaleManager
import app.msgapi.AppResIds
import app.msgapi.LayoutIds2
import app.msgapi.StringResIds
import msgapi.StyleableIds
import app.msgapi.MsgApiModule2
import app.msgapi.ViewIds
import app.storage.mmkv.StorageManager
import app.common2.ToastUtils
import app.util5.AppUtils
import app.util5.KeyboardUtils

/**
 * Implements View.OnClickListener for most child buttons, and UiKitEmojiView.GifClickListener so
 * that GIF taps in the emoji view arrive in clickEmojiGif.
 */
class MessageInputView : ConstraintLayout, View.OnClickListener, UiKitEmojiView.GifClickListener {

    private lateinit var emojiView: UiKitEmojiView
    /**
     * Receives every outward event; all calls on it are safe calls, so while it is null the events
     * are dropped.
     */
    var listener: InputActionListener? = null
    /**
     * View binding inflated in init; every access goes through safe calls.
     */
    var mView: MsgViewMessageInputBinding? = null
    private var inputMethodManager: InputMethodManager? = null
    /**
     * Last height computed by observekeyBoard from the visible window frame; zero until the
     * keyboard has been seen.
     */
    private var keyboardHeight: Int = 0
    private var mContext: Context? = null
    private var mHandler: Handler? = null
    /**
     * Keyboard visibility from the previous layout pass, so observekeyBoard reacts only to
     * transitions.
     */
    private var isVisiableForLast: Boolean = false
    private val TAG = MessageInputView::class.java.simpleName
    /**
     * Limit on trimmed text length enforced in afterTextChanged; zero or a negative value disables
     * the limit.
     */
    private var maxWordsCount: Int = 0
    private var isBanAddAndAudio: Boolean = false
    /**
     * Set true by showCaAskBtnCountDown and back to false by CaAskCountDownTimer.onFinish; while
     * true, a tvCoinAsk tap shows a toast instead of calling onCoinAskClick.
     */
    var caAskCountDownIsRunning: Boolean = false
    private var timer: CountDownTimer? = null
    /**
     * When true, changeButtonModel hides the send button for empty text.
     */
    private var showAddBtn: Boolean = true
    /**
     * Icon shown on ivEmojiKeyboard while the emoji panel is closed; keyboardResId is shown while
     * it is open.
     */
    private var emojiResId: Int = AppResIds.emojiIcon
    private var keyboardResId: Int = AppResIds.keyboardIcon

    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs, 0)
    }

    /**
     * Closes both panels and resets the emoji toggle icon; the up flag is only passed on to
     * onExtendLayoutChanged and does not change what is hidden.
     */
    private fun hideBottomExtendLayout(up: Boolean) {
        listener?.onExtendLayoutChanged(up)
        mView?.layoutExtend?.visibility = View.GONE
        mView?.layoutEmoji?.visibility = View.GONE
        mView?.ivEmojiKeyboard?.setImageResource(emojiResId)
    }

    /**
     * Inflates the layout, reads two boolean XML attributes, restores the stored keyboard height,
     * wires listeners, then builds the emoji view; initListener must run after inflation because
     * it reaches every view through mView.
     */
    private fun init(attrs: AttributeSet?, defStyle: Int) {
        mView = MsgViewMessageInputBinding.bind(inflate(context, LayoutIds2.msgViewMessageInput, this))
        var cursorColor = false
        var showCoinEmoj = false;
        if (attrs != null) {
            val typedArray =
                context.obtainStyledAttributes(attrs, StyleableIds.MessageInputView, defStyle, 0)
            cursorColor = typedArray.getBoolean(StyleableIds.MessageInputView_cursorColor, false)
            showCoinEmoj = typedArray.getBoolean(StyleableIds.MessageInputView_showCoinEmoj, false)
            typedArray.recycle()
        }
        // Pre-sizes the panels from the stored height so they match the keyboard before it is
        // measured; a stored 0 is ignored by setLayoutkeyboardHeight.
        setLayoutkeyboardHeight(StorageManager.getInstance().getInt("key_board_height", 0))
        initListener()
        val config = ConfigManager.getActiveConfig().get()
        // The emoji collection is shown only when the active config is an AppConfiguration whose
        // switch is true; every other case hides it.
        val isEmojiCollectionOpen =
            if (config is AppConfiguration) {
                config.tt_ab_switch?.emoji_collection_switch ?: false
            } else {
                false
            }
        emojiView = UiKitEmojiView(
            context, cursorColor, showCoinEmoj, UiKitEmojiView.EmojiSceneType.MESSAGE_INPUT,
            hideEmojiCollection = !isEmojiCollectionOpen
        )
        emojiView.setListener(this)
        inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        mHandler = Handler()

        mView?.layoutEmoji?.addView(emojiView)
        // Binds the emoji view to the edit field so picked emoji are written into it.
        emojiView.setUpWithEditText(mView?.editText)
        mView?.tvCoinAsk?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                if (caAskCountDownIsRunning) {
                    ToastUtils.showResToast(StringResIds.coinAskCountingTip)
                } else {
                    listener?.onCoinAskClick()
                }
            }
        })
    }

    /**
     * Registers click handling plus the text and focus watchers; send starts disabled until text
     * arrives.
     */
    private fun initListener() {
        mView?.editText?.setOnClickListener(this)
        mView?.btnSend?.setOnClickListener(this)
        mView?.btnSend?.isEnabled = false
        mView?.ivAdd?.setOnClickListener(this)
        mView?.ivMicConnect?.setOnClickListener(this)
        mView?.ivEmojiKeyboard?.setOnClickListener(this)
        mView?.ivAudio?.setOnClickListener(this)
        // ivHideInput has its own debounced handler with a 2000 ms window instead of going through
        // onClick.
        mView?.ivHideInput?.showGone(!isAdsReviewNotActive(DangerousFuncChecker.currentConfig))
        mView?.ivHideInput?.setOnClickListener(object : NoDoubleClickListener(2000L) {
            override fun onNoDoubleClick(v: View?) {
                hideMsgInputLayout()
                listener?.onInputHidden()
            }
        })
        mView?.ivPhoto?.setOnClickListener(this)
        mView?.ivGift?.setOnClickListener(this)
        mView?.ivRequest?.setOnClickListener(this)

        // Runs on every layout pass of the edit field's tree, which is how keyboard open and close
        // are detected.
        mView?.editText?.viewTreeObserver?.addOnGlobalLayoutListener { observekeyBoard() }

        mView?.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // Stamps the edit start time on the field each time its text is about to change.
                mView?.editText?.startEditTime = System.currentTimeMillis()
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Reports trimmed text to the listener, enforces maxWordsCount, then updates the send
            // button. Example with a limit of 5 and text "abcd[ok]" (length 8): the last "[" is at
            // 4; if "[ok]" is in EmojiConstants.NEW_DATA the whole token is dropped, giving
            // "abcd", otherwise the text is cut to "abcd[". The setText call re-enters this
            // watcher, but the new text is within the limit, so it stops there.
            override fun afterTextChanged(eitDefault: Editable) {
                var s = eitDefault.toString().trim()
                listener?.onTextChanged2(s)
                if (!TextUtils.isEmpty(s) && maxWordsCount > 0 && s.length > maxWordsCount) {
                    //判断是否存在表情 最后一个表情处
                    if (s.endsWith("]") && s.contains("[")) {
                        val startIndex = s.lastIndexOf("[")
                        MsgApiModule2.logger.info(TAG, "checkEditTextWithLength :: startIndex = $startIndex")
                        if (startIndex < s.lastIndex) {
                            val emojiText = s.substring(startIndex)
                            MsgApiModule2.logger.info(TAG, "checkEditTextWithLength :: emojiText = $emojiText")
                            if (EmojiConstants.NEW_DATA.contains(emojiText)) {
                                s = s.substring(0, startIndex)
                                ToastUtils.showTextToast(LocaleManager.getString2(StringResIds.wordsLimitTip))
                            }
                        }
                    }
                    // Applies when no emoji token was removed, or when the text is still too long
                    // after removal.
                    if (s.length > maxWordsCount) {
                        s = s.substring(0, maxWordsCount)
                    }
                    // Writing the text back resets the selection, hence the explicit move of the
                    // cursor to the end.
                    mView?.editText?.setText(s)
                    mView?.editText?.setSelection(s.length)
                }
                changeButtonModel(s)
            }
        })

        // Gaining focus closes both panels so the keyboard takes their place; the flag tells the
        // listener whether a panel was open.
        mView?.editText?.setOnFocusChangeListener { _, isfocus ->
            MsgApiModule2.logger.info(TAG, " isfocus = $isfocus")
            if (isfocus) {
                hideBottomExtendLayout(isExtendLayoutVisibility())
            }
        }
    }

    /**
     * Treats the keyboard as shown when the visible frame is under 80% of the decor view height.
     * Example: a 2400 px decor view and a 1500 px visible frame give 0.625, so shown; with an 80
     * px status bar and a 120 px navigation bar, the height is 2400-1500-80-120 = 700.
     */
    private fun observekeyBoard() {
        val r = Rect()
        (context as Activity).window.decorView.getWindowVisibleDisplayFrame(r)
        val screenHeight = r.bottom - r.top
        val h = (context as Activity).window.decorView.height
        val visiable = screenHeight.toDouble() / h < 0.8

        // status bar height read from the internal dimen resource
        val statusHeight = try {
            val dimenClass = Class.forName("com.android.internal.R\$dimen")
            val dimenObject = dimenClass.newInstance()
            val resId = dimenClass.getField("status_bar_height").get(dimenObject).toString().toInt()
            context.applicationContext.resources.getDimensionPixelSize(resId)
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
        // The keyboard has just closed with no panel open, so the listener is told the extend area
        // is down.
        if (isVisiableForLast && !visiable && !isExtendLayoutVisibility()) {
            listener?.onExtendLayoutChanged(false)
        }
        // The height is recomputed and stored, and the panels closed, only on the hidden-to-shown
        // transition.
        if (visiable && visiable != isVisiableForLast) {
            keyboardHeight = if (context is Activity && hasNavigationBar(context as Activity)) {
                h - screenHeight - statusHeight - getNavigationBarHeight(context)
            } else {
                h - screenHeight - statusHeight
            }
            setLayoutkeyboardHeight(keyboardHeight)
            hideBottomExtendLayout(true)
        }
        isVisiableForLast = visiable
    }

    /**
     * Sizes both panels to the keyboard height and ignores non-positive heights. Only the first
     * positive height is persisted, so later measurements resize the layout but leave the stored
     * value unchanged.
     */
    private fun setLayoutkeyboardHeight(keyboardHeight: Int) {
        if (keyboardHeight <= 0) return
        mView?.layoutExtend?.layoutParams?.height = keyboardHeight
        mView?.layoutEmoji?.layoutParams?.height = keyboardHeight

        if (StorageManager.getInstance().getInt("key_board_height", 0) == 0) {
            StorageManager.getInstance().putInt("key_board_height", keyboardHeight)
        }
        listener?.onLayoutRefresh()
    }

    fun addEmojiCollection(url: String?) {
        emojiView.addEmojiCollection(url)
    }

    /**
     * Example: with showAddBtn true and empty text, send is gone and disabled; with "hi" it is
     * visible and enabled. With showAddBtn false it stays visible and is only disabled when the
     * text is empty.
     */
    fun changeButtonModel(content: String) {
        mView?.btnSend?.visibility = if (showAddBtn && TextUtils.isEmpty(content)) View.GONE else View.VISIBLE
        mView?.btnSend?.isEnabled = !TextUtils.isEmpty(content)
    }

    /**
     * Empty or null URLs are ignored, so the non-null assertion is reached only after the
     * emptiness check.
     */
    override fun clickEmojiGif(url: String?, tagId: String?) {
        if (!TextUtils.isEmpty(url)) {
            listener?.sendEmojiGif(url!!)
            listener?.onLayoutRefresh()
        }
    }

    /**
     * Toggles between the emoji panel and the keyboard. Opening the panel hides the keyboard first
     * and shows the panel 100 ms later through the handler, while the icon switches at once;
     * closing the panel shows the keyboard and restores the emoji icon.
     */
    fun clickEmojiOrKeyBoard() {
        mView?.layoutExtend?.visibility = View.GONE
        if (mView?.layoutEmoji?.visibility == View.VISIBLE) {
            mView?.ivEmojiKeyboard?.setImageResource(emojiResId)
            showSoftInput()
            listener?.onLayoutRefresh()
            mView?.layoutEmoji?.visibility = View.GONE
        } else {
            mView?.editText?.clearFocus()
            inputMethodManager?.hideSoftInputFromWindow((context as Activity).window.peekDecorView().windowToken, 0)
            mHandler?.postDelayed({
                mView?.layoutEmoji?.visibility = View.VISIBLE
                listener?.onLayoutRefresh()
            }, 100)
            mView?.ivEmojiKeyboard?.setImageResource(keyboardResId)
        }
    }

    fun getAudioBtn(): ImageView? = mView?.ivAudio

    fun getAudioRecordButton(): AudioRecordButton? = mView?.audioRecordButton

    fun getCoinAskView(): TextView? = mView?.tvCoinAsk

    fun getCoinInviteView(): TextView? = mView?.tvCoinInvite

    fun getEditText(): EditText? = mView?.editText

    fun getEmojiBtn(): ImageView? = mView?.ivEmoji

    fun getEmojiLayout(): LinearLayout? = mView?.layoutEmoji

    fun getGiftTokensView(): TextView? = mView?.tvGiftTokens

    fun getRequestTokensView(): TextView? = mView?.tvRequestTokens

    fun hiddenBottomFunction() {
        mView?.layoutBottomFunction?.hide()
    }

    /**
     * Returns early when the context is no longer alive; otherwise drops focus, hides the keyboard
     * and closes both panels.
     */
    fun hideMsgInputLayout() {
        if (!AppUtils.isContextAlive(context)) {
            return
        }
        mView?.editText?.clearFocus()
        KeyboardUtils.hideKeyboard(context as? Activity, null)
        hideBottomExtendLayout(false)
    }

    /**
     * On the live page, hides the add button and bottom functions, shows the gift button and
     * reserves 60 dp of end padding in the edit field; otherwise the end padding is 0.
     */
    fun initBottom(inLivePage: Boolean) {
        if (inLivePage) {
            mView?.ivAdd?.visibility = View.GONE
            mView?.layoutBottomFunction?.visibility = View.GONE
            mView?.ivGift?.visibility = View.VISIBLE
            mView?.editText?.setPaddingRelative(0, 0, 60.dpToPx(), 0)
        } else {
            mView?.editText?.setPadding(0, 0, 0.dpToPx(), 0)
        }
    }

    fun isExtendLayoutVisibility() =
        mView?.layoutExtend?.visibility == View.VISIBLE || mView?.layoutEmoji?.visibility == View.VISIBLE

    /**
     * Dispatches by view id; ids with no matching branch are ignored.
     */
    override fun onClick(view: View) {
        when (view.id) {
            ViewIds.layoutExtendClose -> mView?.layoutExtend?.visibility = View.GONE
            ViewIds.btnAdd -> listener?.onAddClick()
            // When banned, only onAudioBanClick fires. Otherwise it toggles the extend layout
            // against the keyboard, always hides the emoji panel, and asks for a layout refresh
            // 500 ms later.
            ViewIds.ivAudio -> {
                if (isBanAddAndAudio) {
                    listener?.onAudioBanClick()
                    return
                }
                if (mView?.layoutExtend?.visibility == View.VISIBLE) {
                    // Switches the window to adjust-resize before bringing the keyboard back.
                    if (context is Activity) {
                        (context as Activity).window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                    }
                    showSoftInput()
                    mView?.layoutExtend?.visibility = View.GONE
                } else {
                    mView?.layoutExtend?.visibility = View.VISIBLE
                    KeyboardUtils.hideKeyboard(context as? Activity, null)
                }
                mView?.layoutEmoji?.visibility = View.GONE
                mHandler?.postDelayed({ listener?.onLayoutRefresh() }, 500)
            }
            ViewIds.btnHideInput -> {
                // Members flagged is_young get a toast and the input stays visible.
                if (AuthManager.getMemberManager().getMember().is_young == true) {
                    ToastUtils.showTextToast(LocaleManager.getString2(StringResIds.youngModeTip).toString())
                    return
                }
                hideMsgInputLayout()
                listener?.onInputHidden()
            }
            ViewIds.btnGift -> listener?.onGiftClick()
            ViewIds.btnGiftText -> listener?.onGiftClick()
            ViewIds.btnTakePhoto -> listener?.onTakePhoto()
            ViewIds.btnRequest -> listener?.onRequestClick()
            ViewIds.btnEmoji -> clickEmojiOrKeyBoard()
            ViewIds.btnSend -> {
                mView?.layoutExtend?.visibility = View.GONE
                // Sends the raw, untrimmed field text; the field is not cleared here.
                listener?.sendText(mView?.editText?.text.toString())
                listener?.onLayoutRefresh()
            }
        }
    }

    /**
     * Cancels the countdown so the timer stops writing into this view.
     */
    fun onDestroy() {
        timer?.cancel()
    }

    fun setBanAddAndAudio(ban: Boolean) {
        isBanAddAndAudio = ban
    }

    /**
     * Replaces the text, puts the cursor at the end and toggles the soft keyboard; the send button
     * is updated here directly as well as by the text watcher.
     */
    fun setContent(text: String) {
        mView?.editText?.requestFocus()
        mView?.editText?.setText(text + "")
        mView?.editText?.setSelection(mView?.editText?.text?.length ?: 0)
        inputMethodManager?.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
        changeButtonModel(text)
    }

    fun setData(maxWordsCount: Int) {
        this.maxWordsCount = maxWordsCount
    }

    fun setEditText(text: String) {
        val input = mView?.editText?.getText().toString().trim()
        var content = if (TextUtils.isEmpty(input)) "" else "$input "
        content += "@$text "
        mView?.editText?.requestFocus()
        mView?.editText?.setText("$content")
        mView?.editText?.setSelection(mView?.editText?.text?.length ?: 0)
        inputMethodManager?.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    /**
     * Sets the listener that receives all input events.
     */
    fun setOnClickViewListener(context: Context?, listener: InputActionListener) {
        this.mContext = context
        this.listener = listener
    }

    fun setRootBackgroundColor(resId: Int) {
        mView?.layoutRoot?.setBackgroundColor(ContextCompat.getColor(context, resId))
    }

    fun setSendButtonEnable(enable: Boolean) {
        mView?.btnSend?.isEnabled = enable
    }

    /**
     * Stores the flag for later changeButtonModel calls, but makes send visible immediately
     * whatever the flag is.
     */
    fun showAddBtn(show: Boolean) {
        this.showAddBtn = show
        mView?.btnSend?.visibility = View.VISIBLE
    }

    @SuppressLint("SetTextI18n")
    fun showCaAskBtnCountDown(endTime: Long) {
        Log.i("caDebug", "showCaAskBtnCountDown, endTs" + endTime)
        val countdown = endTime - TimeUtils.now()
        Log.i("caDebug", "showCaAskBtnCountDown, countdown" + countdown)
        if (countdown <= 0) {
            return
        }
        mView?.tvCoinAsk?.setBackgroundResource(AppResIds.coinAskCountingBg)
        timer?.cancel()
        timer = CaAskCountDownTimer(millis = countdown, view = this)
        timer?.start()
        caAskCountDownIsRunning = true
        mView?.tvCoinAsk?.text = "${LocaleManager.getString2(StringResIds.coinAsk)}(${countdown / 1000})"
        mView?.tvCoinAsk?.alpha = 0.5f
    }

    /**
     * ivMicConnect is shown only when isShow is true and the latest config enables chatMicConnect;
     * every other case hides it.
     */
    fun showMicConnect(isShow: Boolean) {
        val appConfiguration = ConfigManager.latestConfig().get()
        if (appConfiguration is AppConfiguration &&
            appConfiguration.lorsaFenCfg?.chatMicConnect == true) {
            if (isShow) {
                mView?.ivMicConnect?.show()
            } else {
                mView?.ivMicConnect?.hide()
            }
        } else {
            mView?.ivMicConnect?.hide()
        }
    }

    fun showSoftInput() {
        mView?.editText?.requestFocus()
        inputMethodManager?.showSoftInput(mView?.editText, 0)
    }

    /**
     * Looks up the end time cached for the conversation; a missing entry or a time already past
     * leaves the button untouched.
     */
    fun tryShowCoinAskViewCountDown(conversationId:String){
        val endTs = AgentOrderManager.orderCache[conversationId]
        if (endTs == null) {
            return
        }
        // 算一下剩余时间，大于0才显示倒计时
        if (endTs - TimeUtils.now() <= 0)
            return
        this.showCaAskBtnCountDown(endTs)
    }

    /**
     * Callbacks from the input bar to its host.
     */
    interface InputActionListener {
        //键盘展开收起
        fun onExtendLayoutChanged(show: Boolean)
        fun sendText(content: String?)
        fun sendEmojiGif(url: String)
        fun onInputHidden()
        fun onTextChanged2(text: String)
        fun onLayoutRefresh()
        fun onTakePhoto()
        fun onGiftClick()
        fun onRequestClick()
        fun onAddClick()
        fun onAudioBanClick()
        fun onCoinAskClick()
    }

    /**
     * Ticks every second for the given duration and writes back into the owning view's button and
     * running flag.
     */
    class CaAskCountDownTimer(
        millis: Long,
        private val view: MessageInputView
    ) : CountDownTimer(millis, 1000) {

        override fun onFinish() {
            view.caAskCountDownIsRunning = false
            view.mView?.tvCoinAsk?.setBackgroundResource(AppResIds.coinAskBg)
            view.mView?.tvCoinAsk?.text = LocaleManager.getString2(StringResIds.coinAsk)
            view.mView?.tvCoinAsk?.alpha = 1f
        }

        override fun onTick(millisUntilFinished: Long) {

            // Adding one makes the label count down to 1 rather than 0: 4500 ms remaining shows 5,
            // and 200 ms shows 1.
            view.mView?.tvCoinAsk?.text = "${LocaleManager.getString2(StringResIds.coinAsk)}(${millisUntilFinished / 1000 + 1})"
        }
    }

}
