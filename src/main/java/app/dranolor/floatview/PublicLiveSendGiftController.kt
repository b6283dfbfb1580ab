/*
 * Drives gift sending in a public live room: it opens a gift panel fragment, turns send results
 * into on-screen gift effects and runs a repeat-send button for the last gift. attachViews has to
 * be called first, since it supplies the fragment manager, page binding and container ids that
 * every later fragment transaction and the effect layer rely on. Seat views passed to setMicViews
 * are measured into two parallel lists, seat centres and seat boxes, which are rebuilt before each
 * lookup and indexed by mic number minus one. Send records go from the panel's onSent callback
 * into handleSendRecord, which splits, groups and hands them to showWelvaLio or showRoseEffect.
 * The pending gift and receivers are state shared between the send callback and the repeat-click
 * listener.
 */
package app.dranolor.floatview

import android.graphics.Color
import android.graphics.PointF
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import analytics.AnalyticsApi
import app.auth5.AuthManager
import app.common2.ToastUtils
import app.core.GiftPanelFactory
import app.dranolor.state.DranoLorState
import app.gift.effect.WelvaLioManager
import app.gift.select.GiftSelectInfo
import app.gift.tracking2.GiftApmTracker
import app.welvalio.WelvaLioHost
import app.locale2.LocaleManager
import app.log2.LogFacade
import app.mic.MicSeatLayout
import app.navigation2.NavigationManager
import app.analytics3.AnalyticsSdk
import app.room.panel.GiftMode
import app.room.panel.PartyApp
import app.room.panel.RoomScene
import app.text.isNullish
import app.util5.JsonUtils
import app.util5.dpToPx
import app.util6.IdCache
import app.config2.ConfigManager
import com.cydanix.dranolor.dranolor_api.AnimResIds
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.databinding.FragmentPublicLiveBinding
import com.cydanix.dranolor.dranolor_api.dialog.ReceiveRingDialog
import com.alrivio.business.gift.common.widget.GiftRepeatClickView
import com.alrivio.business.gift.view.panel.panel.FreeGiftPanel
import com.alrivio.core.common.data.gift.DataWrapper
import com.alrivio.core.common.data.gift.Gift
import com.alrivio.core.common.data.gift.GiftSend
import com.alrivio.core.common.data.gift.MicPositionInfo
import com.alrivio.core.common.data.live.DranoLorMember
import com.alrivio.core.common.data.member.Member
import com.alrivio.feature.config.bean.AppConfiguration
import gift.panel.BlindBoxZalvonorPanel
import gift.panel.GiftMemberProvider
import gift.panel.MemberPanel
import statistics.BaseEvent

class PublicLiveSendGiftController {

    /**
     * Null until attachViews runs, and every fragment lookup or transaction here does nothing
     * while it is null.
     */
    private var fragmentManager: FragmentManager? = null

    // 房间页面数据
    private var binding: FragmentPublicLiveBinding? = null
    /**
     * Created by the first showGiftPanel call and reused afterwards, so the listeners set there
     * replace any earlier ones.
     */
    private var giftPanel: BlindBoxZalvonorPanel? = null
    /**
     * Effect layer host, found by effectPanelTag or created in ensureEffectPanel; while it is
     * null, effects passed to show are dropped.
     */
    private var effectPanel: WelvaLioHost? = null

    private val logTag: String = "PublicLiveSendGiftController"

    /**
     * Last gift and receivers sent in a classic mode, kept for the repeat-click button; cleared
     * when that button hides or when another mode sends.
     */
    private var pendingGift: Gift? = null
    private var pendingReceivers: List<Member>? = null
    private var sceneId: String = ""
    private val effectPanelTag = "public_live_gift_effect_panel"
    /**
     * Rebuilt together with micPositionInfos by refreshMicPositions, so both lists hold one entry
     * per seat view at the same index.
     */
    private var micPoints: ArrayList<PointF>? = null //麦位位置
    private var micPositionInfos: ArrayList<MicPositionInfo>? = null //麦位信息（包含位置和宽高）
    /**
     * Set by attachViews; a null id is turned into 0 when the fragment is placed.
     */
    private var giftPanelContainerId: Int? = 0 //礼物面板的父布局
    private var welvaLioContainerId: Int? = 0 //礼物特效层
    /**
     * Id of the gift last sent in a classic mode, -1 until one is sent; a change of id resets the
     * repeat button.
     */
    private var selectedGiftId: Int = -1

