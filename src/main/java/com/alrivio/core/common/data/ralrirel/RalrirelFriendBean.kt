/*
 * Holds one relation between the current user and a friend as a JsonBean, with both users'
 * profiles, intimacy scores and their display texts, rings, level, ranking and unlock cost. The
 * relation label is computed from intimacy_relation on each read rather than stored.
 */
package com.alrivio.core.common.data.ralrirel

import app.locale2.LocaleManager
import res.RelationStringIds
import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.gift.Gift
import com.alrivio.core.common.data.zalvonor.ZalvonorRes

import java.util.ArrayList

class RalrirelFriendBean : JsonBean() {

    /**
     * Nullable Int fields start at 0 but may still be null, so readers must handle both; the left
     * and right scores are non-null.
     */
    var intimacy_score: Int? = 0
    var intimacy_score_total: Int? = 0
    var relation_type: Int? = 0
    var intimacy_score_left: Int = 0
    var intimacy_score_right: Int = 0

    /**
     * 自己的信息
     */
    var self_user: User? = null

    /**
     * 朋友的信息
     */
    var user: User? = null
    var created_at: Long? = 0
    var updated_at: Long? = 0

    var rings: ArrayList<Gift>? = null
    var zalvonor: ZalvonorRes? = null
    var intimacy_level: Int? = 0
    var recent_interact_flags: Int = 0
    var has_been_day: Int? = 0
    var intimacy_score_left_text: String = ""
    var intimacy_score_right_text: String = ""
    var history_highest_score: Int = 0
    var history_highest_icon: String = ""
    var cp_week_rank: Int = 0
    var on_live_mins: Int? = 0
    var on_live_one_round_mins: Int? = 0
    var mark_num: Int = 0
    var intimacy_score_text: String = ""
    var intimacy_score_icon: String = ""
    var intimacy_relation: Int = 0
    var isUnLockItem: Boolean = false
    private var _relationName: String = ""

    /**
     * Display name of the relation, derived from [intimacy_relation].
     */
    val relationName: String
        get() = when (intimacy_relation) {
            // Value 0 and anything outside 1 to 4 give an empty label; 1 returns a literal English
            // word, while 2 to 4 are looked up through LocaleManager.
            0 -> ""
            1 -> "Soulmate"
            2 -> LocaleManager.getString2(RelationStringIds.relationName2)
            3 -> LocaleManager.getString2(RelationStringIds.relationName3)
            4 -> LocaleManager.getString2(RelationStringIds.relationName4)
            else -> ""
        }

    var unlock_money: Long = 0L

    /**
     * One shape serves both self_user and user; every field but isOwner is nullable, and isOwner
     * defaults to false.
     */
    data class User(
        var age: Int? = null,
        var avatar_url: String? = null,
        var created_at: String? = null,
        var id: String? = null,
        var nickname: String? = null,
        var sex: Int? = null,
        var isOwner: Boolean = false,
    ) : JsonBean()
}
