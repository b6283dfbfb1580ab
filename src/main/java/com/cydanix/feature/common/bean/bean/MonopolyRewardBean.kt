/*
 * Display text and icon for one reward, the bottom tier under MonopolyProductBean.
 */
package com.cydanix.feature.common.bean.bean

import com.google.gson.annotations.SerializedName
import com.alrivio.core.common.bean.JsonBean

class MonopolyRewardBean : JsonBean(){

    @SerializedName("des")
    var des : String? = null

    @SerializedName("finish_title")
    var finishTitle : String? = null

    @SerializedName("icon_url")
    var iconUrl : String? = null

    @SerializedName("title")
    var title : String? = null

}
