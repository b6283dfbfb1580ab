/*
 * Declares the listener a room screen implements to receive room-level updates: entry and mode,
 * mic and member changes, chat, PK progress and results, games, gifts, skills, red packets and
 * activity banners. Nearly every method returns Unit and is a push from the caller;
 * isAutoOpenMonopoly and isPlayingBossGame are the only queries, returning Boolean. exitRoom
 * reports its outcome through an optional lambda instead of a return value. Default argument
 * values here apply only at call sites, and Kotlin forbids an overriding implementation from
 * declaring its own defaults, so changing one here changes every caller that omits that argument.
 */
package dranolor.room.callback

import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom
import com.quararo.cydanix.dranolor.common.bean.PublicLiveMicStateInfo
import com.quararo.cydanix.dranolor.common.bean.SongInfo
import com.cydanix.feature.common.bean.bean.MemberWrapper
import com.cydanix.feature.common.bean.bean.ad.AdsBean
import com.cydanix.dranolor.dranolor_api.bean.AmateurInviteBean
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import com.cydanix.dranolor.dranolor_api.bean.GameSettle
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.cydanix.dranolor.dranolor_api.bean.packetrain.MemberDamageInfo
import com.cydanix.dranolor.dranolor_api.bean.packetrain.PacketRainMemberInfo
import com.cydanix.dranolor.dranolor_api.bean.packetrain.PacketRainRewardList
import com.cydanix.dranolor.dranolor_api.family.bean.MidAutumnInfoBean
import com.alrivio.core.common.data.gift.DataWrapper
import com.alrivio.core.common.data.gift.Gift
import com.alrivio.core.common.data.gift.GiftSend
import com.alrivio.core.common.data.zalvonor.ZalvonorSendCpBean
import com.alrivio.core.common.data.live.DranoLorMember
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.data.miner.FamilyRoomMicOnMineGameRewardBean
import com.alrivio.core.common.data.skill.SkillBuffBean
import com.alrivio.core.common.data.skill.SkillMsgBean
import com.alrivio.core.common.data.skill.SkillReward
import app.mining.MineLevelState
import room.gameentry.RoomActivityBannerConfig
import room.gameentry.RoomActivityType

interface DranoLorRoomCallback {
    /**
     * roomInfo is nullable, so implementations must cope with a null room, while
     * showEnterRoomMessage has no default and every caller must choose it.
     */
    fun enterRoom(roomInfo: DranoLorRoom?, showEnterRoomMessage: Boolean)

    /**
     * Unlike enterRoom, this takes a non-null room, so callers must resolve the room before
     * calling.
     */
    fun notifyUIWithRoomMode(
        roomInfo: DranoLorRoom,
        refreshBanner: Boolean
    )

    fun notifyGiftNumChange(roomMsg: DranoLorRoomMsg?)

    fun notifyStartTimer(roomMsg: DranoLorRoomMsg?)

    fun updateThreeRoomRelation(roomMsg: DranoLorRoomMsg?)

    fun showReachRelationSmallDialog(roomMsg: DataWrapper)

    fun notifyTopRoomInfo(roomInfo: DranoLorRoom)

    fun notifyBottomGameUI(roomInfo: DranoLorRoom)

    /**
     * isPeerClickHeartResponse defaults to false, so a call passing only the two heart states is
     * treated as not being a peer's response.
     */
    fun updateTwoMicRoomState(smallHeartState: Int, bigHeartState: Int, isPeerClickHeartResponse: Boolean = false)

    // P6房间
    fun onGetP6RoomNewBeeMicOnRpReward(roomMsg: DranoLorRoomMsg)

    /**
     * Takes the same onlyUpdateSmallHeart flag as RoomModeCallback.requestCpApplyStatus, so a
     * caller can forward it unchanged.
     */
    fun updateZalvonorCpApplyView(bean: ZalvonorSendCpBean, onlyUpdateSmallHeart: Boolean)

    fun updateNewBeeFlag(isNewBee: Boolean, micStateInfo: PublicLiveMicStateInfo?)

    /**
     * The mic state is required here, while the member may be null, so implementations must handle
     * a mic with no member.
     */
    fun updateMicItemCountDown(micStateInfo: PublicLiveMicStateInfo, memberInfo: DranoLorMember?)

    fun onMemberRoomChange(changeCount: Int)

    /**
     * Each side's contribution list is nullable on its own, so one side can be updated while the
     * other is null.
     */
    fun notifyPKContributionListChanged(listMine: List<Member>?, listOther: List<Member>?)

    fun onHitGoldenPigChanged(roomMsg: DranoLorRoomMsg)

    fun notifyPKViewProgressChanged()

    fun notifyPKViewStateChanged()

    fun notifyGamePkProcessChange(msg: DranoLorRoomMsg)

    fun showChatMessage(msgBean: PublicLiveChatMsgBean)

