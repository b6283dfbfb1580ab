/*
 * Holds one room's state as sent by the server, with Gson mapping JSON keys onto fields, plus an
 * id index over its members. member_list keeps member order and membersMap indexes the same
 * objects by id. parseMembers rebuilds the map from the list, and the add, remove and bulk-parse
 * methods call it or refill the map so that lookups stay in step. The mode, room_type and
 * show_type codes in the companion object drive the room predicates and the string labels. Game,
 * buff and owner checks read the nested ext data and give false or null whenever any link in that
 * chain is missing.
 */
package com.quararo.cydanix.dranolor.common.bean

import app.auth5.AuthManager
import app.text.isNullish
import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.live.DranoLorMember
import com.alrivio.core.common.data.skill.SkillBuffBean
import com.alrivio.core.common.data.skill.SkillMsgBean
import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import java.util.Queue
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Open JsonBean subclass whose public fields are filled by JSON deserialization. Only membersMap
 * and micMembers are filled by its own methods, which read them to answer member and mic queries.
 */
open class DranoLorRoom : JsonBean() {

    /**
     * Room id as text. isSelfFamilyRoom parses it to Int, so a non-numeric id never matches a
     * family.
     */
    @JvmField
    var id: String? = null
    /**是否有pk房间*/
    var pk_room: DranoLorRoom? = null
    /**模式*/
    @JvmField
    var mode: Int? = null
    /**房间状态*/
    @JvmField
    var status:Int = CLOSED_STATUS
    /**房间主题*/
    @JvmField
    var title_theme: String? = null
    /**房间口号*/
    var title_slogan: String? = null
    /**大厅房间标签ID*/
    @JvmField
    var tag_id: String? = null
    /**大厅房间标签名称*/
    @JvmField
    var tag_name: String? = null
    /**有效时长*/
    var valid_duration: Int = 0
    /**背景图片*/
    @JvmField
    var background_url: String? = null
    /**是否上锁*/
    @JvmField
    var lock_state: Boolean = false
    /**拉流地址*/
    @JvmField
    var push_url:String? = null
    /**家族头像*/
    @SerializedName("avatar_url")
    @JvmField
    var family_avatar_url: String? = null
    /**进房后的公告信息*/
    var bulletin_board: String? = null
    /**频道ID（大房间ID）*/
    var channel_id: String? = null
    /**token*/
    var access_token: String? = null
    /**聊天房间ID*/
    @JvmField
    var chat_room_id: String? = null
    /**家族房间ID*/
    @JvmField
    var family_room_id: String? = null
    /**已经请求上麦的次数*/
    var request_mic_count:Int = 0
        get(){
            // A negative stored count is reset to 0 and written back, so a count of -2 reads as 0
            // and stays 0 afterwards.
            if(field < 0){
                field = 0
            }
            return field
        }
    @JvmField
    var scene: String? = null

    /**
     * Read from the JSON key room_exp.
     */
    @SerializedName("room_exp")
    var roomExp: RoomExpBean? = null

    /**新的麦客运营文案**/
    @JvmField
    var slogan:String? = null
    @JvmField
    var statusbar_color: String? = null
    /**
     * Source for game flags, bingo state, game_card and leader; when it is null, every check that
     * reads it returns false or null.
     */
    @JvmField
    var ext: DranoLorExtBean? = null
    @JvmField
    var rtc_server: RtcServeBean? = null
    /**公频模式麦位内容*/
    @JvmField
    var mic_areas:List<PublicLiveMicStateInfo>? = null
    /**房间类型*/
    @JvmField
    var room_type:Int? = null
    /**
     * Sub-form within a mode, compared with the SHOW_TYPE_* constants.
     */
    var show_type:Int? = null
    /**右上角展示值信息**/
    @JvmField
    var is_show_recv_gift:Boolean = false
    /*推流人员ID**/
    @JvmField
    var push_member_id:String? = null
    /**关注*/
    private var is_followed: Boolean = false
    /**
     * Read from the JSON key live_count.
     */
    @SerializedName("live_count")
    var live_count: Int? = null
    @JvmField
    var reset_title_toast: String? = null
    @SerializedName("mode_mic_total")
    var mode_mic_total: Int? = null
    /**
     * Ordered member list. updateMember moves members who leave the mic to its end, and
     * getMicMembersWithOrder follows this order. Call parseMembers after any structural change so
     * that membersMap matches.
     */
    @JvmField
    var member_list: ArrayList<DranoLorMember>? = null
    private var isInFamilyPKGame: Boolean = false
    @JvmField
    var relation: Int = 0
    var audio_status:Int? = 0

