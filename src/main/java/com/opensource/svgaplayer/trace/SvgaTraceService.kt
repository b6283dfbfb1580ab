/*
 * Collects trace records for SVGA decode and play stages, grouped by page and key, and reports
 * failures through the ISvgaTrace in SVGAModule.config; every public entry point does nothing
 * unless tracing is enabled there. trace keeps only the latest record per key. A key whose stored
 * record already played frames moves to successData when a later non-play stage arrives, and trace
 * ignores that key from then on. onDestroyUpdateData reports each remaining record of a page whose
 * isError holds on a background executor, then drops the page. Decode and stop errors skip the map
 * and are reported at once, at most once per key across both methods.
 */
package com.opensource.svgaplayer.trace

import com.opensource.svgaplayer.SVGAModule
import com.opensource.svgaplayer.load.Key
import com.opensource.svgaplayer.load.SvgaExecutor
import com.opensource.svgaplayer.utils.log.LogUtils
import java.util.concurrent.ConcurrentHashMap

object SvgaTraceService {
    private val TAG = SvgaTraceService::class.java.simpleName
    private val excutor = SvgaExecutor.newExecutor()
    /**
     * Page name to (key to latest record); trace creates each page's map and onDestroyUpdateData
     * removes it.
     */
    private val traceData : ConcurrentHashMap<String, ConcurrentHashMap<Key?, SvgaTraceData>> = ConcurrentHashMap()
    /**
     * Keys confirmed as played; shared by all pages, so a key counted a success on one page is
     * ignored by trace on every page.
     */
    private val successData : MutableSet<Key?> = mutableSetOf()
    /**
     * Keys already reported by traceDecodeError or traceStopError; nothing here ever removes them.
     */
    private val errorData : MutableSet<Key?> = mutableSetOf()
    private var startTime : Long = 0
    private var event = "/svga_sdk"
    private const val event_page = "/svga_sdk_page"

    fun onStartUpdateData(page : String){
    }

    fun onDestroyUpdateData(page : String){
        if(SVGAModule.config.isTrace){
            LogUtils.info(TAG, "onDestroyUpdateData:: ")
            // A page that never received a trace call has no map, so nothing is submitted for it.
            traceData[page]?.apply {
                excutor.submit(Runnable {
                    LogUtils.info(TAG, "onDestroyUpdateData::page=$page, size=${this.size} start uploader worker")
                    for (entry in this) {
                        val key = entry.key
                        val data = entry.value
                        // Records that decoded and played frames are skipped; only incomplete or
                        // failed ones are reported.
                        if(data.isError()){
                            LogUtils.error(TAG, "onDestroyUpdateData:: data=${data}")
                            SVGAModule.config.trace.track(event){
                                put("page", data.page ?: "")
                                put("name", data.svgaName ?: "")
                                put("decodeSuccess", "${data.decodeSuccess}")
                                put("error", data.error ?: "")
                                put("frames", "${data.frames}")
                                put("playFrames", "${data.playFrames}")
                                put("stage", data.stage.toString())
                                put("pageLifeTime", "${System.currentTimeMillis() - startTime}")
                            }
                        }
                    }
                    // Runs on the executor after reporting, so a record traced for this page after
                    // removal starts a new map.
                    traceData.remove(page)
                })
            }
        }
    }

