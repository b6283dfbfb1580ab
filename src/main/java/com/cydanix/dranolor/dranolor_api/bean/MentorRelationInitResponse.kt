/*
 * Holds the reply to starting a mentor relation: its id and status.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean

data class MentorRelationInitResponse(
    val relation_id: String? = null,
    val status: String? = null
) : JsonBean()
