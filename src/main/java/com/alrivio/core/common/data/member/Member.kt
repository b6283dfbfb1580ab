/*
 * Holds one member's profile as mutable properties filled from JSON, plus helpers that work out
 * display values and roles from those properties. memberRole() combines is_league_leader,
 * family_role and sex into a MemberRole. memberRoleStr(), isMarkFamilyLeader, isMarkFamilyStar and
 * roleCanBeStudent() all build on that result, and the two mark-family checks also need
 * inMarkFamily. channels drives the anchor, group and presenter checks. getRealAvatar(),
 * isHonorStar() and intimacy_shown_text work out their value on each call. No helper caches a
 * result, so changing a field changes every later answer.
 */
package com.alrivio.core.common.data.member

import androidx.annotation.Keep
import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName
import app.locale2.LocaleManager
import user.role.MemberRole
import strings.RelationStringIds
import text.NumberUtils
import util.ArrayUtils
import util.CollectionUtils

@Keep
open class Member : JsonBean() {
    @JvmField
    var active_at: String? = null
    @JvmField
    var age = 0
    @JvmField
    var age_str: String? = null
    @JvmField
    var ip_area: String? = null
    @JvmField
    var avatar: String? = null
    var avatar_frame: Brand? = null

    @JvmField
    var avatar_open: Boolean? = true
    @JvmField
    var created_at: String? = null

    @SerializedName("level")
    var level: Int = 0

    @JvmField
    var hometown: MemberLocation? = null
    var icon: String? = null
    @JvmField
    var id: String? = null
    @JvmField
    var isHost = false
    @JvmField
    var label_name: String? = null
    @JvmField
    var location: MemberLocation? = null
    @JvmField
    var nickname: String? = null

    @JvmField
    var avatar_url: String? = null
    @JvmField
    var follow_type: Int? = null
    @JvmField
    var status = 0

    @JvmField
    var sex = 0 // 0,男，1,女

    @JvmField
    var isSelected = false
    @JvmField
    var signature //个性签名
            : String? = null

    @JvmField
    var request_id: Int? = 0

    @JvmField
    var token: String? = null

    @JvmField
    var anchor_role: Int = 0

    @JvmField
    var photos: List<MomentPhoto>? = null
    @JvmField
    var role: Int? = null

    @JvmField
    var cert_status = 0
    @JvmField
    var completion //完成度
            = 0
    @JvmField
    var moment_count: Int = 0
    var ktv_sing_role: Int = 0
    @JvmField
    var rose_count: Int = 0
    var score: Long = 0
    var score_guard: Long = 0
    var score_note: Long = 0
    var score_song: Long = 0
    @JvmField
    var monologue: String? = null
    @JvmField
    var tag: Int = 0
    @JvmField
    var carry_award: CarryAward? = null

    @JvmField
    var vip: Boolean = false

    @JvmField
    var visitor_count = 0
    @JvmField
    var wealth_info: WealthInfo? = null
    @JvmField
    var is_logout: Boolean = false
    @JvmField
    var upload_video: UploadVideo? = null
    @JvmField
    var friends_circle: FriendsCircle? = null
    @JvmField
    var album: FriendsCircle? = null
    @JvmField
    var birthday: String? = null
    @JvmField
    var constellation //星座
            : String? = null
    var language //语言
            : String? = null
    @JvmField
    var phone: String? = null
    @JvmField
    var tags: ArrayList<InterestTag>? = null
    @JvmField
    var tag_names: ArrayList<String>? = null
    @JvmField
    var is_phone_valid: Boolean = false
    @JvmField
    var audio_sign: AudioSign? = null
    @JvmField
    var cp: CpInfo? = null
    @JvmField
    var family: Family? = null
    @JvmField
    var intimacy_relation: Int? = null
    @JvmField
    var intimacy_score //好感度分数
            : Long? = null