    /** 麦位View */
    private val micViews = ArrayList<View>()

    private val freePanelTag = "free_gift_panel"

    /**
     * Returns true only when a fragment under freePanelTag is both added and visible; before
     * attachViews there is no fragment manager, so it returns false.
     */
    fun isFreeGiftPanelShowing(): Boolean {
        val panel = fragmentManager?.findFragmentByTag(freePanelTag)
        return panel != null && panel.isAdded && panel.isVisible
    }

    /**
     * 更新ui
     */
    fun refreshPanelData() {
        // Does nothing until showGiftPanel has created the panel.
        giftPanel?.refreshZalvoNorPanel()
        giftPanel?.refreshGiftPanelBlindBoxTabData()
    }

    /**
     * 提供麦位View
     */
    fun setMicViews(views: List<View?>?) {
        // A null list keeps the current views; null entries are dropped and order is kept, so list
        // position i maps to mic_num i + 1 in all seat lookups.
        if (views != null) {
            micViews.clear()
            for (view in views) {
                if (view != null) {
                    micViews.add(view)
                }
            }
            // Measures the new views at once so both seat lists match them before any effect asks
            // for a position.
            refreshMicPositions()
        }
    }

    /**
     * 展示礼物特效
     */
    private fun showWelvaLio(giftSend: GiftSend?) {
        // The download timeout falls back to 6000 when there is no config or no value.
        val config = ConfigManager.moduleConfig.get() as AppConfiguration?
        val giftConfig = config?.tt_gift_config
        val downloadSingleGiftTimeout = giftConfig?.download_single_gift_timeout ?: 6000L
        //判断是否是秒礼物、是否玩着游戏
        //判断是否是联赛礼物
        var needShowEffect = true
        val currentRoom = DranoLorState.currentRoom
        //玩游戏时不播放特效
        if (currentRoom?.isPlayingGame() == true || currentRoom?.isRunningMeshGame() == true || currentRoom?.isRunningSelfGame() == true) {
            needShowEffect = false
        }
        //赠送秒礼物时不需要播放特效
        if (giftSend?.isSkillEffect == true || giftSend?.officialAnnouncementGift == true) {
            needShowEffect = false
        }
        //在联赛房间时，根据礼物价格限制特效
        if (needShowEffect && (currentRoom?.mode == 25 || currentRoom?.mode == 26)) {
            //超过一定价值的才需要播放特效
            val limitPrice = (ConfigManager.moduleConfig.get() as AppConfiguration?)?.tt_gift_config?.league_room_gift_effect_limit_price ?: -1
            // The default limit of -1 lets every price pass, including a missing price read as 0;
            // with a limit of 100, a gift priced 50 shows no effect.
            needShowEffect = (giftSend?.getRosePrice() ?: 0) >= limitPrice
        }

        if (!needShowEffect) {
            // A skipped effect is still reported to the APM tracker with the game state, room mode
            // and price that decided it.
            GiftApmTracker.trackGiftSend(
                "/gift/effect/error", timestampString(),
                giftSend, null, null,
                "needShowEffect=false,isPlayingSudGame=${currentRoom?.isPlayingGame()},mode=${currentRoom?.mode},price=${giftSend?.getRosePrice()} ",
                logTag
            )
            return
        }

        val gift = giftSend?.gift
        // Ring gifts flagged with show_ring_pop get a dialog instead of the effect layer and
        // return before the panel path below.
        if (giftSend != null && gift != null && gift.category == Gift.ringType) {
            val showRingDialog = (giftSend.gift?.extra?.show_ring_pop == true)
            if (showRingDialog) {
                // The dialog is built only after the gift's resources are checked and downloaded,
                // from a wrapper holding the gift, sender and receiver.
                WelvaLioManager.checkAndDownload(giftSend, downloadSingleGiftTimeout) { _, _ ->
                    val dataWrapper = DataWrapper()
                    dataWrapper.gift = giftSend.gift
                    dataWrapper.member = DranoLorMember.fromMember(giftSend.member)
                    dataWrapper.target = DranoLorMember.fromMember(giftSend.target)
                    ReceiveRingDialog.trackEvent(
                        "/ring/startShowRingDialog",
                        dataWrapper.gift
                    )
                    val ringDialog = ReceiveRingDialog.newInstance(dataWrapper)
                    NavigationManager.showDialog(ringDialog)
                }
                return
            }
        }

        //展示道具礼物特效
        ensureEffectPanel()
        // ensureEffectPanel just above also refreshes the seat lists, so the lists attached to the
        // send here match the current layout.
        giftSend?.micPositions = micPoints
        giftSend?.micPositionInfoList = micPositionInfos
        // The effect is set up and shown only in the download callback; the listener is attached
        // after show and answers the effect layer's seat queries.
        WelvaLioManager.checkAndDownload(giftSend, downloadSingleGiftTimeout) { _, _ ->
            WelvaLioManager.setupEffect(giftSend)
            effectPanel?.show(giftSend)
            effectPanel?.setListener(object : MicSeatLayout {
                override fun getSeatPositions(receivers: List<Member>?): List<PointF>? {
                    //根据接收者获取具体麦位位置
                    return getMicPointsForReceivers(receivers)
                }

                override fun getMicPositions(receivers: List<Member>?): List<MicPositionInfo>? {
                    //根据接收者获取具体麦位信息（位置、宽高）
                    return getMicPositionsForReceivers(receivers)
                }

                // Turns one member into a seat centre: the seat lists are rebuilt first, then the
                // member's mic area gives the index.
                override fun getSeatPosition(member: Member?): PointF? {
                    //刷新麦位信息
                    this@PublicLiveSendGiftController.refreshMicPositions()
                    //先通过 member 找到对应麦位
                    if (member != null) {
                        val mics = DranoLorState.currentRoom?.mic_areas
                        //找到麦位号，注意mic_num是从1开始的，转为ArrayList的index时要-1
                        var index = -1
                        mics?.forEach {
                            if (it.uid == member.id) {
                                // mic_num counts from 1, so seat 3 gives index 2, and a missing
                                // mic_num gives -1, which the check below rejects; if several
                                // areas carry the same uid, the last one wins.
                                index = (it.mic_num ?: 0) - 1
                            }
                        }
                        //判断麦位index是否存在
                        if (index != -1 && index > -1 && index < (micPositionInfos?.size ?: 0)) {
                            val info = micPoints?.getOrNull(index)
                            if (info != null) {
                                return info
                            }
                        }
                    }
                    //找不到麦位时，以房间在线成员区域作为礼物接收点（用intArray取“在整个屏幕”的位置，而非“在window”的位置）
                    binding?.onlineMemberView?.let {
                        val intArray = IntArray(2)
                        it.getLocationOnScreen(intArray)
                        val centerPointF2 = PointF(intArray[0].toFloat(), intArray[1].toFloat())
                        // centerPointOnView shifts the screen corner so the point sits centred on
                        // the online member area.
                        return centerPointOnView(it, centerPointF2)
                    }
                    // Reached only when the binding or its online member view is absent.
                    return null
                }
            })
        }
    }

