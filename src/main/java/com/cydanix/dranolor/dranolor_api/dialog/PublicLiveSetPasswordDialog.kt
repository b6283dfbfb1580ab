/*
 * Collects a four-digit password and asks the server to lock a room with it. The room id arrives
 * through the arguments built by newInstance and is read in onCreate. The PasswordEditText
 * callbacks keep mPassword equal to the current input. The double-tap-guarded second button sends
 * lockRoom only when the input has exactly four characters. On success the shared room state is
 * marked locked, the room info is refreshed and the dialog closes. The custom Dialog hides the
 * keyboard before every dismiss and reports each show to the analytics helper.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sensorsdata.analytics.android.autotrack.aop.DialogTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogSetPasswordBinding
import com.cydanix.dranolor.dranolor_api.view.PasswordEditText
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import app.client.NetworkManager
import app.dranolor.api.DranoLorApi
import app.dranolor.state.DranoLorState
import app.text.isNullish
import app.uikit.DialogAnimStyles
import app.util5.KeyboardUtils
import app.util5.dpToPx

class PublicLiveSetPasswordDialog: BaseDialogFragment() {

    companion object {
        const val BUNDLE_KEY_ROOM_ID = "room_id"

        fun newInstance(roomId: Int?): PublicLiveSetPasswordDialog {
            val fragment = PublicLiveSetPasswordDialog()
            val bundle = Bundle()
            // A Bundle cannot hold a null Int, so a missing room id is stored as 0.
            bundle.putInt(BUNDLE_KEY_ROOM_ID, roomId ?: 0)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var mBinding: PublicLiveDialogSetPasswordBinding? = null
    private var mRoomId: Int? = null
    /**
     * Starts empty, so pressing the second button before any input sends no request.
     */
    private var mPassword: String = ""

    private fun hideKeyboard() {
        // KeyboardUtils needs an Activity; in any other context the keyboard is left as it is.
        if (context != null && context is Activity) {
            KeyboardUtils.hideKeyboard(context as Activity, mBinding?.passwordEditText?.getEditText())
        }
    }

    private fun initListener() {
        // The first button cancels without sending any request.
        mBinding?.firstButton?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        mBinding?.secondButton?.setOnClickListener(object: NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // only a complete four-digit password locks the room
                if (!mPassword.isNullish() && mPassword.length == 4) {
                    lockRoom()
                }
            }

        })
    }

    private fun initView() {
        mBinding?.passwordEditText?.setOnInputListener(object: PasswordEditText.OnInputListener {
            // Partial input is stored as well, so the length check in the second button sees what
            // is really typed, for example "12" with length 2, and skips the request.
            override fun onIncomplete(code: String) {
                mPassword = code
            }

            override fun onSuccess(code: String) {
                mPassword = code
            }
        })

    }

    private fun lockRoom() {
        // The dialog closes only on success, and the room's top bar shows the lock. A failed call
        // leaves it open so the user can try again.
        NetworkManager.createService(DranoLorApi::class.java).lockRoom(mRoomId ,1, mPassword).enqueueApi {
                onSuccess { _, _ ->
                    DranoLorState.currentRoom?.lock_state = true
                    DranoLorState.dataHolder?.refreshRoomInfo()
                    dismissAllowingStateLoss()
        }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getInt returns 0 for an absent key, so mRoomId is null only when the fragment has no
        // arguments at all.
        mRoomId = arguments?.getInt(BUNDLE_KEY_ROOM_ID)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Uses the fragment's theme and sets the window animation and a transparent background
        // when the dialog is created.
        return object : Dialog(requireActivity(), theme) {
            override fun onCreate(savedInstanceState: Bundle?) {
                super.onCreate(savedInstanceState)
                window?.setWindowAnimations(DialogAnimStyles.dialogWindowAnim)
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                onDialogCreate(this)
            }

            @SensorsDataInstrumented
            override fun show() {
                super.show()
                DialogTrackHelper.trackDialogShow(this)
            }

            override fun dismiss() {
                // Runs on every dismiss path, including dismissAllowingStateLoss, so the keyboard
                // never stays up over the room.
                hideKeyboard()
                super.dismiss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) {
            mBinding = PublicLiveDialogSetPasswordBinding.inflate(inflater, container, false)
            initView()
            initListener()
        }
        // The container layout is returned as the dialog content, rather than a root view.
        return mBinding?.containerLayout
    }

    override fun onStart() {
        super.onStart()
        val lp = dialog?.window?.attributes
        lp?.gravity = Gravity.CENTER
        // Clears the window background and decor padding so that the 288dp width applies to the
        // content itself.
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        val width = 288.dpToPx()
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        // A tap outside does not close the dialog; the buttons or back are the ways out.
        dialog?.setCanceledOnTouchOutside(false)
    }
}
