package app.message.event

import app.event.EventBase

import com.cydanix.feature.echo.echo_api.bean.IMBean

/**
 * 自定义消息删除事件
 */
class CustomMsgRemovedEvent(val customMsg: IMBean?) : EventBase()
