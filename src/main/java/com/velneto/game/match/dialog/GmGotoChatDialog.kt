/*
 * Shows a fixed-size dialog that taps outside cannot close, where the user edits a prefilled
 * message to a match target and sends it. Opening inflates the binding, fills avatars and texts
 * from mChatData, and focuses the input with the keyboard. Tapping send trims the text and calls
 * sayHi, and both callbacks end in realSendMsg. That method hides the keyboard, dismisses the
 * dialog and routes the text, so the message goes out whatever the API returns. Exposure and click
 * events go to the analytics plugin.
 */
package com.velneto.game.match.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import app.auth5.AuthManager
import app.client.NetworkManager
import app.common2.ToastUtils
import app.util5.dpToPx
import image.loadBackgroundWithDefaults
import image.loadUrlWithDefaults
import app.locale2.LocaleManager
import app.router2.Router
import app.text.isNullish
import app.util5.KeyboardUtils
import analytics.AnalyticsApi
import app.analytics3.AnalyticsSdk
import com.cydanix.ViewUtils
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.velneto.game.match.bean.GmGotoChatData
import com.velneto.game.match.databinding.DialogGmGotoChatBinding
import gamematch.DrawableRes2
import gamematch.GameErrorCode
import gamematch2.GameMatchApi
import statistics.BaseEvent

class GmGotoChatDialog : BaseDialogFragment() {

    companion object {
        private const val TAG = "GmGotoChatDialog"

        /**
         * bindData stores the data in mChatData. Every later read uses safe calls, so null data
         * yields empty texts and null ids.
         */
        fun newInstance(chatData: GmGotoChatData?): GmGotoChatDialog {
            val dialog = GmGotoChatDialog()
            dialog.bindData(chatData)
            return dialog
        }
    }

    private var mChatData: GmGotoChatData? = null
    private var mBinding: DialogGmGotoChatBinding? = null

    private fun bindData(chatData: GmGotoChatData?) {
        mChatData = chatData
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates only once; a recreated view reuses the same binding and root.
        if (mBinding == null) {
            mBinding = DialogGmGotoChatBinding.inflate(inflater, container, false)
        }
        return mBinding?.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the dialog logs another exposure event.
        sensorPopupExpose()
    }

    override fun onStart() {
        super.onStart()
        // Copied to a local so the null check smart-casts the result of getDialog().
        val dialog = dialog
        if (dialog != null) {
            // With cancel off, back and outside taps do nothing; only the emojiButton handler or
            // realSendMsg closes the dialog.
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)

            // 316 x 386 dp, the same size the background image is requested at. The dialog shows
            // already, so the size is handed to its window rather than written into its attributes.
            dialog.window?.setLayout(316.dpToPx(), 386.dpToPx())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Runs after initView so the input already holds the prefilled text when it takes focus.
        showKeyBoard()
    }

