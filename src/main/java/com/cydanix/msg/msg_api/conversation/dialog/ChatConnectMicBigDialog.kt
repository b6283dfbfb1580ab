/*
 * A full-screen invite dialog for a mic connection with another member. It shows their avatar,
 * avatar frame and nickname beside a countdown that closes the dialog on its own. The caller must
 * pass DialogData through bindData before the view is created, because initView reads it only
 * once. The countdown runnable runs on the main looper from onCreate until onDestroy. Accepting
 * clears queued big and small invite dialogs, checks login, then routes family leaders or stars
 * straight into the live room and everyone else into the paid double-mic room.
 */
package com.cydanix.msg.msg_api.conversation.dialog

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.auth5.AuthManager
import com.cydanix.LoginGuard
import com.cydanix.ViewUtils
import com.cydanix.member.common.utils.NoDoubleClickListener
import com.cydanix.msg.msg_api.databinding.DialogChatConnectMicBigBinding
import com.cydanix.msg.msg_common.msg.bean.IntimateRoomCard
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.navigation.manager.DialogShowManager
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.feature.config.bean.AppConfiguration
import app.common2.AppState
import app.common2.ToastUtils
import app.config2.ConfigManager
import app.gift8.GiftResourceUtil
import image.loadUrlWithDefaults
import app.locale2.LocaleManager
import app.msgapi.AppAnim
import app.msgapi.StringResIds
import app.router2.Router

class ChatConnectMicBigDialog : BaseDialogFragment() {

    private val mHandler = Handler(Looper.getMainLooper())
    private var mBinding: DialogChatConnectMicBigBinding? = null
    var data: DialogData? = null
    /**
     * The first tick runs at once and drops this to 9. The label shows 9s down to 0s, one per
     * second, and the next tick after 0s dismisses, about ten seconds in all.
     */
    private var mCountDownSeconds = 10 // 倒计时秒数

    // 倒计时的Runnable任务
    private var mCountDownRunnable = object : Runnable {
        override fun run() {
            if (mCountDownSeconds > 0) {
                mCountDownSeconds--
                mBinding?.tvCountDown?.text = LocaleManager.getFormattedString(StringResIds.countdown_format, "$mCountDownSeconds" + "s")
                mHandler.postDelayed(this, 1000) // 每隔1秒执行一次
            } else {
                dismissAllowingStateLoss() // 倒计时结束，关闭弹窗
            }
        }
    }

    /**
     * Must run before onCreateView; later calls do not refresh views already set up.
     */
    fun bindData(data: DialogData?) {
        this.data = data
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setImmer()
        startCountDown()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept across view recreation, so listeners and content are set up only on
        // the first inflation.
        if (mBinding == null) {
            mBinding = DialogChatConnectMicBigBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the callback here stops ticks from reaching a destroyed fragment. Ticks before
        // this are null-safe through mBinding.
        stopCountDown() // 确保销毁时移除 Runnable
    }

    private fun initView() {
        mBinding?.let { binding ->
            binding.ivAvatar.loadUrlWithDefaults(data?.member?.getRealAvatar(), radius = ViewUtils.dp2px(25))

            // 显示头像框
            val path = GiftResourceUtil.getSvgaPath(context, data?.member?.brand?.svga_name)
            binding.avatarView.showAvatarWithPath(
                data?.member?.getRealAvatar() ?: "",
                path
            )

            binding.tvNickname.text = data?.member?.nickname
            binding.btnClose.setOnClickListener { dismissAllowingStateLoss() }
            binding.btnAccept.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // Clears both invite dialog types from the show queue so no further invite
                    // pops up after the user accepts.
                    DialogShowManager.run {
                        removeDialogsByName(ChatConnectMicBigDialog::class.java.name)
                        removeDialogsByName(ChatConnectMicSmallDialog::class.java.name)
                    }
                    acceptJoin()
                    dismissAllowingStateLoss()
                }
            })
        }
    }

    private fun setImmer() {
        // Calling setStyle from onCreate works because the dialog window is created afterwards
        // using this style.
        setStyle(STYLE_NORMAL, AppAnim.ImmersiveDialog);
        dialog?.window?.apply {
            addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        dialog?.window?.navigationBarColor = Color.TRANSPARENT;
        dialog?.window?.statusBarColor = Color.TRANSPARENT;
    }

    private fun startCountDown() {
        mHandler.post(mCountDownRunnable)
    }

    // 停止倒计时
    private fun stopCountDown() {
        mHandler.removeCallbacks(mCountDownRunnable)
    }

    private fun acceptJoin() {
        val card = data?.card
        // Cards with show_type 4 block joining with a toast before any login check.
        if (card != null && card.show_type == 4) {
            ToastUtils.show(
                LocaleManager.getString(StringResIds.join_not_allowed_tip).toString()
            )
            return
        }

        // Nothing happens if login fails; the dialog is already dismissed by then.
        LoginGuard.checkLogin(AppState.topActivity, true) { success ->
            if (success) {
                val markFamilyStar = AuthManager.getMemberManager().getCurrentMember().isMarkFamilyStar
                val markFamilyLeader = AuthManager.getMemberManager().getCurrentMember().isMarkFamilyLeader
                // Leaders and stars join the live room directly with the card's room credentials.
                // The invited member's id is recorded as attachment_id.
                if (markFamilyLeader || markFamilyStar) {
                    // 家族长或家族明星直接进入直播间
                    val live = Router.route("/live/join")
                    val liveParamsBean = LiveParamsBean()
                    liveParamsBean.run {
                        room_id = card?.room_id
                        n_type = 1
                        room_type = card?.room_type
                        token = card?.token
                        password = card?.password
                        come_from = "chat_connect_mic_big_dialog"
                        attachment_id = data?.member?.member_id
                    }
                    live.addParameter("live_params", liveParamsBean).build()
                } else {
                    // 其他用户进入双人连麦房，带上价格提示
                    Router.navigateWithParams(
                        "/chat/join_double_mic_room",
                        "room_id" to card?.room_id,
                        "password" to card?.password,
                        "join_tips" to LocaleManager.getFormattedString(StringResIds.join_tips_format, (ConfigManager.getConfigHolder().get() as AppConfiguration?)?.both_audio_price_min ?: 300),
                        "coin_insufficient_tips" to LocaleManager.getString(StringResIds.coin_insufficient_tips),
                        "sensors_target_id" to data?.member?.member_id,
                        "sensors_from" to "chat_connect_mic_big_dialog",
                    )

                }
            }
        }
    }

    /**
     * Bundles the room card and inviting member passed in through bindData. Either may be null,
     * and the views then fall back to empty text.
     */
    class DialogData {
        var card: IntimateRoomCard? = null
        var member: Member? = null
    }
}
