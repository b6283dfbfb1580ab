package com.alrivio.feature.config.bean

import androidx.annotation.Keep
import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

@Keep
class ProductLabCfg:JsonBean() {
    /**
     * The key keeps its v2 suffix; renaming the property leaves the JSON key intact.
     */
    @SerializedName("ab_test_guide_withdraw_v2")
    var abTestGuideWithdraw=false
    @SerializedName("ab_test_task_entrance")
    var abTestTaskEntrance:String?=null

    @SerializedName("activity_tab_mode")
    var activityTabMode:Int?=null

    //关闭的话一直不显示
    @SerializedName("register_invite_code_show_switch")
    var registerInviteCodeShowSwitch=false

    /**
     * Defaults to true, unlike abTestGuideWithdraw, when the key is missing.
     */
    @SerializedName("ab_test_guide_withdraw_all_use_v2")
    var abTestGuideWithdrawAllUse=true

    /**
     * Defaults to level 4; the banner threshold below defaults to 5.
     */
    @SerializedName("monopoly_mine_limit_level")
    var monopolyMineLimitLevel = 4

    /**
     * 直播间右侧浮层UI改版
     */
    @SerializedName( "live_room_banner_ui_mine_limit_level")
    var liveRoomBannerUIMineLimitLevel = 5

    /**
     *  版本页面内置用户id做房间列表灰度(用户id最后一位的数字在这里面就能看到对应新的房间列表)
     */
    @SerializedName("room_list_tester")
    var roomListTesterLastDigitsList:MutableList<Int> = mutableListOf()

    /** First-recharge pay test: on, every member buys the pack through the H5 cashier. */
    @SerializedName("all_use_test_2")
    var allUseTest2 = false

    /** First-recharge pay test: on, members whose id ends in 1 to 6 buy through the H5 cashier; null counts as off. */
    @SerializedName("open_test_2")
    var openTest2: Boolean? = null
}