    /**
     * Id index over member_list, rebuilt by parseMembers. Members with a null id are left out, and
     * an empty map makes every lookup return null.
     */
    @JvmField
    var membersMap = ConcurrentHashMap<String, DranoLorMember>()

    /**
     * isAiScene is true for any non-null value, including 0.
     */
    @JvmField
    var robot_id: Int? = null

    /**
     * Read from the JSON key join_limit.
     */
    @SerializedName("join_limit")
    @JvmField
    var family_join_limit: Int? = 0
    var comm_live_duration = 0
    var room_mark: Int? = 0
    /**
     * 当前麦上成员
     */
    private val micMembers = ConcurrentLinkedQueue<DranoLorMember>()

    /**
     * Read by isPlayingMusic.
     */
    @JvmField
    var songInfo: SongInfo? = null

    @JvmField
    var has_apply_join = false

    /**
     * Room-level game id, separate from ext.sud_info; isFamilyPKFishRoom compares it with one
     * fixed id.
     */
    var sud_game_id: Long = 0

    @JvmField
    var live_id = 0

    /**
     * True only when ext, mesh_info and is_support_match are all present and is_support_match is
     * true; the sud and self variants below follow the same rule.
     */
    fun isMeshGmGame(): Boolean {
        return (ext?.mesh_info?.is_support_match == true)
    }

    fun isSudGmGame(): Boolean {
        return (ext?.sud_info?.is_support_match == true)
    }


    fun isSelfGmGame(): Boolean {
        return (ext?.self_info?.is_support_match == true)
    }

    /**
     * True if any of the three matching flags is set.
     */
    fun isPlayingGmGame(): Boolean {
        return isMeshGmGame() || isSudGmGame() || isSelfGmGame()
    }

    fun isInBingoGame(): Boolean {
        return ext?.self_h5_info?.isBingo == true
    }

    fun is_followed(): Boolean {
        return is_followed
    }

    fun set_followed(is_followed: Boolean) {
        this.is_followed = is_followed
    }

    /**
     * A missing chain falls back to 0, so only a positive mesh game id counts as running.
     */
    fun isRunningMeshGame(): Boolean {
        return (ext?.mesh_info?.sud_game_id ?: 0) > 0
    }

    /**
     * Unlike the mesh and self checks, any non-zero id counts here, so -1 also reports playing.
     */
    fun isPlayingSudGame(): Boolean {
        return ext?.sud_info?.sud_game_id != null && ext!!.sud_info!!.sud_game_id != 0L
    }

    fun isRunningSelfGame(): Boolean {
        return (ext?.self_info?.sud_game_id ?: 0) > 0
    }

    fun isPlayingGame(): Boolean {
        return isPlayingSudGame() || isRunningMeshGame() || isRunningSelfGame()
    }

    /** True while the room's song (set by the music player) is playing. */
    fun isPlayingMusic(): Boolean = songInfo?.isPlaying == true

    /**
     * Null when ext or sud_info is missing.
     */
    fun getPlayingGameType(): Int? {
        return ext?.sud_info?.game_ty
    }

    /**
     * Both conditions must hold: mode 29 with room_type 20001 gives false.
     */
    fun isFamilyRoom(): Boolean{
        return arrayOf(ROOM_MODE_MAKE_FRIENDS, ROOM_MODE_FAMILY).contains(mode) && room_type == ROOM_TYPE_FAMILY
    }

    fun isShareScreenMode(): Boolean{
       return show_type == SHOW_TYPE_SHARE_SCREEN
    }

    /**
     * The parsed room id must equal the current member's family id. Room "123" with family id 123
     * gives true; a null on either side gives false.
     */
    fun isSelfFamilyRoom(): Boolean{
        val roomId = id?.toIntOrNull()
        if (roomId != null && roomId == AuthManager.getMemberManager().getCurrentMember().family?.id){
            return true
        }
        return false
    }