    /**
     * Returns false only for a single record whose uuid was already handled; every other path
     * returns true, which lets onSent go on to onSendSuccess.
     */
    fun handleSendRecord(record: GiftSend?): Boolean {
        val giftSend = record
        val multiGiftWrapper = giftSend?.multi_gift_wrapper
        //如果是多人礼物，需合并连刷通知
        if (giftSend != null && multiGiftWrapper != null && multiGiftWrapper.size > 0) {
            //取出群体礼物
            val targetGiftMap = LinkedHashMap<String, ArrayList<GiftSend>>()
            //合并后的批量礼物
            val targetGiftList = ArrayList<GiftSend>()
            // Each wrapper entry is handled on its own: mic-effect gifts show at once, entries
            // without a group show one effect per unit, and grouped entries are collected into one
            // batch effect per group.
            for (i in multiGiftWrapper) {
                // 解析 extend 字段
                val extend = i.gift?.extend
                // The parsed extend data is needed by the blind box check just below.
                if (!extend.isNullOrBlank()) {
                    i.gift?.extendParsed = JsonUtils.fromJson(
                        extend,
                        Gift.Extend::class.java
                    )
                }
                //盲盒不展示服务器返回的分组结果
                if ((i.gift?.category ?: 1) != Gift.blindBoxType &&
                    i.gift?.extendParsed?.blind_box?.blind_box_created != true) {
                    DranoLorState.currentRoom?.let {
                        // In a family PK game the first entry that gets this far is shown as a
                        // rose effect from the current user and the method returns at once, so the
                        // remaining entries and groups are not shown.
                        if (it.isInFamilyPKGame()) {
                            //家族pk时，以自己为赠送者展示玫瑰特效
                            val member = Member()
                            member.id = AuthManager.userId
                            member.nickname = AuthManager.memberManager.getCurrentMember().nickname
                            member.avatar = AuthManager.memberManager.getCurrentMember().avatar
                            i.member = member
                            showRoseEffect(i)
                            return true
                        }
                    }
                    // A mic-effect gift keeps its own member when set; otherwise the sender of the
                    // whole record is used, or the current user built from AuthManager.
                    if (i.gift?.multi_mic_effect_flag == true || i.gift?.category == Gift.micEffectType) {
                        if (i.member == null) {
                            i.member = giftSend.member ?: run {
                                val member = Member()
                                member.id = AuthManager.userId
                                member.nickname = AuthManager.memberManager.getCurrentMember().nickname
                                member.avatar = AuthManager.memberManager.getCurrentMember().avatar
                                member
                            }
                        }
                        showWelvaLio(i)
                    } else {
                        // A missing or blank group means the entry is shown per target instead of
                        // being batched.
                        val groupName = i.group ?: ""
                        val trim = groupName.trim().toString()
                        if (trim.isBlank()) {
                            i.targets?.forEach {
                                // The same GiftSend object is reused and target is overwritten
                                // before each showWelvaLio call; targets A with gift_num 2 and B
                                // with gift_num 1 give three effects, A, A and B.
                                for (j in 0 until (it.gift_num ?: 0)) {
                                    i.target = it
                                    //SendGiftMessage 不能作为 GiftSend的member
                                    //如果用在麦位赠送等场景，用户取giftTo转换
                                    i.member = giftSend.member ?: run {
                                        val member = Member()
                                        member.id = AuthManager.userId
                                        member.nickname = AuthManager.memberManager.getCurrentMember().nickname
                                        member.avatar = AuthManager.memberManager.getCurrentMember().avatar
                                        member
                                    }
                                    showWelvaLio(i)
                                }
                            }
                        } else {
                            // LinkedHashMap keeps groups in the order they first appear, which is
                            // the order their batch effects are shown.
                            val listOfGroup = targetGiftMap.getOrPut(trim) {
                                ArrayList()
                            }
                            listOfGroup.add(i)
                        }
                    }
                }
            }
            //多人礼物统计出真实的数量
            for (group in targetGiftMap.values) {
                // The counter sums gift_num over every target of every entry in the group: two
                // entries whose targets hold 1 and 2 give 6. Only the first entry is shown, with
                // that total as batchCount.
                val firstGift = group.firstOrNull()
                var counter: Int = 0
                group.forEach{
                    it.targets?.forEach {
                        for (k in 0 until (it.gift_num ?: 0)) {
                            counter += 1
                        }
                    }
                }
                // A group totalling zero units is dropped and shows nothing.
                if (counter > 0 && firstGift != null) {
                    firstGift.batchCount = counter
                    firstGift.isBatch = true
                    targetGiftList.add(firstGift)
                }
            }
            // 送到用户
            for (i in targetGiftList) {
                // The batch effect is aimed at the first target of the group's first entry.
                i.target = i.targets?.firstOrNull()
                i.member = giftSend.member ?: run {
                    val member = Member()
                    member.id = AuthManager.userId
                    member.nickname = AuthManager.memberManager.getCurrentMember().nickname
                    member.avatar = AuthManager.memberManager.getCurrentMember().avatar
                    member
                }
                showWelvaLio(i)
            }

        } else {
            // 已展示过的礼物不再重复展示
            if (!isNullish(giftSend?.gift?.uuid) && IdCache.ids.contains(giftSend?.gift?.uuid)
            ) {
                return false
            }
            //盲盒不展示服务器返回的结果
            if ((giftSend?.gift?.category ?: 1) != Gift.blindBoxType) {
                if (DranoLorState.currentRoom?.isInFamilyPKGame() == true) {
                    //家族pk时展示玫瑰特效
                    showRoseEffect(giftSend)
                } else {
                    showWelvaLio(giftSend)
                }
            }
            // The uuid is recorded even for blind boxes, which show nothing here, so a later copy
            // of the same record returns false.
            IdCache.ids.add(giftSend?.gift?.uuid ?: "")
        }
        return true
    }

