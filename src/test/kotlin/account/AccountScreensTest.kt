package account

import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.alrivio.feature.moment.friend.ui.dialog.ReceiveRecommendApplyDialog
import com.cydanix.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.AppRun
import wss.WssClient

/** Issue 49, items 1-4: home pop-ups, policy pages, binding accounts, editing the profile. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class AccountScreensTest {
    @get:Rule val run = AppRun()

    private fun shownDialogs() = run.activity.supportFragmentManager.fragments
        .filter { it is DialogFragment && it.dialog?.isShowing == true }

    /** A6: two friend recommendations from the socket show one after the other; the first is declined, the second sent. */
    @Test
    fun recommendationsShowInTurnAndCanBeDeclined() {
        run.start()
        run.waitFor("the socket to open") { WssClient.isConnected }
        for ((id, name) in listOf("r1" to "Ann", "r2" to "Bea")) run.socket.push("7", "ReceiveRecom",
            """{"msgType":"ReceiveRecom","uniq_msg_id":"$id","PushBody":{"id":"$id","event_type":2,
            "member":{"id":"5","nickname":"Zoe"},"member_recommended":{"id":"${id.last()}0","nickname":"$name"}}}""")
        fun tip() = (shownDialogs().singleOrNull() as? ReceiveRecommendApplyDialog)?.dialog?.findViewById<TextView>(R.id.recommendTip)?.text?.toString()
        run.waitFor("the first pop-up") { tip() == "Zoe recommends Ann to you" }
        run.screenshot("recommend_apply", shownDialogs().single().let { (it as DialogFragment).dialog!!.window!!.decorView })
        run.tap(shownDialogs().single().let { (it as DialogFragment).dialog!!.findViewById(R.id.cancelButton) })
        run.waitFor("the second pop-up") { tip() == "Zoe recommends Bea to you" }
        assertTrue(run.requests.none { it.path.endsWith("apply_friend") })
        run.tap(shownDialogs().single().let { (it as DialogFragment).dialog!!.findViewById(R.id.matchButton) })
        val apply = run.awaitRequest("apply_friend")
        assertTrue(apply.body, apply.body.contains("target_id=20"))
        assertEquals(1, run.requests.count { it.path.endsWith("apply_friend") })
    }
}
