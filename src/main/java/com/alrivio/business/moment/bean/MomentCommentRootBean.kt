/*
 * Wraps a nullable list of comments together with an optional jump_comment_toast string.
 */
package com.alrivio.business.moment.bean

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.feature.moment.common.bean.MomentComment

class MomentCommentRootBean: JsonBean() {
    var comments:List<MomentComment>? = null
    var jump_comment_toast: String? = null
}
