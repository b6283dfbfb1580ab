/*
 * A centered dialog shows a target user's avatar with a close button and a chat button; the chat
 * button asks the server for chat info and opens the conversation screen, or shows a toast when no
 * conversation id comes back. Live params travel through the fragment arguments from newInstance,
 * are read back in onCreate, and are then used by both initView and gotoChat. The view binding is
 * inflated once and reused, so listeners are attached only on the first onCreateView.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common2.ToastUtils
import app.client.NetworkManager
import app.dranolor.api.DranoLorApi
import image.loadUrlWithDefaults
import app.locale2.LocaleManager
import app.router2.Router
import app.text.isNullish
import app.uikit.DialogAnimStyles
import app.util5.dpToPx
import com.sensorsdata.analytics.android.autotrack.aop.DialogTrackHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogPushNotRoomBinding
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment

class PublicLivePushNoRoomDialog : BaseDialogFragment() {

    /**
     * Kept across view recreation: onCreateView inflates and wires listeners only while this is
     * null, so later calls return the same root view.
     */
    private var mBinding: PublicLiveDialogPushNotRoomBinding? = null
    private var mLiveParams: LiveParamsBean? = null
    companion object {
        const val BUNDLE_KEY_LIVE_PARAMS = "live_params"

        /**
         * Params go into the arguments bundle rather than a field so they come back when the
         * fragment is recreated; a null value is accepted and leads gotoChat to return early.
         */
        fun newInstance(liveParams: LiveParamsBean?): PublicLivePushNoRoomDialog {
            val fragment = PublicLivePushNoRoomDialog()
            val bundle = Bundle()
            bundle.putSerializable(BUNDLE_KEY_LIVE_PARAMS, liveParams)
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The as? cast gives null instead of throwing when the key is absent or holds another
        // type.
        mLiveParams = arguments?.getSerializable(BUNDLE_KEY_LIVE_PARAMS) as? LiveParamsBean
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // An anonymous Dialog subclass sets the window animation and a transparent background at
        // creation, and reports each show to the tracking helper after super.show().
        return object : Dialog(requireActivity(), theme) {
            override fun onCreate(savedInstanceState: Bundle?) {
                super.onCreate(savedInstanceState)
                window?.setWindowAnimations(DialogAnimStyles.windowAnimation)
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                onDialogCreate(this)
            }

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
        if (null == mBinding) {
            mBinding = PublicLiveDialogPushNotRoomBinding.inflate(inflater, container, false)
            initView()
            initListener()
        }
        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()
        val params = dialog?.window?.attributes
        params?.gravity = Gravity.CENTER
        // onStart runs after the dialog's onCreate, so this replaces the transparent drawable set
        // there with no background at all.
        dialog?.window?.setBackgroundDrawable(null)
        // 自定义左右间距
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        // Fixed width of 288dp converted to pixels, with height wrapping the content; the zeroed
        // decor padding above lets the content span that full width.
        dialog?.window?.setLayout(288.dpToPx, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Touches outside the dialog do not close it; the close button or the outcome of the chat
        // request is what dismisses it.
        dialog?.setCanceledOnTouchOutside(false)
    }

    private fun initView() {
        val avatarView = mBinding?.ivAvatar
        avatarView.loadUrlWithDefaults(mLiveParams?.target_avatar, isCircle = true)
    }

    private fun initListener() {
        mBinding?.btnClose?.setOnClickListener(View.OnClickListener {
            dismissAllowingStateLoss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        })

        // Each chat tap issues a network request, so this goes through NoDoubleClickListener
        // rather than a plain click listener.
        mBinding?.btnChat?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                gotoChat()
            }
        })
    }

    /**
     * 点击去聊聊
     */
    private fun gotoChat() {
        val parId = mLiveParams?.target_id
        // With no target id, no request is made and the dialog stays open.
        if (parId.isNullish()) {
            return
        }
        val observable =
            NetworkManager.createService(DranoLorApi::class.java).getChatInfo(
                mLiveParams?.target_id?:"",
                "Normal"
            )
        observable.enqueueApi {
            // On success, the dialog is dismissed before routing, and the conversation_id is
            // passed together with a sync flag and this dialog's name as the source page.
            onSuccess = { _, data ->
                dismissAllowingStateLoss()
                val chat = data
                if(!chat?.conversation_id.isNullish()){
                    Router.route("/msg/conversation_detail")
                        .addParameter("conversation_id", chat?.conversation_id)
                        .addParameter("conversation_sync", true)
                        .addParameter("from_page", "PublicLivePushNoRoomDialog")
                        .build()
                }else{
                    ToastUtils.showTextToast(
                        LocaleManager.getString(StringRes2.public_live_no_conversation)
                    )
                }

            }
            // Error and failure both close the dialog silently, with no toast, unlike the
            // empty-conversation success case.
            onError = { _, _ ->
                dismissAllowingStateLoss()
            }
            onFailure = { _, _ ->
                dismissAllowingStateLoss()
            }
        }
    }
}
