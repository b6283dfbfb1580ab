/*
 * Holds three nullable lists of avatar image strings, each defaulting to empty, as a JSON bean.
 */
package com.cydanix.feature.member.avatar.bean

import androidx.annotation.Keep
import com.alrivio.core.common.bean.JsonBean

@Keep
class SysAvatarBean : JsonBean() {
    var celebrity: List<String>? = emptyList();//明星头像
    var comic: List<String>? = emptyList(); //漫画头像
    var sprout: List<String>? = emptyList();
}
