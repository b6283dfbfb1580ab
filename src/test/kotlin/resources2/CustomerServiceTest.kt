/*
 * Both tests start from the same appeal: a RiskRefundPop pushed on the socket must show a
 * RiskControlDialog listing its title and warn_tips, and its action button is then tapped. The
 * server's ai_customer_service config decides where the appeal leads. With type 2 the app greets
 * the AI service and opens the returned conversation inside the app. With type 1 it starts the
 * human service's own activity. Text checks read only shown views.
 */
package resources2

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.alrivio.zallador.CustomizedMQConversationActivity
import com.cydanix.R
import com.cydanix.member.common.dialog.RiskControlDialog
import com.cydanix.msg.msg_api.conversation.ConversationFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.AppRun

/**
 * E8: the server's risk notice (a RiskRefundPop on the socket) lists the account's restrictions;
 * its Appeal opens customer service, which, with the AI service switched on in the server's config,
 * greets the AI service (chats/v6/ai_customer_hi) and opens the conversation it answers with, where
 * the service's messages show.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class CustomerServiceTest {
    @get:Rule val run = AppRun()

    /**
     * Returns the first RiskControlDialog in the fragment tree, depth first, entering child
     * managers only of added fragments.
     */
    private fun dialog(fm: FragmentManager): RiskControlDialog? = fm.fragments.firstNotNullOfOrNull {
        it as? RiskControlDialog ?: if (it.isAdded) dialog(it.childFragmentManager) else null
    }

    /**
     * Collects the texts of shown TextViews in tree order. isShown is checked first, so a hidden
     * group drops all its children.
     */
    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The server's risk notice comes on the socket, listing the restrictions; the user taps its Appeal. */
    private fun appeal() {
        run.start()
        run.awaitSocket()
        run.socket.push("7", "RiskRefundPop", """{"msgType":"RiskRefundPop","uniq_msg_id":"r-1","warn_level":2,
            "title":"Refunds under review","subtitle":"Your recent refunds are being checked.","warn_tips":["Sending gifts","Withdrawing"]}""")
        run.waitFor("the risk notice") { dialog(run.activity.supportFragmentManager)?.view?.isShown == true }
        val notice = dialog(run.activity.supportFragmentManager)!!.requireView()
        // containsAll ignores order; the subtitle is not checked.
        assertEquals(true, texts(notice).containsAll(listOf("Refunds under review", "Sending gifts", "Withdrawing")))
        run.screenshot("risk_notice", notice.rootView)
        run.tap(notice.findViewById(R.id.btnAction))
    }

    @Test
    fun anAppealReachesTheAiService() {
        run.answer = { call ->
            when {
                // Type 2 with function_open true selects the AI service, whose encrypted id is
                // enc-5.
                call.path.endsWith("members/v6/config/name") && "name=ai_customer_service" in call.query ->
                    """{"code":0,"data":{"ai_customer_service":{"function_open":true,"type":2,"encrypt_ai_customer_id":"enc-5"}}}"""
                call.path.endsWith("chats/v6/ai_customer_hi") -> """{"code":0,"data":{"conversation_id":"c-5"}}"""
                // The first pull (is_first=1) falls through to AppRun's empty reply. Later pulls
                // deliver the greeting in conversation c-5, the id that ai_customer_hi returns.
                call.path.endsWith("pull_msg") && "is_first=1" !in call.query -> """{"code":0,"data":{"msg_list":[
                    {"id":"51","seq_id":"51","conversation_id":"c-5","member_id":"5","created_at":"1700000000051","meta_type":"TextDef",
                     "content":"{\"content\":\"How can I help?\"}","conversation":{"id":"c-5","conversation_type":"AiCustomerService","hide_flag":false,
                     "user_id":"5","last_msg_time":"1700000000051","user":{"id":"5","nick_name":"Service"}}}],"is_over":true}}"""
                else -> null
            }
        }
        appeal()
        run.waitFor("the service's conversation") { run.current() is ConversationFragment }
        // The greeting is sent as a say-hi, and its query is exactly is_say_hi=1.
        assertEquals("is_say_hi=1", run.requests.first { it.path.endsWith("chats/v6/ai_customer_hi") }.query)
        run.waitFor("the service's message") { "How can I help?" in texts(run.current()!!.requireView()) }
        run.screenshot("ai_service_chat")
    }

    /** With type 1 in the server's config the Appeal opens the human service's conversation, told who the member is; Back leaves it. */
    @Test
    fun anAppealOpensTheHumanService() {
        // Only the config request is answered here; every other call gets AppRun's default reply.
        run.answer = { call -> if ("name=ai_customer_service" in call.query) """{"code":0,"data":{"ai_customer_service":{"type":1}}}""" else null }
        appeal()
        var started: Intent? = null
        run.waitFor("the service's conversation") {
            // Drains the started-activity intents until one names the human service's activity.
            // Once found, started is kept on later polls.
            started = started ?: generateSequence { shadowOf(run.application).nextStartedActivity }
                .firstOrNull { it.component?.className == CustomizedMQConversationActivity::class.java.name }
            started != null }
        // The member id handed to the service is 7, the id login uses by default.
        assertEquals("7", (started!!.getSerializableExtra("clientInfo") as Map<*, *>)["member_id"])
        // Robolectric only records the started intent, so the activity is built from it here to
        // test Back.
        val conversation = Robolectric.buildActivity(CustomizedMQConversationActivity::class.java, started).setup().get()
        conversation.onBackPressed()
        // Back finishes only the service's activity and leaves MainActivity running.
        assertTrue(conversation.isFinishing && !run.activity.isFinishing)
    }
}
