/*
 * Models a participant in a live room on top of the base member profile, adding seat, camera,
 * invite, skill-buff, family and playmate-invite state. fromMember builds one by copying the
 * profile fields of a possibly null Member. The query methods compare role, mic_state, family_role
 * and camera_state against the companion constants, so those fields must hold those codes for the
 * checks to mean anything. updateBrand and updateUserBuff replace a stored value only when the
 * incoming one carries content, so neither can be used to clear it.
 */
package com.alrivio.core.common.data.live

import app.date.TimeUtils
import app.text.isNullish
import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.member.Brand
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.data.skill.SkillBuffBean
import com.google.gson.annotations.SerializedName

open class DranoLorMember : Member() {

    companion object {
        /**
         * Role codes compared against role. ROLE_DOUBLE counts as an owner in both isRoomOwner and
         * isRoomOwnerOrManager.
         */
        const val ROLE_DEFAULT = 0
        const val ROLE_MANAGER = 10
        const val ROLE_OWNER = 20
        const val ROLE_DOUBLE = 30

        /**
         * Compared only against family_role, in isFamilyRoomHost.
         */
        const val FAMILY_ROLE_HOST = 5

        /**
         * Seat codes held in mic_state. MIC_OPEN and MIC_OFF both mean the member occupies a seat,
         * while MIC_DEFAULT means no seat.
         */
        const val MIC_OPEN = 1
        const val MIC_OFF = 2
        const val MIC_DEFAULT = 3

        /**
        * 对应字段 camera_state
        * */
        const val CAMERA_NONE = 0
        /**
         * Only CAMERA_OPEN makes isCameraOpen true, so CAMERA_NONE and CAMERA_CLOSE both read as
         * off.
         */
        const val CAMERA_OPEN = 10
        const val CAMERA_CLOSE = 11

        const val MALE = 0
        const val FEMALE = 1

        const val APPLY_DEFAULT = 0//普通状态
        const val APPLY_ING = 1//申请状态

        private val TAG = DranoLorMember::class.java.simpleName

        /**
         * A null member yields an instance whose copied fields are all null, 0 or false. Role and
         * the room-specific fields declared below are not in the copy list, so they keep their
         * initial values: for example, mic_state stays MIC_DEFAULT and camera_state stays
         * CAMERA_NONE.
         */
        fun fromMember(member: Member?): DranoLorMember {
            return DranoLorMember().apply {
                id = member?.id
                member_id = member?.member_id
                tt_uid = member?.tt_uid
                token = member?.token
                nickname = member?.nickname
                // The elvis defaults fill non-null targets when member is null or the source value
                // is null.
                nickname_status = member?.nickname_status ?: 0
                avatar = member?.avatar
                brand = member?.brand
                md_wealth = member?.md_wealth ?: 0
                avatar_status = member?.avatar_status ?: 0
                trueman_status = member?.trueman_status ?: 0
                real_status = member?.real_status ?: 0
                age = member?.age ?: 0
                age_str = member?.age_str
                sex = member?.sex ?: 0
                is_liked = member?.is_liked ?: false
                height = member?.height ?: 0
                birthday = member?.birthday
                vip = member?.vip ?: false
                active_at = member?.active_at
                created_at = member?.created_at
                location = member?.location
                hometown = member?.hometown
                is_matchmaker = member?.is_matchmaker ?: false
                cert_status = member?.cert_status ?: 0
                status = member?.status ?: 0
                online = member?.online
                constellation = member?.constellation
                profession = member?.profession
                identity = member?.identity
                is_new = member?.is_new ?: false
                love = member?.love
                pledge_status = member?.pledge_status ?: 0
                friends_circle = member?.friends_circle
                album = member?.album
                love_for_you = member?.love_for_you
                want_your_heart = member?.want_your_heart
                be_with_you = member?.be_with_you
                my_interests = member?.my_interests
                interest = member?.interest
                is_chat_leader = member?.is_chat_leader ?: 0
                global_sm_leader = member?.global_sm_leader ?: 0
                member_role = member?.member_role ?: 0
                card_type = member?.card_type ?: 0
                cartoon_avatar_bg = member?.cartoon_avatar_bg
                can_speak = member?.can_speak ?: false
                tag = member?.tag ?: 0
                auth_show = member?.auth_show ?: 0
                room = member?.room
                completion = member?.completion ?: 0
                character = member?.character
                label_name = member?.label_name
                room_tag = member?.room_tag
                isSelected = member?.isSelected ?: false
                isHost = member?.isHost ?: false
                sameTagsNum = member?.sameTagsNum ?: 0
                phone = member?.phone
                avatar_url = member?.avatar_url
                is_phone_valid = member?.is_phone_valid ?: false
                tags = member?.tags
                rose_count = member?.rose_count ?: 0
                visitor_count = member?.visitor_count ?: 0
                member_rank = member?.member_rank ?: 0
                monologue_status = member?.monologue_status ?: 0
                monologue = member?.monologue
                moment_count = member?.moment_count ?: 0
                photos = member?.photos
                moment = member?.moment
                avatar_open = member?.avatar_open
                avatar_check = member?.avatar_check
                apply_friend_status = member?.apply_friend_status
                is_friend = member?.is_friend
                invite_code = member?.invite_code
                salary = member?.salary
                education = member?.education
                coin = member?.coin
                education_name = member?.education_name
                salary_name = member?.salary_name
                audio_sign = member?.audio_sign
                upload_video = member?.upload_video
                intimacy_cards = member?.intimacy_cards
                current_state = member?.current_state
                video_on = member?.video_on
                member_guardian = member?.member_guardian
                is_young = member?.is_young
                interest_cards = member?.interest_cards
                same_friends = member?.same_friends
                show_recommend_tip_flag = member?.show_recommend_tip_flag
                check_close_friend_sum = member?.check_close_friend_sum
                has_invited = member?.has_invited
                follow_type = member?.follow_type
                intimacy_score = member?.intimacy_score
                ip_area = member?.ip_area
                wealth_info = member?.wealth_info
                isOwner = member?.isOwner
                intimacy_relation = member?.intimacy_relation
                member_vip_info= member?.member_vip_info
                channels = member?.channels
            }
        }
    }

