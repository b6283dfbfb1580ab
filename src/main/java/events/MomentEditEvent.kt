package events

import app.event.EventBase
import com.alrivio.feature.moment.common.bean.Moment

/**
 * 编辑事件
 */
class MomentEditEvent(val isDeleted: Boolean, val edited: Moment?) : EventBase()
