/*
 * Mutable record of one SVGA load for tracing: page, name, decode outcome, error text, total and
 * played frame counts, the stage reached and optional stack info.
 */
package com.opensource.svgaplayer.trace

class SvgaTraceData {
    var page : String? = null
    var svgaName : String? = null
    var decodeSuccess = false
    var error : String? = ""
    var frames = 0
    var playFrames = 0
    var stage = Stage.Request
    var stackInfo : String? = null

    enum class Stage {
        Request,
        ActivityResource,
        Memory,
        Decode,
        Play,
        Stop
    }
    /**
     * True unless decode succeeded and both frame counts are nonzero; e.g. decodeSuccess=true,
     * frames=40, playFrames=0 counts as an error.
     */
    fun isError() = !decodeSuccess || frames == 0 || playFrames == 0
    override fun toString(): String {
        return "SvgaTraceData{" +
                "page:$page" +
                ", svgaName:$svgaName" +
                ", decodeSuccess:$decodeSuccess" +
                ", error=$error" +
                ", frames=$frames" +
                ", playFrames=$playFrames" +
                ", stage=$stage" +
                ", stackInfo=$stackInfo" +
                "}"
    }
}
