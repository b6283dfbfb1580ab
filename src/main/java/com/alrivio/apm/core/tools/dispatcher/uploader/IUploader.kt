/*
 * Sets out how collected monitoring data is sent. There is one batch method per collected record
 * type, a generic upload that takes string maps plus a project and log store name, and uploads of
 * locally stored entities. The generic and local-entity paths each come in a plain and an Async
 * form, and each takes an optional callback that defaults to null. An initialize method receives
 * an Android Context.
 */
package com.alrivio.apm.core.tools.dispatcher.uploader

import android.content.Context

import com.alrivio.apm.core.tools.dispatcher.storage.entity.LocalDataEntity
import com.alrivio.apm.core.tools.monitor.jobs.activity.inflate.InflateData
import com.alrivio.apm.core.tools.monitor.jobs.activity.render.RenderData
import com.alrivio.apm.core.tools.monitor.jobs.activity.startup2.StartupData2
import com.alrivio.apm.core.tools.monitor.jobs.block.BlockData
import com.alrivio.apm.core.tools.monitor.jobs.db.DBData
import com.alrivio.apm.core.tools.monitor.jobs.event.EventData
import com.alrivio.apm.core.tools.monitor.jobs.fps.FpsData
import com.alrivio.apm.core.tools.monitor.jobs.function.FunctionData
import com.alrivio.apm.core.tools.monitor.jobs.okhttp.OkHttpData
import com.alrivio.apm.core.tools.monitor.jobs.okhttp.OkHttpData2
import com.alrivio.apm.core.tools.monitor.jobs.okhttp.OkHttpData3
import com.alrivio.apm.core.tools.monitor.jobs.useraction.ActionData

import app.callback2.DataCallback
import app.callback2.ResultCallback

import org.json.JSONException

/**
 * Overriding implementations cannot redeclare these default arguments, so callers always get the
 * null callbacks set here. uploadActionData is the only method declaring JSONException, which Java
 * callers must catch or rethrow.
 */
interface IUploader {

    /**
     * Takes the Android Context; no order relative to the upload methods is set by the interface
     * itself.
     */
    fun initialize(context: Context)

    //ActionData数据上报
    @Throws(JSONException::class) fun uploadActionData(datas: List<ActionData>, type: String)

    //BlockData数据上报
    fun uploadBlockData(datas: List<BlockData>)

    //DBData数据上报
    fun uploadDBData(datas: List<DBData>)

    //EventData数据上报
    fun uploadEventData(datas: List<EventData>)

    //InflateData数据上报
    fun uploadInflateData(datas: List<InflateData>)

    //RenderData数据上报
    fun uploadRenderData(datas: List<RenderData>)

    //StartupData2
    fun uploadStartupData2(datas: List<StartupData2>)

    //数据上报
    fun uploadData(project: String?, logStore: String, properties: Map<String, String>, commonData: Map<String, String>, callback: ResultCallback? = null)

    //数据异步上报
    fun uploadDataAsync(project: String?, logStore: String, properties: Map<String, String>, commonData: Map<String, String>, callback: ResultCallback? = null)

    //OkHttpData数据上报
    fun uploadOkHttpData(datas: List<OkHttpData>)

    //OkHttpData2数据上报
    fun uploadOkHttpData2(datas: List<OkHttpData2>)

    //OkHttpData3数据上报
    fun uploadOkHttpData3(datas: List<OkHttpData3>)

    //FpsData上报
    fun uploadFpsData(datas: List<FpsData>)

    //uploadFunctionData上报
    fun uploadFunctionData(datas: List<FunctionData>)

    //LocalData上报
    fun uploadLocalData(data: List<LocalDataEntity>, callback: DataCallback? = null)

    //LocalData上报
    fun uploadLocalDataAsync(data: List<LocalDataEntity>, callback: DataCallback? = null)

}