    /**
     * Each call reconfigures the shared panel and replaces its send, repeat-click and member
     * listeners, so the callbacks from the latest call are the ones used.
     */
    fun showGiftPanel(
        /** 接收礼物者 */
        member: Member?,
        sceneId: String,
        /** 房间类型 */
        roomMode: Int?,
        /** 面板样式 */
        showType: Int?,
        userNewMemberPanel: Boolean,
        provider: GiftMemberProvider,
        panelFirstMode: GiftMode,
        giftSelectInfo: GiftSelectInfo?,
        onClickMemberInfo: (member: Member?) -> Unit,
        onSendSuccess: (sendRecord: GiftSend?, modeValue: String?) -> Unit
    ) {
        if (giftPanel == null) {
            giftPanel = GiftPanelFactory.createGiftPanel(BlindBoxZalvonorPanel::class.java)
        }

        giftPanel?.setUseNewMemberPanel(userNewMemberPanel)
        giftPanel?.setConfig {
            firstMode = panelFirstMode
            notInRoom = false
        }

        // 根据房间模式确定送礼场景
        var tMode = RoomScene.AudioRoom
        // Room modes not listed keep the AudioRoom scene; 20 maps to it as well.
        when (roomMode) {
            20 -> {
                tMode = RoomScene.AudioRoom
            }

            21 -> {
                tMode= RoomScene.AudioTrystDouble
            }

            24 -> {
                tMode= RoomScene.AudioTrystTriadic
            }

            27 -> {
                tMode= RoomScene.Mic3Num
            }

            100 -> {
                tMode= RoomScene.ActivityTryst2CP
            }

            501 -> {
                tMode= RoomScene.HFRelationRoom
            }

            22 -> {
                tMode= RoomScene.AudioMakeFriends9
            }

            28 -> {
                tMode= RoomScene.Mic10Num
            }
            30 -> {
                tMode= RoomScene.Mic20Num
            }
            25 -> {
                tMode= RoomScene.LeagueHall
            }
            26 -> {
                tMode= RoomScene.LeagueHallMeet
            }
            50 -> {
                tMode= RoomScene.CPSweetHouse
            }
        }

        // A fragment that is already added is only shown; otherwise it replaces the content of
        // giftPanelContainerId under the tag gift_room_panel, with the panel animations in both
        // cases.
        var giftPanelFragment = giftPanel?.getFragment(member, sceneId, tMode, PartyApp.CYDANIX, giftSelectInfo)
        if (giftPanelFragment != null) {
            if (giftPanelFragment.isAdded) {
                this.fragmentManager
                    ?.beginTransaction()
                    ?.setCustomAnimations(AnimResIds.panel_enter, AnimResIds.panel_exit)
                    ?.show(giftPanelFragment)?.commit()
                LogFacade.info(logTag, "show add pannel")
            } else {
                this.fragmentManager
                    ?.beginTransaction()
                    ?.setCustomAnimations(AnimResIds.panel_enter, AnimResIds.panel_exit)
                    ?.replace(giftPanelContainerId ?: 0, giftPanelFragment, "gift_room_panel")?.commit()
                LogFacade.info(logTag, "show pannel")
            }
        }

        //礼物面板 event
        giftPanel?.setSendListener {
            // A mic-effect gift may be sent only when at least one chosen target is on a mic; a
            // null or empty target list gets the toast and false. All other gifts pass.
            onCanSend { gift, target ->
                if (gift?.category == Gift.micEffectType) {
                    if (target != null) {
                        target.forEach {
                            val saved: Boolean = DranoLorState.currentRoom?.getMicMemberById(it.id) != null
                            if (saved) {
                                //在麦上 可以发
                                return@onCanSend true
                            }
                        }
                    }
                    //不在麦上
                    ToastUtils.showToast(LocaleManager.getString2(StringRes2.toast_target_not_on_mic))
                    return@onCanSend false
                } else {
                    return@onCanSend true
                }
            }
            // Only the classic and classic blind box modes arm the repeat button; any other mode
            // clears the pending gift and receivers and hides it.
            onSend { gift, target, panelMode ->
                if (panelMode == GiftMode.CLASSIC_BLIND_BOX.value || panelMode == GiftMode.CLASSIC.value) {
                    //更换礼物或第一次显示时，隐藏连刷
                    if (gift == null || selectedGiftId != gift.id) {
                        //隐藏后重置点击次数
                        binding?.entranceBinding?.repeatClickView?.hideRepeatClick()
                    }
                    //每次赠送前更新最新赠送礼物id 用于绑定数据
                    selectedGiftId = gift?.id ?: -1
                    //展示默认图片
                    val res = when {
                        // Blind boxes are matched against the configured coin reward and lucky box
                        // gift ids to pick the repeat button image; any other blind box, and every
                        // other gift, gets a default image.
                        gift?.category == Gift.blindBoxType -> {
                            val config = ConfigManager.moduleConfig.get() as AppConfiguration?
                            val excitedCoin = config?.coin_reward_blind_box_config
                            val lucky = config?.lucky_blind_box_base_config
                            when {
                                (excitedCoin?.gift_id == gift?.id) -> {
                                    DrawableIds.ic_repeat_coin_blind_box
                                }
                                (lucky?.gift_id == gift?.id) -> {
                                    DrawableIds.ic_repeat_lucky_blind_box
                                }
                                else -> {
                                    DrawableIds.ic_repeat_blind_box
                                }
                            }
                        }
                        else -> {
                            DrawableIds.ic_repeat_gift_default
                        }
                    }
                    binding?.entranceBinding?.repeatClickView?.setCircleImageRes(res)
                    //设置进度条属性
                    binding?.entranceBinding?.repeatClickView?.setProgressStyle(
                        Color.parseColor("#FCF7FF"), 0, dpToPx(4)
                    )
                    //显示连刷
                    binding?.entranceBinding?.repeatClickView?.showRepeatClick(
                        // 总数量 = 数量 * 接受者数量
                        (target?.size ?: 0) * (gift?.count?:0), 30000L
                    )
                    //保存最近发送对象
                    pendingGift = gift
                    // With 3 receivers and a gift count of 5 the repeat button starts from 15; the
                    // gift and receivers saved here are what onCircleClick sends again.
                    pendingReceivers = target

                    //隐藏面板
                    giftPanel?.hide()

                } else {
                    //重置连刷
                    pendingGift = null
                    pendingReceivers = null
                    binding?.entranceBinding?.repeatClickView?.hideRepeatClick()
                }
            }

            //发送成功回调
            onSent { record, modeValue ->
                LogFacade.info(logTag, "onSuccess record=" + record)
                // A record that handleSendRecord has already seen stops here, so onSendSuccess is
                // not called for it.
                if (!handleSendRecord(record)) {
                    return@onSent
                }
                onSendSuccess(record, modeValue)
            }

            onSelected {
                //选中礼物后隐藏连刷
                binding?.entranceBinding?.repeatClickView?.hideRepeatClick()
            }
        }

        //连刷回调
        binding?.entranceBinding?.repeatClickView?.listener = (object : GiftRepeatClickView.RepeatClickListener {
            override fun onHidden() {
                //动画隐藏时，清空之前缓存的礼物和接收者
                pendingGift = null
                pendingReceivers = null
            }

            override fun onCircleClick() {
                //点击时重复赠送最近的礼物
                giftPanel?.repeatSendGift(pendingGift, pendingReceivers)
            }

        })

        //人回调
        giftPanel?.setGiftMemberListProvider(provider)
        // Removing a member closes the panel and passes the member to onClickMemberInfo; loaded
        // and added members update the panel's targets.
        giftPanel?.setMemberListener(object : MemberPanel.MemberListener {
            override fun onMembersLoaded(members: List<Member>?) {
                giftPanel?.updateTargetMembers(members)
            }

            override fun <T : Member> onMemberAdded(member: T?) {
                giftPanel?.updateTarget(member)
            }

            override fun <T : Member> onMemberRemoved(member: T?) {
                giftPanel?.hide()
                onClickMemberInfo(member)
            }
        })

        // An exposure event for the gift half page is sent on every call.
        AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.track(
            BaseEvent("half_page_expose")
                .put("\$title", "public_audio")
                .put("half_page_title", "gift_half_page")
        )
    }

