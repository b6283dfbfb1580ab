package app.exposure

import Et.c_2
import Et.e_2
import Et.o_2
import app.annotation.RuntimeMethodMarker

/**
 * The result is typed Any, so callers get no parsed response; ExposureReporter ignores it.
 */
interface ExposureApi {
    @e_2
    @RuntimeMethodMarker
    @o_2("live/v6/rooms/recommend/exposure_report")
    suspend fun reportExposure(@c_2("report_data")jsonStr:String): Any
}
