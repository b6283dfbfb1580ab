/*
 * Writes the four captured Ref values onto the Config it is handed, overwriting those fields; Int
 * values become Long.
 */
package com.cydanix.dranolor.dranolor_api

import com.cydanix.dranolor.dranolor_api.utils.DranoLorReportUtil
import kotlin.jvm.internal.Ref

// Reads the captured values when invoked, not when created.
internal class ReportConfigApply(
    private val switchRecord: Ref.BooleanRef,
    private val enableVad: Ref.BooleanRef,
    private val reportInterval: Ref.IntRef,
    private val speakersKeepTime: Ref.IntRef,
) : Function1<DranoLorReportUtil.Config, Unit> {
    override fun invoke(config: DranoLorReportUtil.Config) {
        config.switchRecord = switchRecord.element
        config.enableVad = enableVad.element
        // Int to Long never overflows: an IntRef holding 3000 gives reportInterval 3000L.
        config.reportInterval = reportInterval.element.toLong()
        config.speakersKeepTime = speakersKeepTime.element.toLong()
    }
}
