/*
 * Shows a centered dialog for a locked live room that lets the user either type a password or
 * knock to notify the room. A complete code is stored in mPassword and sent by routing to
 * "/live/join" with the room's live params. The join result comes back as a StatusCodeEvent on the
 * event bus, so the fragment registers in onCreate and unregisters in onDestroy. Knocking calls
 * notifyScene and closes the dialog on any outcome. Exposure and button clicks are reported as
 * analytics events carrying the room id.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.client.NetworkManager
import app.event.EventBusHelper
import app.dranolor.api.DranoLorApi
import app.router2.Router
import app.uikit.DialogAnimStyles
import app.util5.KeyboardUtils
import app.util5.dpToPx
import analytics.AnalyticsApi
import chat.event.StatusCodeEvent
import app.analytics3.AnalyticsSdk
import com.sensorsdata.analytics.android.autotrack.aop.DialogTrackHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogInputPasswordOrQmBinding
import com.cydanix.dranolor.dranolor_api.view.PasswordEditText
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import statistics.BaseEvent
import app.common2.ToastUtils
import app.locale2.LocaleManager
import com.cydanix.dranolor.dranolor_api.StringRes2

class PublicLiveInputPwdOrQmDialog : BaseDialogFragment() {
    /**
     * Kept across view recreation; onCreateView inflates and wires listeners only while this is
     * null, so setup and the exposure event run once per fragment instance.
     */
    private var mBinding: PublicLiveDialogInputPasswordOrQmBinding? = null

    /**
     * Read back with getInt, so a null id given to newInstance, or a missing argument, arrives
     * here as 0.
     */
    private var mRoomId: Int? = null
    private var mLiveParams: LiveParamsBean? = null

    private var mPasswordCallback: ((String) -> Unit)? = null

    /**
     * Holds the latest digits from the password field, updated on both incomplete and complete
     * input; joinRoom reads it.
     */
    private var mPassword: String = ""

    companion object {
        const val BUNDLE_KEY_ROOM_ID = "room_id"
        const val BUNDLE_KEY_LIVE_PARAMS = "live_params"

        fun newInstance(roomId: Int?, liveParams: LiveParamsBean?): PublicLiveInputPwdOrQmDialog {
            return PublicLiveInputPwdOrQmDialog().apply {
                arguments = Bundle().apply {
                    // A Bundle int cannot be null, so null becomes 0; for example,
                    // newInstance(null, p) gives room_id 0 in analytics and "0" in the knock
                    // request.
                    putInt(BUNDLE_KEY_ROOM_ID, roomId ?: 0)
                    putSerializable(BUNDLE_KEY_LIVE_PARAMS, liveParams)
                }
            }
        }
    }

    private fun hideKeyboard() {
        val activity = context
        if (activity is Activity) {
            KeyboardUtils.hideKeyboard(activity, mBinding?.etPassword?.getEditText())
        }
    }

    private fun setPasswordCallback(callback: (String) -> Unit) {
        mPasswordCallback = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here rather than with the view keeps the subscription for the whole fragment
        // lifetime, matching the unregister in onDestroy.
        EventBusHelper.register(this)
        mRoomId = arguments?.getInt(BUNDLE_KEY_ROOM_ID)
        // The safe cast yields null when the argument is absent or of another type, and joinRoom
        // then does nothing.
        mLiveParams = arguments?.getSerializable(BUNDLE_KEY_LIVE_PARAMS) as? LiveParamsBean
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // An anonymous Dialog subclass lets show and dismiss be hooked, so tracking and keyboard
        // hiding apply however the dialog opens or closes.
        return object : Dialog(requireActivity(), theme) {
            override fun onCreate(savedInstanceState: Bundle?) {
                super.onCreate(savedInstanceState)
                window?.setWindowAnimations(DialogAnimStyles.dialogWindowAnim)
                // A ColorDrawable with color 0 is fully transparent.
                window?.setBackgroundDrawable(ColorDrawable(0))
                onDialogCreate(this)
            }

            override fun show() {
                super.show()
                DialogTrackHelper.trackDialogShow(this)
            }

            override fun dismiss() {
                // Hides the keyboard tied to the password field before the window closes, for
                // every path that dismisses the dialog.
                hideKeyboard()
                super.dismiss()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) {
            mBinding = PublicLiveDialogInputPasswordOrQmBinding.inflate(inflater, container, false)
            initView()
            initListener()
            sensorPopupExpose()
        }
        return mBinding?.root
    }

    private fun initView() {
        // The keyboard stays off until the user taps the enter-password button.
        mBinding?.etPassword?.setShowSoftInput(false)
        mBinding?.etPassword?.setOnInputListener(object : PasswordEditText.OnInputListener {
            // A complete code triggers the join at once; no separate confirm button exists.
            override fun onSuccess(code: String) {
                mPassword = code
                joinRoom()
            }

            override fun onIncomplete(code: String) {
                mPassword = code
            }
        })
    }

    private fun initListener() {
        mBinding?.btnClose?.setOnClickListener {
            dismissAllowingStateLoss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // Reveals the field and removes this button, so it can be tapped only once per view.
        mBinding?.btnInputPassword?.setOnClickListener {
            mBinding?.etPassword?.let {
                it.visibility = View.VISIBLE
                it.setShowSoftInput(true)
                it.showSoftInput()
            }
            mBinding?.btnInputPassword?.visibility = View.GONE
            sensorPopupClick("enter_password")
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // NoDoubleClickListener keeps rapid taps from sending repeated knock requests.
        mBinding?.btnKnock?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                sensorPopupClick("knock")
                qiaoqiaomen()
            }
        })
    }

    /**
     * notifyScene 3  私密房通知敲敲门
     */
    private fun qiaoqiaomen() {
        NetworkManager.createService(DranoLorApi::class.java).notifyScene(mRoomId?.toString(), null, 3).enqueueApi {
            // Only success shows the toast; every outcome closes the dialog.
            onSuccess { _, _ ->
                ToastUtils.showToast(LocaleManager.getString(StringRes2.knockSuccess))
                dismissAllowingStateLoss()
            }
            onError { _, _ ->
                dismissAllowingStateLoss()
            }
            onFailure { _, _ ->
                dismissAllowingStateLoss()
            }
        }

    }

    private fun joinRoom() {
        if (mLiveParams == null) {
            return
        }
        // Writes the typed code onto the held params object before it is passed as live_params.
        mLiveParams?.password = mPassword
        val builder = Router.route("/live/join").addParameter("live_params", mLiveParams)
        builder.build()
    }


    /**
     * Delivered on the main thread, so dismissing or clearing the field runs on the UI thread. It
     * reacts to every StatusCodeEvent received while registered, with no room check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun enterRoomResult(statusCodeEvent: StatusCodeEvent) {
        // 10011 时只清空已输入的密码，其余结果关闭弹窗
        if (10011 != statusCodeEvent.code) {
            dismissAllowingStateLoss()
        } else {
            mBinding?.etPassword?.clearCode()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.attributes?.apply {
            gravity = Gravity.CENTER
        }
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)

        // The 288 dp width is converted to pixels; the height wraps the content.
        val width = 288.dpToPx()
        dialog?.window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    /**
     * buttonContent is "enter_password" or "knock", as passed by the click listeners.
     */
    private fun sensorPopupClick(buttonContent: String) {
        val sensorEvent = BaseEvent("inviting_popup_click").apply {
            put("popup_type", "room_locked")
            put("room_id", mRoomId ?: 0)
            put("button_content", buttonContent)
        }
        AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.handleEvent(sensorEvent)
    }

    /**
     * Sent only from onCreateView while the binding is first created, so it fires once per
     * fragment instance.
     */
    private fun sensorPopupExpose() {
        val sensorEvent = BaseEvent("inviting_popup_expose").apply {
            put("popup_type", "room_locked")
            put("room_id", mRoomId ?: 0)
        }
        AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.handleEvent(sensorEvent)
    }


}