    /**
     * Requires both the 10-mic mode and the training room type.
     */
    fun isTrainingRoom(): Boolean{
        return mode == ROOM_MODE_PARTY_10 && room_type == ROOM_TYPE_TRAINING
    }

    fun isP6Room(): Boolean{
        return mode == ROOM_MODE_PARTY_6
    }

    /**
     * A 6-mic party room shown in the rich-man form.
     */
    fun isRichManSixRoom(): Boolean{
        return isP6Room() && show_type == SHOW_TYPE_RICH_MAN_SIX
    }

    fun isLiving() = status == LIVING_STATUS

    /**
     * Any robot id marks an AI scene.
     */
    fun isAiScene() = robot_id != null

    /**
     * Finds the current user by AuthManager.getMemberId in membersMap; a user not in the room
     * gives false.
     */
    fun hasGiftPkOperatePermission(): Boolean {
        val member = getMemberById(AuthManager.getMemberId())
        return member != null && member.hasGiftPkOperatePermission()
    }

    /**
     * For public room types the label depends on mode, and lock_state matters only for the 6-mic
     * mode and for unmatched modes. For other types only the friend and private modes get labels
     * and the rest get an empty string. Example: room_type 30001 with mode 28 gives "Mic10Num"; a
     * null room_type with mode 10 gives "friend_room_public".
     */
    fun getSensorRoomType(): String{
        return if (isPublicLiveRoomType()){
            when(mode){
                ROOM_MODE_PARTY_6 -> if (lock_state) "public_audio_lock" else "public_audio"
                ROOM_MODE_TWO -> "TrystDouble"
                ROOM_MODE_THREE -> "AudioTrystTriadic"
                ROOM_MODE_PARTY_3 -> "Mic3Num"
                ROOM_MODE_FIND_CP -> "ActivityTryst2CP"
                ROOM_MODE_MAKE_FRIENDS -> "MakeFriends9"
                ROOM_MODE_PARTY_10 -> "Mic10Num"
                ROOM_MODE_PARTY_20 -> "Mic20Num"
                ROOM_MODE_CP_OFFICIAL -> "CPSweetHouse"
                ROOM_MODE_LEAGUE_HALL, ROOM_MODE_LEAGUE_HALL_MEET -> "league_room"
                else -> {
                    if (lock_state) "public_audio_lock" else "public_audio"
                }
            }
        }else{
            when(mode){
                ROOM_MODE_FRIEND -> "friend_room_public"
                ROOM_MODE_PRIVATE -> "friend_room_privite"

                else -> ""
            }
        }
    }

    /**
     * A null room_type matches none of the six types and gives false.
     */
    fun isPublicLiveRoomType(): Boolean{
        return room_type == ROOM_TYPE_PUBLIC
                || room_type == ROOM_TYPE_FAMILY
                || room_type == ROOM_TYPE_CP_OFFICIAL
                || room_type == ROOM_TYPE_SYSTEM
                || room_type == ROOM_TYPE_PARTY
                || room_type == ROOM_TYPE_TRAINING
    }

    /**
     * Ignores room_type and lock_state and groups modes: mode 20 and any unknown mode both give
     * "public_audio", and 22, 28 and 30 all give "MakeFriends9".
     */
    fun getLiveTitle(): String{
        return when(mode){
            ROOM_MODE_PARTY_6 -> "public_audio"
            ROOM_MODE_TWO -> "TrystDouble"
            ROOM_MODE_THREE, ROOM_MODE_PARTY_3 -> "AudioTrystTriadic"
            ROOM_MODE_FIND_CP -> "ActivityTryst2CP"
            ROOM_MODE_MAKE_FRIENDS, ROOM_MODE_PARTY_10, ROOM_MODE_PARTY_20 -> "MakeFriends9"
            ROOM_MODE_LEAGUE_HALL, ROOM_MODE_LEAGUE_HALL_MEET -> "league_room"
            else -> "public_audio"
        }
    }

