package app.message.event

import app.event.EventBase

import com.cydanix.feature.echo.echo_api.bean.IMBean

/**
 * 自定义消息，添加事件
 */
class CustomMsgAddedEvent(val customMsg: IMBean?) : EventBase()
