/*
 * Passes each codec support result from queryMaxSupportedResolution to trackMaxMinSupport, with
 * its maximum, minimum and mime type.
 */
package com.alrivio.core.uikit.view.gtv

import app.gift3.CodecSupportInfo
import app.gift3.GiftMp4Checker

/**
 * 视频分辨率上报器 单例实现
 */
object VideoSizeReporter : (CodecSupportInfo) -> Unit {

    override fun invoke(p1: CodecSupportInfo) {
        reportResult(p1)
    }

    private fun reportResult(result: CodecSupportInfo) {
        GiftMp4Checker.trackMaxMinSupport(result.maxSupport, result.minSupport, result.mimeType)
    }
}
