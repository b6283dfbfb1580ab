/*
 * Holds gift settings that are stored as JSON in local storage and rebuilt on demand through load,
 * with the nested ProductConfig and NewRelationGifts objects mapped from their own JSON objects.
 */
package com.alrivio.business.gift.common.configuration

import app.storage.mmkv.StorageManager
import app.util5.JsonUtils
import com.alrivio.core.common.bean.JsonBean

class GiftConfiguration : JsonBean() {

    class ProductConfig : JsonBean() {

        var paid: Boolean = false
    }

    /**
     * 后台配置的测试用户新人礼物
     */
    class NewRelationGifts : JsonBean() {

        var member_id_suffix: ArrayList<Int>? = null

        var white_list: ArrayList<String>? = null
    }

    companion object {

        private const val PREF_KEY_V3CONFIGURATION = "v3configuration"

        fun load(): GiftConfiguration? {
            // A missing stored value becomes the empty JSON object, so parsing still runs and the
            // fields stay at their null or false defaults.
            val result = StorageManager.defaultStorage.getString(PREF_KEY_V3CONFIGURATION) ?: "{}"
            return JsonUtils.fromJson(result, GiftConfiguration::class.java)
        }
    }

    var product_config: ProductConfig? = null

    var new_relation_gifts: NewRelationGifts? = null

    var gift_panel_style_test: ArrayList<Int>? = null

}
