/*
 * Holds a brand's member, naming and svga_name fields, plus a source that marks which of two kinds
 * the brand comes from.
 */
package com.alrivio.core.common.data.member

import com.alrivio.core.common.bean.JsonBean

class MemberBrand : JsonBean() {
    var member_id: String? = null
    var nickname: String? = null
    var avatar: String? = null
    /**
     * The getter turns a null or empty backing value into "", so readers never receive null.
     */
    val decorate: String? = null
        get() = if (field.isNullOrEmpty()) {
            ""
        } else field
    var name: String? = null
    var guardian_angel = false

    var source: BrandSource? = null

    // svga名字
    var svga_name: String? = null

    /**
     * Lists the two possible origins stored in source. A null source means no origin was set.
     */
    enum class BrandSource {
        GUARDIAN, SWEETHEART
    }
}
