package app.msg.event

import app.event.EventBase
import com.cydanix.msg.msg_common.bean.MomentMsgBean

/**
 * @param currentTabIndex 当前滚动的tab
 */
class MomentNotificationEvent(val msgId: String?, val conversationId: String?, var title: String?, var content: String?, val avatarUrl: String?, var currentTabIndex: Int = 0, val momentMsg: MomentMsgBean? = null, var metaType: String? = null, var showPush: Boolean = true) : EventBase()
