/*
 * Logs the unread message count, then passes it to both the tab badge and the app badge manager.
 */
package com.cydanix.home

import app.badge2.BadgeManager
import app.log2.LogFacade

class UnreadCountUpdater(private val fragment: MainFragment, private val count: Int) : () -> Unit {
    override fun invoke() {
        LogFacade.info(fragment.TAG, "updateMsgUnreadCount count = $count")
        fragment.presenter.updateBadgeTab(count)
        BadgeManager.setBadgeOnConfigLoaded(count)
    }
}