    @Transient
    var intimacy_shown_text: String? = null
        get() = when (intimacy_relation) {
            // Only intimacy_relation values 1 to 4 produce a label: 1 gives fixed text and 2 to 4
            // look up localized strings. Null or any other number, such as 5, yields an empty
            // string.
            1 -> "Soulmate"
            2 -> LocaleManager.getString(RelationStringIds.intimacyRelation2)
            3 -> LocaleManager.getString(RelationStringIds.intimacyRelation3)
            4 -> LocaleManager.getString(RelationStringIds.intimacyRelation4)
            else -> ""
        }
    @JvmField
    var interest_cards: ICardBean? = null
    @JvmField
    var intimacy_cards: List<TtCardBean>? = null
    @JvmField
    var reg_local_avatar_path: String? = null//注册使用本地头像路径
    @JvmField
    var cartoon_avatar_bg: String? = null
    @JvmField
    var country_icon: String? = null
    @JvmField
    var character: CharacterTestResult? = null
    @JvmField
    var register_at: String? = null//注册时间
    @JvmField
    var gift_num: Int? = 1
    @JvmField
    var isOwner: Boolean? = null
    @JvmField
    var is_young: Boolean? = null
    @JvmField
    var is_friend: Boolean? = null//是否为好友
    @JvmField
    var in_room_id: Int? = null//在房间中room_id
    @JvmField
    var card_type = 0
    @JvmField
    var room: LiveStatus? = null
    @JvmField
    var room_tag: RoomTag? = null
    @JvmField
    var moment: NewMoment? = null
    @JvmField
    var identity //身份
            : String? = null
    @JvmField
    var be_with_you //和你一起
            : TagType? = null
    @JvmField
    var love_for_you //为你动心
            : TagType? = null
    @JvmField
    var want_your_heart //想拥有你
            : TagType? = null
    @JvmField
    var interest: TagType? = null
    @JvmField
    var my_interests //我的兴趣
            : TagType? = null
    @JvmField
    var education //学历
            : String? = null
    @JvmField
    var education_name //学历名称
            : String? = null
    @JvmField
    var profession //职业
            : String? = null
    @JvmField
    var salary //收入
            : String? = null
    @JvmField
    var salary_name //收入名称
            : String? = null
    @JvmField
    var height //身高
            : Int = 0
    @JvmField
    var iso_code: String? = null
    var pledge: String? = null
    @JvmField
    var pledge_status: Int = 0
    @JvmField
    var monologue_status: Int = 0
    @JvmField
    var tt_uid: String? = null

    @JvmField
    var love: Love? = null
    @JvmField
    var avatar_status: Int = 0
    @JvmField
    var nickname_status: Int = 0
    @JvmField
    var trueman_status: Int = 0
    @JvmField
    var auth_show: Int = 0

    @SerializedName("charm_info")
    var charmInfo: CharmValueInfo? = null

    @JvmField
    var real_status: Int = 0
    @JvmField
    var real_unbundle: Boolean = false

    @JvmField
    var avatar_check: Boolean? = false
    var invite_code: String? = null
    /**
     * memberRole() reads this code. Only the values 1, 3, 4, 5, 6, 7 and 9 map to family roles,
     * and anything else falls back to a role based on sex.
     */
    @JvmField
    var family_role: Int? = null //家族身份
    /**
     * Role codes that isAnchor (1), isGroupMember (3), isGroupLeader (4) and isPresenter (5)
     * search for. A null array makes all four checks return false.
     */
    var channels: IntArray? = null
    @JvmField
    var is_chat_leader: Int = 0
    @JvmField
    var can_create_room: Boolean = false
    /**
     * isCoinAgent() treats any value above 0 as an agent, so the default of 0 means not an agent.
     */
    var agent_id: Long = 0//币商id

    @SerializedName("agent_score")
    var agentScore: Int = 0//币商积分
    var up_limited: Boolean = false
    @JvmField
    var medal: Medal? = null
    @JvmField
    var member_guardian: MemberGuard? = null
    @JvmField
    var member_rank: Int = 0
    @JvmField
    var member_role: Int = 0

    var member_vip_info: MemberVipInfo? = null //vip信息／会员信息

    var svgaFilePath: String? = null
    @JvmField
    var is_new: Boolean = false

    @JvmField
    var is_liked: Boolean = false
    @SerializedName("is_trainee")
    var is_trainee = false
    var is_league_leader = false

    @JvmField
    var can_speak = false
    var sharing_balance: Long = 0 //共享余额
    @JvmField
    var member_id: String? = null
    @JvmField
    var coin: Int? = null

