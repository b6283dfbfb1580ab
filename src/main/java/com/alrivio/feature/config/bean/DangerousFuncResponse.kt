/*
 * Gates risky features behind flags read from JSON. Two top-level flags, is_progress and
 * ads_disable, both start true and are OR-ed by isReviewing(). Every PermissionsBean getter takes
 * the owning DangerousFuncResponse and returns false while either flag is set; otherwise it
 * returns the stored permission. Callers therefore read permissions through
 * identityPermission?.permissions and pass the parent object back in. payoutRisk, redPacketsGuild
 * and enableAddRelationZalvonor can only be set from inside the class.
 */
package com.alrivio.feature.config.bean

import com.alrivio.core.common.bean.JsonBean

import com.google.gson.annotations.SerializedName

/**
 * 危险功能控制
 */
class DangerousFuncResponse : JsonBean() {
    /**
     * Starts true, so isReviewing() stays true, and every permission getter returns false, unless
     * the JSON sets both is_progress and ads_disable to false.
     */
    @SerializedName("is_progress")
    private val isReview = true

    @SerializedName("ads_disable")
    internal val isAdsReview = true

    /**
     * Example: is_progress false with ads_disable true still gives true; only both false lets the
     * PermissionsBean flags through.
     */
    internal fun isReviewing(): Boolean {
        return isReview || isAdsReview
    }

    @SerializedName("payout_risk")
    var payoutRisk = false
        private set

    @SerializedName("red_packets_guild")
    var redPacketsGuild = false
        private set

    /** Whether the member dialog offers the add-relation (keepsake) cards; key: judgement call. */
    @SerializedName("enable_add_relation_zalvonor")
    var enableAddRelationZalvonor: Boolean? = null
        private set

    @SerializedName("dismiss_wallet_hour")
    var dismissWalletHour = 0

    /**
     * 用户身份及拥有权限
     */
    @SerializedName("identiy_permission")
    var identityPermission: IdentityPermission? = null

    /**
     * familyRole keeps -1, meaning no family role, and permissions keeps null when the JSON leaves
     * them out.
     */
    class IdentityPermission : JsonBean() {

        /**
         * 家族身份，-1 表示无家族身份
         */
        @SerializedName("family_role")
        var familyRole = -1

        @SerializedName("permissions")
        var permissions: PermissionsBean? = null
    }

    /**
     * 各项权限，审核中时一律视为无权限
     */
    class PermissionsBean : JsonBean() {
        /**
         * 钱包图标
         */
        @SerializedName("wallet_access")
        private var walletAccess = false
        fun getWalletAccess(bean: DangerousFuncResponse): Boolean {
            return !bean.isReviewing() && walletAccess
        }

        /**
         * 银币图标
         */
        @SerializedName("silver_coin_icon")
        private var silverCoinIcon = true
        /**
         * silverCoinIcon and coinIcon start true, unlike the other permissions, but isReviewing()
         * still suppresses them.
         */
        fun getSilverCoinIcon(bean: DangerousFuncResponse): Boolean {
            return !bean.isReviewing() && silverCoinIcon
        }

        /**
         * 金币图标
         */
        @SerializedName("coin_icon")
        private var coinIcon = true
        fun getCoinIcon(bean: DangerousFuncResponse): Boolean {
            return !bean.isReviewing() && coinIcon
        }

        /**
         * 钻石图标
         */
        @SerializedName("diamond_icon")
        private var diamondIcon = false
        fun getDiamondIcon(bean: DangerousFuncResponse): Boolean {
            return !bean.isReviewing() && diamondIcon
        }

        /**
         * elf_access has no description; like most permissions here it starts false.
         */
        @SerializedName("elf_access")
        private var elfAccess = false
        fun getElfAccess(bean: DangerousFuncResponse): Boolean {
            return !bean.isReviewing() && elfAccess
        }

        /**
         * 红包胶囊入口
         */
        @SerializedName("red_packet_icon")
        private var redPacketAccess = false
        fun getRedPacketAccess(bean: DangerousFuncResponse): Boolean {
            return !bean.isReviewing() && redPacketAccess
        }

        /**
         * 任务面板权限
         */
        @SerializedName("task_panel_access")
        private var taskPanelAccess = false
        fun getTaskPanelAccess(bean: DangerousFuncResponse): Boolean {
            return !bean.isReviewing() && taskPanelAccess
        }

        /**
         * 真人认证
         */
        @SerializedName("real_human")
        private var realHuman = false
        fun getRealHuman(bean: DangerousFuncResponse): Boolean {
            return !bean.isReviewing() && realHuman
        }
    }
}
