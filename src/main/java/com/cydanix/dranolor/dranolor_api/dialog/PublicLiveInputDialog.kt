/*
 * Hosts a bottom-anchored chat input dialog for a public live room that sends text, picked images,
 * GIF emojis and dice rolls. The companion factory stores the room, an optional name to mention, a
 * scene flag and two callbacks in fields before the dialog is shown. When the view is first
 * inflated, initView wires the controls and opens the keyboard. Text goes back to the caller
 * through inputCallback, while image, GIF and dice messages go straight to the chat API. The input
 * area switches between the soft keyboard and an emoji panel that is built lazily.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import app.auth5.AuthManager
import app.client.NetworkManager
import app.common2.ToastUtils
import app.dranolor.api.DranoLorApi
import app.dranolor.state.DranoLorState
import resource.ResourceHelper
import app.log2.LogFacade
import app.router2.Router
import app.text.isNullish
import com.sensorsdata.analytics.android.autotrack.aop.DialogTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.ViewIds2
import com.cydanix.dranolor.dranolor_api.bean.Meta
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogInputBinding
import com.cydanix.dranolor.dranolor_api.utils.ImageUploader
import com.alrivio.core.common.api.request
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.core.uikit.emoji.view.UiKitEmojiView
import com.alrivio.feature.config.bean.AppConfiguration
import com.velneto.core.uikit.picker.PickerDelegateFragment
import app.config2.ConfigManager
import java.io.File
import kotlin.random.Random
import media.FileItem

/**
 * The dialog is a fragment whose callbacks are held in plain fields, not in the arguments bundle,
 * so the owner supplies them through create.
 */
class PublicLiveInputDialog : BaseDialogFragment() {
    private val TAG = "PublicLiveInputDialog"

    private var mBinding: PublicLiveDialogInputBinding? = null
    private var mRoomId: Int? = null
    private var mAtName: String? = null
    private var inputCallback: ((String) -> Unit)? = null
    private var mShowCallback: (() -> Unit)? = null
    private var inputMethodManager: InputMethodManager? = null

    private val diceUrl = "https://img.velneto.com/upload/files/202303/2023032317143728829119.webp"

    /**
     * A scene of 1 hides both the image and the emoji buttons, leaving text input only; any other
     * value, null included, shows them.
     */
    private var mScene: Int? = 0

    private var emojiView: UiKitEmojiView? = null

    companion object {
        /**
         * The setters run inside also, so every field is set before the instance is returned and
         * attached.
         */
        fun create(
            roomId: Int,
            atName: String?,
            scene: Int? = 0,
            showCallback: (() -> Unit)? = null,
            inputCallback: ((String) -> Unit)? = null,
        ): PublicLiveInputDialog {
            return PublicLiveInputDialog().also {
                it.setShowCallback(showCallback)
                it.setInputCallback(inputCallback)
                it.setRoomId(roomId)
                it.setAtName(atName)
                it.setScene(scene)
            }
        }
    }

    private fun setShowCallback(showCallback: (() -> Unit)?) {
        mShowCallback = showCallback
    }

    private fun setInputCallback(inputCallback: ((String) -> Unit)? = null) {
        this.inputCallback = inputCallback
    }

    private fun setRoomId(roomId: Int) {
        mRoomId = roomId
    }

    private fun setAtName(atName: String?) {
        mAtName = atName
    }

