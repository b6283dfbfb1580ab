package resources2

import app.router2.Router
import com.cydanix.msg.msg_api.conversation.ConversationFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppRun

/**
 * E8: the pay pages' customer service button (/msg/conversation/customer_server), with the AI
 * service switched on in the server's config, greets the AI service (chats/v6/ai_customer_hi) and
 * opens the conversation it answers with.
 */
@RunWith(RobolectricTestRunner::class)
class CustomerServiceTest {
    @get:Rule val run = AppRun()

    @Test
    fun theAiServiceOpensItsConversation() {
        run.answer = { call ->
            when {
                call.path.endsWith("members/v6/config/name") && "name=ai_customer_service" in call.query ->
                    """{"code":0,"data":{"ai_customer_service":{"function_open":true,"type":2,"encrypt_ai_customer_id":"enc-5"}}}"""
                call.path.endsWith("chats/v6/ai_customer_hi") -> """{"code":0,"data":{"conversation_id":"c-5"}}"""
                else -> null
            }
        }
        run.start()
        Router.route("/msg/conversation/customer_server").build()
        run.waitFor("the service's conversation") { run.current() is ConversationFragment }
        assertEquals("is_say_hi=1", run.requests.first { it.path.endsWith("chats/v6/ai_customer_hi") }.query)
    }
}
