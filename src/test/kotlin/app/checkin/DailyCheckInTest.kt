package app.checkin

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.client.NetworkManager
import app.config2.ConfigManager
import app.router2.Router
import com.alrivio.core.common.data.live.LiveParamsBean
import com.cydanix.dranolor.dranolor_api.PublicLiveFragment
import format.DataFormat
import com.cydanix.R
import com.velneto.check_in.bean.DailyCheckInBean
import com.velneto.check_in.dialog.DailyCheckInDialog
import com.velneto.check_in.dialog.DailyCheckInGetRewardDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.AppRun

/**
 * A6: leaving a room offers the daily check-in when the server has a day to sign: the dialog shows the seven days, and its button posts the sign-in.
 * Signing the seventh day opens its reward: the card with the reward, Claim with its word at its foot (its tap closes it) and Close at its top end.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class DailyCheckInTest {
    @get:Rule val run = AppRun()

    @Test
    fun theDialogShowsSevenDaysAndPostsTheSignIn() {
        // Days 1 and 2 signed, day 3 can be signed today, the rest later.
        val dialog = openCheckIn((1..7).map { if (it < 3) 2 else if (it == 3) 1 else 0 })
        val card = dialog.requireView()
        val rewards = listOf(R.id.tvRewardDay1, R.id.tvRewardDay2, R.id.tvRewardDay3, R.id.tvRewardDay4,
            R.id.tvRewardDay5, R.id.tvRewardDay6, R.id.tvRewardDay7).map { card.findViewById<TextView>(it).text.toString() }
        assertEquals("+10", rewards[0])
        assertEquals("+200", rewards[1])
        assertTrue(rewards.all { it.isNotEmpty() })
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.ivReceivedDay2).visibility)
        assertEquals(View.GONE, card.findViewById<View>(R.id.ivReceivedDay3).visibility)
        val sign = card.findViewById<TextView>(R.id.tvSign)
        assertEquals(run.application.getString(R.string.signIn), sign.text.toString())
        shot(dialog)

        run.tap(sign)
        run.waitFor("the posted sign-in") { run.requests.any { it.method == "POST" && it.path.endsWith("members/v6/sign_in") } }
        run.waitFor("the dialog to close") { !dialog.isAdded }
    }

    @Test
    fun theSeventhDaysRewardIsClaimedAndCloses() {
        // Days 1 to 6 signed, day 7 can be signed today.
        val dialog = openCheckIn((1..7).map { if (it < 7) 2 else 1 })
        run.tap(dialog.requireView().findViewById(R.id.tvSign))
        run.waitFor("the posted sign-in") { run.requests.any { it.method == "POST" && it.path.endsWith("members/v6/sign_in") } }
        val reward = awaitReward()
        val claim = reward.requireView().findViewById<TextView>(R.id.btnClaim)
        assertEquals(run.application.getString(R.string.claim), claim.text.toString())
        val window = reward.requireDialog().window!!.decorView
        val shown = Rect()
        assertTrue("Claim at $shown in ${window.width}x${window.height}", claim.getGlobalVisibleRect(shown) &&
            shown.width() >= claim.paint.measureText(claim.text.toString()) && Rect(0, 0, window.width, window.height).contains(shown))
        shot(reward, "daily_check_in_reward")
        run.tap(claim)
        run.waitFor("the reward to close after Claim") { !reward.isAdded }

        // The reward as the check-in opens it, closed by Close.
        Router.route("/dialog/daily/check_in/get/reward").withParam("reward_info", DailyCheckInBean().apply { days = 7 }, DataFormat.JSON).navigate()
        val again = awaitReward()
        run.tap(again.requireView().findViewById(R.id.close))
        run.waitFor("the reward to close after Close") { !again.isAdded }
    }

    private fun awaitReward(): DailyCheckInGetRewardDialog {
        run.waitFor("the reward dialog") { run.activity.supportFragmentManager.fragments.any { it is DailyCheckInGetRewardDialog && it.isResumed } }
        return run.activity.supportFragmentManager.fragments.first { it is DailyCheckInGetRewardDialog } as DailyCheckInGetRewardDialog
    }

    /** The check-in dialog with the days' [statuses], as leaving a room offers it. */
    private fun openCheckIn(statuses: List<Int>): DailyCheckInDialog {
        val days = statuses.withIndex().joinToString(",") { (i, status) -> val day = i + 1
            """{"days":$day,"sign_status":$status,"award_coin":${day * 10},"mine_coin":${day * 100},"award_red_packet":${if (day == 7) 500 else 0},"vip_use_day":3}"""
        }
        run.answer = { call ->
            when {
                call.method == "GET" && call.path.endsWith("members/v6/sign_in") -> """{"code":0,"data":{"sign_list":[$days]}}"""
                call.path.endsWith("config/static") || call.path.endsWith("getcfg") -> """{"code":0,"error":"","data":{}}"""
                call.path.endsWith("join_room") -> """{"code":0,"error":"","data":{"id":"77","room_type":20001,"mode":20,"title_theme":"Sunday party",
                    "member_list":[{"id":"7","nickname":"user7"}],"mic_areas":[{"mic_num":1,"state":0}]}}"""
                else -> null
            }
        }
        // Robolectric's device clock starts on 1 January 1970, the day the once-a-day check takes
        // for "never shown"; a device's clock is at today.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        run.start()

        // The start fetched the app configuration before the test's server was set; the room needs it.
        NetworkManager.reset()
        ConfigManager.refreshPrefs()
        run.waitFor("the app configuration") { ConfigManager.getModuleConfig().get() != null }
        // A room, as the room list opens it, and its close button.
        Router.route("/friend/live").addParameter("live_params", LiveParamsBean().apply { room_id = 77; come_from = "room_list" }, DataFormat.JSON).build()
        run.waitFor("the room screen") { (run.current() as? PublicLiveFragment)?.view != null }
        val room = run.current() as PublicLiveFragment
        run.tap(room.mBinding!!.topView.findViewById(R.id.ivCloseRoom))
        // The close asks first: Leave on the room's leave question.
        val leave = { room.childFragmentManager.fragments.firstNotNullOfOrNull { (it as? DialogFragment)?.view?.findViewById<View>(R.id.cancel_btn) } }
        run.waitFor("the leave question") { leave() != null }
        run.tap(leave()!!)
        run.awaitRequest("quit_room")
        run.waitFor("the check-in dialog") { run.activity.supportFragmentManager.fragments.any { it is DailyCheckInDialog && it.isResumed } }
        return run.activity.supportFragmentManager.fragments.first { it is DailyCheckInDialog } as DailyCheckInDialog
    }

    /** The dialog's window, drawn on a grey screen. */
    private fun shot(dialog: DialogFragment, name: String = "daily_check_in") {
        val window = dialog.requireDialog().window!!.decorView
        val under = run.activity.window.decorView
        val bitmap = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888).also { window.draw(Canvas(it)) }
        run.screenshot(name, FrameLayout(run.activity).apply {
            layout(0, 0, under.width, under.height)
            setBackgroundColor(0xFF808080.toInt())
            overlay.add(BitmapDrawable(resources, bitmap).apply {
                setBounds((under.width - window.width) / 2, (under.height - window.height) / 2,
                    (under.width + window.width) / 2, (under.height + window.height) / 2)
            })
        })
    }
}