    /**
     * 展示玫瑰花特效
     */
    fun showRoseEffect(giftSend: GiftSend?) {
        LogFacade.info(logTag, "showRoseEffect::giftSend=" + giftSend)
        val config = ConfigManager.moduleConfig.get() as AppConfiguration?
        val giftConfig = config?.tt_gift_config
        val downloadSingleGiftTimeout = giftConfig?.download_single_gift_timeout ?: 6000L
        // Unlike showWelvaLio, this path does not call ensureEffectPanel, check game state, or
        // set mic positions. It shows a bean built from the downloaded send.
        WelvaLioManager.checkAndDownload(giftSend, downloadSingleGiftTimeout) { send, _ ->
            val selfEffectGiftSameBean = WelvaLioManager.buildEffectGiftSameBean(send)
            // effectPanel is set only through ensureEffectPanel, so before attachViews the bean is
            // built but nothing is shown.
            effectPanel?.show(selfEffectGiftSameBean)
            GiftApmTracker.trackGiftSend(
                "/gift/roseEffect/show", timestampString(),
                selfEffectGiftSameBean
            )

        }
    }

    /**
     * 初始化麦位
     */
    fun recordMicPosition(micView: View?) {
        // Appends one seat to both lists; refreshMicPositions empties them first so the indices
        // stay aligned with micViews.
        if (micView == null) return
        val intArray = IntArray(2)
        micView.getLocationOnScreen(intArray)
        //计算麦位中心点
        val centerPointF = PointF(intArray[0].toFloat(), intArray[1].toFloat())
        // centerPointOnView moves centerPointF itself, while the box stored below gets a fresh
        // PointF with the unshifted top-left corner.
        val centerPointF2 = centerPointOnView(micView, centerPointF)
        micPoints?.add(centerPointF2)

        //保存麦位位置、宽高
        val micPositionInfo = MicPositionInfo()
        micPositionInfo.position = PointF(intArray[0].toFloat(), intArray[1].toFloat())
        micPositionInfo.width = micView.width
        micPositionInfo.height = micView.height
        micPositionInfos?.add(micPositionInfo)
    }


