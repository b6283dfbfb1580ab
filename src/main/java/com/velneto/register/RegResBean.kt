/*
 * Holds the register page's per-gender default nickname lists and avatar URLs, which loadData
 * copies into the presenter.
 */
package com.velneto.register

import com.alrivio.core.common.bean.JsonBean

class RegResBean : JsonBean() {
    var def_nicknames_female : List<String>? = null
    var def_nicknames_male : List<String>? = null
    var def_avatar_female : String? = null
    var def_avatar_male : String? = null
}