    /**
     * Finds the member through the map, removes it from member_list by equality, then rebuilds the
     * map. An unknown id changes nothing.
     */
    fun removeMember(memberId: String?){
        val member = getMemberById(memberId)
        if (member != null){
            this.member_list?.remove(member)
            parseMembers()
        }
    }

    /**
     * Returns true when the member was appended, or when an existing member in a call replaced its
     * old entry. Returns false for a null member, for an existing member who is not calling, or
     * for one missing from member_list.
     */
    fun addMember(member: DranoLorMember?,list:ArrayList<DranoLorMember>?):Boolean{

        // Carries buffs from the matching entry in the given list onto the incoming member. The
        // new UserSkillBuff points at that same buff_list object rather than a copy.
        list?.firstOrNull { member?.id == it.id }?.let {
            if (it.user_buff?.buff_list != null && member != null){
                val buff = DranoLorMember.UserSkillBuff()
                buff.buff_list = it.user_buff?.buff_list
                member.user_buff = buff
            }
        }
        val exists = getMemberById(member?.id)
        if (exists == null && member != null){
            this.member_list?.add(member)
            parseMembers()
            return true
        }else if(exists != null && exists.isCalling == true){
            // indexOf uses equality on the member object from the map; -1 means the map holds a
            // member that member_list does not.
            val position = member_list?.indexOf(exists) ?: -1
            if (position != -1) {
                if (member != null){
                    member_list?.set(position, member)
                }
                parseMembers()
                return true
            }
        }
        return false
    }


    /**
     * Applies one skill buff to the target, first on the membersMap entry and then on every
     * member_list entry with the same id. A missing buff_data becomes an empty SkillBuffBean.
     */
    fun addBuffData(skillData: SkillMsgBean){
        val target = skillData.target
        val targetId = target?.id
        if (targetId != null){
            var buff = skillData.buff_data
            if (buff == null){
                buff = SkillBuffBean()
            }
            // If the target is not in the map, the null-safe writes below do nothing, but a list
            // is still built locally.
            val targetMember = membersMap[targetId]
            var list: ArrayList<SkillBuffBean>? = targetMember?.user_buff?.buff_list
            if (list == null){
                list = ArrayList()
                list.add(buff)
                membersMap[targetId]?.user_buff = DranoLorMember.UserSkillBuff()
                membersMap[targetId]?.user_buff?.buff_list = list
            }else{
                if(skillData.skill_id == 4){
                    //4不可叠加
                    list.clear()
                    list.add(buff)
                    membersMap[targetId]?.user_buff?.buff_list = list
                }else {
                    // Removes every buff with the same effect_id before appending, so each effect
                    // holds one buff. Example: [A(effect 1), B(effect 2)] plus C(effect 1) gives
                    // [B, C]. The iterator allows removal while looping.
                    val iterator = list.iterator()
                    while (iterator.hasNext()) {
                        if (iterator.next().effect_id == buff.effect_id) {
                            iterator.remove()
                        }
                    }
                    list.add(buff)
                    membersMap[targetId]?.user_buff?.buff_list = list
                }
            }
            //同步member_list
            if (member_list != null) {
                // When a list entry is the same object as the map entry, this pass finds the buff
                // just added, removes it by effect_id and appends it again, so the result equals a
                // single application.
                val filterArray = member_list?.filter {
                    it.id == skillData.target?.id
                }?.toCollection(ArrayList())
                filterArray?.forEach {
                    var list: ArrayList<SkillBuffBean>? = it.user_buff?.buff_list
                    if (list == null) {
                        list = ArrayList()
                        list.add(buff)
                        it.user_buff = DranoLorMember.UserSkillBuff()
                        it.user_buff?.buff_list = list
                    } else {
                        if(skillData.skill_id == 4){
                            list.clear()
                            list.add(buff)
                            it.user_buff?.buff_list = list
                        }else {
                            val iterator = list.iterator()
                            while (iterator.hasNext()) {
                                if (iterator.next().effect_id == buff.effect_id) {
                                    iterator.remove()
                                }
                            }
                            list.add(buff)
                            it.user_buff?.buff_list = list
                        }
                    }
                }
            }

        }
    }

