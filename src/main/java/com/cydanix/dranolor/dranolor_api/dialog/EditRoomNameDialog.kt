/*
 * Lets the user rename the current room with a centered dialog that is pre-filled with the room's
 * title. The trimmed new name goes to the room edit API, and on success it is written into
 * DranoLorState and passed to the caller's callback. A companion-level isShowing flag stops a
 * second copy from opening; onCreate sets it, and every dismiss or destroy path clears it. The
 * dialog also listens on the event bus and closes itself when a ModerationEvent arrives.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.dranolor.api.DranoLorApi
import app.client.NetworkManager
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveEditBody
import com.cydanix.dranolor.dranolor_api.databinding.DialogEditRoomNameBinding
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import app.common2.ToastUtils
import app.event4.ModerationEvent
import app.event.EventBusHelper
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.router2.Router
import app.dranolor.state.DranoLorState
import text.StringUtils2

class EditRoomNameDialog() : BaseDialogFragment() {
    private var mBinding: DialogEditRoomNameBinding? = null
    private val TAG = "EditRoomNameDialog"
    /**
     * Set through show() before the dialog is added; it receives the trimmed name only after the
     * server accepts the edit.
     */
    private var mOnRoomNameChangedListener: ((String) -> Unit)? = null

    companion object {
        /**
         * Shared by all instances, so it tells whether any rename dialog is live, not just this
         * one.
         */
        private var isShowing: Boolean = false

        fun isShowing() = isShowing

        fun create(): EditRoomNameDialog {
            return EditRoomNameDialog()
        }

        fun show(onRoomNameChanged: (String) -> Unit) {
            // Returns silently when a dialog is already up or the current fragment is a
            // RoomModeSelectDialog; in those cases the callback is never invoked.
            if (isShowing) return
            val baseFragment = NavigationManager.getCurrentFragment()
            if (baseFragment is RoomModeSelectDialog) return
            val dialog = create().setOnRoomNameChangedListener(onRoomNameChanged)
            NavigationManager.showDialog(dialog)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with unregister in onDestroy; without it onLogoutEvent would receive nothing.
        EventBusHelper.register(this)
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // Cleared again by onDismiss, onDestroy and dismissAllowingStateLoss.
        isShowing = true
    }

    override fun onStart() {
        // Window attributes are set before super.onStart() to center the dialog, stretch it to
        // full width and drop the default background and decor padding.
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        super.onStart()

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Router.inject(this)
        // The view is inflated once per instance, so a recreated view reuses the existing binding
        // and its listeners instead of rebuilding them.
        if (mBinding == null) {
            mBinding = DialogEditRoomNameBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    private fun initView() {
        mBinding?.run {
            val currentRoom = DranoLorState.currentRoom
            val roomName = currentRoom?.title_theme
            // With no current room or a nullish title, the field stays empty and the clear icon
            // keeps its layout visibility; otherwise the cursor moves to the end of the pre-filled
            // title.
            if (!StringUtils2.isNullish(roomName)) {
                tvTxtRoomName.setText(roomName)
                val editable = tvTxtRoomName.text
                if (editable != null) {
                    tvTxtRoomName.setSelection(editable.length)
                }
                ivClear.visibility = View.VISIBLE
            }
            ivClear.setOnClickListener {
                tvTxtRoomName.setText("")
            }
            ivRoomClose.setOnClickListener {
                dismissAllowingStateLoss()
            }
            tvSkipButton.setOnClickListener {
                dismissAllowingStateLoss()
            }
            // Taps pass through NoDoubleClickListener's filter before saveRoomName runs.
            tvConfirmButton.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    saveRoomName()
                }
            })
        }
    }

    private fun saveRoomName() {
        // For example, "  Lobby " is sent as "Lobby", while all-space input trims to an empty
        // string and is caught here before any request.
        val roomName = mBinding?.tvTxtRoomName?.text.toString().trim()
        if (StringUtils2.isNullish(roomName)) {
            ToastUtils.showTextToast(LocaleManager.getString(StringRes2.room_name_empty))
            return
        }
        submit(roomName)
    }

    private fun submit(roomName: String) {
        val service = NetworkManager.createService(DranoLorApi::class.java)
        val body = PublicLiveEditBody()
        // toIntOrNull yields null for an id that is missing or not a plain integer, so "12"
        // becomes 12 but "12a" becomes null, and the request is still sent.
        body.room_id = DranoLorState.currentRoom?.id?.toIntOrNull()
        body.title_theme = roomName
        // The room's current game card is sent back along with the new title.
        body.card_info = DranoLorState.currentRoom?.ext?.game_card
        service.editRoom(body).enqueueApi {
            onSuccess { _, _ ->
                dismissAllowingStateLoss()
                // The room's top bar takes the new name, as the room's own edit sheet hands it on.
                DranoLorState.currentRoom?.title_theme = roomName
                DranoLorState.dataHolder?.refreshRoomInfo()
                // Local state is updated and refreshed before this callback runs, so the callback
                // sees the stored title already changed.
                mOnRoomNameChangedListener?.invoke(roomName)
                ToastUtils.showTextToast(LocaleManager.getString(StringRes2.room_name_saved))
            }
            // On failure the dialog stays open with the typed name for a retry; only the server's
            // error text is toasted.
            onError { _, error ->
                ToastUtils.showTextToast(error?.error)
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Each dismiss path clears the shared flag so show() can open the dialog again.
        isShowing = false
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
        isShowing = false
    }

    override fun dismissAllowingStateLoss() {
        // super is called only while attached to a FragmentManager; the flag is cleared either
        // way, so calls after detachment only reset the flag.
        if (isAdded && fragmentManager != null) {
            super.dismissAllowingStateLoss()
        }
        isShowing = false
    }

    /**
     * Delivered on the main thread, where dismissing is allowed, whatever thread posted the
     * ModerationEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogoutEvent(event: ModerationEvent) {
        dismissAllowingStateLoss()
    }

    /**
     * Returns this so it can be chained after create(), as show() does.
     */
    fun setOnRoomNameChangedListener(onRoomNameChanged: (String) -> Unit): EditRoomNameDialog {
        mOnRoomNameChangedListener = onRoomNameChanged
        return this
    }
}
