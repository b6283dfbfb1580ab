/*
 * Pairs a target id with an integer action; both default to null.
 */
package com.alrivio.business.moment.bean

import com.alrivio.core.common.bean.JsonBean

data class IntimacyApplyOperate (
        var target_id: String? = null,
        var action: Int? = null
) : JsonBean()
