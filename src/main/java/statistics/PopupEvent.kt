/*
 * Base for popup events that writes position and type straight into properties, skipping
 * BaseEvent's blank checks; the Alignment overload stores its value.
 */
package statistics

import options.Alignment

open class PopupEvent(event: String?) : BaseEvent(event) {
    //位置
    fun setPosition(position: String): PopupEvent {
        properties.put("common_popup_position", position)
        return this
    }
    fun setPosition(position: Alignment): PopupEvent {
        return setPosition(position.value)
    }

    //类型
    fun setType(type: String?): PopupEvent {
        properties.put("common_popup_type", type)
        return this
    }
}