    private fun initView() {
        val memberData = AuthManager.memberManager.currentMember
        val mImage = mBinding?.root
        mImage.loadBackgroundWithDefaults(resId = DrawableRes2.gotoChatBackground,
                requestWidth = ViewUtils.dp(316),
                requestHeight = ViewUtils.dp(386))
        /** set header **/
        val mineAvatar = mBinding?.sendButton
        // The current member's avatar, falling back to avatar_url when avatar is null.
        mineAvatar.loadUrlWithDefaults(urlString = memberData.avatar
                ?: memberData.avatar_url, circleCrop = true)

        val otherAvatar = mBinding?.closeButton
        otherAvatar.loadUrlWithDefaults(urlString = mChatData?.target?.avatar, circleCrop = true)

        /** set title **/
        val title = mBinding?.submitText
        title?.text = mChatData?.title ?: ""

        /** set desc **/
        if (LocaleManager.isRtlLayout) {
            mBinding?.titleText?.textDirection = View.TEXT_DIRECTION_RTL
        } else {
            mBinding?.titleText?.textDirection = View.TEXT_DIRECTION_LTR
        }

        val desc = mBinding?.titleText
        desc?.text = mChatData?.desc ?: ""

        /** input text **/
        val etInputText = mBinding?.inputEditText
        etInputText?.setText(mChatData?.text ?: "")

        // Puts the cursor after the prefilled text: for "hi there" the length 8 places it at the
        // end, and no text gives 0.
        val countText = mChatData?.text?.length ?: 0
        mBinding?.inputEditText?.setSelection(countText)

        /** dismiss **/
        mBinding?.emojiButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // State loss is allowed so a tap after the state is saved still dismisses without
                // throwing; the close event is logged last.
                dismissAllowingStateLoss()
                KeyboardUtils.hideKeyboard(mBinding?.inputEditText)
                sensorPopupClick("close")
            }
        })

        /** send text message **/
        mBinding?.hintText?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                sensorPopupClick("send")
                // Surrounding whitespace is trimmed, so "  hi " is sent as "hi"; text that
                // isNullish rejects only shows the empty-content toast.
                val value = mBinding?.inputEditText?.text?.trim().toString()
                if (!value.isNullish()) {
                    createConversation(value)
                } else {
                    ToastUtils.showTextToast(LocaleManager.getString2(GameErrorCode.emptyContentTip))
                }
            }
        })
    }

    private fun showKeyBoard() {
        // Waits 100 ms so the view is laid out and attached before focus and the soft keyboard are
        // requested.
        mBinding?.inputEditText?.postDelayed({
            mBinding?.inputEditText?.isFocusable = true
            mBinding?.inputEditText?.isFocusableInTouchMode = true
            mBinding?.inputEditText?.requestFocus()
            val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.showSoftInput(mBinding?.inputEditText, 0)
        }, 100)
    }

    private fun createConversation(content: String) {
        val api = NetworkManager.createService(GameMatchApi::class.java)
        // Both callbacks carry the same trimmed content, and both end in realSendMsg.
        api.sayHi(memberId = mChatData?.target?.id, source = "PlayTogether").enqueueApi {
            onSuccess(SuccessCallback2(this@GmGotoChatDialog, content))
            onError(FailureCallback(this@GmGotoChatDialog, content))
        }
    }

    /**
     * Called from SuccessCallback2 and FailureCallback. It hides the keyboard first, then
     * dismisses and routes member_id and content.
     */
    internal fun realSendMsg(inputContent: String) {
        /**  hide keyboard **/

        KeyboardUtils.hideKeyboard(mBinding?.inputEditText)
        dismissAllowingStateLoss()
        /** send the text message through the router **/

        Router.route("/send/text/msg")
                .addParameter("member_id", mChatData?.target?.id)
                .addParameter("content", inputContent)
                .addParameter("risk_type", "")
                .build()
    }


    /**
     * sensor
     * @param btnContent the content of the clicked button
     */
    private fun sensorPopupClick(btnContent: String) {
        val baseEvent = BaseEvent(name = "alrivio_popup_click")
        baseEvent.put("title", "game_letchat")
        baseEvent.put("button_content", btnContent)
        // attachment_id comes from target.memberId, while sayHi and the route use target.id; it
        // falls back to an empty string when absent.
        baseEvent.put("attachment_id", mChatData?.target?.memberId ?: "")

        // When no AnalyticsApi plugin is found, the event is dropped.
        val module = AnalyticsSdk.findPlugin(AnalyticsApi::class.java)
        module?.handleEvent(baseEvent)
    }

    private fun sensorPopupExpose() {
        /** popup expose **/
        val baseEvent = BaseEvent(name = "alrivio_popup_expose")
        baseEvent.put("title", "game_letchat")
        baseEvent.put("attachment_id", mChatData?.target?.memberId ?: "")

        val module = AnalyticsSdk.findPlugin(AnalyticsApi::class.java)
        module?.handleEvent(baseEvent)
    }
}
