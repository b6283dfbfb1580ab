/*
 * Models the mining game's state as the server returns it, in three parts: the player's assets
 * (minerals, red packet points, vip level, butler deadline, offline yields), the mine's data
 * (level, load, rates, upgrade and cultivate costs) and an optional locked CP partner. Gson fills
 * the nested beans through their SerializedName keys. The outer class's helpers read across parts,
 * for example comparing the asset mineral count with the mine's upgrade cost. Star counts,
 * progress and the butler check are worked out on each call, not stored, while one companion flag
 * is shared by every instance.
 */
package com.velneto.game.mining.bean

import app.date.TimeUtils
import androidx.annotation.Keep
import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * Root bean whose three parts come from separate JSON objects; cpMember stays null when the
 * response carries no locked CP, so callers must null-check it.
 */
@Keep
class MiningGameInfoBean(
    /**
     * 矿场相关游戏资产
     */
    @SerializedName("mining_asset")
    val miningAsset: MiningAsset,
    /**
     * 矿场相关数据
     */
    @SerializedName("mining_data")
    val miningData: MiningData,
    /**
     * 当前锁定CP ，如果未锁定为null
     */
    @SerializedName("cp_member")
    val cpMember: CpMember?
) : JsonBean() {
    /**
     * 矿场数据
     */
    @Keep
    data class MiningData(
        /**
         * 当前矿山等级
         */
        @SerializedName("curr_level")
        val currLevel: Int = 0,
        /**
         * 总载重（最大可存储矿物数量）
         */
        @SerializedName("load_cap_max")
        val loadCapMax: Long = 0,
        /**
         * 当前已载重（当前存储矿物数量）
         */
        @SerializedName("load_cap")
        val loadCap: Long = 0,
        /**
         * 额外载重
         */
        @SerializedName("extra_load")
        val extraLoad: Long = 0,
        /**
         * 当前等级挖矿速度
         */
        @SerializedName("mining_rate")
        val miningRate: Long = 0,
        /**
         * 下一级挖矿速度
         */
        @SerializedName("next_level_mining_rate")
        val nextLevelMiningRate: Long = 0,
        /**
         * 装备带来的加成
         */
        @SerializedName("equipment_add_rate")
        val equipmentAddRate: Long = 0,
        /**
         * 直播间带来的加成
         */
        @SerializedName("live_add_rate")
        val liveAddRate: Long = 0,
        /**
         * 可偷取次数
         */
        @SerializedName("steal_times")
        val stealTimes: Int = 0,
        /**
         * 剩余时间（秒）
         */
        @SerializedName("remain_seconds")
        val remainSeconds: Long = 0,
        /**
         * 升级需要的矿物数
         */
        @SerializedName("upgrade_need_mineral_num")
        val upgradeNeedMineralNum: Long = 0,
        /**
         * 升级增加积分
         */
        @SerializedName("upgrade_reward_red_packet_points")
        val upgradeRePacketBonus: Long = 0,
        /**
         * 每次培育需要的矿物数
         */
        @SerializedName("cultivate_need_mineral_num")
        val cultivateNeedMineralNum: Long = 0,
        /**
         * 升级需要的培育次数
         */
        @SerializedName("upgrade_cultivate_times")
        val upgradeCultivateTimes: Long = 0,
        /**
         * 当前培育次数
         */
        @SerializedName("current_cultivate_times")
        val currentCultivateTimes: Long = 0,
        /**
        推流加成
         */
        @SerializedName("push_add_rate")
        val pushAddRate: Long = 0,
        /**
        当前CP带来的加成
         */
        @SerializedName("cp_add_rate")
        val cpAddRate: Long = 0
    ) : JsonBean()

    /**
     * 矿场游戏相关资产
     */
    @Keep
    data class MiningAsset(
        /**
         * 矿物
         */
        @SerializedName("mineral_num")
        val mineralNum: Long = 0,
        /**
         * 红包积分
         */
        @SerializedName("red_packet_points")
        val redPacketPoints: Long = 0,
        /**
         *贵族等级
         */
        @SerializedName("vip_level")
        val vipLevel: Int = 0,
        /**
         * 托管过期时间（秒）
         */
        @SerializedName("butler_deadline")
        val butlerDeadline: Long = 0,
        /**
         * 离线汇总矿物（托管离线期间产出的矿物数量）
         */
        @SerializedName("offline_mineral_num")
        val offline_mineral_num: Long = 0,
        /**
         * 离线汇总红包（托管离线期间产出的红包数量）
         */
        @SerializedName("offline_red_packet_points")
        val offline_red_packet_points :Long= 0,
        /**
         * 离线汇总装备（托管离线期间产出的装备）
         */
        @SerializedName("offline_equipment_pieces")
        val offline_equipment_pieces : List<MiningEquipmentPieceBean> ?=null
    ) : JsonBean()

    /**
     * cp信息
     */
    @Keep
    data class CpMember(
        val id: String?,
        @SerializedName("member_id")
        val memberId:Long,
        /**
         * 名称
         */
        @SerializedName("nickname")
        val nickname: String,
        /**
         * 头像
         */
        @SerializedName("avatar")
        val avatar: String,
        /**
         * CP值
         */
        @SerializedName("val")
        val value: Long = 0
    ) : JsonBean()

    /**
     * Reads the vip level from the asset part, not from miningData, since the mine data carries no
     * vip field.
     */
    fun currentVip(): Int = miningAsset.vipLevel


    /**
     * 当前矿山等级
     */
    fun currentMineLevel(): Int = miningData.currLevel

    /**
     * 计算指定等级有几颗星
     */
    fun getCropStar(level: Int): Int = (level % 10).let {
        // Stars cycle from 1 to 10 within each block of ten levels: level 13 gives 13 % 10 = 3
        // stars, while level 20 gives 0 and is mapped to 10 stars. So the next-level helper turns
        // level 20's 10 stars into 1 star at level 21.
        if (it == 0) 10
        else it
    }

    /**
     * 当前等级有几颗星
     */
    fun getCurrentLevelCropStar(): Int = getCropStar(currentMineLevel())

    /**
     * 下一级别有几颗星
     */
    fun getNextLevelCropStar(): Int = getCropStar(
        currentMineLevel() + 1
    )

    /**
     * 是否可升级
     */
    fun canUpgrade(): Boolean = miningAsset.mineralNum >= miningData.upgradeNeedMineralNum
            && miningData.upgradeNeedMineralNum > 0

    /**
     * 是否可领取（已达到最大载重）
     */
    fun canClaim(): Boolean = miningData.loadCapMax > 0 && miningData.loadCap >= miningData.loadCapMax

    /**
     * 是否可培育
     */
    fun canCultivate(): Boolean = miningAsset.mineralNum >= miningData.cultivateNeedMineralNum
            && miningData.upgradeNeedMineralNum > 0

    /**
     * 是否已经开通管家服务
     */
    fun hasButler(): Boolean = miningAsset.butlerDeadline * 1000 >= TimeUtils.currentTimeMillis()

    /**
     * State here belongs to the class, not to any one bean, so a value set by one caller is seen
     * by every instance and by isEnabled until the process ends or it is set again.
     */
    companion object {
        /**
         * 风控提示是否已关闭
         */
        private var isRiskManagementClose: Boolean = false

        // Plain getter for the private flag; it reads false until setRiskManagementClose has been
        // called.
        fun isRiskManagementClose(): Boolean = isRiskManagementClose

        /** The game's money features (withdraw, red packet animations) are on while the risk control is open. */
        fun isEnabled(): Boolean = !isRiskManagementClose

        // The only writer of the shared flag; passing true turns isEnabled to false for every
        // later caller.
        fun setRiskManagementClose(isClose: Boolean) {
            // Inside the companion, this refers to the companion object, so the assignment writes
            // the private property and not the function of the same name.
            this.isRiskManagementClose = isClose
        }
    }

    /**
     * 当前培育进度
     */
    fun getCultivateProgress(): Int = (miningData.currentCultivateTimes / miningData.upgradeCultivateTimes.toDouble() * 100).toInt()


}
