/*
 * Receives custom messages from two sources, a websocket observer and an IM message handler, and
 * turns each one into app actions. Both sources filter by the same set of message types, parse the
 * payload into a DranoLorIMBean and pass it to handleMessage. handleMessage picks a branch by
 * msgType: most branches post an event on the event bus, one updates and saves the current
 * member's wealth info, and one can route into a locked room. Nothing arrives until register has
 * been called; unregister detaches the same two listener instances.
 */
package com.cydanix.dranolor.dranolor_api

import app.auth5.AuthManager
import app.event3.EventShowSuperStarApplyBanner
import app.common2.AppState
import app.common2.ToastUtils
import app.event.EventBusHelper
import app.dranolor.floatview.DranoLorFloatManager
import model.EffectView2
import app.dranolor.state.DranoLorState
import app.im.MessageHandler
import app.log2.LogFacade
import app.messagelog.MessageLog
import app.navigation2.NavigationManager
import app.queue.ThreadUtils
import app.router2.Router
import app.text.isNullish
import app.util5.JsonUtils
import app.wss.EventCallback
import chat.event.RoomMemberInfo
import com.cydanix.dranolor.dranolor_api.bean.DranoLorIMBean
import com.cydanix.dranolor.dranolor_api.event.EventFlowStepSync
import com.cydanix.dranolor.dranolor_api.event.EventShowMentorBindCard
import com.cydanix.dranolor.dranolor_api.event.EventShowMentorInvitePopup
import com.cydanix.dranolor.dranolor_api.event.EventShowRichMateInvite
import com.cydanix.view.notifybanner.SuperStarApplyNotifyTopBannerView
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.core.wss.bean.WssResponseMessage
import wss.WssClient

object Companion {

    private val TAG = Companion::class.java.simpleName


    /**
     * Both listeners accept only these types. The set holds no null, so a message that fails to
     * parse or has no type never gets past the filter.
     */
    private val handledMsgTypes =
        setOf(
            "IntimatePop",
            "WEALTH_LV_UP_PUSH",
            "ROLE_CHANGE_TO_SISTER_TIP",
            "FAMILY_MEMBER_MANAGE",
            "TalentInviteApplication",
            "TraineeInviteApplication",
            "MentorInvitePopup",
            "MentorBindResult",
            "RelationRoomFlowStepSync",
        )

    /**
     * Lazy singletons mean register and unregister always pass the same two objects, so
     * unregistering can remove exactly what was registered.
     */
    private val wssObserver: DranoLorWssObserver by lazy { DranoLorWssObserver() }
    private val imListener: DranoLorImListener by lazy { DranoLorImListener() }

    private class DranoLorWssObserver : EventCallback<WssResponseMessage> {
        override fun onEvent(t: WssResponseMessage) {
            // parseWssMessage returns null on failure, and contains(null) is then false, which
            // makes the !! on the next line unreachable with a null bean.
            val msgBean = Companion.parseWssMessage(t)
            if (handledMsgTypes.contains(msgBean?.msgType)) {
                // This path calls handleMessage directly, without the main-thread hop that the IM
                // path takes.
                Companion.handleMessage(msgBean!!,"ds")
            }
        }
    }

    private class DranoLorImListener : MessageHandler {
        override fun getName(): String = "DranoLorIMManager"

        /**
         * Matching looks only at msgType; the outer type argument is ignored.
         */
        override fun matches(type: String?, msgType: String?): Boolean {
            return handledMsgTypes.contains(msgType)
        }

        override fun dispatch(matchedMsgType: String?, json: String?) {
            MessageLog.logWssMessage("LiveRoomMsgLog", getName(), matchedMsgType, json)

            // A payload that does not parse is logged above and then dropped.
            val customMsgBean = JsonUtils.fromJson(json, DranoLorIMBean::class.java)
            if (customMsgBean == null) {
                return
            }

            ThreadUtils.runOnMainDelayed {
                Companion.handleMessage(customMsgBean, "ds")
            }
        }
    }

