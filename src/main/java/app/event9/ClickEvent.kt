package app.event9

import app.text.isNullish
import statistics.BaseEvent

/**
 * 统一点击事件上报
 * @param element 元素的名称
 * @param title 页面名称
 * @param desc  描述
 * @param targetId 目标用户ID
 */

class ClickEvent(element: String?, title: String?, desc: String?, targetId: String?) :
    BaseEvent("AppClickEvent") {

    /**
     * This constructor leaves targetId null, so target_user_id is never put.
     */
    constructor(element: String?, title: String? = null, desc: String? = null) : this(element, title, desc, null)

    init {
        // Title and desc are added only when not nullish. element_content is always put, even if
        // element is null.
        if (!title.isNullish()) {
            put("title", title)
        }
        put("element_content", element)
        targetId?.let { put("target_user_id", it) }
        if (!desc.isNullish()) {
            put("desc", desc)
        }
    }
}
