/*
 * Holds a title, two avatar URLs, a target nickname, a nullable status flag and result text, all
 * null by default.
 */
package com.cydanix.feature.common.bean.bean

import com.alrivio.core.common.bean.JsonBean

class BindFriendBean : JsonBean() {
    var title: String? = null
    var self_avatar_url: String? = null// 头像url
    var target_avatar_url: String? = null
    var target_nickname: String? = null
    var status: Boolean? = null
    var apply_result_text:String? = null
}