    var show_recommend_tip_flag: Boolean? = false
    @JvmField
    var check_close_friend_sum: Int? = 0
    @SerializedName("cgy")
    var cgy: Int = 0
    var same_friends: Int? = 0
    @JvmField
    var sameTagsNum: Int = 0
    var has_invited: Boolean? = false
    @JvmField
    var apply_friend_status: Int? = null

    @JvmField
    var hall_type: Int? = 0
    @JvmField
    var video_on: Int? = 0

    var channel: Int? = 0

    @JvmField
    var is_matchmaker: Boolean = false

    @JvmField
    var is_meng_new: Int = 0//是否是萌新用户
    @JvmField
    var current_state: CurrentState? = null

    var byebye_gift_count: Long = 0
    /**
     * Starts as an empty string rather than null, so readers can use it without a null check.
     */
    var byebye_gift_cost_type: String = ""
    var honor_star_deadline: Long? = 0
    /**
     * Compares the deadline with the current epoch time truncated to whole seconds. For example, a
     * deadline of 1000 at 999.5 s gives 1000 − 999 = 1 > 0, so the result is true. A null deadline
     * counts as 0 and gives false.
     */
    fun isHonorStar(): Boolean {
        // honor_star_deadline 以秒为单位
        return (honor_star_deadline ?: 0L) - System.currentTimeMillis() / 1000 > 0
    }

    private var isHonorStar = false
    fun setHonorStar(isHonorStar: Boolean) {
        this.isHonorStar = isHonorStar
    }

    @JvmField
    var global_sm_leader: Int = 0

    var is_show_new_star: Boolean = false

    @JvmField
    var online: OnlineStatus? = null

    /**
     * Starts as a fresh Brand instance rather than null.
     */
    @JvmField
    var brand: Brand? = Brand()
    /**
     * Starts as an empty mutable list, so items can be added without first creating a list.
     */
    @JvmField
    var member_tags = mutableListOf<MemberTag>()

    @JvmField
    var damage_value: Int? = 0
    var rank: Int? = 0

    var drop_item: DropItem? = null

    @JvmField
    var week_contribution: Int = 0
    @SerializedName("text_mentor_level")
    var text_mentor_level = ""

    @JvmField
    var md_wealth = 0L

    @SerializedName("partition_name")
    var partitionName: String = ""

    @SerializedName("app_partition")
    var appPartition: String = ""

    @JvmField
    var is_ai = 0    // 1是ai

    @SerializedName("currency_iso")
    var currencyIso: String? = null

    @SerializedName("currency_symbol")
    var currencySymbol: String? = null

    @SerializedName("exchange_rate")
    var exchangeRate: String? = null

    fun getExchangeRateFloat(): Double? {
        return exchangeRate?.let { NumberUtils.toDoubleOrNull(it) }
    }

    @SerializedName("damage")
    var damage: Long = 0

    /**
     * Prefers avatar_url and falls back to avatar only when avatar_url is null or empty. For
     * example, avatar_url "" returns avatar, which may itself be null.
     */
    fun getRealAvatar(): String? {
        return if (avatar_url == null || avatar_url!!.length == 0) {
            avatar
        } else avatar_url
    }

    fun isAi(): Boolean {
        return is_ai == 1
    }

    /**
     * The "== true" turns a null channels array into false instead of null. The three checks below
     * rely on the same pattern.
     */
    fun isGroupMember(): Boolean {
        return channels?.let { ArrayUtils.contains(it, 3) } == true //组内成员
    }

    fun isGroupLeader(): Boolean {
        return channels?.let {
            ArrayUtils.contains(it, 4)
        } == true //组长
    }

    fun isPresenter(): Boolean {
        return channels?.let {
            ArrayUtils.contains(it, 5)
        } == true //编导
    }

    fun isAnchor(): Boolean {
        return channels?.let {
            ArrayUtils.contains(it, 1)
        } == true //主播
    }

    fun isCoinAgent(): Boolean {
        return agent_id > 0
    }

    /**
     * Elvis binds tighter than "!=", so this reads (family?.id ?: 0) != 0. A missing family, a
     * null id or an id of 0 all give false.
     */
    val inFamily: Boolean
        get() = if (family == null) {
            false
        } else {
            family?.id ?: 0 != 0
        }

    /**
     * True only when family exists and its room_mark equals exactly 1.
     */
    val inMarkFamily: Boolean
        get() = if (family == null) {
            false
        } else {
            family?.room_mark == 1
        }

