/*
 * Builds a mutual_click_template statistics event whose six interaction fields go under keys named
 * like their parameters. Every value, null included, is passed to put, unlike ClickEvent.
 */
package app.event9

import statistics.BaseEvent

/**
 * mutual_click_template 互动埋点上报
 */

class MutualClickEvent(
    mutual_object_ID:String? = null,  //互动对象ID
    mutual_object_type:String? = null, //互动类型
    mutual_click_type:String? = null,   //互动的子类型
    attachment_id:String? = null, //主附件ID
    member_attachment_id:String? = null, //成员附件ID
    element_content:String? = null //元素内容
) : BaseEvent("mutual_click_template") {
    init {
        put("mutual_object_ID", mutual_object_ID)
        put("mutual_object_type", mutual_object_type)
        put("mutual_click_type", mutual_click_type)
        put("member_attachment_id",member_attachment_id)
        put("attachment_id", attachment_id)
        put("element_content", element_content)
    }
}
