/*
 * Declares the room operations the app calls: entering and leaving rooms, mic control, invites,
 * chat, gifts, room setup and image upload, and joining an RTC channel. Every method returns Unit,
 * so a result reaches the caller only through the callback it passes.
 */
package app.dranolor

import com.cydanix.dranolor.dranolor_api.bean.DranoLorInviteFriendBody
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomBody
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveEditBody
import com.alrivio.core.common.data.zalvonor.ZalvonorSendCpBean
import okhttp3.MultipartBody

/**
 * Most calls report through an optional (success, payload) callback; sendZalvonor and editRoomInfo
 * take a required, typed one instead.
 */
interface DranoLorApi {
    /**
     * roomId is nullable here, while leaveRoom and updateMicState require a non-null String.
     */
    fun enterRoom(roomId: String?, callback: ((Boolean, Any?) -> Unit)?)
    fun leaveRoom(roomId: String, callback: ((Boolean, Any?) -> Unit)?)
    /**
     * The payload arrives as Any?, so a caller must cast it to whatever type the implementation
     * delivers.
     */
    fun getRoomConfig(callback: ((Boolean, Any?) -> Unit)?)
    fun loadTypeConfig(type: Int, callback: ((Boolean, Any?) -> Unit)?)
    fun getRoomList(callback: ((Boolean, Any?) -> Unit)?)
    fun inviteFriend(roomId: String?, type: Int, targetId: String?, callback: ((Boolean, Any?) -> Unit)?)
    fun replyMicInvite(isAgree: Boolean, memberId: String?, callback: ((Boolean, Any?) -> Unit)?)
    fun replyGameInvite(isAgree: Boolean, memberId: String?, callback: ((Boolean, Any?) -> Unit)?)
    /**
     * The callback defaults to null so a caller can send the request and ignore its outcome;
     * exitMic, inviteMicNum, selectGamePKMember, sendChatMessage and kickOutRoom default the same
     * way.
     */
    fun applyMicNum(roomId: String?, mic_num: Int, callback: ((Boolean, Any?) -> Unit)? = null)
    /**
     * targetId also defaults to null, so exitMic(roomId) is a valid call with only the room id.
     */
    fun exitMic(roomId: String?, targetId: String? = null, callback: ((Boolean, Any?) -> Unit)? = null)
    fun updateMicState(roomId: String, state: Int, micNum: Int, callback: ((Boolean, Any?) -> Unit)?)
    fun inviteMicNum(roomId: String?, targetId: String?, mic_num: Int, callback: ((Boolean, Any?) -> Unit)? = null)
    /**
     * Every parameter but the callback is nullable, including the Int values mic_num and ope.
     */
    fun selectGamePKMember(roomId: String?, mic_num: Int?, uid: String?, ope: Int?, unique_id: String?, callback: ((Boolean, Any?) -> Unit)? = null)
    fun setRoomOperation(roomId: String?, ope: Int, callback: ((Boolean, Any?) -> Unit)?)
    fun sendChatMessage(msgBean: PublicLiveChatMsgBean, callback: ((Boolean, Any?) -> Unit)? = null)
    fun callMic(roomId: String?, mic_num: Int, caller: String, callback: ((Boolean, Any?) -> Unit)?)
    fun lockMic(roomId: String?, type: Int, mic_num: Int, callback: ((Boolean, Any?) -> Unit)?)
    fun exitChatRoom(roomId: String?, callScene: String, callback: ((Boolean, Any?) -> Unit)?)
    fun setRoomCount(roomId: String?, mic_num: Int, callback: ((Boolean, Any?) -> Unit)?)
    fun getMembersInfo(roomId: String?, uids: List<String>?, type: Int, callback: ((Boolean, Any?) -> Unit)?)
    //邀请好友
    fun sendFriendInvite(body: DranoLorInviteFriendBody?, callback: ((Boolean, Any?) -> Unit)?)
    fun changeRoomMode(roomId: String?, mode: Int, callback: ((Boolean, Any?) -> Unit)?)

    fun setRoomLevel(roomId: String, level: Int, callback: ((Boolean, Any?) -> Unit)?)

    fun sendZalvonor(targetId: String, cb: (Boolean, ZalvonorSendCpBean?) -> Unit)
    fun setMicMode(room_id: String?, id: Int?, mode: Int?, callback: ((Boolean, Any?) -> Unit)?)
    fun createRoom(body: DranoLorRoomBody, callback: ((Boolean, Any?) -> Unit)?)

    fun editRoomInfo(apply: PublicLiveEditBody, cb: (Boolean, String?) -> Unit)
    /**
     * Room ids are Int? here and in joinRoom, getRoomDetail, startRoom and stopRoom, but closeRoom
     * takes a String?, so a caller must hold the id in the form each method expects.
     */
    fun deleteRoom(roomId: Int?, callback: ((Boolean, Any?) -> Unit)?)
    fun sendGift(gift_id: Int?,callback: ((Boolean, Any?) -> Unit)?)

    fun joinRoom(roomId: Int?, callback: ((Boolean, Any?) -> Unit)?)
    fun getRoomDetail(roomId: Int?, callback: ((Boolean, Any?) -> Unit)?)
    fun startRoom(room_id: Int?, callback: ((Boolean, Any?) -> Unit)?)
    fun stopRoom(room_id: Int?, callback: ((Boolean, Any?) -> Unit)?)
    fun closeRoom(roomId: String?, callback: ((Boolean, Any?) -> Unit)?)
    /**
     * All four identifying arguments are non-null, and room_id is a plain Int, unlike the nullable
     * room ids elsewhere.
     */
    fun checkPkStatus(is_need_state: Int, room_id: Int, one_id: String, other_id: String, callback: ((Boolean, Any?) -> Unit)?)

    /**
     * image is a list of OkHttp multipart parts, so the caller builds each part, with its form
     * name and body, before the call.
     */
    fun uploadRoomImage(room_id: String?, id: Int?, image: ArrayList<MultipartBody.Part>?, callback: ((Boolean, Any?) -> Unit)?)

    fun joinRtcChannel(roomId: String?, type: Int, token: String?, callback: ((Boolean, Any?) -> Unit)?)

    fun handleMicRequest(roomId: String?, type: Int, request_id: Int, mic_num: Int, callback: ((Boolean, Any?) -> Unit)?)
    fun kickOutRoom(roomId: String?, targetId: String?, reason: String?,callback: ((Boolean, Any?) -> Unit)? = null)
}
