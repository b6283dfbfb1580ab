package floatview

import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom

/** The rooms kept as floating (minimised) rooms; DranoLorModule.hasFloatRooms reads it. */
object FloatRoomCache {
    val rooms: MutableList<DranoLorRoom> = ArrayList()
}