    /**
     * 行为状态
     */
    @JvmField
    var apply_state = 0

    /**
     * 麦位状态
     */
    @JvmField
    var mic_state = MIC_DEFAULT

    /**
     * 麦位号
     */
    @JvmField
    var mic_num: Int? = 0

    /**
     * 当前是否邀请中
     */
    @JvmField
    var isCalling: Boolean? = false

    /**
     * 用户当前是否被邀请过
     */
    @JvmField
    var hasInvited: Boolean? = false

    /**
     * 用户当前是否被拒绝过邀请
     */
    @JvmField
    var hasRejectInvited: Boolean? = false

    /**
     * 用户当前是否准备完毕
     */
    @JvmField
    var is_mic_ready: Boolean? = null

    //本地虚拟身份 憨萌胖
    var skill_id = -1

    var skill_url: String? = null

    //标签
    @JvmField
    var show_sub_tags: String? = null

    //最终计分板得分
    var showScore: String? = null
    var current_score: Int? = null

    var current_lift_count: Int? = null

    //是否隐身
    var is_hidden = false

    /**
     * Nested JSON bean holding a cost and its type, both left null when absent from the payload.
     */
    class OnMicCost : JsonBean() {
        var cost: Int? = null
        var cost_type: Int? = null
    }//end of OnMicCost class

    /**
     * 关系类型
     */
    @JvmField
    var relation: Int? = null

    /**
     * 亲密度
     */
    @JvmField
    var intimacy: String? = null

    /**
     * Set through updateUserBuff only when the incoming buff list is non-empty.
     */
    var user_buff: UserSkillBuff? = null

    class UserSkillBuff : JsonBean() {
        var buff_list: ArrayList<SkillBuffBean>? = null
    }

    /**
     * 是否同意上多麦 false 拒绝, true 同意
     */
    var response = false

    /**
     * 多麦主播创建时的用户gid
     */
    @JvmField
    var shadow_member_id: String? = null

    @JvmField
    var uid: String? = null

    /**
     * 当前摄像头状态
     * @see CAMERA_NONE
     * @see CAMERA_OPEN
     * @see CAMERA_CLOSE
     */
    @JvmField
    var camera_state = CAMERA_NONE

    /**
     * 上麦时间戳
     */
    var begin_ts: Long = 0L

    /**
     * Nested JSON bean for the member's family. All of its fields stay null when absent.
     */
    class BelongFamily : JsonBean() {

        /**
         * 家族角色
         */
        var family_role: Int? = null
        var family_name: String? = null

        /**
         * 家族等级
         */
        var fighting_level: Int? = null

        /**
         * 家族头衔
         */
        var family_role_name: String? = null

        /**
         * 房主名牌
         */
        var nameplates: String? = null
    }

    /**
     *憨萌胖数值
     */
    var attack_mode = 0

    var hurt_val = 0

    //所属家族
    var belong_family: BelongFamily? = null

    /**
     * 邀请添加玩伴时 有效时间区间开始时间
     */
    @SerializedName("appliedAt")
    var appliedAt = 0L

    /**
     * 邀请添加玩伴时 有效时间区间终点
     */
    @SerializedName("agree_deadline")
    var agreeDeadline = 0L

    /**
     * These award fields default to 0 when not supplied.
     */
    var new_user_award_ts = 0L //百万新人奖
    var new_anchor_award_ts = 0L//百万新主播奖

