/*
 * Holds a live banner's display data, with JSON keys renamed through SerializedName, and can merge
 * another instance into itself. refreshNewData overwrites a field only when the incoming string is
 * not nullish or the incoming number is not null. Otherwise it keeps the older value, and it
 * returns the same instance.
 */
package com.cydanix.dranolor.dranolor_api.bean

import app.text.isNullish
import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

class PublicLiveBannerActivityData : JsonBean() {
    @SerializedName("avatar_url")
    var bgUrl: String? = null

    @SerializedName("type")
    var type: String? = null

    @SerializedName("svga_url")
    var svgaUrl: String? = null

    @SerializedName("content")
    var text: String? = null

    @SerializedName("jump_url")
    var jump_h5_url: String? = null

    @SerializedName("android_jump_route")
    var android_jump_route: String? = null

    @SerializedName("android_width")
    var width: Int? = null

    @SerializedName("android_height")
    var height: Int? = null


    @SerializedName("to_expend_txt")
    var toExpendTxt: String? = null

    /**
     * A null argument returns this unchanged, and type is never copied. For example, an incoming
     * value with text set and width null updates text but keeps the old width.
     */
    fun refreshNewData(bannerData: PublicLiveBannerActivityData?): PublicLiveBannerActivityData {
        if (bannerData == null) return this
        if (!bannerData.bgUrl.isNullish()) {
            bgUrl = bannerData.bgUrl
        }
        if (!bannerData.svgaUrl.isNullish()) {
            svgaUrl = bannerData.svgaUrl
        }
        if (!bannerData.text.isNullish()) {
            text = bannerData.text
        }
        if (!bannerData.jump_h5_url.isNullish()) {
            jump_h5_url = bannerData.jump_h5_url
        }
        if (!bannerData.android_jump_route.isNullish()) {
            android_jump_route = bannerData.android_jump_route
        }

        // Numbers use a plain null check, so an incoming 0 still overwrites the current value.
        if (bannerData.width != null) {
            width = bannerData.width
        }
        if (bannerData.height != null) {
            height = bannerData.height
        }

        bannerData.toExpendTxt?.let {
            if (!it.isNullish()) {
                toExpendTxt = it
            }
        }
        return this
    }
}
