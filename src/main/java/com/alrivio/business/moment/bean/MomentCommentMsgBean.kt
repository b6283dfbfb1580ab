/*
 * Data class for a comment message; every field defaults to zero or an empty string, never null.
 */
package com.alrivio.business.moment.bean

import com.alrivio.core.common.bean.JsonBean

data class MomentCommentMsgBean(
        var moment_id: Int = 0,
        var comment_id: Int = 0,
        var extra_content: String = "",
        var body: String = "",
        var logo_url: String = "",
        var title: String = "",
):JsonBean()
