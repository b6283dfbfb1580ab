package floatview

import app.event.EventBusHelper
import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom

/** Tells event-bus subscribers that the floating rooms in [FloatRoomCache] changed. */
object FloatRoomNotifier {

    /** The event posted by [notifyChanged]; it carries the rooms as they are now. */
    class FloatRoomsChanged(val rooms: List<DranoLorRoom>)

    fun notifyChanged() {
        EventBusHelper.postEvent(FloatRoomsChanged(ArrayList(FloatRoomCache.rooms)))
    }
}
