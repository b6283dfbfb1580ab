/*
 * Popup exposure event, named common_popup_expose, that records a title.
 */
package statistics

class PopupExposeEvent : PopupEvent("common_popup_expose") {
    //标题
    fun setTitle(event: String?): PopupExposeEvent {
        properties.put("title", event)
        return this
    }
}