    /**
     * 传入view计算特效点位
     */
    fun centerPointOnView(view: View, pointF: PointF): PointF {
        // The given point is moved in place and the same object is returned. If dpToPx(68) is 136
        // and the view is 200 wide, x grows by 32; a view narrower than that moves x left, and a
        // zero width or height leaves that axis as it is.
        val pointFNew =  pointF
        val width = view.width
        val height = view.height
        if (width > 0) {
            //特效显示为68dp，用view宽度减去68dp再除以2，作为X轴偏移
            pointFNew.x += (width - dpToPx(68)) / 2f
        }
        if (height > 0) {
            //特效显示为68dp，用view高度减去68dp再除以2，作为Y轴偏移
            pointFNew.y += (height - dpToPx(68)) / 2f
        }
        return pointFNew
    }


    /**
     * 根据接收者（麦位上的人）获取麦位坐标
     */
    fun getMicPointsForReceivers(receivers: List<Member>?): List<PointF> {
        //刷新一遍麦位位置
        refreshMicPositions()

        // Results follow the order of mic_areas, not of receivers; receivers not on a mic, or
        // seats beyond the measured views, are skipped, so the list can be shorter than receivers.
        val resultList = ArrayList<PointF>()
        val currentRoom = DranoLorState.currentRoom
        val mics = currentRoom?.mic_areas
        mics?.forEach { micArea ->
            receivers?.forEach {
                if (micArea.uid == it.id) {
                    //mic_num从1开始，转为index时要-1
                    val finalIndex = (micArea.mic_num ?: 0) - 1
                    if (finalIndex > -1 && finalIndex < (micPoints?.size ?: 0) ) {
                        val pointF = micPoints?.get(finalIndex)
                        if (pointF != null) {
                            resultList.add(pointF)
                        }
                    }
                }
            }
        }

        return resultList
    }

