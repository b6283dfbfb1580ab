/*
 * Runs the whole app through the AppRun rule. run.answer maps request paths to canned JSON
 * replies, and null is returned for any path it does not handle. After the start, the
 * configuration is fetched again, the review check is awaited and the room is opened by route. The
 * test then polls the banner until a visible quiz entry appears and taps it. It waits for the
 * second quiz-entry request, checks the question dialog's start time and a rule row, taps Invite
 * friends, and waits for the web page to open while the dialog closes.
 */
package com.cydanix.dranolor.dranolor_api.quiz

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.client.NetworkManager
import app.config2.ConfigManager
import app.date.TimeUtils
import app.router2.Router
import com.alrivio.core.common.data.live.LiveParamsBean
import com.cydanix.DangerousFuncChecker
import com.cydanix.dranolor.dranolor_api.PublicLiveFragment
import com.velneto.game.quiz.view.FarmQuizEntryView
import com.velneto.game.quiz.dialog.LorraNorQuestionDialog
import com.alrivio.feature.webview.ui.WebViewFullDialog
import com.cydanix.R
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import format.DataFormat
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.AppRun
import java.time.Duration

/**
 * L4 quiz: a quiz room shows the quiz's entry among the room's entries, counting down to the quiz; a tap on it asks for
 * the quiz again, whose question dialog shows when it starts and its rules; its Invite friends opens the invite page.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class LorraNorPresenterTest {
    /**
     * Provides the fake server, the request log, taps, screenshots and the current screen.
     */
    @get:Rule val run = AppRun()

    /**
     * Each poll advances the main looper by 100 ms, so posted timers and the banner's paging run
     * between checks.
     */
    private fun waitFor(what: String, seconds: Int = 10, done: () -> Boolean) =
        run.waitFor(what, seconds) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); done() }

    /**
     * Depth-first search that returns the first FarmQuizEntryView in the tree, or null.
     */
    private fun View.quizEntry(): FarmQuizEntryView? = when (this) {
        is FarmQuizEntryView -> this
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).quizEntry() }
        else -> null
    }

    @Test
    fun aQuizRoomShowsTheQuizEntry() {
        // Seconds, because the quiz reply's timestamps are in seconds. pre_game_time of now + 600
        // puts the quiz ten minutes ahead, giving the entry a countdown.
        val now = TimeUtils.now() / 1000
        run.answer = { c ->
            when {
                // Room "77" matches the room_id 77 given in the route below.
                c.path.endsWith("join_room") -> """{"code":0,"error":"","data":{"id":"77","room_type":20001,"mode":20,"title_theme":"Quiz night",
                    "member_list":[{"id":"7","nickname":"user7"}],"mic_areas":[{"mic_num":1,"state":0}]}}"""
                // A server whose app is out of review: the quiz is on.
                c.path.endsWith("auth/v6/check_auth") -> """{"code":0,"error":"","data":{"is_progress":false,"ads_disable":false}}"""
                c.path.endsWith("config/static") || c.path.endsWith("getcfg") -> """{"code":0,"error":"","data":{}}"""
                // The widget is open and the two rules come back in this order. The dialog's row
                // at position 1 is checked against the second rule.
                c.path.endsWith("game/self/quiz/entry") -> """{"code":0,"error":"","data":{"is_farm_widget_open":true,"state":0,
                    "current_timestamp":$now,"pre_game_time":${now + 600},"rule_active_time":"Starts at 20:00",
                    "quiz_game_rule":["Answer 10 questions","Each right answer wins coins"]}}"""
                else -> null
            }
        }
        run.start()
        // The start fetched the app configuration before the test's server was set; the room needs it.
        NetworkManager.reset()
        ConfigManager.refreshPrefs()
        run.waitFor("the app configuration") { ConfigManager.getModuleConfig().get() != null }
        // The room is opened only after the review check's result is stored.
        waitFor("the review check after login") { DangerousFuncChecker.getCurrentConfig() != null }
        Router.route("/friend/live").addParameter("live_params", LiveParamsBean().apply { room_id = 77; come_from = "room_list" }, DataFormat.JSON).build()
        run.waitFor("the room screen") { (run.current() as? PublicLiveFragment)?.view != null }
        val screen = run.current() as PublicLiveFragment

        // The entries' banner turns its pages: the quiz's page comes into the window.
        val quiz = { screen.mBinding!!.entranceBinding.banner.quizEntry()?.takeIf { it.isShown && it.getGlobalVisibleRect(Rect()) } }
        // This gets 15 s instead of the default 10 because the banner must page round to the quiz
        // entry.
        waitFor("the quiz entry", 15) { quiz() != null }
        run.screenshot("room-quiz-entry")
        run.tap(quiz()!!)
        // At least two requests: one from loading the room and one from the tap.
        waitFor("the quiz asked again") { run.requests.count { it.path.endsWith("game/self/quiz/entry") } >= 2 }
        val dialog = { run.activity.supportFragmentManager.fragments.firstOrNull { it is LorraNorQuestionDialog && it.view != null } as LorraNorQuestionDialog? }
        // Waits until the row at position 1 is bound, because the dialog's list fills after the
        // dialog appears.
        waitFor("the quiz's question dialog") { dialog()?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.findViewHolderForAdapterPosition(1) != null }
        val view = dialog()!!.requireView()
        assertEquals("Starts at 20:00", view.findViewById<TextView>(R.id.startTimeText).text.toString())
        assertEquals("Each right answer wins coins", (view.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(1)!!.itemView as TextView).text.toString())
        run.screenshot("room-quiz-question", dialog()!!.requireDialog().window!!.decorView)
        run.tap(view.findViewById(R.id.invite))
        // Both conditions must hold: the invite page is among the fragments and the question
        // dialog has gone.
        waitFor("the invite page") { run.activity.supportFragmentManager.fragments.any { it is WebViewFullDialog } && dialog() == null }
    }
}