    @JvmField
    var game_nickname: String? = null
    @JvmField
    var is_online: Boolean? = false //是否在线

    /**
     * 是否是普通成员
     */
    fun isAudience(): Boolean {
        // A null role counts as audience, just like ROLE_DEFAULT (0).
        return role == 0 || role == null
    }
    /**
     * 是否是房主
     */
    fun isRoomOwner(): Boolean {
        // ROLE_DOUBLE (30) is also treated as owner, so a member with role 30 passes this check.
        return role == ROLE_OWNER || role == ROLE_DOUBLE
    }

    /**
     * Exact equality only, so checkRoomRole(ROLE_OWNER) is false for a ROLE_DOUBLE member even
     * though isRoomOwner returns true for that member.
     */
    fun checkRoomRole(roleRank: Int): Boolean {
        return role == roleRank
    }

    /**
     * 是否是房主 or 管理员
     */
    fun isRoomOwnerOrManager(): Boolean{
        // Combines the manager and both owner codes. Null or 0 gives false.
        return role == ROLE_MANAGER || role == ROLE_OWNER || role == ROLE_DOUBLE
    }
    /**
     * 是否是管理员
     */
    fun isRoomManager(): Boolean {
        return role == ROLE_MANAGER
    }

    /**
     * 麦位是否开启
     */
    fun isMicOpen(): Boolean{
        // Only MIC_OPEN (1) matches. An occupied but muted seat (MIC_OFF) gives false.
        return mic_state == MIC_OPEN
    }

    /**
     * 麦位是否关闭
     */
    fun isMicOff(): Boolean{
        return mic_state == MIC_OFF
    }

    /**
     * 麦位是否处于禁麦 or 有人状态
     */
    fun isInMic(): Boolean{
        // True for codes 1 and 2. The initial MIC_DEFAULT (3) gives false, so a fresh instance is
        // not on a seat.
        return mic_state == MIC_OPEN || mic_state == MIC_OFF
    }

    /**
     * 检查麦位信息是否匹配
     */
    fun checkMicStatus(statue: Int): Boolean {
        // Plain equality with any code, including values that are not among the MIC_ constants.
        return mic_state == statue
    }

    /**
     * 是否 为家族房 房主
     */
    fun isFamilyRoomHost(): Boolean {
        // Reads family_role from the base profile and matches it against code 5.
        return family_role == FAMILY_ROLE_HOST
    }

    /**
     * 是否有礼物pk操作权限
     */
    fun hasGiftPkOperatePermission(): Boolean {
        // Gives the same result as isRoomOwnerOrManager: an owner, double-role or manager member
        // passes.
        return isRoomOwner() || isRoomManager()
    }

    /**
     * 当前是否 有限时间的加玩伴
     */
    fun isLimitAddPlaymateTime(): Boolean {
        // Only checks that both fields were filled. It does not compare them with the current
        // time; isAddPlaymateTimeWithinValidity does that.
        return appliedAt > 0 && agreeDeadline > 0
    }

    fun updateBrand(newBrand: Brand?) {
        newBrand?.let {
            // A null brand, or one whose svga_name isNullish reports as empty, leaves the current
            // brand in place.
            if (it.svga_name.isNullish()) {
                return
            }
            brand = it
        }

    }

    fun updateUserBuff(newBuff: UserSkillBuff?) {
        newBuff?.let {
            // A null buff, or one with a null or empty list, keeps the previous user_buff. This
            // means a buff can never be cleared through this method.
            if (it.buff_list.isNullOrEmpty()) {
                return
            }
            user_buff = newBuff
        }
    }
    /**
     * 加玩伴邀请是否仍在有效期内（秒级比较）
     */
    fun isAddPlaymateTimeWithinValidity(): Boolean {
        // Milliseconds are divided by 1000, so appliedAt and agreeDeadline are compared in
        // seconds.
        val now = (TimeUtils.currentTimeMillis() / 1000)
        // agreeDeadline is added to appliedAt as a duration. For example, appliedAt 1000 and
        // agreeDeadline 300 give an expiry of 1300: a now of 1299 returns true and a now of 1300
        // returns false. When both are 0 the expiry is 0, which is never after now.
        val expire = appliedAt + agreeDeadline
        if (expire > now) {
            return true
        }
        return false
    }

    /**
     * 摄像头是否开启
     */
    fun isCameraOpen(): Boolean {
        return camera_state == CAMERA_OPEN
    }

    /**
     * Only the six fields below are carried over. Everything else, such as camera_state or
     * belong_family, keeps its initial value in the copy.
     */
    fun copyCoreInfo(): DranoLorMember{
        return DranoLorMember().also {
            it.id = this.id
            it.nickname = this.nickname
            it.role = this.role
            it.mic_state = this.mic_state
            it.avatar = this.avatar
            it.avatar_url = this.avatar_url
        }
    }
}