    /**
     * 根据接收者（麦位上的人）获取麦位信息（位置、宽高）
     */
    fun getMicPositionsForReceivers(receivers: List<Member>?): List<MicPositionInfo> {
        //刷新一遍麦位位置
        refreshMicPositions()

        // Same matching as getMicPointsForReceivers, but it returns seat boxes holding the
        // unshifted top-left position and the size.
        val resultList = ArrayList<MicPositionInfo>()
        val currentRoom = DranoLorState.currentRoom
        val mics = currentRoom?.mic_areas
        mics?.forEach { micArea ->
            receivers?.forEach {
                if (micArea.uid == it.id) {
                    //mic_num从1开始，转为index时要-1
                    val finalIndex = (micArea.mic_num ?: 0) - 1
                    if (finalIndex > -1 && finalIndex < (micPositionInfos?.size ?: 0) ) {
                        val pointF = micPositionInfos?.get(finalIndex)
                        if (pointF != null) {
                            resultList.add(pointF)
                        }
                    }
                }
            }
        }

        return resultList
    }

    /**
     * Current time in milliseconds as text, used as the timestamp for APM tracking.
     */
    fun timestampString(): String {
        return System.currentTimeMillis().toString()
    }

    /**
     * Acts only when the fragment under freePanelTag exists and is a FreeGiftPanel.
     */
    fun hideFreePanel() {
        val panel = fragmentManager?.findFragmentByTag(freePanelTag) as? FreeGiftPanel
        panel?.hidden()
    }

