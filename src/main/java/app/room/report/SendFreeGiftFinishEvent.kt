package app.room.report

/**
 * ================================================
 * 描述：免费礼物发送结束事件
 *
 * ================================================
 */
data class SendFreeGiftFinishEvent(val countdown:Long,val duration:Long)
