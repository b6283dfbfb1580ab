/*
 * Removes the id from the processing set, takes this runnable off the fragment's queue and
 * refreshes the friend list dialog.
 */
package com.cydanix.dranolor.dranolor_api

import app.dranolor.state.IdSetHolder

class RemoveFriendRunnable(private val id: String?, private val fragment: PublicLiveFragment) : Runnable {
    override fun run() {
        IdSetHolder.processingIds.remove(id ?: "")
        fragment.mRunnableQueue.remove(this)
        fragment.refreshFriendListDialog()
    }
}
