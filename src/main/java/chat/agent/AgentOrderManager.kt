/*
 * Wraps the agent order network calls in a singleton: each method builds a CaAgentApi service
 * through NetworkManager, enqueues one call and reports the outcome through its callback. A
 * success reports true, or the conversation id in fetchConversationId. A failure shows the error
 * through ApiErrorHandler with the app context, then reports false or null. An error reports false
 * or null without showing anything. payOrder, completeOrder and confirmOrder all route through
 * updateOrderStatus with fixed status codes, and no call here depends on another having run first.
 */
package chat.agent

import app.agent.CaAgentApi
import app.client.NetworkManager
import app.common2.AppState
import app.errorhandling.ApiErrorHandler
import com.cydanix.feature.common.bean.bean.CAgentBean
import com.alrivio.core.common.api.enqueueApi

object AgentOrderManager {
    val orderCache = HashMap<String, Long>()

    fun checkTarget(targetId: String, cb: (Boolean) -> Unit) {
        // The target id goes to consultAgent and the response body is ignored, so true only means
        // the call succeeded.
        NetworkManager.createService(CaAgentApi::class.java).consultAgent(targetId).enqueueApi {
            onSuccess = { _, _ -> cb(true) }
            // The error is already shown before the callback gets false, so callers need not show
            // it again.
            onFailure = { _, error ->
                ApiErrorHandler.showException(AppState.context, error)
                cb(false)
            }
            // Unlike onFailure, this path shows no message and only reports false.
            onError = { _, _ -> cb(false) }
        }
    }

    fun requestConversation(msgId: String?, agentId: Long?, targetId: String?, cb: (Boolean) -> Unit) {
        // A null agentId is sent as 0L, so the request still goes out; only the agent id reaches
        // inviteMember.
        NetworkManager.createService(CaAgentApi::class.java).inviteMember(agentId ?: 0L).enqueueApi {
            onSuccess = { _, _ -> cb(true) }
            onFailure = { _, error ->
                ApiErrorHandler.showException(AppState.context, error)
                cb(false)
            }
            onError = { _, _ -> cb(false) }
        }
    }

    fun createOrder(msgId: String?, orderNo: String?, agentId: Long?, cb: (Boolean) -> Unit) {
        // The service takes the message and the agent; the order number is not sent.
        NetworkManager.createService(CaAgentApi::class.java).createOrder(msgId, agentId).enqueueApi {
            onSuccess = { _, _ -> cb(true) }
            onFailure = { _, error ->
                ApiErrorHandler.showException(AppState.context, error)
                cb(false)
            }
            onError = { _, _ -> cb(false) }
        }
    }

    fun updateOrderStatus(msgId: String?, orderNo: String?, agentId: Long?, status: Int, amount: Long?, cb: (Boolean) -> Unit) {
        // All five values are passed through as given, so amount may be null for status changes
        // that carry no amount.
        NetworkManager.createService(CaAgentApi::class.java).changeOrderProgress(msgId, orderNo, agentId, status, amount)
            .enqueueApi {
                onSuccess = { _, _ -> cb(true) }
                onFailure = { _, error ->
                    ApiErrorHandler.showException(AppState.context, error)
                    cb(false)
                }
                onError = { _, _ -> cb(false) }
            }
    }

    fun cancelOrder(msgId: String?, agentId: Long?, cb: (Boolean) -> Unit) {
        // The third argument is always null from this method.
        NetworkManager.createService(CaAgentApi::class.java).cancelInvite(msgId, agentId, null).enqueueApi {
            onSuccess = { _, _ -> cb(true) }
            onFailure = { _, error ->
                ApiErrorHandler.showException(AppState.context, error)
                cb(false)
            }
            onError = { _, _ -> cb(false) }
        }
    }

    /** Closes the order of this agent message (the close-order button of a paid order). */
    fun refundOrder(msgId: String?, orderNo: String?, agentId: Long?, cb: (Boolean) -> Unit) {
        NetworkManager.createService(CaAgentApi::class.java).closeOrder(msgId, agentId, orderNo).enqueueApi {
            onSuccess = { _, _ -> cb(true) }
            onFailure = { _, error ->
                ApiErrorHandler.showException(AppState.context, error)
                cb(false)
            }
            onError = { _, _ -> cb(false) }
        }
    }

    fun fetchConversationId(bean: CAgentBean, cb: (String?) -> Unit) {
        // A null memberId is replaced by an empty string, so the request is still sent.
        NetworkManager.createService(CaAgentApi::class.java).consultAgent(bean.memberId ?: "").enqueueApi {
            // A missing response body, or one without conversationId, also yields null, so callers
            // cannot tell it apart from a failed call. Only the agent's member id is sent.
            onSuccess = { _, data -> cb(data?.conversationId) }
            onFailure = { _, error ->
                ApiErrorHandler.showException(AppState.context, error)
                cb(null)
            }
            onError = { _, _ -> cb(null) }
        }
    }

    fun payOrder(msgId: String?, orderNo: String?, agentId: Long?, amount: Long, cb: (Boolean) -> Unit) {
        // Status 3 carries the caller's amount, which is non-null here, whereas updateOrderStatus
        // accepts null.
        updateOrderStatus(msgId, orderNo, agentId, 3, amount, cb)
    }

    fun completeOrder(msgId: String?, orderNo: String?, agentId: Long?, cb: (Boolean) -> Unit) {
        // Status 4 with no amount; the callback is passed straight through, so its result is
        // whatever updateOrderStatus reports.
        updateOrderStatus(msgId, orderNo, agentId, 4, null, cb)
    }

    fun confirmOrder(msgId: String?, orderNo: String?, agentId: Long?, cb: (Boolean) -> Unit) {
        // Status 2 with no amount, otherwise the same path as completeOrder.
        updateOrderStatus(msgId, orderNo, agentId, 2, null, cb)
    }
}
