/*
 * Mutable holder for the member, texts, progress and used-out flag shown by a red package progress
 * view, with progress defaulting to 0.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import com.alrivio.core.common.data.member.Member

data class RedPackageProgressViewData(
    var member: Member? = null,
    var title: String? = null,
    var sub_title: String? = null,
    var progress_text: String? = null,
    var min_value_text: String? = null,
    var max_value_text: String? = null,
    var progress: Float? = 0F,
    var isUseOut: Boolean? = false,
    var rules_content: String? = null,
)
