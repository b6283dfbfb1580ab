/*
 * Answers LorraNorPresenter queries: room support depends on the current DangerousFuncChecker
 * config, while the room boss is shown unconditionally.
 */
package com.cydanix.dranolor.dranolor_api

import com.cydanix.DangerousFuncChecker
import com.cydanix.dranolor.dranolor_api.quiz.LorraNorPresenter.LorraNorListener
import config.isNotReviewing

/**
 * 依据 DangerousFuncResponse 配置返回结果的 LorraNorListener
 */
class DangerousFuncQuizListener : LorraNorListener {
    /**
     * 配置为空时返回 false，否则返回 isNotReviewing 的取反结果。
     */
    override fun isSupportRoom(): Boolean {
        // Only a present config whose isNotReviewing() returns false makes this true.
        return !(DangerousFuncChecker.getCurrentConfig()?.isNotReviewing() ?: true)
    }

    /**
     * 始终返回 true。
     */
    override fun isShowRoomBoss(): Boolean {
        return true
    }

}
