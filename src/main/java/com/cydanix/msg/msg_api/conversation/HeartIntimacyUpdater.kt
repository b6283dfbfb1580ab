/*
 * Callback that forwards a possibly null intimacy bean to the fragment's initHeartIntimacy.
 */
package com.cydanix.msg.msg_api.conversation

import com.alrivio.core.common.data.intimacy.IntimacyInfoBean

class HeartIntimacyUpdater(private val fragment: ConversationFragment) : Function1<IntimacyInfoBean?, Unit> {
    override fun invoke(bean: IntimacyInfoBean?) {
        fragment.initHeartIntimacy(bean)
    }
}
