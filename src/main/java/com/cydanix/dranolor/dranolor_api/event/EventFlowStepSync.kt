/*
 * Immutable data-class event payload carrying a single integer flow step.
 */
package com.cydanix.dranolor.dranolor_api.event

import com.alrivio.core.common.bean.JsonBean

data class EventFlowStepSync(
    val flowStep: Int,
) : JsonBean()
