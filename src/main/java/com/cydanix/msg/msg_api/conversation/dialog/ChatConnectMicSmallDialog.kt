/*
 * Shows a small incoming-call prompt for a member's room card, with a ten-second countdown that
 * dismisses the dialog when it runs out. bindData must supply the member and card before the
 * fragment is created, because onCreate reads them for the exposure event and initView reads them
 * when the view is first inflated. Rejecting only logs a click event and dismisses. Accepting
 * clears any queued big and small variants of this prompt, then routes the current member to one
 * of two join screens depending on their flags.
 */
package com.cydanix.msg.msg_api.conversation.dialog

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics2.AnalyticsTracker
import app.auth5.AuthManager
import app.common2.AppState
import app.common2.ToastUtils
import app.config2.ConfigManager
import app.gift8.GiftResourceUtil
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.msgapi.StringResIds
import app.router2.Router
import com.cydanix.LoginGuard
import com.cydanix.ViewUtils
import com.cydanix.member.common.utils.NoDoubleClickListener
import com.cydanix.msg.msg_api.databinding.DialogChatConnectMicSmallBinding
import com.cydanix.msg.msg_common.msg.bean.IntimateRoomCard
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.navigation.manager.DialogShowManager
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.feature.config.bean.AppConfiguration

class ChatConnectMicSmallDialog : BaseDialogFragment() {
    private var data: DialogData? = null
    private var mBinding: DialogChatConnectMicSmallBinding? = null

    /**
     * Seconds left on screen. It only counts down and is never reset, so a fragment instance runs
     * its countdown once.
     */
    private var mCountDownSeconds = 10
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Runs on the main looper. The first run is posted without delay and decrements at once, so
     * the label reads "9s" right away and "0s" about nine seconds later. The next run, a second
     * after that, dismisses.
     */
    private var mCountDownRunnable: Runnable = object : Runnable {
        override fun run() {
            if (mCountDownSeconds > 0) {
                mCountDownSeconds--
                mBinding?.tvCountDown?.text = LocaleManager.getFormattedString(StringResIds.connectMicCountDown, "${mCountDownSeconds}s")
                mHandler.postDelayed(this, 1000)
            } else {
                // 时间到，自动拒绝
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * 同意加入房间
     */
    private fun acceptJoin() {
        // A card whose show_type is 4 only shows a toast, and no login check or navigation
        // happens.
        val card = data?.card
        if (card != null && card.show_type == 4) {
            ToastUtils.showToast(LocaleManager.getString2(StringResIds.joinUnavailableTips).toString())
            return
        }
        
        // Navigation happens only after LoginGuard grants permission. A denied check leaves the
        // user where they are.
        LoginGuard.check(AppState.getTopActivity(), true) { permit ->
            if (permit) {
                // Members flagged as neither family star nor family leader go to the double-mic
                // join route with price and coin tips. Members with either flag join the live room
                // directly.
                val isCP = AuthManager.getMemberManager().getCurrentMember().isMarkFamilyStar
                val isCPLeader = AuthManager.getMemberManager().getCurrentMember().isMarkFamilyLeader
                if (!isCPLeader && !isCP) {
                    // The join tip formats both_audio_price_min from the module config. It falls
                    // back to 300 when the config or the field is null.
                    Router.navigateWithParams(
                        "/chat/join_double_mic_room",
                        "room_id" to card?.room_id,
                        "password" to card?.password,
                        "join_tips" to LocaleManager.getFormattedString(StringResIds.joinTips, (ConfigManager.getModuleConfig().get() as AppConfiguration?)?.both_audio_price_min ?: 300),
                        "coin_insufficient_tips" to LocaleManager.getString2(StringResIds.coinInsufficientTips),
                        "sensors_target_id" to data?.member?.member_id,
                        "sensors_from" to "chat_connect_mic_small_dialog"
                    )
                } else {
                    // The live join carries the card's room, token and password in a
                    // LiveParamsBean, with this dialog as the source and the member id as the
                    // attachment.
                    Router.route("/live/join").addParameter(
                        "live_params", LiveParamsBean().apply {
                            room_id = card?.room_id
                            n_type = 1
                            room_type = card?.room_type
                            token = card?.token
                            password = card?.password
                            come_from = "chat_connect_mic_small_dialog"
                            attachment_id = data?.member?.member_id
                        }).build()
                }
            }
        }
    }

    /**
     * Called once per binding, from onCreateView. Values that bindData sets after that point are
     * not shown.
     */
    private fun initView() {
        mBinding?.let { binding ->
            binding.ivAvatar.let { avatarView ->
                ImageLoader.loadUrlWithDefaults(
                    avatarView,
                    data?.member?.getRealAvatar()
                )
            }

            // The decorated avatar falls back to an empty path when the member has no avatar. The
            // SVGA path comes from the member's brand.
            binding.avatarView.let { avatarView ->
                avatarView.showAvatarWithPath(data?.member?.getRealAvatar() ?: "",
                    GiftResourceUtil.getSvgaPath(context,data?.member?.brand?.svga_name))
            }

            // Set up the name
            binding.tvNickname.text = data?.member?.nickname

            // Setup reject button
            binding.btnReject.setOnClickListener {
                AnalyticsTracker.sensorsEvent("alrivio_popup_click") {
                    put("title","1v1_call")
                    put("button_content","reject")
                    put("attachment_id", data?.member?.member_id ?: "")
                }
                dismissAllowingStateLoss()
            }

            // NoDoubleClickListener keeps repeated taps from starting more than one join.
            binding.btnAccept.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // Both prompt variants are cleared from DialogShowManager first, so neither is
                    // shown after the user has accepted.
                    DialogShowManager.removeDialogsByName(ChatConnectMicBigDialog::class.java.name)
                    DialogShowManager.removeDialogsByName(ChatConnectMicSmallDialog::class.java.name)
                    acceptJoin()
                    dismissAllowingStateLoss()
                }

            })
        }
    }

    /**
     * Posted from onCreate, before any view exists. Runs that fire before inflation skip the label
     * update through the null-safe binding but still decrement.
     */
    private fun startCountDown() {
        mHandler.post(mCountDownRunnable)
    }

    private fun stopCountDown() {
        // Removing pending callbacks stops the runnable from reposting itself and from dismissing
        // after onDestroy.
        mHandler.removeCallbacks(mCountDownRunnable)
    }

    fun bindData(data: DialogData?) {
        this.data = data
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept across view recreation, so inflation and listener setup happen only
        // the first time.
        if (mBinding == null) {
            mBinding = DialogChatConnectMicSmallBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startCountDown()
        AnalyticsTracker.sensorsEvent("alrivio_popup_expose") {
            put("title","1v1_call")
            put("attachment_id", data?.member?.member_id ?: "")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        stopCountDown()
    }

    /**
     * Holds what bindData passes in. Both fields may be null, and each read falls back to null or
     * an empty string.
     */
    class DialogData {
        var member: Member? = null
        var card: IntimateRoomCard? = null
    }
}
