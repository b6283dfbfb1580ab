package app.tracking

import Bt.b_2
import Et.l
import Et.o_2
import Et.q_2
import okhttp3.MultipartBody
import okhttp3.ResponseBody

/**
 * Upload endpoint for tracking events.
 */
interface TrackingApi {

    /**
     * Takes the single "content" part built in EventTracker.postTrackEvent.
     */
    @l
    @o_2("v6/burying_point/upload")
    fun uploadBuryingPoint(@q_2 body: MultipartBody.Part): b_2<ResponseBody>
}
