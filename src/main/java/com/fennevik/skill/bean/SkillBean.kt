/*
 * Holds one skill's data: Gson fills the fields marked with SerializedName from JSON, and the
 * unmarked fields (viewType, title, selected, peerHitRate and others) are set on the client. Both
 * merge methods change this instance in place and return it so calls can be chained.
 * bindUpgradeSelectedData copies effect, cost, rate and limit fields from another bean, while
 * insertSkillInfo copies identity and display fields and takes the remaining context values from
 * its arguments. Neither method copies level, skillCardUrl, addHp or addAttack.
 */
package com.fennevik.skill.bean

import com.google.gson.annotations.SerializedName
import com.alrivio.core.common.bean.JsonBean

/**
 * 技能相关实体 bean
 */
data class SkillBean(

    var viewType: Int = VIEW_TYPE_SKILL,
    var title: String? = null,
    var selected: Boolean = false,  // 标志是否已经被选中进行升级

    @SerializedName("skill_id")
    var skillId: Int? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("level")
    var level: Int = 0,
    @SerializedName("icon_url")
    var skillIcon: String? = null,
    @SerializedName("desc")
    var desc: String? = null,
    @SerializedName("effect_id")
    var effectId: String? = null,
    @SerializedName("effect_duration_second")
    var effectDurationSecond: Long? = null,
    @SerializedName("effect_valid_times")
    var effectValidTimes: Int? = null,
    @SerializedName("hit_rate")
    var hitRate: Int? = null,
    @SerializedName("skill_card_use_times")
    var skillCardCount: Long? = null,
    @SerializedName("skill_card_url")
    var skillCardUrl: String? = null,
    @SerializedName("hit_cost_gold")
    var hitCostGold: Long? = null,
    @SerializedName("hit_cost_family_coin")
    var hitCostFamilyCoin: Long? = null,
    @SerializedName("upgrade_cost_piglet")
    var upgradeCostFamilyCoin: Long? = null,
    @SerializedName("upgrade_cost_piglet_rate")
    var upgradeCostPigletRate: Int? = null,
    @SerializedName("upgrade_cost_gold")
    var upgradeCostGold: Long? = null,
    @SerializedName("upgrade_cost_gold_rate")
    var upgradeCostGoldRate: Int? = null,
    @SerializedName("unlock_lv")
    var unlockLv: Int = 0,
    @SerializedName("unlock_tips")
    var unlockTips: String? = null,
    @SerializedName("max_lv")
    var maxLevel: Int = Int.MAX_VALUE, // 最大等级

    @SerializedName("add_hp")
    var addHp: Long = 0,
    @SerializedName("add_attack")
    var addAttack: Long = 0,

    var peerHitRate: Int? = null,
    var targetSkillLevel: Int? = null,
    var memberSkillLevel: Int? = null,
    var upgradeExtraSuccessRate: Int = 0,

    /**
     * 升级所需 技能石
     */
    @SerializedName("upgrade_cost_skill_stone")
    var upgradeCostSkillStone: Int = 0,
    /**
     * 技能石升级成功率
     */
    @SerializedName("upgrade_cost_skill_stone_rate")
    var upgradeCostSkillStoneRate: Int = 0,
    /**
     * 拥有的技能石数量
     */
    var skillStoneNum: Int = 0,
    var currAddAttack:Int=0,
    var currAddHp:Int=0

) : JsonBean() {

    // viewType defaults to VIEW_TYPE_SKILL (1), so a freshly parsed bean counts as a grid item
    // until VIEW_TYPE_UPGRADE (0) is set.
    companion object {
        /**
         * 技能grid 视图
         */
        const val VIEW_TYPE_SKILL = 1

        /**
         * 技能升级ui 视图
         */
        const val VIEW_TYPE_UPGRADE = 0
    }

    /**
     * 绑定升级所需的技能数据
     * bean 为空时 返回 null
     */
    fun bindUpgradeSelectedData(bean: SkillBean?): SkillBean? {
        // Unlike insertSkillInfo, a null source returns null rather than this, so callers must
        // handle a null result.
        if (bean == null) return null
        // Each field is assigned directly, so a null nullable field in the source clears the value
        // here instead of keeping it.
        this.skillIcon = bean.skillIcon
        this.desc = bean.desc
        this.effectId = bean.effectId
        this.effectDurationSecond = bean.effectDurationSecond
        this.effectValidTimes = bean.effectValidTimes
        this.hitRate = bean.hitRate
        this.skillCardCount = bean.skillCardCount
        this.hitCostGold = bean.hitCostGold
        this.hitCostFamilyCoin = bean.hitCostFamilyCoin
        this.upgradeCostFamilyCoin = bean.upgradeCostFamilyCoin
        this.upgradeCostPigletRate = bean.upgradeCostPigletRate
        this.upgradeCostGold = bean.upgradeCostGold
        this.upgradeCostGoldRate = bean.upgradeCostGoldRate
        this.unlockLv = bean.unlockLv
        this.unlockTips = bean.unlockTips
        // A source that never received max_lv carries the default Int.MAX_VALUE, which then
        // replaces any smaller limit held here.
        this.maxLevel = bean.maxLevel
        this.peerHitRate = bean.peerHitRate
        this.targetSkillLevel = bean.targetSkillLevel
        this.memberSkillLevel = bean.memberSkillLevel
        this.upgradeExtraSuccessRate = bean.upgradeExtraSuccessRate
        this.upgradeCostSkillStone = bean.upgradeCostSkillStone
        this.upgradeCostSkillStoneRate = bean.upgradeCostSkillStoneRate
        this.skillStoneNum = bean.skillStoneNum
        // skillId, name, level, viewType, title and selected are left as they were.
        return this
    }

    /**
     * 插入技能信息
     * skillBean 为空时 丢弃更新
     */
    fun insertSkillInfo(skillBean: SkillBean?, peerHitRate: Int? = null, memberSkillLevel: Int? = null, targetSkillLevel: Int? = null, extraUpRate: Int? = null, skillStoneNum: Int = 0, currAddAttack: Int = 0, currAddHp: Int = 0): SkillBean {
        // With a null source, the other arguments are ignored too and nothing changes.
        if (skillBean == null) return this
        this.viewType = skillBean.viewType
        this.title = skillBean.title
        // 仅在 id 有效时覆盖
        if ((skillBean.skillId ?: -1) > 0) {
            // A null source id becomes -1, and 0 also fails the test, so a source id of 0 keeps
            // the current id, while an id such as 5 replaces it.
            this.skillId = skillBean.skillId
        }
        // name and selected are copied without a check, so a null name clears the current one.
        this.name = skillBean.name
        this.selected = skillBean.selected

        // These values come from the arguments, not from skillBean, and omitted arguments fall
        // back to null or 0, so a call without them wipes earlier values.
        this.peerHitRate = peerHitRate
        this.memberSkillLevel = memberSkillLevel
        this.targetSkillLevel = targetSkillLevel
        // A null extraUpRate is stored as 0 because this field is a non-null Int.
        this.upgradeExtraSuccessRate = extraUpRate ?: 0

        this.skillStoneNum = skillStoneNum
        this.currAddAttack = currAddAttack
        this.currAddHp = currAddHp
        return this
    }
}
