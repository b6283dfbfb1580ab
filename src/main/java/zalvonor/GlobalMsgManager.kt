/*
 * Takes push messages from the WebSocket client and sends each one to a handler picked by its
 * msgType. They arrive by two routes: msgListener gets JSON strings, and wssListener gets raw byte
 * payloads. Both routes parse the payload into ZalvonorMsgBean and call handleMsg on the main
 * thread, tagging it "ds". handleMsg drops messages with no uniq_msg_id, checks the id with
 * MessageDeduplicator and reports the outcome to analytics. It then runs the matching entry of the
 * handlers map, which opens routes or dialogs, posts events, or calls feature managers. register
 * attaches both listeners and unregister detaches them; fetchRelations pulls pending relation
 * requests over HTTP and sends each one to the same bind page that SEND_IMY_BIND_REQ uses.
 */
package zalvonor

import analytics.AnalyticsApi
import app.analytics3.AnalyticsSdk
import android.annotation.SuppressLint
import android.util.Log
import app.errorhandling.ApiErrorHandler
import app.config2.ConfigManager
import app.auth5.AuthManager
import app.wss.EventCallback
import com.cydanix.DangerousFuncChecker
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import com.cydanix.dranolor.dranolor_api.bean.SearchHiPopupData
import com.cydanix.dranolor.dranolor_api.dialog.RichMateSuccessDialog
import com.cydanix.dranolor.dranolor_api.dialog.anchor_plan.AnchorPlanReceiveEnterRoomDialog
import com.cydanix.dranolor.dranolor_api.family.dialog.FamilyRoomPermissionUnlockRewardDialog
import com.cydanix.member.info.frament.VipLevelUpDialog
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.data.zalvonor.ZalvonorDialogSendCpEvent
import com.alrivio.core.common.data.zalvonor.ZalvonorMsgBean
import com.alrivio.core.common.data.zalvonor.ReceiveRelationListBean
import com.alrivio.core.common.data.zalvonor.ReceiveRelationResultBean
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.wss.bean.WssResponseMessage
import com.alrivio.feature.config.bean.AppConfiguration
import com.alrivio.zalvonor.ZalvonorEventDispatcher
import com.alrivio.zalvonor.dialog.ZalvonorApplyRelationDialog
import com.alrivio.zalvonor.dialog.MemberPromoteHostDialog
import com.alrivio.zalvonor.dialog.ReachRelationBigDialog
import com.alrivio.zalvonor.dialog.ReachRelationFailDialog
import com.velneto.game.match.manager.ChatInviteGameManager
import com.velneto.game.mining.GameMiningModule
import app.common2.AppState
import app.common2.MessageDeduplicator
import app.common2.ToastUtils
import app.event.EventBusHelper
import app.invite.ReceiveInviteEvent
import app.gamematch.GmManager
import app.dialog2.IdleTimer
import app.im.MessageHandler
import app.util5.JsonUtils
import app.event7.BadgeAchievementEvent
import app.event7.CommonFloatNotifyEvent
import app.event7.EventBingoNotifyEvent
import app.event7.FamilyReceiveCallbackEvent
import app.event7.NationalDayNotifyEvent
import app.event7.OfficialAnnounceEvent
import app.event7.RelationBindNotifyEvent
import app.event7.SendGiftNotifyEvent
import app.dranolor.state.DranoLorState
import app.log2.LogFacade
import app.messagelog.MessageLog
import app.navigation2.NavigationManager
import app.client.NetworkManager
import app.redpacket.FamilyRedPacketModule
import app.relation.MemberRelationManager
import app.intimacy.IntimacyRelationApi
import review.isDangerousFuncDisabled
import format.DataFormat
import app.router2.Router
import statistics.BaseEvent
import app.queue.ThreadUtils
import app.msgapi.MsgApiModule2
import app.lorsafen.LorsaFenManager
import wss.WssClient
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Singleton whose only state is two listener instances and an immutable handler map. Because the
 * listeners are vals, register and unregister always pass the same objects to WssClient.
 */
object GlobalMsgManager {