    /**
     * If the existing member was on the mic and the incoming copy is not, the existing entry moves
     * to the end of member_list. Its mic_state and camera_state are then copied in place, so the
     * map needs no rebuild.
     */
    fun updateMember(member: DranoLorMember?){
        val exists = getMemberById(member?.id)
        if (exists != null && exists.isInMic() && member != null && !member.isInMic()){
            member_list?.remove(exists)
            member_list?.add(exists)
        }

        member?.run {
            // Inside exists?.run the receiver is exists, so the bare mic_state is the existing
            // member's field.
            exists?.run {
                mic_state = member.mic_state
            }
            exists?.run {
                camera_state = member.camera_state
            }
        }
    }

    /**
     * Copies only camera_state onto the existing member. The bare camera_state here is read from
     * the incoming member, the run receiver, and member order is left alone.
     */
    fun updateMemberCameraState(member: DranoLorMember?){
        val exists = getMemberById(member?.id)
        member?.run {
            exists?.camera_state = camera_state
        }
    }

    /**
     * Same reordering as updateMember, but copies only mic_state.
     */
    fun updateMemberMicState(member: DranoLorMember?){
        val exists = getMemberById(member?.id)
        if (exists != null && exists.isInMic() && member != null && !member.isInMic()){
            member_list?.remove(exists)
            member_list?.add(exists)
        }

        member?.run {
            exists?.run {
                mic_state = member.mic_state
            }
        }
    }

    /**
     * Clears and then refills the map. A null list leaves it empty, members with a null id are
     * skipped, and for duplicate ids the last one wins.
     */
    fun parseMembers(){
        membersMap.clear()
        member_list?.run {
            if (any()) {
                forEach { member ->
                    member.id?.let {
                        membersMap[it] = member
                    }
                }
            }
        }
    }

    /**
     * A null or empty input does nothing. With clearAll, the given list object becomes member_list
     * and the map is rebuilt from it. Without clearAll, only ids already in the map get the new
     * objects, and member_list is left as is.
     */
    fun parseMembersInfo(members: ArrayList<DranoLorMember>?, clearAll: Boolean){
        if ( members != null && members.isNotEmpty()){

            if (clearAll){
                // Carries camera_state and is_mic_ready from the old objects to the new ones. This
                // must run before membersMap.clear, because getMemberById reads the map.
                members.forEach {
                    var member = getMemberById(it.id)
                    if (member != null){
                        it.camera_state = member.camera_state
                        it.is_mic_ready = member.is_mic_ready
                    }
                }
                member_list?.clear()
                member_list = members
                membersMap.clear()
            }

            members.forEach { member ->
                member.id?.let {
                    if (clearAll){
                        membersMap[it] = member
                    }else if(membersMap.containsKey(it)) {
                        membersMap[it] = member
                    }
                }
            }
        }
    }

    /**
     * Returns null for a nullish id or an empty map; otherwise it does a direct map lookup.
     */
    fun getMemberById(memberId: String?): DranoLorMember?{
        return if (memberId.isNullish() || membersMap.isEmpty()){
            null
        }else {
            membersMap[memberId]
        }
    }

    /**
     * Returns the member only while isInMic reports true.
     */
    fun getMicMemberById(memberId: String?): DranoLorMember?{
        val member = getMemberById(memberId)
        return if (member == null || !member.isInMic()){
            null
        }else{
            member
        }
    }

    /**
     * Resolves the uid of the first mic area with this number through the map. It returns null
     * when no area matches, when the uid is nullish, or when that uid is not in the room.
     */
    fun getMicMemberByMicNum(micNum: Int): DranoLorMember?{
        return if (mic_areas?.firstOrNull { it.mic_num != null && it.mic_num == micNum }?.uid.isNullish()) null else {
            return getMemberById(mic_areas?.firstOrNull { it.mic_num != null && it.mic_num == micNum }?.uid)
        }
    }

    /**
     * Refills and returns the single micMembers queue, so a reference from an earlier call changes
     * on the next call. The order follows map iteration, and an empty map gives null.
     */
    fun getMicMembers(): Queue<DranoLorMember>?{
        val  members = membersMap.values
        if (members.isEmpty()){
            return null
        }
        micMembers.clear()
        members.forEach {
            if (it.isInMic()){
                micMembers.add(it)
            }
        }
        return micMembers
    }

