package com.cydanix.dranolor.dranolor_api.view

import app.dranolor.api.DranoLorApi
import com.alrivio.core.common.api.handleError

/**
 * syncFlowStep：同步流程步骤到后端
 *
 * @param roomId 房间 ID
 * @param step 流程步骤编号
 */
private suspend fun syncFlowStep(roomId: String, step: Int) {
    // Errors are handled here and not rethrown, so the caller never learns of a failed sync.
    try {
        val api = DranoLorApi.createApi()
        
        // 调用后端 API 同步流程步骤
        api.syncFlowStep(roomId, step)
        
    } catch (e: Throwable) {
        e.handleError()
    }
}
