/*
 * Callbacks through which the home tab logic shows prompts, gets a context, and replaces all tabs
 * or one tab by id.
 */
package com.cydanix.home

import android.content.Context
import tab.TabConfig

interface HomeTabView {
    fun showRecommendChatUnReadTooMoreDialog()
    fun showWeakGuideStealPlaymateTip(unreadCount: Int)

    fun getViewContext(): Context?
    fun updateTabs(list: MutableList<TabConfig>)
    fun updateTab(id: Int, config: TabConfig)

}
