/*
 * Suspend job that asks ChatApi to end the mentor relation with the partner, then hides the mentor
 * tasks and reloads the relation card with clearing and forced load.
 */
package com.cydanix.msg.msg_api.conversation

import com.cydanix.ViewUtils
import com.alrivio.core.common.api.handleError
import kotlinx.coroutines.delay
import app.chat.net.ChatApi
import app.chat.net.TerminateMentorRelationBody
import app.client.NetworkManager

/** 解除师徒关系 */
class TerminateMentorRelationJob(private val partnerId: String, private val fragment: ConversationFragment) {
    suspend fun execute() {
        try {
            NetworkManager.createService(ChatApi::class.java).terminateMentorRelation(
                TerminateMentorRelationBody(partnerId)
            )
            // Reached only if the request did not throw; any failure skips hiding and refresh.
            delay(500)
            fragment.binding?.mentorTasks?.let { ViewUtils.hide(it) }
            fragment.refreshRelationCard(needClear = true, forceLoad = true)
        } catch (t: Throwable) {
            t.handleError()
        }
    }
}
