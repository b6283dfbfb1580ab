/*
 * Declares room-level requests: changing the room type, fetching red packet rain info, handling an
 * invited mic number and requesting CP apply status; only handleInvitedMicNum reports back,
 * through an optional callback.
 */
package dranolor.room.callback

interface RoomModeCallback {

    fun changeRoomType(newMode: Int, showType: Int? = null)

    fun fetchRedPacketRainInfo(roomId: Int?, isFirst: Boolean? = false, isFromRelive: Boolean? = false)

    fun handleInvitedMicNum(roomId: String?, type: Int, request_id: Int, mic_num: Int, cb: ((result: Boolean?) -> Unit)? = null)

    /**
     * CP邀请申请网络请求
     * @param onlyUpdateSmallHeart 是否只更新小心和中间的大心
     */
    fun requestCpApplyStatus(targetId: String, onlyUpdateSmallHeart: Boolean = false)

}
