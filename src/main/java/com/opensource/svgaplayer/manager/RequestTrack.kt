/*
 * Holds the requests for one owner and starts, pauses, resumes or clears them together. runRequest
 * begins a request at once, or, while the tracker is paused, clears it and queues it in
 * pendingRequests until resumeRequests begins it.
 */
package com.opensource.svgaplayer.manager

import com.opensource.svgaplayer.SVGAModule
import com.opensource.svgaplayer.load.request.Request
import com.opensource.svgaplayer.utils.log.LogUtils

import java.util.ArrayList
import java.util.WeakHashMap

/**
 * [Request]追踪器，可以执行[Request]，可以暂停和继续已经暂停的[Request]
 */
class RequestTrack {
    /**
     * Held weakly, so a request referenced nowhere else drops out; pendingRequests holds strong
     * references until a resume or clear.
     */
    private val requests = java.util.Collections.newSetFromMap(WeakHashMap<Request, Boolean>())
    private val pendingRequests = ArrayList<Request>()
    private var isPaused = false

    private val TAG = RequestTrack::class.java.simpleName

    /**
     * 清除所有[Request]
     */
    fun clearRequests() {
        LogUtils.info(TAG, "clearRequests:: ")
        for (request in requests) {
            if (null == request) continue
            request.clear()
            request.recycle()
        }

        requests.clear()
        pendingRequests.clear()
    }

    /**
     * 暂停所有正在运行的[Request]
     */
    fun pauseRequests() {
        LogUtils.info(TAG, "pauseRequests::  ")
        isPaused = true
        for (request in requests) {
            if (request.isRunning() || request.isComplete()) {
                request.pause()
                pendingRequests.add(request)
            }
        }
    }

    /**
     * 重新执行所有暂停的[Request]
     */
    fun resumeRequests() {
        LogUtils.info(TAG, "resumeRequests:: ")
        isPaused = false
        for (request in requests) {
            // Begins any request that is neither complete nor running. That covers paused, queued,
            // cancelled, cleared and failed ones; recycled ones start no load.
            if (!request.isComplete() && !request.isRunning()) {
                request.begin()
            }
        }
        pendingRequests.clear()
    }

    /**
     * 执行当前[请求]
     */
    fun runRequest(request: Request) {
        if (SVGAModule.config.debug) {
            LogUtils.info(TAG, "runRequest:: request=$request isPaused=$isPaused, size=${requests.size}")
        }
        requests.add(request)
        if (!isPaused) {
            request.begin()
        } else {
            request.clear()
            pendingRequests.add(request)
        }
    }
}
