/*
 * Shared holder for room messages, a message listener and a connection flag, all cleared together
 * by reset.
 */
package app.dranolor.floatview

import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import java.util.concurrent.CopyOnWriteArrayList

object RoomMsgCache {
    /**
     * Copy-on-write, so it can be read while another thread adds messages.
     */
    val messages = CopyOnWriteArrayList<DranoLorRoomMsg>()
    var listener: ((DranoLorRoomMsg) -> Unit)? = null
    var connected = false

    fun reset() {
        messages.clear()
        listener = null
        connected = false
    }
}
