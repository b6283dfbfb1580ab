/*
 * Adds the given error code to a tracking map, as a decimal string under the error_code key.
 */
package com.alrivio.core.rtc.engine.zego

class UploadErrorTrack(private val errorCode: Int) : (HashMap<String, String>) -> Unit {
    override fun invoke(track: HashMap<String, String>) {
        track.put("error_code", errorCode.toString())
    }
}