    // 绑定页面视图与容器
    fun attachViews(
        lifecycle: Lifecycle,
        fm: FragmentManager?,
        binding: FragmentPublicLiveBinding?,
        giftPanelContainerId: Int?,
        welvaLioContainerId: Int?
    ) {
        // Views and ids are stored before ensureEffectPanel, which needs the fragment manager and
        // the effect container id.
        this.binding = binding
        this.fragmentManager = fm
        this.giftPanelContainerId = giftPanelContainerId
        this.welvaLioContainerId = welvaLioContainerId
        ensureEffectPanel()
        observeLifecycle(lifecycle)
    }

    private fun observeLifecycle(lifecycle: Lifecycle) {
    }

    private fun ensureEffectPanel() {
        // Looking up by tag first keeps one effect layer per fragment manager: an existing one is
        // reused, otherwise a new one is added into welvaLioContainerId.
        val fragment = fragmentManager?.findFragmentByTag(effectPanelTag)
        if (fragment == null) {
            effectPanel = GiftPanelFactory.createEffectFragment()
            val fragment = effectPanel?.fragment
            if (fragment != null) {
                fragmentManager
                    ?.beginTransaction()
                    ?.add(welvaLioContainerId ?: 0, fragment, effectPanelTag)
                    ?.commit()
            }
        } else {
            // Reuses the existing layer; the cast expects the fragment stored under effectPanelTag
            // to be a WelvaLioHost.
            effectPanel = fragment as WelvaLioHost
        }
        //刷新麦位
        refreshMicPositions()
    }


    /**
     * Both seat lists are created on first use, emptied and refilled from micViews in order, so
     * they stay parallel and reflect current screen positions; with no seat views both end up
     * empty.
     */
    private fun refreshMicPositions() {
        if (micPoints == null){
            micPoints = ArrayList<PointF>()
        }
        micPoints?.clear()
        if (micPositionInfos == null) {
            micPositionInfos = ArrayList<MicPositionInfo>()
        }
        micPositionInfos?.clear()
        micViews.forEach {
            recordMicPosition(it)
        }
    }
}