    /**
     * String-payload route: it logs the raw message first, so a payload that fails to parse is
     * still logged. It then returns before anything is posted to the main thread.
     */
    private val msgListener = object : MessageHandler {
        override fun dispatch(type: String?, data: String?) {
            MessageLog.logWssMessage("GlobalMsgLog", "GlobalMsgManager", type, data)
            val zalvonorMsgBean = JsonUtils.fromJson(data, ZalvonorMsgBean::class.java) ?: return
            // Parsing happens on the calling thread; only handleMsg, and so every handler that
            // touches dialogs and routes, is posted to the main thread.
            ThreadUtils.runOnMainDelayed {
                handleMsg(zalvonorMsgBean, "ds")
            }
        }
        // The channel is ignored. A type is claimed only when it is a key of handlers, and a null
        // type never is. handlers is read when this is called, not when the object is built, so
        // its later declaration is fine.
        override fun matches(channel: String?, type: String?): Boolean {
            return handlers.keys.contains(type)
        }

        override fun getName(): String {
            return "GlobalMsgManager"
        }
    }

    // Handlers keyed by the message type of the incoming message.
    private val handlers = mapOf<String, (ZalvonorMsgBean) -> Unit>(
        "SEND_IMY_BIND_REQ" to {
            // Copies the request fields into a fresh ReceiveRelationResultBean and opens the bind
            // page with page_type 1 and the bean as JSON. bindRelations uses these same
            // parameters, so pushed and fetched requests reach one page.
            val receiveRelationResultBean = ReceiveRelationResultBean()
            receiveRelationResultBean.data = it.data
            receiveRelationResultBean.apply_id = it.apply_id
            receiveRelationResultBean.msgType = it.msgType
            receiveRelationResultBean.source = it.source
            receiveRelationResultBean.intimacy_relation_req = it.intimacy_relation_req
            Router.route("/zalvonor/relation/bind")
                .addParameter("page_type", 1)
                .addParameter("receive_relation_bean", receiveRelationResultBean, DataFormat.JSON)
                .build()
        }, "SEND_IMY_BIND_RES" to {
            // Status 0 shows the success dialog and status 1 the failure dialog. Any other status,
            // or null data, shows no dialog, but the code below still posts the CP event and may
            // refresh relations.
            if (it.data?.status == 0) {
                it.data?.let { data ->
                    val dialog = ReachRelationBigDialog.newInstance(data)
                    NavigationManager.showDialog(dialog)
                }
            } else if (it.data?.status == 1) {
                it.data?.let { data ->
                    val dialog = ReachRelationFailDialog.newInstance(data)
                    NavigationManager.showDialog(dialog)
                }
            } else {
                it.data?.status
            }
            // The second argument is true only for status 0, so with status 1, another status or
            // null data it is false.
            val cpEvent = ZalvonorDialogSendCpEvent(
                1,
                it.data?.status == 0,
                false, it.data?.member?.id
            )
            // Room fields are copied only when a room is present. mode is assigned only when
            // non-null, so a null mode leaves the event's own default in place.
            if (it.room != null) {
                cpEvent.room_id = it.room?.id
                cpEvent.room_type = it.room?.room_type
                if (it.room?.mode != null) {
                    cpEvent.mode = it.room?.mode
                }
            }
            EventBusHelper.post2(cpEvent)
            // Only when the current user is on either side of the relation: both member ids are
            // removed from the pending set and the relation data is refreshed. The inner `it` here
            // is the id, not the message.
            if (it.data?.member?.id == AuthManager.userId || it.data?.target?.id == AuthManager.userId) {
                it.data?.member?.id?.let {
                    DranoLorModule.pendingRelationMemberIds().remove(it)
                }
                it.data?.target?.id?.let {
                    DranoLorModule.pendingRelationMemberIds().remove(it)
                }
                Router.route("/live/member/update_relation").build()
            }

        }, "SEND_IMY_BIND_REQ_ROOM" to {
            // Room variant of the bind request: it also carries room_id and shows a dialog in
            // place rather than routing to the bind page.
            val receiveRelationResultBean = ReceiveRelationResultBean()
            receiveRelationResultBean.data = it.data
            receiveRelationResultBean.apply_id = it.apply_id
            receiveRelationResultBean.msgType = it.msgType
            receiveRelationResultBean.source = it.source
            receiveRelationResultBean.intimacy_relation_req = it.intimacy_relation_req
            receiveRelationResultBean.room_id = it.room_id
            // A game_id of 0 is not copied, so the bean keeps its own default.
            if (it.game_id != 0) {
                receiveRelationResultBean.game_id = it.game_id
            }
            val dialog = ZalvonorApplyRelationDialog.newInstance(receiveRelationResultBean)
            NavigationManager.showDialog(dialog)
        }, "RelationBindNotify" to {
            // The notify event goes out for every bind message. The two refresh routes below run
            // only when the current user is member1 or member2.
            ZalvonorEventDispatcher.submitEvent(
                RelationBindNotifyEvent(
                    it.relationBindMsg?.member1, it.relationBindMsg?.member2,
                    it.relationBindMsg?.relation_type, it.relationBindMsg?.lv
                )
            )
            val userId = AuthManager.userId
            if (it.relationBindMsg?.member1?.id == userId || it.relationBindMsg?.member2?.id == userId) {
                Router.route("/live/member/update_playmate").build()
                Router.route("/live/member/update_relation").build()
            }
        }, "OFFICIAL_ANNOUNCEMENT_NOTIFY_GLOBAL" to {
            // Passes the four announcement fields straight into the event; a null
            // official_announcement_data gives an event with all fields null.
            ZalvonorEventDispatcher.submitEvent(
                OfficialAnnounceEvent(
                    it.official_announcement_data?.member,
                    it.official_announcement_data?.target,
                    it.official_announcement_data?.room_id,
                    it.official_announcement_data?.wall_type

                )
            )
        }, "SEND_GIFT_FLOAT_WINDOW" to {
            // Window types 1 and 2 become a gift notice, and the conditional keeps them as 1 and
            // 2. Any other value, including null, goes to the generic float event. For example,
            // window_type 3 gives a CommonFloatNotifyEvent with duration 7000 if none was sent and
            // coin_count 0 if absent.
            if (it.send_gift_data?.window_type == 1 || it.send_gift_data?.window_type == 2) {
                ZalvonorEventDispatcher.submitEvent(
                    SendGiftNotifyEvent(
                        if (it.send_gift_data?.window_type == 1) 1 else 2,
                        it.send_gift_data?.member,
                        it.send_gift_data?.target,
                        it.send_gift_data?.gift,
                        it.send_gift_data?.room_id,
                        it.send_gift_data?.room_name,
                        it.send_gift_data?.wealth_lv,
                        it.send_gift_data?.wealth_class,
                        it.send_gift_data?.bg_url
                    )
                )
            } else {
                ZalvonorEventDispatcher.submitEvent(
                    CommonFloatNotifyEvent(
                        it.send_gift_data?.member,
                        it.send_gift_data?.target,
                        it.send_gift_data?.content,
                        it.send_gift_data?.bg_url,
                        it.send_gift_data?.btn_url,
                        it.send_gift_data?.jump_path,
                        it.send_gift_data?.single_avatar_bg,
                        it.send_gift_data?.duration ?: 7000,
                        it.send_gift_data?.module,
                        it.send_gift_data?.coin_count ?: 0
                    )
                )
            }
        }, "MEMBER_GROUP_EVENT_UPGRADE_HOST" to {
            // Shown only when the user is logged in and AppState reports the app in the
            // background; otherwise the message is dropped.
            if (AuthManager.isLoggedIn && AppState.isInBackground) {
                val dialog = MemberPromoteHostDialog.newInstance(it)
                NavigationManager.showDialog(dialog)
            }
        }, "FAMILY_SUMMON_MEMBERS" to {
            // The route's result is cast to Boolean. A null or non-Boolean result counts as not
            // being in the room, so the callback event can then be posted.
            val isInFamilyRoom = Router.route("/in/specify_live_room").addParameter("room_id", it.room?.id).build() as? Boolean ?: false
            LogFacade.info("GlobalMsgManager", "isInFamilyRoom::$isInFamilyRoom")
            if(AuthManager.isLoggedIn && AppState.isInBackground && !isInFamilyRoom){
                 EventBusHelper.post2(FamilyReceiveCallbackEvent(it.room?.id,it.room?.room_type,it.member,it.family_callback_content))
            }

        }, "NEW_COUPLE_NOTIFY" to handler@{
                // Feature gate: a missing config, a config that is not AppConfiguration, any null
                // in the chain or a switch that is off all end the handler before routing.
                val user_ab_abCpSpaceSwitch = (ConfigManager.getModuleConfig().get() as AppConfiguration?)?.tt_ab_switch?.ab_cp_space_switch?.is_switch_on == true
                if(!user_ab_abCpSpaceSwitch){
                    return@handler
                }

                // Puts the current user in "member". If user 5 is the message's target, member
                // becomes the target and target becomes the sender. Otherwise the message's member
                // and target keep their roles.
                val newMember: Member?
                val oldMember: Member?
                if(it.target?.id == AuthManager.userId){
                    newMember = it.target
                    oldMember = it.member
                }else{
                    oldMember = it.target
                    newMember = it.member

                }
                Router.route("/zalvonor/relation/show_cpspace_dialog")
                    .addParameter("member",newMember)
                    .addParameter("target",oldMember)
                    .build()

        }, "ACHIEVEMENT_NOTIFICATION" to {

        }, "NATIONAL_DAY_CAKE_NOTIFY_GLOBAL_NEW" to handler@{
            // Messages without cake data are dropped with no event.
            val data = it.national_day_cake_data ?: return@handler
            ZalvonorEventDispatcher.submitEvent(
                NationalDayNotifyEvent(data.member, data.target, data.cake_level, data.text, data.bg_url)
            )
        }, "BADGE_LIGHT_UP" to handler@{
            // A null badge drops the message.
            val data = it.badge ?: return@handler
            ZalvonorEventDispatcher.submitEvent(BadgeAchievementEvent(data))
        }, "GameMatch" to {
            // GameMatch and GameResourceProgress both feed the same member-changed callback; a
            // null gameMatchInfo does nothing.
            it.gameMatchInfo?.let { info -> GmManager.onReceiveGameMemberChangedEvent(info) }
        }, "GameStartRoom" to {
            // Both match info and room info are needed. A fromFuc of "chat_invite" sends the start
            // to the chat-invite manager, and every other value, including null, sends it to
            // GmManager.
            val info = it.gameMatchInfo
            val room = it.gmRoomInfo
            Log.i("GlobalMsgLog", "send EventGmGameStart.. $info, $room")
            if (room != null && info != null) {
                if (info.fromFuc == "chat_invite") {
                    ChatInviteGameManager.onReceiveGameStartEvent(room, info)
                } else {
                    GmManager.onReceiveGameStartEvent(room, info)
                }
            }
        }, "GameResourceProgress" to {
            it.gameMatchInfo?.let { info -> GmManager.onReceiveGameMemberChangedEvent(info) }
        }, "GameInvite" to {
            // Re-posted on the event bus only when invite info is present.
            it.gameInviteInfo?.let { info -> EventBusHelper.post2(ReceiveInviteEvent(info)) }
        }, "PAY_GAME_SETTLE_REWARD_V2" to {
            // Settlement is forwarded only when gameSettle is non-null.
            it.gameSettle?.let { info -> GmManager.onReceiveGameSettlementEvent(info) }
        }, "ChatGameInvite" to {
            // 聊天中的游戏邀请
            it.chatGameInviteInfo?.let { info -> ChatInviteGameManager.handleInviteMessage(info) }
        }, "GameMatchStop" to {
            // A stop is forwarded only when match info is present.
            it.gameMatchInfo?.let { it1 ->
                GmManager.onReceiveGameMatchStopEvent(it1)
            }
        }, "LorsaFenInvite" to {
            // This and the following one-line handlers pass the field through even when it is
            // null, so null handling is up to each callee.
            LorsaFenManager.onReceiveLorsaFenInvite(it.lorsaFenInvite)
        }, "LorsaFenJoinRoom" to {
            LorsaFenManager.onReceiveEnterVoiceRoom(it.lorsaFenJoinRoom)
        }, "LorsaFenInviteDefault" to {
            // Gets the whole message bean, not a single field.
            LorsaFenManager.onReceiveShowDefaultDialog(it)
        }, "redirect_target_room_msg" to {
            DranoLorModule.redirectToTargetRoom(it)
        }, "MinerUpgradeGuideIntoFamilyRoom" to {
            GameMiningModule.showLevelUpGuideClaimDialog(it.minerGuideToFamilyInfo)
        }, "StealMineRecommend" to {
            GameMiningModule.showStealMineRecommend(it.guideStealMineInfo)
        }, "NewStarTrainingInvite" to {
            MemberRelationManager.showNewStarInvitedDialog(it.newStarInvitedInfo)
        }, "UpgradeIntimacy" to {
            MemberRelationManager.showIntimacyLevel3Dialog(it.intimacyInfo)
        }, "UserTaskPopInfo" to {
            MsgApiModule2.showUserTaskGuide(it.userTask)
        }, "reward_for_family_red_package" to {
            FamilyRedPacketModule.showRewardDialog(it.frp)
        }, "GivingEquipmentPieces" to {
            // The list is passed as a route parameter whether or not it is null.
            Router.route("/show/equipment/fragments/dialog")
                .addParameter("equipment_fragment_list", it.equip_piece_list)
                .build()
        },"VipUpGrade" to handler@{
            // Only the first entry of vip2Benefits is shown. A missing vipInfo, a null list or an
            // empty list ends the handler without a dialog.
            val vip_info = it.vipInfo ?: return@handler
            val vip2Benefits = vip_info.vip2Benefits ?: return@handler
            val vipBeans = vip2Benefits.getOrNull(0) ?: return@handler
            val dialog = VipLevelUpDialog.newInstance(vipBeans)
            NavigationManager.showDialog(dialog)
        },
            "TalentCheckPrepare" to handler@{
                // Uses the four-argument showDialog with null, 0 and a fresh IdleTimer, the same
                // call SearchHiPopup makes below.
                val talentCheckBean = it.talentCheckData ?: return@handler
                NavigationManager.showDialog(
                    AnchorPlanReceiveEnterRoomDialog.newInstance(talentCheckBean),
                    null,
                    0,
                    IdleTimer()
                )

            }
        ,
            "BingoProcessMessage" to handler@{
                // Gated on the current DangerousFuncChecker config: if there is no config, or it
                // is disabled, nothing is shown.
                val it1 = DangerousFuncChecker.getCurrentConfig()
                if(it1 == null || isDangerousFuncDisabled(it1)){
                    return@handler
                }
                val data = it.bingoFloatingNotify ?: return@handler
                // Only an explicit false from isRunning stops here; every later null field also
                // ends the handler quietly.
                if (data.isRunning() == false) return@handler
                val settle = data.settle ?: return@handler
                val winUsers = settle.winUsers ?: return@handler
                // One event per winner, in list order; an empty winUsers submits nothing. Inside
                // the loop `it` is the winner, not the message.
                winUsers.forEach {
                    ZalvonorEventDispatcher.submitEvent(
                        EventBingoNotifyEvent(it, data.msgSubtype)
                    )
                }
            }
        ,
            "CREATE_ROOM_REWARD_MESSAGE" to handler@{
                // The dialog is built with no arguments and gets its data through bindData before
                // it is shown.
                val board = it.create_room_rewards ?: return@handler
                val dialog = FamilyRoomPermissionUnlockRewardDialog()
                dialog.bindData(board)
                NavigationManager.showDialog(dialog)
            },"SearchHiPopup" to {
                // Inside a room (currentRoom non-null) the popup data is only stored in
                // DranoLorState, not shown. Outside a room the dialog opens at once.
                val data = SearchHiPopupData.fromMsg(it)
                if(DranoLorState.currentRoom != null){
                    DranoLorState.searchPopup = data
                }else{
                    val dialog = RichMateSuccessDialog.newInstance(data)
                    NavigationManager.showDialog(dialog, null, 0, IdleTimer())
                }

        }

    )

