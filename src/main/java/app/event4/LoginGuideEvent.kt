package app.event4

import app.event.EventBase

/**
 * 跳转登录引导页事件. guideArgument is handed to LoginGuideFragment.newInstance: true when the
 * member has just deleted the account, so the guide first says that the deletion was accepted.
 */
class LoginGuideEvent(val guideArgument: Boolean = false) : EventBase()
