/*
 * Popup click event, named common_popup_click, that also records button text.
 */
package statistics

class PopupClickEvent : PopupEvent("common_popup_click") {
    //按钮内容
    fun setButtonContent(content: String?): PopupClickEvent {
        properties.put("common_popup_button_content", content)
        return this
    }
}
