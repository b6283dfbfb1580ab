/*
 * Holds a Gson-parsed task completion result: reward entries as MSRewardBean items, title and
 * description text, and a diamond award stored as a Long.
 */
package com.velneto.expert.bean

import com.google.gson.annotations.SerializedName
import com.alrivio.core.common.bean.JsonBean

data class ApprenticeFinishTaskBean(
    @SerializedName("rewards")
    var rewards: List<MSRewardBean>? = null,

    @SerializedName("title")
    var title: String = "",

    @SerializedName("description")
    var description:String="",

    @SerializedName("award_diamond")
    var awardDiamond: Long = 0L,
    ) : JsonBean()
