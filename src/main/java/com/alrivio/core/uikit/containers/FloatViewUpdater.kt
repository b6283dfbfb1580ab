package com.alrivio.core.uikit.containers

/**
 * Lets a host activity show or hide two floating views.
 */
interface FloatViewUpdater {
    fun updateGameMatchRegisterGuideFloatView(isShow:Boolean)
    fun updateChatGameInviteNotify(isShow:Boolean)
}