    /**
     * Byte-array route: only payloads whose data is a ByteArray are handled, and every other type
     * is ignored.
     */
    private val wssListener = object : EventCallback<WssResponseMessage> {
        // The subscription's Disposable is not kept, and this annotation silences the lint warning
        // about that unused result.
        @SuppressLint("CheckResult")
        override fun onEvent(message: WssResponseMessage) {
            if (message.data is ByteArray) {
                // Parse the binary payload off the main thread, then handle it on the main thread.
                Observable.create<ZalvonorMsgBean> {
                    try {
                        // Kotlin's String(ByteArray) decodes the bytes as UTF-8.
                        val json  = String((message.data as ByteArray))

                        val zalvonorMsg = JsonUtils.fromJson(
                            json, ZalvonorMsgBean::class.java
                        )
                        // A payload that parses to null completes without emitting. A thrown
                        // exception is logged and completes without emitting.
                        zalvonorMsg?.let {
                            it1 -> it.onNext(it1)
                        }
                        it.onComplete()
                    } catch (e: Exception) {
                        Log.e("GlobalMsgLog", "failed to parse binary push payload", e)
                        it.onComplete()
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Runs on the main thread because of observeOn. It is reached only for beans
                    // the parser emitted.
                    it?.let { it1 ->
                        handleMsg(it1, "ds")
                    }
                }
            }
        }
    }

    /**
     * Shared entry point for both listeners. `from` is only used for analytics, and both listeners
     * here pass "ds". Null data and a missing uniq_msg_id return before deduplication, so such
     * messages are neither reported nor handled.
     */
    fun handleMsg(data: ZalvonorMsgBean?,from:String) {
        data ?: return

        var uniqMsgId = data?.uniq_msg_id?:return
        // The same message may arrive on more than one channel; only the first one is handled.
        var isDuplicate = MessageDeduplicator.isDuplicate(uniqMsgId)
        // Reported before the duplicate check returns, so duplicates are counted with
        // choosed=false and first arrivals with true.
        reportChannel(from , !isDuplicate,data.msgType)
        LogFacade.info("GlobalMsgManager", "handleMsg:: isAlreadyExist =" + isDuplicate+",from:"+from+",msgType::"+data.msgType)
        if(isDuplicate){
            return;
        }
        // A msgType with no handler does nothing here, though it was already reported as chosen.
        handlers[data?.msgType]?.invoke(data)
    }

    /**
     * One bind-page route per request, in list order; an empty list does nothing.
     */
    fun bindRelations(data: List<ReceiveRelationResultBean>) {
        data.forEach {
            Router.route("/zalvonor/relation/bind")
                .addParameter("page_type", 1)
                .addParameter("receive_relation_bean", it, DataFormat.JSON)
                .build()
        }
    }

    fun fetchRelations() {
        // The request runs on the IO scheduler, and results come back on the main thread so
        // bindRelations can route from there.
        NetworkManager.createService(IntimacyRelationApi::class.java).getArrivedRequests()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseBaseBean<ReceiveRelationListBean>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(result: ResponseBaseBean<ReceiveRelationListBean>) {
                    // A response that is not successful, or has no list, is ignored without a
                    // toast. Only onError shows a message.
                    if (result.isSuccess) {
                        result.data?.list?.let {
                            bindRelations(it)
                        }
                    }
                }

                override fun onError(error: Throwable) {
                    // The toast text comes from ApiErrorHandler using the app context from
                    // AppState.
                    ToastUtils.showTextToast(ApiErrorHandler.buildMessage(AppState.getContext(), error))
                }

                override fun onComplete() {
                }

            })
    }

    /**
     * Registers both listeners in one call; call this before any push can be handled.
     */
    fun register() {
        LogFacade.info("GlobalMsgManager", "registerMessageListener::")
        WssClient.registerMessageObserver(wssListener, msgListener)
    }

    fun reportChannel(from:String, isHandle:Boolean,msg_type: String?){
        // If no analytics plugin is found, the lookup gives null and no event is sent.
        var service =  AnalyticsSdk.findPlugin(AnalyticsApi::class.java)
        // Sends a "wss_channel" event with the channel label, the message type and whether the
        // message was handled.
        service?.handleEvent(BaseEvent("wss_channel")
            .put("channel",from)
            .put("msg_type",msg_type)
            .put("choosed", isHandle)

        )
    }
    /**
     * Passes the same two listener instances that register added.
     */
    fun unregister() {
        LogFacade.info("GlobalMsgManager", "unRegisterMessageListener::")
        WssClient.unregisterMessageObserver(wssListener, msgListener)
    }
}