    fun showDoubleGameChatMessage(msgBean: PublicLiveChatMsgBean)

    fun notifyClearChat()

    fun showEnterEffect(member: DranoLorRoomMsg)

    fun showSkillEffect(roomMsg: SkillMsgBean)

    fun refreshBaojunDefense(defenseValue: Int, defenseMaxValue: Int)

    fun baojunAttack(damageRole: MemberDamageInfo?)

    fun showBuff(id: String?, buff: SkillBuffBean?)

    fun showSkillReward(rewardList: List<SkillReward>, targetId1: String)

    fun showSelfSkillReward(reward: List<SkillReward>, targetId: String)

    /**
     * Both flags default to false, so a bare notifyLiveMembers() call forces neither an avatar nor
     * a relation refresh.
     */
    fun notifyLiveMembers(forceRefreshAvatar: Boolean = false, forceRefreshRelation: Boolean = false)

    fun hiddenBuff(id: String?)

    fun notifyPKEnd()

    fun notifyCPSweetDecorate()

    fun onBannerActivityDataChanged(roomMsg: DranoLorRoomMsg?)

    /**
     * any and config both default to null, so callers that only toggle visibility pass just the
     * type and isShow; any carries an untyped payload.
     */
    fun notifyRoomActivityEnterStatusChange(type: RoomActivityType, isShow: Boolean, any: Any? = null, config: RoomActivityBannerConfig? = null)

    fun notifyMemberListChanged()

    fun closeTTGame()

    fun closeUnityGame()

    fun closeMeshGame()

    fun closeSubGame()

    fun closeH5Game()

    /**
     * Returns nothing; the outcome arrives only through cb, whose isOutRoom and msg may both be
     * null, and callers that omit cb receive no result.
     */
    fun exitRoom(finish: Boolean, isMinimize: Boolean, callScene: String, cb: ((isOutRoom: Boolean?, msg: String?) -> Unit)? = null)

    fun attackBaoJun(member: DranoLorMember?, accelerate: Boolean?)

    /**
     * One of the two Boolean queries, letting the caller read state from the implementation
     * instead of pushing to it.
     */
    fun isAutoOpenMonopoly(): Boolean

    fun onShowFindCpLevelGiftBoxDialog(roomMsg: DranoLorRoomMsg?)

    fun showWelvaLio(giftSend: GiftSend?)

    fun showRoseWelvaLio(giftSend: GiftSend?)

    fun onCreateCPGift(gift: Gift?)

    fun notifyRoomAvatarChange(roomMsg: DranoLorRoomMsg?)

    /**
     * Declared with java.util.ArrayList rather than a read-only List, so callers must pass that
     * mutable type.
     */
    fun notifyUserSpeakChanged(speakIds: java.util.ArrayList<String>)

    fun showRedEnvelopeTip(roomMsg: DranoLorRoomMsg)

    fun hideRedEnvelopeTip()

    fun notifyQiaomenCountChanged(count: Int)

    fun refreshQiaomenList()

    fun notifyMembersInfoWithData(data: ArrayList<DranoLorMember>?, type: Int)

    fun onBindSelfBuff(buffList: ArrayList<SkillBuffBean>)

    fun refreshRoomInfo()

    fun showAdBanners(it: AdsBean?)

    fun notifyRoomBackGround()

    fun showFindGuests(wrapper: MemberWrapper?)

    fun showFollowMsg(followType: Int?, member: DranoLorMember?)

    fun notifyJoinFamilyState(state: Int)

    fun checkRoomOwnerState()

    fun updateMicOnMineGameRewardRedPacketView(bean: FamilyRoomMicOnMineGameRewardBean?)

    fun onShowInviteToFamilyDialog(amateurInviteInfo: AmateurInviteBean?)

    fun onReceiveFamilyRedPackage(roomMsg: DranoLorRoomMsg)

    /**
     * The three game PK result callbacks share the leading nine parameters, with both scores as
     * non-null Long and the rest nullable; this one adds loseCoinRate and a settle list.
     */
    fun onReceiveGamePKResult(pk_result: Int?, countDownSec: Long?, myAvatar: String?, myNickname: String?, myScore: Long, otherAvatar: String?, otherNickname: String?, otherScore: Long, loseCoinRate: Float?, gameSettleList: List<GameSettle>?)

    /**
     * Same leading parameters and loseCoinRate as onReceiveGamePKResult, but ends with a member
     * list instead of a settle list.
     */
    fun onReceiveFishGamePKResult(pk_result: Int?, countDownSec: Long?, myAvatar: String?, myNickname: String?, myScore: Long, otherAvatar: String?, otherNickname: String?, otherScore: Long, loseCoinRate: Float?, memberList: List<DranoLorMember>?)

