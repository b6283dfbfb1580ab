/*
 * Shows an on-mic red-packet dialog whose amount and minute count come from module config, with
 * literal fallbacks. The receive button asks RoomApi for a room. If a valid room comes back, it
 * routes to live join and dismisses. A null response, a missing or zero room id, an error or a
 * failure each shows a toast and leaves the dialog open for another try. Cancel only dismisses. An
 * exposure event is logged once the view is set up, and a click event is logged on every receive
 * tap, whatever the request's outcome.
 */
package com.cydanix.feature.echo.echo_api.ui.dialog

import analytics.AnalyticsApi
import app.analytics3.AnalyticsSdk
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common2.ToastUtils
import app.router2.Router
import com.cydanix.feature.echo.echo_api.databinding.DialogOnMicRedPacketBinding
import com.alrivio.core.common.api.enqueueRequest
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.core.uikit.emoji.utils.NoDoubleClickListener
import com.alrivio.feature.config.bean.AppConfiguration
import app.client.NetworkManager
import app.locale2.LocaleManager
import app.config2.ConfigManager
import echo.StringIds
import statistics.BaseEvent
import api.RoomApi

open class OnMicRedPacketDialog : BaseDialogFragment() {
    private var mBinding: DialogOnMicRedPacketBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Router.inject2(this)
        if (mBinding == null) {
            mBinding = DialogOnMicRedPacketBinding.inflate(inflater, container, false)
        }
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        initView()
    }

    private fun initView() {
        mBinding?.apply {
            // A null config, or a null sign_mic_red_packet_config or field, falls through to the
            // literal defaults on the next lines.
            val configuration = ConfigManager.getModuleConfig().get() as AppConfiguration?
            val signMicRedPacketConfig = configuration?.sign_mic_red_packet_config
            val minute = signMicRedPacketConfig?.new_user_first_day_dlg_minute ?: 15
            val amount =
                signMicRedPacketConfig?.new_user_first_day_dlg_amount_integral ?: 6770
            // The amount is shown as plain integer text, so the default shows as "6770".
            tvNum.text = String.format("%d", amount)
            // The localized template receives the minute count as its only format argument, which
            // is 15 when the config has none.
            tvMsg.text =
                String.format(LocaleManager.getString2(StringIds.onMicRedPacketMsg).toString(), minute)
            btnReceive.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    matchRoomAndJoin()
                }
            })
            ivCancel.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    dismissAllowingStateLoss()
                }
            })
        }
        sensorsCommonPopupExpose()
    }

    private fun matchRoomAndJoin() {
        // sensorsCommonPopupClick below is called right after this request is set up, not from any
        // callback, so it logs the click whatever the outcome.
        NetworkManager.createService(RoomApi::class.java).getOnMicRedPacketTipRoom().enqueueRequest {
            // Success with a usable room id is the only path that routes and closes the dialog.
            onSuccess { _, response ->
                val roomId = response?.room_id
                // a missing or zero room id means there is no room to join
                if (response == null || roomId == null || roomId == 0) {
                    ToastUtils.showTextToast(LocaleManager.getString2(StringIds.matchRoomFailed).toString())
                } else {
                    Router.route("/live/join")
                        .addParameter(
                            "live_params",
                            LiveParamsBean().apply {
                                // At this point room_id is known to be non-null and non-zero. The
                                // other three fields are fixed tags that mark this entry point.
                                room_id = response.room_id
                                n_type = 1
                                come_from = "register_invite_to_video"
                                enter_type = "popup_redbag"
                            }
                        ).build()
                    dismissAllowingStateLoss()
                }
            }
            // onError and onFailure show the same toast as a missing room and keep the dialog
            // open.
            onError { _, _ ->
                ToastUtils.showTextToast(LocaleManager.getString2(StringIds.matchRoomFailed).toString())
            }
            onFailure { _, _ ->
                ToastUtils.showTextToast(LocaleManager.getString2(StringIds.matchRoomFailed).toString())
            }
        }
        sensorsCommonPopupClick()
    }

    /**
     * The click event sends popup_type "mic_redbag" and button content "receive", with an empty
     * title and an empty attachment id.
     */
    private fun sensorsCommonPopupClick(){
        var sensorsBean = BaseEvent("common_popup_click")
            .put("popup_type","mic_redbag")
            .put("popup_button_content", "receive")
            .put("\$title","")
            .put("attachment_id","")
        AnalyticsSdk.getByClass(AnalyticsApi::class.java)?.handleEvent(sensorsBean)
    }

    /**
     * The exposure event uses the same popup_type as the click event but has no button content.
     */
    private fun sensorsCommonPopupExpose(){
        var sensorsBean = BaseEvent("common_popup_expose")
            .put("popup_type","mic_redbag")
            .put("\$title","")
            .put("attachment_id","")
        AnalyticsSdk.getByClass(AnalyticsApi::class.java)?.handleEvent(sensorsBean)
    }
}
