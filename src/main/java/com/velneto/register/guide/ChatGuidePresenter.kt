/*
 * Contract the chat guide page uses to load its content and leave for chat.
 */
package com.velneto.register.guide

interface ChatGuidePresenter {
    fun isMale(): Boolean

    fun loadData()

    fun goToChat()
}