    /**
     * Drops loseCoinRate and ends with a game icon; it has no list parameter.
     */
    fun onReceiveEachGamePKResult(pk_result: Int?, countDownSec: Long?, myAvatar: String?, myNickname: String?, myScore: Long, otherAvatar: String?, otherNickname: String?, otherScore: Long, gameIcon: String?)

    fun notifySelfMicState(type: Int)

    fun onOwnerSettingsUpdated()

    fun stopShareScreen()

    fun showBigPrizeEnterView(roomMsg: DranoLorRoomMsg)

    fun onShowSwitchToPartyRoomDialog()

    fun onShowBuyMountDialog(roomMsg: DranoLorRoomMsg)

    fun onStartRedPacketRain(sceneType: String?, sceneId: Int?)

    /**
     * Boolean query the caller reads before acting, alongside isAutoOpenMonopoly.
     */
    fun isPlayingBossGame(): Boolean

    fun showInviteJoinRoomDialog(
        inviteMemberName: String?,
        member: DranoLorMember?,
        token: String?
    )

    fun onFamilyMiningInfoChange(data: MineLevelState?)

    fun refreshFriendListState(invitingMemberId: String?, rejectInviteMemberId: String?)

    fun resetFriendListState(targetId: String?)

    fun onShowStealRedPacketMemberView(member: DranoLorMember?)

    fun showPacketRainStartEnterView(msg: DranoLorRoomMsg)

    fun notifyInputView(room: DranoLorRoom?)

    fun showBlindBoxFloatEnterView(roomMsg: DranoLorRoomMsg)

    fun onReceivePkInviteRefuse(toast: String?)

    /**
     * inviteId and dealLine are nullable, so implementations must handle an invite that has no id
     * or deadline.
     */
    fun onReceivePkInvite(isLeader: Boolean, inviteId: Int?, dealLine: Long?, inviteName: String?)

    fun onReceivePkEndReply(ope: Int?, toast: String?)

    /**
     * Has the same parameters as onReceivePkInvite, so the two can share handling code.
     */
    fun onReceivePKEnd(isLeader: Boolean, inviteId: Int?, dealLine: Long?, inviteName: String?)

    /**
     * Unlike the game PK result callbacks, this carries no scores and no countdown, only the
     * result code and each side's avatar and nickname.
     */
    fun onReceivePKResult(
        pk_result: Int?,
        myAvatar: String?,
        myNickname: String?,
        otherAvatar: String?,
        otherNickname: String?
    )

    fun showMagicCatEnterView(roomMsg: DranoLorRoomMsg)

    fun notifySelfSpeakDuration(duration: Int)

    fun notifySongEnter(songInfo: SongInfo?)

    fun onMidAutumnLevelChanged(level: Int)

    fun showMidAutumnRewardDialog(info: MidAutumnInfoBean)

    fun updateMidAutumnInfo(info: MidAutumnInfoBean)

    fun showGuestRewardPoints(targetId: String?)
    /**
     * gifUrl defaults to null, so callers supplying only svgaName and resultId leave it unset.
     */
    fun showRandomExpression(
        targetId: String?,
        svgaName: String?,
        resultId: Int?,
        gifUrl: String? = null
    )

    /**
     * isGlobalInvite defaults to false, so invites are non-global unless the caller says
     * otherwise.
     */
    fun showInviteMicDialog(
        member: DranoLorMember?,
        isGlobalInvite: Boolean = false
    )

    fun showCpMatchReward(roomMsg: DranoLorRoomMsg)

    fun showSendRingFloatEnterView(msg: DranoLorRoomMsg)

    fun handleInviteOrJoinGroupDialog(roomMsg: DranoLorRoomMsg?)

    fun openOrCloseMic(type: Int)

    fun notifyThreeMicTaskInfoChange(num: Int)

    /**
     * This and notifyMemberMicState have identical signatures, so every implementation must
     * provide both, and callers must choose the right name.
     */
    fun notifyMemberMicStateChange(oldData: DranoLorMember?, newData: DranoLorMember?)

    fun notifyMemberMicState(
        oldData: DranoLorMember?,
        newData: DranoLorMember?
    )

    /**
     * isFirst and isFromRelive are nullable but default to false, so implementations see null only
     * when a caller passes it explicitly; they match the flags of
     * RoomModeCallback.fetchRedPacketRainInfo.
     */
    fun notifyRedPacketRainInfoChanged(
        data: PacketRainMemberInfo?,
        isFirst: Boolean? = false,
        isFromRelive: Boolean? = false
    )

    /**
     * assisted is a required non-null flag, while the reward list itself may be null.
     */
    fun notifyRedPacketRainRewardListReady(data: PacketRainRewardList?, assisted: Boolean)

    fun showQuickMatchProcess(msg: DranoLorRoomMsg)

    fun notifyRoomActivityBannerConfig(config: RoomActivityBannerConfig?)

    fun playMountEffect(roomMsg: DranoLorRoomMsg)
}
