/*
 * Callback that keeps a hint-card result from construction; each call passes it, the fragment's
 * conversation at that moment and the given bean to updateRelationCard.
 */
package com.cydanix.msg.msg_api.conversation

import com.cydanix.msg.msg_common.msg.bean.HintCardApiResult
import com.alrivio.core.common.data.intimacy.IntimacyInfoBean

class RelationCardUpdater(
    private val fragment: ConversationFragment,
    private val result: HintCardApiResult?
) : Function1<IntimacyInfoBean?, Unit> {
    override fun invoke(bean: IntimacyInfoBean?) {
        fragment.updateRelationCard(result, fragment.conversation, bean)
    }
}
