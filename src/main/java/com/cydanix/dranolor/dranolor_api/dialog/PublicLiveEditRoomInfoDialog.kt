/*
 * Shows a full-width, bottom-anchored dialog for editing the current live room's name. It also
 * offers a password switch and a button that cycles through random names fetched from the server.
 * onCreateView inflates the layout once, then on a lifecycle coroutine fills the name from
 * DranoLorState.currentRoom, requests random names, sets the switch and only then attaches
 * listeners. Saving, or confirming in the unsaved-changes prompt, goes through createPublicLive to
 * submit, which closes the dialog only when the server accepts. DranoLorState.currentRoom is read
 * throughout and is updated after each successful lock or edit request.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import app.client.NetworkManager
import app.event.EventBusHelper
import app.event5.DialogEvent
import app.dranolor.api.DranoLorApi
import app.dranolor.state.DranoLorState
import app.locale2.LocaleManager
import app.log2.LogFacade
import app.router2.Router
import app.common2.ToastUtils
import app.text.isNullish

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import androidx.lifecycle.coroutineScope

import com.cydanix.dranolor.dranolor_api.StringRes
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveEditBody
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogEditRoomNameBinding
import com.cydanix.dranolor.dranolor_api.utils.LiveEventReporter
import com.alrivio.core.common.api.request
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.core.uikit.view.UiKitSwitchButton

class PublicLiveEditRoomInfoDialog : BaseDialogFragment() {

    companion object {
        fun newInstance(): PublicLiveEditRoomInfoDialog {
            return PublicLiveEditRoomInfoDialog()
        }
    }

    private val TAG = "PublicLiveEditRoomDialog"

    private var mBinding: PublicLiveDialogEditRoomNameBinding? = null
    /**
     * Stays null until getRandomName succeeds; mRandomIndex is never reset, and the modulo on each
     * click keeps it in range.
     */
    private var mRandomNameList: List<String>? = null
    private var mRandomIndex: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        LiveEventReporter.reportElementClick("public_audio", "edit_room_information")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Router.inject(this)
        // The binding is kept across view recreation, so the setup coroutine runs once per dialog
        // instance and later calls return the same root.
        if (mBinding == null) {
            mBinding = PublicLiveDialogEditRoomNameBinding.inflate(inflater, container, false)
            lifecycle.coroutineScope.launchSafe {
                initView()
                getRandomName()
                // The initial switch state is set before initListeners attaches its listener, so
                // the listener is not yet in place when this call runs.
                mBinding?.passwordSwitch?.toggleSwitch(DranoLorState.currentRoom?.lock_state == true)
                initListeners()
            }
        }
        return mBinding?.root
    }

    private fun getRandomName() {
        val liveApi = NetworkManager.createService(DranoLorApi::class.java)
        // With no room or game card, category 0 is requested.
        liveApi.getFillCardCategories(DranoLorState.currentRoom?.ext?.game_card?.tag_type_id ?: 0)
            .request {
                onSuccess { _, data ->
                    val localList = data?.firstOrNull { item ->
                        item.tag_id == DranoLorState.currentRoom?.ext?.game_card?.tag_id
                    }
                    mRandomNameList = localList?.random_room_name

                    //没有不要显示
                    if (mRandomNameList?.isNotEmpty() == true) {
                        mBinding?.randomNameButton?.visibility = View.VISIBLE
                    } else {
                        mBinding?.randomNameButton?.visibility = View.GONE
                    }
                }
            }
    }

    private fun clearPassword() {
        val liveApi = NetworkManager.createService(DranoLorApi::class.java)
        // A room id that is not numeric becomes null here.
        liveApi.lockRoom(DranoLorState.currentRoom?.id?.toIntOrNull(), 0, "")
            .request {
                onSuccess { _, _ ->
                    DranoLorState.currentRoom?.lock_state = false
                    DranoLorState.dataHolder?.refreshRoomInfo()
                    mBinding?.passwordSwitch?.toggleSwitch(false)
                }
                onFailure { _, result ->
                    LogFacade.e(TAG, "sendChatMessage ::\nresult = $result")
                }
                onError { _, _ -> }
            }
    }

    private fun initListeners() {
        mBinding?.closeButton?.setOnClickListener {
            //先检测 有没有变化
            val trim = mBinding?.roomNameEdit?.text.toString().trim()
            if (trim == DranoLorState.currentRoom?.title_theme) {
                dismissAllowingStateLoss()
            } else {
                showTipDialog()
            }
        }
        mBinding?.passwordSwitch?.setOnStateChangedListener(object : UiKitSwitchButton.OnStateChangedListener {
            override fun toggleToOff(view: UiKitSwitchButton?) {
                clearPassword()
            }

            override fun toggleToOn(view: UiKitSwitchButton?) {
                // This dialog closes first; the password screen is opened by whoever handles the
                // "set_password" event.
                dismissAllowingStateLoss()
                showSetPassword()
            }

        })
        mBinding?.saveButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                createPublicLive()
            }
        })
        //随机换一个
        mBinding?.randomNameButton?.setOnClickListener {
            val listSize = mRandomNameList?.size?.toInt() ?: 0
            // Example: 3 names with mRandomIndex 4 gives 4 % 3 = 1, the second name. With a null
            // or empty list, index 0 yields null, so the field is cleared.
            val name = mRandomNameList?.getOrNull(if (listSize == 0) 0 else (mRandomIndex % listSize)) ?: ""
            mBinding?.roomNameEdit?.setText(name)
            val length = name.length
            // The cursor goes to the end of names shorter than 15 characters; a 20-character name
            // puts it at position 15.
            mBinding?.roomNameEdit?.setSelection(if (length >= 15) 15 else length)
            mRandomIndex++
        }
        mBinding?.backgroundButton?.setOnClickListener {
            Router.route("/friend/live/background_select").navigate()
        }
    }

    private fun initView() {
        val dranoLorState = DranoLorState
        // The name is prefilled only when isNullish rejects nothing, and the cursor is placed
        // after it.
        if (dranoLorState.currentRoom?.title_theme.isNullish().not()) {
            mBinding?.roomNameEdit?.setText(dranoLorState.currentRoom?.title_theme)
            val length = mBinding?.roomNameEdit?.text?.run {
                length
            } ?: 0
            mBinding?.roomNameEdit?.setSelection(length)
        }
        // Focus and the keyboard are deferred by 150 ms; if the dialog has lost its context by
        // then, no keyboard is shown.
        mBinding?.roomNameEdit?.postDelayed({
            mBinding?.roomNameEdit?.isFocusable = true
            mBinding?.roomNameEdit?.isFocusableInTouchMode = true
            mBinding?.roomNameEdit?.requestFocus()

            val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.showSoftInput(mBinding?.roomNameEdit, 0) // show软键盘
        }, 150)

        mBinding?.backgroundButton?.visibility = View.GONE
        mBinding?.hiddenLayout?.visibility = View.GONE // 隐藏
        // 以下房间模式及联赛房不展示这两项
        val mode: Int = dranoLorState.currentRoom?.mode ?: 0
        val modes = listOf(24, 27, 20, 22, 28, 30)
        if (mode in modes || dranoLorState.currentRoom?.isLeagueRoom() == true) {
            mBinding?.passwordLayout?.visibility = View.GONE
            mBinding?.modeLayout?.visibility = View.GONE
        }
    }

    override fun onStart() {
        // Window attributes are set before super.onStart so the dialog opens at the bottom, full
        // width and without padding.
        dialog?.window?.attributes?.gravity = Gravity.BOTTOM
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        super.onStart()
    }

    private fun showSetPassword() {
        EventBusHelper.post(DialogEvent("set_password"))
    }

    private fun showTipDialog() {
        // "Don't save" just closes; "Save" closes this dialog and then runs the same validation
        // and request as the save button.
        DranoLorRoomCommonDialog.newInstance().setContent(LocaleManager.getString(StringRes.saveChangesTip))
            .setLeftText(LocaleManager.getString(StringRes.dontSaveText))
            .setRightText(LocaleManager.getString(StringRes.saveText))
            .setLeftListener { dismissAllowingStateLoss() }
            .setRightListener {
                dismissAllowingStateLoss()
                createPublicLive()
            }
            .show(childFragmentManager, "DranoLorRoomCommonDialog")
    }

    private fun createPublicLive() {
        LiveEventReporter.reportElementClick("public_audio", "save_room_information")
        val body = mBinding?.roomNameEdit?.text
        val content: String = body.toString().trim()
        // When isNullish rejects the trimmed name, only a toast is shown and no request is sent.
        if (content.isNullish()) {
            ToastUtils.show(LocaleManager.getString(StringRes.emptyRoomNameTip))
            return
        }

        //傳遞數據
        submit(content)
    }

    private fun submit(title: String) {
        val roomApi = NetworkManager.createService(DranoLorApi::class.java)
        // The body carries the room id (null if not numeric), the trimmed title and the room's
        // current game card.
        val body = PublicLiveEditBody()
        val dranoLor = DranoLorState
        body.room_id = dranoLor.currentRoom?.id?.toIntOrNull()
        body.title_theme = title
        body.card_info = dranoLor.currentRoom?.ext?.game_card
        // Only success closes the dialog. On failure it stays open with the typed name. The room's
        // top bar shows the name the server answered.
        roomApi.editRoom(body).request {
            onSuccess { _, room ->
                room?.let { dranoLor.currentRoom?.title_theme = it.title_theme }
                dranoLor.dataHolder?.refreshRoomInfo()
                dismissAllowingStateLoss()
            }
        }
    }
}
