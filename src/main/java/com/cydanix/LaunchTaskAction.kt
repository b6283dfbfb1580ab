/*
 * A stateless callable that loads friend state each time it is invoked.
 */
package com.cydanix

import app.floatanim.FriendStateLoader

object LaunchTaskAction : () -> Unit {
    override fun invoke() {
        FriendStateLoader.loadFriendState()
    }
}
