/*
 * Drops the id from the processed set if that set exists, removes this runnable from the
 * fragment's queue, then refreshes the friend list dialog.
 */
package com.cydanix.dranolor.dranolor_api

import app.dranolor.state.IdSetHolder

class RemoveFriendIfPresentRunnable(private val id: String?, private val fragment: PublicLiveFragment) : Runnable {
    override fun run() {
        val completedIds = IdSetHolder.processedIds
        completedIds?.remove(id ?: "")
        fragment.mRunnableQueue.remove(this)
        fragment.refreshFriendListDialog()
    }
}
