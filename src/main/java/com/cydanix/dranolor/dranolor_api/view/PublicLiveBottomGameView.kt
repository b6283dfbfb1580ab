/*
 * Shows a live room's bottom game bar and lets the user post their game nickname or a game picture
 * into the room chat. Call initBottomGameUI after construction: it sets visibility from
 * DranoLorState.currentRoom and attaches both click handlers. Each handler finds the member's game
 * card (from AuthManager) whose tag_id matches the room's game card tag_id. If the needed value is
 * missing, it routes to the interest card creation page with tag_id and room_id. Otherwise it
 * builds a PublicLiveChatMsgBean and sends it through mPublicLiveModel.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.auth5.AuthManager
import app.dranolor.LiveRoomManager
import app.dranolor.state.DranoLorState
import app.text.isNullish
import com.cydanix.dranolor.dranolor_api.bean.Meta
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveBottomGameViewBinding
import com.cydanix.dranolor.dranolor_api.utils.LiveEventReporter
import com.alrivio.core.common.listeners.NoDoubleClickListener
import app.router2.Router
import text.NumberParser

class PublicLiveBottomGameView : ConstraintLayout {

    /**
     * Both handlers send through this manager, so a caller that assigns its own instance before
     * any tap decides where messages go.
     */
    var mPublicLiveModel: LiveRoomManager = LiveRoomManager()

    /**
     * Assigned in the two-argument constructor; inflating with attachToParent true adds the layout
     * as this view's child.
     */
    private var mBinding: PublicLiveBottomGameViewBinding? = null

    /**
     * Delegates so that both constructors inflate the binding.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        mBinding = PublicLiveBottomGameViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun initBottomGameUI() {
        // A null room or a null result counts as not true, so the bar is GONE.
        visibility = if (DranoLorState.currentRoom?.isNeedShowGameInfo() == true) VISIBLE
            else GONE
        mBinding?.sendGameId?.setOnClickListener(object : NoDoubleClickListener(1000) {
            override fun onNoDoubleClick(v: View?) {
                LiveEventReporter.reportElementClick("public_audio","send_id")
                // Nickname from the first game card matching the room's game category
                val gamePicture: String? = AuthManager.getMemberManager()?.member?.interest_cards?.game_card?.firstOrNull {
                    it.tag_id == DranoLorState.currentRoom?.ext?.game_card?.tag_id
                }?.game_card?.nickname
                // Reached when no card matches the tag_id or the nickname is nullish; the return
                // means no chat message is sent on this tap.
                if (gamePicture.isNullish) {
                    Router.route("/create/interest/card")
                            .addParameter("tag_id", DranoLorState.currentRoom?.ext?.game_card?.tag_id)
                            .addParameter("room_id", DranoLorState.currentRoom?.id)
                            .build()
                    return
                }
                mPublicLiveModel?.let {
                    val publicLiveChatMsgBean = PublicLiveChatMsgBean()
                    // Yields null when the room id is absent or does not parse as an Int, for
                    // example "12345" gives 12345.
                    publicLiveChatMsgBean.room_id = NumberParser.parseIntOrNull(DranoLorState.currentRoom?.id)
                    // The nickname goes in meta.content, while the picture handler below uses
                    // meta_type "image" with meta.url.
                    publicLiveChatMsgBean.meta_type = "nickname"
                    val meta = Meta()
                    meta.content = gamePicture
                    publicLiveChatMsgBean.meta = meta
                    it.sendChatMessage(publicLiveChatMsgBean)
                }
            }
        })
        mBinding?.sendGamePicture?.setOnClickListener(object : NoDoubleClickListener(1000) {
            override fun onNoDoubleClick(v: View?) {
                // First approved picture of the first game card matching the room's game category
                val gamePicture: String? = AuthManager.getMemberManager()?.member?.interest_cards?.game_card?.firstOrNull {
                    it.tag_id == DranoLorState.currentRoom?.ext?.game_card?.tag_id
                }?.game_card?.pictures?.firstOrNull { it1 ->
                    it1.risk_status == 1
                }?.url
                // Same fallback as the nickname handler, reached when no card matches or no
                // picture qualifies.
                if (gamePicture.isNullish) {
                    Router.route("/create/interest/card")
                            .addParameter("tag_id", DranoLorState.currentRoom?.ext?.game_card?.tag_id)
                            .addParameter("room_id", DranoLorState.currentRoom?.id)
                            .build()
                    return
                }
                mPublicLiveModel?.let {
                    val publicLiveChatMsgBean = PublicLiveChatMsgBean()
                    publicLiveChatMsgBean.room_id = NumberParser.parseIntOrNull(DranoLorState.currentRoom?.id)
                    publicLiveChatMsgBean.meta_type = "image"
                    val meta = Meta()
                    meta.url = gamePicture
                    publicLiveChatMsgBean.meta = meta
                    it.sendChatMessage(publicLiveChatMsgBean)
                }
            }
        })
    }
}