    /**
     * Keeps member_list order. A null or empty list gives null; a list with nobody on the mic
     * gives an empty list.
     */
    fun getMicMembersWithOrder(): ArrayList<DranoLorMember>?{
        if (member_list == null || member_list!!.isEmpty()){
            return null
        }
        val members = ArrayList<DranoLorMember>()
        member_list?.forEach {
            if (it.isInMic()){
                members.add(it)
            }
        }
        return members
    }

    /**
     * Members not on the mic, read from the map; an empty map gives null.
     */
    fun getAudienceMembers(): ArrayList<DranoLorMember>?{
        val  members = membersMap.values
        if (members.isEmpty()){
            return null
        }
        val audiences = ArrayList<DranoLorMember>()
        members.forEach {
            if (!it.isInMic()){
                audiences.add(it)
            }
        }
        return audiences
    }

    fun isPlayingLorsaFen() = mode == ROOM_MODE_TWO && show_type == SHOW_TYPE_VOICE_MATCH

    /**
     * Returns the first area with this mic number; a null mic_areas gives null.
     */
    fun getMicStateInfoByMicNim(micNum: Int): PublicLiveMicStateInfo?{
        return mic_areas?.firstOrNull { it.mic_num != null && it.mic_num!! == micNum }
    }

    /**
     * A null id matches the first area whose uid is null.
     */
    fun getMicStateInfoByMemberId(id: String?): PublicLiveMicStateInfo?{
        return mic_areas?.firstOrNull { it.uid == id }
    }

    fun isPartyRoom() = arrayOf(ROOM_MODE_PARTY_3,ROOM_MODE_PARTY_6,ROOM_MODE_PARTY_10,ROOM_MODE_PARTY_20, ROOM_MODE_PARTY_MATCH).contains(mode)

    fun isLeagueRoom() = mode == ROOM_MODE_LEAGUE_HALL_MEET || mode == ROOM_MODE_LEAGUE_HALL

    fun getRoomOwner(): DranoLorMember? = ext?.leader

    /**
     * True only when the leader id is present and equals memberId, so a null memberId never
     * matches a missing leader.
     */
    fun checkIsOwner(memberId: String?) : Boolean{
        val ownerId = ext?.leader?.id
        if (!ownerId.isNullish() && ext?.leader?.id == memberId){
            return true
        }
        return false
    }

    /**
     * True when the leader's id is present in membersMap.
     */
    fun checkOwnerIsInRoom(): Boolean {
        val roomOwner = getRoomOwner()
        if (getMemberById(roomOwner?.id) != null) {
            return true
        }
        return false
    }

    fun isPartyMatchRoom() = mode == ROOM_MODE_PARTY_MATCH

    /**
     * A null mode never matches, even when checkMode is null.
     */
    fun checkMode(checkMode:Int?) = mode != null && mode == checkMode

    /**
     * True only for the 6-mic party mode with a game_card whose game_ty is WZ or HPJY.
     */
    fun isNeedShowGameInfo() =
        (mode == ROOM_MODE_PARTY_6
                && ((ext?.game_card != null && ext!!.game_card!!.game_ty == GAME_TYPE_WZ)
                ||(ext?.game_card != null && ext!!.game_card!!.game_ty == GAME_TYPE_HPJY)))

    /**
     * Needs a non-zero sud game id and the game-PK show type.
     */
    fun isInFamilyPKGame(): Boolean {
        return (ext?.sud_info?.sud_game_id != null && ext?.sud_info?.sud_game_id != 0L) && show_type == SHOW_TYPE_GAME_PKING
    }

    fun setInFamilyPKGame(inFamilyPKGame: Boolean) {
        isInFamilyPKGame = inFamilyPKGame
    }

    fun isGameRoom(): Boolean{
        return mode == ROOM_MODE_SYSTEM_GAME
    }

    fun isGiftPk() = show_type == SHOW_TYPE_GIFT_PK
    /**
     * True for the fish-pond show type or for one specific room-level sud_game_id.
     */
    fun isFamilyPKFishRoom() = show_type == SHOW_TYPE_PK_FAMILY_FISH || sud_game_id == 100012000002L