    private fun setScene(scene: Int?) {
        mScene = scene
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This changes the host activity's window, not the dialog's, so that the soft keyboard
        // pans the screen instead of resizing it.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        inputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The anonymous Dialog clears its window background and passes itself to onDialogCreate
        // from the base class. It also reports each show call to the analytics helper.
        return object : Dialog(requireActivity(), theme) {
            override fun onCreate(savedInstanceState: Bundle?) {
                super.onCreate(savedInstanceState)

                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                onDialogCreate(this)
            }

            @SensorsDataInstrumented
            override fun show() {
                super.show()
                DialogTrackHelper.trackDialogShow(this)
            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Router.inject(this)
        // If the binding already exists, it is reused, so initView and the show callback run only
        // on the first inflation, even when the view is requested again.
        if (mBinding == null) {
            mBinding = PublicLiveDialogInputBinding.inflate(inflater, container, false)
            initView()

            mShowCallback?.invoke()
        }

        return mBinding?.root
    }

    private fun initView() {
        showKeyboard()

        // The keyboard's Send action and the send button follow the same path: blank text shows a
        // toast and keeps the dialog open, and any other text goes to inputCallback before the
        // dialog is dismissed.
        mBinding?.inputView?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                val text = mBinding?.inputView?.text.toString()
                if (text.isNullish()) {
                    ToastUtils.showTextToast(ResourceHelper.getString(StringRes2.public_live_input_empty))
                    return@setOnEditorActionListener false
                }
                inputCallback?.invoke(text)
                dismissAllowingStateLoss()
            }
            false
        }

        mBinding?.sendButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                val text = mBinding?.inputView?.text.toString()
                if (text.isNullish()) {
                    ToastUtils.showTextToast(ResourceHelper.getString(StringRes2.public_live_input_empty))
                    return
                }
                inputCallback?.invoke(text)
                // Dismissal is skipped when the fragment is no longer attached to a manager.
                if (fragmentManager != null) {
                    dismissAllowingStateLoss()
                }
            }
        })

        mBinding?.imageButton?.run {
            this.visibility = if (mScene == 1) View.GONE else View.VISIBLE
        }
        mBinding?.emojiButton?.run {
            this.visibility = if (mScene == 1) View.GONE else View.VISIBLE
        }
        mBinding?.imageButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {

                // The picker allows a single file, which it compresses and converts automatically,
                // and it is attached to the picker container inside this dialog.
                PickerDelegateFragment.Builder()
                    .setAutoCompress(true)
                    .setAutoConvert(true)
                    .setMaxSelectCount(1)
                    .setListener { requestKey, result ->
                        val fileItems = result.getParcelableArrayList<FileItem>(requestKey)
                        // Only the first item is used. A null list, an empty list, a missing path
                        // or a failed File construction each end with the invalid-image toast and
                        // nothing is uploaded.
                        if (fileItems != null && fileItems.size > 0) {
                            val file = fileItems[0].path?.let {
                                runCatching {
                                    File(it)
                                }.getOrNull()
                            }
                            if (file == null) {
                                ToastUtils.showTextToast(ResourceHelper.getString(StringRes2.public_live_image_invalid))
                                return@setListener
                            }
                            // The chat message and the dismissal wait for the upload callback,
                            // which receives the remote URL that sendImageMessage then posts.
                            ImageUploader.uploadImage(file) { url ->
                                sendImageMessage(url)
                                if (fragmentManager != null) {
                                    dismissAllowingStateLoss()
                                }
                            }
                        } else {
                            ToastUtils.showTextToast(ResourceHelper.getString(StringRes2.public_live_image_invalid))
                        }
                    }
                    .attachTo(this@PublicLiveInputDialog, ViewIds2.picker_container)
            }
        })
        // Focusing the input again, for example after the emoji panel was open, hides the panel
        // and restores the send button through showKeyboard.
        mBinding?.inputView?.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                showKeyboard()
            }
        }
        mBinding?.emojiButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                showEmoji()
            }
        })
    }

    /**
     * Switching to emoji hides the keyboard and the send button right away, then shows the panel
     * after a 100 ms delay.
     */
    private fun showEmoji() {
        val context = context ?: return

        val binding = mBinding ?: return

        binding.inputView.clearFocus()

        inputMethodManager?.hideSoftInputFromWindow(binding.emojiButton.windowToken, 0)
        binding.sendButton.visibility = View.GONE

        binding.inputView.postDelayed({
            binding.emojiContainer.visibility = View.VISIBLE


            // The emoji view is created once and kept in a field, so later toggles only show the
            // container again.
            if (emojiView == null) {
                // isUrlModel is the inverse of the remote emoji collection switch, and a missing
                // config or switch counts as false. For example, a null config gives isUrlModel =
                // true.
                val isUrlModel = !(ConfigManager.getModuleConfig()
                    .get()?.tt_ab_switch?.emoji_collection_switch
                    ?: false)
                val diceGif = diceUrl

                emojiView = UiKitEmojiView(
                    context,
                    false,
                    false,
                    UiKitEmojiView.EmojiSceneType.PUBLIC_LIVE,
                    diceGif,
                    isUrlModel
                )
                binding.emojiContainer.addView(emojiView)

                emojiView?.setListener(object : UiKitEmojiView.GifClickListener {
                    override fun clickEmojiGif(url: String?, tagId: String?) {
                        // The dice entry is recognised by its URL. Tapping it rolls a number
                        // locally, and every other entry is sent as a GIF image message.
                        if (url == diceGif) {
                            sendDiceMessage()
                        } else {
                            sendGifImageMessage(url)
                        }

                        // gif 表情额外以自定义消息发送
                        if (url?.endsWith(".gif") == true ) {
                            sendExpressionEmoji(url)
                        }
                        if (fragmentManager != null) {
                            dismissAllowingStateLoss()
                        }
                    }

                })
            }
        }, 100)
    }

    /**
     * The method does nothing when the URL is nullish. Otherwise it posts a "gif" chat message to
     * the room passed to create, and only errors are logged.
     */
    private fun sendGifImageMessage(imageUrl: String?) {
        if (imageUrl.isNullish()) return

        val api = NetworkManager.createService(DranoLorApi::class.java)
        api.sendChatMessage(PublicLiveChatMsgBean().also { bean ->
            bean.room_id = mRoomId
            bean.meta_type = "gif"
            bean.meta = Meta().also { meta ->
                meta.url = imageUrl
            }
        })?.request {
            onError { call, result -> LogFacade.info(TAG, "sendChatMessage ::\nresult = $result") }
            onSuccess { call, data ->

            }
            onFailure { call, error ->
            }
        }
    }

    /**
     * The room id comes from the shared live state, not from mRoomId. The id string is parsed with
     * toIntOrNull, so a non-numeric or missing id is sent as null. The dialog is dismissed again
     * when the call succeeds.
     */
    private fun sendExpressionEmoji(url: String){
        val api = NetworkManager.createService(DranoLorApi::class.java)
        val room = DranoLorState.currentRoom
        val roomId = room?.id?.toIntOrNull()
        // The expression type is 5 and the result is 0 for every GIF sent this way.
        api.sendSelfDefinedMsg(roomId,generateBodyJson(5,0,url)).request {
            onSuccess { call, data ->
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * The JSON is built by string interpolation. The user id is quoted as a string, but member_id
     * is inserted raw, so a missing current member yields the literal null. For example, user "42"
     * with member 7 gives "id": "42", "member_id": 7.
     */
    private fun generateBodyJson(
        expressionType: Int,
        expressionResult: Int,
        expressionUrl: String,
    ): String {
        // 构造 RANDOM_EMOTION 消息的 JSON 字符串

        return """
        {
          "msgType": "RANDOM_EMOTION",
          "member": {
            "id": "${AuthManager.getUserId()}",
            "member_id": ${AuthManager.getMemberManager().getCurrentMember()?.member_id}
          },
          "random_expression": {
            "expression_type": $expressionType,
            "expression_result": $expressionResult,
            "expression_url": "$expressionUrl"
          }
        }
    """.trimIndent()
    }

    /**
     * The method runs after an upload and posts an "image" chat message with the uploaded URL. A
     * nullish URL sends nothing.
     */
    private fun sendImageMessage(imageUrl: String?) {
        if (imageUrl.isNullish()) return

        val api = NetworkManager.createService(DranoLorApi::class.java)
        api.sendChatMessage(PublicLiveChatMsgBean().also { bean ->
            bean.room_id = mRoomId
            bean.meta_type = "image"
            bean.meta = Meta().also { meta ->
                meta.url = imageUrl
            }
        })?.request {
            onError { call, result -> LogFacade.info(TAG, "sendChatMessage ::\nresult = $result") }
            onSuccess { call, data ->

            }
            onFailure { call, error ->
            }
        }
    }

    private fun sendDiceMessage() {
        // nextInt's upper bound is exclusive, so the roll is a uniform value from 1 to 6, sent as
        // text in meta.content.
        val value = Random.nextInt(1, 7)
        val api = NetworkManager.createService(DranoLorApi::class.java)
        api.sendChatMessage(PublicLiveChatMsgBean().also { bean ->
            bean.room_id = mRoomId
            bean.meta_type = "dice"
            bean.meta = Meta().also { meta ->
                meta.content = value.toString()
            }
        })?.request {
            onError { call, result -> LogFacade.info(TAG, "sendChatMessage ::\nresult = $result") }
            onSuccess { call, data ->

            }
            onFailure { call, error ->
            }
        }

    }

    /**
     * The emoji panel is hidden and the send button shown at once. Focus, the keyboard request and
     * the one-time mention prefix wait 100 ms so the view is attached and laid out first.
     */
    private fun showKeyboard() {
        mBinding?.emojiContainer.run {
            this?.visibility = View.GONE
        }
        mBinding?.sendButton.run {
            this?.visibility = View.VISIBLE
        }
        mBinding?.inputView?.postDelayed({
            mBinding?.inputView?.isFocusable = true
            mBinding?.inputView?.isFocusableInTouchMode = true
            mBinding?.inputView?.requestFocus()
            inputMethodManager?.showSoftInput(mBinding?.inputView, 0)

            mAtName?.let {
                mBinding?.inputView?.setText("@$it ")
                // The cursor is placed after the trailing space. For example, the name "Ann" gives
                // "@Ann " with the selection at 5.
                mBinding?.inputView?.setSelection("@$it ".length)
                mAtName = null
            }
        }, 100)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Clearing the callback stops a late send from calling into the owner after the fragment
        // is gone.
        inputCallback = null
    }

    override fun onStart() {
        // The dialog window is anchored to the bottom of the screen, stretched to full width and
        // stripped of decor padding, so the input bar fills the screen's bottom edge.
        dialog?.window?.attributes?.gravity = Gravity.BOTTOM
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)

        super.onStart()
    }
}
