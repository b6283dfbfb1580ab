package com.alrivio.core.common.data.member

import com.alrivio.core.common.bean.JsonBean

import com.google.gson.annotations.SerializedName

class CharacterTestResult : JsonBean() {
    @JvmField
    var finished: Int = 0

    @JvmField
    var type: PersonalityType? = null

    @JvmField
    var name: String? = null

    @JvmField
    var text: Array<String>? = null

    @JvmField
    var rate: Double = 0.0

    @JvmField
    var like_rate: Double = 0.0

    @JvmField
    var icon: String? = null

    @JvmField
    var like_you: Int = 0

    @JvmField
    var view_url: String? = null

    /**
     * Nested results of the same type; each entry may hold its own matched list.
     */
    @JvmField
    var matched: List<CharacterTestResult>? = null

    enum class PersonalityType(val value: String) {
        @SerializedName("INT")
        INT("出类拔萃的权谋家"),

        @SerializedName("ENT")
        ENT("英明果断的指挥官"),

        @SerializedName("INF")
        INF("德高望重的大作家"),

        @SerializedName("ENF")
        ENF("德艺双馨的主持人"),

        @SerializedName("ISJ")
        ISJ("恪尽职守的公务员"),

        @SerializedName("ESJ")
        ESJ("披荆斩棘的大Boss"),

        @SerializedName("ISP")
        ISP("独具匠心的手艺人"),

        @SerializedName("ESP")
        ESP("闪闪发光的大明星")
    }
}
