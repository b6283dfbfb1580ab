package app.event4

import app.event.EventBase

/** 登录态更新事件*/
class LoginEvent(
        val uid: String,
        val memberId: String,
        val authId: String,
        var newUser: Boolean) : EventBase()