    /**
     * The league-leader flag is checked first and overrides family_role. For example,
     * is_league_leader true with family_role 4 gives LEAGUE_LEADER, not FAMILY_LEADER. Unmapped
     * codes such as 2, 8 or null fall through to the sex-based roles.
     */
    fun memberRole(): MemberRole {
        if (is_league_leader) {
            return MemberRole.LEAGUE_LEADER
        }
        return when (family_role) {
            4
            -> MemberRole.FAMILY_LEADER
            6
            -> MemberRole.FAMILY_LEADER_2
            1
            -> MemberRole.FAMILY_READER_PLAYER
            5
            -> MemberRole.FAMILY_HOST
            3
            -> MemberRole.FAMILY_LITTER_SISTER
            7
            -> MemberRole.FAMILY_LITTER_BROTHER
            9
            -> MemberRole.NEW_STAR
            else -> if (isFemale) {
                MemberRole.NORMAL_FEMALE
            } else {
                MemberRole.NORMAL_MALE
            }
        }
    }

    /**
     * Any non-zero sex value counts as female here. isFemaleAnchor below requires sex to be
     * exactly 1.
     */
    val isFemale: Boolean
        get() = sex != 0
    val isMale: Boolean
        get() = sex == 0
    /**
     * Needs sex equal to 1 and anchor_role above 0, so sex 2 with anchor_role 3 gives false.
     */
    val isFemaleAnchor: Boolean
        get() = sex == 1 && anchor_role > 0

    /**
     * Maps each role from memberRole() to its localized label. Any MemberRole value not listed
     * yields an empty string.
     */
    fun memberRoleStr(): String {
        val role = memberRole()
        val roleStr: String
        when (role) {
            MemberRole.NORMAL_MALE -> roleStr = LocaleManager.getString(RelationStringIds.roleNormalMale)
            MemberRole.NORMAL_FEMALE -> roleStr = LocaleManager.getString(RelationStringIds.roleNormalFemale)
            MemberRole.LEAGUE_LEADER -> roleStr = LocaleManager.getString(RelationStringIds.roleLeagueLeader)
            MemberRole.FAMILY_LEADER -> roleStr = LocaleManager.getString(RelationStringIds.roleFamilyLeader)
            MemberRole.FAMILY_LEADER_2 -> roleStr = LocaleManager.getString(RelationStringIds.roleFamilyLeader2)
            MemberRole.FAMILY_READER_PLAYER -> roleStr = LocaleManager.getString(RelationStringIds.roleFamilyReaderPlayer)
            MemberRole.FAMILY_HOST -> roleStr = LocaleManager.getString(RelationStringIds.roleFamilyHost)
            MemberRole.NEW_STAR -> roleStr = LocaleManager.getString(RelationStringIds.roleNewStar)
            MemberRole.FAMILY_LITTER_SISTER -> roleStr = LocaleManager.getString(RelationStringIds.roleFamilyLitterSister)
            MemberRole.FAMILY_LITTER_BROTHER -> roleStr = LocaleManager.getString(RelationStringIds.roleFamilyLitterBrother)
            else -> roleStr = ""
        }
        return roleStr
    }

    /**
     * Both mark-family checks go through memberRole(), so a league leader never passes, whatever
     * the family_role. A leader also needs family.room_mark to equal 1.
     */
    val isMarkFamilyLeader: Boolean
        get() = memberRole() == MemberRole.FAMILY_LEADER && inMarkFamily
    val isMarkFamilyStar: Boolean
        get() = memberRole() == MemberRole.FAMILY_HOST && inMarkFamily
    val is_meng_new_b: Boolean
        get() = is_meng_new > 0

    /**
     * Only null counts as absent: an empty tt_uid still returns "tt".
     */
    fun sceneType(): String? {
        return if (tt_uid == null) "yd" else "tt"
    }

    /**
     * Returns false only for FAMILY_LEADER and FAMILY_LEADER_2, that is family_role 4 or 6 without
     * the league-leader flag. Every other role, including LEAGUE_LEADER, returns true.
     */
    fun roleCanBeStudent(): Boolean {
        val exceptRole = arrayOf(
            MemberRole.FAMILY_LEADER,
            MemberRole.FAMILY_LEADER_2
        )
        return !CollectionUtils.listOf(*exceptRole)
            .contains(memberRole())
    }
}
