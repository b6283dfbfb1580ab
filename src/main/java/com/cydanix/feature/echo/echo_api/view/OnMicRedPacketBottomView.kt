/*
 * Shows a red-packet invitation banner to eligible users and, on tap, asks the server for a room
 * and opens the live-join route with it. bindData is the entry point. It first decides visibility
 * from the signed-in member and the bean, then fills the title and gold amount and installs the
 * click handler. A tap runs matchRoomAndJoin, whose result either routes into the room or shows
 * the same no-room toast for every outcome that does not join.
 */
package com.cydanix.feature.echo.echo_api.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import api.RoomApi
import app.auth5.AuthManager
import app.client.NetworkManager
import com.cydanix.feature.echo.echo_api.bean.OnMicRedPacketTipBean
import com.cydanix.feature.echo.echo_api.databinding.ViewOnMicRedPacketBottomBinding
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.core.uikit.emoji.utils.NoDoubleClickListener
import app.common2.ToastUtils
import echo.StringIds
import app.locale2.LocaleManager
import app.router2.Router

class OnMicRedPacketBottomView : LinearLayout {

    /**
     * Created in the three-argument constructor. Every other constructor delegates there, so it is
     * set before bindData can run.
     */
    private var binding: ViewOnMicRedPacketBottomBinding? = null

    constructor(context: Context) :
            this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) :
            this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        binding = ViewOnMicRedPacketBottomBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    @SuppressLint("SetTextI18n")
    fun bindData(bean: OnMicRedPacketTipBean) {
        val memberManager = AuthManager.getMemberManager()
        val member = memberManager.getCurrentMember()

        //仅女生可显示，且年龄大于19
        if (!member.isFemale || member.age <= 19) {
            // Returning early leaves the title, gold text and click listener untouched. Example:
            // age 19 hides the banner, while a female member aged 20 goes on to the can_show
            // check.
            visibility = View.GONE
            return
        }

        if (!bean.can_show) {
            visibility = View.GONE
            return
        }

        // Set explicitly because an earlier bindData call may have left the view GONE.
        visibility = View.VISIBLE
        binding?.apply {
            // The localized template receives the duration first and the money second, so its
            // placeholders must follow that order.
            tvTitle.text = String.format(
                LocaleManager.getString2(StringIds.on_mic_red_packet_tip).toString(),
                bean.duration_minutes,
                bean.money_num
            )
            // %d accepts only integer types, so money_num must stay integral; for example, 50 is
            // shown as "50".
            tvGold.text = String.format("%d", bean.money_num)
        }

        //正常不重复点击事件
        setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                //跳转视频房
                matchRoomAndJoin()
            }
        })
    }

    /**
     * Each tap sends a fresh room request; no room id from an earlier call is reused.
     */
    private fun matchRoomAndJoin() {
        //请求视频匹配房间
        val call = NetworkManager.createService(RoomApi::class.java).getOnMicRedPacketTipRoom()

        call.enqueueApi {
            // A null body, a null room_id or a room_id of 0 all count as no room and fall through
            // to the toast.
            onSuccess { _, it ->
                if (it?.room_id != null && it.room_id != 0) {
                    // The room id travels in a LiveParamsBean together with fixed n_type,
                    // come_from and enter_type values.
                    Router.route("/live/join")
                        .addParameter(
                            "live_params", LiveParamsBean().apply {
                                room_id = it.room_id
                                n_type = 1
                                come_from = "register_invite_to_video"
                                enter_type = "redbag"
                            }
                        ).build()
                } else {
                    ToastUtils.showTextToast(LocaleManager.getString2(StringIds.on_mic_red_packet_no_room).toString())
                }
            }

            // Server errors and transport failures show the same toast as an empty result, so the
            // user sees one message for every outcome that does not join.
            onError { code, bean ->
                ToastUtils.showTextToast(LocaleManager.getString2(StringIds.on_mic_red_packet_no_room).toString())
            }

            onFailure { code, throwable ->
                ToastUtils.showTextToast(LocaleManager.getString2(StringIds.on_mic_red_packet_no_room).toString())
            }
        }
    }
}
