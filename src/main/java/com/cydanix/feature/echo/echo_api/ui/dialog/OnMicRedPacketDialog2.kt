/*
 * Shows the same on-mic red-packet layout, but takes the target room from a RecomRoomDialogInfo
 * passed in the arguments instead of requesting one. The first inflation posts
 * RecomFullDialogDismissEvent(true), and every dismissal posts it with false, so listeners can
 * track whether the dialog is showing. The amount comes from config with fallbacks and is
 * formatted as a balance. Receive dismisses at once and routes to a live page picked by the room's
 * mode, then logs a click. The arguments must be in place before onCreate, because they are read
 * only there.
 */
package com.cydanix.feature.echo.echo_api.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.router2.Router
import com.cydanix.MoneyUtil
import com.cydanix.feature.echo.echo_api.bean.RecomRoomDialogInfo
import com.cydanix.feature.echo.echo_api.databinding.DialogOnMicRedPacketBinding
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.core.uikit.emoji.utils.NoDoubleClickListener
import com.alrivio.feature.config.bean.AppConfiguration
import app.event.EventBusHelper
import app.event7.RecomFullDialogDismissEvent
import app.locale2.LocaleManager
import app.config2.ConfigManager
import echo.StringIds
import statistics.BaseEvent
import analytics.AnalyticsApi
import app.analytics3.AnalyticsSdk

open class OnMicRedPacketDialog2 : BaseDialogFragment() {
    private var mBinding: DialogOnMicRedPacketBinding? = null

    /**
     * This is null when the arguments are absent or hold no RecomRoomDialogInfo under the key.
     * Routing still runs in that case, with a null room_id.
     */
    private var mRoomInfo: RecomRoomDialogInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        // The as? cast turns an absent or wrongly typed value into null instead of throwing.
        mRoomInfo = bundle?.getSerializable(BUNDLE_KEY_ROOM_INFO) as? RecomRoomDialogInfo
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Router.inject2(this)
        if (mBinding == null) {
            mBinding = DialogOnMicRedPacketBinding.inflate(inflater, container, false)
            // This is posted only on first inflation, so a recreated view does not repeat it.
            EventBusHelper.post(RecomFullDialogDismissEvent(true))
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

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This fires on every dismissal, including the one at the start of matchRoomAndJoin.
        EventBusHelper.post(RecomFullDialogDismissEvent(false))
    }

    private fun initView() {
        mBinding?.apply {
            val configuration = ConfigManager.getModuleConfig().get() as AppConfiguration?
            val signMicRedPacketConfig = configuration?.sign_mic_red_packet_config
            val minute = signMicRedPacketConfig?.new_user_first_day_dlg_minute ?: 15
            val amount = signMicRedPacketConfig?.new_user_first_day_dlg_amount_integral ?: 6770
            // Unlike OnMicRedPacketDialog, the amount is widened to Long and goes through
            // MoneyUtil.formatBalance rather than plain %d.
            tvNum.text = MoneyUtil.formatBalance(amount.toLong())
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
        // The dialog is dismissed first. No request is made, so there is no failure path and
        // routing always follows.
        dismissAllowingStateLoss()

        // rooms in mode 100 open the friend live page
        val path = if (mRoomInfo?.mode == 100) {
            "/friend/live"
        } else {
            "/live/join"
        }

        Router.route(path)
            .addParameter(
                "live_params",
                LiveParamsBean().apply {
                    room_id = mRoomInfo?.room_id
                    n_type = 1
                    // Compared with OnMicRedPacketDialog, this entry also sets room_type and
                    // ensure_join and uses different come_from and enter_type tags.
                    room_type = 20001
                    ensure_join = true
                    // mode is assigned only when it is non-null, so a missing mode leaves the
                    // bean's own default in place.
                    if (mRoomInfo?.mode != null) {
                        mode = mRoomInfo?.mode
                    }
                    come_from = "pop_big"
                    enter_type = "popup"
                }
            ).build()

        sensorsCommonPopupClick()
    }

    /**
     * Unlike OnMicRedPacketDialog's events, this one carries no $title key.
     */
    private fun sensorsCommonPopupClick() {
        val sensorsBean = BaseEvent("common_popup_click")
            .put("popup_type", "mic_redbag")
            .put("popup_button_content", "receive")
            .put("attachment_id", "")
        AnalyticsSdk.getByClass(AnalyticsApi::class.java)?.handleEvent(sensorsBean)
    }

    private fun sensorsCommonPopupExpose() {
        val sensorsBean = BaseEvent("common_popup_expose")
            .put("popup_type", "mic_redbag")
            .put("attachment_id", "")
        AnalyticsSdk.getByClass(AnalyticsApi::class.java)?.handleEvent(sensorsBean)
    }

    /**
     * This is the argument key that callers must use when they put the RecomRoomDialogInfo into
     * the bundle.
     */
    companion object {
        private const val BUNDLE_KEY_ROOM_INFO = "bundle_key_room_info"
    }
}
