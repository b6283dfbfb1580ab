/*
 * Turns each monitoring record given to dispatchData into a stored-record entity and passes it
 * straight to the uploader, one record per upload call. process picks the data type from the
 * record's class. It uploads only when that type's upload switch in the collect config is on.
 * convert builds the entity, and dispatchData wraps the whole path so that a failure is logged
 * instead of thrown.
 */
package com.alrivio.apm.core.tools.dispatcher

import com.alrivio.apm.core.tools.base.interfaces.IDataDispatcher
import com.alrivio.apm.core.tools.base.utils.SerializeUtil
import com.alrivio.apm.core.tools.dispatcher.storage.constant.DataType
import com.alrivio.apm.core.tools.dispatcher.storage.entity.LocalDataEntity
import com.alrivio.apm.core.tools.dispatcher.uploader.IUploader
import com.alrivio.apm.core.tools.monitor.base.BaseData
import com.alrivio.apm.core.tools.monitor.jobs.block.BlockData
import com.alrivio.apm.core.tools.monitor.jobs.event.EventData
import com.alrivio.apm.core.tools.monitor.jobs.function.FunctionData
import app.util.ProcessHelper
import analytics.Analytics
import apm.getLogger
import util2.UuidUtil

internal class DefaultDataDispatcher : IDataDispatcher {

    private val TAG = DefaultDataDispatcher::class.java.simpleName

    /**
     * recordTime is the record's own time, not the send time; instanceId keeps the record's uuid and
     * properties holds the whole record as JSON.
     */
    private fun <T: BaseData> convert(type: DataType, data: T): LocalDataEntity {
        return LocalDataEntity(
            recordTime = data.recordTime,
            type = type,
            instanceId = data.uuid,
            uuid = UuidUtil.uuid,
            process = ProcessHelper.getProcessName2(),
            properties = SerializeUtil.toJson(data)
        )
    }

    private fun process(data: BaseData) {
        Analytics.config.apply {
            // The trace line is written only when enableTraceLog is set, and it includes the
            // record's full toString.
            if (enableTraceLog) {
                getLogger().v(TAG, "process :: type = ${data::class.java.simpleName}, props = $data")
            }
            // BlockData is stored under the ANR type. Any other BaseData subtype matches no branch
            // and is never uploaded.
            when (data) {
                is BlockData -> {
                    if (collect.blockConfig.enableUpload) {
                        val entity = convert(DataType.ANR, data)
                        // If no uploader is set, the call is skipped and the record is dropped.
                        Analytics.instance.uploader?.uploadLocalData(listOf(entity))
                    }
                }
                is FunctionData -> {
                    if (collect.functionConfig.enableUpload) {
                        val entity = convert(DataType.FUNCTION, data)
                        Analytics.instance.uploader?.uploadLocalData(listOf(entity))
                    }
                }
                is EventData -> {
                    if (collect.eventConfig.enableUpload) {
                        val entity = convert(DataType.EVENT, data)
                        Analytics.instance.uploader?.uploadLocalData(listOf(entity))
                    }
                }
            }
        }
    }

    override fun dispatchData(data: BaseData) {
        try {
            // Failures in config access, serialization or upload are caught here, so a bad record
            // is logged and dropped rather than thrown back to the monitor that produced it.
            process(data)
        } catch (e: Exception) {
            // when the queue is full or something else happen
            getLogger().e(TAG, "dispatchData :: failed to insert, the queue is full or something else happen")
            e.printStackTrace()
        }
    }
}