    /**
     * The from argument is not read here; both callers pass the same value.
     */
    private fun handleMessage(data: DranoLorIMBean, from: String) {
        val msgType = data?.msgType
        when (msgType) {
            "IntimatePop" -> {
                // Only an intimate room of type agree_join_locked can lead to a room join; every
                // other IntimatePop becomes an EffectView2 event.
                if (data.intimate_room?.type == "agree_join_locked") {
                    joinLockedRoom(data)
                } else {
                    EventBusHelper.post(EffectView2(data))
                }
            }

            "WEALTH_LV_UP_PUSH" -> {
                data.wealth_lv_info?.content?.apply { ToastUtils.show(this) }
                val member = AuthManager.getMemberManager().getCurrentMember()
                // Only positive values overwrite the stored ones. For example, wealth_class 5 with
                // wealth_lv 0 updates the class and keeps the old level; a null value counts as 0.
                if ((data.wealth_lv_info?.wealth_class ?: 0) > 0) {
                    member.wealth_info?.wealth_class = data.wealth_lv_info?.wealth_class
                }
                if ((data.wealth_lv_info?.wealth_lv ?: 0) > 0) {
                    member.wealth_info?.wealth_lv = data.wealth_lv_info?.wealth_lv
                }
                // The member is saved even when neither field changed.
                AuthManager.getMemberManager().saveMember(member)
            }

            "ROLE_CHANGE_TO_SISTER_TIP" -> {
                if (data.member != null && !data.content.isNullish()) {

                }
            }

            "FAMILY_MEMBER_MANAGE" -> {
                // A room id of either null or 0 counts as no room.
                if (data.room?.id == null || data.room?.id == 0) {

                } else {
                    if (data.unique_id.isNullish()) {

                    } else if (data.apply_type == "join") {
                        // This in-app notice (first argument true) is posted only while a room is
                        // open and the current fragment is PublicLiveFragment.
                        if (DranoLorState.currentRoom != null && NavigationManager.getCurrentFragment() is PublicLiveFragment) {
                            EventBusHelper.post(
                                RoomMemberInfo(
                                    true,
                                    data.member?.id,
                                    data.member?.nickname,
                                    data.room?.id,
                                    data.unique_id,
                                )
                            )
                        }

                        // && binds tighter than ||, so this fires when the app is in the
                        // background with no open room, or whenever the float view is visible. It
                        // can fire in addition to the post above.
                        if (AppState.isInBackground && DranoLorState.currentRoom == null || DranoLorFloatManager.isFloatViewVisible()) {
                            EventBusHelper.post(
                                RoomMemberInfo(
                                    false,
                                    data.member?.id,
                                    data.member?.nickname,
                                    data.room?.id,
                                    data.unique_id,
                                )
                            )
                        }

                    }
                }
            }

            "TalentInviteApplication" -> {
                EventBusHelper.post(EventShowSuperStarApplyBanner(3))
            }

            "TraineeInviteApplication" -> {
                data ?: return
                // In a party match room the invite card is shown; outside one, a trainee banner is
                // shown unless type is 3.
                val isMatchRoom = DranoLorState.currentRoom?.isPartyMatchRoom() == true
                if (isMatchRoom) {
                    EventBusHelper.post(
                        EventShowRichMateInvite(
                            type = data.type,
                            traineeDiv = data.traineeDiv,
                            mentorId = data.mentorInfo?.id,
                            mentorAvatar = data.mentorInfo?.avatar,
                            mentorNickname = data.mentorInfo?.nickName,
                            traineeId = data.traineeInfo?.id,
                            traineeAvatar = data.traineeInfo?.avatar,
                            traineeNickname = data.traineeInfo?.nickName,
                        )
                    )
                } else if (data.type != 3) {
                    EventBusHelper.post(
                        EventShowSuperStarApplyBanner(
                            3,
                            SuperStarApplyNotifyTopBannerView.BannerType.TRAINEE
                        )
                    )
                }
            }

            "MentorInvitePopup" -> {
                val role = data.role
                // When role is mentor the popup shows the trainee; any other role, including null,
                // shows the mentor.
                val otherInfo = if (role == "mentor") data.trainee else data.mentor
                EventBusHelper.post(
                    EventShowMentorInvitePopup(
                        role = role,
                        userInfo = otherInfo,
                        currentTraineeCnt = data.currentTraineeCnt,
                        maxTraineeCnt = data.maxTraineeCnt,
                        graduateRewards = data.graduateRewards,
                    )
                )
            }

            "MentorBindResult" -> {
                data ?: return
                EventBusHelper.post(
                    EventShowMentorBindCard(
                        accepted = data.accepted == true,
                        mentor = data.mentor,
                        trainee = data.trainee,
                    )
                )
            }

            "RelationRoomFlowStepSync" -> {
                // Nothing is posted when flowStep is null.
                data?.flowStep?.let { EventBusHelper.post(EventFlowStepSync(it)) }
            }



            else -> {
            }


        }

    }

    private fun joinLockedRoom(customMsg: DranoLorIMBean?) {
        // Joining happens only when the app is in the background and no room is currently open.
        if (DranoLorState.currentRoom == null && AppState.isInBackground) {
            val intimateRoom  = customMsg?.intimate_room
            // A missing intimate room or room ext leaves room_id, room_type and password null in
            // the params.
            val roomExt = intimateRoom?.getRoomExt()
            val liveParsBean = LiveParamsBean().apply {
                room_id = roomExt?.room_id
                n_type = 1
                room_type = roomExt?.room_type
                password = roomExt?.password
                come_from = "agree_join_locked"
            }
            // Routes to the live join screen, carrying the built params under the key live_params.
            Router.route("/live/join").withParam("live_params", liveParsBean).build()
        }
    }

    fun register() {
        LogFacade.info(TAG, "ImObserver :: register")
        // Any earlier registration of the same two objects is removed first, so repeated register
        // calls do not leave them registered twice.
        WssClient.unregisterMessageObserver(wssObserver, imListener)
        WssClient.registerMessageObserver(wssObserver, imListener)
    }

    fun unregister() {
        LogFacade.info(TAG, "ImObserver :: unRegister")
        WssClient.unregisterMessageObserver(wssObserver, imListener)
    }

    private fun parseWssMessage(it: WssResponseMessage): DranoLorIMBean? {
        try {
            // Byte payloads are decoded as UTF-8 text. Any other payload is serialized back to
            // JSON so it can be parsed into the same bean type.
            val str = if (it.data is ByteArray) {
                String(it.data as ByteArray)
            } else {
                JsonUtils.toJson(it.data)
            }
            return JsonUtils.fromJson(str, DranoLorIMBean::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            LogFacade.error(TAG, "wssMsgToCustom:" + e.message)
        }
        return null
    }
}
