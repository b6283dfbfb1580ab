package com.cydanix.member.info.frament

import com.alrivio.core.common.data.ralrirel.RalrirelFriendBean

/**
 * Takes a RalrirelFriendBean and does nothing; one shared instance.
 */
object IgnoreRalrirelConsumer : (RalrirelFriendBean) -> Unit {
    override fun invoke(it: RalrirelFriendBean) {}
}
