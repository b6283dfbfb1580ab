/*
 * Builds the moment_click analytics event from the clicked moment's ids and the viewer's flags,
 * and lets callers add the clicked element's content afterwards through a chained setter.
 */
package app.moment

import app.log2.LogFacade

/**
 * 动态点击 的数据埋点
 */
class MomentClickEvent(
    val title3: String?,
    val momentId: String?,//动态的id，唯一标识
    val recommendId: String?,//推荐分数id
    val targetId: String?,//动态拥有者id
    val daltaviaTargetId: String?,
    val isFirstMoment: Boolean,                     // 是否首条动态
    val userIsReal: Boolean                         // 我是否已经完成名单验证
) : MomentEvent("moment_click",title3) {

    /**
     * Initializers run in declaration order, so this block runs before TAG is assigned and must
     * not use TAG.
     */
    init {
        put("moment_id",this.momentId)
        put("recommend_id",this.recommendId)
        put("target_user_id",this.targetId)
        put("wp_target_user_id",this.daltaviaTargetId)
        put("is_first_moment",this.isFirstMoment)
        put("user_is_real",this.userIsReal)
    }
    // 本对象日志打印 tag
    private val TAG = MomentClickEvent::class.java.simpleName

    /**
     * 设置点击元素内容
     */
    fun setClickElement(content: String?): MomentClickEvent {
        LogFacade.info(TAG, "setClickElement :: content = $content")
        // The escaped dollar yields the literal key $element_content, and returning this lets the
        // call be chained onto the constructor.
        put("\$element_content", content)
        return this
    }
}