    /**
     * Groups the codes by field: status, follow, mode, room_type, show_type and game_ty. Mode and
     * room_type are separate fields, and many predicates above test both.
     */
    companion object{
        /**开播状态*/
        const val LIVING_STATUS = 1
        /**房间关闭*/
        const val CLOSED_STATUS = 0
        const val FOLLOW = 1
        const val CANCEL_FOLLOW = 0

        /**房间模式*/
        /**公频-游戏房*/
        const val ROOM_MODE_SYSTEM_GAME = 1000
        /**2麦*/
        const val ROOM_MODE_TWO = 21
        /**私密*/
        const val ROOM_MODE_PRIVATE = 11
        /**公共*/
        const val ROOM_MODE_FRIEND = 10
        /**发现CP*/
        const val ROOM_MODE_FIND_CP = 100
        /**公频大房-四麦系列（6/10/20/麦位）*/
        const val ROOM_MODE_PARTY_6 = 20
        const val ROOM_MODE_PARTY_10 = 28
        const val ROOM_MODE_PARTY_20 = 30

        /**体育赛事-赛事房*/
        const val ROOM_MODE_PARTY_MATCH = 501
        /**公频3麦*/
        const val ROOM_MODE_PARTY_3 = 27

        /**CP中心官方房*/
        const val ROOM_MODE_CP_OFFICIAL = 50
        /**联盟开黑*/
        const val ROOM_MODE_LEAGUE_HALL_MEET = 26
        /**联盟开黑大厅*/
        const val ROOM_MODE_LEAGUE_HALL = 25

        /**家族房*/
        const val ROOM_MODE_FAMILY = 29
        /**斯威夫特3麦*/
        const val ROOM_MODE_THREE = 24
        /**结友*/
        const val ROOM_MODE_MAKE_FRIENDS = 22

        /**房间类型*/
        /**普通*/
        const val ROOM_TYPE_PUBLIC = 20001
        /**家族房*/
        const val ROOM_TYPE_FAMILY = 30001
        /**CP中心官方房*/
        const val ROOM_TYPE_CP_OFFICIAL = 40001
        /**普通房发布的组队房*/
        const val ROOM_TYPE_SYSTEM = 50001
        /**公频组队房*/
        const val ROOM_TYPE_PARTY = 60001
        /**训练房*/
        const val ROOM_TYPE_TRAINING = 70001

        /**趴形态*/
        const val SHOW_TYPE_KTV = 10
        /**训练房*/
        const val SHOW_TYPE_TRAINING = 11
        /**趴--Pk*/
        const val SHOW_TYPE_PK = 12
        /**趴--分享屏幕*/
        const val SHOW_TYPE_SHARE_SCREEN = 13
        /**趴--游戏状态（暂时用于家族pk）*/
        const val SHOW_TYPE_GAME_PKING = 14
        /**趴--声玩匹配*/
        const val SHOW_TYPE_VOICE_MATCH = 15
        /**趴--赠礼PK*/
        const val SHOW_TYPE_GIFT_PK = 16
        /**派对--六人大富翁*/
        const val SHOW_TYPE_RICH_MAN_SIX = 17
        /**家族鱼塘pk玩法*/
        const val SHOW_TYPE_PK_FAMILY_FISH = 18
        /**
         * getSupportModes returns this same mutable list, so a change made by one caller is seen
         * by every later caller.
         */
        private val supportModes: ArrayList<Int> = arrayListOf(ROOM_MODE_PARTY_6, ROOM_MODE_TWO, ROOM_MODE_THREE, ROOM_MODE_MAKE_FRIENDS, ROOM_MODE_PARTY_3,ROOM_MODE_PARTY_10,ROOM_MODE_PARTY_20,ROOM_MODE_PARTY_MATCH)

        /**支持社区的房间模式*/
        fun getSupportModes(): ArrayList<Int>{
            return supportModes
        }

        /**
         * Compared with ext.game_card.game_ty in isNeedShowGameInfo.
         */
        const val GAME_TYPE_WZ = -4;//王者
        const val GAME_TYPE_HPJY = -3;//和平精英
        const val GAME_TYPE_KLLT = -5;//跨龙联抽
    }
}
