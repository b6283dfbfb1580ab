/*
 * Buffers per-message latency records and uploads them in one batch on a dedicated HandlerThread.
 * report() posts each addition to that worker thread, and the list holds at most recordMaxSize
 * entries. startReporting creates the worker and schedules flushTask, which re-posts itself every
 * reportInterval while reporting stays true. All access to the list is guarded by lock.
 * workHandler stays null until ensureWorkHandler runs, so records reported before startReporting
 * are dropped.
 */
package com.alrivio.core.wss.utils

import android.os.Handler
import android.os.HandlerThread
import com.alrivio.core.common.api.enqueueResponse
import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.wss.bean.WssMessageReportBean
import com.alrivio.core.wss.bean.WssReportData
import com.alrivio.core.wss.bean.WssReportLogBody
import app.date.TimeUtils
import app.client.NetworkManager
import app.analytics.report.BuryingPointApi
import wss.WssClient

object MessageReportUtil {

  /**
   * The defaults leave recording off, flush every 60000, drop records older than 60000 and buffer
   * at most 50.
   */
  class Config : JsonBean() {
    var enableRecord = false
    var reportInterval = 60 * 1000L
    var recordKeepTime = 60 * 1000L
    var recordMaxSize = 50
  }

  private val TAG = javaClass.simpleName
  private val lock = Any()
  @Volatile
  private var records = mutableListOf<WssMessageReportBean>()
  private var config = Config()
  private var workHandler : Handler? = null
  private var reporting = false
  /**
   * flushTask runs on the worker thread, and removing it before re-posting leaves only one pending
   * instance.
   */
  private var flushTask = object : Runnable {
    override fun run() {
      synchronized(lock) {
        flushRecords()
        if (reporting) {
          workHandler?.removeCallbacks(this)
          workHandler?.postDelayed(this, config.reportInterval)
        }
      }
    }

    fun flushRecords() {
      // drop records older than recordKeepTime
      val keptRecords = records.filter { it.recordTime ?: 0L > TimeUtils.now() - config.recordKeepTime }
      records.clear()
      records.addAll(keptRecords)
      if (records.isNotEmpty()) {
        // do report message records
        val api = NetworkManager.createService(BuryingPointApi::class.java)
        val reqData = WssReportLogBody()
        reqData.MemberId = WssClient.config.uid
        reqData.Op = "wss_message_duration"
        reqData.Type = ""
        val recData = WssReportData()
        // The request gets a copy of the list, so clearing the list below does not empty the
        // request body.
        recData.messageRecords = records.toMutableList()
        reqData.Data = recData

        // The upload result is ignored, and the records are cleared whether or not the upload
        // succeeds.
        api.reportLog(reqData).enqueueResponse(false) {
          onSuccess { call, resp ->
          }
          onFailure { _, t ->
          }
          onError { _, response ->
          }
        }

        records.clear()
      }
    }
  }

  fun configure(init : Config.() -> Unit) {
      config.init()
  }

  @Synchronized
  fun ensureWorkHandler() {
    if (workHandler == null) {
      val hdr = HandlerThread("WorkHandler")
      hdr.start()
      workHandler = Handler(hdr.looper)
    }
  }

  fun report(msg : WssMessageReportBean) {
    if (!config.enableRecord) return
    workHandler?.post(Runnable {
      synchronized(lock) {
        // The size is checked before adding, so the list holds at most recordMaxSize entries (50 by
        // default).
        if (records.size < config.recordMaxSize) {
          // The timestamp marks when the worker stored the record, not when the message arrived.
          msg.recordTime = TimeUtils.now()
          records.add(msg)
        }
      }
    })
  }

  fun startReporting() {
    if (!config.enableRecord) return
    ensureWorkHandler()
    synchronized(lock) {
      // Clearing pending posts first means a repeated start still leaves a single scheduled flush;
      // lock is a reentrant monitor, so the nested synchronized call does not block.
      stopReporting()
      reporting = true
      workHandler?.postDelayed(flushTask, config.reportInterval)
    }
  }

  fun stopReporting() {
    synchronized(lock) {
      reporting = false
      // The null argument also removes report() additions that are posted but have not run yet.
      workHandler?.removeCallbacksAndMessages(null)
    }
  }
}
