/*
 * Handles one match request's result. A returned room goes to the callback. A server retry flag
 * reruns matching with a higher count. Otherwise the callback gets an empty MatchResultBean tagged
 * with the module-wide come_from.
 */
package com.cydanix.dranolor.dranolor_api

import com.cydanix.dranolor.dranolor_api.bean.MatchResultBean
import com.cydanix.dranolor.dranolor_api.bean.MatchResultWrapper
import app.errorhandling.ApiCallbacks

internal class MatchRequest(private val type: Int, private val tryCount: Int, private val callback: (room: MatchResultBean?) -> Unit) :
    (ApiCallbacks<MatchResultWrapper>) -> Unit {

    override fun invoke(onDefer: ApiCallbacks<MatchResultWrapper>) {

        fun setMatchResult(data: MatchResultWrapper?) {
            // Overwritten on every success, even with null, so later default results reuse this
            // value.
            DranoLorModule.comeFrom = data?.come_from
            if (data?.rooms.isNullOrEmpty().not()) {
                val room = data?.rooms?.firstOrNull()
                room?.come_from = data?.come_from
                return callback(room)
            }
            // 服务端要求重试时，次数加一后重新匹配
            if (data?.next_try == true) {
                // For example, a tryCount of 2 retries with 3, and the same callback is carried
                // along.
                return DranoLorModule.retryMatch(type, tryCount + 1, callback)
            }
            val defMatchResult = MatchResultBean()
            defMatchResult.come_from = DranoLorModule.comeFrom
            return callback(defMatchResult)
        }
        onDefer.setOnSuccess { _, data: MatchResultWrapper? ->
            setMatchResult(data)
        }
        onDefer.setOnError { _, _ ->
            val defMatchResult = MatchResultBean()
            defMatchResult.come_from = DranoLorModule.comeFrom
            callback(defMatchResult)
        }
        onDefer.setOnFailure { _, _ ->
            val defMatchResult = MatchResultBean()
            defMatchResult.come_from = DranoLorModule.comeFrom
            callback(defMatchResult)
        }
    }
}