    private fun trace(page : String, init: SvgaTraceData.() -> Unit, key : Key?, stage : SvgaTraceData.Stage){
        if(SVGAModule.config.isTrace){
            // Creates the page's map lazily on its first traced record.
            if(traceData[page] == null){
                traceData[page] = ConcurrentHashMap()
            }
            val svgaTraceData = SvgaTraceData()
            init(svgaTraceData)
            // Set after init, so a stage assigned inside init is overwritten.
            svgaTraceData.stage = stage

            val oldData = traceData[page]?.get(key)
            // An entry that already played frames counts as a success once a later non-play stage arrives
            if(oldData != null && oldData.playFrames > 0 && stage != SvgaTraceData.Stage.Play){
                // E.g. a stored Play record with playFrames=5 followed by a Decode call: the key
                // joins successData, its record is removed and the new Decode record is discarded.
                successData.add(key)
                traceData[page]?.remove(key)
                if(SVGAModule.config.debug)
                    LogUtils.info(TAG, "trace:: page=$page, key=$key, play success, successDataSize=${successData.size}")
            }else if(!successData.contains(key)){
                // Reached only when the new stage is Play or the stored record has no played
                // frames; e.g. a stored Play record with 0 frames and a new Play record with 0
                // becomes 1, so the next non-play stage counts the key a success.
                if(oldData?.stage == SvgaTraceData.Stage.Play && svgaTraceData.playFrames == 0){
                    svgaTraceData.playFrames = 1
                }
                // Replaces any earlier record for the key; earlier fields are not merged in.
                traceData[page]?.put(key, svgaTraceData)
                if(SVGAModule.config.debug)
                    LogUtils.info(TAG, "trace:: page=$page, key=$key, traceData=$svgaTraceData, dataSize=${traceData[page]?.size}")
            }
        }
    }

    fun traceRequest(page: String, key: Key?, init: SvgaTraceData.() -> Unit){
    }

    fun traceResource(page: String, key: Key?, init: SvgaTraceData.() -> Unit){
    }

    fun traceMemory(page : String, key: Key?, init: SvgaTraceData.() -> Unit){
    }

    fun traceDecode(page: String, key: Key?, init: SvgaTraceData.() -> Unit){
        trace(page, init, key, SvgaTraceData.Stage.Decode)
    }

    fun tracePlay(page : String, key: Key?, init: SvgaTraceData.() -> Unit){
        trace(page, init, key, SvgaTraceData.Stage.Play)
    }

    fun traceDecodeError(page : String, key: Key?, init: SvgaTraceData.() -> Unit){
        if(SVGAModule.config.isTrace){
            // errorData is shared with traceStopError, so only the first decode or stop error per
            // key is reported; successData and traceData are not consulted.
            if(!errorData.contains(key)){
                errorData.add(key)
                val svgaTraceData = SvgaTraceData()
                init(svgaTraceData)
                svgaTraceData.stage = SvgaTraceData.Stage.Decode
                if(SVGAModule.config.debug)
                    LogUtils.error(TAG, "traceDecodeError:: ${svgaTraceData}")
                // Reported at once on the calling thread rather than on the executor, and without
                // pageLifeTime.
                SVGAModule.config.trace.track(event) {
                    put("page", svgaTraceData.page ?: "")
                    put("name", svgaTraceData.svgaName ?: "")
                    put("decodeSuccess", "${svgaTraceData.decodeSuccess}")
                    put("error", svgaTraceData.error ?: "")
                    put("frames", "${svgaTraceData.frames}")
                    put("playFrames", "${svgaTraceData.playFrames}")
                    put("stage", svgaTraceData.stage.toString())
                }
            }
        }
    }

    fun traceStopError(page : String, key: Key?, init: SvgaTraceData.() -> Unit){
        if(SVGAModule.config.isTrace){
            if(!errorData.contains(key)){
                errorData.add(key)
                val svgaTraceData = SvgaTraceData()
                init(svgaTraceData)
                svgaTraceData.stage = SvgaTraceData.Stage.Stop
                if(SVGAModule.config.debug)
                    LogUtils.error(TAG, "traceStopError:: ${svgaTraceData}")
                SVGAModule.config.trace.track(event) {
                    put("page", svgaTraceData.page ?: "")
                    put("name", svgaTraceData.svgaName ?: "")
                    put("decodeSuccess", "${svgaTraceData.decodeSuccess}")
                    put("error", svgaTraceData.error ?: "")
                    put("frames", "${svgaTraceData.frames}")
                    put("playFrames", "${svgaTraceData.playFrames}")
                    put("stage", svgaTraceData.stage.toString())
                    // Only stop errors include stackInfo in the report.
                    put("stackInfo", svgaTraceData.stackInfo ?: "")
                }
            }
        }
    }

}
